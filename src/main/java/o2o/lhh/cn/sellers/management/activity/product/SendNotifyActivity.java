/*
 * Screen where a seller edits a notice before choosing its recipients: a cover image, a title, a
 * subtitle and, for some types, body text. onCreate reads the source id and notice type from the
 * intent, then requestImg fetches a draft EditSolueBean from the server. For COUPON it chains into
 * request, which overwrites the titles and icon with the coupon details. The bean is shared state:
 * the image pickers, the upload handler and the send button all write into it, and the send button
 * passes it to SelectRangeActivity. Uploads run on OkHttp's worker thread and report back through
 * a main-thread Handler by message code.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CouponDetailBean;
import o2o.lhh.cn.sellers.management.bean.EditSolueBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNotifyActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.imgView)
    ImageView imgView;
    @InjectView(R.id.etNotifyTitle)
    EditText etNotifyTitle;
    @InjectView(R.id.etSecondTitle)
    EditText etSecondTitle;
    @InjectView(R.id.tvThree)
    TextView tvThree;
    @InjectView(R.id.etContent)
    EditText etContent;
    @InjectView(R.id.tv_fangan)
    TextView tvFangan;
    @InjectView(R.id.tvChangeImg)
    TextView tvChangeImg;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.linearNotify)
    LinearLayout linearNotify;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static SendNotifyActivity instance;

    /**
     * Sent as the "videoId" extra to SelectRangeActivity.
     */
    private String videoId = "";
    /**
     * Notice type from the "type" extra. It is compared against REMIND_FARME, DEMONSTRATION,
     * COUPON and REFILL_CARD to choose the layout, the validation and the image picker.
     */
    private String notifyType;
    /**
     * Draft notice loaded by requestImg. It is null until that response arrives, which is why the
     * send button and the picker results check it first.
     */
    private EditSolueBean bean;
    private Handler handler;
    /**
     * Same view as tvFangan, injected twice under one id; it serves as the character counter.
     */
    @InjectView(R.id.tv_fangan)
    TextView tv_fangan;
    /**
     * Taken from the "solutionId" extra. It is posted as couponId and passed to the coupon image
     * picker.
     */
    private String couponId = "";
    private CouponDetailBean couponBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notify);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        couponId = getIntent().getStringExtra("solutionId");
        notifyType = getIntent().getStringExtra("type");
        // Types whose notice has no body text hide the content block, and send validation skips
        // the content check for the same three types.
        if (notifyType.equals("REMIND_FARME")||notifyType.equals("DEMONSTRATION")
                ||notifyType.equals("COUPON")){
            linearNotify.setVisibility(View.GONE);
        }else {
            linearNotify.setVisibility(View.VISIBLE);
        }

        // Created on the main thread, so messages are handled there even though post_file's OkHttp
        // callbacks run on a worker thread. Code 201 only dismisses the progress dialog. Code 203
        // carries the upload reply's message JSON, which is parsed as an ImageBean whose url and
        // id become the draft's cover.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 201:
                        Utils.dissmissCoustDialog(SendNotifyActivity.this);
                        break;
                    case 203:
                        Utils.dissmissCoustDialog(SendNotifyActivity.this);
                        ImageBean bean = JSON.parseObject(msg.obj.toString(), ImageBean.class);
                        YphUtil.GlideImage(SendNotifyActivity.this, bean.getUrl(), imgView);
                        // Qualified with SendNotifyActivity.this because the local ImageBean named
                        // bean shadows the field.
                        SendNotifyActivity.this.bean.setIconUrl(bean.getUrl());
                        SendNotifyActivity.this.bean.setIconId(bean.getId());
                        break;
                }
            }
        };
        requestImg();
        setListener();
    }

    /**
     * Fetches coupon details for couponId and copies them into the draft bean. It is called only
     * from requestImg's success path, after bean has been assigned, because onResponse writes
     * straight into it.
     */
    private void request(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("couponId", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.couponDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    JSONObject message = jobj.optJSONObject("message");
                    couponBean = JSON.parseObject(message.toString(), CouponDetailBean.class);
                    // Only the first default icon is used; with an empty list the draft's own icon
                    // is kept.
                    if (couponBean.getDefaultIcons().size()>0){
                        bean.setIconId(couponBean.getDefaultIcons().get(0).getId());
                        bean.setIconUrl(couponBean.getDefaultIcons().get(0).getUrl());
                    }
                    bean.setTitle(couponBean.getCouponTitle());
                    // The subtitle also gets the coupon title, matching initCouponUI, which fills
                    // both edit fields with it.
                    bean.setSubtitle(couponBean.getCouponTitle());
                    bean.setSourceId(couponId);
                    initCouponUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", obj.toString());
    }

    /**
     * Asks the server for the draft notice of this source and type. Only a "status" of "OK" counts
     * as success: the "message" object is parsed into bean, then COUPON drafts are completed by
     * request() and other types are shown at once by initUI. On any other status, or a failed
     * call, bean stays null.
     */
    private void requestImg(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("sourceId",getIntent().getStringExtra("solutionId"));
            obj.put("noticeType",notifyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_toSendNotice, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    if (jobj.optString("status").equals("OK")){
                        JSONObject optJJSONObject = jobj.optJSONObject("message");
                        bean = JSON.parseObject(optJJSONObject.toString(), EditSolueBean.class);
                        if (notifyType.equals("COUPON")){
                            request();
                        }else {
                            initUI();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", obj.toString());

    }

    /**
     * Fills both titles and the cover from couponBean. Body text is not set because the content
     * block is hidden for COUPON.
     */
    private void initCouponUI(){
        if (couponBean!=null){
            etNotifyTitle.setText(couponBean.getCouponTitle());
            etSecondTitle.setText(couponBean.getCouponTitle());
            if (couponBean.getDefaultIcons().size()>0)
                YphUtil.GlideImage(this, couponBean.getDefaultIcons().get(0).getUrl(), imgView);
        }
    }

    private void initUI(){
        if (bean!=null){
            etNotifyTitle.setText(bean.getTitle());
            etSecondTitle.setText(bean.getSubtitle());
            etContent.setText(bean.getContent());
            // REFILL_CARD shows a bundled drawable when loading fails, in line with send
            // validation, which accepts this type without an icon id.
            if (notifyType.equals("REFILL_CARD")){
                Glide.with(this)
                        .load(bean.getIconUrl())
                        .error(R.mipmap.chongred)
                        .into(imgView);
            }else {
                YphUtil.GlideImage(this, bean.getIconUrl(), imgView);
            }
        }
    }

    private void setListener(){
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // When the text is empty or only whitespace, the counter shows "0/200". Otherwise the
            // left number is the untrimmed length and the right is 200 minus the trimmed length,
            // so "  ab" shows "4/198".
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString().trim())){
                    tv_fangan.setText("0/"+200);
                }else{
                    int Surplus = 200 - s.toString().trim().length();
                    int count = s.toString().length();
                    tv_fangan.setText(count + "/" + Surplus);
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        // COUPON covers come from the coupon's own images (request 28, keyed by couponId). Other
        // types pick one image from the material library (request 33, maxCount 1). Both results
        // are handled in onActivityResult.
        tvChangeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyType.equals("COUPON")) {
                    Intent intent = new Intent(SendNotifyActivity.this, SelectCouponImgActivity.class);
                    intent.putExtra("id", couponId);
                    startActivityForResult(intent, 28);
                    setAnim();
                }else {
                    Intent intent = new Intent(SendNotifyActivity.this, SelectTuPianSucaiActivity.class);
                    intent.putExtra("maxCount", 1);
                    startActivityForResult(intent, 33);
                    setAnim();
                }
            }
        });
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the draft has loaded.
                if (bean == null) return;
                // The trimmed field values overwrite the loaded ones before the checks, so a
                // whitespace-only title counts as empty.
                bean.setTitle(etNotifyTitle.getText().toString().trim());
                bean.setSubtitle(etSecondTitle.getText().toString().trim());
                bean.setContent(etContent.getText().toString().trim());
                // The checks run in order and stop at the first failure: cover image (not needed
                // for REFILL_CARD), title, subtitle, then content.
                if (TextUtils.isEmpty(bean.getIconId()) && !notifyType.equals("REFILL_CARD")){
                    Toast.makeText(context, "请选择封面图片", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(bean.getTitle())){
                    Toast.makeText(context, "请填写通知标题", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(bean.getSubtitle())){
                    Toast.makeText(context, "请填写副标题", Toast.LENGTH_SHORT).show();
                }else if (!notifyType.equals("REMIND_FARME") && !notifyType.equals("DEMONSTRATION") && !notifyType.equals("COUPON")
                        && TextUtils.isEmpty(bean.getContent())){
                    // content is only required for types that show the content input
                    Toast.makeText(context, "请填写通知内容", Toast.LENGTH_SHORT).show();
                }else {
                    // The edited bean, the type and videoId are passed on to SelectRangeActivity.
                    Intent intent = new Intent(SendNotifyActivity.this, SelectRangeActivity.class);
                    intent.putExtra("bean", bean);
                    intent.putExtra("type", notifyType);
                    intent.putExtra("videoId",videoId);
                    startActivity(intent);
                    setAnim();
                }
            }
        });
    }

    // 上传到服务器
    private void confirmImge(String path) {
        // Exceptions raised while building the upload are caught and printed here; the upload
        // result arrives later through handler.
        try {
            String upLoadServerUri = LhhURLConstant.post_uploadVideoImage;
            post_file(upLoadServerUri, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the draft and the cover unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 104:
                    // Request 104 uploads the first path from the "PHOTOS" list; the cover changes
                    // only when the upload reports 203.
                    List<String> file_path = (List<String>) data.getSerializableExtra("PHOTOS");
                    confirmImge(file_path.get(0));
                    break;
                case 28:
                    // Request 28 returns a single ImageBean, which is ignored if the draft hasn't
                    // loaded.
                    ImageBean bean = (ImageBean) data.getSerializableExtra("toBean");
                    if (this.bean == null) break;
                    this.bean.setIconUrl(bean.getUrl());
                    this.bean.setIconId(bean.getId());
                    YphUtil.GlideImage(SendNotifyActivity.this, bean.getUrl(), imgView);
                    break;
                case 33:
                    // Request 33 returns a list; only its first image is used, and an empty list
                    // changes nothing.
                    List<ImageBean> toDatas = (List<ImageBean>) data.getSerializableExtra("toDatas");
                    if (toDatas.size() > 0 && this.bean != null){
                        YphUtil.GlideImage(this, toDatas.get(0).getUrl(), imgView);
                        this.bean.setIconUrl(toDatas.get(0).getUrl());
                        this.bean.setIconId(toDatas.get(0).getId());
                    }
                    break;
            }
        }
    }


    private void post_file(String url, String filePath) {
        Utils.showCoustDialog(this);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(filePath));

        //filename
        String filename = new File(filePath).getName();
        builder.addFormDataPart("file", filename, fileBody);
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .tag(context)
                .build();

        KHttpRequest requestOK = new KHttpRequest();
        requestOK.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.what = 201;
                msg.obj = "请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is true for HTTP codes 200 to 299.
                if (response.isSuccessful()){
                    // string() reads the whole body and can be called only once per response.
                    String str = response.body().string();
                    try {
                        JSONObject json = new JSONObject(str);
                        String status = json.optString("status");
                        String message = json.optString("message");
                        Message msg = handler.obtainMessage();
                        if (status.equals("OK")){
                            msg.what = 203;
                        }else {
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 201;
                    msg2.obj = "请求失败";
                    handler.sendMessage(msg2);
                }
            }
        });
    }
}
