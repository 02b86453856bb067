/*
 * Shows one sales-return record in detail. initView takes the record's code from the "id" extra
 * that the list screen puts in its intent, and request posts that code with the shopkeeper id.
 * onResponse parses the reply's message object into a XiaoshoutuihuoDetailBean, then setUI fills
 * the header text views and the product list from it. The bean field ties the two steps together,
 * so setUI must only run after a successful parse.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.XiaoshoutuihuoRecordDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.XiaoshoutuihuoDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoshoutuihuoRecordDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvChuKuCode)
    TextView tvChuKuCode;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.tvHuiyuan)
    TextView tvHuiyuan;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Set once in initView and reused as the query key; getStringExtra gives null when the extra
     * is missing.
     */
    private String codeNumber;
    private XiaoshoutuihuoDetailBean bean;
    private XiaoshoutuihuoRecordDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoshoutuihuo_record_detail);
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        codeNumber = getIntent().getStringExtra("id");
        request(true);
    }

    private void request(boolean ishow) {
        JSONObject object = new JSONObject();
        try {
            // This endpoint takes the id under shopkeeperId, while the list screen sends the same
            // value as shopId.
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("codeNumber", codeNumber);
            KHttpRequest request = new KHttpRequest(XiaoshoutuihuoRecordDetailActivity.this, LhhURLConstant.findSaleReturnDetail, ishow);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        object = object.optJSONObject("message");
                        // A reply without a message object returns before setUI, leaving bean null
                        // and the views as laid out.
                        if (object == null) {
                            return;
                        }
                        bean = JSON.parseObject(object.toString(), XiaoshoutuihuoDetailBean.class);
                        setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (com.alibaba.fastjson.JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failures are ignored, so the views keep their layout defaults.
                @Override
                public void onFailure(String result) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        //返回
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }

    private void setUI() {
        tvChuKuCode.setText(bean.getCodeNumber());
        // The amount is formatted by YphUtil.convertTo2String and followed by the yuan sign.
        tvPrice.setText(YphUtil.convertTo2String(bean.getAmount()) + "元");
        tvRemarks.setText(bean.getNote());
        tvHuiyuan.setText(bean.getRelateName());
        tvTime.setText(bean.getOperationTime());
        // Rows come from bean.getBrands(); each reply builds a fresh adapter instead of updating
        // an earlier one.
        adapter = new XiaoshoutuihuoRecordDetailAdapter(this, bean.getBrands());
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
    }
}
