/*
 * Shows one outbound (出库) record. onCreate inflates the layout, binds the views, reads the record
 * code from the "id" extra and posts it with the shopkeeper id to the detail endpoint. The JSON
 * under "message" is parsed into a NewChuKuDetailBean and kept in bean. setUI copies the bean's
 * fields into the text views and passes its brands list to the list adapter. Tapping a row opens
 * ChukuDetailActivity for that brand's id, so row positions must match bean.getBrands().
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import o2o.lhh.cn.sellers.management.adapter.ChuKuRecordDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.NewChuKuDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库记录详情
 */
public class ChukuRecordDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;

    @InjectView(R.id.tvChuKuCode)
    TextView tvChuKuCode;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @InjectView(R.id.tvOrderName)
    TextView tvOrderName;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.linearChuKuCount)
    LinearLayout linearChuKuCount;
    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Record code from the launching Intent's "id" extra, sent as codeNumber in the request body.
     */
    private String codeNumber;

    private ChuKuRecordDetailAdapter adapter;

    /**
     * Set only when a reply carries a non-null "message" object; setUI and the row click handler
     * both read it.
     */
    private NewChuKuDetailBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku_record_detail);
        // Must follow setContentView, because the view lookups search the layout that call
        // inflated.
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        codeNumber = getIntent().getStringExtra("id");
        // Passes true as isShow, which is handed on to KHttpRequest as its third argument.
        request(true);
    }

    private void request(final boolean isShow) {
        try {
            JSONObject object = new JSONObject();
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("codeNumber", codeNumber);
            // The body is the JSON object as a string, sent with POST; onFailure, onStart and
            // onEnd do nothing, so a failed call leaves the fields blank.
            new KHttpRequest(this, LhhURLConstant.post_findDetail, isShow).execute(new ResultCallback() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result).optJSONObject("message");
                        // A reply without a "message" object leaves bean and every view unchanged.
                        if (object == null) {
                            return;
                        }
                        bean = JSON.parseObject(object.toString(), NewChuKuDetailBean.class);
                        setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorCode) {
                }

                @Override
                public void onStart() {

                }
                @Override
                public void onEnd() {
                }
            },"POST",object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent chukuDetailIntent = new Intent(ChukuRecordDetailActivity.this, ChukuDetailActivity.class);
                // position indexes directly into bean.getBrands(), the same list the adapter was
                // built from in setUI.
                chukuDetailIntent.putExtra("id", bean.getBrands().get(position).getId());
                // Starts the detail screen for a result with request code 39.
                startActivityForResult(chukuDetailIntent,39);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }


    private void setUI() {
        // Runs inside the response callback right after bean is assigned; each text view takes one
        // bean field directly.
        tvTime.setText(bean.getOperationTimeStr());
        tvChuKuCode.setText(bean.getCodeNumber());
        // The amount is formatted by YphUtil.convertTo2String and then followed by 元.
        tvPrice.setText(YphUtil.convertTo2String(bean.getAmount())+"元");
        tvOrderCode.setText(bean.getOrderCode());
        tvOrderName.setText(bean.getRelateName());
        tvRemarks.setText(bean.getNote());
        adapter = new ChuKuRecordDetailAdapter(this,bean.getBrands());
        YphUtil.setListViewHeight(listView,adapter);
        listView.setAdapter(adapter);
    }
}
