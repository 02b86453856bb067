/*
 * Records a top-up to one member's stored balance. It takes the member id and current balance from
 * the launching Intent, loads the member's details and the shop's rule text with its validity
 * dates, and submits the charge with an optional receipt photo. Two text watchers keep jinerPrice
 * and songPrice in step with the amount and gift fields, rewrite the memo and show the projected
 * balance. commit sends a multipart form whose OkHttp callback hands the outcome to a Handler,
 * which either shows an error toast or refreshes HuiYuanManagerActivity and closes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.lx.telegramgallery.startImgeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.HuiYuanJiZhangBean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员充值相关页面
 */
public class ChongZhiActivity extends BaseActivity {


    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.etMark)
    EditText etMark;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.tvQian)
    TextView tvQian;
    @InjectView(R.id.tvYier)
    TextView tvYier;
    @InjectView(R.id.etMoney)
    EditText etMoney;
    @InjectView(R.id.etSongMoney)
    EditText etSongMoney;
    @InjectView(R.id.tvMoneyType)
    TextView tvMoneyType;
    @InjectView(R.id.linearUpload)
    LinearLayout linearUpload;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.tvUpload)
    TextView tvUpload;
    @InjectView(R.id.tvRuleContent)
    TextView tvRuleContent;
    @InjectView(R.id.tvRuleTime)
    TextView tvRuleTime;
    @InjectView(R.id.tvYuer)
    TextView tvYuer;
    @InjectView(R.id.tvYuerBefore)
    TextView tvYuerBefore;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;

    /**
     * Built on the main thread in onCreate, so messages posted from the OkHttp callback in commit
     * are handled where views may be touched. 201 carries a text to show in obj; 202 means the
     * save succeeded.
     */
    private Handler handler;
    private LayoutInflater inflater;
    private String id;
    private HuiYuanJiZhangBean bean;
    private double youhuiPrice;
    private double jinerPrice = 0;//充值金额
    private double songPrice = 0;//赠送金额
    /**
     * Read from the same "money" extra as defaultMoney and used only for the two initial balance
     * labels.
     */
    private double refillPrice = 0;
    /**
     * Path of the chosen receipt image, set in onActivityResult. It stays null until a photo is
     * picked, and commit adds a file part only when it is non-empty.
     */
    private String imgPath;
    /**
     * Base of the projected balance: each watcher sets tvYuer to defaultMoney plus jinerPrice plus
     * songPrice.
     */
    private double defaultMoney;//默认余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        ButterKnife.inject(this);
        context = this;
        inflater = LayoutInflater.from(this);

        // A missing "id" extra gives null and a missing "money" extra gives 0.
        id = getIntent().getStringExtra("id");
        refillPrice = getIntent().getDoubleExtra("money", 0);
        defaultMoney = getIntent().getDoubleExtra("money", 0);
        //初始化充值前和充值后的金额
        tvYuerBefore.setText(YphUtil.convertTo2String(refillPrice) + "元");
        tvYuer.setText(YphUtil.convertTo2String(refillPrice) + "元");
        //网络请求的响应
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // The call failed or the status was not OK. The progress dialog opened by
                    // commit is closed and obj, either the server message or 请求失败, is shown as a
                    // toast.
                    case 201:
                        Utils.dissmissCoustDialog(ChongZhiActivity.this);
                        Toast.makeText(ChongZhiActivity.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    // Closes the dialog, reloads HuiYuanManagerActivity through its static
                    // instance when that is still set, then finishes this screen with its exit
                    // animation.
                    case 202:
                        try {
                            Utils.dissmissCoustDialog(ChongZhiActivity.this);
                            if (HuiYuanManagerActivity.instance != null) {
                                HuiYuanManagerActivity.instance.refreshDatas();
                            }
                            finish();
                            finishAnim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // request(true) asks KHttpRequest for a loading dialog, while requestInfo passes false.
        // setListener runs after injection because it registers on the injected views.
        request(true);
        requestInfo();
        setListener();
        String promitText="注：充值卡支付采取卖家先收款后发货方式，所有支付都属于卖家和买家线下充值行为。"+
                "云商通卖家版充值卡支付只做记账功能。如发生纠纷，则由需卖家承担全部责任，与云商通平台无关。"+
                "点击“提交”后，表示卖家确认该云商通免责条款。";
        tvPromit.setText(promitText);
    }

    /**
     * 请求
     */
    private void request(boolean showDialog) {
        // Posts the member id as a JSON body. On a reply, the "message" object is mapped onto
        // HuiYuanJiZhangBean and the header views are filled through initUI. onFailure does
        // nothing, so those labels keep their layout text.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.member_intoBookkeeping, showDialog).
                execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(String back) {
                        try {
                            JSONObject jsonObject = new JSONObject(back);
                            // "message" must be a JSON object. getJSONObject throws JSONException otherwise,
                            // and the catch below covers it.
                            bean = JSON.parseObject(jsonObject.getJSONObject("message").toString(), HuiYuanJiZhangBean.class);
                            initUI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }

    /**
     * 请求
     */
    private void requestInfo() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // The shopkeeper id comes from the app-wide appKey map, not from the Intent.
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.toClosestRefill, false).
                execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(String back) {
                        try {
                            JSONObject jsonObject = new JSONObject(back);
                            // optString returns an empty string for an absent key, so a rule
                            // without dates shows only " 至 ".
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            //标准
                            tvRuleContent.setText(jsonObject1.optString("criteria"));
                            //有效期
                            tvRuleTime.setText(jsonObject1.optString("startDate") + " 至 " + jsonObject1.optString("endDate"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUI() {
        tvName.setText(bean.getName());
        tvType.setText(bean.getType());
        tvQian.setText(YphUtil.convertTo2String(bean.getArrearsAmount()) + "元");
        // A negative overall balance is shown as 0.00元 instead of a minus amount. For example, -30
        // shows 0.00元, while 45.5 goes through convertTo2String.
        if (bean.getOverallBalance() < 0) {
            tvYier.setText("0.00元");
        } else {
            tvYier.setText(YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
        }
    }

    private void setListener() {
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0X21 is the request code that onActivityResult checks to recognise the picker's
                // reply.
                startImgeUtil.intentOneImagesUtil(ChongZhiActivity.this, 0X21);
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // YphUtil.limitTwoDecmal is applied to the Editable before it is read. The memo is
                // then rebuilt from both amounts, so any memo typed by hand is overwritten. With
                // songPrice 20, typing 100 gives 充值100.0元送20.0元, because Double's string form
                // keeps one decimal.
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    jinerPrice = Double.valueOf(s.toString().trim());
                    etMark.setText("充值" + jinerPrice + "元送" + songPrice + "元");
                } else {
                    // Clearing the amount resets jinerPrice to 0 and empties the memo. Clearing
                    // the gift instead keeps a memo ending in 送0元.
                    jinerPrice = 0;
                    etMark.setText("");
                }
                // Example: defaultMoney 50, amount 100 and gift 20 give 170, passed to
                // convertTo2String with 元 appended.
                tvYuer.setText(YphUtil.convertTo2String(defaultMoney + jinerPrice + songPrice) + "元");
            }
        });
        etSongMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Same flow as the amount watcher, but for the gift. The memo uses whatever
                    // jinerPrice holds at this moment, so typing either field first still gives
                    // the full memo.
                    songPrice = Double.valueOf(s.toString().trim());
                    etMark.setText("充值" + jinerPrice + "元送" + songPrice + "元");
                } else {
                    songPrice = 0;
                    etMark.setText("充值" + jinerPrice + "元送0元");
                }
                tvYuer.setText(YphUtil.convertTo2String(defaultMoney + jinerPrice + songPrice) + "元");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount and one not above 0 get the same toast, and only a positive
                // amount reaches commit. The gift field is not checked here, so an empty gift is
                // sent as 0.0.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    Toast.makeText(ChongZhiActivity.this,"请输入大于0的金额",Toast.LENGTH_SHORT).show();
                } else if (Double.valueOf(etMoney.getText().toString().trim()) <= 0) {
                    Toast.makeText(ChongZhiActivity.this,"请输入大于0的金额",Toast.LENGTH_SHORT).show();
                } else {
                    //交接口上传
                    commit();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply with request code 0X21 is handled. The first path in PHOTOS is
        // passed through YphUtil.bitmapToPath and previewed in img, and a later pick replaces
        // imgPath.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0X21) {
                ArrayList<String> photos = (ArrayList<String>) data.getSerializableExtra("PHOTOS");
                try {
                    if (photos.size() > 0) {
                        imgPath = YphUtil.bitmapToPath(photos.get(0));
                        YphUtil.GlideImage(this, imgPath, img);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields through ChongZhiActivity$$ViewInjector.reset.
        ButterKnife.reset(this);
    }

    private void commit() {
        // This dialog is closed by the handler for 201 and 202, and directly when the reply is not
        // valid JSON.
        Utils.showCoustDialog(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType (MultipartBody.FORM);//表单类型
        // An empty memo is sent as a single space, so the memo part never carries an empty value.
        if (TextUtils.isEmpty(etMark.getText().toString().trim())) {
            builder.addFormDataPart("memo", " ");
        } else {
            builder.addFormDataPart("memo", etMark.getText().toString().trim());
        }
        builder.addFormDataPart("memberId", id);
        // amount and present come from the fields kept up to date by the watchers, in Double's
        // string form. For example, 100 is sent as "100.0".
        builder.addFormDataPart("amount", "" + jinerPrice);
        builder.addFormDataPart("present", "" + songPrice);
        if (!TextUtils.isEmpty(imgPath)) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(imgPath));
            //图片要命名为filedata
            builder.addFormDataPart("filedata", new File(imgPath).getName(), body);
        }
        Request request = new Request.Builder()
                .url(LhhURLConstant.saveMemberRefillWithImage)
                .post(builder.build())
                .tag(context)
                .build();
        // The new KHttpRequest is used only for its client. enqueue runs the callback off the main
        // thread, so results travel back through handler rather than touching views here.
        KHttpRequest kht = new KHttpRequest();
        kht.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = handler.obtainMessage();
                message.what = 201;
                message.obj = "请求失败";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 2xx reply whose status is OK posts 202, and any other status posts 201 with
                // the server's message. A non-2xx reply, like a network failure, posts 201 with
                // 请求失败.
                if (response.isSuccessful()) {
                    String back = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(back);
                        String status = jsonObject.optString("status");
                        String message1 = jsonObject.optString("message");
                        Message message = handler.obtainMessage();
                        if (status.equals("OK")) {
                            message.what = 202;
                        } else {
                            message.what = 201;
                        }
                        message.obj = message1;
                        handler.sendMessage(message);
                    } catch (JSONException e) {
                        Utils.dissmissCoustDialog(ChongZhiActivity.this);
                        e.printStackTrace();
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 201;
                    message.obj = "请求失败";
                    handler.sendMessage(message);
                }
            }
        });
    }
}
