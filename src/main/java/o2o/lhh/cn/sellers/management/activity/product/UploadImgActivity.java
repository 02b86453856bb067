/*
 * Lets a seller pick up to six images, tag them with one to three material categories, and upload
 * them together in one multipart POST. onCreate prepares a temp folder, then initView builds the
 * category chips from the intent and the image grid, and setListener wires the buttons. Picked
 * paths arrive in onActivityResult under request code 33 and are converted by YphUtil.bitmapToPath
 * into compressUrlList, the list the grid is built over. post_file sends that list on OkHttp's
 * background thread and reports back through handler with what 201 (toast) or 202 (success
 * dialog). The success dialog can hand the chosen category names back to the caller as a result.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lx.telegramgallery.startImgeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.FileUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SucaiImgAdapter;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiTypeBean;
import o2o.lhh.cn.sellers.MyGridView;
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

/**
 * 上传图片
 */

public class UploadImgActivity extends BaseActivity {
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.linearUploadImg)
    LinearLayout linearUploadImg;
    @InjectView(R.id.gridview)
    MyGridView gridview;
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

    /**
     * Built over compressUrlList; every edit to that list is followed by notifyDataSetChanged.
     */
    private SucaiImgAdapter adapter;
    //已有分组数据
    private List<SuCaiBean> datas;
    //选择过的已有分组类型
    private List<SuCaiTypeBean> typeDatas;
    private FileUtil fileUtil;
    //已压缩图片
    private ArrayList<String> compressUrlList;
    private Handler handler;
    private boolean isSuccess;
    /**
     * Comma-joined names of the selected categories, rebuilt by each post_file call. It becomes
     * "未分类" when nothing is selected and is returned as the "typeStr" result extra.
     */
    String typeStr="";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadimg);
        context = this;
        // Must run after setContentView and before initView and setListener, which both use the
        // injected fields.
        ButterKnife.inject(this);

        createFile();
        initView();
        setListener();


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        typeDatas = new ArrayList<>();
        fileUtil = new FileUtil();
        compressUrlList = new ArrayList<>();
        // Serialized SuCaiBean list from the caller. When it is absent or empty no chips are shown
        // until the user adds a category.
        datas = (List<SuCaiBean>) getIntent().getSerializableExtra("typeDatas");
        if (datas != null && datas.size() > 0) {
            // isHave records whether any incoming category is already marked clicked.
            boolean isHave = false;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isClick()) {
                    isHave = true;
                }
            }
            // If any is clicked, the click states are copied as they are. Otherwise only the entry
            // named "未分类" starts selected; for example, [A, 未分类, B] with none clicked becomes A
            // off, 未分类 on, B off.
            if (isHave) {
                for (int i = 0; i < datas.size(); i++) {
                    SuCaiTypeBean suCaiTypeBean = new SuCaiTypeBean(datas.get(i).isClick(), datas.get(i).getName());
                    typeDatas.add(suCaiTypeBean);
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getName().equals("未分类")) {
                        SuCaiTypeBean suCaiTypeBean = new SuCaiTypeBean(true, datas.get(i).getName());
                        typeDatas.add(suCaiTypeBean);
                    } else {
                        SuCaiTypeBean suCaiTypeBean = new SuCaiTypeBean(false, datas.get(i).getName());
                        typeDatas.add(suCaiTypeBean);
                    }
                }
            }
            showTypeDatas();
        }

        tvPromitOne.setText(Html.fromHtml("<font color='#1b82d2'>注: </font>" + "支持格式：.jpg、.jpeg、.png、.gif；图片不超过1MB；最多同时上传6张。"));
        tvPromitTwo.setText(Html.fromHtml("<font color='#1b82d2'>注: </font>" + "点击颜色变蓝代表已选择可选择1-3个分类，不选择将默认归类至“未分类”，不能同时选择“未分类”和“其它分类”。"));
        adapter = new SucaiImgAdapter(this, compressUrlList);
        gridview.setAdapter(adapter);

        // Created in initView on the UI thread, so the OkHttp callbacks post here instead of
        // touching views from their own thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Error path: msg.obj is either the server's message or "请求失败" from the
                    // callback.
                    case 201:
                        Utils.dissmissCoustDialog(UploadImgActivity.this);
                        Toast.makeText(UploadImgActivity.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    // Upload accepted: dismiss the progress dialog that post_file showed, then
                    // offer the follow-up dialog.
                    case 202:
                        try {
                            Utils.dissmissCoustDialog(UploadImgActivity.this);
                            isSuccess = true;
                            showSuccessDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };


    }

    /**
     * Dialog that cannot be cancelled, shown after a successful upload. The first button only
     * closes it and stays on this screen; the second returns to the caller.
     */
    private void showSuccessDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_success, null);
        alertDialog.setView(view);

        TextView tvGoOn = (TextView) view.findViewById(R.id.tvGoOn);
        TextView tvWatch = (TextView) view.findViewById(R.id.tvWatch);

        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        final AlertDialog finalAlertDialog = alertDialog;
        tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                //跳转查看
                Intent intent=new Intent();
                // typeStr is the value the last post_file built, so the caller learns which
                // categories the images went into.
                intent.putExtra("typeStr",typeStr);
                setResult(RESULT_OK,intent);
                finish();
                finishAnim();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. If it was granted, the picker opens with the
        // same six-image limit as the upload click.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (compressUrlList.size() >= 6) {
                Toast.makeText(this, "最多只能上传6张图片", Toast.LENGTH_SHORT).show();
            } else {
                startImgeUtil.intentTwoImagesUtil(this, 33, 6 - compressUrlList.size(), "");
            }

        }
        // The results are forwarded to PermissionsManager whether or not they were granted.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //申请存储权限
    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestPermission() {
        // Read and write external storage are asked for together in one request.
        String[] reqs =
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };

        YphUtil.requestPermissionResult(this, reqs);
    }


    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        //点击上传图片
        linearUploadImg.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.R)
            @Override
            public void onClick(View v) {
                //判断是否拥有相应权限
                if (YphUtil.isPerssin(UploadImgActivity.this.context)) {
                    if (compressUrlList.size() >= 6) {
                        Toast.makeText(UploadImgActivity.this, "最多只能上传6张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        // Remaining slots: with 4 images already chosen, num is 2.
                        int num = 6 - compressUrlList.size();
                        startImgeUtil.intentTwoImagesUtil(UploadImgActivity.this, 33, num, "");
                    }

                } else {
                    // Otherwise a rationale dialog is shown if camera, read or write storage is
                    // missing, and its action calls requestPermission.
                    if (!YphUtil.checkPermissionGranted(UploadImgActivity.this, Manifest.permission.CAMERA) || !YphUtil.checkPermissionGranted(UploadImgActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || !YphUtil.checkPermissionGranted(UploadImgActivity.this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        YphUtil.showCustomPerssionDialog(UploadImgActivity.this, "我们将获取你相机拍照权限和您设备上的照片、媒体内容、文件存储权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                            @Override
                            public void showperssionAction() {
                                requestPermission();
                            }
                        });
                    }

                }


            }
        });

        //点击添加分组
        linearAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        //确认上传
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until at least one image is chosen.
                if (compressUrlList.size() <= 0) {
                    Toast.makeText(UploadImgActivity.this, "请选择图片后上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                confirmImge();
            }
        });

        adapter.setDeleteImgListener(new SucaiImgAdapter.DeleteImgListener() {
            @Override
            public void deleteImg(int position) {
                // position comes from the adapter's delete control and indexes compressUrlList
                // directly.
                if (compressUrlList.size() > 0) {
                    compressUrlList.remove(position);
                    adapter.notifyDataSetChanged();
                    // The grid is hidden once the last image is removed.
                    if (compressUrlList.size() <= 0) {
                        gridview.setVisibility(View.GONE);

                    } else {
                        gridview.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    /**
     * Dialog for typing a new category name. tvConfirm does all the checks and closes the dialog
     * in every case, including blank input and rejected duplicates.
     */
    private void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_catetype, null);
        alertDialog.setView(view);

        final EditText etType = (EditText) view.findViewById(R.id.etType);

        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);

        final AlertDialog finalAlertDialog = alertDialog;
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input adds nothing; names are compared and stored
                // trimmed.
                if (!TextUtils.isEmpty(etType.getText().toString().trim())) {
                    //判断是否已经存在相同类型名称
                    boolean isCanAdd = true;
                    // Exact name match against every existing entry; any match blocks the add and
                    // shows a toast.
                    for (int i = 0; i < typeDatas.size(); i++) {
                        if (typeDatas.get(i).getTypeName().equals(etType.getText().toString().trim())) {
                            isCanAdd = false;
                        }
                    }
                    if (isCanAdd) {
                        //判断是否已经选择未分类
                        boolean isWeiFen = true;
                        for (int i = 0; i < typeDatas.size(); i++) {
                            SuCaiTypeBean suCaiTypeBean = typeDatas.get(i);
                            if (suCaiTypeBean.getTypeName().equals("未分类") && suCaiTypeBean.isSelected()) {
                                isWeiFen = false;
                            }
                        }
                        if (isWeiFen) {
                            //判断已经选择几个类型-3个
                            int num = 0;
                            for (int i = 0; i < typeDatas.size(); i++) {
                                if (typeDatas.get(i).isSelected()) {
                                    num++;
                                }
                            }
                            // A new category starts selected only when "未分类" is unselected and
                            // fewer than three are selected. For example, with A, B and C
                            // selected, a new D is added unselected.
                            if (num >= 3) {
                                //已选3个，新分类不选中；未分类放在第一个位置
                                if (etType.getText().toString().trim().equals("未分类")) {
                                    typeDatas.add(0, new SuCaiTypeBean(false, etType.getText().toString().trim()));
                                } else {
                                    typeDatas.add(new SuCaiTypeBean(false, etType.getText().toString().trim()));
                                }

                            } else {
                                if (etType.getText().toString().trim().equals("未分类")) {
                                    // isWeiFen is true on this branch, so an added "未分类" starts
                                    // selected.
                                    typeDatas.add(0, new SuCaiTypeBean(isWeiFen, etType.getText().toString().trim()));
                                } else {
                                    typeDatas.add(new SuCaiTypeBean(true, etType.getText().toString().trim()));
                                }

                            }
                        } else {
                            //已选择未分类，新分类不选中
                            typeDatas.add(new SuCaiTypeBean(isWeiFen, etType.getText().toString().trim()));
                        }
                        // The chips are redrawn so the new entry and its state appear.
                        showTypeDatas();
                    } else {
                        Toast.makeText(UploadImgActivity.this, "不能重复添加分类", Toast.LENGTH_SHORT).show();
                    }
                }


                finalAlertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Rebuilds every chip from typeDatas. Because tags are list indexes, each click handler ends
     * by calling this again so views and list stay in step.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showTypeDatas() {
        flowLayout.removeAllViews();
        for (int i = 0; i < typeDatas.size(); i++) {
            SuCaiTypeBean suCaiTypeBean = typeDatas.get(i);
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.sucai_type, flowLayout, false);
            TextView tvTypeName = (TextView) frameLayout.findViewById(R.id.tvTypeName);
            tvTypeName.setText(suCaiTypeBean.getTypeName());
            // Blue frame with white text marks a selected category; a gray frame marks an
            // unselected one.
            if (suCaiTypeBean.isSelected()) {
                tvTypeName.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_frame));
                tvTypeName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvTypeName.setBackground(context.getResources().getDrawable(R.drawable.btn_gray2_frame));
                tvTypeName.setTextColor(context.getResources().getColor(R.color.gray_normal));
            }
            tvTypeName.setTag(i);
            tvTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Deselecting is always allowed, with no count check.
                    if (typeDatas.get(position).isSelected()) {
                        typeDatas.get(position).setSelected(false);

                    } else {
                        //判断是否点击的未分类
                        int num = 0;
                        // Tapping "未分类" clears every selection. num stays 0, so it then becomes
                        // the only selection.
                        if (((TextView) v).getText().toString().trim().equals("未分类")) {
                            //每条数据清空选择状态并清空已经选择的数量，选择未分类
                            for (int i = 0; i < typeDatas.size(); i++) {
                                typeDatas.get(i).setSelected(false);
                            }
                        } else {
                            //选择非未分类，已选不超过3个并在未选未分类、已选3个不选择并提示、、当选择为其它分类时未分类不能选
                            for (int i = 0; i < typeDatas.size(); i++) {
                                if (typeDatas.get(i).isSelected()) {
                                    num++;
                                }
                            }
                            if (num < 3) {
                                for (int i = 0; i < typeDatas.size(); i++) {
                                    if (typeDatas.get(i).getTypeName().equals("未分类")) {
                                        typeDatas.get(i).setSelected(false);
                                    }
                                }
                            }


                        }

                        // With A, B and C selected, tapping D gives num 3, so only the toast
                        // appears. With one selected, the tapped chip is added, making two.
                        if (num < 3) {
                            typeDatas.get(position).setSelected(true);
                        } else {
                            Toast.makeText(UploadImgActivity.this, "最多选择3个分类", Toast.LENGTH_SHORT).show();
                        }
                    }
                    showTypeDatas();
                }
            });
            flowLayout.addView(frameLayout);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 33 is handled; cancelled picks change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 33:
                    // "PHOTOS" holds the picked file paths.
                    ArrayList<String> stringArrayExtra = (ArrayList<String>) data.getSerializableExtra("PHOTOS");
                    // New paths are appended to those already chosen, then the grid is shown or
                    // hidden to match the list.
                    compressPath(stringArrayExtra);
                    adapter.notifyDataSetChanged();
                    if (compressUrlList.size() > 0) {
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        gridview.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }


    //上传图片至服务器
    private void confirmImge() {
        // Any exception while building or queueing the request is only printed.
        try {
            String url = LhhURLConstant.upload_sucai;
            post_file(url, compressUrlList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //转换压缩图片路径
    private void compressPath(ArrayList<String> stringArrayExtra) {
        try {
            for (int i = 0; i < stringArrayExtra.size(); i++) {
                compressUrlList.add(YphUtil.bitmapToPath(stringArrayExtra.get(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void post_file(String url, List<String> pathList) {
        // This progress dialog is dismissed by the handler or by the JSON error branch.
        Utils.showCoustDialog(this);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // User, shop and shopkeeper ids are read from SellerApplication.appKey and cast to String.
        builder.addFormDataPart("userId", (String) SellerApplication.appKey.get("shopkeeperUserId"));
        builder.addFormDataPart("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        builder.addFormDataPart("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        builder.addFormDataPart("type", "SHOP_MATERIAL_IMG");
        // Reset on each call so a retried upload does not extend the previous string.
        typeStr="";
        // Selected names are joined in list order; for example, A and C selected gives "A,C".
        if(typeDatas.size()>0){
            for(int i=0;i<typeDatas.size();i++){
                SuCaiTypeBean suCaiTypeBean=typeDatas.get(i);
                if(suCaiTypeBean.isSelected()){
                    if(TextUtils.isEmpty(typeStr)){
                        typeStr+=suCaiTypeBean.getTypeName();
                    }else {
                        typeStr+=","+suCaiTypeBean.getTypeName();
                    }
                }
            }
        }

        if(TextUtils.isEmpty(typeStr)){
            typeStr="未分类";
        }

        builder.addFormDataPart("name", typeStr);



        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("filedata" + (i + 1), file.getName(), fileBody);
        }
        RequestBody requestBody = builder.build();
        // The request is tagged with the activity context.
        Request request = new Request.Builder().url(url).post(requestBody).tag(context).build();
        final KHttpRequest kHttpRequest = new KHttpRequest();
        Call call = kHttpRequest.getClient().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure is reported as "请求失败".
                Message msg = handler.obtainMessage();
                msg.what = 201;
                msg.obj = "请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An upload counts as successful only when the HTTP status is 2xx and the JSON
                // "status" is "OK". Otherwise the server's message is shown as a toast.
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    JSONObject object;
                    try {
                        object = new JSONObject(s);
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
                        Utils.dissmissCoustDialog(UploadImgActivity.this);
                        e.printStackTrace();
                    }

                } else {
                    // A non-2xx response gets the same generic failure toast as a network error.
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }
            }
        });


    }


    /**
     * Makes "ImgTmp" under the external storage root. mkdir creates only that last folder, and its
     * result is not checked.
     */
    private void createFile() {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ImgTmp";
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();//新建文件夹
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
