/*
 * Lets the seller pick a local video from a three-column grid and upload it, then creates a video
 * record and moves on to the screen the caller came for. The "type" extra chooses both which bean
 * is read in onCreate and which screen is opened at the end. The upload is a chain of calls. The
 * button calls confirm, which posts the video file. Its 202 reply runs confirmImge, which posts
 * the thumbnail png. Its 203 reply runs createVideo, which posts the ids as JSON. The main-thread
 * handler carries each step forward and turns every failure into a 201 toast.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import mabeijianxi.camera.LocalMediaCompress;
import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.BaseMediaBitrateConfig;
import mabeijianxi.camera.model.LocalMediaConfig;
import mabeijianxi.camera.model.OnlyCompressOverBean;
import mabeijianxi.camera.util.DeviceUtils;

import o2o.lhh.cn.framework.appUtil.NotwrokUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.LocalVideoUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.VideoGridViewAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.CreateNewProductBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.management.bean.VideoBean;
import o2o.lhh.cn.sellers.http.CustomProgress;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频选择与上传界面
 */
public class VideoManagerActivity extends BaseActivity {

    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.main_gridVideo)
    GridView gridVideo;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    /**
     * Static, so any code can set them before the upload button is pressed. Within this class they
     * are only read. videoPath is the file to upload, and videoImagePath is the base name of its
     * thumbnail png.
     */
    public static String videoPath;
    public static String videoImagePath;
    private CustomProgress dialog;
    private Handler handler;
    /**
     * imgUrl and imgeId come from the 203 reply, and videoId and videoUrl come from the 202 reply.
     * createVideo sends both ids, while the two urls are passed on to the next screen.
     */
    private String imgUrl;
    private String imgeId;
    private String videoId;
    private String videoUrl;
    private String type;
    private String titleName;
    /**
     * Only the bean that matches type is filled. The other three stay null.
     */
    private CreateFarmGuideBean createFarmGuideBean;
    private CreateDemoTextBean createDemoTextBean;
    private CreateNewProductBean createNewProductBean;
    private SolueResultBean solueResultBean;
    private ArrayList<VideoBean> videoBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        ButterKnife.inject(this);
        context = this;
        // The intent must carry "type". Only "solute", "farm", "demotext" and "newProduct" pick a
        // bean here and a target screen in createVideo.
        type =getIntent().getStringExtra("type");
        titleName =getIntent().getStringExtra("titleName");
        if (type.equals("solute")){
            if (getIntent().getExtras().getSerializable("solueResultBean") != null)
                solueResultBean = (SolueResultBean) getIntent().getExtras().getSerializable("solueResultBean");
        }
        else if (type.equals("farm")){
            if (getIntent().getExtras().getSerializable("createFarmBean") != null)
                createFarmGuideBean = (CreateFarmGuideBean) getIntent().getExtras().getSerializable("createFarmBean");
        }
        else if (type.equals("demotext")){
            if (getIntent().getExtras().getSerializable("createDemoTextBean") != null)
                createDemoTextBean = (CreateDemoTextBean) getIntent().getExtras().getSerializable("createDemoTextBean");
        }
        else if (type.equals("newProduct")){
            if (getIntent().getExtras().getSerializable("createNewProductBean") != null)
                createNewProductBean = (CreateNewProductBean) getIntent().getExtras().getSerializable("createNewProductBean");
        }

        dialog = new CustomProgress(this, R.style.Custom_Progress);
        // The grid is filled only when storage permission is already held.
        // onRequestPermissionsResult repeats this block so the grid also appears right after the
        // user grants it.
        if (NotwrokUtil.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            // A failure while reading local videos is only logged, so the screen still opens with
            // an empty grid.
            try {
                videoBeans=new ArrayList<>();
                videoBeans.addAll(LocalVideoUtil.getVideoBeansThumbnail(this,getContentResolver()));
                // The column count given to the grid and the one given to the adapter are both 3
                // and should match.
                gridVideo.setNumColumns(3);
                VideoGridViewAdapter adapter =new VideoGridViewAdapter( this,videoBeans, 3);
                gridVideo.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The Handler is created with no Looper, so it binds to the thread running onCreate, which
        // is the main thread. The OkHttp callbacks post to it from their own threads, so the
        // toasts and the next request in the chain start on the UI thread. Because it is assigned
        // only here, no upload may begin before onCreate ends.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 201 is the error path. It closes the progress dialog and shows the message,
                    // which is either the server's "message" text or the fixed failure string.
                    case 201:
                        dialog.dismiss();
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    // 202 means the video upload succeeded. The server's "message" string is
                    // itself JSON holding an id and a url, so it is parsed into ImageBean before
                    // the thumbnail upload starts.
                    case 202:
                        ImageBean bean = JSON.parseObject(msg.obj.toString(), ImageBean.class);
                        videoId = bean.getId();
                        videoUrl = bean.getUrl();
                        confirmImge();
                        break;
                    // 203 means the thumbnail upload succeeded. Both ids are now set, so the
                    // record can be created.
                    case 203:
                        ImageBean beans = JSON.parseObject(msg.obj.toString(), ImageBean.class);
                        imgeId = beans.getId();
                        imgUrl = beans.getUrl();
                        createVideo();
                        break;
                    default:
                        break;
                }
            }

        };
        setListener();
        YphUtil.requestPermissionResult(this, new String[]{ Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (NotwrokUtil.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            try {
                videoBeans=new ArrayList<>();
                videoBeans.addAll(LocalVideoUtil.getVideoBeansThumbnail(this,getContentResolver()));
                gridVideo.setNumColumns(3);
                VideoGridViewAdapter adapter =new VideoGridViewAdapter( this,videoBeans, 3);
                gridVideo.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The grant result is passed on to PermissionsManager after the grid is refreshed.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    /**
     * 创建视频
     */
    private void createVideo() {
        // Last step of the chain. It runs only from the 203 case, after videoId was set by 202. A
        // JSONException while building the body is only logged, and whatever fields were put so
        // far are still sent.
        final JSONObject json = new JSONObject();
        try {
            json.put("iconId", imgeId);
            json.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // Reads the same "titleName" extra that onCreate stored in titleName.
            json.put("title", getIntent().getStringExtra("titleName"));
            json.put("videoId", videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(VideoManagerActivity.this, LhhURLConstant.post_createVideo, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject1 = new JSONObject(res);
                    // Only status "OK" counts as success. Any other status reaches the toast path
                    // with the server's message.
                    if (jsonObject1.optString("status").equals("OK")) {
                        dialog.dismiss();
                        // Each open instance of these five screens is closed, so that after
                        // startActivity below the only copy left is the new one carrying the fresh
                        // video extras.
                        if (SelectViedoActivity.instance != null) {
                            SelectViedoActivity.instance.finish();
                        }
                        if (CreateViedeoActivity.instance != null) {
                            CreateViedeoActivity.instance.finish();
                        }
                        if (CreateFarmGuide2Activity.instance != null) {
                            CreateFarmGuide2Activity.instance.finish();
                        }
                        if (CreateDemoTextFinal.instance != null) {
                            CreateDemoTextFinal.instance.finish();
                        }

                        if (CreateNewProductActivity.instance != null) {
                            CreateNewProductActivity.instance.finish();
                        }
                        // For "solute" the bean goes in a Bundle under "solueResultBean" and no
                        // titleName is sent. The other three branches put the bean under "bean"
                        // and add "titleName". With any other type, no screen is started and this
                        // activity stays open.
                        if(type.equals("solute")){
                            Intent intent = new Intent(VideoManagerActivity.this, CreateViedeoActivity.class);
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("imgUrl", imgUrl);
                            intent.putExtra("fromManager", "fromManager");
                            // The id handed on is the server's "message" from this create call,
                            // not the uploaded file's videoId field.
                            intent.putExtra("videoId", jsonObject1.optString("message"));
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("solueResultBean", solueResultBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            finishAnim();
                        }else if (type.equals("farm")){
                            Intent intent = new Intent(VideoManagerActivity.this, CreateFarmGuide2Activity.class);
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("imgUrl", imgUrl);
                            intent.putExtra("fromManager", "fromManager");
                            intent.putExtra("videoId", jsonObject1.optString("message"));
                            intent.putExtra("bean", createFarmGuideBean);
                            intent.putExtra("titleName", titleName);
                            startActivity(intent);
                            finish();
                            finishAnim();
                        }
                        else if (type.equals("demotext")){
                            Intent intent = new Intent(VideoManagerActivity.this, CreateDemoTextFinal.class);
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("imgUrl", imgUrl);
                            intent.putExtra("fromManager", "fromManager");
                            intent.putExtra("videoId", jsonObject1.optString("message"));
                            intent.putExtra("bean", createDemoTextBean);
                            intent.putExtra("titleName", titleName);
                            startActivity(intent);
                            finish();
                            finishAnim();
                        }
                        else if (type.equals("newProduct")){
                            Intent intent = new Intent(VideoManagerActivity.this, CreateNewProductActivity.class);
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("imgUrl", imgUrl);
                            intent.putExtra("fromManager", "fromManager");
                            intent.putExtra("videoId", jsonObject1.optString("message"));
                            intent.putExtra("bean", createNewProductBean);
                            intent.putExtra("titleName", titleName);
                            startActivity(intent);
                            finish();
                            finishAnim();
                        }
                    } else {
                        dialog.dismiss();
                        Message msg = handler.obtainMessage();
                        msg.what = 201;
                        msg.obj = jsonObject1.optString("message");
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onEnd() {
                // Closes the dialog whatever the outcome, including the paths that do not dismiss
                // it themselves.
                dialog.dismiss();
            }
        }, "POST", json.toString());
    }

    /**
     * Points VCamera's cache at a folder under DCIM and then initialises it. Setting the path
     * comes first so that initialize sees it.
     */
    private void initSmallVideo() {
        // 设置拍摄视频缓存路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices whose DCIM folder is missing, the path is moved to the external card. For
        // example, "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/mabeijianxi/".
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                VCamera.setVideoCachePath(dcim + "/mabeijianxi/");
            } else {
                VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/mabeijianxi/");
            }
        } else {
           VCamera.setVideoCachePath(dcim + "/mabeijianxi/");
        }
        VCamera.setDebugMode(true);
        VCamera.initialize(context);
    }

    /**
     * Written by the worker thread in compressionVideoFile and read in the runnable that thread
     * posts to the UI thread.
     */
    OnlyCompressOverBean onlyCompressOverBean;

    /**
     * Compresses videoPath with H.264 in AutoVBR mode at the "superfast" speed setting, then
     * uploads the compressed file instead of the original. initSmallVideo must run first so
     * VCamera is set up before LocalMediaCompress is used.
     */
    private void compressionVideoFile() {
        initSmallVideo();
        BaseMediaBitrateConfig busyDefault = new AutoVBRMode();
        busyDefault.setVelocity("superfast");
        final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(videoPath)
                .captureThumbnailsTime(1)
                .doH264Compress(busyDefault)
                .setFramerate(0)
                .setScale(1.0f)
                .build();
        // The dialog stays visible through compression and all three requests. It is closed by a
        // 201 message or by createVideo succeeding or failing.
        dialog.show(context,"上传中...",true,null);
        // startCompress blocks until it finishes, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                Log.e("mpATH", "--->" + onlyCompressOverBean.getVideoPath());
                // confirm is posted back to the UI thread, since the chain that follows sends
                // messages through the handler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        confirm(onlyCompressOverBean.getVideoPath());
                    }
                });
            }
        }).start();

    }

    /**
     * The back arrow only closes the screen. The create button starts the upload chain.
     */
    private void setListener() {
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the static videoPath, so nothing is uploaded until a video has been
                // chosen.
                if (TextUtils.isEmpty(videoPath)) {
                    Toast.makeText(VideoManagerActivity.this, "请选择视频", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.show(context,"上传中...",true,null);
                    confirm(videoPath);
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * 提交视频文件
     */
    private void confirm(String videoPath) {
        // First step of the chain. It posts the file at the given path as the multipart field
        // "file", named after the file. A success moves on through the 202 case, and every failure
        // ends in the 201 case.
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // The File is only read when OkHttp writes the body, so a missing file shows up in
            // onFailure rather than in the catch below.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            builder.addFormDataPart("file", new File(videoPath).getName(), body);
            Request build = new Request.Builder().url(LhhURLConstant.post_uploadFiledata).post(builder.build()).tag(context).build();
            // OkHttp runs these callbacks on its own threads, which is why results go through the
            // handler instead of touching views.
            new KHttpRequest().getClient().newCall(build).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dialog.dismiss();
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only a 2xx HTTP code reaches the JSON parsing. Any other code is reported
                    // with the fixed failure text.
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            Message msg = handler.obtainMessage();
                            if (status.equals("OK")) {
                                msg.what = 202;
                            } else {
                                msg.what = 201;
                            }
                            // The server's message is the payload for either outcome: the id and
                            // url JSON on success, or the error text otherwise.
                            msg.obj = message;
                            handler.sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialog.dismiss();
                        Message msg = handler.obtainMessage();
                        msg.what = 201;
                        msg.obj = "请求失败";
                        handler.sendMessage(msg);
                    }
                }
            });
        } catch (Exception e) {
            // Errors thrown while building the request, before it is enqueued, end here.
            e.printStackTrace();
            dialog.dismiss();
            Message msg = handler.obtainMessage();
            msg.what = 201;
            msg.obj = "请求失败";
            handler.sendMessage(msg);
        }
    }

    /**
     * Second step of the chain. It runs only from the 202 case. On success it moves on through the
     * 203 case.
     */
    private void confirmImge() {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The thumbnail is read from external storage under VideoImg. For example, with
            // videoImagePath "abc" the file is "<external>/VideoImg/abc.png".
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(Environment.getExternalStorageDirectory().toString() + "/VideoImg/" + videoImagePath + ".png"));
            builder.addFormDataPart("file", new File(Environment.getExternalStorageDirectory().toString() + "/VideoImg/" + videoImagePath + ".png").getName(), body);
            Request build = new Request.Builder().url(LhhURLConstant.post_uploadVideoImage).post(builder.build()).tag(context).build();
            new KHttpRequest().getClient().newCall(build).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dialog.dismiss();
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            Message msg = handler.obtainMessage();
                            // Status "OK" hands the message on to createVideo through the 203
                            // case.
                            if (status.equals("OK")) {
                                msg.what = 203;
                            } else {
                                msg.what = 201;
                            }
                            msg.obj = message;
                            handler.sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialog.dismiss();
                        Message msg = handler.obtainMessage();
                        msg.what = 201;
                        msg.obj = "请求失败";
                        handler.sendMessage(msg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            Message msg = handler.obtainMessage();
            msg.what = 201;
            msg.obj = "请求失败";
            handler.sendMessage(msg);
        }
    }
}
