/*
 * Shows one supplier's details, fetched from the server by the supplierId passed in the starting
 * intent. onCreate inflates the layout, binds the views, loads the data and wires the clicks. The
 * POST response is parsed into the shared bean field, and setTvData copies it into the text views.
 * The phone row and the edit button stay inert until a bean has arrived. The edit screen is opened
 * with request code 39, and a RESULT_OK return for that code triggers the same request again so
 * the shown data is refreshed.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.net.Uri;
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
import o2o.lhh.cn.sellers.management.bean.GongYingDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商详情
 */

public class GongYingDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.tvMyStoreName)
    TextView tvMyStoreName;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.imgMobile)
    ImageView imgMobile;
    @InjectView(R.id.tvMobile)
    TextView tvMobile;
    @InjectView(R.id.tvStreet)
    TextView tvStreet;
    @InjectView(R.id.tvState)
    TextView tvState;
    @InjectView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @InjectView(R.id.linearMyStore)
    LinearLayout linearMyStore;
    @InjectView(R.id.linear_telephone)
    LinearLayout linear_telephone;
    @InjectView(R.id.linearStreet)
    LinearLayout linearStreet;
    @InjectView(R.id.tvProvice)
    TextView tvProvice;
    @InjectView(R.id.tvCity)
    TextView tvCity;
    @InjectView(R.id.tvXian)
    TextView tvXian;
    @InjectView(R.id.tvXuKe)
    TextView tvXuKe;
    @InjectView(R.id.tvQiYe)
    TextView tvQiYe;
    @InjectView(R.id.tvLianxi)
    TextView tvLianxi;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.tvSubType)
    TextView tvSubType;
    /**
     * Holds the last parsed server response. It is null until the first response arrives, and both
     * click handlers check for that.
     */
    private GongYingDetailBean bean;
    /**
     * Read once from the "supplierId" intent extra. It is the only field the detail request sends.
     */
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongying_detail);
        // Views must be bound before initData, because the response callback writes into them and
        // the click listeners are attached to them.
        ButterKnife.inject(this);
        // setTvData reads colors through context, so context must be set before any response is
        // handled.
        context = this;
        initData();
        setListener();
    }

    // 赋值
    private void setTvData() {
        // Requires bean to be non-null. Every text view is overwritten, so a second response fully
        // replaces what the first one showed.
        tvLianxi.setText(bean.getContacts());  //联系人
        tvType.setText(bean.getSuClassLabel());//供货商类型
        tvSubType.setText(bean.getTypeLabel());//供货商子类型
        tvXuKe.setText(bean.getBusinessLicense()); //营业执照  businessLicense
        tvQiYe.setText(bean.getStoreCode());
        tvName.setText(bean.getName());   //供应商名称
        // The mobile number is shown through YphUtil.setXing, while the dial action in setListener
        // uses the raw bean.getMobile().
        tvMobile.setText(YphUtil.setXing(bean.getMobile()));   //供货商手机号
        // Availability chooses both the label and its color: enabled uses actionbar_background,
        // disabled uses red.
        if (bean.isAvailable()) {
            tvState.setText("已启用");
            tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        } else {
            tvState.setText("已禁用");
            tvState.setTextColor(context.getResources().getColor(R.color.red));
        }
        tvProvice.setText(bean.getProvince());
        tvCity.setText(bean.getCity());
        tvXian.setText(bean.getDistrict());
        tvStreet.setText(bean.getTownship());
        tvDetailAddress.setText(bean.getStreet());  //具体地址

    }

    /**
     * A missing extra leaves supplierId null, and the request is still sent.
     */
    private void initData() {
        supplierId = getIntent().getStringExtra("supplierId");
        request();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put throws JSONException only for a null key or an invalid number, so with a
            // constant key the catch here never changes the flow.
            jsonObject.put("supplierId", supplierId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The target URL comes from LhhURLConstant.post_findSupplierDetail. The body is the JSON
        // object above, sent as a string with the "POST" method argument.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findSupplierDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optString returns an empty string when "message" is absent. The message
                    // value is parsed again as the supplier bean, so it is expected to hold the
                    // bean's JSON.
                    String message = json.optString("message").toString();
                    bean = JSON.parseObject(message, GongYingDetailBean.class);
                    // Fills the views only after bean is assigned. A JSONException raised while
                    // parsing the outer response skips both steps and leaves the previous bean and
                    // views unchanged.
                    setTvData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    private void setListener() {
        linear_telephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that come before the first response, because there is no number to
                // dial yet.
                if (bean == null) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // 编辑
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(GongYingDetailActivity.this, EditGongYingActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole bean as a Serializable extra under "bean", so the edit screen
                // starts from the values currently loaded.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                // Request code 39 must match the check in onActivityResult for the refresh to
                // happen.
                startActivityForResult(intent, 39);
                setAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAnim is called after finish, so the exit transition applies to this
                // closing activity.
                finish();
                finishAnim();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit that returns RESULT_OK refetches the data. A cancelled edit keeps the
        // current bean.
        if (requestCode == 39 && resultCode == RESULT_OK) {
            // 再次请求一次
            request();
        }
    }
}
