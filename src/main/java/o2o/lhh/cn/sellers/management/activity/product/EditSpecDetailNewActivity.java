/*
 * Edits one product spec (prices, packing, quantity, minimum order, description, barcode, QR link,
 * availability and images) that arrives as a serialized ProductDetailBean in the intent. Text
 * watchers and click handlers write every edit straight into that bean. The save button validates
 * it, posts it as JSON, refreshes other screens and returns the bean with RESULT_OK. The image
 * grid is backed by the bean's icon list, which keeps a trailing placeholder entry with an empty
 * id that opens the image picker. Uploads run on OkHttp threads and report back through a
 * main-thread Handler. Barcodes come either from the hardware scanner's broadcast or from a camera
 * capture screen, and both feed the same URL-or-code rules.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.a_yphtext.ScannerInterface;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SpecDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;
import o2o.lhh.cn.sellers.zxing.encoding.EncodingHandler;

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

public class EditSpecDetailNewActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.tv_haosheng)
    TextView tvHaosheng;
    @InjectView(R.id.tvJixing)
    TextView tvJixing;
    @InjectView(R.id.linearJixing)
    LinearLayout linearJixing;
    @InjectView(R.id.tvDes)
    TextView tvDes;
    @InjectView(R.id.linearDes)
    LinearLayout linearDes;
    @InjectView(R.id.tvProportion)
    TextView tvProportion;
    @InjectView(R.id.linearProportion)
    LinearLayout linearProportion;
    @InjectView(R.id.et_price)
    EditText etPrice;
    @InjectView(R.id.et_member_price)
    EditText etMemberPrice;
    @InjectView(R.id.et_trade_price)
    EditText etTradePrice;
    @InjectView(R.id.etTiaoma)
    EditText etTiaoma;
    @InjectView(R.id.imgTiaoma)
    ImageView imgTiaoma;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    @InjectView(R.id.imgState)
    ImageView imgState;
    @InjectView(R.id.gridView)
    GridView gridView;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.etMiaosu)
    EditText etMiaosu;
    @InjectView(R.id.etPacking)
    EditText etPacking;
    @InjectView(R.id.etSmall)
    EditText etSmall;
    @InjectView(R.id.etQiding)
    EditText etQiding;

    /**
     * The spec being edited, shared by every watcher and handler. Its price fields hold -1 while
     * the matching input is empty or just ".", which requestSave treats as "not filled in".
     */
    private ProductDetailBean bean;
    private String type;
    private List<ProductDetailBean> datas;
    /**
     * Created in initData on the main thread, so messages posted from OkHttp worker threads are
     * handled on the UI thread. what 201 carries a text to toast, and what 203 carries the
     * uploaded image's JSON.
     */
    private Handler handler;
    private String morenId;
    public static EditSpecDetailNewActivity instance;
    private String productName;
    /**
     * Ids of images the user removed from the grid. They are collected across deletions and sent
     * as deleteIconIds on save.
     */
    private List<String> deleteIconIds;//删除的图片的Id
    /**
     * Toggled by key 140 in onKeyUp to switch the scanner's continuous mode on and off.
     */
    private boolean isContinue = false;//是否是连扫状态
    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    IntentFilter intentFilter;
    /**
     * Must match the action the scanner broadcasts in output mode 1, or ScannerResultReceiver
     * never fires.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private boolean ifShowDialog = true;
    /**
     * QR link sent as qrCode on save. It comes from the bean in initData or from a scanned http
     * URL; an empty string means no link.
     */
    private String linkUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editspec_new_detail);
        // Views must be injected before initData, because initData writes into them immediately.
        ButterKnife.inject(this);
        context = this;
        instance = this;

        deleteIconIds = new ArrayList<>();

        // initData runs before initScanner so that bean and the views exist before any scan
        // broadcast can reach the receiver.
        initData();
        initScanner();
        setListener();
    }

    /**
     * Opens the scanner and configures it. Output mode 1 delivers results as RES_ACTION broadcasts
     * rather than typed keys, which is why a receiver is registered at the end.
     */
    private void initScanner() {
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(true);
        scanner.enableAddKeyValue(1);
        scanner.timeOutSet(2);//连扫模式下，默认2秒停顿进行下次扫描
        scanner.intervalSet(1000);//连扫模式下，设置间隔，默认1秒
        scanner.lightSet(false);//设置闪光灯是否常亮，默认关闭
        scanner.enablePower(true);
        scanner.SetErrorBroadCast(true);//解码失败提示音,是否打开独立开关，默认打开
        scanner.unlockScanKey();//解锁键盘按键，保持默认
        scanner.setOutputMode(1);//0代表模拟键盘，1代表发送广播，默认是1

        intentFilter = new IntentFilter(RES_ACTION); //指定BroadcastReceiver监听的Action
        scanReceiver = new ScannerResultReceiver();
        // This registration is paired with unregisterReceiver in finishScanner, which runs from
        // onDestroy.
        registerReceiver(scanReceiver, intentFilter); //注册BroadcastReceiver
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishScanner();
    }

    private void finishScanner() {
        // Stops any scan in progress, drops the receiver, and turns continuous mode off so the
        // scan key is left unlocked after the screen closes.
        scanner.scan_stop();
        unregisterReceiver(scanReceiver);
        scanner.continceScan(false);//不锁定键盘按键

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //139 为扫描按键的键值

        // Checking for a repeat count of 0 starts the scan only on the first press, not again on
        // every auto-repeat while the key is held.
        if (keyCode == 139 && event.getRepeatCount() == 0) {
            scanner.scan_start();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing 139 ends the scan started in onKeyDown. Releasing 140 stops scanning and flips
        // isContinue, then applies the new state to the scanner.
        if (keyCode == 139) {
            scanner.scan_stop();
        } else if (keyCode == 140) {
            scanner.scan_stop();
            isContinue = !isContinue; //切换连扫状态
            if (isContinue) {
                scanner.continceScan(true); //锁定键盘按键
            } else {
                scanner.continceScan(false); //不锁定键盘按键
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void ifShowDeleteImg(final ImageView img, final int position) {
        if (bean.getIconUrls().get(position).getId().equals(morenId)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }

    }

    private void setImgClik(final ImageView img, final int position) {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setDefIconId(bean.getIconUrls().get(position).getId());
                bean.setDefIconUrl(bean.getIconUrls().get(position).getUrl());
                showImg();
            }
        });
    }

    /**
     * Reads the extras, fills every view from bean, and picks which rows to show by product type.
     * It also creates the upload handler. The serialized "bean" extra and the "type" extra are
     * required, since both are dereferenced without checks.
     */
    private void initData() {
        datas = (List<ProductDetailBean>) getIntent().getExtras().getSerializable("datas");
        bean = (ProductDetailBean) getIntent().getSerializableExtra("bean");
        // Appends the empty-id placeholder that the grid shows as an add slot. Only lists with
        // fewer than 6 entries get one, so six real images leave no add slot.
        if (bean.getIconUrls().size() < 6) {
            IconBean bean1 = new IconBean();
            bean1.setId("");
            bean1.setUrl("");
            bean.getIconUrls().add(bean1);
        }
        type = getIntent().getStringExtra("type");
        morenId = getIntent().getStringExtra("morenId");
        productName = getIntent().getStringExtra("name");
        tvProductName.setText(productName);
        // For example, spec "500ml", quantity 20 and packing "box" display as "500ml*20/box". With
        // quantity 1 the display is "500ml/box".
        if (bean.getQuantity() <= 1) {
            tvHaosheng.setText(bean.getSpecName() + "/" + bean.getPacking());
        } else {
            tvHaosheng.setText(bean.getSpecName() + "*" + bean.getQuantity() + "/" + bean.getPacking());
        }
        etQiding.setText(String.valueOf(bean.getMoq()));
        tvJixing.setText(bean.getFormulationName());
        etPrice.setText(YphUtil.convertTo2String(bean.getPrice()));
        etMemberPrice.setText(YphUtil.convertTo2String(bean.getMemberPrice()));
        etTradePrice.setText(YphUtil.convertTo2String(bean.getTradePrice()));
        etPacking.setText(bean.getPacking());
        etSmall.setText(bean.getQuantity() + "");
        etMiaosu.setText(bean.getBagShape());

        // A quantity of exactly 1 locks the quantity field. Any other value, including 0, leaves
        // it editable.
        if(bean.getQuantity() == 1){
            etSmall.setEnabled(false);
        }else {
            etSmall.setEnabled(true);
        }

        // When the spec has no shop code yet, the current time in milliseconds is offered as a
        // default barcode, and it is saved if the user keeps it.
        if (TextUtils.isEmpty(bean.getShopCode())) {
            etTiaoma.setText(String.valueOf(System.currentTimeMillis()));
        } else {
            etTiaoma.setText(bean.getShopCode());
        }

        if (bean.getAvailable()) {
            imgState.setImageResource(R.mipmap.iocn_shangjia);
        } else {
            imgState.setImageResource(R.mipmap.iocn_xiajia);
        }

        // The QR row is shown and clickable only when a QR link exists. A later scan can reveal it
        // and replace its click handler.
        if (TextUtils.isEmpty(bean.getQrCode())) {
            linearQrCode.setVisibility(View.GONE);
        } else {
            linearQrCode.setVisibility(View.VISIBLE);
            linkUrl = bean.getQrCode();
            linearQrCode.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EditSpecDetailNewActivity.this, QrCodeWebviewActiivty.class);
                    intent.putExtra("qrCodeStr", bean.getQrCode());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
            });
        }


        // Fertilizer shows the nutrient description and ratio rows. Pesticide shows only the
        // tvJixing row. Any other type hides all three rows.
        if (type.equals("FERTILIZER")) {//肥料

            linearDes.setVisibility(View.VISIBLE);
            linearProportion.setVisibility(View.VISIBLE);
            tvDes.setText(bean.getNutrientDesc());
            tvProportion.setText(bean.getNutrientRatio());
        } else {
            if (type.equals("PESTICIDE")) {//农药
                linearJixing.setVisibility(View.VISIBLE);
            } else {
                linearJixing.setVisibility(View.GONE);
            }

            linearDes.setVisibility(View.GONE);
            linearProportion.setVisibility(View.GONE);
        }

        showImg();


        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Upload failed or the server did not answer OK. The loading dialog is
                    // dismissed and the message text is toasted.
                    case 201:
                        Utils.dissmissCoustDialog(EditSpecDetailNewActivity.this);
                        Toast.makeText(context, ((String) msg.obj), Toast.LENGTH_SHORT).show();
                        break;
                    // Upload succeeded. The server's message field is itself parsed as JSON
                    // holding the new image's url and id, and that image is appended to the icon
                    // list before the grid is redrawn.
                    case 203:
                        try {
                            Utils.dissmissCoustDialog(EditSpecDetailNewActivity.this);
                            JSONObject json = new JSONObject(msg.obj.toString());
                            IconBean bean = new IconBean();
                            bean.setUrl(json.optString("url"));
                            bean.setId(json.optString("id"));
                            // The local variable shadows the bean field, so the outer class
                            // reference is needed to reach the spec being edited.
                            EditSpecDetailNewActivity.this.bean.getIconUrls().add(bean);
                            showImg();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    private void setMorenUrl(int index) {
        if (bean.getIconUrls().get(index).getId().equals(bean.getDefIconId())) {


            bean.setDefIconId("");
            bean.setDefIconUrl("");

        }
    }

    /**
     * Rebuilds the adapter from the current icon list and default icon id on every call, and
     * resizes the grid to fit. Every list change must end with a call to this method, or the grid
     * shows stale data.
     */
    private void showImg() {
        SpecDetailAdapter adapter = new SpecDetailAdapter(this, bean.getIconUrls(), bean.getDefIconId(), true);
        gridView.setAdapter(adapter);
        YphUtil.setGridViewHeightForSpec(this, gridView);

        adapter.setDeleteListener(new SpecDetailAdapter.DeleteImgListener() {
            @Override
            public void deleteImgAction(int position) {
                // A removed image's id is queued for deletion on save. If it was the default
                // image, the default is cleared so a removed id is not sent as defIconId.
                deleteIconIds.add(bean.getIconUrls().get(position).getId());
                if (bean.getIconUrls().get(position).getId().equals(bean.getDefIconId())) {
                    bean.setDefIconId("");
                    bean.setDefIconUrl("");
                }
                // Removing by position shifts the remaining entries, so the grid is rebuilt at
                // once to keep the positions aligned with the list.
                bean.getIconUrls().remove(position);
                showImg();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty id marks the placeholder, which opens the picker. Any real image
                // becomes the default image.
                if (TextUtils.isEmpty(bean.getIconUrls().get(position).getId())) {//跳转选择图片相册
                    selectImg();


                } else {
                    bean.setDefIconId(bean.getIconUrls().get(position).getId());
                    bean.setDefIconUrl(bean.getIconUrls().get(position).getUrl());
                }
                showImg();
            }
        });
    }

    /**
     * 选择图片
     */
    private void selectImg() {
        Intent intent = new Intent(this, SelectTuPianSucaiActivity.class);
        // The list size includes the placeholder. For example, 3 images plus the placeholder give
        // 4, so maxCount is 3 and at most 6 real images can result.
        intent.putExtra("maxCount", 7 - bean.getIconUrls().size());
        // The result comes back in onActivityResult under request code 33.
        startActivityForResult(intent, 33);
        setAnim();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked. The one request made here asks for the camera
        // permission alone. On a grant, the camera scanner opens with request code 23.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(EditSpecDetailNewActivity.this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
        } else {
            //扫码
            Intent intent = new Intent();
            intent.setClass(EditSpecDetailNewActivity.this, WeChatCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 23);
        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        imgTiaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When YphUtil.isAvilible returns true, the built-in scanner is started and its
                // result arrives as a broadcast. Otherwise the camera capture screen is used,
                // after asking for the camera permission if it is not yet granted.
                if (YphUtil.isAvilible(EditSpecDetailNewActivity.this)) {
                    scanner.scan_start();
                } else {
                    if (YphUtil.checkPermissionGranted(context, Manifest.permission.CAMERA)) {
                        //扫码
                        Intent intent = new Intent();
                        intent.setClass(EditSpecDetailNewActivity.this, WeChatCaptureActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 23);
                    } else {
                        YphUtil.requestPermissionResult(EditSpecDetailNewActivity.this, new String[]{Manifest.permission.CAMERA});
                    }
                }

            }
        });
        etMiaosu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty description is stored as "", which requestSave rejects.
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setBagShape(s.toString());
                } else {
                    bean.setBagShape("");
                }

            }
        });
        etSmall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field maps to a quantity of 0, which requestSave rejects. Non-empty
                // text is parsed as an int.
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setQuantity(Integer.parseInt(s.toString()));
                } else {
                    bean.setQuantity(0);
                }

            }
        });
        etPacking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty packing value is stored as "", which requestSave rejects.
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setPacking(s.toString());
                } else {
                    bean.setPacking("");
                }
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a lone "." stores the -1 sentinel. Otherwise the text goes through
                // YphUtil.limitTwoDecmal, unless it starts with a dot, and is then parsed. For
                // example, ".5" skips the limiter and is stored as 0.5.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    if (!s.toString().startsWith(".")) {
                        YphUtil.limitTwoDecmal(s);
                    }
                    bean.setPrice(Double.valueOf(s.toString()));
                } else {
                    bean.setPrice(-1);
                }

            }
        });
        etMemberPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the retail price field: empty or "." stores -1, and other text is
                // limited and then parsed.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    if (!s.toString().startsWith(".")) {
                        YphUtil.limitTwoDecmal(s);
                    }
                    bean.setMemberPrice(Double.valueOf(s.toString()));
                } else {
                    bean.setMemberPrice(-1);
                }
            }
        });
        etTradePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the retail price field, applied to the trade price.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    if (!s.toString().startsWith(".")) {
                        YphUtil.limitTwoDecmal(s);
                    }
                    bean.setTradePrice(Double.valueOf(s.toString()));
                } else {
                    bean.setTradePrice(-1);
                }
            }
        });

        imgState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles availability in the bean and swaps the icon to match. The new value is
                // only sent to the server on save.
                if (bean.getAvailable()) {
                    bean.setAvailable(false);
                    imgState.setImageResource(R.mipmap.iocn_xiajia);
                } else {
                    bean.setAvailable(true);
                    imgState.setImageResource(R.mipmap.iocn_shangjia);
                }
            }
        });

        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Save. A non-empty barcode must first encode as a one-dimensional code, sized to
                // the screen width minus 60 px and 90 dp high, or saving is refused. An empty
                // barcode skips this check.
                Bitmap bitmap = null;

                if (!TextUtils.isEmpty(etTiaoma.getText().toString().trim())) {


                    try {
                        bitmap = EncodingHandler.CreateOneDCode(etTiaoma.getText().toString().trim(), (YphUtil.getScreenWidth(EditSpecDetailNewActivity.this) - 60), YphUtil.dpToPx(EditSpecDetailNewActivity.this, 90));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                    if (bitmap != null) {
                        requestSave();
                    } else {
                        Toast.makeText(EditSpecDetailNewActivity.this, "请检查条码是否规范", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    requestSave();
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns a photo either through ShowAffirmDiolag's static path or through the
        // PHOTOS extra. The static path is cleared after it is read so it is not reused. Only the
        // first photo is converted and uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {

                String shopBrandSpecId = bean.getShopBrandSpecId();
                List<String> photoPaths = new ArrayList<>();//用户最终选择的图片
                // 通过Action拍照传过来的文件路径
                if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && (ShowAffirmDiolag.requestCode == 100)) {
                    photoPaths.add(ShowAffirmDiolag.mCurrentPhotoPath);
                    ShowAffirmDiolag.mCurrentPhotoPath = "";
                } else {
                    photoPaths.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                }

                String imgPath = YphUtil.bitmapToPath(photoPaths.get(0));
                confirmImge(imgPath, shopBrandSpecId);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            // Request 23 is the camera scanner's result. An http URL becomes the QR link and shows
            // the QR row. Any other text becomes the barcode, unless YphUtil.isContainChinese
            // rejects it.
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");

            if (YphUtil.isHttpUrl(scanResult)) {
                //如果是链接，记录下来并可点击查看
                linkUrl = scanResult;
                bean.setQrCode(linkUrl);
                linearQrCode.setVisibility(View.VISIBLE);
                linearQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EditSpecDetailNewActivity.this, QrCodeWebviewActiivty.class);
                        intent.putExtra("qrCodeStr", linkUrl);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
            } else {
                if (YphUtil.isContainChinese(scanResult)) {
                    Toast.makeText(EditSpecDetailNewActivity.this, "该条码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                } else {
                    etTiaoma.setText(scanResult);
                    bean.setShopCode(scanResult);
                }
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == 33) {
            // Request 33 returns picked images. They are converted to IconBeans and merged into
            // the grid list.
            List<ImageBean> toDatas = (List<ImageBean>) data.getSerializableExtra("toDatas");
            List<IconBean> list = new ArrayList<>();
            for (int i = 0; i < toDatas.size(); i++) {
                ImageBean bean = toDatas.get(i);
                IconBean bean1 = new IconBean();
                bean1.setId(bean.getId());
                bean1.setUrl(bean.getUrl());
                list.add(bean1);
            }
            if (list.size() > 0) {
                if (this.bean.getIconUrls().size() > 0) {
                    boolean ifAddNew;
                    List<IconBean> list1 = new ArrayList<>();
                    list1.addAll(this.bean.getIconUrls());
                    for (int i = 0; i < list.size(); i++) {
                        IconBean bean = list.get(i);
                        ifAddNew = true;
                        for (int j = 0; j < list1.size(); j++) {
                            IconBean bean1 = list1.get(j);
                            // A picked image is skipped when an existing entry has the same id and
                            // the same url. The comparison runs against list1, the snapshot taken
                            // before this merge.
                            if (bean1.getId().equals(bean.getId()) && bean1.getUrl().equals(bean.getUrl())) {
                                ifAddNew = false;
                            }
                        }
                        if (ifAddNew) {
                            // The trailing placeholder is swapped for the new image, and a new
                            // placeholder is added while there is room. For example, 4 images plus
                            // the placeholder: removing gives 4, adding gives 5, and a placeholder
                            // gives 6. The next image: removing gives 5, adding gives 6, and no
                            // placeholder is added.
                            this.bean.getIconUrls().remove(this.bean.getIconUrls().size() - 1);
                            this.bean.getIconUrls().add(bean);
                            if (this.bean.getIconUrls().size() < 6) {
                                IconBean bean2 = new IconBean();
                                bean2.setId("");
                                bean2.setUrl("");
                                this.bean.getIconUrls().add(bean2);
                            }
                        }
                    }
                } else {
                    this.bean.getIconUrls().remove(this.bean.getIconUrls().size() - 1);
                    this.bean.getIconUrls().addAll(list);
                    if (this.bean.getIconUrls().size() < 6) {
                        IconBean bean2 = new IconBean();
                        bean2.setId("");
                        bean2.setUrl("");
                        this.bean.getIconUrls().add(bean2);
                    }
                }
                showImg();
            }


        }
    }

    /**
     * Builds the upload's extra data as a JSON object of spec id, relateId and shopkeeperId from
     * shared preferences. That object is sent as the text of a single form field named
     * shopBrandSpecId, then handed to post_file.
     */
    private void confirmImge(String imgPath, String shopBrandSpecId) {

        try {
            JSONObject object = new JSONObject();
            object.put("shopBrandSpecId", shopBrandSpecId);
            object.put("relateId",  SharedPreferencesUtil.getValue( "RELATEID", ""));
            object.put("shopkeeperId",  SharedPreferencesUtil.getValue( "shopkeeperId", ""));
            Map<String, Object> map = new HashMap<>();
            map.put("shopBrandSpecId", object.toString());
            String url = LhhURLConstant.post_uploadImgOfShopBrand;
            post_file(url, map, imgPath);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the image file as the multipart part "filedata1", followed by each params entry as a
     * text part. The result never touches views directly: it posts 201 or 203 to handler, which
     * also dismisses the dialog shown here.
     */
    private void post_file(String url, Map<String, Object> params, String pic) {
        Utils.showCoustDialog(EditSpecDetailNewActivity.this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

//要上传的文件
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(pic));

//给上传的文件加入请求头，文件名

        builder.addFormDataPart("filedata1", new File(pic).getName(), fileBody);

//其他键值对

        if (params != null) {
            // Keys and values are stringified, so a non-String value is sent as its toString form.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

//创建请求

        Request request = new Request.Builder().url(url).post(builder.build()).tag(context).build();
//添加到请求队列，等待执行

        new KHttpRequest().getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so failures go through handler rather than
                // touching views here.
                Message message = handler.obtainMessage();
                message.what = 201;
                message.obj = "请求失败";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An HTTP success still depends on the JSON status field. Only "OK" yields 203;
                // any other status yields 201 and shows the server's message.
                if (response.isSuccessful()) {
                    String json = response.body().string();

                    try {
                        JSONObject object = new JSONObject(json);
                        String status = object.optString("status");
                        String message1 = object.optString("message");
                        Message message = handler.obtainMessage();
                        if (status.equals("OK")) {

                            message.what = 203;

                        } else {
                            message.what = 201;
                        }
                        message.obj = message1;
                        handler.sendMessage(message);

                    } catch (JSONException e) {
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

    /**
     * Validates the bean and sends the whole spec as one JSON POST. Each failed check shows a
     * toast and returns before anything is sent or changed.
     */
    private void requestSave() {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        JSONArray array1 = new JSONArray();
        try {
            object.put("shopBrandSpecId", bean.getShopBrandSpecId());
            // The -1 check comes before the greater-than-zero check so that an empty field and a
            // zero or negative value get different messages. The same pattern repeats for the
            // member and trade prices.
            if (bean.getPrice() == -1) {
                Toast.makeText(this, "零售价格不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (bean.getPrice() <= 0) {
                Toast.makeText(this, "零售价格必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }

            if (bean.getMemberPrice() == -1) {
                Toast.makeText(this, "会员价格不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (bean.getMemberPrice() <= 0) {
                Toast.makeText(this, "会员价格必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }

            if (bean.getTradePrice() == -1) {
                Toast.makeText(this, "批发价格不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (bean.getTradePrice() <= 0) {
                Toast.makeText(this, "批发价格必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }


            if (TextUtils.isEmpty(bean.getBagShape())) {
                Toast.makeText(this, "请填写规格描述", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(bean.getPacking())) {
                Toast.makeText(this, "请填写规格包装", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!(bean.getQuantity() > 0)) {
                Toast.makeText(this, "最小包装必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(etQiding.getText().toString().trim())) {
                Toast.makeText(this, "请输入最小起订量", Toast.LENGTH_SHORT).show();
                return;
            }
            // The minimum order quantity is read from the field here rather than kept up to date
            // by a watcher. It is stored in the bean before its own greater-than-zero check runs.
            bean.setMoq(Integer.valueOf(etQiding.getText().toString().trim()));
            if (!(Integer.valueOf(etQiding.getText().toString().trim()) > 0)) {
                Toast.makeText(this, "最小起订量必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }

            object.put("moq", etQiding.getText().toString().trim());

            object.put("quantity", bean.getQuantity());
            object.put("packing", bean.getPacking());
            object.put("bagShape", bean.getBagShape());
            object.put("price", bean.getPrice());
            object.put("memberPrice", bean.getMemberPrice());
            object.put("tradePrice", bean.getTradePrice());

            object.put("available", bean.getAvailable());
            object.put("defIconId", bean.getDefIconId());
            object.put("relateId",  SharedPreferencesUtil.getValue( "RELATEID", ""));
            object.put("shopkeeperId",  SharedPreferencesUtil.getValue( "shopkeeperId", ""));
            boolean ifcontain = true;
            // If any entry has an empty id, the last entry is dropped, on the expectation that the
            // placeholder sits at the end. This changes bean's list, so a returned bean carries no
            // placeholder.
            for (int i = 0; i < bean.getIconUrls().size(); i++) {
                if (TextUtils.isEmpty(bean.getIconUrls().get(i).getId())) {
                    ifcontain = false;
                }
            }
            if (!ifcontain) {
                if (bean.getIconUrls().size() > 0) {
                    bean.getIconUrls().remove(bean.getIconUrls().size() - 1);
                }
            }
            for (int i = 0; i < bean.getIconUrls().size(); i++) {
                array.put(bean.getIconUrls().get(i).getId());
            }
            object.put("iconIds", array);
            for (int i = 0; i < deleteIconIds.size(); i++) {
                array1.put(deleteIconIds.get(i));
            }
            object.put("deleteIconIds", array1);
            object.put("shopCode", etTiaoma.getText().toString().trim());

            // A link containing commas sends only its first segment. For example, "a,b" is sent as
            // "a". An empty link is sent as the empty string.
            if (TextUtils.isEmpty(linkUrl)) {
                object.put("qrCode", linkUrl);

            } else {
                if (linkUrl.contains(",")) {
                    String qrCodes[] = linkUrl.split(",");
                    if (qrCodes != null && qrCodes.length >= 1) {
                        object.put("qrCode", qrCodes[0]);
                    }
                } else {
                    object.put("qrCode", linkUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON body to the update endpoint. On success, the screens that are still alive
        // are told to reload before this one closes.
        KHttpRequest builder = new KHttpRequest(this, LhhURLConstant.post_updateBrandSpec, true);
        builder.execute(new ResultCallback() {

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onResponse(String returnStr) {
                if (SelectSpeciActivity.instance != null) {
                    SelectSpeciActivity.instance.request(false);
                }
                if (LhhProductMainAct.instance != null) {
                    LhhProductMainAct.instance.refreshMyself();
                }
                if (LhhProductDetailActivity.instance != null) {
                    LhhProductDetailActivity.instance.refreshDatas();
                }
                // The trimmed barcode field is copied into the bean, so the caller receives
                // exactly the code that was sent.
                bean.setShopCode(etTiaoma.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
                finishAnim();

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }

    //接收扫描头广播的扫描结果
    private class ScannerResultReceiver extends BroadcastReceiver {
        /**
         * Handles scanner broadcasts with the same URL-or-barcode rules as request 23. It writes
         * into bean and the views, so it relies on initData having run first.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(RES_ACTION)) {
                String scanResult = intent.getStringExtra("value");
                // An empty scan result asks the user to scan again and leaves the barcode and the
                // QR link unchanged.
                if (!TextUtils.isEmpty(scanResult)) {
                    if (YphUtil.isHttpUrl(scanResult)) {
                        linkUrl = scanResult;
                        bean.setQrCode(linkUrl);
                        linearQrCode.setVisibility(View.VISIBLE);
                        linearQrCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(EditSpecDetailNewActivity.this, QrCodeWebviewActiivty.class);
                                intent.putExtra("qrCodeStr", linkUrl);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        });
                    } else {
                        if (YphUtil.isContainChinese(scanResult)) {
                            Toast.makeText(EditSpecDetailNewActivity.this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                        } else {
                            etTiaoma.setText(scanResult);
                            bean.setShopCode(scanResult);
                        }
                    }
                } else {
                    Toast.makeText(EditSpecDetailNewActivity.this, "请您再扫描一次", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }
}
