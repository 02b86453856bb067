/*
 * Loads one member's record by id, shows it as labels plus a row of selectable category chips, and
 * posts a new entry for that member. onCreate injects the views, builds the result handler and
 * starts request, whose response fills bean, and then initUI and showTopDatas draw it. Tapping a
 * chip sets type and shows the discount and upload rows only for CUSTOMER_REPAYMENT. Two text
 * watchers share jinerPrice and youhuiPrice to keep tvResultMoney equal to their sum. Confirm
 * validates input and then calls commit, whose OkHttp callback reports back through handler codes
 * 201 and 202.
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
import android.widget.FrameLayout;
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.HuiYuanJiZhangBean;
import o2o.lhh.cn.sellers.management.bean.JiZhangTypeBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员记账
 */

public class HuiYuanJiZhangActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;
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
    @InjectView(R.id.etYouHuiMoney)
    EditText etYouHuiMoney;
    @InjectView(R.id.tvResultMoney)
    TextView tvResultMoney;
    @InjectView(R.id.tvMoneyType)
    TextView tvMoneyType;
    @InjectView(R.id.linearShow)
    LinearLayout linearShow;
    @InjectView(R.id.linearUpload)
    LinearLayout linearUpload;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.tvUpload)
    TextView tvUpload;
    @InjectView(R.id.tvJiner)
    TextView tvJiner;
    @InjectView(R.id.tvYouhui)
    TextView tvYouhui;
    @InjectView(R.id.tvShishou)
    TextView tvShishou;

    /**
     * Created once in onCreate and reused to inflate each chip in showTopDatas.
     */
    private LayoutInflater inflater;

    /**
     * Null until the first load succeeds. initUI, the chip listeners and the repayment check on
     * confirm all read it.
     */
    private HuiYuanJiZhangBean bean;
    /**
     * Member id taken from the "id" intent extra. It is sent as memberId in both the load and the
     * save request.
     */
    private String id;
    /**
     * Built on the main thread in onCreate, so it runs on the main looper. The OkHttp callbacks in
     * commit post to it to get their result onto the UI.
     */
    private Handler handler;
    /**
     * Category of the selected chip. It stays null until a chip is tapped, which is why confirm
     * rejects an empty type first.
     */
    private String type;
    /**
     * Last parsed discount. It is reset to 0 when either field is blank, so the etMoney watcher
     * can add it without re-reading etYouHuiMoney.
     */
    private double youhuiPrice;
    /**
     * Last parsed amount, written by both watchers. For example, amount 100 and discount 5 make
     * tvResultMoney read 105.00.
     */
    private double jinerPrice;
    /**
     * Set only after a photo is picked. When it is non-empty, commit attaches the file as the
     * filedata part.
     */
    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_huiyuan_jizhang);

        ButterKnife.inject(this);
        // context must be assigned before the handler and the load request use it for toasts,
        // drawables and the request tag.
        context = this;


        inflater = LayoutInflater.from(this);
        id = getIntent().getStringExtra("id");

        // 201 closes the progress dialog and toasts msg.obj. 202 closes it, asks the member list
        // screen to reload if its static instance is alive, and then closes this screen.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 201:
                        Utils.dissmissCoustDialog(HuiYuanJiZhangActivity.this);
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 202:
                        try {
                            Utils.dissmissCoustDialog(HuiYuanJiZhangActivity.this);

                            if (HuiYuanManagerActivity.instance != null) {
                                HuiYuanManagerActivity.instance.refreshDatas();
                            }

                            finish();
                            finishAnim();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };

        // true makes KHttpRequest show its dialog while the member data loads.
        request(true);

        setListener();

    }


    /**
     * Posts {"memberId": id} as a JSON string. Nothing runs on failure or end, so only a
     * successful response fills the screen.
     */
    private void request(boolean showDialog) {
        JSONObject object = new JSONObject();
        try {
            object.put("memberId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(HuiYuanJiZhangActivity.this,
                LhhURLConstant.member_intoBookkeeping, showDialog).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject object = new JSONObject(body);
                    // The member fields sit under "message", and fastjson maps them onto the bean.
                    // A JSONException is only logged, and the views stay empty.
                    bean = JSON.parseObject(object.optJSONObject("message").toString(), HuiYuanJiZhangBean.class);
                    initUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }

    /**
     * The arrears amount is shown as it is, but a negative overall balance is displayed as zero.
     * For example, -12.5 shows "0.00元" and 30 shows "30.00元".
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUI() {
        tvName.setText(bean.getName());
        tvType.setText(bean.getType());
        tvQian.setText(YphUtil.convertTo2String(bean.getArrearsAmount()) + "元");
        if (bean.getOverallBalance() < 0) {
            tvYier.setText("0.00元");
        } else {
            tvYier.setText(YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
        }
        showTopDatas();
    }


    /**
     * Rebuilds every chip from bean.getTypes() on each call. Selection lives in the beans'
     * selected flag, not in the views, so redrawing is how a tap becomes visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showTopDatas() {
        flowLayout.removeAllViews();

        for (int i = 0; i < bean.getTypes().size(); i++) {
            JiZhangTypeBean data = bean.getTypes().get(i);
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.caozuo_type, flowLayout, false);
            TextView tvTypeName = (TextView) frameLayout.findViewById(R.id.tvTypeNameTop);
            ImageView imgGou = (ImageView) frameLayout.findViewById(R.id.imgGou);
            tvTypeName.setText(data.getCategoryLabel());

            if (data.isSelected()) {
                imgGou.setVisibility(View.VISIBLE);
                tvTypeName.setBackground(context.getResources().getDrawable(R.drawable.msg_blue_frame));
            } else {
                imgGou.setVisibility(View.GONE);
                tvTypeName.setBackground(context.getResources().getDrawable(R.drawable.msg_black_frame));
            }

            // The tag holds the list index, which the click handler uses to find this chip's bean
            // after the list has been redrawn.
            tvTypeName.setTag(i);
            tvTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    // This gives single selection: every flag is cleared, only the tapped one is
                    // set, and then the whole row is redrawn.
                    for (int i = 0; i < bean.getTypes().size(); i++) {
                        bean.getTypes().get(i).setSelected(false);
                    }
                    bean.getTypes().get(pos).setSelected(true);
                    showTopDatas();

                    type = bean.getTypes().get(pos).getCategory();

                    // Only CUSTOMER_REPAYMENT shows the discount and result rows and the upload
                    // row. Any other category hides them and relabels the amount.
                    if (type.equals("CUSTOMER_REPAYMENT")) {
                        linearShow.setVisibility(View.VISIBLE);
                        linearUpload.setVisibility(View.VISIBLE);
                        tvJiner.setText("实收金额");
                    } else {
                        linearShow.setVisibility(View.GONE);
                        linearUpload.setVisibility(View.GONE);
                        tvJiner.setText("金额");
                    }

                }
            });

            flowLayout.addView(frameLayout);

        }
    }


    private void setListener() {
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 33 is the one onActivityResult matches to read the picked photo.
                startImgeUtil.intentOneImagesUtil(HuiYuanJiZhangActivity.this, 33);
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        etYouHuiMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims input to two decimals before it is parsed. Once both fields hold text, the
                // result is amount plus discount.
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    youhuiPrice = Double.valueOf(s.toString().trim());
                    jinerPrice = Double.valueOf(etMoney.getText().toString().trim());
                    tvResultMoney.setText(YphUtil.convertTo2String(YphUtil.doubleAdd(jinerPrice, youhuiPrice)));
                } else {
                    // A blank discount, or a blank amount, sets the discount to 0 and shows the
                    // amount on its own. With both blank the result is 0.00.
                    youhuiPrice = 0.00;
                    if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                        tvResultMoney.setText(YphUtil.convertTo2String(Double.valueOf(etMoney.getText().toString().trim())));
                    } else {
                        tvResultMoney.setText("0.00");
                    }
                }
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
                YphUtil.limitTwoDecmal(s);
                // This adds the stored youhuiPrice, so a discount typed earlier still counts. For
                // example, discount 5 and then amount 20 show 25.00.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    jinerPrice = Double.valueOf(s.toString().trim());
                    tvResultMoney.setText(YphUtil.convertTo2String(YphUtil.doubleAdd(jinerPrice, youhuiPrice)));
                } else {
                    tvResultMoney.setText("0.00");
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a category is chosen, the amount is present, and the amount
                // is above 0. For CUSTOMER_REPAYMENT, bean.getOverallBalance() must also be above
                // 0. Only when all pass is commit called.
                if (TextUtils.isEmpty(type)) {
                    Toast.makeText(HuiYuanJiZhangActivity.this, "请选择账款类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    Toast.makeText(HuiYuanJiZhangActivity.this, "请输入大于0的金额", Toast.LENGTH_SHORT).show();
                } else if (Double.valueOf(etMoney.getText().toString().trim()) <= 0) {
                    Toast.makeText(HuiYuanJiZhangActivity.this, "请输入大于0的金额", Toast.LENGTH_SHORT).show();
                } else if (type.equals("CUSTOMER_REPAYMENT") &&
                        bean.getOverallBalance() <= 0) {
                    Toast.makeText(HuiYuanJiZhangActivity.this, "当前会员没有欠款, 不需要还款!", Toast.LENGTH_SHORT).show();
                } else {
                    commit();
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to RESULT_OK with code 33. The first path in "PHOTOS" is passed through
        // bitmapToPath, stored in imgPath and previewed in img.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 33:
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("PHOTOS");
                    try {
                        if (list.size() > 0) {
                            imgPath = YphUtil.bitmapToPath(list.get(0));
                            YphUtil.GlideImage(HuiYuanJiZhangActivity.this, imgPath, img);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected views through the view injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * The dialog shown here is closed only by handler codes 201 or 202, or by the JSON error
     * branch below.
     */
    private void commit() {
        Utils.showCoustDialog(HuiYuanJiZhangActivity.this);
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (TextUtils.isEmpty(etMark.getText().toString().trim())) {
            // A blank memo is sent as a single space, not as an empty part.
            build.addFormDataPart("memo", " ");
        } else {
            build.addFormDataPart("memo", etMark.getText().toString().trim());
        }
        build.addFormDataPart("category", type);
        build.addFormDataPart("memberId", id);
        // The amount goes out as the raw, untrimmed field text that confirm already checked is
        // positive.
        build.addFormDataPart("amount", etMoney.getText().toString());
        // The discount field is read only for repayment. Other categories always send "0", even if
        // the hidden field still holds text.
        if (type.equals("CUSTOMER_REPAYMENT")) {
            if (TextUtils.isEmpty(etYouHuiMoney.getText().toString().trim())) {
                build.addFormDataPart("discount", "0");
            } else {
                build.addFormDataPart("discount", etYouHuiMoney.getText().toString().trim());
            }
        } else {
            build.addFormDataPart("discount", "0");
        }

        if (!TextUtils.isEmpty(imgPath)) {
            // Adds the chosen image as a multipart file part, named with the file's own name.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), new File(imgPath));
            build.addFormDataPart("filedata", new File(imgPath).getName(), imageBody);
        }

        // The request is tagged with the activity, so it can be found by that tag in the client.
        Request request = new Request.Builder()
                .url(LhhURLConstant.saveCustomerContactsWithImage)
                .post(build.build()).
                        tag(context).
                        build();

        // enqueue returns at once, and the callbacks run on an OkHttp thread. For that reason the
        // results reach the views through handler messages.
        new KHttpRequest().getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.what = 201;
                msg.obj = "请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 2xx body with status "OK" sends 202, and any other status sends 201 with the
                // server's message. A non-2xx response sends 201 with the fixed failure text.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject object = new JSONObject(body);
                        String status = object.optString("status");
                        String message = object.optString("message");
                        Message msg = handler.obtainMessage();
                        if (status.equals("OK")) {
                            msg.what = 202;
                        } else {
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        // An unparsable body only closes the dialog and logs the error. No toast
                        // is shown and the screen stays open.
                        Utils.dissmissCoustDialog(HuiYuanJiZhangActivity.this);
                        e.printStackTrace();
                    }
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
