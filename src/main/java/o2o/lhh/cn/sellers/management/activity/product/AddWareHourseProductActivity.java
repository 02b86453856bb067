/*
 * Lists the shop's products from the server so the user can pick one to add to a stock-in or
 * stock-out order, with paging, keyword search, a category filter and barcode or QR lookup.
 * onCreate fetches the categories, builds the list and asks for the first page through request,
 * opens the hardware scanner and registers its broadcast receiver, and then wires the listeners.
 * request appends each page to messageBeanList, which the adapter displays. The fields pager, isOk
 * and loadType decide when the scroll listener may fetch the next page. Scan results, whether from
 * the scanner broadcast or from the camera screen under request code 23, go through request2,
 * which opens a picking screen under request code 22. A RESULT_OK from that screen closes this one
 * with RESULT_OK. Every reset path clears the list and zeroes pager before calling request(true).
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import o2o.lhh.cn.sellers.management.adapter.AddWareHourseProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 进货出库添加商品的主页面
 */

public class AddWareHourseProductActivity extends BaseActivity {
    /**
     * ButterKnife.inject in onCreate fills these fields through the generated injector, so they
     * are null until then and must not be touched earlier.
     */
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tv_title;//title
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia; //title的点击事件
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;//搜索按钮的点击事件
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tvQrCode)
    TextView tvQrCode;

    /**
     * Kept as a field because the scroll listener also uses it to find the last visible row.
     */
    private LinearLayoutManager layoutManager;
    //加载枚举类型
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * Built in initData from messageBeanList; every change to that list is followed by
     * notifyDataSetChanged on this adapter.
     */
    private AddWareHourseProductAdapter mProductMainAdapter;
    private List<SearchProductBean> messageBeanList;//商品列表集合
    /**
     * Recomputed as messageBeanList.size() after each response and compared with totalCount; the
     * server's "verner" parameter gets pager, not this field.
     */
    private int verner;//已加载的数量
    /**
     * Page index sent to the server. It only rises when a response holds at least one item and is
     * zeroed on every reset, so after two non-empty pages the next request asks for page 2.
     */
    private int pager;//页面开始
    /**
     * The "count" of the latest response, read as the total number of matches across all pages.
     */
    private int totalCount;//总条数
    private String type = "ALL";//商品的类型(默认全部)
    /**
     * Cleared when request starts and set again on response, failure, end or a body-building
     * error; the scroll listener loads only while it is true, so a second page request cannot
     * start mid-flight.
     */
    private boolean isOk = true;
    /**
     * Sent as shopBrandName. It is null until a search, a category pick or refreshDatas copies the
     * text of edInputCode into it.
     */
    private String code;//搜索的code
    private List<YphTypeBean> yphTypeDatas;//分类的类型
    private PopupWindow btnClickPop;//PopupWindow
    /**
     * Exactly one of qrCode and shopCode is non-empty for each scan lookup: URL-shaped results go
     * here and other results go to shopCode.
     */
    private String qrCode = ""; //追溯码
    private String shopCode = "";//商品码
    /**
     * Toggled on each key-up of key code 140; continuous scanning is switched to match.
     */
    private boolean isContinue = false;//扫码的连续扫码
    /**
     * Sort code of the category picked in showPopUp, sent with every list request.
     */
    private String sortCodes = ""; //分类的码
    /**
     * The receiver is registered for this action and checks it again in onReceive.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    ScannerInterface scanner;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    /**
     * Points at the live screen from onCreate until onDestroy and is null otherwise.
     */
    public static AddWareHourseProductActivity instance;//当前页面的实例

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        context = this;
        // Must come before initData and setListener, which use the bound views.
        ButterKnife.inject(this);
        instance = this;
        requstTypeDatas();
        // Must run before setListener, which registers on mProductMainAdapter created here.
        initData();
        initScanner();
        setListener();
    }

    private void initData() {
        //初始化
        yphTypeDatas = new ArrayList<>();
        //初始化集合
        messageBeanList = new ArrayList<>();
        //初始化
        layoutManager = new LinearLayoutManager(this);
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //给recyclerView设置适配器
        mProductMainAdapter = new AddWareHourseProductAdapter(AddWareHourseProductActivity.this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);

        // The first load uses the empty filters: type "ALL", sortCodes "" and a null code.
        request(true);
    }

    /**
     * Posts one page request built from the current filters and pager, then merges the answer into
     * the list; isRefresh is only passed on to KHttpRequest.
     */
    private void request(boolean isRefresh) {
        // Blocks scroll-triggered loads until one of the callbacks turns it back on.
        isOk = false;
        JSONObject object = new JSONObject();
        try {
            object.put("shopBrandName", code);
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("type", type);//类型
            // The page number goes out under the name "verner" and comes from pager.
            object.put("verner", String.valueOf(pager));
            object.put("sortCodes", sortCodes);
            // Reads the stored relation id, with "" as the fallback when none is saved.
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        new KHttpRequest(this, LhhURLConstant.post_searchBrandOfCreateOrder, isRefresh).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject jObject = null;
                try {
                    jObject = new JSONObject(response);
                    jObject = jObject.optJSONObject("message");
                    // The total is read from the nested "message" object, and the item array is
                    // taken from the same object below.
                    totalCount = jObject.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                List<SearchProductBean> taskBeans = JSON.parseArray(jObject.optJSONArray("data")
                        .toString(), SearchProductBean.class);

                // An empty page leaves pager unchanged, so the next request asks for the same page
                // again.
                if (taskBeans.size() > 0) {
                    pager++;
                    messageBeanList.addAll(taskBeans);
                }
                // Example: with totalCount 25 and pages of 10, the first response gives verner 10
                // < 25 and LOAD_MORE with the adapter's loading footer; the third gives 25 and
                // LOAD_NO with cancelLoading.
                verner = messageBeanList.size();
                if (verner < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();

                isOk = true;
                // An empty result with an empty search box means the shop has no products in this
                // filter, so the create-product dialog opens; with text in the box, YphUtil's
                // create prompt is shown instead.
                if (messageBeanList.size() <= 0 && TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
                    showDialog();
                } else if (messageBeanList.size() <= 0 && !TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
                    YphUtil.showCreateProductDialog(AddWareHourseProductActivity.this);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                isOk = true;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                isOk = true;
            }
        }, "POST", object.toString());
    }


    /**
     * Tells the user there is no product and offers a shortcut to LhhProductMainAct, passing
     * ifExpired false; the dialog closes after the jump.
     */
    private void showDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.create_dialog, null);
        mAlertDialog.setView(view);
        TextView tv_create = (TextView) view.findViewById(R.id.tv_create);
        TextView tvPromitLeft = (TextView) view.findViewById(R.id.tvPromitLeft);
        tvPromitLeft.setText("当前无产品");
        tv_create.setText("快速创建");
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName = new ComponentName(AddWareHourseProductActivity.this, LhhProductMainAct.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("ifExpired", false);
                startActivity(intent);
                setAnim();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    // 弹框
    private void setMyDialog(SearchProductBean bean) {
        // Quantity dialog for one product. It prefills the cost price and subtotal from
        // bean.getPrice() and recomputes subtotal = cost × quantity whenever either changes; for
        // example, 12.5 × 3 gives 37.5 before convertTo2String formats it.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.select_product, null);
        mAlertDialog.setView(view);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_jiage);
        tvPrice.setText("成本价:");
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_single_price);
        tv_price.setVisibility(View.GONE);
        final EditText tv_cost_price = (EditText) view.findViewById(R.id.tv_cost_price);
        tv_cost_price.setVisibility(View.VISIBLE);
        TextView tvLess = (TextView) view.findViewById(R.id.tv_less);
        final TextView tv_number = (TextView) view.findViewById(R.id.tv_count);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        final TextView tv_subTotal = (TextView) view.findViewById(R.id.tv_subtotal);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvName.setText(bean.getName());
        tv_cost_price.setText(YphUtil.convertTo2String(bean.getPrice()));
        tv_subTotal.setText(YphUtil.convertTo2String(bean.getPrice()));

        tv_cost_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone leading "." would make Double.valueOf throw, so
                // recalculation waits until the text parses.
                if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
                    return;
                }
                // Runs on the editable itself before the subtotal is read back from the same
                // field.
                YphUtil.limitTwoDecmal(s);

                String subTotal = YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(tv_cost_price.getText().toString().trim()), Double.valueOf(tv_number.getText().toString().trim())));
                tv_subTotal.setText(subTotal);
            }
        });

        tvLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(tv_number.getText().toString().trim());
                // The quantity floor is 1, so pressing minus at 1 keeps 1 and only the subtotal is
                // rewritten.
                if (number > 1) {
                    number--;
                } else {
                    number = 1;
                }
                tv_number.setText(String.valueOf(number));
                String subTotal = YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(tv_cost_price.getText().toString().trim()), Double.valueOf(tv_number.getText().toString().trim())));
                tv_subTotal.setText(subTotal);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(tv_number.getText().toString().trim());
                // The quantity ceiling is 99; pressing plus at 99 keeps 99.
                if (number < 99) {
                    number++;
                } else {
                    number = 99;
                }
                tv_number.setText(String.valueOf(number));
                String subTotal = YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(tv_cost_price.getText().toString().trim()), Double.valueOf(tv_number.getText().toString().trim())));

                tv_subTotal.setText(subTotal);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mAlertDialog.show();
    }

    //onActivityResult 的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 22 belongs to the screens opened from request2 and from a list item. When
        // they succeed, this screen passes RESULT_OK to its own caller and closes.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            finishAnim();
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String code = bundle.getString("result");
            // Classifies the scan: an http link is a trace code for qrCode, text with Chinese
            // characters is rejected with a toast, and anything else, such as a digit barcode, is
            // a product code for shopCode.
            if (YphUtil.isHttpUrl(code)) { //是否是链接
                qrCode = code;
                shopCode = "";
                request2();
            } else if (YphUtil.isContainChinese(code)) { //是否包含中文
                Toast.makeText(AddWareHourseProductActivity.this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
            } else {
                qrCode = "";
                shopCode = code;
                request2();
            }
        }
    }

    //请求网络
    private void request2() {
        // A one-off lookup that ignores the current search, category and page by sending a blank
        // name, "ALL" and page "0"; it never touches messageBeanList.
        JSONObject object = new JSONObject();
        try {
            object.put("shopBrandName", "");
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("type", "ALL");//类型
            object.put("verner", "0");
            object.put("shopCode", shopCode);
            object.put("qrCode", qrCode);
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_searchBrandOfCreateOrder, true).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    jsonObject = jsonObject.optJSONObject("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                List<SearchProductBean> taskBeans = JSON.parseArray(jsonObject.optJSONArray("data")
                        .toString(), SearchProductBean.class);
                // A single match opens the edit screen with that bean and its type. Several
                // matches open the multi-pick screen with the whole list. Both use request code
                // 22, so success closes this screen.
                if (taskBeans.size() > 0) {
                    if (taskBeans.size() == 1) {
                        Intent intent = new Intent(AddWareHourseProductActivity.this, EditSeletedProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SearchProductBean", taskBeans.get(0));
                        intent.putExtras(bundle);
                        intent.putExtra("type", taskBeans.get(0).getType());
                        startActivityForResult(intent, 22);
                        setAnim();
                    } else {
                        Intent intent = new Intent(AddWareHourseProductActivity.this, AddJinhuoSaomaProductActivity.class);
                        intent.putExtra("beanArray", (Serializable) taskBeans);
                        startActivityForResult(intent, 22);
                        setAnim();
                    }
                } else {
                    Toast.makeText(AddWareHourseProductActivity.this, "没有匹配到产品", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }

    //初始化扫码的枪
    private void initScanner() {
        // Configures the hardware scanner for a beep and vibration on success, no beep on failure,
        // a 1000 ms gap between repeated scans and a broadcast on decode errors, then registers
        // the result receiver.
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.enablePlayBeep(true);// 播放提示音
        scanner.enableFailurePlayBeep(false);// 失败后效果开启或者关闭
        scanner.enablePlayVibrate(true);// 震动
        scanner.enableAddKeyValue(1);
        scanner.timeOutSet(2);// 超时设置
        scanner.intervalSet(1000);// 重复扫码间隔，单位ms

        scanner.lightSet(false);// 照明灯
        scanner.enablePower(true);
        scanner.SetErrorBroadCast(true);// 解码失败广播

        scanner.unlockScanKey();
        scanner.setOutputMode(1);
        intentFilter = new IntentFilter(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        // Registered here and unregistered in finishScanner from onDestroy; the two calls must
        // stay paired.
        registerReceiver(scanReceiver, intentFilter);//注册广播接收者
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan, unregisters the receiver and turns continuous scanning off before the
        // static reference is dropped.
        finishScanner();
        // Cleared so the static field does not keep the destroyed activity reachable.
        instance = null;
    }

    //释放扫码枪的资源
    private void finishScanner() {
        scanner.scan_stop();
        unregisterReceiver(scanReceiver);
        scanner.continceScan(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 扫描键按下时开始扫码
        if (keyCode == 139 && event.getRepeatCount() == 0) {
            scanner.scan_start();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing key 139 ends the scan started on key-down. Key 140 stops scanning first and
        // then flips continuous mode, so the mode never changes during an active scan.
        if (keyCode == 139) {
            scanner.scan_stop();
        } else if (keyCode == 140) {// 切换连续扫码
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

    //接收广播
    private class ScannerResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(RES_ACTION)) {
                String value = intent.getStringExtra("value");
                if (!TextUtils.isEmpty(value)) {
                    if (YphUtil.isHttpUrl(value)) {
                        qrCode = value;
                        shopCode = "";
                        request2();
                    } else if (YphUtil.isContainChinese(value)) {
                        Toast.makeText(AddWareHourseProductActivity.this, "该二维码不是有效的产品追溯码。", Toast.LENGTH_SHORT).show();
                    } else {
                        qrCode = "";
                        shopCode = value;
                        request2();
                    }
                } else {
                    Toast.makeText(AddWareHourseProductActivity.this, "请您再扫描一次", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //请求分类的网络
    private void requstTypeDatas() {
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(AddWareHourseProductActivity.this, LhhURLConstant.getSearchCondition, false);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    List<YphTypeBean> taskBeans = JSON.parseArray(new JSONObject(response)
                            .optJSONArray("message").toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    if (taskBeans.size() > 0) {
                        YphTypeBean beann = new YphTypeBean();
                        beann.setTypeName("全部");
                        beann.setType("ALL");
                        yphTypeDatas.add(beann);
                        yphTypeDatas.addAll(taskBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }


    private View popView;
    private PopupWindow popupWindow;

    //弹出类型选择框
    private void showPopUp() {
        // Builds a fresh popup on each tap, with the adapter given yphTypeDatas and the current
        // title text.
        View view = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView sort_listView = (ListView) view.findViewById(R.id.popSort_listView);
        final YphTypeAdapter adapter = new YphTypeAdapter(this, yphTypeDatas, tv_title.getText()
                .toString().trim());
        sort_listView.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type, String typeName, String sortCode) {
                // Order matters: the popup closes, the list is emptied and redrawn, paging is
                // zeroed, the new filters and current search text are stored, and only then is the
                // first page requested and the title updated.
                btnClickPop.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                pager = 0;
                AddWareHourseProductActivity.this.type = type;
                sortCodes = sortCode;
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText(typeName);
            }
        });
        btnClickPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        // A transparent background together with outsideTouchable lets a tap outside the popup
        // close it.
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btnClickPop.showAsDropDown(linearXia, 0, 0);

        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    //各个监听事件
    private void setListener() {
        //返回按钮的点击事件
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        //RecyclerView的点击事件
        mProductMainAdapter.setOnItemActionListener(new AddWareHourseProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(AddWareHourseProductActivity.this, EditSeletedProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SearchProductBean", messageBeanList.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 22);
                setAnim();
            }
        });
        //  点击弹出 PopupWindow
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });

        //RecyclerView的滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView的拖动状态的改变
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当不滚动的时候
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The bottom is reached when the last visible index + 1 equals or exceeds the
                    // item count. For example, with 10 rows, index 9 gives 10 >= 10 and triggers
                    // the check.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if ((lastVisibleItem + 1) >= mProductMainAdapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            // The false flag is passed to KHttpRequest for page loads, while
                            // resets pass true.
                            request(false);
                        } else {
                            mProductMainAdapter.cancelLoading();
                        }
                    }
                }
            }

            //当RecyclerView滚动的时候
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //searchBtn的搜索按钮的点击事件
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verner = 0;
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                code = edInputCode.getText().toString();
                request(true);
            }
        });
        tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When YphUtil.isAvilible is true, the built-in scanner is used and its result
                // arrives through ScannerResultReceiver. Otherwise the camera screen opens and
                // answers through onActivityResult with code 23.
                if (YphUtil.isAvilible(AddWareHourseProductActivity.this)) {
                    scanner.scan_start();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, WeChatCaptureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 23);
                }
            }
        });

    }

    //刷新页面
    public void refreshDatas() {
        verner = 0;
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        code = edInputCode.getText().toString();
        request(true);
    }

    //枚举加载类型
    public enum RefreshType {
        /**
         * request only ever sets LOAD_MORE or LOAD_NO.
         */
        LOAD_NO, LOAD_MORE, LOADDING;
    }

    //PopupWindow框
    private void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.yphu_window,
                null);
        TextView nongyao = (TextView) popView.findViewById(R.id.nongyao);
        TextView huafei = (TextView) popView.findViewById(R.id.huafei);
        TextView hunhe = (TextView) popView.findViewById(R.id.hunhe);
        TextView other = (TextView) popView.findViewById(R.id.other);
        hunhe.setText("种子");
        hunhe.setVisibility(View.VISIBLE);
        other.setVisibility(View.VISIBLE);
        // Highlights the entry for the current type in color_1daf06 and paints some others white.
        // "ALL" matches no branch, so the layout's own colours stay.
        if (type.equals("PESTICIDE")) {
            nongyao.setTextColor(getResources().getColor(R.color.color_1daf06));
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if (type.equals("FERTILIZER")) {
            huafei.setTextColor(getResources().getColor(R.color.color_1daf06));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if (type.equals("SEEDS")) {
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            hunhe.setTextColor(getResources().getColor(R.color.color_1daf06));
        } else if (type.equals("OTHERS")) {
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            other.setTextColor(getResources().getColor(R.color.color_1daf06));
            hunhe.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }

        //"农药"的点击事件
        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                verner = 0;
                pager = 0;
                type = "PESTICIDE";
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText("农药");
            }

        });

        //"化肥"的点击事件
        huafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                verner = 0;
                pager = 0;
                type = "FERTILIZER";
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText("化肥");
            }
        });

        //"种子"的点击事件
        hunhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                verner = 0;
                pager = 0;
                type = "SEEDS";
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText("种子");
            }
        });

        //其他的点击事件
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                verner = 0;
                pager = 0;
                type = "OTHERS";
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText("其它农资");
            }
        });
        // A new popupWindow replaces the field each time, and the click handlers above dismiss
        // whichever window the field holds when they run.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup
                .LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 让popupWindow获得焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(linearXia, 0, 0);
    }


}
