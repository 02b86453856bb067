/*
 * Lets the user pick a front and a back ID-card photo for one member, then uploads both in a
 * single multipart POST. Tapping either picker area opens ShowAffirmDiolag's photo popup with
 * request code 11 or 22. onActivityResult turns the camera or gallery result into imgZhengmianPath
 * or imgFanmianPath and shows a preview. commit sends both files with the member, shopkeeper and
 * shop ids through OkHttp. The callback posts a Message to handler, so the UI thread hides the
 * progress dialog and either shows a toast (201) or moves on (202).
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传身份证照
 */
public class UploadShenFenActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.imgZhengmian)
    ImageView imgZhengmian;
    @InjectView(R.id.linearZhengmian)
    LinearLayout linearZhengmian;
    @InjectView(R.id.imgFanmian)
    ImageView imgFanmian;
    @InjectView(R.id.linearFanmian)
    LinearLayout linearFanmian;
    @InjectView(R.id.linearUpload)
    LinearLayout linearUpload;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Both paths stay null until onActivityResult fills them, and commit will not upload while
     * either one is empty.
     */
    private String imgZhengmianPath, imgFanmianPath;

    private double jinerPrice = 0.0;
    private double songPrice = 0.0;
    /**
     * Read from the "id" intent extra. It is sent as the memberId form field and passed on to
     * HuiYuanInfoNewActivity after a successful upload.
     */
    private String memberId;
    /**
     * Built in onCreate on the main thread, so its messages are handled on that thread. The OkHttp
     * callbacks reach the UI only through this handler.
     */
    private Handler handler;

    //fromTag为1时上传成功后返回结果并关闭页面，否则进入会员信息页面
    private int fromTag;//用于区分来自哪里的上传身份证


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_shenfen);
        ButterKnife.inject(this);
        context = this;
        memberId = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent, so any caller that does not pass 1 gets the
        // navigation to the member-info screen after success.
        fromTag = getIntent().getIntExtra("fromTag", 0);
        setListener();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 201 means failure: msg.obj holds either the server's message or the generic
                // failure text. Code 202 means the server answered status OK. Every branch
                // dismisses the dialog that commit showed.
                switch (msg.what) {
                    case 201:
                        Utils.dissmissCoustDialog(UploadShenFenActivity.this);
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 202:
                        try {
                            if (fromTag == 1) {
                                Utils.dissmissCoustDialog(UploadShenFenActivity.this);
                                setResult(RESULT_OK);
                                UploadShenFenActivity.this.finish();
                                UploadShenFenActivity.this.finishAnim();
                            } else {
                                Utils.dissmissCoustDialog(UploadShenFenActivity.this);
                                Intent intent = new Intent(context, HuiYuanInfoNewActivity.class);
                                intent.putExtra("id", memberId);
                                context.startActivity(intent);
                                OrderUtil.intentAnim(context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    private void setListener() {
        //选择身份证正面照
        linearZhengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 11 marks the front image, and case 11 in onActivityResult must use
                // the same number.
                ShowAffirmDiolag.showAvatarPop(UploadShenFenActivity.this, false, 11, "", 1);
            }
        });
        //选择身份证反面照
        linearFanmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 22 marks the back image and is matched by case 22 in
                // onActivityResult.
                ShowAffirmDiolag.showAvatarPop(UploadShenFenActivity.this, false, 22, "", 1);
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadShenFenActivity.this.finish();
                UploadShenFenActivity.this.finishAnim();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    //提交数据
    private void commit() {
        // TextUtils.isEmpty treats null and "" alike, so a side that was never picked stops the
        // upload before any dialog appears.
        if (TextUtils.isEmpty(imgZhengmianPath) || TextUtils.isEmpty(imgFanmianPath)) {
            Toast.makeText(context, "请选择身份证正反面照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request. The handler dismisses it in both its 201 and 202 branches.
        Utils.showCoustDialog(UploadShenFenActivity.this);
        // The same generic image media type is sent for both parts, whatever the real format of
        // each file.
        String type = "image/*";

        File zhengFile = new File(imgZhengmianPath);
        File fanFile = new File(imgFanmianPath);

        // The braces after the builder form a plain block that only groups the part additions.
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);{
            builder.addFormDataPart("memberId", memberId);
            // The shopkeeper and shop ids come from the app-wide appKey map and are cast to
            // String. Any other stored type would throw ClassCastException here.
            builder.addFormDataPart("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            builder.addFormDataPart("relateId", (String) SellerApplication.appKey.get("SHOPID"));

            // A RequestBody built from a File reads the file when the request is written. Both
            // files must therefore still exist when the background send runs.
            RequestBody zhengBody = RequestBody.create(MediaType.parse(type), zhengFile);
            RequestBody fanBody = RequestBody.create(MediaType.parse(type), fanFile);
            builder.addFormDataPart("frontImage", zhengFile.getName(), zhengBody);
            builder.addFormDataPart("backImage", fanFile.getName(), fanBody);
        }
        // Posts to saveMemberIdCardWithImage, with the activity as the request tag.
        Request request = new Request.Builder().url(LhhURLConstant.saveMemberIdCardWithImage).post(builder.build()).tag(context).build();
        KHttpRequest httpRequest = new KHttpRequest();
        OkHttpClient client = httpRequest.getClient();
        Call call = client.newCall(request);
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread. That is why
        // results go through handler messages rather than touching views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection or timeout failures become code 201 with the generic failure text.
                Message msg = handler.obtainMessage();
                msg.what = 201;
                msg.obj = "请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx responses are parsed. Status "OK" becomes 202. Any other status,
                // including a missing one (optString returns an empty string), becomes 201 and
                // carries the server's message.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");
                        Message msg = handler.obtainMessage();
                        if (status.equals("OK")) {
                            msg.what = 202;
                        } else {
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        // When the body is not valid JSON, no message reaches the handler and no
                        // toast appears. The dialog is dismissed here instead.
                        Utils.dissmissCoustDialog(UploadShenFenActivity.this);
                        e.printStackTrace();
                    }
                } else {
                    // Any non-2xx HTTP status is treated like a network failure: code 201 with the
                    // generic text.
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, leave the earlier selection and preview
        // unchanged.
        if (resultCode == RESULT_OK) {// 处理图片
            switch (requestCode) {
                case 11:
                    // A non-empty static mCurrentPhotoPath means the camera was used. It is
                    // cleared after being read so that a later gallery pick does not take this
                    // branch with an old photo path.
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath)) {//拍照上传
                        imgZhengmianPath = ShowAffirmDiolag.mCurrentPhotoPath;
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                        YphUtil.GlideImage(this, imgZhengmianPath, imgZhengmian);
                    } else {
                        //相册或等的返回
                        List<String> mList = (List<String>) data.getSerializableExtra("PHOTOS");
                        if (mList.size() > 0) {
                            try {
                                imgZhengmianPath = YphUtil.bitmapToPath(mList.get(0));
                                YphUtil.GlideImage(this, imgZhengmianPath, imgZhengmian);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 22:
                    // Same handling as case 11, but for the back image: the camera path takes
                    // priority and is cleared after use.
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath)) {//拍照上传
                        imgFanmianPath = ShowAffirmDiolag.mCurrentPhotoPath;
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                        YphUtil.GlideImage(this, imgFanmianPath, imgFanmian);

                    } else {
                        //相册或等的返回
                        List<String> mList = (List<String>) data.getSerializableExtra("PHOTOS");
                        // Gallery result for the back side. Only the first entry is used, and on
                        // an IOException imgFanmianPath keeps its earlier value.
                        if (mList.size() > 0) {
                            try {
                                imgFanmianPath = YphUtil.bitmapToPath(mList.get(0));
                                YphUtil.GlideImage(this, imgFanmianPath, imgFanmian);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }

        }
    }

}
