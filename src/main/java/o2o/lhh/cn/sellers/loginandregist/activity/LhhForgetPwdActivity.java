/*
 * Runs a password screen in two modes, chosen by the intent extra "name": "modify" fills and locks
 * the phone field with the stored login number, and any other value lets the user type one. Three
 * text watchers copy the phone, code and password into fields and set one validity flag each, and
 * updateSignInButton enables submit only when all three hold. Tapping the code button posts the
 * phone to one endpoint and, on response, starts a 60-second countdown driven by the Handler,
 * handlerTime and message 100. Submit posts phone, code and new password to another endpoint and
 * closes the screen once the success dialog is confirmed.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LhhForgetPwdActivity extends BaseActivity {

    @InjectView(R.id.tv_user_name)
    EditText tv_user_name;
    @InjectView(R.id.tv_check_code)
    EditText tv_check_code;
    @InjectView(R.id.tv_user_pwd)
    EditText tv_user_pwd;
    @InjectView(R.id.sign_in_button)
    Button sign_in_button;
    @InjectView(R.id.btn_check_code)
    Button btn_check_code;
    @InjectView(R.id.show_hide_pwd)
    ImageView show_hide_pwd;

    /**
     * Latest text of each field, copied in by the watchers. In modify mode phone is also filled
     * from preferences, and it is what getCode and submit send.
     */
    private String phone,checkCode,pwd;//手机号、验证码、密码

    /**
     * Validity flags. Phone is true for an 11-character number that ValidatorUtils accepts, code
     * is true at 4 or more characters, and password is true at 6 to 16 characters. Submit requires
     * all three.
     */
    private Boolean phoneBoolean=false,checkCodeBoolean=false,pwdBoolean=false;
    private boolean isShow;//是否显示密码

    /**
     * Seconds left before the code can be requested again. A tick only runs while this is in
     * 1..60, and it is reset to 60 at zero and on any non-empty phone edit.
     */
    private int totalTime=60;//设置发验证码后计时
    private Handler handler;//设置定时器
    private Context context;//上下文
    /**
     * Read from the intent in onCreate; only the exact value "modify" selects modify mode in
     * initView.
     */
    private String name="";//判断是修改密码还是忘记密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Views must be injected before initView, which uses them at once.
        ButterKnife.inject(this);
        context=this;
        // Must be read before initView, which branches on it.
        name=getIntent().getStringExtra("name");
        initView();
    }

    /**
     * Hands the ids of the three input fields to the hook declared by BaseActivity.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_user_name,R.id.tv_check_code,R.id.tv_user_pwd};
        return ids;
    }

    private void initView(){
        // Each message 100 is one countdown tick: decrement, show the remaining seconds on the
        // greyed, disabled code button, and schedule the next tick. When the count hits 0, the
        // tick just scheduled is cancelled and the button is restored with the re-fetch label.
        // Example: after getCode succeeds, the first tick a second later shows 59秒, and the
        // sixtieth shows 0秒 and then switches straight to 重新获取.
        handler=new Handler(){
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 100: 倒计时每秒一次
                if (msg.what==100){
                    // Keeps the count within 1..60 before decrementing, so it never goes below 0.
                    if (totalTime<=0||totalTime>60){
                        return;
                    }
                    totalTime=totalTime-1;
                    btn_check_code.setEnabled(false);
                    btn_check_code.setBackgroundColor(Color.parseColor("#F7F7F7"));
                    btn_check_code.setTextColor(Color.parseColor("#999999"));
                    btn_check_code.setText(totalTime+"秒");
                    // Scheduled before the zero check so the chain continues; at zero,
                    // removeCallbacksAndMessages below drops this pending tick.
                    handlerTime();
                    if (totalTime==0){
                        handler.removeCallbacksAndMessages(null);
                        totalTime=60;
                        btn_check_code.setEnabled(true);
                        btn_check_code.setBackgroundColor(Color.parseColor("#1b82d2"));
                        btn_check_code.setTextColor(Color.parseColor("#FFFFFF"));
                        btn_check_code.setText("重新获取");
                    }
                }
            };
        };
        // Acts only when the password field has non-blank text. isShow records the current state,
        // and each tap switches between plain text and masked dots, with the matching eye icon.
        show_hide_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(tv_user_pwd.getText().toString().trim())){
                    if(!isShow) {
                        tv_user_pwd.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        Drawable drawable=getResources().getDrawable(R.mipmap.show_password);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        show_hide_pwd.setImageDrawable(drawable);
                        isShow = true;
                    }else{
                        tv_user_pwd.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                        Drawable drawable=getResources().getDrawable(R.mipmap.hide_password);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        show_hide_pwd.setImageDrawable(drawable);
                        isShow = false;
                    }
                }

            }
        });
        // Modify mode takes the phone from the stored login_telephone preference and locks the
        // field against editing.
        if (name.equals("modify")) {
            setTitle(defultLeftIcon, new OnActionListener() {

                @Override
                public void onClickListener(View v) {
                    finish();
                    finishAnim();
                }
            }, "修改密码", null, -1, null);
            // The text watchers are attached further down in initView, so this setText does not
            // run them; phone, phoneBoolean and the code button state are therefore set by hand
            // below.
            tv_user_name.setText((String) SharedPreferencesUtil.getValue("login_telephone", ""));
            phone=(String) SharedPreferencesUtil.getValue("login_telephone", "");
            tv_user_name.setEnabled(false);
            tv_user_name.setFocusable(false);

            totalTime=60;
            phoneBoolean=true;
            // Cancels any pending tick and puts the code button in its ready state, with the fetch
            // label.
            handler.removeCallbacksAndMessages(null);
            btn_check_code.setEnabled(true);
            btn_check_code.setBackgroundColor(Color.parseColor("#1b82d2"));
            btn_check_code.setTextColor(Color.parseColor("#FFFFFF"));
            btn_check_code.setText("获取验证码");
        }else {
            setTitle(defultLeftIcon, new OnActionListener() {

                @Override
                public void onClickListener(View v) {
                    finish();
                    finishAnim();
                }
            }, "忘记密码", null, -1, null);
            // Forget mode leaves the phone field editable, so the phone watcher sets phone and
            // phoneBoolean.
            tv_user_name.setEnabled(true);
            tv_user_name.setFocusable(true);
        }

        // Initial icons highlight the phone field. setCompoundDrawables draws with each drawable's
        // own bounds, so bounds are set first: 20x20 dp for the code icon and 13x20 dp for the
        // other two.
        Drawable ic_check_code = getResources().getDrawable(R.mipmap.ic_check_code_normal);
        Drawable ic_pwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
        Drawable ic_phone = getResources().getDrawable(R.mipmap.ic_login_phone_selector);
        ic_check_code.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
        ic_pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
        ic_phone.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
        tv_check_code.setCompoundDrawables(ic_check_code, null, null, null);
        tv_user_pwd.setCompoundDrawables(ic_pwd, null, null, null);
        tv_user_name.setCompoundDrawables(ic_phone, null, null, null);
        // Each focus listener puts the selector icon on the focused field and the normal icon on
        // the other two. Losing focus changes nothing, because the listener of the newly focused
        // field redraws all three.
        tv_check_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable ic_check_code = getResources().getDrawable(R.mipmap.ic_check_code_selector);
                    Drawable ic_pwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
                    Drawable ic_phone = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    ic_check_code.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    ic_pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    ic_phone.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(ic_check_code, null, null, null);
                    tv_user_pwd.setCompoundDrawables(ic_pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(ic_phone, null, null, null);
                }
            }
        });
        tv_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable ic_check_code = getResources().getDrawable(R.mipmap.ic_check_code_normal);
                    Drawable ic_pwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
                    Drawable ic_phone = getResources().getDrawable(R.mipmap.ic_login_phone_selector);
                    ic_check_code.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    ic_pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    ic_phone.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(ic_check_code, null, null, null);
                    tv_user_pwd.setCompoundDrawables(ic_pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(ic_phone, null, null, null);
                }
            }
        });
        tv_user_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable ic_check_code = getResources().getDrawable(R.mipmap.ic_check_code_normal);
                    Drawable ic_pwd = getResources().getDrawable(R.mipmap.ic_pwd_selector);
                    Drawable ic_phone = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    ic_check_code.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    ic_pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    ic_phone.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(ic_check_code, null, null, null);
                    tv_user_pwd.setCompoundDrawables(ic_pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(ic_phone, null, null, null);
                }
            }
        });
        //监听输入内容
        tv_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty edit resets totalTime to 60. A valid number also cancels a running
                // countdown and re-enables the code button; an invalid one clears phoneBoolean and
                // greys out submit before updateSignInButton runs.
                phone = s.toString();

                if (!TextUtils.isEmpty(phone)) {
                    findViewById(R.id.img_clear_phone).setVisibility(View.VISIBLE);
                    totalTime=60;
                    if (phone.length() == 11&& ValidatorUtils.isMobile(phone)) {
                        phoneBoolean=true;
                        handler.removeCallbacksAndMessages(null);
                        btn_check_code.setEnabled(true);
                        btn_check_code.setBackgroundColor(Color.parseColor("#1b82d2"));
                        btn_check_code.setTextColor(Color.parseColor("#FFFFFF"));
                        btn_check_code.setText("获取验证码");
                    } else {
                        phoneBoolean=false;
                        sign_in_button.setEnabled(false);
                        sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
                        sign_in_button.setTextColor(Color.parseColor("#999999"));
                    }
                    updateSignInButton();
                } else {
                    if (phone.length() == 11) Toast.makeText(context, "手机号不正确!", Toast.LENGTH_SHORT).show();
                    // An empty field only hides the clear icon; phoneBoolean keeps the value the
                    // last non-empty edit gave it.
                    findViewById(R.id.img_clear_phone).setVisibility(View.GONE);
                }
            }
        });
        tv_check_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCode = s.toString();

                if (!TextUtils.isEmpty(checkCode)) {
                    findViewById(R.id.img_clear_check_code).setVisibility(View.VISIBLE);
                    // Example: "123" gives false and "1234" gives true; no upper length is
                    // checked.
                    if (checkCode.length() >= 4) {
                        checkCodeBoolean=true;
                    } else {
                        checkCodeBoolean=false;
                    }
                    updateSignInButton();

                } else {
                    findViewById(R.id.img_clear_check_code).setVisibility(View.GONE);
                }
            }
        });
        tv_user_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd = s.toString();

                if (!TextUtils.isEmpty(pwd)) {
                    findViewById(R.id.img_clear_pwd).setVisibility(View.VISIBLE);
                    // Example: "abc12" (5 characters) is false, "abc123" (6) is true, and 17
                    // characters is false again.
                    if (pwd.length() >= 6&&pwd.length() <= 16) {
                        pwdBoolean=true;
                    } else {
                        pwdBoolean=false;
                    }
                    updateSignInButton();

                } else {
                    findViewById(R.id.img_clear_pwd).setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 点击事件
     */
    public void click(View v) {
        // Dispatches taps by view id.
        switch (v.getId()) {
            // setText("") runs the watcher, whose empty branch only hides the clear icon, so the
            // flag is reset and the button refreshed here. The two cases below work the same way.
            case R.id.img_clear_phone://清空
                phone = "";
                tv_user_name.setText(phone);
                phoneBoolean=false;
                updateSignInButton();
                break;
            case R.id.img_clear_pwd://清空
                pwd = "";
                tv_user_pwd.setText(pwd);
                pwdBoolean=false;
                updateSignInButton();
                break;
            case R.id.img_clear_check_code://清空
                checkCode = "";
                tv_check_code.setText(checkCode);
                checkCodeBoolean=false;
                updateSignInButton();
                break;
            case R.id.btn_check_code://获取验证码
                // In modify mode phone holds the stored number, so isMobile checks that value.
                if (ValidatorUtils.isMobile(phone)) {
                    getCode();
                }
                break;
            case R.id.sign_in_button://提交新密码
                // The three flags are checked again at tap time before the request is built.
                if (phoneBoolean&&pwdBoolean&&checkCodeBoolean) {
                    // Body keys are mobile, verificationCode and plainPassword; the catch only
                    // prints the stack trace.
                    JSONObject object=new JSONObject();
                    try {
                        object.put("mobile",phone);
                        object.put("verificationCode",checkCode);
                        object.put("plainPassword",pwd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url= LhhURLConstant.post_passwordRetrieve;
                    // Only onResponse acts: it shows a confirm dialog whose confirm action closes
                    // the screen with finishAnim. The start, end and failure callbacks do nothing
                    // here.
                    new KHttpRequest(this, url,true).execute(new ResultCallback() {
                        @Override
                        public void onStart() {}
                        @Override
                        public void onFailure(String error) {}
                        @Override
                        public void onEnd() {}
                        @Override
                        public void onResponse(String response) {
                            ShowAffirmDiolag.showComfirm(context, "密码设置成功!", new ShowAffirmDiolag.OnAffirmSureListener() {
                                @Override
                                public void AffirmSure(View currentView,
                                                       Object obj) {
                                    finish();
                                    finishAnim();
                                }
                            });
                        }
                    },"POST",object.toString());

                }
                break;
            // Opens LhhRegistProtocalActivity and plays the transition from setAnim.
            case R.id.tv_protocol:
                startActivity(new Intent(LhhForgetPwdActivity.this, LhhRegistProtocalActivity.class));
                setAnim();
                break;
            default:
                break;
        }
    }
    /**
     * 定时器
     */
    private void  handlerTime(){
        // Schedules a single tick: after 1000 ms the runnable sends message 100 to the same
        // handler. That tick schedules the next one, giving one tick per second until
        // removeCallbacksAndMessages stops the chain.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        }, 1000);
    }
    /**
     * 改变状态
     */
    private void updateSignInButton(){
        // This only switches the submit button between enabled blue and disabled grey, depending
        // on all three input flags.
        if (phoneBoolean&&pwdBoolean&&checkCodeBoolean) {
            sign_in_button.setEnabled(true);
            sign_in_button.setBackgroundColor(Color.parseColor("#1b82d2"));
            sign_in_button.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            sign_in_button.setEnabled(false);
            sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
            sign_in_button.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onBackPressed() {
        // System back closes through responseActivity with the bottom-out exit animation, while
        // the title back icon uses finishAnim instead.
        responseActivity();
    }

    protected void responseActivity(){
        finish();
        // An enter animation of 0 means none for the screen underneath; this screen leaves with
        // R.anim.login_bottom_out.
        overridePendingTransition(0, R.anim.login_bottom_out);
    }
    /**
     * 获取验证码
     */
    private void  getCode(){
        // The request body holds only the phone, under the key mobile.
        JSONObject object=new JSONObject();
        try {
            object.put("mobile",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url= LhhURLConstant.get_passwordRev;
        new KHttpRequest(this, url,true).execute(new ResultCallback() {
            @Override
            public void onStart() {}
            @Override
            public void onFailure(String error) {}
            @Override
            public void onEnd() {}
            @Override
            public void onResponse(String response) {
                // Any response delivered here starts the countdown. The button is disabled, and
                // pending ticks are cleared first so only one chain runs. The first tick comes a
                // second later. totalTime is not reset here; the phone watcher and the zero tick
                // set it to 60.
                Toast.makeText(LhhForgetPwdActivity.this, "短信验证码已下发，请注意查收", Toast.LENGTH_SHORT).show();
                btn_check_code.setEnabled(false);
                handler.removeCallbacksAndMessages(null);
                handlerTime();
            }
        },"POST",object.toString());
    }

}
