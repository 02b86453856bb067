/*
 * Lets a seller pick up to two videos, tag them with one to three categories, compress them and
 * upload them in one multipart request. The category chips are built from the list passed in the
 * intent, and picked videos arrive through onActivityResult. Pressing start copies the picked list
 * into a queue, and compressVideo drains that queue one file at a time while collecting output
 * paths. After the last file, post_file sends every path plus the selected category names. The
 * OkHttp callback runs off the main thread, so it reports back through handler messages: 201
 * carries failure text and 202 means success, and both close the progress dialog on the main
 * thread.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.iceteck.silicompressorr.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import o2o.lhh.cn.framework.appUtil.FileUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.UploadVideoAdapter;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiTypeBean;
import o2o.lhh.cn.sellers.management.bean.VideoBean;
import o2o.lhh.cn.sellers.http.CustomProgress;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoActivity extends BaseActivity {
    /**
     * These eight fields are filled by the generated injector when ButterKnife.inject runs in
     * onCreate, so they are null before that call.
     */
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.linearUploadVideo)
    LinearLayout linearUploadVideo;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;
    @InjectView(R.id.tvPromitOne)
    TextView tvPromitOne;
    @InjectView(R.id.tvPromitTwo)
    TextView tvPromitTwo;
    @InjectView(R.id.linearAddType)
    LinearLayout linearAddType;
    @InjectView(R.id.tvStart)
    TextView tvStart;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * videoDatas holds the picked videos shown in the list. compressDatas is a copy of it used as
     * a work queue, whose head is the file being compressed.
     */
    private List<VideoBean> videoDatas,compressDatas;
    /**
     * Category chips shown in flowLayout; a type is sent with the upload only while it is
     * selected.
     */
    private List<SuCaiTypeBean> typeDatas;
    private UploadVideoAdapter uploadVideoAdapter;
    /**
     * Created in initView on the main thread, so messages posted from network threads are handled
     * there.
     */
    private Handler handler;
    private CustomProgress dialog;
    /**
     * Raw category list read from the intent extra; only used to seed typeDatas.
     */
    private List<SuCaiBean> datas;
    /**
     * Output paths of compressed files, in the order they finished; post_file uploads them all.
     */
    private List<String> savePathDtas;
    private FileUtil fileUtil;
    /**
     * Set to true when the server answers with status OK.
     */
    private boolean isSuccess;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadimg_video);
        this.context = this;
        ButterKnife.inject(this);
        // onActivityResult reads picks from this shared static list, so it is emptied here to keep
        // entries left from an earlier use from being appended again.
        YphUtil.videoDatas.clear();
        // The explanation dialog appears when any of camera, read storage or write storage is not
        // granted; its action asks for the two storage permissions.
        if (!YphUtil.checkPermissionGranted(UploadVideoActivity.this, Manifest.permission.CAMERA)||!YphUtil.checkPermissionGranted(UploadVideoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)||!YphUtil.checkPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            YphUtil.showCustomPerssionDialog(UploadVideoActivity.this, "我们将获取你相机拍照权限和您设备上的照片、媒体内容、文件存储权限，以便于可以拍照上传图片。",new YphUtil.ShowPermessionListener() {
                @RequiresApi(api = Build.VERSION_CODES.R)
                @Override
                public void showperssionAction() {
                    requestPermission();
                }
            });
        }
        // Order matters: the output folder must exist before compressVideo writes into it, and
        // initView must build the adapter before setListener attaches the delete listener to it.
        createFile();
        initView();
        setListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to the shared PermissionsManager instance; the activity itself
        // takes no action on them.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestPermission() {
        YphUtil.requestPermissionResult(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        fileUtil = new FileUtil();
        dialog = new CustomProgress(this, R.style.Custom_Progress);
        videoDatas = new ArrayList<>();
        savePathDtas = new ArrayList<>();
        compressDatas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        // Raw cast of the serializable extra; a null or empty list leaves typeDatas empty, and no
        // chips are drawn.
        datas = (List) getIntent().getSerializableExtra("typeDatas");
        if(datas!=null&&datas.size()>0){
            boolean isSelected = false;
            for (int i=0;i<datas.size();i++){
                if(datas.get(i).isClick()){
                    isSelected = true;
                }
            }
            // If any incoming type is already marked clicked, the marks are copied as they are;
            // otherwise only the type named "未分类" starts selected. Example: [A unclicked, 未分类
            // unclicked] gives chip A off and chip 未分类 on.
            if(isSelected){
                for (int i=0;i<datas.size();i++){
                    SuCaiTypeBean bean = new SuCaiTypeBean(datas.get(i).isClick(),datas.get(i).getName());
                    typeDatas.add(bean);
                }
            }else {
                for (int i=0;i<datas.size();i++){
                    if(datas.get(i).getName().equals("未分类")){
                        SuCaiTypeBean bean = new SuCaiTypeBean(true,datas.get(i).getName());
                        typeDatas.add(bean);
                    }else {
                        SuCaiTypeBean bean = new SuCaiTypeBean(false,datas.get(i).getName());
                        typeDatas.add(bean);
                    }
                }
            }
            showTypeDatas();
        }
        uploadVideoAdapter = new UploadVideoAdapter(this, videoDatas);
        // Sizes the list from the adapter, here while the list is still empty; the size is
        // recomputed after each add or delete as well.
        YphUtil.setListViewHeight(listView,uploadVideoAdapter);
        listView.setAdapter(uploadVideoAdapter);
        // Html.fromHtml lets the leading note label of each prompt render in blue.
        tvPromitOne.setText(Html.fromHtml("<font color='#1b82d2'>注: </font>支持格式：.mp4；支持大小25MB；最多同时上传: 2个"));
        tvPromitTwo.setText(Html.fromHtml("<font color='#1b82d2'>注: </font>点击颜色变蓝代表已选择可选择1-3个分类，不选择将默认归类至“未分类”，不能同时选择“未分类”和“其它分类”。"));
        // 201 carries an error text to toast; 202 means the server accepted the upload. Both
        // dismiss the progress dialog opened when the upload starts.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 201:
                        dialog.dismiss();
                        Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 202:
                        try {
                            dialog.dismiss();
                            // If the video material screen instance exists, its request(false) is
                            // called before the success dialog opens.
                            if (VideoSucaiActivity.instance != null) {
                                VideoSucaiActivity.instance.request(false);
                            }
                            isSuccess = true;
                            showSuccessDialog();
                        }catch (Exception e){
                            dialog.dismiss();
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }
    /**
     * The dialog cannot be closed by back or an outside touch, so one of its two buttons must be
     * used. tvGoOn just closes it and keeps this screen for another upload; tvWatch returns
     * RESULT_OK to the caller and finishes.
     */
    private void showSuccessDialog(){
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_success, null);
        mAlertDialog.setView(view);
        TextView tvGoOn = (TextView) view.findViewById(R.id.tvGoOn);
        TextView tvWatch = (TextView) view.findViewById(R.id.tvWatch);
        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                setResult(RESULT_OK);
                finish();
                finishAnim();
            }
        });
        mAlertDialog.show();
    }

    private void setListener() {
        // Back closes the screen without uploading.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most two videos go in one upload. maxCount is the room left (one video
                // already listed gives 1) and is passed to the chooser. The chooser is started
                // with request code 13, which onActivityResult matches.
                if (videoDatas.size() >= 2) {
                    Toast.makeText(UploadVideoActivity.this, "最多同时上传2个", Toast.LENGTH_SHORT).show();
                } else {
                    int maxCount = 2 - videoDatas.size();
                    Intent intent = new Intent(UploadVideoActivity.this,VideoChooiseActivity.class);
                    intent.putExtra("maxCount",maxCount);
                    startActivityForResult(intent,13);
                    setAnim();
                }
            }
        });
        linearAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the compression chain: savePathDtas and compressDatas are reset and the
                // queue is refilled from videoDatas. Only the head is compressed here;
                // compressVideo's success handler moves on to the next file.
                if (videoDatas.size() > 0) {
                    savePathDtas.clear();
                    compressDatas.clear();
                    compressDatas.addAll(videoDatas);
                    dialog.show(context, "压缩上传中...", true, null);
                    compressVideo(compressDatas.get(0).getVideoPath());
                } else {
                    Toast.makeText(UploadVideoActivity.this, "请选择视频后上传", Toast.LENGTH_SHORT).show();
                }
            }
        });
        uploadVideoAdapter.setDeteleVideoListener(new UploadVideoAdapter.DeteleVideoListener() {
            @Override
            public void deleteVideoAction(int postion) {
                // Removes the video at the row position the adapter reports, then resizes the list
                // before redrawing it.
                videoDatas.remove(postion);
                YphUtil.setListViewHeight(listView,uploadVideoAdapter);
                uploadVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void createFile(){
        // The SellVideo folder under FileUtil.ROOT_PATH() is created when absent. mkdir makes only
        // this last level, so the root path itself must already exist.
        String filePath = FileUtil.ROOT_PATH()+"SellVideo";
        File file = new File(filePath);
        if(!file.exists()||!file.isDirectory()){
            file.mkdir();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Compresses one file, then works through the queue. Each success records destPath, drops the
     * queue head, and either compresses the new head or, once the queue is empty, starts the
     * upload. Example with two videos: V1 becomes ..._0.mp4, V2 becomes ..._1.mp4, then
     * confirmImge sends both.
     */
    private void compressVideo(String path){
        // The output file is named from the current time to the second, with the pattern
        // yyyyMMdd_HHmmss, and the video's place in this upload, e.g. "20240101_120000_0.mp4".
        final String destPath =FileUtil.ROOT_PATH()+"SellVideo" +
                File.separator + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + "_" + savePathDtas.size() + ".mp4";
        VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // Recording the path first makes savePathDtas.size() the index used in the next
                // file name, so two files finished in the same second still get different names.
                savePathDtas.add(destPath);
                compressDatas.remove(0);
                if(compressDatas.size()>0){
                    compressVideo(compressDatas.get(0).getVideoPath());
                }else {
                    confirmImge();
                }
            }

            @Override
            public void onFail() {
                // On failure the chain stops here: no further file is compressed and nothing is
                // uploaded.
                Toast.makeText(UploadVideoActivity.this, "压缩失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }
    /**
     * Pre-API-24 path: reads the single locale field of the configuration.
     */
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }
    /**
     * API 24 and later: takes the first, highest-priority entry of the configuration's locale
     * list.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }
    /**
     * Chooses the accessor by SDK level at runtime; the result formats the date part of compressed
     * file names.
     */
    private Locale getLocale(){
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        }else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }
    /**
     * Adds a new category from the typed text, trimmed. Blank input just closes the dialog, and a
     * name already in typeDatas is refused with a toast.
     */
    private void showDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_catetype, null);
        mAlertDialog.setView(view);
        final EditText etType = (EditText) view.findViewById(R.id.etType);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(etType.getText().toString().trim())){
                    boolean isCanAdd = true;
                    for (int i =0;i<typeDatas.size();i++){
                        if(typeDatas.get(i).getTypeName().equals(etType.getText().toString().trim())){
                            isCanAdd = false;
                        }
                    }
                    if(isCanAdd){
                        // isOneSelected is false when "未分类" is currently selected; in that case
                        // the new type is appended unselected, since "未分类" excludes other
                        // selections.
                        boolean isOneSelected = true;
                        for (int i =0;i<typeDatas.size();i++){
                            if(typeDatas.get(i).getTypeName().equals("未分类")&&typeDatas.get(i).isSelected()){
                                isOneSelected = false;
                            }
                        }
                        if(!isOneSelected){
                            typeDatas.add(new SuCaiTypeBean(false,etType.getText().toString().trim()));
                        }else {
                            int isSelectedCount = 0;
                            for (int i =0;i<typeDatas.size();i++){
                                if(typeDatas.get(i).isSelected()){
                                    isSelectedCount++;
                                }
                            }
                            // With three already selected, the new type is added unselected.
                            // Otherwise it is added selected, and a name "未分类" always goes to the
                            // front. Example: with A and B selected, typing C appends C as the
                            // third selected type.
                            if(isSelectedCount>=3){
                                if(etType.getText().toString().trim().equals("未分类")){
                                    typeDatas.add(0,new SuCaiTypeBean(false,etType.getText().toString().trim()));
                                }else {
                                    typeDatas.add(new SuCaiTypeBean(false,etType.getText().toString().trim()));
                                }
                            }else {
                                if(etType.getText().toString().trim().equals("未分类")){
                                    typeDatas.add(0,new SuCaiTypeBean(isOneSelected,etType.getText().toString().trim()));
                                }else {
                                    typeDatas.add(new SuCaiTypeBean(true,etType.getText().toString().trim()));
                                }
                            }
                        }
                        // Redraws all chips so the new entry appears.
                        showTypeDatas();
                    }else {
                        Toast.makeText(UploadVideoActivity.this, "不能重复添加分类", Toast.LENGTH_SHORT).show();
                    }

                }
                // Runs on every confirm, whether the type was added, rejected or blank.
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showTypeDatas() {
        flowLayout.removeAllViews();
        for (int i = 0; i < typeDatas.size(); i++) {
            final SuCaiTypeBean bean = typeDatas.get(i);
            FrameLayout typeView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.sucai_type, flowLayout, false);
            TextView tvTypeName = typeView.findViewById(R.id.tvTypeName);
            tvTypeName.setText(bean.getTypeName());
            if (bean.isSelected()) {
                tvTypeName.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_frame));
                tvTypeName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvTypeName.setBackground(context.getResources().getDrawable(R.drawable.btn_gray2_frame));
                tvTypeName.setTextColor(context.getResources().getColor(R.color.gray_normal));
            }
            // The tag keeps the list index. It stays valid because the chips are rebuilt whenever
            // this screen changes typeDatas.
            tvTypeName.setTag(i);
            tvTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // Deselecting is always allowed. Selecting "未分类" clears every other selection
                    // and leaves itemCount at 0, so it is then selected.
                    if (typeDatas.get(index).isSelected()) {
                        typeDatas.get(index).setSelected(false);
                    } else {
                        int itemCount = 0;
                        if(((TextView)v).getText().toString().trim().equals("未分类")){
                            for (int i = 0; i < typeDatas.size(); i++) {
                                typeDatas.get(i).setSelected(false);
                            }
                        }else {
                            // Selecting any other type counts the current selections. Under three,
                            // "未分类" is cleared and the type is selected; at three, a toast refuses
                            // it. Example: with A, B and C selected, tapping D gives a count of 3,
                            // so D stays off.
                            for (int i = 0; i < typeDatas.size(); i++) {
                                if (typeDatas.get(i).isSelected()) {
                                    itemCount++;
                                }
                            }
                            if(itemCount<3){
                                for (int i = 0; i < typeDatas.size(); i++) {
                                    if(typeDatas.get(i).getTypeName().equals("未分类")){
                                        typeDatas.get(i).setSelected(false);
                                    }
                                }
                            }
                        }

                        if(itemCount<3){
                            typeDatas.get(index).setSelected(true);
                        }else {
                            Toast.makeText(UploadVideoActivity.this, "最多选择3个分类", Toast.LENGTH_SHORT).show();
                        }
                    }
                    showTypeDatas();
                }
            });
            flowLayout.addView(typeView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns with request code 13 are handled. The picks in the shared
        // YphUtil list are appended to videoDatas, then the list is resized and redrawn.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 13:
                    if(YphUtil.videoDatas.size()>0){
                        videoDatas.addAll(YphUtil.videoDatas);
                        YphUtil.setListViewHeight(listView,uploadVideoAdapter);
                        uploadVideoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
    /**
     * Runs after the last file is compressed; any exception while building or enqueuing the
     * request is printed and not rethrown.
     */
    private void confirmImge(){
        try {
            post_file(LhhURLConstant.upload_sucai,savePathDtas);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds one multipart form. The three ids come from SellerApplication.appKey and type is
     * fixed. name joins the selected type names with commas, e.g. "A,B", or falls back to "未分类"
     * when none is selected.
     */
    private void post_file(String url , List<String> path) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("userId", (String) SellerApplication.appKey.get("shopkeeperUserId"));
        multipartBuilder.addFormDataPart("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        multipartBuilder.addFormDataPart("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        multipartBuilder.addFormDataPart("type","SHOP_MATERIAL_VIDEO");
        String typeName = "";
        if(typeDatas.size()>0){
            for (int i=0;i<typeDatas.size();i++){
                SuCaiTypeBean bean = typeDatas.get(i);
                if(bean.isSelected()){
                    if(TextUtils.isEmpty(typeName)){
                        typeName = typeName+bean.getTypeName();
                    }else {
                        typeName = typeName+","+bean.getTypeName();
                    }
                }
            }
        }
        multipartBuilder.addFormDataPart("name",TextUtils.isEmpty(typeName)?"未分类":typeName);
        // Each compressed file becomes part filedata1, filedata2 and so on, in compression order,
        // sent with its own file name.
        for (int i = 0; i < path.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path.get(i)));
            multipartBuilder.addFormDataPart("filedata"+(i+1), new File(path.get(i)).getName(),body);
        }
        RequestBody requestBody = multipartBuilder.build();
        final Request request = new Request.Builder().url(url).post(requestBody).tag(context).build();
        //生成Call对象
        Call call = new KHttpRequest().getClient().newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so results go through handler to
        // reach the UI.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message mes = handler.obtainMessage();
                mes.what = 201;
                mes.obj = "请求失败";
                handler.sendMessage(mes);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An HTTP success still counts as a failure unless the JSON status is "OK"; either
                // way the server's message is what gets toasted. Non-2xx replies and network
                // failures use a fixed failure text instead.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    try {
                        JSONObject object = new JSONObject(result);
                        String success = object.optString("status");
                        String message = object.optString("message");
                        Message mes = handler.obtainMessage();
                        if(success.equals("OK")){
                            mes.what = 202;
                        }else {
                            mes.what = 201;
                        }
                        mes.obj = message;
                        handler.sendMessage(mes);
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    Message mes = handler.obtainMessage();
                    mes.what = 201;
                    mes.obj = "请求失败";
                    handler.sendMessage(mes);
                }
            }
        });
    }
}
