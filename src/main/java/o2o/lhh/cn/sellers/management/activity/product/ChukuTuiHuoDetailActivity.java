/*
 * Shows one return (退货) made against an outbound order. onCreate binds the views, reads two Intent
 * extras and posts them with the shopkeeper id to the exWarehouse endpoint. The reply's "message"
 * object supplies both the isSolute flag, kept in isSolue, and a ChuKuTuiHuoDetailBean kept in
 * bean. setUI then fills the text views and hands the bean's brands to ChuKuTuiHuoDetailAdapter in
 * listView. The flag decides whether the linearSoluate row with the solute name appears.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import o2o.lhh.cn.sellers.management.adapter.ChuKuTuiHuoDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.ChuKuTuiHuoDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库 退货 退货详情页面
 */
public class ChukuTuiHuoDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;

    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @InjectView(R.id.tvTuiHuoCode)
    TextView tvTuiHuoCode;
    @InjectView(R.id.tvTuiHuoPrice)
    TextView tvTuiHuoPrice;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.tvRemark)
    TextView tvRemark;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tvXiaDanName)
    TextView tvXiaDanName;
    @InjectView(R.id.tvSolueName)
    TextView tvSolueName;
    @InjectView(R.id.linearSoluate)
    LinearLayout linearSoluate;

    /**
     * Assigned only when the reply has a "message" object; setUI reads every field from it.
     */
    private ChuKuTuiHuoDetailBean bean;

    private ChuKuTuiHuoDetailAdapter adapter;

    /**
     * Holds the "orderId" extra, which the request sends as its orderCode field.
     */
    private String orderId;
    /**
     * Holds the "id" extra, which the request sends as codeNumber, not as orderCode.
     */
    private String orderCode;

    /**
     * Copied from the reply's isSolute key; optBoolean yields false when the key is missing or not
     * a boolean, and that hides the solute row.
     */
    private boolean isSolue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku_tuihuo_detail);
        // Must come after setContentView, because the bound views are looked up in the layout it
        // inflated.
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }

    private void initView() {
        orderCode = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        request();
    }

    private void request() {
        try {
            JSONObject object = new JSONObject();
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("orderCode", orderId);
            object.put("codeNumber", orderCode);
            // The third argument is always true here; the lifecycle callbacks and onFailure are
            // empty, so a failed request leaves every field blank.
            new KHttpRequest(this, LhhURLConstant.post_exWarehouse, true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                }


                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject o = new JSONObject(result);
                        JSONObject object = o.optJSONObject("message");
                        // Without a "message" object neither isSolue nor bean is set and setUI is
                        // not called.
                        if (object == null) {
                            return;
                        }
                        isSolue = object.optBoolean("isSolute");
                        bean = JSON.parseObject(object.toString(), ChuKuTuiHuoDetailBean.class);
                        setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorCode) {

                }
            }, "POST", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUI() {
        tvXiaDanName.setText(bean.getRelateName());
        // Example: isSolute true makes linearSoluate visible with getSoluteName(); false or absent
        // sets it GONE, so the row takes no space.
        if (isSolue) {
            linearSoluate.setVisibility(View.VISIBLE);
            tvSolueName.setText(bean.getSoluteName());
        } else {
            linearSoluate.setVisibility(View.GONE);
        }
        tvOrderCode.setText(bean.getOrderCode());
        tvTuiHuoCode.setText(bean.getCodeNumber());
        // The price comes from getOrderAmount, formatted by YphUtil.convertTo2String and then
        // followed by 元.
        tvTuiHuoPrice.setText(YphUtil.convertTo2String(bean.getOrderAmount()) + "元");
        // This uses getOperationTime, unlike the record screen, which reads getOperationTimeStr.
        tvTime.setText(bean.getOperationTime());
        adapter = new ChuKuTuiHuoDetailAdapter(this, bean.getBrands());
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        tvRemark.setText(bean.getNote());
    }
}
