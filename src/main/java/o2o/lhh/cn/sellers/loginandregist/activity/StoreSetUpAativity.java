/*
 * Shows a shop's service settings, loads them from the server, lets the seller toggle them and
 * posts them back. onCreate binds the annotated views. initView then looks up the remaining views
 * and reads the shop ids from SellerApplication.appKey. obtainDatas requests the settings and, on
 * a parsed reply, fills the boolean and text fields and mirrors them into the radio buttons, while
 * setListener wires each radio group to one boolean field. Those fields are the state shared by
 * loading, the listeners and saving; saveStoreSet sends nothing until loaded is true and reads
 * text values straight from the edit texts.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSetUpAativity extends BaseActivity implements View.OnClickListener {

    private LinearLayout linear_delivery_condition;
    /**
     * Delivery switch: it toggles linear_delivery_condition and decides whether saveStoreSet
     * validates the freight amount.
     */
    private boolean carriaged;
    private boolean stocked;
    private boolean onlinePayment;
    private boolean offlinePayment;
    private boolean smsNotice;
    private double creditLine;
    private boolean logistics;
    private boolean creditPayment;
    private double freight;
    private boolean needIdCard;//是否需要实名信息
    private boolean wechatPay;
    private String shopKepperId;
    private String relateId;
    private String wechatAccount;//微信分账号
    private String depositName;//开户名
    private String depositBank;//开户行
    private String bankAccount;//账户
    private boolean loaded;//服务设置是否已加载


    @InjectView(R.id.etPrint)
    EditText etPrint;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    private RadioButton delivery_radio_yes;
    private RadioButton delivery_radio_no;
    private RadioGroup delivery_service;
    private RadioGroup logistics_remind_service;
    private RadioButton radio_logistics_yes;
    private RadioButton radio_logistics_no;
    private EditText et_remind_amount;
    private Button bt_save;

    @InjectView(R.id.pay_manager_yes)
    RadioButton pay_manager_yes;
    @InjectView(R.id.pay_manager_no)
    RadioButton pay_manager_no;
    @InjectView(R.id.radio_sms_yes)
    RadioButton radio_sms_yes;
    @InjectView(R.id.radio_sms_no)
    RadioButton radio_sms_no;

    @InjectView(R.id.radio_nongyao_yes)
    RadioButton radio_nongyao_yes;
    @InjectView(R.id.radio_nongyao_no)
    RadioButton radio_nongyao_no;
    @InjectView(R.id.linearNongyaoPromit)
    LinearLayout linearNongyaoPromit;
    @InjectView(R.id.group_nongyao)
    RadioGroup group_nongyao;

    @InjectView(R.id.pay_manager_service)
    RadioGroup pay_manager_service;
    @InjectView(R.id.logistics_manager_service)
    RadioGroup logistics_manager_service;
    @InjectView(R.id.logistics_sms_service)
    RadioGroup logistics_sms_service;
    @InjectView(R.id.radio_manager_yes)
    RadioButton radio_manager_yes;
    @InjectView(R.id.radio_manager_no)
    RadioButton radio_manager_no;

    //分帐户信息
    @InjectView(R.id.etFenzhangAccount)
    EditText etFenzhangAccount;
    @InjectView(R.id.etKaihuName)
    EditText etKaihuName;
    @InjectView(R.id.etKaihuBank)
    EditText etKaihuBank;
    @InjectView(R.id.etBankAccount)
    EditText etBankAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_store_setup);
        // Injection must come before the calls below, because setListener and the btUploadVideo
        // text use injected views.
        ButterKnife.inject(this);
        context =this;
        // Order matters: initView sets relateId before obtainDatas sends it, and it finds
        // delivery_service and logistics_remind_service, which setListener dereferences.
        initView();// 加载页面
        obtainDatas();// 拉取后台数据
        setListener();// 设置监听
        btUploadVideo.setText("视频\n指导");//视频指导按钮显示
    }

    //隐藏键盘
    @Override
    public int[] hideSoftByEditViewIds() {
        // Only et_remind_amount is listed; the other edit texts on this screen are not in the
        // array.
        int[] ids = {R.id.et_remind_amount};
        return ids;
    }

    /**
     * 请求后台获取服务设置内容
     */
    private void obtainDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            // relateId here is the SHOPID value read in initView; the reply later replaces it with
            // the server's own relateId.
            jsonObject.put("relateId",relateId);
        } catch (JSONException e){
            e.printStackTrace();
        }
        // The start, end and failure callbacks do nothing, so a failed request leaves loaded false
        // and the save button only shows the load-failure toast.
        new KHttpRequest(this, LhhURLConstant.get_findShopByRelateId, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // If the reply has no message object, obj is null and the next line throws;
                    // the catch below swallows it and loaded stays false.
                    JSONObject obj = jsonObject.optJSONObject("message");
                    // The server's allowLbs flag is what the real-time stock radios show, and it
                    // is sent back under the same key.
                    stocked  = obj.optBoolean("allowLbs");
                    // printWords goes straight into etPrint and is read back from there when
                    // saving.
                    etPrint.setText(obj.optString("printWords"));
                    carriaged  = obj.optBoolean("carriaged");
                    creditPayment  = obj.optBoolean("creditPayment");
                    logistics  = obj.optBoolean("logistics");
                    onlinePayment  = obj.optBoolean("onlinePayment");
                    offlinePayment  = obj.optBoolean("offlinePayment");
                    smsNotice  = obj.optBoolean("smsNotice");
                    needIdCard  = obj.optBoolean("needIdCard");
                    relateId  = obj.optString("relateId");
                    // optDouble yields NaN when the key is absent or not numeric.
                    creditLine  = obj.optDouble("creditLine");
                    freight  = obj.optDouble("freight");
                    wechatAccount =obj.optString("wechatAccount");
                    depositName =obj.optString("depositName");
                    depositBank =obj.optString("depositBank");
                    bankAccount =obj.optString("bankAccount");
                    // Unlike the opt calls above, getBoolean throws when wechatPay is missing or
                    // not a boolean. That skips loaded and the view update, even though the
                    // earlier fields were already assigned.
                    wechatPay = obj.getBoolean("wechatPay");//微信线上支付开关
                    // Set before setStatusAndText, so saving stays allowed even if filling the
                    // views throws.
                    loaded = true;
                    setStatusAndText();//根据返回的服务开关内容设置View显示
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }

        },"POST",jsonObject.toString());



    }


    /**
     * 设置文本和一些开关的显示
     */
    private void setStatusAndText() {
        //配送价格
        et_remind_amount.setText(YphUtil.convertTo2String(freight));
        //分账号信息
        etFenzhangAccount.setText(wechatAccount);
        etKaihuName.setText(depositName);
        etKaihuBank.setText(depositBank);
        etBankAccount.setText(bankAccount);

        //微信支付开关
        if (wechatPay){
            // Checking one button of a group unchecks its partner and, once setListener has run,
            // fires that group's change listener, which writes the same value back to the field.
            pay_manager_yes.setChecked(true);
        } else {
            pay_manager_no.setChecked(true);
        }
        //是否需要实名信息开关
        if (needIdCard){
            radio_nongyao_yes.setChecked(true);
        } else {
            radio_nongyao_no.setChecked(true);
        }
        //实时库存
        if (stocked){
            radio_manager_yes.setChecked(true);
        } else {
            radio_manager_no.setChecked(true);
        }
        //短信提醒功能开关
        if (smsNotice){
            radio_sms_yes.setChecked(true);
        } else {
            radio_sms_no.setChecked(true);
        }
        //配送功能开关
        if (carriaged){
            // Once setListener has run, this choice also shows or hides linear_delivery_condition
            // through the delivery listener.
            delivery_radio_yes.setChecked(true);
        } else {
            delivery_radio_no.setChecked(true);
        }
        //物流提醒开关
        if (logistics){
            radio_logistics_yes.setChecked(true);
        } else {
            radio_logistics_no.setChecked(true);
        }

    }

    private void initView() {
        // The back action closes the screen with finishAnim; the right-hand action is empty.
        setTitle(defultLeftIcon, new BaseActivity.OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "店铺设置", null, -1, new BaseActivity.OnActionListener() {
            @Override
            public void onClickListener(View v) {
            }
        });

        // Both ids come from the application-wide map and are cast to String; shopKepperId is
        // later sent as the shop id on save.
        relateId=(String) SellerApplication.appKey.get("SHOPID");
        shopKepperId = (String) SellerApplication.appKey.get("shopkeeperId");
        linear_delivery_condition = (LinearLayout) findViewById(R.id.linear_delivery_condition);
        delivery_service = (RadioGroup) findViewById(R.id.delivery_service);
        logistics_remind_service = (RadioGroup) findViewById(R.id.logistics_remind_service);
        delivery_radio_yes = (RadioButton) findViewById(R.id.delivery_radio_yes);
        delivery_radio_no = (RadioButton) findViewById(R.id.delivery_radio_no);
        radio_logistics_yes = (RadioButton) findViewById(R.id.radio_logistics_yes);
        radio_logistics_no = (RadioButton) findViewById(R.id.radio_logistics_no);
        bt_save = (Button) findViewById(R.id.bt_save);
        // The save button uses the activity's own onClick, while the video button gets an
        // anonymous listener.
        bt_save.setOnClickListener(this);
        et_remind_amount = (EditText) findViewById(R.id.et_remind_amount);
    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoreSetUpAativity.this, HelpActivity.class);
                // HelpActivity receives a title and a url extra naming the help page to show.
                intent.putExtra("title","店铺管理");
                intent.putExtra("url","https://h5wap.shopapp.example/help/seller/DPGAMJAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

        //微信支付开关
        pay_manager_service.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each group listener maps its two button ids to one boolean. Any other id, such
                // as when the group is cleared, leaves the field unchanged.
                switch (checkedId){
                    case R.id.pay_manager_no:
                        wechatPay =false;
                        break;
                    case R.id.pay_manager_yes:
                        wechatPay =true;
                        break;
                }
            }
        });

        //是否需要实名信息
        group_nongyao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.radio_nongyao_no:
                        needIdCard =false;
                        break;
                    case R.id.radio_nongyao_yes:
                        needIdCard =true;
                        break;
                }
            }
        });


        delivery_service.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.delivery_radio_no:
                        // Hiding the condition area does not clear et_remind_amount; its text is
                        // still sent as freight on save.
                        linear_delivery_condition.setVisibility(View.GONE);
                        carriaged = false;
                        break;
                    case R.id.delivery_radio_yes:
                        linear_delivery_condition.setVisibility(View.VISIBLE);
                        carriaged = true;
                        break;
                }
            }
        });

        logistics_remind_service.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_logistics_no:
                        logistics = false;
                        break;
                    case R.id.radio_logistics_yes:
                        logistics = true;
                        break;
                }
            }
        });

        logistics_manager_service.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_manager_no:
                        stocked = false;
                        break;
                    case R.id.radio_manager_yes:
                        stocked = true;
                        break;
                }
            }
        });
        logistics_sms_service.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_sms_no:
                        smsNotice = false;
                        break;
                    case R.id.radio_sms_yes:
                        smsNotice = true;
                        break;
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only bt_save is routed here; other ids fall through with no action.
        switch (v.getId()) {
            case R.id.bt_save:
                saveStoreSet();
                break;
        }
    }

    /**
     * 保存设置
     */
    private void saveStoreSet() {
        try {
            // loaded only turns true after a parsed reply, so this guard also blocks saving after
            // a failed or malformed load.
            if (!loaded) {
                Toast.makeText(this, "店铺设置加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // 配送
            if (carriaged) {
                // With delivery on, the freight text must be non-empty and parse above zero: "0"
                // or "-3" shows the toast and "12.5" passes. Text such as "abc" makes
                // Double.valueOf throw, and the outer catch swallows it, so nothing is sent and no
                // message appears.
                if (TextUtils.isEmpty(et_remind_amount.getText().toString().trim())
                        || Double.valueOf(et_remind_amount.getText().toString().trim()) <= 0) {
                    Toast.makeText(this, "送货条件价格必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("carriaged", carriaged);
            // creditPayment, onlinePayment and offlinePayment have no control on this screen. They
            // are sent back as loaded; saving is refused until the load has completed.
            jsonObject.put("creditPayment", creditPayment);
            // Freight is sent as the trimmed text, not as a number, and it is sent even when
            // delivery is off.
            jsonObject.put("freight", et_remind_amount.getText().toString().trim());
            jsonObject.put("id", shopKepperId);
            jsonObject.put("logistics", logistics);
            jsonObject.put("onlinePayment", onlinePayment);
            jsonObject.put("offlinePayment", offlinePayment);
            jsonObject.put("smsNotice", smsNotice);
            jsonObject.put("allowLbs", stocked);
            jsonObject.put("needIdCard", needIdCard);
            jsonObject.put("printWords", etPrint.getText().toString().trim());//订单打印
            //分账号设置
            jsonObject.put("wechatPay", wechatPay);
            // The account fields are taken from the edit texts, so edits made after loading are
            // what get saved.
            jsonObject.put("wechatAccount", etFenzhangAccount.getText().toString().trim());
            jsonObject.put("depositName", etKaihuName.getText().toString().trim());
            jsonObject.put("depositBank", etKaihuBank.getText().toString().trim());
            jsonObject.put("bankAccount", etBankAccount.getText().toString().trim());


            // The body is fixed here; later changes on screen do not affect this request.
            String result = jsonObject.toString();
            new KHttpRequest(this, LhhURLConstant.post_shopSave, true).execute(new ResultCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                }

                @Override
                public void onFailure(String error) {
                }

                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An unparsable reply ends the callback silently.
                    if (jsonObject == null) {
                        return;
                    }
                    String msg = jsonObject.optString("status");
                    // Only a status of OK shows the success toast and closes the screen; any other
                    // status leaves it open with no message.
                    if ("OK".equals(msg)) {
                        Toast.makeText(StoreSetUpAativity.this, "保存成功", Toast.LENGTH_SHORT).show();

                        finish();
                        setInOrOutAnim();
                    }
                }
            }, "POST", result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
