/*
 * Lets a seller fill in one product specification (name, barcode, three prices, description,
 * packing, minimum pack and images) and hands it back to the calling activity as a NongziSpecBean.
 * onCreate injects the views, then initData sets up the lists and the Handler, and setListener
 * wires the buttons and price fields. Images arrive from a picker screen under request code 22 and
 * scan results from a capture screen under code 23, both in onActivityResult. The shared list
 * showImgDatas backs the grid adapter and feeds the submitted bean, and linkUrl holds a scanned
 * web link. A multipart upload reports back through the main-thread Handler with codes 201 and
 * 202.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ImgListAdapter;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.NongziSpecBean;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateSpecActivity extends BaseActivity {
    private List<String> imgDatas;
    /**
     * Images shown in the grid and sent with the spec. onActivityResult and the 202 handler branch
     * append to it, the add button counts it against a limit of 3, and submit requires at least
     * one entry.
     */
    private List<ImageBean> showImgDatas;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    /**
     * Web link from the last scan that passed YphUtil.isHttpUrl; empty until then, and copied into
     * the bean's QR code field on submit.
     */
    private String linkUrl = "";
    private Handler handler;
    @InjectView(R.id.imgTiaoma)
    ImageView imgTiaoma;
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;

    @InjectView(R.id.etSpecName)
    EditText etSpecName;
    @InjectView(R.id.etTiaoma)
    EditText etTiaoma;

    @InjectView(R.id.etMiaosu)
    EditText etMiaosu;
    @InjectView(R.id.etPacking)
    EditText etPacking;
    @InjectView(R.id.etSmall)
    EditText etSmall;

    @InjectView(R.id.etLingshouPrice)
    EditText etLingshouPrice;
    @InjectView(R.id.etHuiyuanPrice)
    EditText etHuiyuanPrice;
    @InjectView(R.id.etPifaPrice)
    EditText etPifaPrice;
    @InjectView(R.id.linearSendImg)
    LinearLayout linearSendImg;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.tvSubmit)
    TextView tvSubmit;

    private ImgListAdapter imgListAdapter;
    private HashMap<String,Object> imguploadPicMap;

    /**
     * Built anew on each submit that passes every check, then passed back in the result Intent.
     */
    private NongziSpecBean specBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_spec);
        // Must follow setContentView so the injector finds the layout's ids, and must precede
        // initData and setListener, which both use the injected views.
        ButterKnife.inject(this);
        context = this;
        initData();
        setListener();
    }

    private void initData() {
        imgDatas=new ArrayList<>();
        showImgDatas=new ArrayList<>();
        imguploadPicMap=new HashMap<>();
        // Pre-fills the barcode with the current time in milliseconds as text. A scan under
        // request 23 overwrites it unless the scanned text is a web link or
        // YphUtil.isContainChinese reports true for it.
        etTiaoma.setText(System.currentTimeMillis()+"");
        // Created on the main thread without a Looper argument, so handleMessage runs on the main
        // thread. The OkHttp callbacks in post_file run on a worker thread and post here, which
        // keeps the dialog, toasts and grid on the UI thread.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    // Failure path: closes the progress dialog opened by post_file and shows the
                    // text carried in msg.obj.
                    case 201:
                        Utils.dissmissCoustDialog(CreateSpecActivity.this);
                        Toast.makeText(CreateSpecActivity.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 202:
                        try {
                            Utils.dissmissCoustDialog(CreateSpecActivity.this);
                            String result = msg.obj.toString();
                            // Reads the message text as a JSON array of ImageBean. An empty array
                            // changes nothing, and a parse error is caught and printed, leaving
                            // the grid as it was.
                            List<ImageBean> imageBeen = JSON.parseArray(result,ImageBean.class);
                            if (imageBeen.size() > 0) {
                                showImgDatas.addAll(imageBeen);
                                // The adapter is rebuilt over the same list so the grid shows the
                                // added entries.
                                imgListAdapter = new ImgListAdapter(CreateSpecActivity.this, showImgDatas);
                                gridview.setAdapter(imgListAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, which Android delivers when the request is cancelled, counts as a
        // denial. Only the first result is checked, which matches the single CAMERA permission
        // requested by the barcode button.
        if (grantResults.length == 0 || grantResults[0]!= PackageManager.PERMISSION_GRANTED){
            // 拒绝
            Toast.makeText(this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent();
            intent.setClass(this, WeChatCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Uses the same request code 23 as the direct launch, so the scanned text reaches the
            // same branch of onActivityResult.
            startActivityForResult(intent, 23);
        }
        // Runs for both outcomes so PermissionsManager is told of every result.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void setListener() {
        imgTiaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner at once when camera permission is already granted. Otherwise
                // it asks for permission, and the scanner opens from onRequestPermissionsResult
                // once the user grants it.
                if (YphUtil.checkPermissionGranted(context, Manifest.permission.CAMERA)){
                    // 有相机权限
                    Intent intent = new Intent();
                    intent.setClass(CreateSpecActivity.this, WeChatCaptureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent,23);
                }else {
                    // 没有相机权限
                    YphUtil.requestPermissionResult(CreateSpecActivity.this,new String[]{Manifest.permission.CAMERA});
                }

            }
        });
        etLingshouPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Text that does not start with '.' goes through YphUtil.limitTwoDecmal. Text starting
            // with '.', such as '.5', is left as typed, and a lone '.' is caught at submit.
            @Override
            public void afterTextChanged(Editable s) {
                String temp=s.toString();
                if (!temp.startsWith(".")){
                    YphUtil.limitTwoDecmal(s);
                }

            }
        });
        etHuiyuanPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as the retail price field.
            @Override
            public void afterTextChanged(Editable s) {
                String temp=s.toString();
                if (!temp.startsWith(".")){
                    YphUtil.limitTwoDecmal(s);
                }

            }
        });
        etPifaPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as the retail price field.
            @Override
            public void afterTextChanged(Editable s) {
                String temp=s.toString();
                if (!temp.startsWith(".")){
                    YphUtil.limitTwoDecmal(s);
                }

            }
        });


        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without calling setResult, so the caller receives RESULT_CANCELED and no
                // bean.
                CreateSpecActivity.this.finish();
                CreateSpecActivity.this.finishAnim();
            }
        });
        linearSendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxImgCount = 3;
                // Counts the remaining image slots. For example, with 2 images shown, 3 - 2 = 1 is
                // passed as maxCount. With 3 or more, the picker is not opened and a toast shows
                // the limit instead.
                int ablePicCounts = maxImgCount - showImgDatas.size();
                if (ablePicCounts <= 0) {
                    Toast.makeText(CreateSpecActivity.this, "最多可添加" + maxImgCount + "张防治对象图片", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CreateSpecActivity.this, SelectTuPianSucaiActivity.class);
                    intent.putExtra("maxCount", ablePicCounts);
                    // Code 22 sends the returned list into the merge branch of onActivityResult.
                    startActivityForResult(intent, 22);
                    CreateSpecActivity.this.setAnim();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first failure with a toast: name first,
                // then each price, then description, packing, minimum pack and finally images.
                if (TextUtils.isEmpty(etSpecName.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请填写规格名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Empty text or a lone '.' counts as missing; any other text goes on to
                // Double.valueOf.
                if (TextUtils.isEmpty(etLingshouPrice.getText().toString().trim()) || ".".equals(etLingshouPrice.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请填写零售价", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, '0.00' parses to 0.0 and is rejected here, while '12.5' passes both
                // this check and the upper bound.
                if (Double.valueOf(etLingshouPrice.getText().toString().trim())<=0){
                    Toast.makeText(CreateSpecActivity.this, "零售价必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 9.999999999E7 equals 99999999.99, the largest price accepted; '100000000' is
                // rejected.
                if (Double.valueOf(etLingshouPrice.getText().toString().trim())>9.999999999E7){
                    Toast.makeText(CreateSpecActivity.this, "零售价不能大于99999999.99", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Member price goes through the same three checks as retail price.
                if (TextUtils.isEmpty(etHuiyuanPrice.getText().toString().trim()) || ".".equals(etHuiyuanPrice.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请填写会员价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.valueOf(etHuiyuanPrice.getText().toString().trim())<=0){
                    Toast.makeText(CreateSpecActivity.this, "会员价必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.valueOf(etHuiyuanPrice.getText().toString().trim())>9.999999999E7){
                    Toast.makeText(CreateSpecActivity.this, "会员价不能大于99999999.99", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Wholesale price goes through the same three checks as retail price.
                if (TextUtils.isEmpty(etPifaPrice.getText().toString().trim()) || ".".equals(etPifaPrice.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请填写批发价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.valueOf(etPifaPrice.getText().toString().trim())<=0){
                    Toast.makeText(CreateSpecActivity.this, "批发价必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.valueOf(etPifaPrice.getText().toString().trim())>9.999999999E7){
                    Toast.makeText(CreateSpecActivity.this, "批发价不能大于99999999.99", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etMiaosu.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请输入规格描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPacking.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请输入规格包装", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(etSmall.getText().toString().trim())){
                    Toast.makeText(CreateSpecActivity.this, "请输入最小包装", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Images are checked last, after every text field has passed.
                if (showImgDatas.size()<=0){
                    Toast.makeText(CreateSpecActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                }else{
                    specBean=new NongziSpecBean();
                    specBean.setBagShape(etMiaosu.getText().toString().trim());
                    specBean.setPacking(etPacking.getText().toString().trim());
                    specBean.setQuantity(etSmall.getText().toString().trim());
                    specBean.setSpecName(etSpecName.getText().toString().trim());
                    specBean.setShopCode(etTiaoma.getText().toString().trim());

                    // Each price is stored as the text YphUtil.convertTo2String makes from the
                    // parsed double, not as the raw input.
                    specBean.setPrice(YphUtil.convertTo2String(Double.valueOf(etLingshouPrice.getText().toString().trim())));
                    specBean.setMemberPrice(YphUtil.convertTo2String(Double.valueOf(etHuiyuanPrice.getText().toString().trim())));
                    specBean.setTradePrice(YphUtil.convertTo2String(Double.valueOf(etPifaPrice.getText().toString().trim())));

                    // Collects image ids in display order. The first image's URL also becomes the
                    // bean's show image, which needs the list to be non-empty, as the check above
                    // ensures.
                    List<String> imgIds=new ArrayList<String>();
                    for (int i=0;i<showImgDatas.size();i++){
                        imgIds.add(showImgDatas.get(i).getId());
                    }
                    specBean.setShowImgUrl(showImgDatas.get(0).getUrl());
                    specBean.setIconIds(imgIds);
                    // Stays an empty string when no web link was scanned.
                    specBean.setQrCode(linkUrl);

                    Intent intent = new Intent();
                    intent.putExtra("specBean", specBean);
                    // The caller reads the bean from the 'specBean' extra of a RESULT_OK result.
                    CreateSpecActivity.this.setResult(Activity.RESULT_OK,intent);
                    CreateSpecActivity.this.finish();
                    CreateSpecActivity.this.finishAnim();
                }



            }
        });
    }

    private void setInfoAvatArImag(int crop) {
        new ImagePicker().pickType(ImagePickType.MULTI).maxNum(crop).needCamera(true)
                .doCrop(new ImagePickerCropParams(1, 1, 0, 0))
                .displayer(new GlideImagePickerDisplayer())
                .start(this, 22);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker or scanner, leaves
        // the screen unchanged.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode==22){
                // Expects the picker to return a serializable list of ImageBean under 'toDatas'.
                List<ImageBean> newListDatas = (List<ImageBean>) data.getSerializableExtra("toDatas");
                if(newListDatas.size()>0){
                    // With images already shown, each new bean is added unless an existing bean
                    // has both the same id and the same url; a bean matching on only one of the
                    // two is added. Comparisons run against a copy of the list taken before any of
                    // this batch is added.
                    if (showImgDatas.size()>0){
                        List<ImageBean> oldDateList=new ArrayList<ImageBean>();
                        oldDateList.addAll(showImgDatas);
                        for (int i = 0; i < newListDatas.size(); i++) {
                            ImageBean ibNewBean = newListDatas.get(i);
                            boolean haveFlag = true;
                            for (int x = 0; x < oldDateList.size(); x++) {
                                ImageBean ibOldBean = oldDateList.get(x);
                                if (ibOldBean.getId().equals(ibNewBean.getId())
                                        && ibOldBean.getUrl().equals(ibNewBean.getUrl())) {//新旧id和url相同说明已存在图片，不再添加
                                    haveFlag = false;
                                }
                            }
                            if (haveFlag) {
                                showImgDatas.add(ibNewBean);
                            }
                        }
                    }else{
                        showImgDatas.addAll(newListDatas);
                    }

                    // The adapter is rebuilt over the same list after every non-empty batch.
                    imgListAdapter = new ImgListAdapter(CreateSpecActivity.this, showImgDatas);
                    gridview.setAdapter(imgListAdapter);
                }
            }else if (requestCode==23){
                // Scan text is sorted three ways. A web link is kept as linkUrl and reveals the QR
                // row, text containing Chinese is refused with a toast, and anything else replaces
                // the barcode field.
                String resultStr = data.getExtras().getString("result");
                if (YphUtil.isHttpUrl(resultStr)){
                    linkUrl = resultStr;
                    linearQrCode.setVisibility(View.VISIBLE);
                    // The listener reads linkUrl at click time, so a later scan that yields
                    // another link opens that newer link.
                    linearQrCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转到二维码webView
                            Intent intent = new Intent(CreateSpecActivity.this, QrCodeWebviewActiivty.class);
                            intent.putExtra("qrCodeStr", linkUrl);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    });
                }else if (YphUtil.isContainChinese(resultStr)){
                    // 二维码为中文的话，不能赋值到商品条码
                    Toast.makeText(this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                }else {
                    etTiaoma.setText(resultStr);
                }
            }

        }
    }


    //图片提交到服务器
    private void confirmImge(Handler handler) {
        // Sends the paths in imgDatas to the farm-work image upload URL; an exception thrown while
        // starting the upload is only printed.
        try {
            String postUrl=LhhURLConstant.uploadImgOfFarmWork;
            post_file(postUrl,imgDatas,handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void post_file(String url, List<String> files, Handler handler) {
        // Shows the progress dialog that both the 201 and 202 handler branches close.
        Utils.showCoustDialog(CreateSpecActivity.this);
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("image/*");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for(int i=0;i < files.size();i++){
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, new File(files.get(i)));
            builder.addFormDataPart("filedata"+(i+1), new File(files.get(i)).getName(), fileBody);
        }

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(context)
                .build();
        KHttpRequest kHttpRequest=new KHttpRequest();
        // Takes its client from a new KHttpRequest instead of building one here.
        OkHttpClient okHttpClient=kHttpRequest.getClient();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure maps to code 201 with a fixed failure text.
                Message msg=handler.obtainMessage();
                msg.what=201;
                msg.obj="请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String string = response.body().string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                        // Status 'OK' maps to 202 and anything else to 201. Either way the
                        // response's message text becomes msg.obj, which the 202 branch parses as
                        // an image list and the 201 branch shows as a toast.
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");

                        Message msg=handler.obtainMessage();
                        if (status.equals("OK")){
                            msg.what=202;
                        }else{
                            msg.what=201;
                        }
                        msg.obj=message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        // When the body is not a JSON object, the stack trace is printed and no
                        // message is sent to the handler.
                        e.printStackTrace();
                    }
                } else {
                    // A status outside the 2xx range is handled like a network failure, with code
                    // 201.
                    Message msg=handler.obtainMessage();
                    msg.what=201;
                    msg.obj="请求失败";
                    handler.sendMessage(msg);
                }
            }
        });

    }

}
