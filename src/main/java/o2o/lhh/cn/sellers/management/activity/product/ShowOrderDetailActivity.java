/*
 * Shows one order's details, taken from the launching Intent, and closes when any of its three
 * buttons is tapped. onCreate binds the views, reads the serializable ShowXiaoshouBean from the
 * "bean" extra, and posts its order id to the print-info endpoint. Only when the reply parses does
 * the callback show the balance, fill every other field from the bean through initData, and attach
 * the click handlers through setListener. The bean is shared state used by both the request and
 * initData, so it must be present before the request is built. onDestroy unbinds the views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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
import o2o.lhh.cn.sellers.management.adapter.ShowXiaoshouAdapter;
import o2o.lhh.cn.sellers.management.bean.PrintBean;
import o2o.lhh.cn.sellers.management.bean.ShowXiaoshouBean;
import o2o.lhh.cn.sellers.management.widget.CustomListView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowOrderDetailActivity extends BaseActivity {


    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.etPhone)
    TextView etPhone;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.etName)
    TextView etName;
    @InjectView(R.id.tv_productCount)
    TextView tvProductCount;
    @InjectView(R.id.listView)
    CustomListView listView;
    @InjectView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @InjectView(R.id.tvOfferedPrice)
    TextView tvOfferedPrice;
    @InjectView(R.id.tvPayAmount)
    TextView tvPayAmount;
    @InjectView(R.id.tvPayWay)
    TextView tvPayWay;
    @InjectView(R.id.tvShengfen)
    TextView tvShengfen;
    @InjectView(R.id.etRemark)
    TextView etRemark;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tvAgain)
    TextView tvAgain;
    @InjectView(R.id.tvBack)
    TextView tvBack;
    @InjectView(R.id.linearShenfen)
    LinearLayout linearShenfen;
    @InjectView(R.id.linearMark)
    LinearLayout linearMark;
    @InjectView(R.id.tvQiankuan)
    TextView tvQiankuan;
    @InjectView(R.id.tvShishou)
    TextView tvShishou;
    @InjectView(R.id.linearShishou)
    LinearLayout linearShishou;
    @InjectView(R.id.tvShezhang)
    TextView tvShezhang;
    @InjectView(R.id.linearShezhang)
    LinearLayout linearShezhang;
    private ShowXiaoshouAdapter adapter;
    /**
     * Holds the order passed under the "bean" extra. requestQianKuan reads it for the order code,
     * and initData reads it for every displayed value.
     */
    private ShowXiaoshouBean showXiaoshouBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_orderdetail);
        context = ShowOrderDetailActivity.this;

        ButterKnife.inject(this);

        // The cast expects a ShowXiaoshouBean under "bean"; any other Serializable stored there
        // throws ClassCastException here.
        showXiaoshouBean = (ShowXiaoshouBean) getIntent().getSerializableExtra("bean");
        requestQianKuan();
    }


    /**
     * Posts {"orderCode": <order id>} to the print-info URL. From the "message" object of the
     * reply, it shows the overall balance formatted by convertTo2String. The rest of the screen is
     * filled only on this success path: onStart, onEnd and onFailure do nothing. When the request
     * fails, the other fields keep their layout defaults and no click listener is attached.
     */
    private void requestQianKuan() {
        JSONObject obj = new JSONObject();
        try {
            // JSONObject.put throws only for a null key or a non-finite number, so this catch is
            // not expected to run for a string key.
            obj.put("orderCode", showXiaoshouBean.getOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON body and the "POST" method are not set here; they are passed as the trailing
        // arguments of execute below.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.printInfo, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject body = jsonObject.optJSONObject("message");
                    // fastjson maps the "message" object onto PrintBean, and only
                    // getOverallBalance is read from it.
                    PrintBean printbean = JSON.parseObject(body.toString(), PrintBean.class);
                    tvQiankuan.setText(YphUtil.convertTo2String(printbean.getOverallBalance()));//欠款金额

                    // initData runs before setListener, and both run inside this callback, so the
                    // buttons respond only after the screen has been filled.
                    initData();
                    setListener();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        }, "POST", obj.toString());
    }

    private void initData() {

        // The shishou row is always made visible, with the bean's amount followed by 元; a value
        // printed as 120.5 shows as "120.5元".
        linearShishou.setVisibility(View.VISIBLE);
        tvShishou.setText(showXiaoshouBean.getShishouMoney() + "元");

        //填充手机号
        YphUtil.setPhongXing(etPhone, showXiaoshouBean.getTelephone());
        tvType.setText(showXiaoshouBean.getType());
        etName.setText(showXiaoshouBean.getName());
        // The header counts list entries: three entries in getDatas() give "产品(3种)".
        tvProductCount.setText("产品(" + showXiaoshouBean.getDatas().size() + "种)");
        adapter = new ShowXiaoshouAdapter(ShowOrderDetailActivity.this, showXiaoshouBean.getDatas());
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);

        // Each of the three totals is parsed with Double.valueOf and shown through
        // convertTo2String, the same formatter used for the balance.
        tvProductPrice.setText(YphUtil.convertTo2String(Double.valueOf(showXiaoshouBean.getHejiPrice())));
        tvOfferedPrice.setText(YphUtil.convertTo2String(Double.valueOf(showXiaoshouBean.getYouhuiPrice())));
        tvPayAmount.setText(YphUtil.convertTo2String(Double.valueOf(showXiaoshouBean.getDiafuPrice())));
        tvPayWay.setText(showXiaoshouBean.getPayWay());

        // TextUtils.isEmpty is true for both null and "", so a bean with no getShenfenCode value
        // hides the whole row instead of showing a blank label. The remark row below follows the
        // same rule with getEtMark.
        if (TextUtils.isEmpty(showXiaoshouBean.getShenfenCode())) {
            linearShenfen.setVisibility(View.GONE);
        } else {
            tvShengfen.setText(showXiaoshouBean.getShenfenCode());
            linearShenfen.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(showXiaoshouBean.getEtMark())) {
            linearMark.setVisibility(View.GONE);
        } else {
            etRemark.setText(showXiaoshouBean.getEtMark());
            linearMark.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each of the three controls finishes this activity and then calls finishAnim; only tvBack
     * also closes another screen.
     */
    private void setListener() {

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                finishAnim();

            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AuxiliaryOrderActivity.instance is a static reference that may be null, so it is
                // checked before finish is called on it. When it is set, that activity is finished
                // along with this one.
                if (AuxiliaryOrderActivity.instance!=null){
                    AuxiliaryOrderActivity.instance.finish();
                }
                finish();
                finishAnim();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; from here on, the view fields bound in onCreate are null.
        ButterKnife.reset(this);
    }


}
