/*
 * Lets a seller view and edit the shop's base information: avatar, up to three shop photos, name,
 * phone and contact person. On start, request() loads the shop record into certificationBean, and
 * a worker thread resolves the photo list before posting message 99 so the handler fills the views
 * on the main thread. Edits come back through the text dialogs and through onActivityResult from
 * the photo pickers. The save action validates, then post_file sends a multipart form and posts
 * 200 or 201 back to the same handler, which either reopens the store info screen or shows a
 * toast.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.FileUtil;
import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.bean.AttentionShopInfoBean;
import o2o.lhh.cn.sellers.loginandregist.bean.CertificationBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing shop info; the handler below is an inner class created in initView, and both
 * network callbacks post to it instead of touching views directly.
 */
@SuppressLint("HandlerLeak")
public class StoreBaseInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Round avatar view; clicking it opens the picker with request code 100.
     */
    private CircleImageView img_avatar;
    /**
     * Grid of shop photos; clicking it opens the picker with code 102, and its delete callback
     * rewrites the bean's image list.
     */
    private AutoImageView layout_shop_images;
    /**
     * Display fields whose text getEditextValues reads back into the bean on save.
     */
    private TextView ed_shop_contacts_right, ed_shop_name_right,
            ed_shop_phone_right, tv_shop_address_right;
    private TextView tv_shop_business_right;
    private View view_address;
    /**
     * Rows that open the edit dialog for the matching field; the address row is hidden in
     * initView.
     */
    private LinearLayout linear_address, linear_contact, linear_telephone, linear_storeName;
    /**
     * Working copy of the shop record; stays null until the query response arrives, and most
     * actions check it first.
     */
    private CertificationBean certificationBean;
    /**
     * Map from icon id to image URL, replaced by the query response.
     */
    private LinkedHashMap<String, String> yphIconMap = new LinkedHashMap<String, String>();
    /**
     * Every icon id from the query; sent as deleteIconIds when saving.
     */
    private List<String> iconDeleteImgs = new ArrayList<>();
    /**
     * Scratch list that the photo delete callback rebuilds and installs as the bean's image list.
     */
    private List<String> yphList = new ArrayList<String>();
    private HashMap<String, Object> uploadPicMap = new HashMap<>();
    /**
     * Main thread handler. 99 means the photos are resolved, 200 means the save succeeded and 201
     * means it failed.
     */
    private Handler handler;
    /**
     * Carried in from the launching intent and passed on unchanged to LhhStoreInfoActivity after a
     * successful save.
     */
    private boolean shopPayInfoed;//是否填写了入驻信息
    /**
     * Also copied from the intent only so they can be forwarded after a save.
     */
    private String vertificationState, vertificationStateDate;//认证状态
    //经营范围数据
    private ArrayList<MainbBusinessBean> businessBeanArrayList = new ArrayList<>();
    /**
     * Raw icon values from the query, in map iteration order, before any download.
     */
    private List<String> yphUrlList22 = new ArrayList<>();
    /**
     * Photo paths filled by the worker thread in request(); installed as the shop images when
     * message 99 arrives.
     */
    private List<String> dianpuUrlList = new ArrayList<>();
    /**
     * Paths returned by the avatar picker; only the first one is used.
     */
    private List<String> listUrl = new ArrayList<String>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        String dirPath = FileUtil.ROOT_PATH() + "SELLERO2O" + "/Picture";
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_baseinfo);
        context = this;
        initView();
        //动态申请权限(相机拍照、相册)
        if (!checkPermissionGranted(this, Manifest.permission.CAMERA)
                || !checkPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !checkPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Explanation shown before the system permission request; requestPermission runs only
            // from the dialog's action.
            String resonStr = "我们将获取你相机拍照权限和您设备上的照片、媒体内容、文件存储权限，以便于可以拍照上传图片。";
            YphUtil.showCustomPerssionDialog(this, resonStr, new YphUtil.ShowPermessionListener() {
                @Override
                public void showperssionAction() {
                    requestPermission();
                }
            });
        }
    }

    //判断权限状态
    private boolean checkPermissionGranted(Context context, String permission) {
        // Checks this process's own pid and uid, so the result reflects what the app itself has
        // been granted.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sets the title bar (back finishes, the right action saves), reads the intent extras, wires
     * the views, creates the handler and then calls request(). The handler must exist before
     * request() because its worker thread posts to it.
     */
    private void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View arg0) {
                finish();
                finishAnim();
            }
        }, "店铺信息", "保存", 0, new OnActionListener() {
            @Override
            public void onClickListener(View arg0) {
                //提交信息
                requestUploadInfo();
            }
        });
        // These three extras are only stored here and re-sent when the success branch relaunches
        // LhhStoreInfoActivity.
        shopPayInfoed = getIntent().getBooleanExtra("shopPayInfoed", false);
        vertificationState = getIntent().getStringExtra("vertificationState");
        vertificationStateDate = getIntent().getStringExtra("vertificationStateDate");
        linear_contact = (LinearLayout) findViewById(R.id.linear_contact);
        linear_telephone = (LinearLayout) findViewById(R.id.linear_telephone);
        linear_storeName = (LinearLayout) findViewById(R.id.linear_storeName);
        linear_contact.setOnClickListener(this);
        linear_telephone.setOnClickListener(this);
        linear_storeName.setOnClickListener(this);
        linear_address = (LinearLayout) findViewById(R.id.linear_address);
        view_address = findViewById(R.id.view_address);
        linear_address.setVisibility(View.GONE);
        view_address.setVisibility(View.GONE);
        img_avatar = (CircleImageView) findViewById(R.id.img_avatar);
        ed_shop_name_right = (TextView) findViewById(R.id.ed_shop_name_right);
        ed_shop_phone_right = (TextView) findViewById(R.id.ed_shop_phone_right);
        ed_shop_contacts_right = (TextView) findViewById(R.id.ed_shop_contacts_right);
        tv_shop_address_right = (TextView) findViewById(R.id.tv_shop_address_right);
        layout_shop_images = (AutoImageView) findViewById(R.id.layout_shop_images);
        img_avatar.setOnClickListener(this);
        layout_shop_images.setOnClickListener(this);
        // Deletes one photo by copying the grid's list and dropping the given index. For example,
        // [a, b, c] with index 1 becomes [a, c] and is redrawn. Nothing changes if either list is
        // empty.
        layout_shop_images.setDeleteImgListener(new AutoImageView.DeleteImgListener() {
            @Override
            public void deleteImg(ArrayList<String> list, int index) {
                if (certificationBean.getShopImages().size() > 0 && list.size() > 0) {
                    yphList.clear();
                    certificationBean.getShopImages().clear();
                    for (int i = 0; i < list.size(); i++) {
                        yphList.add(list.get(i));
                    }
                    yphList.remove(index);
                    certificationBean.setShopImages(yphList);
                    setShopImages(StoreBaseInfoActivity.this);
                }
            }
        });

        // Created with the no-argument constructor during onCreate, so it is bound to the main
        // looper and its cases can update views.
        handler = new Handler() {
            @SuppressWarnings("static-access")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Sent by the worker thread in request() once dianpuUrlList is filled; this
                    // installs those paths and shows all fields.
                    case 99:
                        certificationBean.setShopImages(dianpuUrlList);
                        addBasic();
                        break;
                    // Save succeeded. Closes any open ShowStoreBaseInfoActivity and
                    // LhhStoreInfoActivity through their static instances and sends the
                    // "MANAGER_RECEIVER" broadcast. It then starts a new store info screen with
                    // the original extras and finishes this one.
                    case 200:
                        if (ShowStoreBaseInfoActivity.instance != null) {
                            ShowStoreBaseInfoActivity.instance.finish();
                        }
                        //发送首页刷新广播
                        Intent intentReceiver = new Intent();
                        intentReceiver.setAction("MANAGER_RECEIVER");
                        StoreBaseInfoActivity.this.sendBroadcast(intentReceiver);
                        if (LhhStoreInfoActivity.instance != null) {
                            LhhStoreInfoActivity.instance.finish();
                        }
                        Intent intent = new Intent(StoreBaseInfoActivity.this, LhhStoreInfoActivity.class);
                        intent.putExtra("shopPayInfoed", shopPayInfoed);
                        intent.putExtra("vertificationStateDate", vertificationStateDate);
                        intent.putExtra("vertificationState", vertificationState);
                        startActivity(intent);
                        StoreBaseInfoActivity.this.finish();
                        StoreBaseInfoActivity.this.setInOrOutAnim();
                        break;
                    // Shared by the network failure, a non-2xx response and a status other than
                    // "OK"; msg.obj is set but not shown.
                    case 201:
                        Toast.makeText(context, "保存失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        //查询
        request();
    }

    /**
     * Checks all three fields without stopping at the first failure, so every invalid field shows
     * its error together. Valid values are written into the bean. The phone must also pass
     * ValidatorUtils.isMobile. If the bean is null the method returns true without checking.
     */
    private Boolean getEditextValues() {
        Boolean isCheck = true;
        if (certificationBean != null) {
            String storeName = ed_shop_name_right.getText().toString().trim();
            String storeTel = ed_shop_phone_right.getText().toString().trim();
            String contact = ed_shop_contacts_right.getText().toString().trim();
            if (!TextUtils.isEmpty(storeName)) {
                certificationBean.setShopName(storeName);
            } else {
                isCheck = false;
                ed_shop_name_right.setError("请输入有效店铺名");
            }
            if (!TextUtils.isEmpty(storeTel) && ValidatorUtils.isMobile(storeTel)) {
                certificationBean.setShopPhone(storeTel);
            } else {
                isCheck = false;
                ed_shop_phone_right.setError("请输入有效电话!");
            }
            if (!TextUtils.isEmpty(contact)) {
                certificationBean.setShopContacts(contact);
            } else {
                isCheck = false;
                ed_shop_contacts_right.setError("请输入有效联系人");
            }
        }
        return isCheck;
    }

    /**
     * 上传认证信息
     */
    protected void requestUploadInfo() {
        if (certificationBean == null) {
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getUserImage())) {
            Toast.makeText(this, "请添加店铺图像", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getEditextValues()) {
            if (certificationBean.getShopImages().size() <= 0) {
                Toast.makeText(this, "请添加店铺照片", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject param = new JSONObject();
            try {
                // shopkeeperId comes from the app-wide appKey map, the same source request() uses.
                param.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
                param.put("name", certificationBean.getShopName());
                param.put("elephone", certificationBean.getShopPhone());
                param.put("shopContact", certificationBean.getShopContacts());
                JSONArray jsonArray = new JSONArray();
                // Only the business types marked as selected go into tags. For example, if types A
                // and B exist and only A is selected, tags is ["A"].
                for (int i = 0; i < businessBeanArrayList.size(); i++) {
                    if (businessBeanArrayList.get(i).getSelector()) {
                        jsonArray.put(businessBeanArrayList.get(i).getType());
                    }
                }

                param.put("tags", jsonArray);

                JSONArray jsonArray1 = new JSONArray();
                // Sends every icon id loaded by request(), not only the ones the user removed.
                for (int i = 0; i < iconDeleteImgs.size(); i++) {
                    jsonArray1.put(iconDeleteImgs.get(i));
                }
                param.put("deleteIconIds", jsonArray1);

                Map<String, Object> map = new HashMap<>();
                // The whole JSON goes as a single text form part named attestationReq alongside
                // the files.
                map.put("attestationReq", param.toString());
                //显示加载框
                Utils.showCoustDialog(StoreBaseInfoActivity.this);
                post_file(LhhURLConstant.post_updateBasic, map);//上传
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a multipart form. It adds defIcon for the avatar and filedata1 to filedata3 for the
     * first three shop photos, but only for entries that interceptionString reports as local
     * paths. Then it adds each param as a text part and enqueues the call, so the result arrives
     * on an OkHttp thread and goes back through the handler.
     */
    private void post_file(String url, Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(certificationBean.getUserImage()) && !interceptionString(certificationBean.getUserImage())) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getUserImage()));
            builder.addFormDataPart("defIcon", new File(certificationBean.getUserImage()).getName(), body);
        }
        // Slot positions are fixed: a URL at index 0 leaves filedata1 out, and the local file at
        // index 1 still goes as filedata2.
        if (certificationBean.getShopImages().size() >= 1 && !interceptionString(certificationBean.getShopImages().get(0))) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getShopImages().get(0)));
            builder.addFormDataPart("filedata1", new File(certificationBean.getShopImages().get(0)).getName(), body);
        }
        if (certificationBean.getShopImages().size() >= 2 && !interceptionString(certificationBean.getShopImages().get(1))) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getShopImages().get(1)));
            builder.addFormDataPart("filedata2", new File(certificationBean.getShopImages().get(1)).getName(), body);
        }
        if (certificationBean.getShopImages().size() >= 3 && !interceptionString(certificationBean.getShopImages().get(2))) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getShopImages().get(2)));
            builder.addFormDataPart("filedata3", new File(certificationBean.getShopImages().get(2)).getName(), body);
        }
        if (params != null) {
            /**
             * 遍历map中所有参数到builder
             */
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        // The request is tagged with the activity context.
        Request request = new Request.Builder().url(url).post(builder.build()).tag(context).build();
        new KHttpRequest().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //隐藏加载框
                Utils.dissmissCoustDialog(StoreBaseInfoActivity.this);
                // This runs off the main thread, so the outcome goes to the handler instead of
                // showing a toast here.
                Message msg = handler.obtainMessage();
                msg.what = 201;
                msg.obj = "请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //隐藏加载框
                    Utils.dissmissCoustDialog(StoreBaseInfoActivity.this);
                    // The body can be read only once, so it is stored in a string before parsing.
                    String resultResponse = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(resultResponse);
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");
                        Message msg = handler.obtainMessage();
                        // Only the exact status "OK" counts as success; any other value, including
                        // a missing one (optString gives ""), becomes 201.
                        if (status.equals("OK")) {
                            msg.what = 200;
                        } else {
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //隐藏加载框
                    Utils.dissmissCoustDialog(StoreBaseInfoActivity.this);
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }
            }

        });
    }

    private Boolean interceptionString(String str) {
        boolean isInterception = true;
        if (!TextUtils.isEmpty(str) && !str.startsWith("http") && !str.startsWith("https")) {
            isInterception = false;
        }
        return isInterception;
    }

    /**
     * 首次查询店铺信息
     */
    private void request() {
        //传入请求参数josn格式
        String shopkeeperId = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", shopkeeperId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(StoreBaseInfoActivity.this, LhhURLConstant.get_findAttestationByShop, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // The bean is created here on the first response.
                if (certificationBean == null) {
                    certificationBean = new CertificationBean();
                }
                AttentionShopInfoBean htAttentionShopInfoBean = GsonUtil.GsonToBean(response, AttentionShopInfoBean.class);
                List<String> arrayList = new ArrayList<String>();
                certificationBean.setUserImage(htAttentionShopInfoBean.getMessage().getDefaultIconUrl());
                certificationBean.setShopName(htAttentionShopInfoBean.getMessage().getShopkeeperName());
                certificationBean.setShopPhone(htAttentionShopInfoBean.getMessage().getElephone());
                certificationBean.setShopContacts(htAttentionShopInfoBean.getMessage().getShopContact());
                certificationBean.setAddress(htAttentionShopInfoBean.getMessage().getAddress());
                // The business type list comes from the InitParamsConstance singleton, and each
                // type that equals one of the returned tags gets its selector set.
                businessBeanArrayList = InitParamsConstance.getInstance().getMainbBusinessBeanList();
                for (int i = 0; i < htAttentionShopInfoBean.getMessage().getTags().size(); i++) {
                    String str = htAttentionShopInfoBean.getMessage().getTags().get(i);
                    for (int j = 0; j < businessBeanArrayList.size(); j++) {
                        if (businessBeanArrayList.get(j).getType().equals(str)) {
                            businessBeanArrayList.get(j).setSelector(true);
                        }
                    }
                }
                certificationBean.setShopBusiness(businessBeanArrayList);

                // The lists are cleared before refilling. iconDeleteImgs is not cleared and keeps
                // growing if this runs again.
                yphUrlList22.clear();
                dianpuUrlList.clear();
                yphIconMap.clear();
                yphIconMap = htAttentionShopInfoBean.getMessage().getIconsMap();

                // Values are kept in the map's iteration order, and the keys go into the delete
                // list in that same order.
                for (Map.Entry<String, String> entry : yphIconMap.entrySet()) {
                    String urlStr = entry.getValue();
                    yphUrlList22.add(urlStr);
                    iconDeleteImgs.add(entry.getKey());
                }
                // Downloading is done on a separate thread because Android blocks network access
                // on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < yphUrlList22.size(); i++) {
                            // Remote entries are fetched as bitmaps and given to
                            // YphUtil.savePicture together with dianpuUrlList, while other entries
                            // are added as they are. post_file skips any path that starts with
                            // "http".
                            if (yphUrlList22.get(i).startsWith("http") || yphUrlList22.get(i).startsWith("https")) {
                                Bitmap bitmap = YphUtil.getHttpBitmap(yphUrlList22.get(i));
                                YphUtil.savePicture(bitmap, dianpuUrlList);
                            } else {
                                dianpuUrlList.add(yphUrlList22.get(i));
                            }
                        }
                        // Views can't be touched from this thread, so the result is posted to the
                        // handler as message 99.
                        Message msg = handler.obtainMessage();
                        msg.what = 99;
                        handler.sendMessage(msg);
                    }
                }).start();
            }


            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Glide loads the avatar from a URL or a local path; the ic_shop image is shown if loading
     * fails.
     */
    private void setUserImage(Context ct) {
        if (certificationBean != null) {
            if (!TextUtils.isEmpty(certificationBean.getUserImage())) {
                Glide.with(ct).load(certificationBean.getUserImage()).error(R.mipmap.ic_shop).into(img_avatar);
            }
        }
    }

    /**
     * Pushes the bean's current photo list into the grid. The delete callback and onActivityResult
     * call this after each change.
     */
    private void setShopImages(Context ct) {
        if (certificationBean != null) {
            layout_shop_images.setImages(certificationBean.getShopImages(), ct, true);
        }
    }

    /**
     * Shows the stored address, although initView hides the address row.
     */
    public void setAddress() {
        if (certificationBean != null) {
            tv_shop_address_right.setText(certificationBean.getAddress());
        }
    }

    //添加基本信息
    private void addBasic() {
        setUserImage(this);
        setShopImages(this);
        ed_shop_name_right.setText(certificationBean.getShopName());
        ed_shop_phone_right.setText(certificationBean.getShopPhone());
        ed_shop_contacts_right.setText(certificationBean.getShopContacts());
        if (certificationBean != null) {
            tv_shop_address_right.setText(certificationBean.getAddress());
        }
    }

    /**
     * 组织编辑内容弹框
     */
    private void showMySelfDialog(final Context ctx, final String hintContent) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(ctx).create();
        // The dialog can't be dismissed by tapping outside or pressing back, so only the two
        // buttons close it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(ctx).inflate(R.layout.activity_dialog_yph, null);
        mAlertDialog.setView(view);
        final TextView tv_ypTitle = (TextView) view.findViewById(R.id.tv_yp_title);
        tv_ypTitle.setText(hintContent);
        final EditText editText = (EditText) view.findViewById(R.id.et_yp);
        if (hintContent.equals("店铺名称")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else if (hintContent.equals("联系电话")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (hintContent.equals("联系人")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        Button btCancel = (Button) view.findViewById(R.id.bt_yp_cancel);
        btCancel.setText("取消");
        Button btConfrim = (Button) view.findViewById(R.id.bt_yp_confirm);
        btConfrim.setText("确定");
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        btConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editTextStr = editText.getText().toString().trim();
                // Empty input only shows a toast and keeps the dialog open. The value is checked
                // properly later by getEditextValues on save.
                if (TextUtils.isEmpty(editTextStr)) {
                    Toast.makeText(ctx, "您输入的内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (hintContent.equals("店铺名称")) {
                        ed_shop_name_right.setText(editTextStr);
                    } else if (hintContent.equals("联系电话")) {
                        ed_shop_phone_right.setText(editTextStr);
                    } else if (hintContent.equals("联系人")) {
                        ed_shop_contacts_right.setText(editTextStr);
                    }
                    mAlertDialog.cancel();
                }
            }
        });
        mAlertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar:
                if (certificationBean == null) break;
                if (YphUtil.isPerssin(context)) {
                    ShowAffirmDiolag.showAvatarPop(StoreBaseInfoActivity.this, true, 100, "", 1);
                } else {
                    Toast.makeText(context, "请开启APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_shop_images:
                if (certificationBean != null && certificationBean.getShopImages().size() < 3) {
                    if (YphUtil.isPerssin(context)) {
                        ShowAffirmDiolag.showAvatarPop(StoreBaseInfoActivity.this, false, 102, "", 3);
                    } else {
                        Toast.makeText(context, "请开启APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.linear_contact:
                showMySelfDialog(this, "联系人");
                break;
            case R.id.linear_storeName:
                showMySelfDialog(this, "店铺名称");
                break;
            case R.id.linear_telephone:
                showMySelfDialog(this, "联系电话");
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestPermission() {
        String[] permes = {Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        YphUtil.requestPermissionResult(this, permes);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The raw results are passed to the shared PermissionsManager instead of being handled in
        // this screen.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 100) {
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        // The path is reset so that a later gallery result is not mistaken for a
                        // camera shot.
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    String path;
                    try {
                        // The first picked path goes through YphUtil.bitmapToPath. The result
                        // becomes the bean's avatar and is also stored in YphUtil.AVATAR. If this
                        // throws, the avatar is left unchanged.
                        path = YphUtil.bitmapToPath(listUrl.get(0));
                        certificationBean.setUserImage(path);
                        YphUtil.AVATAR = path;
                        setUserImage(StoreBaseInfoActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 102:
                    // Starts from the current photos but keeps only the non-URL ones, then adds
                    // the new picks after them.
                    List<String> yphList = new ArrayList<String>();
                    for (int i = 0; i < certificationBean.getShopImages().size(); i++) {
                        if (!certificationBean.getShopImages().get(i).startsWith("http") && !certificationBean.getShopImages().get(i).startsWith("https")) {
                            yphList.add(certificationBean.getShopImages().get(i));
                        }
                    }
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 102) {
                        try {
                            String path1 = YphUtil.bitmapToPath(ShowAffirmDiolag.mCurrentPhotoPath);
                            yphList.add(path1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        // Each gallery pick is converted separately, and a pick whose conversion
                        // throws is skipped.
                        List<String> listUrl = (List<String>) data.getSerializableExtra("PHOTOS");
                        for (int i = 0; i < listUrl.size(); i++) {
                            try {
                                String path1 = YphUtil.bitmapToPath(listUrl.get(i));
                                yphList.add(path1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    certificationBean.setShopImages(yphList);
                    // 只保留最新的 3 张，多出的从最早的开始移除
                    if (certificationBean.getShopImages().size() > 3){
                        int size = certificationBean.getShopImages().size();
                        for (int i = size; i > 3; i--){
                            certificationBean.getShopImages().remove(0);
                        }
                    }
                    setShopImages(StoreBaseInfoActivity.this);
                    break;
            }
        }
    }
}
