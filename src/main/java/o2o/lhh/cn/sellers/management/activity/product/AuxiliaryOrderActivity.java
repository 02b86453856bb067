/*
 * Runs the seller's counter sales screen. It loads a default member, lets the user pick or scan
 * products, choose a payment type and a salesperson, and keeps the totals labels in step with the
 * selected lines. The list datas is shared by reference with SelectKaidan_RecyclerAdapter; money,
 * resultPrice, shifuMoney and shezhangMondy are recomputed from it after every add, scan or
 * delete, and each time the adapter is rebuilt and setListener runs again. Submitting validates
 * the form, may ask for confirmation for credit or recharge-card payment, and posts one JSON body
 * with a warehouse-out part and an order part. After a successful post the order is either printed
 * over Bluetooth or finished directly, and both paths snapshot the form into showXiaoshouBean,
 * clear it and open ShowOrderDetailActivity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.qdym.idcardcode.activity.PhotographActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.DataForSendToPrinterPos76;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.a_yphtext.ScannerInterface;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectKaidan_RecyclerAdapter;
import o2o.lhh.cn.sellers.management.bean.PrintBean;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;
import o2o.lhh.cn.sellers.management.bean.SelectMemBean;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;
import o2o.lhh.cn.sellers.management.bean.ShowXiaoshouBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.bean.VipBean;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity supplies the context field assigned in onCreate, together with setAnim and
 * finishAnim, which wrap each screen transition started here.
 */
