/*
 * Drives the password login screen. Two text watchers validate the phone number and the password
 * into the phoneBoolean and pwdBoolean flags, updateSignInButton recolours the button from those
 * flags, and click dispatches taps by view id. A sign-in tap with both flags set and the agreement
 * box ticked posts the credentials as JSON. The response goes to loginAction, which stores the
 * relate id and phone and moves on to the shop list. Static instance fields let the sibling login
 * and register screens finish each other, and the back key needs two presses within two seconds
 * before the app exits.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.sellers.ProtocalActivity;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.customdialog.PuzzleUnlockView;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.LoginBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.product.ShopListActivity;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import org.json.JSONObject;

public class LhhLoginActivity extends BaseActivity{
    /**
     * Number passed in by the caller under the extra "phoneStr", used only to prefill the phone
     * field.
     */
    private String phoneStr;

    @InjectView(R.id.tv_user_name)
    EditText tv_user_name;
    @InjectView(R.id.tv_user_pwd)
    EditText tv_user_pwd;
    @InjectView(R.id.sign_in_button)
    Button sign_in_button;
    //忘记密码
    @InjectView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @InjectView(R.id.show_hide_pwd)
    ImageView show_hide_pwd;


    @InjectView(R.id.tvPromit)
    TextView tvPromit;

    private Context context;
    /**
     * Latest text of the phone field, kept in step by its watcher and sent as mobile in the login
     * request.
     */
    private String phone;


    //是否显示明文密码
    private boolean isShow;
    /**
     * Latest password text, mirrored by the password watcher and sent as plainPassword.
     */
    private String pwd;
    //输入是否合法
    private Boolean phoneBoolean=false;
    private Boolean pwdBoolean=false;

    //倒计时的时间
    private int totalTime=60;

    /**
     * Set in onCreate so other screens can reach and finish this one; it holds the most recently
     * created instance.
     */
    public static LhhLoginActivity instance;

    /**
     * Application context, captured in onCreate so it can be used outside this activity.
     */
    public static Context realContext;

    @InjectView(R.id.sign_up_cb)
    CheckBox sign_up_cb;
    /**
     * Hands the base activity the ids of the two input fields.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_user_name, R.id.tv_user_pwd};
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.inject so the fields resolve.
     * The phone field is prefilled before initView attaches the watchers, so that first setText
     * runs no validation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.inject(this);

        this.context=this;
        instance=this;
        realContext=getApplicationContext();

        // A missing extra yields null, which setText shows as an empty field.
        phoneStr=getIntent().getStringExtra("phoneStr");

        tv_user_name.setText(phoneStr);

        tvPromit.setText("@ Copyright 2023，Example Co.");

        initView();

        // Writing the field's own text back after initView fires the newly attached phone watcher,
        // so a prefilled number is validated and the button colour updated. For example, an
        // 11-digit number that ValidatorUtils.isMobile accepts sets phoneBoolean to true.
        tv_user_name.setText(tv_user_name.getText().toString());

    }

    /**
     * Wires every listener on the screen. The registration shortcut runs first, before the
     * watchers exist, so its setText calls run no validation and the flags are set directly
     * instead.
     */
    private void initView() {

        //注册成功之后的跳转
        if (getIntent().getStringExtra("tag")!=null&&getIntent().getStringExtra("tag").equals("regist")){
            tv_user_name.setText((String) SharedPreferencesUtil.getValue("myaccount",""));
            tv_user_pwd.setText((String) SharedPreferencesUtil.getValue("mypassword",""));
            phone=(String) SharedPreferencesUtil.getValue("myaccount","");
            pwd=(String) SharedPreferencesUtil.getValue("mypassword","");
            phoneBoolean=true;
            pwdBoolean=true;
            updateSignInButton();
        }


        //设置输入框图标尺寸
        Drawable drawableLeftPwd = getResources().getDrawable(R.mipmap.ic_pwd_normal);
        Drawable drawableLeftPhone= getResources().getDrawable(R.mipmap.ic_login_phone_selector);
        drawableLeftPwd.setBounds(0, 0, YphUtil.dpToPx(context,13), YphUtil.dpToPx(context,20));
        drawableLeftPhone.setBounds(0, 0, YphUtil.dpToPx(context,13), YphUtil.dpToPx(context,20));
        tv_user_pwd.setCompoundDrawables(drawableLeftPwd, null, null, null);
        tv_user_name.setCompoundDrawables(drawableLeftPhone, null, null, null);

        //密码显示或隐藏
        show_hide_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tv_user_pwd.getText().toString().trim())) {
                    if (!isShow) {
                        //如果选中，显示密码
                        tv_user_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Drawable drawable = getResources().getDrawable(R.mipmap.show_password);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        show_hide_pwd.setImageDrawable(drawable);
                        isShow = true;
                    } else {
                        //否则隐藏密码
                        tv_user_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Drawable drawable = getResources().getDrawable(R.mipmap.hide_password);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        show_hide_pwd.setImageDrawable(drawable);
                        isShow = false;
                    }
                }
            }
        });
        
         // The right title action opens the SMS login screen, first finishing any open instance of
         // it so only one copy stays on the stack.
         setTitle(hintLeftIcon, null, "密码登录", "短信登录", 0, new OnActionListener() {
             @Override
             public void onClickListener(View v) {
                 if (MsgLoginActivity.instance!=null){
                     MsgLoginActivity.instance.finish();
                 }
                 Intent intent = new Intent(LhhLoginActivity.this, MsgLoginActivity.class);
                 startActivity(intent);
                 OrderUtil.intentAnim(context);
             }
         });
        
        //切换图标颜色
        tv_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    //获取到焦点
                    Drawable pwdSelector = getResources().getDrawable(R.mipmap.ic_pwd_normal);
                    Drawable phoneNormal = getResources().getDrawable(R.mipmap.ic_login_phone_selector);
                    pwdSelector.setBounds(0, 0, YphUtil.dpToPx(context,13), YphUtil.dpToPx(context,20));
                    phoneNormal.setBounds(0, 0, YphUtil.dpToPx(context,13), YphUtil.dpToPx(context,20));
                    tv_user_pwd.setCompoundDrawables(pwdSelector, null, null, null);
                    tv_user_name.setCompoundDrawables(phoneNormal, null, null, null);
                }
            }
        });
        tv_user_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    //获取到焦点
                    Drawable pwdSelector = getResources().getDrawable(R.mipmap.ic_pwd_selector);
                    Drawable phoneNormal = getResources().getDrawable(R.mipmap.ic_login_phone_normal);
                    pwdSelector.setBounds(0, 0, YphUtil.dpToPx(context,13), YphUtil.dpToPx(context,20));
                    phoneNormal.setBounds(0, 0, YphUtil.dpToPx(context,13), YphUtil.dpToPx(context,20));
                    tv_user_pwd.setCompoundDrawables(pwdSelector, null, null, null);
                    tv_user_name.setCompoundDrawables(phoneNormal, null, null, null);
                }
            }
        });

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
                    //手机号发送变化，把倒计时时长还原
                    totalTime=60;
                    if (phone.length() == 11) {
                        Boolean ismobile=ValidatorUtils.isMobile(phone);
                        if (ismobile){
                            phoneBoolean=true;
                        }else {
                            phoneBoolean=false;
                            // Greys the button at once; updateSignInButton below sets the same
                            // colours for this case.
                            sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
                            sign_in_button.setTextColor(Color.parseColor("#999999"));
                        }
                    } else {
                        phoneBoolean=false;
                        sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
                        sign_in_button.setTextColor(Color.parseColor("#999999"));
                    }
                    updateSignInButton();
                } else {
                    //隐藏按钮
                    findViewById(R.id.img_clear_phone).setVisibility(View.GONE);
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
                    if (pwd.length() >= 6&&pwd.length()<=16) {
                        pwdBoolean=true;
                    } else {
                        pwdBoolean=false;
                    }
                    updateSignInButton();
                } else {
                    //隐藏按钮
                    findViewById(R.id.img_clear_pwd).setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Dispatches taps by view id. The two document links open ProtocalActivity with a title and a
     * page address, and register and forgot-password open their own screens. The clear buttons
     * empty a field and reset its flag, and sign-in sends the login request.
     */
    public void click(View v){
        switch (v.getId()) {
            case R.id.tv_protocol:
                Intent intent = new Intent(this, ProtocalActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://h5wap.shop.example/shopprivacy");
                startActivity(intent);
                setAnim();
                break;
            case R.id.tvUser:
                Intent intent1 = new Intent(this, ProtocalActivity.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("url", "http://h5wap.shop.example/protocol");
                startActivity(intent1);
                setAnim();
                break;
            case R.id.tvRegister:
                // Finishes any open registration screen before starting a fresh one, so two copies
                // are not stacked.
                if (LhhRegistActivity.instance!=null){
                    LhhRegistActivity.instance.finish();
                }
                Intent intent2=new Intent(this,LhhRegistActivity.class);
                startActivity(intent2);
                OrderUtil.intentAnim(context);
                break;
            case R.id.tv_forget_pwd:
                Intent forgetintent = new Intent(this, LhhForgetPwdActivity.class);
                forgetintent.putExtra("name","forget");
                startActivity(forgetintent);
                setAnim();
                break;
            case R.id.img_clear_phone:
                //清除文本
                phone="";
                tv_user_name.setText(phone);
                phoneBoolean=false;
                updateSignInButton();
                break;
            case R.id.img_clear_pwd:
                //清除文本
                pwd="";
                tv_user_pwd.setText(pwd);
                pwdBoolean=false;
                updateSignInButton();
                break;
            case R.id.sign_in_button:
                // The button is only recoloured and never disabled, so this check is what stops a
                // request with invalid input. The agreement checkbox must also be ticked;
                // otherwise a toast asks the user to accept the privacy policy and the user
                // agreement.
                if (phoneBoolean&&pwdBoolean){
                    if (!sign_up_cb.isChecked()){
                        Toast.makeText(context,"请阅读并同意《隐私政策》和《用户协议》!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Builds the login body from the current phone and pwd values; any exception
                    // from put is only printed, and the request still goes out with whatever was
                    // added.
                    JSONObject jsonObj = new JSONObject();
                   try {
                       jsonObj.put("isMachine",false);
                       jsonObj.put("deviceNumber","");
                       jsonObj.put("ipAddr","");
                       jsonObj.put("mobile",phone);
                       jsonObj.put("plainPassword",pwd);
                       jsonObj.put("phoneModel","Android:");
                   }catch (Exception e){
                         e.printStackTrace();
                   }
                    // Posts the JSON to the login endpoint. Only onResponse acts, passing the raw
                    // response text to loginAction; the start, end and failure callbacks do
                    // nothing here.
                    new KHttpRequest(this,LhhURLConstant.post_login,true).execute(new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResponse(String result) {
                            loginAction(result);
                        }

                        @Override
                        public void onEnd() {

                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    },"POST",jsonObj.toString());
                }

                break;
        }
    }

    /**
     * Parses the response into LoginBean and reads the relate id from its message. It then
     * finishes the SMS login screen if one is open, saves the relate id and phone under RELATEID
     * and Dianhua, and opens ShopListActivity with both as extras. Last, it closes this screen
     * with a slide-out animation.
     */
    private void loginAction(String jsonStr){
        LoginBean loginBean = GsonUtil.GsonToBean(jsonStr, LoginBean.class);
        if (MsgLoginActivity.instance!=null){
            MsgLoginActivity.instance.finish();
        }
        Intent intent = new Intent(this, ShopListActivity.class);
        intent.putExtra("relateId",loginBean.getMessage().getRelateId());
        //登录成功保存账号还有关联ID
        SharedPreferencesUtil.putValue("RELATEID", loginBean.getMessage().getRelateId());
        SharedPreferencesUtil.putValue("Dianhua", phone);//电话号码；
        intent.putExtra("phone",phone);
        startActivity(intent);
        finish();
        overridePendingTransition(0, R.anim.login_bottom_out);
    }

    /**
     * Shows a dialog with a sliding puzzle that neither the back key nor an outside touch can
     * cancel. Solving the puzzle dismisses the dialog and continues with loginAction on the given
     * response; a failed attempt refreshes the puzzle, so solving it is the only way out.
     */
    private void showLoginDialog(final String jsonStr) {
        //添加自定义滑动验证样式的Dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final AlertDialog mAlertDialog = dialog.create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_img_vertify, null);
        mAlertDialog.setView(view);
        final PuzzleUnlockView myView = (PuzzleUnlockView) view.findViewById(R.id.PuzzleUnlockView);
        myView.setOnLockResultListener(new PuzzleUnlockView.OnLockResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    //验证通过
                    mAlertDialog.dismiss();
                    loginAction(jsonStr);
                } else {
                    //返回失败，刷新拼图块
                    myView.refreshLock();

                }
            }
        });
        mAlertDialog.show();
    }


    /**
     * Only changes colours: blue with white text when both flags are true, grey with grey text
     * otherwise.
     */
    private void updateSignInButton() {
        if (phoneBoolean && pwdBoolean) {
            sign_in_button.setBackgroundColor(Color.parseColor("#1b82d2"));
            sign_in_button.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            sign_in_button.setBackgroundColor(Color.parseColor("#F7F7F7"));
            sign_in_button.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onBackPressed() {
        if (phoneBoolean){
            if (pwdBoolean){

                return;
            }
            return;
        }




    }

    //上次按下的时间
    long mExitTime = 0;


    /**
     * 拦截返回键，两秒内连按两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key. If more than 2000 ms have passed since the last recorded press,
        // it shows a hint and records the current time; otherwise it calls
        // SellerApplication.destoryModel and finishes. For example, presses at 0 and 1500 ms exit,
        // while presses at 0 and 2500 ms show the hint twice. Because mExitTime starts at 0, the
        // first press always shows the hint, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

                mExitTime = System.currentTimeMillis();

            } else {
                SellerApplication.destoryModel();
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
