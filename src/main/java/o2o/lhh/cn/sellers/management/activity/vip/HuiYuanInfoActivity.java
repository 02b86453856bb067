/*
 * Shows one shop member's details, loaded by the member id passed in the intent, and offers an
 * edit action and a dial action. onCreate binds the views, reads the id and sets the fixed credit
 * notice, then initView builds the title bar and starts the request. A successful response is
 * parsed into the bean field, and initUI copies it into the views and attaches the phone listener.
 * The edit action launches the editor with request code 35 and then finishes this screen.
 * onActivityResult refetches the data when that code comes back with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.HuiYuanInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HuiYuanInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_vipName)
    TextView tvVipName;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tv_vipPhone)
    TextView tvVipPhone;
    @InjectView(R.id.tv_vipType)
    TextView tvVipType;
    @InjectView(R.id.tv_vipAddress)
    TextView tvVipAddress;
    @InjectView(R.id.tvStreet)
    TextView tvStreet;
    @InjectView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @InjectView(R.id.tvMemo)
    TextView tvMemo;
    @InjectView(R.id.tvMemberCode)
    TextView tvMemberCode;
    @InjectView(R.id.tvShenfen)
    TextView tvShenfen;
    @InjectView(R.id.tvQiankuan)
    TextView tvQiankuan;
    @InjectView(R.id.tvState)
    TextView tvState;
    @InjectView(R.id.linearFile)
    LinearLayout linearFile;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tvProvince)
    TextView tvProvince;
    @InjectView(R.id.tvCity)
    TextView tvCity;
    @InjectView(R.id.tvXian)
    TextView tvXian;
    @InjectView(R.id.linear_telephone)
    LinearLayout linear_telephone;
    /**
     * Taken from the "id" extra. It is sent as "shopMemberId" in the request and copied into the
     * bean before editing.
     */
    private String shopMemberId;
    /**
     * Null until a response with a "message" object has been parsed. The edit action does nothing
     * while it is null.
     */
    private HuiYuanInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_info);
        ButterKnife.inject(this);
        context = this;
        shopMemberId = getIntent().getStringExtra("id");
        initView();
        // A fixed notice about the arrears limit. It is set once here and is not affected by the
        // loaded data.
        tvPromit.setText("注: 店家后台开单时不填或者选0，表示开单时不提醒欠款；前台APP下单时，无\"欠款额度\"不能使用'全部赊账'的支付模式，另外也不能超过剩余赊账额度（欠款额度 - 已欠款未还）");
    }

    protected void initView() {
        // The title bar takes the default left icon with a close handler, the title "会员信息", a
        // right-side "编辑" label with -1 as the icon argument, and the edit handler.
        setTitle(defultLeftIcon, new OnActionListener() {
                    @Override
                    public void onClickListener(View v) {
                        finish();
                        finishAnim();
                    }
                }, "会员信息", "编辑", -1,
                new OnActionListener() {
                    @Override
                    public void onClickListener(View v) {
                        if (bean == null) {
                            return;
                        }
                        ComponentName componentName = new ComponentName(context, HuiYuanEditInfoActivity.class);
                        Intent intent = new Intent();
                        // Copies the id from the intent into the bean, so the editor gets the
                        // member id along with the loaded fields.
                        bean.setShopMemberId(shopMemberId);
                        intent.putExtra("bean", bean);
                        intent.setComponent(componentName);
                        startActivityForResult(intent,35);
                        // The screen is finished right after the editor is started, so it closes
                        // while the editor is shown.
                        finish();
                        setAnim();
                    }
                });
        // The request starts only after the title bar has been set up.
        request();
    }

    // 请求网络
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopMemberId", shopMemberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the member id to LhhURLConstant.findMemberDetail. The true flag is passed through
        // to KHttpRequest unchanged.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.findMemberDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without a "message" object ends here. The previous bean and views
                    // stay as they were, and the phone listener is not attached.
                    JSONObject message = jsonObject.optJSONObject("message");
                    if (message == null) {
                        return;
                    }
                    bean = JSON.parseObject(message.toString(), HuiYuanInfoBean.class);
                    initUI();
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

    private void initUI() {
        // Called only after bean is assigned. Each call overwrites every field, so a refetch fully
        // replaces the display.
        tvVipName.setText(bean.getName());
        tvProvince.setText(bean.getProvince());
        tvCity.setText(bean.getCity());
        tvXian.setText(bean.getDistrict());
        tvStreet.setText(bean.getTownship());
        tvDetailAddress.setText(bean.getStreet());
        tvMemo.setText(bean.getMemo());
        tvMemberCode.setText(bean.getMemberCode());
        tvVipPhone.setText(bean.getMobile());
        tvVipType.setText(bean.getMemberTypeLabel());
        tvShenfen.setText(bean.getIdNo());
        // The arrears amount is formatted by YphUtil.convertTo2String before display.
        tvQiankuan.setText(YphUtil.convertTo2String(bean.getArrearsAmount()));

        // Enabled members are shown in text_black and disabled ones in red, unlike the supplier
        // screen, which uses actionbar_background for enabled.
        if (bean.getAvailable()) {
            tvState.setText("已启用");
            tvState.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            tvState.setText("已禁用");
            tvState.setTextColor(context.getResources().getColor(R.color.red));
        }
        // 让标题获取焦点
        tvTitle.setFocusable(true);
        // Puts focus on the title, which keeps focus from starting on another view once the data
        // is shown.
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();

        // The listener is attached only here, so the phone row does nothing until the first good
        // response. Each new response replaces the listener.
        linear_telephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads bean at tap time, so the dialer gets the most recently loaded number.
                // ACTION_DIAL fills in the number without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when code 35 returns RESULT_OK. Any other result leaves the current data.
        if (resultCode == RESULT_OK && requestCode == 35) {
            request();
        }
    }
}
