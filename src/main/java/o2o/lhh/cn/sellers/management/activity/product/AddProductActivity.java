/*
 * Lets the user pick a product from a paged server search, filtered by name text, category type
 * and sort codes, and returns it to the caller as the "selectBean" extra. onCreate asks for
 * categories, builds the list, fires the first page, opens a hardware scan head and wires
 * listeners. request() appends pages to messageBeanList, and the scroll listener pulls more using
 * pager, totalCount, loadType and isOk. Scans, from the scan head or the camera screen, go through
 * request2(), which opens BillingCountActivity on the first match. An OK result from there
 * finishes this screen with OK as well.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.a_yphtext.ScannerInterface;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加商品
 */
public class AddProductActivity extends  BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The category popup built in showPopUp; it is kept as a field so the item callback can
     * dismiss it.
     */
    private PopupWindow btnClickPop;
    /**
     * The fixed four-category popup built in showPopWindow; its click handlers dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * LOAD_MORE while the list holds fewer items than totalCount, LOAD_NO once it reaches it; the
     * scroll listener fetches the next page only on LOAD_MORE.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;  //加载更多
    /**
     * Category code sent as "type". "ALL" applies no category filter and is also one condition for
     * the empty-store dialog in request().
     */
    private String type = "ALL";
    /**
     * The list handed to the adapter. Every reset clears it and calls notifyDataSetChanged, and
     * item clicks index into it by adapter position.
     */
    private List<SearchProductBean> messageBeanList;
    private LinearLayoutManager layoutManager;
    private AddProductAdapter mProductMainAdapter;
    @InjectView(R.id.tvQrCode)
    TextView tvQrCode;
    ScannerInterface scanner;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    /**
     * Broadcast action the scanner result receiver is registered for; onReceive checks it again.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * At most one of qrCode and shopCode is non-empty after a scan. request() sends both empty, so
     * a later list search is not filtered by the last scanned code.
     */
    private String qrCode = "";
    private String shopCode = "";
    /**
     * False while a request() is in flight. The scroll listener will not start another page until
     * onResponse, onFailure or onEnd sets it back to true.
     */
    private boolean isOk = true;
    /**
     * Bumped by each request(). A response whose captured number no longer matches is dropped, so
     * a slow page from an earlier filter is not appended after a reset.
     */
    private int requestSeq;
    /**
     * Zero-based page index sent as "verner". It is reset to 0 on every filter change and advanced
     * only when a page comes back non-empty.
     */
    private int pager;
    /**
     * Server "count" of matching items, compared with the list size to decide whether more pages
     * exist. It is still 0 when initData builds the adapter.
     */
    private int totalCount;
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static AddProductActivity instance;
    private View view;
    private String memberId;
    /**
     * Sort code chosen in the category popup and sent with type; it stays empty until a category
     * is picked.
     */
    private String sortCodes = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        context = this;
        // Must run before any view field is touched, including tvQrCode just below and everything
        // in initData and setListener.
        ButterKnife.inject(this);
        instance =this;
        // The scan button starts hidden; the hardware key handling in onKeyDown and onKeyUp still
        // triggers scans.
        tvQrCode.setVisibility(View.GONE);
        requstTypeDatas();
        // initData creates the lists and the adapter that setListener and the response callbacks
        // use, so it has to come before setListener.
        initData();
        // Registers the receiver that finishScanner unregisters in onDestroy.
        initScanner();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        yphTypeDatas = new ArrayList<>();
        // Caller-supplied member id, sent unchanged in both search requests; it is null if the
        // caller passed none.
        memberId = getIntent().getStringExtra("memberId");
        messageBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mProductMainAdapter = new AddProductAdapter(AddProductActivity.this,messageBeanList,totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // First page: type "ALL", empty search text, pager 0, with the progress indicator shown.
        request(true);
    }


    private void showPopUp() {
        View contentView = LayoutInflater.from(AddProductActivity.this).inflate(R.layout.view_sort_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.popSort_listView);
        // Passes the current title text along with the categories loaded by requstTypeDatas.
        YphTypeAdapter mAdapter = new YphTypeAdapter(AddProductActivity.this, yphTypeDatas, tv_title.getText().toString().trim());
        listView.setAdapter(mAdapter);
        mAdapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type, String typeName, String sortCode) {
                btnClickPop.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                pager = 0;
                AddProductActivity.this.type = type;
                sortCodes = sortCode;
                request(true);
                tv_title.setText(typeName);
            }
        });
        // Full width and content height, dropped below linearXia. A background drawable is set
        // together with outside-touchable so that tapping outside dismisses the popup.
        btnClickPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btnClickPop.showAsDropDown(linearXia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    //请求商品分类数据
    private void requstTypeDatas() {
        // The request body carries only the shopkeeper id and the stored RELATEID, which defaults
        // to "".
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes false as the last argument, where request() passes its isShow flag.
        KHttpRequest request = new KHttpRequest(AddProductActivity.this, LhhURLConstant.getSearchCondition, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    List<YphTypeBean> yphTypeDatas2 = JSON.parseArray(object.optJSONArray("message").toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // The synthetic "全部"/"ALL" entry is prepended only when the server returned at
                    // least one category. With none, or on a parse error, the popup list stays
                    // empty.
                    if (yphTypeDatas2.size() > 0) {
                        YphTypeBean yphTypeBean = new YphTypeBean();
                        yphTypeBean.setTypeName("全部");
                        yphTypeBean.setType("ALL");
                        yphTypeDatas.add(yphTypeBean);
                        yphTypeDatas.addAll(yphTypeDatas2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onEnd() {

            }
            @Override
            public void onFailure(String error) {

            }
        }, "POST", object.toString());
    }

    /**
     * 网络请求
     */
    private void request(boolean isShow) {
        // Cleared first so the scroll listener cannot start a second page while this one is
        // pending.
        isOk = false;
        // Captured per call and compared in onResponse against the latest requestSeq.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            // Name filter taken from the search box; an empty box sends "".
            object.put("shopBrandName", edInputCode.getText().toString().trim());
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("type", type);
            object.put("sortCodes", sortCodes);//商品类型
            object.put("memberId", memberId);
            // The page index goes as a string; for example, after two non-empty pages pager is 2
            // and "2" is sent.
            object.put("verner", String.valueOf(pager));
            // Scan codes are always blank here; lookups by scanned code go through request2
            // instead.
            object.put("shopCode", "");
            object.put("qrCode", "");
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        KHttpRequest request = new KHttpRequest(AddProductActivity.this, LhhURLConstant.post_searchBrandOfCreateOrder, isShow);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onResponse(String result) {
                // A newer request() has started since this one, so this result belongs to an old
                // filter and is ignored.
                if (seq != requestSeq) {
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // The payload under "message" carries the "data" array and the total "count".
                    object = object.optJSONObject("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                List<SearchProductBean> datas = JSON.parseArray(object.optJSONArray("data").toString(), SearchProductBean.class);
                totalCount = object.optInt("count");
                // pager moves on only for a non-empty page, so an empty page leaves the same index
                // to be asked for next time.
                if (datas.size() > 0) {
                    pager++;
                    messageBeanList.addAll(datas);
                }
                // Example: count 25 with pages of 10. After two pages the list holds 20 < 25, so
                // LOAD_MORE and the loading footer stay. After the third page it holds 25, so
                // LOAD_NO and cancelLoading.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
                // With no results, an "ALL" type and an empty search box, the store has no
                // products at all and the quick-create dialog is shown. With no results for typed
                // text, the YphUtil dialog is shown instead. An empty category with no text shows
                // neither.
                if (messageBeanList.size() <= 0 && type.equals("ALL") && TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
                    showDialog();
                } else if (messageBeanList.size() <= 0 && !TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
                    YphUtil.showCreateProductDialog(AddProductActivity.this);
                }
            }
            @Override
            public void onFailure(String error) {
                isOk = true;
            }
            @Override
            public void onEnd() {
                isOk = true;
            }
        }, "POST", object.toString());

    }

    /**
     * 弹出创建产品提示框
     */
    private void showDialog() {
        // Cancelable by the back key and by touching outside, using the create_dialog layout.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(AddProductActivity.this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(AddProductActivity.this).inflate(R.layout.create_dialog,null);
        mAlertDialog.setView(dialogView);
        TextView tvCreate = (TextView) dialogView.findViewById(R.id.tv_create);
        TextView tvPromiteLeft = (TextView) dialogView.findViewById(R.id.tvPromitLeft);
        tvPromiteLeft.setText("当前无产品");
        tvCreate.setText("快速创建");
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建产品
                ComponentName cn = new ComponentName(AddProductActivity.this, LhhProductMainAct.class);
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.putExtra("ifExpired", false);
                startActivity(intent);
                setAnim();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results from either child screen are ignored.
        if (resultCode == Activity.RESULT_OK){
            // 20 is the code request2 uses for BillingCountActivity. This screen then finishes
            // with RESULT_OK but no data, unlike the item-click path, which attaches selectBean.
            if (requestCode == 20){
                //计费回调
                setResult(Activity.RESULT_OK);
                finish();
            }else if (requestCode == 23){
                // 23 is the camera capture started in setListener. A URL becomes qrCode, text with
                // Chinese characters is rejected with a toast, and anything else is looked up as
                // shopCode.
                String result = data.getExtras().getString("result");
                if (YphUtil.isHttpUrl(result)) {
                    qrCode = result;
                    shopCode = "";
                    request2();
                } else if (YphUtil.isContainChinese(result)) {
                    Toast.makeText(AddProductActivity.this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                } else {
                    qrCode = "";
                    shopCode = result;
                    request2();
                }
            }
        }
    }

    //按扫码结果查询产品
    private void request2() {
        // One-shot lookup by scanned code: always page "0", type "ALL", empty name and no
        // sortCodes. It leaves the list, pager, requestSeq and isOk untouched.
        JSONObject object = new JSONObject();
        try {
            object.put("shopBrandName", "");
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("type", "ALL");
            object.put("memberId", memberId);
            object.put("verner", "0");
            object.put("shopCode", shopCode);
            object.put("qrCode", qrCode);
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(AddProductActivity.this, LhhURLConstant.post_searchBrandOfCreateOrder, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    object = object.optJSONObject("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                List<SearchProductBean> datas = JSON.parseArray(object.optJSONArray("data").toString(), SearchProductBean.class);
                // Only the first match is used. The whole bean goes to BillingCountActivity
                // together with its specId, name, spec and shopCode as separate extras, under
                // request code 20.
                if (datas.size() > 0) {
                    Intent intent = new Intent(AddProductActivity.this, BillingCountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) datas.get(0));
                    intent.putExtras(bundle);
                    intent.putExtra("specId", datas.get(0).getSpecId());
                    intent.putExtra("name", datas.get(0).getName());
                    intent.putExtra("spec", datas.get(0).getSpec());
                    intent.putExtra("shopCode",datas.get(0).getShopCode());
                    startActivityForResult(intent, 20);
                    setAnim();
                }else {
                    Toast.makeText(AddProductActivity.this, "没有匹配到产品", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", object.toString());

    }

    /**
     * 初始化扫描头
     */
    private void initScanner() {
        // Opens the scan head and applies its beep, vibrate, timeout, interval, power and output
        // settings, then registers the receiver. Results arrive as RES_ACTION broadcasts carrying
        // a "value" extra.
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
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops scanning, unregisters the receiver and turns off continuous mode before the static
        // instance is cleared.
        finishScanner();
        instance = null;
    }

    //finish scan
    private void finishScanner() {
        scanner.scan_stop();
        unregisterReceiver(scanReceiver);
        scanner.continceScan(false);
    }

    /**
     * Continuous-scan state, flipped on each key-up of key 140 and pushed to the scanner with
     * continceScan.
     */
    private boolean isContinue = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check starts a scan only on the first press, not on every auto-repeat
        // while the key is held.
        if (keyCode == 139 && event.getRepeatCount() == 0) { //press side button
            scanner.scan_start();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing 139 ends the scan started in onKeyDown. 140 stops any scan, then toggles
        // continuous mode.
        if (keyCode == 139) {
            scanner.scan_stop();
        } else if (keyCode == 140) {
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

    private class ScannerResultReceiver extends BroadcastReceiver {
        public ScannerResultReceiver() {
        }

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The action is checked again even though the filter only admits RES_ACTION.
            if (intent.getAction().equals(RES_ACTION)) {
                String value = intent.getStringExtra("value");
                if (!TextUtils.isEmpty(value)) {
                    // Classifies by the "http" or "www" prefix, whereas camera results use
                    // YphUtil.isHttpUrl. For example, a value starting with "www" becomes qrCode
                    // here.
                    if (value.startsWith("http") || value.startsWith("www")) {
                        qrCode = value;
                        shopCode = "";
                        request2();
                    } else {
                        //判断扫描的是不是 汉字二维码
                        if (YphUtil.isContainChinese(value)) {
                            Toast.makeText(AddProductActivity.this, "此码无法使用", Toast.LENGTH_SHORT).show();
                        } else {
                            qrCode = "";
                            shopCode = value;
                            request2();
                        }
                    }
                } else {
                    // An empty or missing value asks the user to scan again, and no request is
                    // sent.
                    Toast.makeText(AddProductActivity.this, "请您再扫描一次", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * States for loadType; only LOAD_MORE and LOAD_NO are assigned in this class.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    /**
     * 刷新数据
     */
    public void refreshDatas(){
        // Public reload from page 0 that keeps the current type, sortCodes and search text; it
        // uses the same reset steps as the search button.
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(true);
    }
    /**
     * 设置监听
     */
    private void setListener() {
        tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When YphUtil.isAvilible is true the hardware scan head is used. Otherwise the
                // camera capture screen opens with request code 23, handled in onActivityResult.
                if (YphUtil.isAvilible(AddProductActivity.this)){
                    scanner.scan_start();
                }else {
                    Intent intent2 = new Intent();
                    intent2.setClass(context, WeChatCaptureActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent2, 23);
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
        /**
         * item点击事件
         */
        mProductMainAdapter.setOnItemActionListener(new AddProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent();
                // The position indexes messageBeanList directly, so adapter positions must match
                // list order; the bean is returned as "selectBean" with RESULT_OK.
                intent.putExtra("selectBean", (Serializable) messageBeanList.get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
                finishAnim();
            }
        });
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, no request is pending and the last
                // item is visible. For example, with 20 items a last visible position of 19 gives
                // 19 + 1 >= 20. If no pages remain, the footer is hidden instead.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else {
                        mProductMainAdapter.cancelLoading();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search applies the box text through request(), starting from page 0 with an
                // empty list.
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                request(true);
            }
        });
    }

    /**
     * 显示产品类型弹窗
     */
    private void showPopWindow() {
        // Builds a fixed four-category popup, marks the current type in the highlight colour and
        // reloads on a pick. Unlike showPopUp, it leaves sortCodes as they were.
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.yphu_window, null);
        TextView nongyao = (TextView) view.findViewById(R.id.nongyao);
        TextView huafei = (TextView)view.findViewById(R.id.huafei);
        TextView xiaoduji = (TextView)view.findViewById(R.id.hunhe);
        TextView others = (TextView)view.findViewById(R.id.other);
        // The view with id hunhe is relabelled and used for the SEEDS category.
        xiaoduji.setText("种子");
        xiaoduji.setVisibility(View.VISIBLE);
        others.setVisibility(View.VISIBLE);
        // Only the OTHERS branch colours the others view; in the other branches it keeps its
        // layout colour.
        if (type.equals("PESTICIDE")){
            nongyao.setTextColor(getResources().getColor(R.color.color_1daf06));
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            xiaoduji.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }else if (type.equals("FERTILIZER")){
            huafei.setTextColor(getResources().getColor(R.color.color_1daf06));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            xiaoduji.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }else if (type.equals("SEEDS")){
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            xiaoduji.setTextColor(getResources().getColor(R.color.color_1daf06));
        }else if (type.equals("OTHERS")){
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            others.setTextColor(getResources().getColor(R.color.color_1daf06));
            xiaoduji.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pick dismisses the popup, clears the list, resets pager, sets type and
                // requests page 0. The title changes after the request has been started.
                popupWindow.dismiss();
                messageBeanList.clear();
                pager = 0;
                type = "PESTICIDE";
                request(true);
                tv_title.setText("农药");
            }
        });
        huafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                pager = 0;
                type = "FERTILIZER";
                request(true);
                tv_title.setText("化肥");
            }
        });
        xiaoduji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                pager = 0;
                type = "SEEDS";
                request(true);
                tv_title.setText("种子");
            }
        });
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                pager = 0;
                type = "OTHERS";
                request(true);
                tv_title.setText("其它农资");
            }
        });
        // Sized to its content and dropped below linearXia. The BitmapDrawable background lets
        // outside touches dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(linearXia, 0, 0);
    }
}
