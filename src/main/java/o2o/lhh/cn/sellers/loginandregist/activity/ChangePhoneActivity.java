/*
 * Lets a seller replace the shop's mobile number. The entered number is checked, a verification
 * code is requested for it, and then the new number, the stored old number and the code are posted
 * to change the phone. The ifCanClik flag links the two requests, because confirming is refused
 * until a code request has succeeded. After each success a MyCount timer disables the code button
 * for 60 seconds. On a successful change the session keys are cleared, the main and login screens
 * are finished if open, and the login screen is started, with an unbind request for
 * SellerApplication.clientId first when one is set.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.MainActivity;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号码Activity
 */

public class ChangePhoneActivity extends BaseActivity {

    /**
     * These fields are filled by ChangePhoneActivity$$ViewInjector in onCreate and nulled again in
     * onDestroy.
     */
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.viewPhone)
    View viewPhone;
    @InjectView(R.id.etCertifiCode)
    EditText etCertifiCode;
    @InjectView(R.id.btObtainCode)
    Button btObtainCode;
    @InjectView(R.id.viewCertify)
    View viewCertify;

    /**
     * This flag becomes true once a code request gets a response and stays true afterwards.
     * tvConfirm calls requestConfirm only while it is true.
     */
    private boolean ifCanClik;
    /**
     * Holds the most recent countdown, so that onDestroy can cancel it.
     */
    private MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_phone);
        // inject must follow setContentView so the ids resolve in the inflated layout, and it must
        // precede setListener, which dereferences the injected views.
        ButterKnife.inject(this);
        // The context field comes from BaseActivity and is later used as the origin of the Intent
        // to the login screen.
        context=this;
        setListener();
    }

    private void setListener() {

        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without sending anything.
                finish();
                finishAnim();
            }
        });
        btObtainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed length is checked. An entry with surrounding spaces and 11
                // characters passes, while a 10-character entry shows the toast.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) ||
                        etPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入有效手机号", Toast.LENGTH_SHORT).show();
                } else {
                    requestCertifyCode();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm checks three things in order: a valid number, a non-empty code, then
                // whether a code was requested. Only the first failing check shows its toast.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) ||
                        etPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入有效手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(etCertifiCode.getText().toString().trim())) {
                        Toast.makeText(ChangePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (ifCanClik) {
                            requestConfirm();
                        } else {
                            Toast.makeText(ChangePhoneActivity.this, "请先获取验证码", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the trimmed number to the changeMobile endpoint. Any call to onResponse counts as
     * success, because the response text is not read.
     */
    private void requestCertifyCode() {
        JSONObject params_code = new JSONObject();
        try {
            params_code.put("mobile", etPhone.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.changeMobile, false)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResponse(String response) {
                        // btObtainCode is null once ButterKnife.reset has run in onDestroy, so a
                        // response that arrives after the screen is gone does nothing.
                        if (btObtainCode == null) {
                            return;
                        }
                        //验证码获取成功后，确认按钮才可用
                        ifCanClik = true;
                        Toast.makeText(ChangePhoneActivity.this, "短信验证码已下发，请注意查收", Toast.LENGTH_SHORT).show();
                        // Making the button unclickable blocks another code request until
                        // MyCount.onFinish makes it clickable again.
                        btObtainCode.setClickable(false);
                        // The timer runs 60 * 1000 = 60000 ms with 1000 ms ticks, so the label
                        // counts down once a second from about 60 and then reads 重新发送.
                        mc = new MyCount(60 * 1000, 1000);
                        mc.start();
                    }

                    @Override
                    public void onFailure(String e) {
                    }

                    @Override
                    public void onEnd() {
                    }
                }, "POST", params_code.toString());
    }

    /**
     * Sends the new number, the old number and the entered code to the modifyPhone endpoint. What
     * follows depends on whether a clientId is present.
     */
    private void requestConfirm() {
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", etPhone.getText().toString().trim());
            // The old number is read from the login_telephone preference, not from any field on
            // this screen.
            params.put("oldMobile", SharedPreferencesUtil.getValue("login_telephone", ""));
            params.put("verificationCode", etCertifiCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.modifyPhone, false)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResponse(String response) {
                        //判断clientId是否存在
                        if (TextUtils.isEmpty(SellerApplication.clientId)){
                            // Closes the main and login screens through their static instance
                            // fields if they exist.
                            if (MainActivity.instance != null)
                                MainActivity.instance.finish();
                            if (LhhLoginActivity.instance != null)
                                LhhLoginActivity.instance.finish();
                            // Clears the stored session: the appKey collection, five preference
                            // keys and the isBind flag.
                            SellerApplication.appKey.clear();
                            SharedPreferencesUtil.remove("SHOPID");
                            SharedPreferencesUtil.remove("mobile");
                            SharedPreferencesUtil.remove("shopkeeperId");
                            SharedPreferencesUtil.remove("registered");
                            SharedPreferencesUtil.remove("name");
                            SellerApplication.isBind = false;
                            Toast.makeText(ChangePhoneActivity.this, "店铺手机号更换成功", Toast.LENGTH_SHORT).show();
                            // Opens a fresh login screen, then closes this one.
                            Intent intent = new Intent(context, LhhLoginActivity.class);
                            startActivity(intent);
                            setAnim();
                            finish();
                        }else {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("clientId", SellerApplication.clientId);
                                // shopkeeperId is read here, before the logout in the callback
                                // removes that key, so the unbind request still carries it.
                                params.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            new KHttpRequest(ChangePhoneActivity.this, LhhURLConstant.post_unbindRelatIdAndClientId, false)
                                    .execute(new ResultCallback() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            // Runs the same logout as the no-clientId branch. If
                                            // the unbind fails, onFailure does nothing and the
                                            // user stays on this screen.
                                            if (MainActivity.instance != null)
                                                MainActivity.instance.finish();
                                            if (LhhLoginActivity.instance != null)
                                                LhhLoginActivity.instance.finish();
                                            SellerApplication.appKey.clear();
                                            SharedPreferencesUtil.remove("SHOPID");
                                            SharedPreferencesUtil.remove("mobile");
                                            SharedPreferencesUtil.remove("shopkeeperId");
                                            SharedPreferencesUtil.remove("registered");
                                            SharedPreferencesUtil.remove("name");
                                            SellerApplication.isBind = false;
                                            Toast.makeText(ChangePhoneActivity.this, "店铺手机号更换成功", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(context, LhhLoginActivity.class);
                                            startActivity(intent);
                                            setAnim();
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(String e) {
                                        }

                                        @Override
                                        public void onEnd() {
                                        }
                                    }, "POST", params.toString());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                    }

                    @Override
                    public void onEnd() {
                    }
                }, "POST", params.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reset nulls every injected view, which the null checks in the callbacks and in MyCount
        // rely on. Cancelling stops any further ticks.
        ButterKnife.reset(this);
        if (mc != null) {
            mc.cancel();
        }
    }

    //定义一个倒计时的内部类
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // This check keeps a timer that outlives the injected views from touching them.
            if (btObtainCode != null) {
                btObtainCode.setText("重新发送");
                btObtainCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (btObtainCode != null) {
                // Integer division truncates, so 59400 ms left shows as 59秒.
                btObtainCode.setText(millisUntilFinished / 1000 + "秒");
            }

        }
    }
}
