/*
 * Displays one member's details taken from the serializable "vip" extra, filling every text field
 * once in initView with no network call. The title bar's edit action opens LhhVipInfoInputActivity
 * with the same bean and finishes this screen. When the boolean "ifExpired" extra is true, the
 * edit action shows a toast instead.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.VipBean;

public class LhhVipInfoActivity extends BaseActivity {

    @InjectView(R.id.tv_vipName)
    TextView tvVipName;
    @InjectView(R.id.tv_vipPhone)
    TextView tvVipPhone;
    @InjectView(R.id.tv_vipType)
    TextView tvVipType;
    @InjectView(R.id.tv_vipAddress)
    TextView tvVipAddress;
    @InjectView(R.id.tv_vipCredit)
    TextView tvVipCredit;
    @InjectView(R.id.tvStreet)
    TextView tvStreet;
    @InjectView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @InjectView(R.id.tvMemo)
    TextView tvMemo;
    @InjectView(R.id.tvMemberCode)
    TextView tvMemberCode;
    private String shopMemberId;
    protected VipBean.MessageBean vip;
    @InjectView(R.id.tv_vipUseMount)
    TextView tvVipUseMount;
    @InjectView(R.id.tv_vipCreditMount)
    TextView tvVipCreditMount;
    @InjectView(R.id.layout_vipCredit)
    LinearLayout layoutVipCredit;
    private boolean ifExpired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_vip_info);
        ButterKnife.inject(this);
        context = this;
        initView();
    }


    protected void initView() {
        vip = (VipBean.MessageBean) getIntent().getSerializableExtra("vip");
        // Defaults to the field's initial false when the extra is absent.
        ifExpired = getIntent().getBooleanExtra("ifExpired", ifExpired);
        shopMemberId = getIntent().getStringExtra("shopMemberId");

        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "会员信息", "编辑", -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {

                // With ifExpired set, editing is blocked, and only the toast from YphUtil is
                // shown.
                if (ifExpired) {
                    YphUtil.ExpiredToast(LhhVipInfoActivity.this);
                } else {

                    ComponentName comp = new ComponentName(context, LhhVipInfoInputActivity.class);
                    Intent intent = new Intent();
                    intent.putExtra("vip", vip);
                    intent.setComponent(comp);
                    startActivity(intent);
                    // Finishing here means leaving the edit screen returns past this one, not to
                    // these now-older values.
                    finish();
                    setAnim();
                }
            }
        });
        // Requires the "vip" extra and its addr to be non-null; otherwise these calls throw
        // NullPointerException.
        tvVipName.setText(vip.getName());
        // When province equals city, the name is shown once. For example, province "A", city "A",
        // district "B" shows "AB", whereas distinct values "P", "C", "D" show "PCD".
        if (vip.getAddr().getProvince().equals(vip.getAddr().getCity())) {

            tvVipAddress.setText(vip.getAddr().getCity() + vip.getAddr().getDistrict());
        } else {
            tvVipAddress.setText(vip.getAddr().getProvince() + vip.getAddr().getCity() + vip.getAddr().getDistrict());

        }
        tvStreet.setText(vip.getAddr().getTownship());
        tvDetailAddress.setText(vip.getAddr().getStreet());
        tvMemo.setText(vip.getMemo());
        tvMemberCode.setText(vip.getMemberCode());
        tvVipPhone.setText(vip.getMobile());
        // memberType is a code, and the label shown comes from InitParamsConstance's code table.
        tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(vip.getMemberType()));
        // A credit line of zero or below shows the "未填写" placeholder instead of an amount.
        if (vip.getMemberCreditLine() <= 0) {
            tvVipCredit.setText("未填写");

        } else {

            tvVipCredit.setText(YphUtil.convertTo2String(vip.getMemberCreditLine()));
        }

        // Used and usable amounts are always formatted through convertTo2String, even when zero.
        tvVipUseMount.setText(YphUtil.convertTo2String(vip.getMemberUsedCreditLine()));
        tvVipCreditMount.setText(YphUtil.convertTo2String(vip.getMemberUsableCreditLine()));

    }

}
