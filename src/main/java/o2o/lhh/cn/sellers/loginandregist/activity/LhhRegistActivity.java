/*
 * Drives the seller sign-up screen. Text watchers on the input fields keep the phone, code and
 * password strings and three validity flags, and updateSignInButton combines those flags with the
 * agreement checkbox to enable or disable the submit button. Asking for an SMS code posts the
 * phone number and, when the reply status is OK, starts a one-second countdown that a Handler runs
 * through the shared totalTime counter. Submitting posts the values as JSON, and a parsed reply
 * stores the account and shows a dialog that leads to the login screen.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.sellers.ProtocalActivity;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.RegistBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.product.VideoPlayActivity;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class LhhRegistActivity extends BaseActivity {

    /**
     * Set in onCreate and used for the dp-to-pixel conversions when icons are sized.
     */
    private Context context;

    @InjectView(R.id.tv_user_name)
    AutoCompleteTextView tv_user_name;
    @InjectView(R.id.tv_recommended_person)
    AutoCompleteTextView tv_recommended_person;
    @InjectView(R.id.tv_check_code)
    AutoCompleteTextView tv_check_code;
    @InjectView(R.id.tv_user_pwd)
    EditText tv_user_pwd;
    @InjectView(R.id.sign_in_button)
    Button sign_in_button;//注册按钮
    @InjectView(R.id.sign_up_cb)
    CheckBox sign_up_cb;//同意协议的那个按钮
    @InjectView(R.id.btn_check_code)
    Button btn_check_code;//获取验证码
    @InjectView(R.id.show_hide_pwd)
    ImageView show_hide_pwd;//密码显示隐藏
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Static handle to the live screen, assigned in onCreate, so that other screens can reach it
     * the way this class reaches LhhLoginActivity.instance and MsgLoginActivity.instance.
     */
    public static LhhRegistActivity instance = null;
    /**
     * Supplies the base class with the IDs of the four input fields: phone, referrer, code and
     * password.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_user_name,R.id.tv_recommended_person,R.id.tv_check_code,R.id.tv_user_pwd};
    }
    /**
     * Each flag is set only by its field's watcher or by the matching clear action in click.
     * updateSignInButton and the submit case both require all three flags to be true, together
     * with the checked agreement box.
     */
    private Boolean phoneBoolean = false;//手机号是否可用
    private Boolean checkCodeBoolean = false;//验证码状态
    private Boolean pwdBoolean = false;//密码状态
    /**
     * Latest text of each field, copied in afterTextChanged. These strings, not the widgets, are
     * what getCode and the register request send.
     */
    private String phone,pwd,checkCode;

    /**
     * ButterKnife.inject must run after setContentView, so that the views exist, and before
     * initView, which dereferences every injected field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initView();
    }

    /**
     * Wires the title bar, the field icons, the focus and text listeners and the countdown
     * Handler. It is called once from onCreate.
     */
    private void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "注册",
                "密码登录", 0, new OnActionListener() {
                    // The right title action closes any login screens still referenced and opens a
                    // fresh LhhLoginActivity. It passes the phone typed so far under "phoneStr",
                    // so the number carries over.
                    @Override
                    public void onClickListener(View v) {
                        if (LhhLoginActivity.instance != null) {
                            LhhLoginActivity.instance.finish();
                        }
                        if (MsgLoginActivity.instance != null) {
                            MsgLoginActivity.instance.finish();
                        }
                        Intent mIntent = new Intent(LhhRegistActivity.this, LhhLoginActivity.class);
                        mIntent.putExtra("phoneStr", tv_user_name.getText().toString().trim());
                        startActivity(mIntent);
                        finish();
                        finishAnim();
                    }
                });
        // Bounds are set by hand because setCompoundDrawables draws a drawable at its own bounds,
        // and without them the icon would not show. The code icon is 20x20 dp; the other three are
        // 13 dp wide and 20 dp tall.
        Drawable checkCodeDrawable = getResources().getDrawable(R.mipmap.ic_check_code_normal);
        Drawable pwdDrawable = getResources().getDrawable(R.mipmap.ic_pwd_normal);
        Drawable userName = getResources().getDrawable(R.mipmap.ic_login_phone_selector);
        Drawable invitation = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
        checkCodeDrawable.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
        pwdDrawable.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
        userName.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
        invitation.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
        tv_check_code.setCompoundDrawables(checkCodeDrawable, null, null, null);
        tv_user_pwd.setCompoundDrawables(pwdDrawable, null, null, null);
        tv_user_name.setCompoundDrawables(userName, null, null, null);
        tv_recommended_person.setCompoundDrawables(invitation, null, null, null);
        btUploadVideo.setText("视频\n指导");
        // Builds three tutorial entries numbered "1" to "3", wraps them in a VideoShowBean and
        // hands it to VideoPlayActivity as the "bean" extra.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VideoPlayBean> datas = new ArrayList<>();
                VideoPlayBean videoPlayBean1 = new VideoPlayBean();
                videoPlayBean1.setVideoName("卖家APP下载");
                videoPlayBean1.setNum("1");
                videoPlayBean1.setVideoUrl("https://h5wap.shop.example/help/seller/MJAPPXZ");
                datas.add(videoPlayBean1);
                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("注册登录");
                videoPlayBean2.setNum("2");
                videoPlayBean2.setVideoUrl("https://h5wap.shop.example/help/seller/ZCDL");
                datas.add(videoPlayBean2);
                VideoPlayBean videoPlayBean3 = new VideoPlayBean();
                videoPlayBean3.setVideoName("卖家认证");
                videoPlayBean3.setNum("3");
                videoPlayBean3.setVideoUrl("https://h5wap.shop.example/help/seller/MJRZ");
                datas.add(videoPlayBean3);
                VideoShowBean bean = new VideoShowBean();
                bean.setVideoDatas(datas);
                //进入列表
                Intent mIntent = new Intent(LhhRegistActivity.this, VideoPlayActivity.class);
                mIntent.putExtra("bean", bean);
                startActivity(mIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The four focus listeners share one pattern. Gaining focus gives the focused field its
        // highlighted icon variant and puts the normal icon on the other three, so only one field
        // is highlighted at a time. Losing focus changes nothing; the next field to gain focus
        // repaints all four.
        tv_check_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable checkCode = getResources().getDrawable(R.mipmap.ic_check_code_selector);
                    Drawable pwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
                    Drawable userName = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    Drawable invitation = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    checkCode.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    userName.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    invitation.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(checkCode, null, null, null);
                    tv_user_pwd.setCompoundDrawables(pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(userName, null, null, null);
                    tv_recommended_person.setCompoundDrawables(invitation, null, null, null);
                }
            }
        });
        tv_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable checkCode = getResources().getDrawable(R.mipmap.ic_check_code_normal);
                    Drawable pwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
                    Drawable userName = getResources().getDrawable(R.mipmap.ic_login_phone_selector);
                    Drawable invitation = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    checkCode.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    userName.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    invitation.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(checkCode, null, null, null);
                    tv_user_pwd.setCompoundDrawables(pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(userName, null, null, null);
                    tv_recommended_person.setCompoundDrawables(invitation, null, null, null);
                }
            }
        });
        tv_user_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable checkCode = getResources().getDrawable(R.mipmap.ic_check_code_normal);
                    Drawable pwd = getResources().getDrawable(R.mipmap.ic_pwd_selector);
                    Drawable userName = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    Drawable invitation = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    checkCode.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    userName.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    invitation.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(checkCode, null, null, null);
                    tv_user_pwd.setCompoundDrawables(pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(userName, null, null, null);
                    tv_recommended_person.setCompoundDrawables(invitation, null, null, null);
                }
            }
        });
        tv_recommended_person.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Drawable checkCode = getResources().getDrawable(R.mipmap.ic_check_code_normal);
                    Drawable pwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
                    Drawable userName = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    Drawable invitation = getResources().getDrawable(R.mipmap.ic_login_phone_selector);
                    checkCode.setBounds(0, 0, YphUtil.dpToPx(context, 20), YphUtil.dpToPx(context, 20));
                    pwd.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    userName.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    invitation.setBounds(0, 0, YphUtil.dpToPx(context, 13), YphUtil.dpToPx(context, 20));
                    tv_check_code.setCompoundDrawables(checkCode, null, null, null);
                    tv_user_pwd.setCompoundDrawables(pwd, null, null, null);
                    tv_user_name.setCompoundDrawables(userName, null, null, null);
                    tv_recommended_person.setCompoundDrawables(invitation, null, null, null);
                }
            }
        });
        // Phone watcher. It shows the clear icon for non-empty text and sets phoneBoolean from an
        // 11-character check plus ValidatorUtils.isMobile. Emptying the field by typing only hides
        // the icon and leaves phoneBoolean as it was.
        tv_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                if (!TextUtils.isEmpty(phone)) {
                    findViewById(R.id.img_clear_phone).setVisibility(View.VISIBLE);
                    // Any non-empty edit puts the countdown back to 60, the only range in which
                    // the Handler ticks. This is also what moves totalTime off its initial 90.
                    totalTime = 60;
                    if (phone.length() == 11 && ValidatorUtils.isMobile(phone)) {
                        phoneBoolean = true;
                        // A valid number cancels any pending countdown tick and restores the code
                        // button to its enabled look and initial label. For example, entering an
                        // 11-digit number that isMobile accepts re-enables the button even in the
                        // middle of a countdown.
                        handler.removeCallbacksAndMessages(null);
                        btn_check_code.setEnabled(true);
                        btn_check_code.setBackgroundColor(Color.parseColor("#1b82d2"));
                        btn_check_code.setTextColor(Color.parseColor("#FFFFFF"));
                        btn_check_code.setText("获取验证码");
                    } else {
                        phoneBoolean = false;
                        sign_in_button.setEnabled(false);
                        sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
                        sign_in_button.setTextColor(Color.parseColor("#999999"));
                    }
                    updateSignInButton();
                } else {
                    findViewById(R.id.img_clear_phone).setVisibility(View.GONE);
                }
            }
        });
        // Code watcher. Any code of 4 or more characters counts as valid; for example "123" is
        // rejected and "1234" is accepted. The server result is not checked here.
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
                    if (checkCode.length()>=4) {
                        checkCodeBoolean = true;
                    } else {
                        checkCodeBoolean = false;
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
                // 该字段不为空且密码符合请求那就可以执行下一步了。
                if (!TextUtils.isEmpty(pwd)) {
                    findViewById(R.id.img_clear_pwd).setVisibility(View.VISIBLE);
                    // Password length must be between 6 and 16 inclusive: 5 characters fails, 6
                    // and 16 pass, 17 fails.
                    if (pwd.length() >= 6 && pwd.length() <= 16) {
                        pwdBoolean = true;
                    } else {
                        pwdBoolean = false;
                    }
                    updateSignInButton();
                } else {
                    findViewById(R.id.img_clear_pwd).setVisibility(View.GONE);
                }
            }
        });
        // Toggling the agreement box only re-evaluates the submit button, because the box is one
        // of the four enabling conditions.
        sign_up_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSignInButton();
            }
        });
        // Countdown driver. Each message 100 lowers totalTime by one and shows the remaining
        // seconds, then schedules the next tick through handlerTime.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Ticks are ignored unless 0 < totalTime <= 60, so a stray message after the
                // reset, or while the counter still holds its initial 90, does nothing.
                if (msg.what == 100 && totalTime > 0 && totalTime <= 60) {
                    //每隔一秒减一
                    totalTime = totalTime - 1;
                    btn_check_code.setEnabled(false);
                    btn_check_code.setBackgroundColor(Color.parseColor("#F7F7F7"));
                    btn_check_code.setTextColor(Color.parseColor("#999999"));
                    // 设置按钮文本为倒计时
                    btn_check_code.setText(totalTime + "秒");
                    //发送倒计时命令
                    handlerTime();
                    // The next tick was already posted above, so reaching zero must remove all
                    // callbacks to stop it. Trace: at 1, the tick shows 0 seconds, posts a tick,
                    // sees 0, cancels it, resets the counter to 60 and re-enables the button with
                    // the resend label.
                    if (totalTime == 0) {
                        handler.removeCallbacksAndMessages(null);
                        totalTime = 60;
                        //可以再次发送
                        btn_check_code.setEnabled(true);
                        btn_check_code.setBackgroundColor(Color.parseColor("#1b82d2"));
                        btn_check_code.setTextColor(Color.parseColor("#FFFFFF"));
                        btn_check_code.setText("重新获取");
                    }
                }
            }
        };
    }
    /**
     * Handles taps on the views routed here, dispatching on the view ID.
     */
    public void click(View v){
        switch(v.getId()){
            case R.id.img_clear_phone:
                tv_user_name.setText("");
                // setText("") reaches the watcher's empty branch, which only hides the clear icon,
                // so the string and its flag are reset here explicitly before the button state is
                // recomputed.
                phone = "";
                phoneBoolean = false;
                updateSignInButton();
                break;
            case R.id.img_clear_check_code:
                tv_check_code.setText("");
                checkCode = "";
                checkCodeBoolean = false;
                updateSignInButton();
                break;
            case R.id.img_clear_pwd:
                tv_user_pwd.setText("");
                pwd = "";
                pwdBoolean = false;
                updateSignInButton();
                break;
            // The referrer is optional and has no flag, so clearing it does not affect the submit
            // button.
            case R.id.img_recommended_person:
                tv_recommended_person.setText("");
                break;
            case R.id.sign_in_button:
                // Checks the same four conditions as updateSignInButton, so a tap on a button that
                // looks disabled still sends nothing.
                if (phoneBoolean && pwdBoolean && checkCodeBoolean && sign_up_cb.isChecked()) {
                    JSONObject mJsonObject = new JSONObject();
                    try {
                        mJsonObject.put("mobile",phone);
                        mJsonObject.put("plainPassword",pwd);
                        mJsonObject.put("verificationCode",checkCode);
                        // The referrer is sent trimmed and may be an empty string. A JSONException
                        // during building is only printed, and the request goes ahead with
                        // whatever was put.
                        mJsonObject.put("recommendMobile",tv_recommended_person.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The register request is a POST of the JSON body, and the result reaches the
                    // callback below. onStart, onEnd and onFailure are left empty, so a failed
                    // request shows no message from this screen.
                    KHttpRequest kHttpRequest = new KHttpRequest(LhhRegistActivity.this, LhhURLConstant.post_register, true);
                    kHttpRequest.execute(new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {

                        }

                        @Override
                        public void onFailure(String result) {

                        }

                        @Override
                        public void onResponse(String result) {
                            // A reply that cannot be parsed into RegistBean, or one without a
                            // message object, is treated as a failed registration and only shows a
                            // toast.
                            RegistBean bean = GsonUtil.GsonToBean(result, RegistBean.class);
                            if (bean == null || bean.getMessage() == null) {
                                Toast.makeText(LhhRegistActivity.this, "注册失败,请重试", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // On success the phone and the plain password are saved under
                            // "myaccount" and "mypassword". The shopkeeper ID goes into
                            // SellerApplication.appKey before the dialog appears.
                            SharedPreferencesUtil.putValue("myaccount", phone);
                            SharedPreferencesUtil.putValue("mypassword", pwd);
                            SellerApplication.appKey.put("shopkeeperId", bean.getMessage().getShopkeeperId());
                            showLoginDialog();
                        }
                    },"POST", mJsonObject.toString());

                }
                break;
            // Switching visibility works only when the password field has text; with an empty
            // field the tap does nothing and isShow keeps its value.
            case R.id.show_hide_pwd:
                if (!TextUtils.isEmpty(tv_user_pwd.getText().toString().trim())) {
                    // isShow records the current mode. False means masked, so the first tap shows
                    // plain text and the show icon, and the next tap masks the text again with the
                    // hide icon.
                    if (!isShow) {
                        tv_user_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Drawable drawable = getResources().getDrawable(R.mipmap.show_password);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        show_hide_pwd.setImageDrawable(drawable);
                        isShow = true;
                    } else {
                        tv_user_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Drawable drawable = getResources().getDrawable(R.mipmap.hide_password);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        show_hide_pwd.setImageDrawable(drawable);
                        isShow = false;
                    }
                }
                break;
            case R.id.btn_check_code:
                // The phone string is checked again before the SMS request, because the code
                // button can be tapped while the stored phone no longer validates.
                Boolean b = ValidatorUtils.isMobile(phone);
                if (b) {
                    getCode();
                }
                break;
            // The two agreement links open ProtocalActivity with a title and a page address as
            // extras, then run the base class transition.
            case R.id.tv_protocol: {//隐私协议
                Intent intent = new Intent(LhhRegistActivity.this,ProtocalActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","https://h5wap.shop.example/shopprivacy");
                startActivity(intent);
                setAnim();
                break;
            }
            case R.id.tvUser: {//用户协议
                Intent intent = new Intent(LhhRegistActivity.this,ProtocalActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url","http://h5wap.shop.example/protocol");
                startActivity(intent);
                setAnim();
                break;
            }
        }
    }
    /**
     * Password visibility state read and flipped by the show_hide_pwd case. It starts false, which
     * means masked.
     */
    private boolean isShow;
    /**
     * Success dialog after registration. Because it cannot be cancelled by back or by an outside
     * touch, the confirm button is its only exit.
     */
    private void showLoginDialog(){
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_show_login, null);
        mAlertDialog.setView(v);
        v.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                Intent mIntent = new Intent(LhhRegistActivity.this, LhhLoginActivity.class);
                // Opens the login screen with tag "regist", closes any login screens still
                // referenced, and finishes this screen, so that after registration the back stack
                // leads to one login screen.
                mIntent.putExtra("tag", "regist");
                startActivity(mIntent);
                GroupByutil.anim(LhhRegistActivity.this);
                if (LhhLoginActivity.instance != null) {
                    LhhLoginActivity.instance.finish();
                }
                if (MsgLoginActivity.instance != null) {
                    MsgLoginActivity.instance.finish();
                }
                finish();
            }
        });
        mAlertDialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Seconds left in the SMS countdown, shared by the phone watcher, the Handler and getCode's
     * success path. The starting value of 90 lies outside the ticking range until the phone
     * watcher sets it to 60.
     */
    private int totalTime = 90;
    private Handler handler;
    /**
     * Schedules one message 100 one second from now. The Handler reschedules itself on each tick,
     * so one call starts the whole countdown.
     */
    private void handlerTime() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        }, 1000);
    }
    /*
      判断按钮是否可点击
     */
    private void updateSignInButton() {
        // Single place that maps the three flags and the checkbox to the submit button's enabled
        // state and colours; every watcher and clear action goes through it.
        if (phoneBoolean && pwdBoolean && checkCodeBoolean && sign_up_cb.isChecked()) {
            sign_in_button.setEnabled(true);
            sign_in_button.setBackgroundColor(Color.parseColor("#1b82d2"));
            sign_in_button.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            sign_in_button.setEnabled(false);
            sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
            sign_in_button.setTextColor(Color.parseColor("#999999"));
        }
    }

    /*
     发送验证码
     */
    private void getCode() {
        // Sends only the phone number to the SMS endpoint. A JSONException here is printed and the
        // request is still sent.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.get_sms, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    String status = mJsonObject.optString("status");
                    // Only an exact "OK" status starts the countdown; any other status, including
                    // a missing one, which optString returns as an empty string, shows the retry
                    // toast.
                    if (status.equals("OK")) {
                        btn_check_code.setEnabled(false);
                        // Earlier ticks are removed before the new countdown starts, so repeated
                        // successful requests never run two countdowns at once.
                        handler.removeCallbacksAndMessages(null);
                        handlerTime();
                        Toast.makeText(LhhRegistActivity.this, "短信验证码已下发，请注意查收", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LhhRegistActivity.this, "发送失败,请重新发送", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", mJsonObject.toString());

    }

}
