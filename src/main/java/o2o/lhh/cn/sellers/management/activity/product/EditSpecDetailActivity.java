/*
 * Edits one product spec passed in by intent. It fills the form from a ProductDetailBean, keeps
 * that bean updated as fields change, and on save validates the bean and posts it as JSON. Up to
 * three images are managed through showImg, which rebuilds the image slots from the bean's icon
 * list after every add, delete or default change. Ids of deleted images collect in deleteIconIds
 * for the save request. Barcodes arrive from a scanner broadcast or a camera capture result and
 * become either the QR link or the shop code. Photo uploads run on OkHttp threads and report back
 * through a main-thread Handler.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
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
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;
import o2o.lhh.cn.sellers.zxing.encoding.EncodingHandler;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the context field and on setAnim and finishAnim, which are inherited. The bean is the
 * single record that the watchers, image handlers and scan handlers write to, and that requestSave
 * reads from.
 */
public class EditSpecDetailActivity extends BaseActivity {

    /**
     * Set to the new screen in onCreate. Because the field is static, it keeps pointing at the
     * last instance created.
     */
    public static EditSpecDetailActivity instance = null;
    @InjectView(R.id.img_left_back)  ImageView imgLeftBack;
    @InjectView(R.id.tv_title)       TextView tvTitle;
    @InjectView(R.id.tv_right_text)  TextView tvRightText;
    @InjectView(R.id.linearRight)    LinearLayout linearRight;
    @InjectView(R.id.tv_haosheng)    TextView tvHaosheng;
    @InjectView(R.id.tvJixing)       TextView tvJixing;
    @InjectView(R.id.linearJixing)   LinearLayout linearJixing;
    @InjectView(R.id.tvDes)          TextView tvDes;
    @InjectView(R.id.linearDes)      LinearLayout linearDes;
    @InjectView(R.id.tvProportion)   TextView tvProportion;
    @InjectView(R.id.linearProportion)  LinearLayout linearProportion;
    @InjectView(R.id.et_price)       EditText etPrice;
    @InjectView(R.id.et_member_price) EditText etMemberPrice;
    @InjectView(R.id.et_trade_price) EditText etTradePrice;
    @InjectView(R.id.etTiaoma)       EditText etTiaoma;
    @InjectView(R.id.imgTiaoma)      ImageView imgTiaoma;
    @InjectView(R.id.imageView1)     ImageView imageView1;
    @InjectView(R.id.delete1)        ImageView delete1;
    @InjectView(R.id.tv_moren1)      TextView tv_moren1;
    @InjectView(R.id.imageView2)     ImageView imageView2;
    @InjectView(R.id.delete2)        ImageView delete2;
    @InjectView(R.id.tv_moren2)      TextView tv_moren2;
    @InjectView(R.id.imageView3)     ImageView imageView3;
    @InjectView(R.id.delete3)        ImageView delete3;
    @InjectView(R.id.tv_moren3)      TextView tv_moren3;
    @InjectView(R.id.linearQrCode)   LinearLayout linearQrCode;
    @InjectView(R.id.imgState)       ImageView imgState;
    @InjectView(R.id.tvProductName)  TextView tvProductName;
    @InjectView(R.id.etMiaosu)       EditText etMiaosu;
    @InjectView(R.id.etPacking)      EditText etPacking;
    @InjectView(R.id.etSmall)        EditText etSmall;
    /**
     * Continuous-scan mode, flipped by each release of key 140 in onKeyUp; it starts off.
     */
    private boolean isContinue = false;
    private boolean ifShowDialog = true;
    /**
     * QR link for the spec. It is filled from the bean in initData, or from a scan whose text is
     * an http URL, and requestSave sends it as qrCode.
     */
    private String linkUrl = "";
    /**
     * The spec being edited, read from the intent extra bean. requestSave validates it, sends it,
     * and returns it as the activity result.
     */
    private ProductDetailBean bean;
    private List<ProductDetailBean> datas;
    /**
     * Compared in ifShowDeleteImg to hide delete buttons. It differs from the bean's defIconId,
     * which the user can change on this screen.
     */
    private String morenId;        //默认图片的id
    /**
     * The delete buttons in showImg add to this list, and requestSave sends it as deleteIconIds.
     * It is never cleared while the screen is open.
     */
    private List<String> deleteIconIds; //需要删除的icon的地址的id
    /**
     * Created in initData on the main thread, so messages sent from OkHttp callbacks in post_file
     * are handled on the UI thread.
     */
    private Handler handler;
    /**
     * Product category from the intent. In initData the values FERTILIZER and PESTICIDE decide
     * which extra rows are shown.
     */
    private String type;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editspec_detail);
        // Must follow setContentView, because injection looks up views in the layout just set, and
        // initData writes into those views.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        // Created before setListener and showImg so the delete buttons always have a list to
        // record ids in.
        deleteIconIds = new ArrayList<>();
        // Runs before setListener, so the setText calls in initData fire no watchers and do not
        // write back into the bean.
        initData();
        initScanner();
        setListener();
    }


    /**
     * Passes the listed settings to ScannerInterface unchanged, then registers a receiver for
     * RES_ACTION broadcasts, which carry scan results. finishScanner undoes both in onDestroy.
     */
    private void initScanner() {
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(true);
        scanner.enableAddKeyValue(1);
        scanner.timeOutSet(2);
        scanner.intervalSet(1000);
        scanner.lightSet(false);
        scanner.enablePower(true);
        scanner.SetErrorBroadCast(true);
        scanner.unlockScanKey();
        scanner.setOutputMode(1);
        intentFilter = new IntentFilter(RES_ACTION);
        scanReceiver = new EditSpecDetailActivity.ScannerResultReceiver();
        // The receiver instance is kept in scanReceiver so that the same object can be
        // unregistered in finishScanner.
        registerReceiver(scanReceiver, intentFilter);
    }
    /**
     * Action of the scan result broadcasts; the scanned text arrives in the value extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    ScannerInterface scanner;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishScanner();
    }
    private void finishScanner() {
        scanner.scan_stop();
        this.unregisterReceiver(scanReceiver);
        scanner.continceScan(false);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 139 starts a scan only on its first down event. While the key is held, the
        // repeated events have a repeat count above zero, so they do not restart the scan. Every
        // key still passes on to the default handling.
        if (139 == keyCode) {
            if (event.getRepeatCount() == 0) {
                scanner.scan_start();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing key 139 stops the scan started in onKeyDown. Releasing key 140 stops any scan,
        // flips isContinue, and sets continuous scanning to match, so successive releases turn it
        // on, off, on.
        if (139 == keyCode) {
            scanner.scan_stop();
        } else if (140 == keyCode) {
            scanner.scan_stop();
            isContinue = !isContinue;
            if (isContinue) {
                scanner.continceScan(true);
            } else {
                scanner.continceScan(false);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Handles scan broadcasts the same way onActivityResult handles camera results for request
     * code 23. Text that YphUtil.isHttpUrl accepts becomes the QR link. Text containing Chinese
     * characters is rejected with a toast. Anything else becomes the shop code. An empty value
     * asks the user to scan again.
     */
    private class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked again even though the filter already limits the receiver to RES_ACTION.
            if (intent.getAction().equals(RES_ACTION)) {
                String value = intent.getStringExtra("value");
                if (!TextUtils.isEmpty(value)) {
                    if (YphUtil.isHttpUrl(value)) {
                        linkUrl = value;
                        // The bean and linkUrl are both updated. The click handler reads linkUrl
                        // at click time, so a later scan changes the page it opens.
                        bean.setQrCode(linkUrl);
                        linearQrCode.setVisibility(View.VISIBLE);
                        linearQrCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(EditSpecDetailActivity.this, QrCodeWebviewActiivty.class);
                                intent.putExtra("qrCodeStr", linkUrl);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        });
                    } else if (YphUtil.isContainChinese(value)) {
                        Toast.makeText(EditSpecDetailActivity.this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                    } else {
                        // etTiaoma has no text watcher, so the bean's shop code has to be set
                        // explicitly here.
                        etTiaoma.setText(value);
                        bean.setShopCode(value);
                    }
                } else {
                    Toast.makeText(EditSpecDetailActivity.this, "请您再扫描一次", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    //默认图片不显示删除按钮
    private void ifShowDeleteImg(ImageView deleteImg, int i){
        // Hides the delete button for position i when that icon's id equals morenId from the
        // intent, and shows it otherwise. The bean's current default is not considered.
        if(bean.getIconUrls().get(i).getId().equals(morenId)){
            deleteImg.setVisibility(View.GONE);
        }else{
            deleteImg.setVisibility(View.VISIBLE);
        }
    }
    private void setImgClik(ImageView imgClickImg, final int i){
        // Makes tapping the slot choose icon i as the bean's default, copying both its id and url,
        // then redraws so the labels move. The index is fixed when the listener is attached, and
        // showImg reattaches listeners on each redraw.
        imgClickImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置新的默认图片的id
                bean.setDefIconId(bean.getIconUrls().get(i).getId());
                bean.setDefIconUrl(bean.getIconUrls().get(i).getUrl());
                showImg();
            }
        });
    }
    private void initData() {
        // Every extra is read directly, with no fallback, before any view is filled.
        datas = (List<ProductDetailBean>) getIntent().getExtras().getSerializable("datas");
        bean = (ProductDetailBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        morenId = getIntent().getStringExtra("morenId");
        productName = getIntent().getStringExtra("name");

        tvProductName.setText(productName);
        // A quantity of 1 or less shows spec/packing. For spec 500ml, quantity 20 and packing box,
        // the other branch shows 500ml*20/box.
        if(bean.getQuantity() <= 1){
            tvHaosheng.setText(bean.getSpecName() + "/" + bean.getPacking());
        }else{
            tvHaosheng.setText(bean.getSpecName() + "*" + bean.getQuantity() + "/" + bean.getPacking());
        }
        tvJixing.setText(bean.getFormulationName()); //剂型
        // Prices are passed through YphUtil.convertTo2String before they are displayed.
        etPrice.setText(YphUtil.convertTo2String(bean.getPrice()));
        etMemberPrice.setText(YphUtil.convertTo2String(bean.getMemberPrice()));
        etTradePrice.setText(YphUtil.convertTo2String(bean.getTradePrice()));

        etPacking.setText(bean.getPacking());
        etSmall.setText(bean.getQuantity() + "");
        etMiaosu.setText(bean.getBagShape());

        // Only a quantity of exactly 1 locks the smallest-pack field; any other value, including
        // 0, leaves it editable.
        if(bean.getQuantity() == 1){
            etSmall.setEnabled(false);
        }else{
            etSmall.setEnabled(true);
        }
        // With no stored shop code, the barcode field gets the current time in milliseconds as its
        // text. The field therefore starts non-empty, and the save button will try to encode that
        // text as a barcode.
        if (TextUtils.isEmpty(bean.getShopCode())) {
            etTiaoma.setText(System.currentTimeMillis() + "");
        } else {
            etTiaoma.setText(bean.getShopCode());
        }
        // The icon reflects the bean's available flag, and imgState's click handler keeps the two
        // in step afterwards.
        if(bean.getAvailable()){
            imgState.setImageResource(R.mipmap.iocn_shangjia);
        }else{
            imgState.setImageResource(R.mipmap.iocn_xiajia);
        }
        // The link row appears only when a QR code is stored. Its click opens
        // QrCodeWebviewActiivty with the bean's qrCode as read at click time.
        if(TextUtils.isEmpty(bean.getQrCode())){
            linearQrCode.setVisibility(View.GONE);
        }else{
            linearQrCode.setVisibility(View.VISIBLE);
            linkUrl = bean.getQrCode();
            linearQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EditSpecDetailActivity.this, QrCodeWebviewActiivty.class);
                    intent.putExtra("qrCodeStr", bean.getQrCode());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }
        //肥料多了规格描述和比例，农药多了剂型
        if(type.equals("FERTILIZER")){
            linearDes.setVisibility(View.VISIBLE);
            linearProportion.setVisibility(View.VISIBLE);
            tvDes.setText(bean.getNutrientDesc());
            tvProportion.setText(bean.getNutrientRatio());
        }else{
            // For any type other than FERTILIZER, the description and ratio rows are hidden. The
            // formulation row stays visible only for PESTICIDE, so an unknown type hides all three
            // rows.
            if(type.equals("PESTICIDE")){
                linearJixing.setVisibility(View.VISIBLE);
            }else{
                linearJixing.setVisibility(View.GONE);
            }
            linearDes.setVisibility(View.GONE);
            linearProportion.setVisibility(View.GONE);
        }
        showImg();
        // Receives the outcome of post_file. REQUEST_FILE_FAIL closes the progress dialog and
        // shows the text in obj. CONFIRM_IMGE_ID closes the dialog, parses obj as a JSON object,
        // appends an icon built from its url and id fields to the bean, and redraws. A parse error
        // is only printed.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REQUEST_FILE_FAIL:
                        Utils.dissmissCoustDialog(EditSpecDetailActivity.this);
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case CONFIRM_IMGE_ID:
                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // JSON cannot be read.
                            Utils.dissmissCoustDialog(EditSpecDetailActivity.this);
                            JSONObject js = new JSONObject(msg.obj.toString());
                            IconBean iconBean = new IconBean();
                            iconBean.setUrl(js.optString("url"));
                            iconBean.setId(js.optString("id"));
                            bean.getIconUrls().add(iconBean);
                            showImg();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    private void setMorenUrl(int position) {
        // Called before a delete. If the icon at this position is the current default, the bean's
        // default id and url are cleared to empty strings, so requestSave sends an empty defIconId
        // unless another image is picked as default.
        if (bean.getIconUrls().get(position).getId().equals(bean.getDefIconId())) {
            bean.setDefIconId("");
            bean.setDefIconUrl("");
        }
    }
    /**
     * Redraws the three image slots from the bean's icon list. With n icons, slots 1 to n show
     * them through Glide. When n is under 3, slot n+1 shows the add placeholder, which opens
     * selectImg, and any remaining slot is hidden. Only slots that do not hold the current default
     * show a label and accept a tap to become the default. A list of more than three icons matches
     * no branch and leaves the slots as they were.
     */
    private void showImg() {
        // This is the bean's own list, so each delete handler reads its item by position before
        // removing that same item from the list.
        final List<IconBean> iconBeanList = bean.getIconUrls();
        if (iconBeanList.size() > 0) {
            //先设置显示几张图片
            //图片的删除按钮和默认小图标不能和图片是默认的设计
            if (iconBeanList.size() == 1) {
                //显示一张图片
                if (bean.getDefIconId().equals(iconBeanList.get(0).getId())) {
                    //不用再给图片加默认的了
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                } else {
                    // Single icon that is not the default: its label shows, and tapping it makes
                    // it the default.
                    setImgClik(imageView1, 0);
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                }
                //看是不是默认的图片
                ifShowDeleteImg(delete1, 0);
                delete2.setVisibility(View.GONE);
                delete3.setVisibility(View.GONE);
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The default is cleared first, while position 0 still refers to the icon
                        // being deleted. Then the id is recorded, the icon is removed, and the
                        // slots are rebuilt with one fewer image.
                        setMorenUrl(0);
                        deleteIconIds.add(iconBeanList.get(0).getId()); //要删除的图片的id
                        bean.getIconUrls().remove(iconBeanList.get(0));
                        showImg();
                    }
                });
                // Slot 2 stays visible to act as the add placeholder; slot 3 is hidden.
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.GONE);
                Glide.with(context)
                        .load(iconBeanList.get(0).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView1);
                imageView2.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_plant));
                // setOnClickListener replaces any default-setting listener that an earlier redraw
                // put on slot 2, so the placeholder only opens the picker.
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择图片
                        selectImg();
                    }
                });
            } else if (iconBeanList.size() == 2) {
                // With two icons, only the icon that is not the default gets a label and a
                // default-setting tap. If neither icon matches defIconId, both get them.
                if (bean.getDefIconId().equals(iconBeanList.get(0).getId())) {
                    setImgClik(imageView2, 1);
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconBeanList.get(1).getId())) {
                    setImgClik(imageView1, 0);
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                } else {
                    setImgClik(imageView1, 0);
                    setImgClik(imageView2, 1);
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.GONE);
                }
                // Delete buttons follow morenId, not defIconId, so a slot can show both a delete
                // button and no label, or the reverse.
                ifShowDeleteImg(delete1, 0);
                ifShowDeleteImg(delete2, 1);
                delete3.setVisibility(View.GONE);
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMorenUrl(0);
                        deleteIconIds.add(iconBeanList.get(0).getId()); //要删除的图片的id
                        bean.getIconUrls().remove(iconBeanList.get(0));
                        showImg();
                    }
                });
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMorenUrl(1);
                        deleteIconIds.add(iconBeanList.get(1).getId()); //要删除的图片的id
                        bean.getIconUrls().remove(iconBeanList.get(1));
                        showImg();
                    }
                });
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(iconBeanList.get(0).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView1);
                Glide.with(context)
                        .load(iconBeanList.get(1).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView2);
                // Slot 3 becomes the add placeholder, and selectImg will allow one more image.
                imageView3.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_plant));
                imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择图片
                        selectImg();
                    }
                });
            } else if (iconBeanList.size() == 3) {
                // Three icons fill every slot, so there is no add placeholder and selectImg cannot
                // be opened from this layout.
                if (bean.getDefIconId().equals(iconBeanList.get(0).getId())) {
                    setImgClik(imageView2, 1);
                    setImgClik(imageView3, 2);
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.VISIBLE);
                } else if (bean.getDefIconId().equals(iconBeanList.get(1).getId())) {
                    setImgClik(imageView1, 0);
                    setImgClik(imageView3, 2);
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.VISIBLE);
                } else if (bean.getDefIconId().equals(iconBeanList.get(2).getId())) {
                    setImgClik(imageView1, 0);
                    setImgClik(imageView2, 1);
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.GONE);
                } else {
                    setImgClik(imageView1, 0);
                    setImgClik(imageView2, 1);
                    setImgClik(imageView3, 2);
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.VISIBLE);
                }
                ifShowDeleteImg(delete1, 0);
                ifShowDeleteImg(delete2, 1);
                ifShowDeleteImg(delete3, 2);
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMorenUrl(0);
                        deleteIconIds.add(iconBeanList.get(0).getId()); //要删除的图片的id
                        bean.getIconUrls().remove(iconBeanList.get(0));
                        showImg();
                    }
                });
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMorenUrl(1);
                        deleteIconIds.add(iconBeanList.get(1).getId()); //要删除的图片的id
                        bean.getIconUrls().remove(iconBeanList.get(1));
                        showImg();

                    }
                });
                delete3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMorenUrl(2);
                        deleteIconIds.add(iconBeanList.get(2).getId()); //要删除的图片的id
                        bean.getIconUrls().remove(iconBeanList.get(2));
                        showImg();

                    }
                });

                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(iconBeanList.get(0).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView1);
                Glide.with(context)
                        .load(iconBeanList.get(1).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView2);
                Glide.with(context)
                        .load(iconBeanList.get(2).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView3);
            }
        } else {
            // No icons: labels, delete buttons and slots 2 and 3 are hidden, and slot 1 becomes
            // the add placeholder, so selectImg allows up to three images.
            tv_moren1.setVisibility(View.GONE);
            tv_moren2.setVisibility(View.GONE);
            tv_moren3.setVisibility(View.GONE);
            delete1.setVisibility(View.GONE);
            delete2.setVisibility(View.GONE);
            delete3.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView1.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_plant));
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImg();
                }
            });
        }
    }


    private void selectImg() {
        //选择图片
        Intent intent2 = new Intent(this, SelectTuPianSucaiActivity.class);
        // maxCount is the number of free slots, 3 minus the current count; with one image it
        // allows at most 2. The picked images come back to onActivityResult under request code 33.
        intent2.putExtra("maxCount", 3- bean.getIconUrls().size());
        startActivityForResult(intent2, 33);
        setAnim();
    }


    /**
     * 权限请求的结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults 请求权限的返回的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked; any result is treated as the camera request made by the
        // barcode button. A grant opens the capture screen with request code 23, as the button
        // does when the permission is already held. The result is also forwarded to
        // PermissionsManager.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //需要允许获得权限后才能进行操作
            Toast.makeText(this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, WeChatCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 23);
        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //监听
    private void setListener() {

        // Back finishes the screen without sending a request or setting a result.
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });


        // Uses the scanner when YphUtil.isAvilible returns true. Otherwise it opens the camera
        // capture screen with request code 23 if the camera permission is held, or asks for the
        // permission, after which onRequestPermissionsResult opens the same screen.
        imgTiaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(YphUtil.isAvilible(EditSpecDetailActivity.this)){
                    scanner.scan_start();
                }else{
                    boolean cemeraPermisson = YphUtil.checkPermissionGranted(context, Manifest.permission.CAMERA);
                    if (cemeraPermisson) {
                        Intent intent = new Intent();
                        intent.setClass(EditSpecDetailActivity.this, WeChatCaptureActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 23);
                    } else {
                        YphUtil.requestPermissionResult(EditSpecDetailActivity.this, new String[]{Manifest.permission.CAMERA});
                    }
                }
            }
        });

        // Each field watcher copies its text into the bean on every edit, so requestSave validates
        // the bean rather than the views. Empty text is stored here as an empty string, which
        // requestSave rejects.
        etMiaosu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                if (!TextUtils.isEmpty(s.toString())) {
                    // Empty text sets the quantity to 0, which requestSave rejects as not above
                    // zero.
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
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setPacking(s.toString());
                } else {
                    bean.setPacking("");
                }
            }
        });
        // Empty text or a lone dot stores -1, which requestSave treats as missing. Text that does
        // not start with a dot is first passed to YphUtil.limitTwoDecmal and then parsed. For .5
        // the limit step is skipped and 0.5 is stored.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
        // Same rules as the retail price: an empty field or a lone dot stores -1, and anything
        // else is parsed after the same check.
        etMemberPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
        // Same rules again for the trade price, which requestSave checks last among the three
        // prices.
        etTradePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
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
        // Toggles availability in the bean and swaps the icon to match; requestSave sends the flag
        // as available.
        imgState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getAvailable()){
                    bean.setAvailable(false);
                    imgState.setImageResource(R.mipmap.iocn_xiajia);
                }else{
                    bean.setAvailable(true);
                    imgState.setImageResource(R.mipmap.iocn_shangjia);
                }
            }
        });
        // Save. A non-empty barcode must first encode as a one-dimensional barcode, drawn at the
        // screen width minus 60 by 90 dp only as a check; the bitmap is not used afterwards. An
        // encoding error leaves b null and shows a toast instead of saving. An empty barcode skips
        // the check and saves.
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etTiaoma.getText().toString().trim())) {
                    Bitmap b = null;
                    try {
                        b = EncodingHandler.CreateOneDCode(etTiaoma.getText().toString().trim(),
                                YphUtil.getScreenWidth(EditSpecDetailActivity.this) - 60, YphUtil.dpToPx(EditSpecDetailActivity.this, 90));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    if (b != null) {
                        requestSave();
                    } else {
                        Toast.makeText(EditSpecDetailActivity.this, "请检查条码是否规范", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestSave();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes carry results here: 100 for a photo to upload, 23 for a camera scan,
        // and 33 for images picked in selectImg. Any other code, and any result other than
        // RESULT_OK, is ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //上传图片的回调
            try {
                final String brandId = bean.getShopBrandSpecId();
                List<String> list = new ArrayList<>();
                // A camera photo path left in ShowAffirmDiolag under request code 100 takes
                // priority, and it is cleared so the same photo is not picked up again. Otherwise
                // the paths come from the PHOTOS extra. Only the first path is converted with
                // YphUtil.bitmapToPath and uploaded.
                if(!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 100){
                    list.add(ShowAffirmDiolag.mCurrentPhotoPath);
                    ShowAffirmDiolag.mCurrentPhotoPath = "";//上传完图片就把图片的请求地址清空
                }else{
                    list.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                }
                String bitmapPath = YphUtil.bitmapToPath(list.get(0));
                confirmImge(bitmapPath, brandId);
            } catch (Exception e) {
                // Any exception here, such as one from an empty path list, is only printed.
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 23) {
            // Same handling as the scanner broadcast: a URL becomes the QR link, text with Chinese
            // characters is rejected, and anything else becomes the shop code.
            String code = data.getExtras().getString("result");
            if (YphUtil.isHttpUrl(code)) {
                linkUrl = code;
                bean.setQrCode(linkUrl);
                linearQrCode.setVisibility(View.VISIBLE);
                linearQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EditSpecDetailActivity.this, QrCodeWebviewActiivty.class);
                        intent.putExtra("qrCodeStr", linkUrl);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
            } else if (YphUtil.isContainChinese(code)) {
                Toast.makeText(EditSpecDetailActivity.this, "该条码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
            } else {
                etTiaoma.setText(code);
                bean.setShopCode(code);
            }
        } else if(resultCode == RESULT_OK && requestCode == 33){
            // Each picked image becomes an IconBean with the same id and url.
            List<ImageBean> toDatas = (List<ImageBean>)data.getSerializableExtra("toDatas");
            List<IconBean> list = new ArrayList<>();
            for (int i = 0; i < toDatas.size(); i++) {
                ImageBean addBean = toDatas.get(i);
                IconBean iconBean = new IconBean();
                iconBean.setId(addBean.getId());
                iconBean.setUrl(addBean.getUrl());
                list.add(iconBean);
            }

            // A new icon is appended unless an existing icon matches both its id and its url. The
            // existing list is copied into list1 before anything is appended. Example: with
            // existing A, picking A and B appends only B.
            if(list.size() > 0){
                if(bean.getIconUrls().size() > 0){
                    List<IconBean> list1 = new ArrayList<>();
                    list1.addAll(bean.getIconUrls());
                    for (int i = 0; i < list.size(); i++) {
                        IconBean bean1 = list.get(i);
                        boolean addOk = true;
                        for (int j = 0; j < list1.size(); j++) {
                            IconBean bean2 = list1.get(j);
                                if(bean2.getId().equals(bean1.getId()) && bean2.getUrl().equals(bean1.getUrl())){
                                    addOk = false;
                                }
                        }
                        if(addOk){
                            bean.getIconUrls().add(bean1);
                        }
                    }
                }else{
                    bean.getIconUrls().addAll(list);
                }
                showImg();
            }


        }

    }
    //上传图片到服务器
    private void confirmImge(final String photoPath, final String brandId) {
        // Sends a single form field, shopBrandSpecId, whose value is a JSON string holding the
        // spec id plus relateId and shopkeeperId from SharedPreferencesUtil. The file is uploaded
        // with it through post_file. Any exception is only printed, and then nothing is sent.
        try {
            final JSONObject params = new JSONObject();
            params.put("shopBrandSpecId", brandId);
            params.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            params.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("shopBrandSpecId", params.toString());
            //这个返回的是一个图片的链接
            String url = LhhURLConstant.post_uploadImgOfShopBrand;
            post_file(url, map, photoPath);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Message codes that post_file sends to the handler built in initData.
     */
    private static final int REQUEST_FILE_FAIL = 201;
    private static final int CONFIRM_IMGE_ID = 203;
    //第一个参数是请求链接，第二个的请求参数，第三个是文件路径
    private void post_file(String url, Map<String, Object> params, String files) {
        Utils.showCoustDialog(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), new File(files));
        builder.addFormDataPart("filedata1", new File(files).getName(), imageBody);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        // The request is tagged with the activity context.
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .tag(context)
                .build();
        KHttpRequest httpRequest = new KHttpRequest();
        Call call = httpRequest.getClient().newCall(request);
        //请求加入调度，重写回调方法
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts a generic failure text for the handler to show.
                Message message = handler.obtainMessage();
                message.what = REQUEST_FILE_FAIL;
                message.obj = "请求失败";
                handler.sendMessage(message);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful HTTP response is checked further by its JSON status. OK becomes
                // CONFIRM_IMGE_ID and anything else becomes REQUEST_FILE_FAIL; in both cases obj
                // carries the message field.
                if(response.isSuccessful()){
                    String result = response.body().string();
                try {
                    JSONObject jsonObjectr = new JSONObject(result);
                    String status = jsonObjectr.optString("status");
                    String resultMsg = jsonObjectr.optString("message");
                    Message message = handler.obtainMessage();
                    if(status.equals("OK")){
                        message.what = CONFIRM_IMGE_ID;
                    }else{
                        message.what = REQUEST_FILE_FAIL;
                    }
                    message.obj = resultMsg;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                }else{
                    // A response outside the 2xx range posts the same generic failure text as a
                    // network error.
                    Message message = handler.obtainMessage();
                    message.what = REQUEST_FILE_FAIL;
                    message.obj = "请求失败";
                    handler.sendMessage(message);
                }
            }
        });
    }
    private void requestSave() {
        // Validates the bean in a fixed order and stops at the first failure with a toast. Each
        // price must be present and above 0, then the bag shape and packing must be non-empty,
        // then the quantity must be above 0. Example: retail 12.5 with member price 0 stops at the
        // member price message. Only after all checks pass is the spec posted as JSON to
        // post_updateBrandSpec.
        JSONObject js = new JSONObject();
        JSONArray array = new JSONArray();
        JSONArray array2 = new JSONArray();

        try {
            js.put("shopBrandSpecId", bean.getShopBrandSpecId());
            // -1 is the value the watchers store for an empty field. It is checked before the
            // general above-zero rule so the user sees the more specific message.
            if(bean.getPrice() == -1){
                Toast.makeText(EditSpecDetailActivity.this, "零售价格不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if(bean.getPrice() <= 0){
                Toast.makeText(EditSpecDetailActivity.this, "零售价格必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }
            if(bean.getMemberPrice() == -1){
                Toast.makeText(EditSpecDetailActivity.this, "会员价格不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if(bean.getMemberPrice() <= 0){
                Toast.makeText(EditSpecDetailActivity.this, "会员价格必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }
            if(bean.getTradePrice() == -1){
                Toast.makeText(EditSpecDetailActivity.this, "批发价格不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if(bean.getTradePrice() <= 0){
                Toast.makeText(EditSpecDetailActivity.this, "批发价格必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(bean.getBagShape())){
                Toast.makeText(EditSpecDetailActivity.this, "请填写规格描述", Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(bean.getPacking())){
                Toast.makeText(EditSpecDetailActivity.this, "请填写规格包装", Toast.LENGTH_SHORT).show();
                return;
            }

            if(bean.getQuantity() <= 0){
                Toast.makeText(EditSpecDetailActivity.this, "最小包装必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }
            js.put("quantity", bean.getQuantity());  //基本包装的数量
            js.put("packing", bean.getPacking());    //单个规格的包装
            js.put("bagShape", bean.getBagShape());
            js.put("price", bean.getPrice());
            js.put("memberPrice", bean.getMemberPrice());
            js.put("tradePrice", bean.getTradePrice());
            js.put("available", bean.getAvailable());
            js.put("defIconId", bean.getDefIconId());
            js.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            js.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
            // iconIds lists every icon still in the bean, in display order, and deleteIconIds
            // lists every id removed through the delete buttons.
            for (int j = 0; j < bean.getIconUrls().size(); j++) {
                array.put(bean.getIconUrls().get(j).getId());
            }
            js.put("iconIds", array);
            for (int i = 0; i < deleteIconIds.size(); i++) {
                array2.put(deleteIconIds.get(i));  //被删除的图片的id
            }
            js.put("deleteIconIds", array2);
            // shopCode is taken from the field text rather than the bean, so a code typed by hand
            // is sent even though etTiaoma has no watcher.
            js.put("shopCode", etTiaoma.getText().toString().trim());
            // Only the part before the first comma of the QR link is sent: u1,u2 sends u1, and an
            // empty link sends an empty string.
            if (TextUtils.isEmpty(linkUrl)) {
                js.put("qrCode", linkUrl);
            } else {
                if (linkUrl.contains(",")) {
                    String[] split = linkUrl.split(",");
                    if (null != split && split.length >= 1) {
                        js.put("qrCode", split[0]);
                    }
                } else {
                    js.put("qrCode", linkUrl);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(EditSpecDetailActivity.this, LhhURLConstant.post_updateBrandSpec, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onResponse(String result) {
                //保存成功之后，更新详情页面的数据
                if (SelectSpeciActivity.instance != null) {
                    SelectSpeciActivity.instance.request(false);
                }
                if (LhhProductMainAct.instance != null) {
                    LhhProductMainAct.instance.refreshMyself();
                }
                if (LhhProductDetailActivity.instance != null) {
                    LhhProductDetailActivity.instance.refreshDatas();
                }
                bean.setShopCode(etTiaoma.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                EditSpecDetailActivity.this.setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
            @Override
            public void onFailure(String error) {

            }
            @Override
            public void onEnd() {
            }

        }, "POST", js.toString());
    }
}
