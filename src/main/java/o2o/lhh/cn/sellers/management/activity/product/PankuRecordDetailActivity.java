/*
 * Shows one stock adjustment record. onCreate inflates the layout, binds the views, and reads the
 * record id and a packing unit from the launching intent. It then posts the id to the detail
 * endpoint, and the response callback parses the record into a bean and fills the text views from
 * it. The bean and packing fields are shared between the request callback and setUiData, so
 * setUiData can only run after a successful parse.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.InvenToryDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调账记录详情
 */

public class PankuRecordDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvProductCode)
    TextView tvProductCode;
    @InjectView(R.id.tvChangeCount)
    TextView tvChangeCount;
    @InjectView(R.id.tvInvenToryType)
    TextView tvInvenToryType;
    @InjectView(R.id.tvOperatingTime)
    TextView tvOperatingTime;
    @InjectView(R.id.tvNote)
    TextView tvNote;

    /**
     * Record id taken from the intent extra "id". It is -1 when the extra is missing, and that
     * value is still sent in the request.
     */
    private long stockTakingId;
    private InvenToryDetailBean bean;
    /**
     * Unit text from the "packing" extra, appended after the changed quantity: stocks 5 with
     * packing "box" shows "5box".
     */
    private String packing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pankurecord_detail);
        context = this;
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It also has to come before initData and setListener, which use those views.
        ButterKnife.inject(this);
        packing = getIntent().getStringExtra("packing");

        initData();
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

    private void initData() {
        stockTakingId = getIntent().getLongExtra("id", -1);
        request();
    }

    /**
     * {
     "stockTakingId":12
     }
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stockTakingId", stockTakingId);
            KHttpRequest request = new KHttpRequest(this,
                    LhhURLConstant.post_searchStockTakingDetail,
                    true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The record is the JSON held under "message". It is read out as a string
                        // and then parsed a second time by fastjson into the bean.
                        bean = JSON.parseObject(object.optString("message"), InvenToryDetailBean.class);
                        setUiData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                }

                @Override
                public void onEnd() {
                }
            }, "POST", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUiData() {
        tvOrderCode.setText(bean.getCodeNumber());

        // Name and unit are joined as name(unit), so "Rice" and "bag" give "Rice(bag)".
        tvProductName.setText(bean.getShopBrandName() + "(" + bean.getUnitName() + ")");
        tvProductCode.setText(bean.getShopCode());
        tvChangeCount.setText(bean.getStocks() + packing);
        // A true state is labelled as an inventory gain in black text, and false as an inventory
        // loss in red.
        if (bean.isState()) {
            tvInvenToryType.setTextColor(getResources().getColor(R.color.text_black));
            tvInvenToryType.setText("盘盈");
        } else {
            tvInvenToryType.setTextColor(getResources().getColor(R.color.red));
            tvInvenToryType.setText("盘亏");
        }
        tvOperatingTime.setText(bean.getOperationTime());
        tvNote.setText(bean.getNote());
    }
}
