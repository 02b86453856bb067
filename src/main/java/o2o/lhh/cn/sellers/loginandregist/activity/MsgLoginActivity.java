/*
 * Runs a login screen where the user types a phone number, asks the server to text a code, types
 * that code and submits both. Two text watchers keep the login button grey and disabled until the
 * phone has exactly 11 characters and the code at least 4. While a field has text, its underline
 * and icon are tinted. A successful code request starts a 60-second MyCount countdown on the
 * request button. A successful login stores the returned relateId and the phone in shared
 * preferences and opens ShopListActivity. Views must be injected in onCreate before any listener
 * touches them, and onDestroy releases them and stops the countdown.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.LoginBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.product.ShopListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证登录
 */

public class MsgLoginActivity extends BaseActivity {

    /**
     * ButterKnife.inject fills this field and the ten below it in onCreate, using the ids in the
     * annotations, and ButterKnife.reset nulls them in onDestroy.
     */
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.tvPswLogin)
    TextView tvPswLogin;
    @InjectView(R.id.imgPhone)
    ImageView imgPhone;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.imgDeletePhone)
    ImageView imgDeletePhone;
    @InjectView(R.id.viewPhone)
    View viewPhone;
    @InjectView(R.id.imgCertify)
    ImageView imgCertify;
    @InjectView(R.id.etCertifiCode)
    EditText etCertifiCode;
    @InjectView(R.id.btObtainCode)
    Button btObtainCode;
    @InjectView(R.id.viewCertify)
    View viewCertify;
    @InjectView(R.id.btLogin)
    Button btLogin;
    /**
     * The countdown on the code button. It stays null until the first code request succeeds, and
     * each later success replaces it with a new timer.
     */
    private MyCount mc;
    /**
     * Static reference to the most recently created screen, set in onCreate. LhhLoginActivity
     * exposes a field of the same kind, which this class uses to finish that screen.
     */
    public static MsgLoginActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglogin);
        // Injection has to come before initView and setListener, because both dereference the
        // injected fields straight away.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initView();
        setListener();
    }

    private void initView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //手机号输入发生改变
                if (TextUtils.isEmpty(s.toString())) {
                    viewPhone.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                    imgPhone.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_phone_normal));
                    btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                    btLogin.setEnabled(false);
                } else {
                    viewPhone.setBackgroundColor(getResources().getColor(R.color.actionbar_background));
                    imgPhone.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_phone_selector));
                    // The button is enabled only when the trimmed code is non-empty, the phone
                    // text is exactly 11 characters untrimmed and the trimmed code is at least 4.
                    // For example, 11 digits with code "123" stay disabled, while 11 digits with
                    // "1234" enable it.
                    if (!TextUtils.isEmpty(etCertifiCode.getText().toString().trim())) {
                        if (s.toString().length() == 11 && etCertifiCode.getText().toString().trim().length() >= 4) {
                            btLogin.setBackgroundColor(getResources().getColor(R.color.actionbar_background));
                            btLogin.setTextColor(getResources().getColor(R.color.background_white));
                            btLogin.setEnabled(true);
                        } else {
                            btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                            btLogin.setEnabled(false);
                        }
                    } else {
                        btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                        btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                        btLogin.setEnabled(false);
                    }
                }
            }
        });
        etCertifiCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher applies the same rule from the code field's side, so whichever
                // field was edited last decides the button state.
                if (TextUtils.isEmpty(s.toString())) {
                    viewCertify.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                    imgCertify.setImageDrawable(getResources().getDrawable(R.mipmap.ic_check_code_normal));
                    btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                    btLogin.setEnabled(false);
                } else {
                    viewCertify.setBackgroundColor(getResources().getColor(R.color.actionbar_background));
                    imgCertify.setImageDrawable(getResources().getDrawable(R.mipmap.ic_check_code_selector));
                    if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        // Here the phone is trimmed before its length check, while the code length
                        // is taken untrimmed, the reverse of the phone watcher.
                        if (etPhone.getText().toString().trim().length() == 11 && (s.toString().length() >= 4)) {
                            btLogin.setBackgroundColor(getResources().getColor(R.color.actionbar_background));
                            btLogin.setTextColor(getResources().getColor(R.color.background_white));
                            btLogin.setEnabled(true);
                        } else {
                            btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                            btLogin.setEnabled(false);
                        }
                    } else {
                        btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                        btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                        btLogin.setEnabled(false);
                    }

                }
            }
        });
    }

    private void setListener() {
        //切换到账号登录
        tvPswLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any existing LhhLoginActivity is finished before a new one starts, so only the
                // one launched here remains.
                if (LhhLoginActivity.instance != null) {
                    LhhLoginActivity.instance.finish();
                }
                Intent intent = new Intent(MsgLoginActivity.this, LhhLoginActivity.class);
                startActivity(intent);
                finish();
                finishAnim();
            }
        });

        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        imgDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the phone watcher's empty branch, so the styling
                // below repeats what that branch sets.
                etPhone.setText("");
                viewPhone.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                imgPhone.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_phone_normal));
                btLogin.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                btLogin.setTextColor(getResources().getColor(R.color.color_999999));
                btLogin.setEnabled(false);
            }
        });

        //获取验证码
        btObtainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only when the trimmed phone is exactly 11 characters.
                // Otherwise a toast asks for a valid number and nothing is sent.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().toString().trim().length() == 11) {
                    requestCertifyCode();
                } else {
                    Toast.makeText(MsgLoginActivity.this, "请填写有效手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //验证码登录
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked again even though the watchers already gate the button. At
                // this point the code only has to be non-empty, not 4 characters long.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().toString().trim().length() == 11)  {
                    if (!TextUtils.isEmpty(etCertifiCode.getText().toString().trim())) {
                        requestLogin();
                    } else {
                        Toast.makeText(MsgLoginActivity.this, "请填写验证码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MsgLoginActivity.this, "请填写有效手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestLogin() {
        // mobile and verificationCode are taken trimmed from the two inputs, and phoneModel is a
        // fixed string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", etPhone.getText().toString().trim());
            jsonObject.put("verificationCode", etCertifiCode.getText().toString().trim());
            jsonObject.put("phoneModel", "Android:");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = LhhURLConstant.duanxinLogin;
        KHttpRequest httpRequest = new KHttpRequest(this, url, true);
        // The JSON body is posted to the SMS login URL. Of the four callbacks, only onResponse has
        // any effect.
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                //登录成功后
                LoginBean loginBean = GsonUtil.GsonToBean(response, LoginBean.class);
                // A still-open LhhLoginActivity is closed so it does not remain underneath the
                // shop list.
                if (LhhLoginActivity.instance != null) {
                    LhhLoginActivity.instance.finish();
                }
                Intent intent = new Intent(MsgLoginActivity.this, ShopListActivity.class);
                intent.putExtra("relateId", loginBean.getMessage().getRelateId());
                intent.putExtra("phone", etPhone.getText().toString().trim());
                // relateId and the phone are saved under the keys RELATEID and Dianhua, in
                // addition to being passed as extras.
                SharedPreferencesUtil.putValue("RELATEID", loginBean.getMessage().getRelateId());
                SharedPreferencesUtil.putValue("Dianhua", etPhone.getText().toString().trim());
                startActivity(intent);
                finish();
                // A slide-left transition replaces the default animation for this finish.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorContent) {
            }
        }, "POST", jsonObject.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are nulled here, and MyCount's callbacks check btObtainCode for null so they
        // tolerate running after this point.
        ButterKnife.reset(this);
        // mc is non-null only after a successful code request. Cancelling it stops any further
        // ticks and the final onFinish.
        if (null != mc) {
            mc.cancel();
        }
    }

    /**
     * 点击发送短信验证码
     */
    private void requestCertifyCode() {
        // The request body carries only the trimmed phone number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", etPhone.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = LhhURLConstant.smsLogin;
        KHttpRequest httpRequest = new KHttpRequest(this, url, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                Toast.makeText(MsgLoginActivity.this, "短信验证码已下发，请注意查收", Toast.LENGTH_SHORT).show();
                //判断button状态（60秒）
                btObtainCode.setClickable(false);
                // The timer runs 60 000 ms in total and ticks every 1000 ms.
                mc = new MyCount(1000 * 60, 1000);
                mc.start();
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorContent) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Counts down on the code button, showing the seconds left, and makes the button clickable
     * again when time runs out.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check covers a timer callback that arrives after ButterKnife.reset has
            // cleared the views.
            if (btObtainCode != null) {
                // When the countdown ends, the button shows a resend label and accepts taps again.
                btObtainCode.setText("重新发送");
                btObtainCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btObtainCode != null) {
                // Integer division drops the fraction, so 59 400 ms left shows as 59 followed by
                // the seconds sign.
                btObtainCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
