/*
 * Shows one stock-taking record. The id passed in the launching Intent is posted to the
 * stock-taking detail endpoint, the reply's message field is parsed into an InvenToryDetailBean,
 * and setUiData copies its fields into the text views. The bean is filled only by a successful
 * response, so the warehouse-entry row checks it before opening RukuDetailActivity. If that screen
 * returns RESULT_OK, this one passes RESULT_OK up to its own caller and closes, so both screens
 * close together.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.InvenToryDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des：盘点详情界面
 */

public class InvenToryManagerDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvGongYing)
    TextView tvGongYing;
    @InjectView(R.id.tvRukuCount)
    TextView tvRukuCount;
    @InjectView(R.id.tvProductCode)
    TextView tvProductCode;
    @InjectView(R.id.tvChangeCount)
    TextView tvChangeCount;
    @InjectView(R.id.tvRukuCode)
    TextView tvRukuCode;
    @InjectView(R.id.tvCostPrice)
    TextView tvCostPrice;
    @InjectView(R.id.tvInvenToryType)
    TextView tvInvenToryType;
    @InjectView(R.id.tvOperatingTime)
    TextView tvOperatingTime;
    @InjectView(R.id.linearTouch)
    LinearLayout linearTouch;
    @InjectView(R.id.linearRukuCode)
    LinearLayout linearRukuCode;
    @InjectView(R.id.tvNote)
    TextView tvNote;
    @InjectView(R.id.tvPici)
    TextView tvPici;
    @InjectView(R.id.tvStopTime)
    TextView tvStopTime;

    /**
     * Null until the detail response has been parsed. It stays null if the request fails, since
     * onFailure does nothing.
     */
    private InvenToryDetailBean bean;

    /**
     * Record id read from the Intent extra "id". It is -1 when the extra is missing, and the
     * request is still sent with that value.
     */
    private long stockTakingId;

    /**
     * The layout is set before ButterKnife.inject so the views exist to be found. Injection comes
     * before setListener because setListener attaches handlers to the injected views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_manager_detail);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        linearRukuCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps made before the detail has loaded, when there is no warehouse id to
                // pass on.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(InvenToryManagerDetailActivity.this, RukuDetailActivity.class);
                intent.putExtra("id",bean.getWarehouseId());
                // Request code 21 is the value onActivityResult matches to close this screen
                // together with RukuDetailActivity.
                startActivityForResult(intent,21);
                setAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
    }

    private void initData() {
        stockTakingId = getIntent().getLongExtra("id", -1);
        request();
    }

    private void request() {
        ResultCallback resultCallback;
        JSONObject object = new JSONObject();
        try {
            object.put("stockTakingId", stockTakingId);
            resultCallback = new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onResponse(String returnInfo) {
                    try {
                        JSONObject obj = new JSONObject(returnInfo);
                        // The payload is the string under message, parsed by fastjson. A reply
                        // that is not valid JSON is only logged, setUiData is skipped, and the
                        // fields stay empty.
                        bean = JSON.parseObject(obj.optString("message"), InvenToryDetailBean.class);
                        setUiData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEnd() {

                }
            };
            // Posts the JSON body to the stock-taking detail URL. The true flag is the same value
            // that JiLiListActivity passes as its showDialog argument.
            new KHttpRequest(this, LhhURLConstant.post_searchStockTakingDetail, true)
                    .execute(resultCallback, "POST", object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the request-21 screen counts. A cancel or any other result leaves
        // this screen open.
        if(resultCode==RESULT_OK&&requestCode==21){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Needs bean to be set. Within this class it is called only from onResponse, right after
     * parsing.
     */
    private void setUiData() {
        tvPici.setText(bean.getLotNo());
        tvStopTime.setText(bean.getOverdue());
        tvOrderCode.setText(bean.getCodeNumber());
        tvProductName.setText(bean.getShopBrandName());
        tvSpec.setText(bean.getUnitName());
        tvProductCode.setText(bean.getShopCode());
        // The stock change is converted to a String before it reaches setText, so it is displayed
        // as text.
        tvChangeCount.setText(bean.getStocks()+"");
        tvRukuCode.setText(bean.getWarehouseNumber());
        tvCostPrice.setText(YphUtil.convertTo2String(bean.getPrice()));
        // A true state is shown as 盘盈 (stock gained on counting), and false as 盘亏 (stock lost on
        // counting).
        if(bean.isState()){
            tvInvenToryType.setText("盘盈");
        }else{
            tvInvenToryType.setText("盘亏");
        }
        tvOperatingTime.setText(bean.getOperationTime());
        tvNote.setText(bean.getNote());
    }
}