public class AuxiliaryOrderActivity extends BaseActivity {
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Holds the member's unformatted mobile number. etPhone only shows the value after
     * YphUtil.setPhongXing has processed it, so validation and the order body read this field
     * instead of the view.
     */
    private String telephoneStr;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_productCount)
    TextView tvProductCount;
    @InjectView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @InjectView(R.id.tvOfferedPrice)
    TextView tvOfferedPrice;
    @InjectView(R.id.tvPayAmount)
    TextView tvPayAmount;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.linearMemberInfo)
    LinearLayout linearMemberInfo;
    @InjectView(R.id.etName)
    TextView etName;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.etId)
    EditText etId;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.tvQiankuan)
    TextView tvQiankuan;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.imgFanli)
    ImageView imgFanli;
    @InjectView(R.id.linearFanli)
    LinearLayout linearFanli;
    @InjectView(R.id.imgWx)
    ImageView imgWx;
    @InjectView(R.id.linearWx)
    LinearLayout linearWx;
    @InjectView(R.id.imgApli)
    ImageView imgApli;
    @InjectView(R.id.linearApli)
    LinearLayout linearApli;
    @InjectView(R.id.imgCrash)
    ImageView imgCrash;
    @InjectView(R.id.linearCrash)
    LinearLayout linearCrash;
    @InjectView(R.id.tvPayMethoed)
    TextView tvPayMethoed;
    @InjectView(R.id.linearPayMethoed)
    LinearLayout linearPayMethoed;
    @InjectView(R.id.tvQrCode)
    TextView tvQrCode;
    @InjectView(R.id.tianjia)
    ImageView tianjia;
    @InjectView(R.id.linearAddProduct)
    LinearLayout linearAddProduct;
    @InjectView(R.id.listView)
    RecyclerView recyclerView;
    /**
     * Order detail fetched by requestPrint after submission; it feeds the receipt lines built in
     * blueToothPrint.
     */
    private OrderDetailBean orderDetailBean;
    @InjectView(R.id.imgchongzhi)
    ImageView imgchongzhi;
    @InjectView(R.id.linearPay)
    LinearLayout linearPay;
    /**
     * Member recharge-card balance. A positive value preselects REFILL_CARD and blocks full credit
     * at submit, and the REFILL_CARD confirmation compares it with the amount due.
     */
    private double refillBalance;
    /**
     * Amount actually received, parsed from etShishou by its TextWatcher and 0 when that field is
     * empty; the credited remainder is the amount due minus this value.
     */
    private double shifuMoney;
    @InjectView(R.id.tvChongzhiyie)
    TextView tvChongzhiyie;
    @InjectView(R.id.linearChongzhi)
    LinearLayout linearChongzhi;
    @InjectView(R.id.imgAll)
    ImageView imgAll;
    @InjectView(R.id.linearAll)
    LinearLayout linearAll;
    @InjectView(R.id.imgBufen)
    ImageView imgBufen;
    @InjectView(R.id.linearBufen)
    LinearLayout linearBufen;
    @InjectView(R.id.linearShezhang)
    LinearLayout linearShezhang;
    /**
     * Selected order lines, one per spec id. The same list object is handed to every
     * SelectKaidan_RecyclerAdapter, so the adapter and the totals code work on the same items, and
     * the list is emptied with clear() rather than replaced.
     */
    private List<SelectProductBean> datas;
    private SelectKaidan_RecyclerAdapter recyclerAdapter;
    /**
     * List total at unit price: the sum of singlePrice times selectCount over datas. It is shown
     * in tvProductPrice, and its label text is what most payment types send as cash.
     */
    private double money = 0.00;
    private LinearLayoutManager layoutManager;
    @InjectView(R.id.tvShezhang)
    TextView tvShezhang;
    @InjectView(R.id.linearShishou)
    LinearLayout linearShishou;
    @InjectView(R.id.etShishou)
    EditText etShishou;
    @InjectView(R.id.tvSalerName)
    TextView tvSalerName;
    @InjectView(R.id.linearSelectSaler)
    LinearLayout linearSelectSaler;
    @InjectView(R.id.imgxianjin)
    ImageView imgxianjin;
    @InjectView(R.id.linearXianjin)
    LinearLayout linearXianjin;
    @InjectView(R.id.tvShezhangkeyong)
    TextView tvShezhangkeyong;
    @InjectView(R.id.linearShezhangkeyong)
    LinearLayout linearShezhangkeyong;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.linearImgXiangji)
    LinearLayout linearImgXiangji;
    @InjectView(R.id.linearSelectMember)
    LinearLayout linearSelectMember;
    @InjectView(R.id.etInputAmount)
    EditText etInputAmount;
    /**
     * Whether ID card handling applies to this shop, set from the findShopNeedIdCard response; it
     * gates the confined-product check that raises ifShowCard.
     */
    private boolean canShowIdCard = true;
    /**
     * Member's credit ceiling. The credit still available is this value minus overallBalance,
     * shown as 0.00 when negative.
     */
    private double arrearsBalance;
    /**
     * Member's total already owed; the over-limit confirmation adds it to the amount due.
     */
    private double overallBalance;
    /**
     * Salesperson id returned by SalerListActivity. It stays null until one is picked and is sent
     * as salesId either way.
     */
    private String salesId;
    /**
     * Read from the launching intent with true as default; the submit check reads its own value
     * from SharedPreferencesUtil rather than this field.
     */
    private boolean isCerd = true;
    /**
     * Payment type code sent as paymentTerms and mapped to a label in setDatas. It starts at
     * ALL_CREDIT and is changed by the radio rows and by the preselection that follows a member's
     * balances.
     */
    private String payTypeStr = "ALL_CREDIT";
    /**
     * Amount due before any deduction: each line counts at offerPrice when isIfWrite is set and at
     * singlePrice otherwise, times selectCount.
     */
    private double resultPrice = 0.00;
    /**
     * Selected member id. While it is empty, scanning and adding products are refused with a
     * toast.
     */
    private String memberId;
    @InjectView(R.id.linear_sselect_product)
    LinearLayout linearSselectProduct;
    /**
     * Snapshot of the completed order handed to ShowOrderDetailActivity; setDatas refills it from
     * the form just before the form is cleared.
     */
    private ShowXiaoshouBean showXiaoshouBean;
    /**
     * Credited part of the order: the amount due shown in tvPayAmount minus shifuMoney, displayed
     * in tvShezhang.
     */
    private double shezhangMondy;
    /**
     * Raised when the current lines call for an ID card; reset to false whenever the list is
     * emptied or the form is cleared.
     */
    private boolean ifShowCard = false;
    /**
     * Broadcast action on which hardware scanner results arrive; the receiver registered in
     * initScanner filters on it and reads the code from the value extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    ScannerInterface scanner;
    /**
     * Continuous-scan toggle, flipped on each release of key code 140.
     */
    private boolean isContinue = false;
    /**
     * Server order code taken from the submit response message; read by the print path, by the
     * storage-permission branches and by setDatas.
     */
    private String orderId;
    /**
     * Exactly one of qrCode and shopCode is non-empty for each request2 call: a scanned http URL
     * goes to qrCode, and any other text without Chinese characters goes to shopCode.
     */
    private String qrCode = "";
    private String shopCode = "";


    /**
     * Static member list, reset to a new empty list in initData.
     */
    public static List<VipBean.MessageBean> resultBeanList;
    /**
     * Static handle on the live screen, set in onCreate and nulled in onDestroy; in this class it
     * serves as the Toast context for two submit checks.
     */
    public static AuxiliaryOrderActivity instance;


    /**
     * Binds the views, then starts the two asynchronous lookups, whose responses write the member
     * fields and canShowIdCard later. initData must come before setListener, because setListener
     * attaches the delete listener only to an existing adapter. initScanner must also run before
     * any scan button or key can reach scanner.
     */
    @RequiresApi(api = 30)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auxiliary_order);
        context = this;
        instance = this;
        ButterKnife.inject(this);
        isCerd = getIntent().getBooleanExtra("isCerd", true);
        request();
        requestVipInfo();
        initData();
        initScanner();
        setListener();
        btUploadVideo.setText("视频\n指导");
    }

    /**
     * Only the first permission and its first result are inspected. A granted camera permission
     * opens WeChatCaptureActivity with request code 23, as the scan button does. Granted storage
     * prints the just-submitted order, and denied storage still completes it through
     * finishOrderWithoutPrint, so the form is reset either way. A denied camera permission does
     * nothing beyond the final notify.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0].equals(Manifest.permission.CAMERA)) {
            //授權后操作在這裡添加
            Intent intent = new Intent();
            intent.setClass(context, WeChatCaptureActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 23);
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

            requestPrint(",HIDE_PROGRESS", orderId);

        } else if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            finishOrderWithoutPrint();
        }
        // Runs after the branches for every result, granted or not.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 请求界面的Vip信息
     */
    private void requestVipInfo() {
        // Posts the shopkeeperId to findDefaultMembersOfOrder. A JSONException while building the
        // body is only logged, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(AuxiliaryOrderActivity.this, LhhURLConstant.findDefaultMembersOfOrder, true);
        // The response message is parsed into a SelectMemBean that fills the member panel and the
        // three balances. onStart, onEnd and onFailure are empty, so a failed call leaves memberId
        // empty, which keeps scanning and adding products blocked until a member is picked.
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    SelectMemBean memBean = JSON.parseObject(jsonObject1.optString("message"), SelectMemBean.class);
                    linearMemberInfo.setVisibility(View.VISIBLE);
                    etName.setText(memBean.getName());
                    telephoneStr = memBean.getMobile();
                    YphUtil.setPhongXing(etPhone, memBean.getMobile());
                    tvType.setText(memBean.getMemberType());
                    tvQiankuan.setText(YphUtil.convertTo2String(memBean.getOverallBalance()));
                    etId.setText(memBean.getIdNo());
                    memberId = memBean.getId();
                    arrearsBalance = memBean.getArrearsBalance();
                    refillBalance = memBean.getRefillBalance();
                    overallBalance = memBean.getOverallBalance();
                    // Available credit is clamped at zero for display. Example: limit 500 and owed
                    // 620 give -120, shown as 0.00; limit 500 and owed 200 show 300.00.
                    if (arrearsBalance - overallBalance < 0) {
                        tvShezhangkeyong.setText("0.00");
                    } else {
                        tvShezhangkeyong.setText(YphUtil.convertTo2String(arrearsBalance - overallBalance));
                    }
                    tvChongzhiyie.setText(YphUtil.convertTo2String(refillBalance));
                    // A positive recharge balance hides the available-credit row and preselects
                    // recharge-card payment; otherwise the row shows and full credit is
                    // preselected. The same choice is made when a member comes back under request
                    // code 67.
                    if (refillBalance > 0) {
                        linearShezhangkeyong.setVisibility(View.GONE);
                        showchongzhiImg();
                    } else {
                        linearShezhangkeyong.setVisibility(View.VISIBLE);
                        showshezhangImg();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * 请求是否实名制
     */

    private void request() {
        // Posts the shopkeeperId to findShopNeedIdCard. An OK status sets canShowIdCard, and any
        // other status shows the server's message as a toast. Failures are silent because the
        // callback's other methods are empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(AuxiliaryOrderActivity.this, LhhURLConstant.findShopNeedIdCard, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    if (jsonObject1.optString("status").equals("OK")) {
                        canShowIdCard = jsonObject1.optBoolean("message");
                        canShowIdCard = true;
                    } else {
                        Toast.makeText(AuxiliaryOrderActivity.this, jsonObject1.optString("message") + "", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Creates the empty list, the starting summary labels and the first adapter. The adapter
     * receives tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr and tvShezhang,
     * and the same set is passed every time the adapter is rebuilt later.
     */
    private void initData() {
        showXiaoshouBean = new ShowXiaoshouBean();
        resultBeanList = new ArrayList<>();
        datas = new ArrayList<>();
        // Shows zero kinds of product and a 0.00 total before anything is added.
        tvProductCount.setText("产品(" + datas.size() + "种)");
        tvProductPrice.setText(YphUtil.convertTo2String(money));
        // Vertical scrolling is switched off for the list's layout manager, so the list never
        // scrolls on its own.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds one dp of spacing between rows, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 1)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter = new SelectKaidan_RecyclerAdapter(AuxiliaryOrderActivity.this, datas, tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr, tvShezhang);
        recyclerView.setAdapter(recyclerAdapter);


    }

    /**
     * Records the finished order into showXiaoshouBean and then returns the form to its empty
     * state. The snapshot has to come first, because the second half clears datas, the remark and
     * etShishou, which the snapshot reads.
     */
    private void setDatas() {
        // Full credit records 0 received. Every other type formats the etShishou text to two
        // decimals, so that field has to hold a number when this runs.
        if (payTypeStr.equals("ALL_CREDIT")) {
            showXiaoshouBean.setShishouMoney("0");
        } else {
            showXiaoshouBean.setShishouMoney(YphUtil.convertTo2String(Double.valueOf(etShishou.getText().toString().trim())));
        }

        // Stores a copy because datas itself is cleared below; storing the list directly would
        // leave the bean with no lines.
        List<SelectProductBean> cacheDatas = new ArrayList<>();
        cacheDatas.addAll(datas);
        showXiaoshouBean.setOrderId(orderId);
        showXiaoshouBean.setDatas(cacheDatas);
        showXiaoshouBean.setTelephone(etPhone.getText().toString().trim());
        showXiaoshouBean.setType(tvType.getText().toString().trim());
        showXiaoshouBean.setName(etName.getText().toString().trim());
        // 合计
        showXiaoshouBean.setHejiPrice(tvProductPrice.getText().toString().trim());
        // 优惠价格
        showXiaoshouBean.setYouhuiPrice(tvOfferedPrice.getText().toString().trim());
        // 待付金额
        showXiaoshouBean.setDiafuPrice(tvPayAmount.getText().toString().trim());
        showXiaoshouBean.setShenfenCode(etId.getText().toString().trim());
        showXiaoshouBean.setEtMark(etRemark.getText().toString().trim());
        // Translates payTypeStr into the label shown on the detail screen. A code outside these
        // eight leaves the label the reused bean already held.
        if (payTypeStr.equals("CASH")) {
            showXiaoshouBean.setPayWay("现金结算");
        } else if (payTypeStr.equals("WECHAT_PAY")) {
            showXiaoshouBean.setPayWay("微信支付");
        } else if (payTypeStr.equals("ALIPAY")) {
            showXiaoshouBean.setPayWay("支付宝支付");
        } else if (payTypeStr.equals("ALL_CREDIT")) {
            showXiaoshouBean.setPayWay("全部赊账");
        } else if (payTypeStr.equals("PART_CREDIT")) {
            showXiaoshouBean.setPayWay("部分赊账");
        } else if (payTypeStr.equals("BANKCARD_IMG_PAY")) {
            showXiaoshouBean.setPayWay("银行票据支付");
        } else if (payTypeStr.equals("THIRD_IMG_PAY")) {
            showXiaoshouBean.setPayWay("其它票据支付");
        } else if (payTypeStr.equals("REFILL_CARD")) {
            showXiaoshouBean.setPayWay("充值卡支付");
        }

        // Zeroes the running totals and shows 0.00 as the amount due.
        ifShowCard = false;
        money = 0.0;
        resultPrice = 0.0;
        tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
        linearSselectProduct.setVisibility(View.GONE);
        etRemark.setText("");
        etShishou.setText("");
        // etShishou stays disabled until a product is added again, which re-enables it.
        etShishou.setEnabled(false);
        tvShezhang.setText("0.00");
        datas.clear();
        // Binds a fresh adapter to the now-empty list, then calls setListener so the delete
        // listener is attached to this adapter.
        recyclerAdapter = new SelectKaidan_RecyclerAdapter(AuxiliaryOrderActivity.this, datas, tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr, tvShezhang);
        recyclerView.setAdapter(recyclerAdapter);
        setListener();
    }


    /**
     * Wires every click and text listener on the screen. It is called again after each adapter
     * rebuild so the delete callback lands on the current adapter; each call replaces the view
     * click listeners.
     */
    private void setListener() {
        // Opens VideoPlayActivity with a VideoShowBean holding two numbered guide entries under
        // the bean extra.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VideoPlayBean> videoPlayBeans = new ArrayList<>();
                VideoPlayBean videoPlayBean1 = new VideoPlayBean();
                videoPlayBean1.setVideoName("农药销售开单");
                videoPlayBean1.setNum("1");
                videoPlayBean1.setVideoUrl("https://h5wap.shop.example/help/seller/XSKDMJAPP");
                videoPlayBeans.add(videoPlayBean1);
                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("化肥销售开单");
                videoPlayBean2.setNum("2");
                videoPlayBean2.setVideoUrl("https://h5wap.shop.example/help/seller/HFXSKDMJAPP");
                videoPlayBeans.add(videoPlayBean2);
                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(videoPlayBeans);
                Intent intent = new Intent(AuxiliaryOrderActivity.this, VideoPlayActivity.class);
                intent.putExtra("bean", videoShowBean);
                AuxiliaryOrderActivity.this.startActivity(intent);
                AuxiliaryOrderActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // 部分赊账
        linearBufen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                linearShezhang.setVisibility(View.VISIBLE);
                linearShishou.setVisibility(View.VISIBLE);
                linearPay.setVisibility(View.VISIBLE);
                payTypeStr = "PART_CREDIT";
            }
        });
        // 全部赊账
        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                linearShezhang.setVisibility(View.GONE);
                linearShishou.setVisibility(View.GONE);
                linearPay.setVisibility(View.GONE);
                payTypeStr = "ALL_CREDIT";
            }
        });
        // 选择业务员
        linearSelectSaler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuxiliaryOrderActivity.this, SalerListActivity.class);
                startActivityForResult(intent, 17);
                setAnim();
            }
        });
        // 赊账
        linearCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                linearShezhang.setVisibility(View.GONE);
                linearShishou.setVisibility(View.VISIBLE);
                linearPay.setVisibility(View.VISIBLE);
                payTypeStr = "ALL_CREDIT";
            }
        });
        linearFanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 银行票据
        linearWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                linearShezhang.setVisibility(View.GONE);
                linearShishou.setVisibility(View.VISIBLE);
                linearPay.setVisibility(View.VISIBLE);
                payTypeStr = "BANKCARD_IMG_PAY";
            }
        });
        // 其它票据
        linearApli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                linearShezhang.setVisibility(View.GONE);
                linearShishou.setVisibility(View.VISIBLE);
                linearPay.setVisibility(View.VISIBLE);
                payTypeStr = "THIRD_IMG_PAY";
            }
        });
        // 现金
        linearXianjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                linearShezhang.setVisibility(View.GONE);
                linearShishou.setVisibility(View.VISIBLE);
                linearPay.setVisibility(View.VISIBLE);
                payTypeStr = "CASH";
            }
        });
        // 充值卡
        linearChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                linearShezhang.setVisibility(View.GONE);
                linearShishou.setVisibility(View.VISIBLE);
                linearPay.setVisibility(View.VISIBLE);
                payTypeStr = "REFILL_CARD";
            }
        });

        // 扫码
        tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Toast.makeText(AuxiliaryOrderActivity.this, "请先选择会员", Toast.LENGTH_SHORT).show();
                } else {
                    if (YphUtil.isAvilible(AuxiliaryOrderActivity.this)) {
                        scanner.scan_start();
                    } else {
                        if (!YphUtil.checkPermissionGranted(context, Manifest.permission.CAMERA)) {
                            //动态申请相机权限
                            YphUtil.showCustomPerssionDialog(AuxiliaryOrderActivity.this,"我们将获取你相机拍照权限，以便可以扫码添加产品。",new YphUtil.ShowPermessionListener() {
                                @Override
                                public void showperssionAction() {
                                    YphUtil.requestPermissionResult(AuxiliaryOrderActivity.this, new String[]{Manifest.permission.CAMERA});
                                }
                            });

                        } else {
                            //有相机权限可以正常使用

                            Intent intent = new Intent();
                            intent.setClass(context, WeChatCaptureActivity.class);
                            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent, 23);
                        }
                    }
                }
            }
        });
        // 拍照
        linearImgXiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuxiliaryOrderActivity.this, PhotographActivity.class);
                AuxiliaryOrderActivity.this.startActivityForResult(intent, 13);
                setAnim();
            }
        });
        // 选择会员
        linearSelectMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuxiliaryOrderActivity.this, AddMemActivity.class);
                AuxiliaryOrderActivity.this.startActivityForResult(intent, 67);
                setAnim();
            }
        });
        // Removing a line recomputes both totals from scratch over the remaining list. Example:
        // line A at 10.00 x 2 with no offer and line B at 12.00 x 1 with offer 8.00 and isIfWrite
        // set give money 32.00 and resultPrice 28.00; deleting B leaves 20.00 and 20.00.
        if (recyclerAdapter != null) {
            recyclerAdapter.setDeleteListener(new SelectKaidan_RecyclerAdapter.DeleteListener() {
                @Override
                public void delteListener(String speciId) {
                    // Matches on spec id; the list holds one line per spec, because every add path
                    // removes an existing line with that spec before adding.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getSpeciId().equals(speciId)) {
                            datas.remove(i);
                        }
                    }
                    // 计算集合中产品的 总价-----合计 ---- 和优惠总价 --可能要用
                    double result = 0.0;
                    money = 0.0;
                    for (int i = 0; i < datas.size(); i++) {
                        SelectProductBean selectProductBean = datas.get(i);
                        money = YphUtil.doubleAdd(money, YphUtil.doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(selectProductBean.getSelectCount())));
                        if (selectProductBean.isIfWrite()) {
                            result = YphUtil.doubleAdd(result, YphUtil.doubelMul(Double.valueOf(selectProductBean.getOfferPrice()), Double.valueOf(selectProductBean.getSelectCount())));
                        } else {
                            result = YphUtil.doubleAdd(result, YphUtil.doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(selectProductBean.getSelectCount())));
                        }
                    }
                    resultPrice = result;
                    // 刷新集合
                    recyclerAdapter = new SelectKaidan_RecyclerAdapter(AuxiliaryOrderActivity.this, datas, tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr, tvShezhang);
                    recyclerView.setAdapter(recyclerAdapter);
                    setListener();
                    // 展示计算的值
                    tvOfferedPrice.setText(YphUtil.convertTo2String(resultPrice));
                    // An empty list zeroes every amount, clears and disables etShishou and hides
                    // the product section.
                    if (datas.size() == 0) {
                        ifShowCard = false;
                        money = 0.0;
                        resultPrice = 0.0;
                        tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                        linearSselectProduct.setVisibility(View.GONE);
                        shifuMoney = 0.0;
                        shezhangMondy = 0.0;
                        etShishou.setText("");
                        etShishou.setEnabled(false);
                        tvShezhang.setText(YphUtil.convertTo2String(shezhangMondy));
                    } else {
                        canShowIdCard = true;
                        etShishou.setEnabled(true);
                        if (canShowIdCard) {
                            ifShowCard = false;
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).isConfined()) {
                                    ifShowCard = true;
                                }
                            }
                            ifShowCard = true;
                        }
                        // With lines left, the amount due is reset to resultPrice, so any
                        // deduction typed into etInputAmount is no longer applied to the label.
                        tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                        tvProductCount.setText("产品(" + datas.size() + "种)");
                        tvProductPrice.setText(YphUtil.convertTo2String(money));
                        // Setting etShishou fires its TextWatcher, which makes shifuMoney the full
                        // amount due, so the next lines compute a credited part of 0. Example:
                        // resultPrice 28.00 fills etShishou with 28.00, shifuMoney becomes 28.0
                        // and tvShezhang shows 0.00.
                        etShishou.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                        etShishou.setEnabled(true);
                        shezhangMondy = YphUtil.doubleSub(Double.valueOf(tvPayAmount.getText().toString().trim()), shifuMoney);
                        tvShezhang.setText(YphUtil.convertTo2String(shezhangMondy));
                    }
                }
            });
        }
        // return
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen and plays the BaseActivity exit animation.
                finish();
                finishAnim();
            }
        });
        // 添加产品
        linearAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Toast.makeText(AuxiliaryOrderActivity.this, "请先选择会员", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(AuxiliaryOrderActivity.this, AddProductActivity.class);
                    intent.putExtra("memberId", memberId);
                    startActivityForResult(intent, 25);
                    setAnim();
                }
            }
        });
        // Deducts the amount typed in etInputAmount from resultPrice to get the amount due.
        // Example: resultPrice 28.00 with input 5 shows 23.00, and clearing the field shows 28.00
        // again. Text starting with a dot is ignored, and while the list is empty a typed number
        // leaves the label unchanged.
        etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().startsWith(".")) {
                    YphUtil.limitTwoDecmal(s);
                    if (!TextUtils.isEmpty(etInputAmount.getText().toString().trim())) {
                        if (datas.size() > 0) {
                            tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf(etInputAmount.getText().toString().trim()))));
                        }
                    } else {
                        tvPayAmount.setText(YphUtil.convertTo2String(resultPrice));
                    }
                }
            }
        });
        // 提交订单
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local value read from SharedPreferencesUtil with true as default; inside this
                // handler it hides the isCerd field.
                Boolean isCerd = (Boolean) SharedPreferencesUtil.getValue("isCerd", true);
                if (!isCerd) {
                    Toast.makeText(AuxiliaryOrderActivity.this, "认证后才能销售开单", Toast.LENGTH_SHORT).show();
                } else if (datas.size() <= 0) {
                    Toast.makeText(AuxiliaryOrderActivity.this, "请添加产品", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etShishou.getText().toString().trim()) && !payTypeStr.equals("ALL_CREDIT")) {
                    Toast.makeText(AuxiliaryOrderActivity.this, "请填写实收金额", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(telephoneStr) && !YphUtil.isMobileNO(telephoneStr)) {
                    Toast.makeText(AuxiliaryOrderActivity.instance, "请输入格式正确的联系电话", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etId.getText().toString().trim()) && !YphUtil.isIdNo(etId.getText().toString().trim())) {
                    Toast.makeText(AuxiliaryOrderActivity.instance, "请输入格式正确的身份证号码", Toast.LENGTH_SHORT).show();
                } else if (payTypeStr.equals("ALL_CREDIT") && arrearsBalance <= 0) {
                    Toast.makeText(context, "当前会员未设置欠款额度，不允许全部赊账！", Toast.LENGTH_SHORT).show();
                } else if (payTypeStr.equals("ALL_CREDIT") && refillBalance > 0) {
                    Toast.makeText(context, "该店铺您有充值金额，请使用充值金额支付。", Toast.LENGTH_SHORT).show();
                } else if (payTypeStr.equals("ALL_CREDIT")) {
                    // Compares available credit with the amount due. Example: limit 1000, owed 300
                    // and due 500 give 700 > 500 and the within-limit prompt; due 800 gives the
                    // over-limit prompt, which still submits on confirm. Equal values fall to the
                    // over-limit prompt.
                    if (arrearsBalance - overallBalance > Double.valueOf(tvPayAmount.getText().toString().trim())) {
                        showShezhangComfirm(true);
                    } else {
                        showShezhangComfirm(false);
                    }
                } else if (payTypeStr.equals("REFILL_CARD")) {
                    // A recharge balance below the amount due opens the dialog whose confirm
                    // button only closes it; an equal or higher balance lets confirm submit.
                    if (refillBalance < Double.valueOf(tvPayAmount.getText().toString().trim())) {
                        showChongzhiComfirm(false);
                    } else {
                        showChongzhiComfirm(true);
                    }
                } else {
                    requestSubmit();
                }
            }
        });
        // Keeps shifuMoney and the credited part in step with the received amount. Example: amount
        // due 28.00 and input 20 give shifuMoney 20.0 and tvShezhang 8.00; an empty field counts
        // as 0 and shows 28.00. Text starting with a dot is cleared at once, which fires this
        // watcher again on the empty text.
        etShishou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().startsWith(".")) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        YphUtil.limitTwoDecmal(s);
                        shifuMoney = Double.valueOf(s.toString());
                    } else {
                        shifuMoney = 0;
                    }
                    shezhangMondy = YphUtil.doubleSub(Double.valueOf(tvPayAmount.getText().toString().trim()), shifuMoney);
                    tvShezhang.setText(YphUtil.convertTo2String(shezhangMondy));
                } else {
                    etShishou.setText("");
                }
            }
        });


    }

    //选择充值时进行的UI操作 所有的支付状态都未选择
    private void showchongzhiImg() {
        imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
        payTypeStr = "REFILL_CARD";
    }

    //选择赊账时进行的UI操作 所有支付方式未选择
    private void showshezhangImg() {
        imgCrash.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
        imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgBufen.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgxianjin.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        imgchongzhi.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        payTypeStr = "ALL_CREDIT";
    }


    /**
     * Shows a confirmation built from dialog_shezhang with the owed total, the credit ceiling and
     * this order's amount due. isMyProperty only picks the prompt, and confirm submits in both
     * cases. Example of the over-limit text: due 800 and owed 300 report a new total of 1100.00
     * against a ceiling of 1000.00.
     */
    private void showShezhangComfirm(final boolean isMyProperty) {
        final AlertDialog mAlertDialogComfirm = new AlertDialog.Builder(this).create();
        // With both cancel paths switched off, the dialog closes only through its two buttons.
        mAlertDialogComfirm.setCanceledOnTouchOutside(false);
        mAlertDialogComfirm.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shezhang, null);
        mAlertDialogComfirm.setView(view);
        TextView tvPromit = view.findViewById(R.id.tvPromit);
        TextView tvQiankuan = view.findViewById(R.id.tvQiankuan);
        TextView tvshangxian = view.findViewById(R.id.tvshangxian);
        TextView tvBenci = view.findViewById(R.id.tvBenci);
        if (isMyProperty) {
            tvPromit.setText("您的赊账余额足够，请点击确定!");
        } else {
            tvPromit.setText("该会员本次开单后累计欠款" + YphUtil.convertTo2String(Double.valueOf(tvPayAmount.getText().toString().trim()) + overallBalance) + "元,已超过设置的最高欠款额度" + YphUtil.convertTo2String(arrearsBalance) + "元，您确定要继续交易吗?");
        }
        tvQiankuan.setText("已欠款总额:" + YphUtil.convertTo2String(overallBalance) + "元");
        tvshangxian.setText("赊账金额上限:" + YphUtil.convertTo2String(arrearsBalance) + "元");
        tvBenci.setText("本次赊账金额:" + YphUtil.convertTo2String(Double.valueOf(tvPayAmount.getText().toString().trim())) + "元");
        Button buttonCancle = (Button) view.findViewById(R.id.tv_notify_cancel);
        buttonCancle.setText("取消");
        Button buttonSure = (Button) view.findViewById(R.id.tv_notify_sure);
        buttonSure.setText("确定");


        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogComfirm.dismiss();
            }
        });
        buttonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogComfirm.dismiss();
                requestSubmit();
            }
        });
        mAlertDialogComfirm.show();
    }

    /**
     * Reuses the credit dialog layout to show the recharge balance and the amount to be used, with
     * the owed-total line hidden. Unlike the credit dialog, confirm submits only when isMyProperty
     * is true; otherwise it just closes.
     */
    private void showChongzhiComfirm(final boolean isMyProperty) {
        final AlertDialog mAlertDialogComfirm = new AlertDialog.Builder(this).create();
        mAlertDialogComfirm.setCanceledOnTouchOutside(false);
        mAlertDialogComfirm.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shezhang, null);
        mAlertDialogComfirm.setView(view);
        TextView tvPromit = view.findViewById(R.id.tvPromit);
        TextView tvQiankuan = view.findViewById(R.id.tvQiankuan);
        TextView tvshangxian = view.findViewById(R.id.tvshangxian);
        TextView tvBenci = view.findViewById(R.id.tvBenci);
        if (isMyProperty) {
            tvPromit.setText("您的充值余额足够，请点击确定!");
        } else {
            tvPromit.setText("您的充值金额只有" + YphUtil.convertTo2String(refillBalance) + "元，充值金额不够，请充值后再支付。");
        }
        tvQiankuan.setVisibility(View.GONE);
        tvshangxian.setText("剩余充值总额:" + YphUtil.convertTo2String(refillBalance) + "元");
        tvBenci.setText("本次使用金额:" + YphUtil.convertTo2String(Double.valueOf(tvPayAmount.getText().toString().trim())) + "元");
        Button buttonCancle = (Button) view.findViewById(R.id.tv_notify_cancel);
        buttonCancle.setText("取消");
        Button buttonSure = (Button) view.findViewById(R.id.tv_notify_sure);
        buttonSure.setText("确定");


        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogComfirm.dismiss();
            }
        });
        buttonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogComfirm.dismiss();
                if (isMyProperty) {
                    requestSubmit();
                }
            }
        });
        mAlertDialogComfirm.show();
    }


    /**
     * 点击提交开销售单接口
     */
    private void requestSubmit() {
        JSONObject jsonObject = new JSONObject();
        JSONObject ex = new JSONObject();
        JSONObject order = new JSONObject();
        try {
            if (payTypeStr.equals("BANKCARD_IMG_PAY") || payTypeStr.equals("THIRD_IMG_PAY")) {
                if (Double.valueOf(etShishou.getText().toString().trim()) > Double.valueOf(tvPayAmount.getText().toString().trim())) {
                    Toast.makeText(context, "实收金额大于待付金额", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ex.put("cash", Double.valueOf(tvProductPrice.getText().toString().trim()));
                    order.put("cash", Double.valueOf(tvProductPrice.getText().toString().trim()));
                }
            } else if (payTypeStr.equals("ALL_CREDIT")) {
                ex.put("cash", 0);
                order.put("cash", 0);
            } else if (payTypeStr.equals("PART_CREDIT")) {
                if (TextUtils.isEmpty(etShishou.getText().toString().trim()) || Double.valueOf(etShishou.getText().toString().trim()) <= 0) {
                    Toast.makeText(context, "请输入大于0的实收金额", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Double.valueOf(etShishou.getText().toString().trim()) > Double.valueOf(tvPayAmount.getText().toString().trim())) {
                    Toast.makeText(context, "实收金额大于待付金额", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ex.put("cash", Double.valueOf(etShishou.getText().toString().trim()));
                    order.put("cash", Double.valueOf(etShishou.getText().toString().trim()));
                }
            } else {
                ex.put("cash", Double.valueOf(tvProductPrice.getText().toString().trim()));
                order.put("cash", Double.valueOf(tvProductPrice.getText().toString().trim()));
            }

            ex.put("note", "");
            ex.put("orderCode", "");
            ex.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            JSONArray jsonArray = new JSONArray();
            // Each line needs a non-empty count other than "0"; one failing line aborts the whole
            // submit with a toast.
            for (int i = 0; i < datas.size(); i++) {
                JSONObject object1 = new JSONObject();
                if (TextUtils.isEmpty(datas.get(i).getSelectCount()) || datas.get(i).getSelectCount().equals("0")) {
                    Toast.makeText(this, "请填写大于0的销售数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The warehouse part sends each count as quantity together with its spec id.
                object1.put("quantity", datas.get(i).getSelectCount());
                object1.put("shopBrandSpecId", datas.get(i).getSpeciId());
                jsonArray.put(object1);
            }
            ex.put("specs", jsonArray);
            ex.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            ex.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));


            order.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            order.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            JSONArray jsonArray2 = new JSONArray();
            for (int i = 0; i < datas.size(); i++) {
                JSONObject object1 = new JSONObject();
                object1.put("shopBrandSpecId", datas.get(i).getSpeciId());
                object1.put("number", datas.get(i).getSelectCount());
                // The order part sends number, moq and the unit price actually charged: offerPrice
                // when isIfWrite is set, otherwise singlePrice, matching how resultPrice is
                // summed.
                object1.put("price", datas.get(i).isIfWrite() ? datas.get(i).getOfferPrice() : datas.get(i).getSinglePrice());
                object1.put("moq", datas.get(i).getMoq());
                jsonArray2.put(object1);
            }
            order.put("shopBrandSpecs", jsonArray2);
            order.put("name", etName.getText().toString().trim());
            order.put("telephone", telephoneStr);
            order.put("salesId", salesId);
            order.put("idNo", etId.getText().toString().trim());
            order.put("paymentTerms", payTypeStr);

            // actualAmount is the amount due as displayed, after any etInputAmount deduction.
            order.put("actualAmount", tvPayAmount.getText().toString().trim());
            order.put("remaker", etRemark.getText().toString().trim());


            jsonObject.put("exWarehouseDTOs", ex);
            jsonObject.put("orderDTO", order);
            // The loading dialog opens only once the body is fully built; the success paths close
            // it through Utils.dissmissCoustDialog.
            Utils.showCoustDialog(AuxiliaryOrderActivity.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest kHttpRequest = new KHttpRequest(AuxiliaryOrderActivity.this, LhhURLConstant.salesOrder, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {

                    // orderId is taken from message before the status is checked; on a non-OK
                    // status it holds the text that the toast below shows.
                    JSONObject jsonObject1 = new JSONObject(response);
                    orderId = jsonObject1.optString("message");
                    if (jsonObject1.optString("status").equals("OK")) {
                        // With YphUtil.ifKdPrint set, printing needs external-storage access. When
                        // access is granted the order detail is fetched now; otherwise
                        // YphUtil.requestFilePerssion is called, and the storage branches of
                        // onRequestPermissionsResult and request code 22 in onActivityResult are
                        // where the order continues.
                        if (YphUtil.ifKdPrint) {
                            if (YphUtil.checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                requestPrint(",HIDE_PROGRESS", orderId);
                            } else {
                                YphUtil.requestFilePerssion(AuxiliaryOrderActivity.this);
                            }
                        } else {

                            // Without printing, the owed total is refreshed, the form is
                            // snapshotted and cleared, and the detail screen opens with that
                            // snapshot. setDatas must run before the bean goes into the intent.
                            requestQianKuan(orderId);
                            setDatas();
                            Utils.dissmissCoustDialog(AuxiliaryOrderActivity.this);
                            Toast.makeText(AuxiliaryOrderActivity.this, "销售开单成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AuxiliaryOrderActivity.this, ShowOrderDetailActivity.class);
                            intent.putExtra("bean", showXiaoshouBean);
                            startActivity(intent);
                            setAnim();
                        }

                    } else {
                        Toast.makeText(AuxiliaryOrderActivity.this, jsonObject1.optString("message") + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Fetches the order detail for orderId from get_findOrderDetailByOrder and passes it to
     * startPrint.
     */
    public void requestPrint(String s, String orderId) {
        JSONObject j = new JSONObject();
        try {

            j.put("orderCode", orderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(AuxiliaryOrderActivity.this, LhhURLConstant.get_findOrderDetailByOrder, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // Gson maps the whole response body onto OrderDetailBean, and the stored field is
                // what startPrint receives.
                orderDetailBean = GsonUtil.GsonToBean(response, OrderDetailBean.class);
                startPrint(context, orderDetailBean, orderId);

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", j.toString());
    }


    /**
     * Dispatches on request code: 25 adds a picked product, 67 loads a picked member, 13 takes a
     * recognised ID number, 23 handles a camera scan, 17 sets the salesperson, and 22 continues
     * printing after the all-files access check. Only code 22 ignores resultCode.
     */
    @RequiresApi(api = 30)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A line with the same spec id is removed first, so picking a listed product again
        // replaces it and resets its count to 1.
        if (requestCode == 25 && resultCode == RESULT_OK) {
            resultPrice = 0;
            money = 0;
            SearchProductBean bean = (SearchProductBean) data.getSerializableExtra("selectBean");
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getSpeciId().equals(bean.getSpecId())) {
                    datas.remove(i);
                }
            }
            // Prices are stored as two-decimal strings, which the totals loop below parses back
            // with Double.valueOf.
            SelectProductBean selectProductBean = new SelectProductBean();
            selectProductBean.setSpeciId(bean.getSpecId());
            selectProductBean.setName(bean.getName());
            selectProductBean.setSinglePrice(YphUtil.convertTo2String(bean.getPrice()));
            selectProductBean.setSpecification(bean.getSpec());
            selectProductBean.setSelectCount("1");
            selectProductBean.setOfferPrice(YphUtil.convertTo2String(bean.getDiscountPrice()));
            selectProductBean.setConfined(bean.isConfined());
            selectProductBean.setHasSurplusStocksWare(bean.isHasSurplusStocksWare());
            selectProductBean.setLotNo(bean.getLotNo());
            selectProductBean.setSurplusStocks(bean.getSurplusStocks());
            selectProductBean.setPacking(bean.getPacking());
            selectProductBean.setMoq(bean.getMoq());
            datas.add(selectProductBean);
            // 计算集合中产品的 总价-----合计 ---- 和优惠总价 --可能要用
            if (datas.size() > 0) {
                etShishou.setEnabled(true);
                double result = 0.0;
                money = 0.0;
                for (int i = 0; i < datas.size(); i++) {
                    SelectProductBean selectProductBean1 = datas.get(i);
                    money = YphUtil.doubleAdd(money, YphUtil.doubelMul(Double.valueOf(selectProductBean1.getSinglePrice()), Double.valueOf(selectProductBean1.getSelectCount())));
                    if (selectProductBean1.isIfWrite()) {
                        result = YphUtil.doubleAdd(result, YphUtil.doubelMul(Double.valueOf(selectProductBean1.getOfferPrice()), Double.valueOf(selectProductBean1.getSelectCount())));
                    } else {
                        result = YphUtil.doubleAdd(result, YphUtil.doubelMul(Double.valueOf(selectProductBean1.getSinglePrice()), Double.valueOf(selectProductBean1.getSelectCount())));
                    }
                }
                if (canShowIdCard) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isConfined()) {
                            ifShowCard = true;
                        }
                    }
                    ifShowCard = true;
                }
                shezhangMondy = YphUtil.doubleSub(Double.valueOf(tvPayAmount.getText().toString().trim()), shifuMoney);
                if (!payTypeStr.equals("CASH")) {
                    etShishou.setEnabled(true);
                }
                tvShezhang.setText(YphUtil.convertTo2String(shezhangMondy));
                linearSselectProduct.setVisibility(View.VISIBLE);
                tvProductCount.setText("产品(" + datas.size() + "种)");
                resultPrice = result;
                tvProductPrice.setText(YphUtil.convertTo2String(money));
                tvOfferedPrice.setText(YphUtil.convertTo2String(resultPrice));
                tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                // Filling etShishou fires its TextWatcher, which makes shifuMoney equal to the
                // amount due and replaces the tvShezhang text set above with 0.00.
                etShishou.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                // Rebuilds the adapter with the current payTypeStr, and setListener re-attaches
                // the delete callback to it.
                recyclerAdapter = new SelectKaidan_RecyclerAdapter(AuxiliaryOrderActivity.this, datas, tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr, tvShezhang);
                recyclerView.setAdapter(recyclerAdapter);
                setListener();
            } else {
                shifuMoney = 0;
                shezhangMondy = 0;
                etShishou.setText("");
                etShishou.setEnabled(false);
                tvShezhang.setText(YphUtil.convertTo2String(shezhangMondy));
                ifShowCard = false;
                money = 0.0;
                tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                linearSselectProduct.setVisibility(View.GONE);
                recyclerAdapter = new SelectKaidan_RecyclerAdapter(AuxiliaryOrderActivity.this, datas, tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr, tvShezhang);
                recyclerView.setAdapter(recyclerAdapter);
                setListener();
            }
        } else if (resultCode == RESULT_OK && requestCode == 67) {
            SelectMemBean bean = (SelectMemBean) data.getSerializableExtra("bean");
            linearMemberInfo.setVisibility(View.VISIBLE);
            etName.setText(bean.getName());
            telephoneStr = bean.getMobile();
            YphUtil.setPhongXing(etPhone, bean.getMobile());
            tvType.setText(bean.getMemberType());
            memberId = bean.getId();
            etId.setText(bean.getIdNo());
            arrearsBalance = bean.getArrearsBalance();
            refillBalance = bean.getRefillBalance();
            overallBalance = bean.getOverallBalance();
            tvQiankuan.setText(YphUtil.convertTo2String(bean.getOverallBalance()));
            if (refillBalance > 0) {
                linearShezhangkeyong.setVisibility(View.GONE);
                showchongzhiImg();
            } else {
                linearShezhangkeyong.setVisibility(View.VISIBLE);
                showshezhangImg();
            }
            if (arrearsBalance - overallBalance < 0) {
                tvShezhangkeyong.setText("0.00");
            } else {
                tvShezhangkeyong.setText(YphUtil.convertTo2String(arrearsBalance - overallBalance));
            }
            tvChongzhiyie.setText(YphUtil.convertTo2String(refillBalance));
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            String idCardStr = data.getStringExtra("IDcardValue");
            if (TextUtils.isEmpty(idCardStr)) {
                Toast.makeText(this, "身份证识别失败，请重新认证或者手输", Toast.LENGTH_SHORT).show();
            } else if (idCardStr.length() != 15 && idCardStr.length() != 18) {
                Toast.makeText(this, "身份证识别不精确，请重新认证或者手输", Toast.LENGTH_SHORT).show();
            } else {
                etId.setText(idCardStr);
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");

            if (YphUtil.isHttpUrl(scanResult)) {
                qrCode = scanResult;
                shopCode = "";
                request2();
            } else {
                if (YphUtil.isContainChinese(scanResult)) {
                    Toast.makeText(this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                } else {
                    qrCode = "";
                    shopCode = scanResult;
                    request2();
                }
            }
        } else if (requestCode == 17 && resultCode == RESULT_OK) {
            // The returned SalerListBean sets both the shown name and the salesId sent with the
            // order.
            SalerListBean bean = (SalerListBean) data.getSerializableExtra("saleBean");
            tvSalerName.setText(bean.getName());
            salesId = bean.getId();
        } else if (requestCode == 22) {
            if (Environment.isExternalStorageManager()) {
                //用户拥有所有文件的管理权限，可以正常进行文件操作
                requestPrint(",HIDE_PROGRESS", orderId);
            } else {
                finishOrderWithoutPrint();
            }
        }
    }


    /**
     * Without a printer address in YphUtil.booth, the order is completed the same way as
     * finishOrderWithoutPrint, after a toast. Otherwise printInfo is fetched for the order, the
     * owed label is updated from it, and the receipt goes to blueToothPrint.
     */
    private void startPrint(Context context, OrderDetailBean orderDetailBean, String orderId) {
        if (TextUtils.isEmpty(YphUtil.booth)) {
            Toast.makeText(context, "未连接打印机", Toast.LENGTH_SHORT).show();
            requestQianKuan(orderId);
            setDatas();
            Utils.dissmissCoustDialog(this);
            Intent intent = new Intent(AuxiliaryOrderActivity.this, ShowOrderDetailActivity.class);
            intent.putExtra("bean", showXiaoshouBean);
            startActivity(intent);
            setAnim();

        } else {
            JSONObject j = new JSONObject();
            try {
                j.put("orderCode", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            KHttpRequest kHttpRequest = new KHttpRequest(AuxiliaryOrderActivity.this, LhhURLConstant.printInfo, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        PrintBean printBean = JSON.parseObject(jsonObject1.optJSONObject("message").toString(), PrintBean.class);
                        tvQiankuan.setText(YphUtil.convertTo2String(printBean.getOverallBalance()));
                        blueToothPrint(context, orderDetailBean, printBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onFailure(String e) {

                }
            }, "POST", j.toString());
        }
    }

    /**
     * Completes a submitted order without printing: refreshes the owed total, resets the form and
     * opens the detail screen.
     */
    private void finishOrderWithoutPrint() {
        // setDatas has to run before the intent is built, because it fills showXiaoshouBean with
        // this order.
        requestQianKuan(orderId);
        setDatas();
        Utils.dissmissCoustDialog(AuxiliaryOrderActivity.this);
        Intent intent = new Intent(AuxiliaryOrderActivity.this, ShowOrderDetailActivity.class);
        intent.putExtra("bean", showXiaoshouBean);
        startActivity(intent);
        setAnim();
    }

    /**
     * Posts the order code to printInfo and updates only the tvQiankuan label from the returned
     * overallBalance; the overallBalance field used by the credit checks keeps its value.
     */
    private void requestQianKuan(String orderId) {
        JSONObject j = new JSONObject();
        try {
            j.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(AuxiliaryOrderActivity.this, LhhURLConstant.printInfo, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    PrintBean printBean = JSON.parseObject(jsonObject1.optJSONObject("message").toString(), PrintBean.class);
                    tvQiankuan.setText(YphUtil.convertTo2String(printBean.getOverallBalance()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", j.toString());
    }

    /**
     * Connects to the printer address. On success it registers a receive callback and queues the
     * receipt built in processDataBeforeSend, then at once shows a success toast, clears the form
     * and opens the detail screen, without waiting for the write callbacks. A failed connection
     * also clears the form and opens the detail screen, with a failure toast, so both outcomes
     * leave the screen ready for the next order.
     */
    private void blueToothPrint(Context context, OrderDetailBean orderDetailBean, PrintBean printBean) {
        YphUtil.binder.connectBtPort(YphUtil.booth, new UiExecute() {
            @Override
            public void onsucess() {
                YphUtil.binder.acceptdatafromprinter(new UiExecute() {
                    @Override
                    public void onsucess() {

                    }

                    @Override
                    public void onfailed() {

                    }
                });
                YphUtil.binder.writeDataByYouself(new UiExecute() {
                    @Override
                    public void onsucess() {

                    }

                    @Override
                    public void onfailed() {


                    }
                }, new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {

                        // Each receipt line is a string that starts with the font-size and
                        // alignment command strings from YphUtil; alignment 1 is used for headings
                        // and separators, and 0 for body lines.
                        List<byte[]> list = new ArrayList<byte[]>();
                        ArrayList<String> list1 = new ArrayList<String>();
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "销售单据" + "\n");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "--------------------------------");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "开单日期: " + orderDetailBean.getMessage().getExWarehouseDate());
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "客户名: " + orderDetailBean.getMessage().getName());
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "NO: " + orderDetailBean.getMessage().getOrderCode());
                        // SOLUATE orders add their name line, and the product section below prints
                        // their brand lines differently from other orders.
                        if (orderDetailBean.getMessage().getOrderType().equals("SOLUATE")) {
                            list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + orderDetailBean.getMessage().getSoulateName());

                        }
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "----------  商品信息  ----------");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "商品名称");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "单价        数量        小计");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "--------------------------------");
                        if (orderDetailBean.getMessage().getOrderType().equals("SOLUATE")) {
                            List<OrderDetailBean.MessageBean.ShopBrandsBean> shopBrands = orderDetailBean.getMessage().getShopBrands();
                            for (int i = 0; i < shopBrands.size(); i++) {
                                OrderDetailBean.MessageBean.ShopBrandsBean shopBrandsBean = shopBrands.get(i);
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + shopBrandsBean.getName() + "(" + shopBrandsBean.getSpecName() + ")");
                                // The printed quantity is the per-order number times the order
                                // count. Example: number 2 and orderNumber 3 print 6 followed by
                                // the packing text.
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "             " + shopBrandsBean.getNumber() * orderDetailBean.getMessage().getOrderNumber() + shopBrandsBean.getPacking());
                            }
                            // An additional item prints its price, the order count and their
                            // product.
                            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getAdditional())) {
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + orderDetailBean.getMessage().getAdditional());
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "￥ " + YphUtil.convertTo2String(orderDetailBean.getMessage().getAdditionalPrice()) + "      " + orderDetailBean.getMessage().getOrderNumber() + "      ￥ " + YphUtil.doubelMul(orderDetailBean.getMessage().getAdditionalPrice(), Double.valueOf(orderDetailBean.getMessage().getOrderNumber())));
                            }
                            // After-sale orders add an expert fee line with quantity 1.
                            if (orderDetailBean.getMessage().isIsAfterSale()) {
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "专家现场指导费");
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "￥ " + YphUtil.convertTo2String(orderDetailBean.getMessage().getExpertPrice()) + "      1      ￥ " + YphUtil.convertTo2String(orderDetailBean.getMessage().getExpertPrice()));
                            }
                        } else {
                            List<OrderDetailBean.MessageBean.ShopBrandsBean> shopBrands = orderDetailBean.getMessage().getShopBrands();
                            for (int i = 0; i < shopBrands.size(); i++) {
                                OrderDetailBean.MessageBean.ShopBrandsBean shopBrandsBean = shopBrands.get(i);
                                list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + shopBrandsBean.getName() + "(" + shopBrandsBean.getSpecName() + ")");
                                // The gap after the price shrinks as the price string grows, so
                                // the quantity column lines up: a 4-character price such as 9.50
                                // gets six spaces, 5 characters get five, 6 characters get four,
                                // and longer prices get five.
                                if (YphUtil.convertTo2String(shopBrandsBean.getPrice()).length() == 4) {
                                    list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "￥ " + YphUtil.convertTo2String(shopBrandsBean.getPrice()) + "      " + shopBrandsBean.getNumber() + shopBrandsBean.getPacking() + "     ￥ " + YphUtil.convertTo2String(YphUtil.doubelMul(shopBrandsBean.getPrice(), Double.valueOf(shopBrandsBean.getNumber()))));
                                } else if (YphUtil.convertTo2String(shopBrandsBean.getPrice()).length() == 5) {
                                    list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "￥ " + YphUtil.convertTo2String(shopBrandsBean.getPrice()) + "     " + shopBrandsBean.getNumber() + shopBrandsBean.getPacking() + "     ￥ " + YphUtil.convertTo2String(YphUtil.doubelMul(shopBrandsBean.getPrice(), Double.valueOf(shopBrandsBean.getNumber()))));
                                } else if (YphUtil.convertTo2String(shopBrandsBean.getPrice()).length() == 6) {
                                    list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "￥ " + YphUtil.convertTo2String(shopBrandsBean.getPrice()) + "    " + shopBrandsBean.getNumber() + shopBrandsBean.getPacking() + "     ￥ " + YphUtil.convertTo2String(YphUtil.doubelMul(shopBrandsBean.getPrice(), Double.valueOf(shopBrandsBean.getNumber()))));
                                } else {
                                    list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "￥ " + YphUtil.convertTo2String(shopBrandsBean.getPrice()) + "     " + shopBrandsBean.getNumber() + shopBrandsBean.getPacking() + "     ￥ " + YphUtil.convertTo2String(YphUtil.doubelMul(shopBrandsBean.getPrice(), Double.valueOf(shopBrandsBean.getNumber()))));
                                }
                            }

                        }
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "--------------------------------");
                        // Prints the total twice, once through YphUtil.changePriceToChinese and
                        // once as a two-decimal figure.
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "合计 (大写): " + YphUtil.changePriceToChinese(String.valueOf(orderDetailBean.getMessage().getOrderItemPrice())));
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "合计: ￥ " + YphUtil.convertTo2String(orderDetailBean.getMessage().getOrderItemPrice()));
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "----------  结账信息  ----------");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "操作员: 系统");
                        // The received amount comes from the printInfo response, not from the
                        // local form.
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "实收金额: ￥ " + YphUtil.convertTo2String(printBean.getActualAmount()));
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "上述清单所列商品及数量，本人已提货签收");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "----------  店铺信息  ----------");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "店铺名: " + orderDetailBean.getMessage().getShopName());
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "联系方式: " + orderDetailBean.getMessage().getShopTelephone());
                        // Prints the shop's footer text from printInfo, or a fixed returns notice
                        // when it is empty.
                        if (!TextUtils.isEmpty(printBean.getPrintWords())) {
                            list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + printBean.getPrintWords());
                        } else {
                            list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(0) + "自开票之日起,30日后不能退货");
                        }
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "谢谢惠顾");
                        list1.add(YphUtil.getFontSizeCmd(0) + YphUtil.getAlignCmd(1) + "示例商城，农资渠道一站式管理平台!");

                        // Two feeds lead the receipt, every string is converted by
                        // YphUtil.strTobytes and followed by a feed, and three feeds trail it.
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());

                        for (String str : list1) {
                            list.add(YphUtil.strTobytes(str));
                            list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        }
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        return list;
                    }
                });
                Toast.makeText(AuxiliaryOrderActivity.this, "开单成功", Toast.LENGTH_SHORT).show();
                setDatas();
                Utils.dissmissCoustDialog(AuxiliaryOrderActivity.this);
                Intent intent = new Intent(AuxiliaryOrderActivity.this, ShowOrderDetailActivity.class);
                intent.putExtra("bean", showXiaoshouBean);
                startActivity(intent);
                setAnim();
            }

            @Override
            public void onfailed() {
                setDatas();

                Utils.dissmissCoustDialog(AuxiliaryOrderActivity.this);
                Intent intent = new Intent(AuxiliaryOrderActivity.this, ShowOrderDetailActivity.class);
                intent.putExtra("bean", showXiaoshouBean);
                startActivity(intent);
                setAnim();
                Toast.makeText(context, "打印连接失败", Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Configures the built-in scanner and registers ScannerResultReceiver for RES_ACTION.
     * finishScanner, called from onDestroy, stops the scanner and unregisters the same receiver,
     * so the two must stay paired.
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
        // 注册广播接收者，用来接收扫描返回的值
        intentFilter = new IntentFilter(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        this.registerReceiver(scanReceiver, intentFilter);
    }

    /**
     * Clears the shared YphUtil.selectProductHashMap, shuts the scanner down and drops the static
     * instance so it no longer points at this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YphUtil.selectProductHashMap.clear();
        finishScanner();
        instance = null;

    }

    private void finishScanner() {
        scanner.scan_stop();
        unregisterReceiver(scanReceiver);
        scanner.continceScan(false);
    }

    /**
     * Key code 139 starts a scan on its first down event only; auto-repeat events have a repeat
     * count above 0 and are skipped. The event is always passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断keyCode，通过物理键触发扫描
        if (139 == keyCode && event.getRepeatCount() == 0) {
            scanner.scan_start();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releasing 139 stops the scan; releasing 140 stops it and toggles continuous scanning.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (139 == keyCode) {
            scanner.scan_stop();
        } else if (140 == keyCode) {
            //设置成连续扫描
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
     * Receives hardware scan results broadcast on RES_ACTION and classifies them the same way as
     * camera results before calling request2; an empty value asks for another scan.
     */
    private class ScannerResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(RES_ACTION)) {
                String scanResult = intent.getStringExtra("value");
                if (!TextUtils.isEmpty(scanResult)) {
                    if (YphUtil.isHttpUrl(scanResult)) {
                        qrCode = scanResult;
                        shopCode = "";
                        request2();
                    } else {
                        if (YphUtil.isContainChinese(scanResult)) {
                            Toast.makeText(AuxiliaryOrderActivity.this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                        } else {
                            qrCode = "";
                            shopCode = scanResult;
                            request2();
                        }
                    }
                }else {
                    Toast.makeText(AuxiliaryOrderActivity.this, "请您再扫描一次", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 扫描的后的产品操作
     */
    private void request2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandName", "");
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("type", "ALL");
            jsonObject.put("memberId", memberId);
            jsonObject.put("verner", "0");
            jsonObject.put("shopCode", shopCode);
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_searchBrandOfCreateOrder, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (jsonObject1.optJSONObject("message") == null) {
                    return;
                }
                List<SearchProductBean> searchProductBeans = JSON.parseArray(jsonObject1.optJSONObject("message").optJSONArray("data").toString(), SearchProductBean.class);
                if (searchProductBeans.size() > 0) {
                    if (searchProductBeans.size() == 1) {
                        SearchProductBean bean = searchProductBeans.get(0);
                        // As in the picker path, a line with the same spec id is replaced, so
                        // scanning a listed product again resets its count to 1.
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getSpeciId().equals(bean.getSpecId())) {
                                datas.remove(i);
                            }
                        }
                        SelectProductBean selectProductBean = new SelectProductBean();
                        selectProductBean.setSpeciId(bean.getSpecId());
                        selectProductBean.setName(bean.getName());
                        selectProductBean.setSinglePrice(YphUtil.convertTo2String(bean.getPrice()));
                        selectProductBean.setSpecification(bean.getSpec());
                        selectProductBean.setSelectCount("1");
                        selectProductBean.setOfferPrice(YphUtil.convertTo2String(bean.getDiscountPrice()));
                        selectProductBean.setConfined(bean.isConfined());
                        selectProductBean.setHasSurplusStocksWare(bean.isHasSurplusStocksWare());
                        selectProductBean.setLotNo(bean.getLotNo());
                        selectProductBean.setSurplusStocks(bean.getSurplusStocks());
                        selectProductBean.setPacking(bean.getPacking());
                        datas.add(selectProductBean);
                        // 计算集合中产品的 总价-----合计 ---- 和优惠总价 --可能要用
                        double result = 0.0;
                        money = 0.0;
                        resultPrice = 0.0;
                        for (int i = 0; i < datas.size(); i++) {
                            SelectProductBean selectProductBean1 = datas.get(i);
                            money = YphUtil.doubleAdd(money, YphUtil.doubelMul(Double.valueOf(selectProductBean1.getSinglePrice()), Double.valueOf(selectProductBean1.getSelectCount())));
                            if (selectProductBean1.isIfWrite()) {
                                result = YphUtil.doubleAdd(result, YphUtil.doubelMul(Double.valueOf(selectProductBean1.getOfferPrice()), Double.valueOf(selectProductBean1.getSelectCount())));
                            } else {
                                result = YphUtil.doubleAdd(result, YphUtil.doubelMul(Double.valueOf(selectProductBean1.getSinglePrice()), Double.valueOf(selectProductBean1.getSelectCount())));
                            }
                        }
                        // ifShowCard is only raised here, not cleared, when canShowIdCard is set
                        // and a confined line is present.
                        if (canShowIdCard) {
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).isConfined()) {
                                    ifShowCard = true;
                                }
                            }
                        }

                        shezhangMondy = YphUtil.doubleSub(Double.valueOf(tvPayAmount.getText().toString().trim()), shifuMoney);
                        tvShezhang.setText(YphUtil.convertTo2String(shezhangMondy));
                        etShishou.setEnabled(true);
                        // 展示计算的值
                        linearSselectProduct.setVisibility(View.VISIBLE);
                        tvProductCount.setText("产品(" + datas.size() + "种)");
                        resultPrice = result;
                        tvProductPrice.setText(YphUtil.convertTo2String(money));
                        tvOfferedPrice.setText(YphUtil.convertTo2String(resultPrice));
                        // The amount due is set to the new resultPrice; on this path etShishou is
                        // enabled but not refilled.
                        tvPayAmount.setText(YphUtil.convertTo2String(YphUtil.doubleSub(resultPrice, Double.valueOf("0"))));
                        // 刷新集合
                        recyclerAdapter = new SelectKaidan_RecyclerAdapter(AuxiliaryOrderActivity.this, datas, tvOfferedPrice, tvPayAmount, tvProductPrice, etShishou, payTypeStr, tvShezhang);
                        recyclerView.setAdapter(recyclerAdapter);
                        setListener();
                    } else {
                        Intent intent = new Intent(AuxiliaryOrderActivity.this, AddXiaoshouSaomaProductActivity.class);
                        // The match list goes to the chooser as a Serializable extra under
                        // beanArray.
                        intent.putExtra("beanArray", (Serializable) searchProductBeans);
                        startActivityForResult(intent, 25);
                        setAnim();
                    }
                } else {
                    Toast.makeText(AuxiliaryOrderActivity.this, "没有匹配到产品", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", jsonObject.toString());
    }
}
