/*
 * Lists a supplier's stocked products page by page, filtered by a brand-name search and by a
 * pesticide or fertilizer category, and opens a dialog to edit a cost price and quantity for one
 * product. onCreate binds the views, builds the list and adapter, and fires the first request.
 * Scrolling to the bottom, the search button and the category popup all call request; the last two
 * first clear the list and reset the page counter. Each response is appended to messageBeanList,
 * and its count decides whether the adapter gets loading() or cancelLoading(). A per-request
 * sequence number drops stale responses, and isOk blocks scroll loads while a request is pending.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddWareHourseProductAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：新增商品退货页面
 */
public class AddTuiHuoProductActivity extends BaseActivity  {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;

    /**
     * Read by the scroll listener, which only starts another request while this is LOAD_MORE; each
     * response sets it from the item count.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * Page counter, sent as the verner parameter. It starts at 0, grows only when a page comes
     * back non-empty, and goes back to 0 on a new search or category.
     */
    private int pager;
    /**
     * Set from message.count in each response; still 0 when it is handed to the adapter
     * constructor.
     */
    private int totalCount;
    private AddWareHourseProductAdapter mProductMainAdapter;
    private LinearLayoutManager layoutManager;
    private List<SearchProductBean> messageBeanList;
    private View view;
    private PopupWindow popupWindow;
    /**
     * Brand-name filter copied from the search box. It is null until the first search or category
     * pick, and JSONObject.put with a null value leaves the key out, so the first request carries
     * no brand filter.
     */
    private String code;
    /**
     * Category sent with every request; only the popup's two items change it.
     */
    private String type = "PESTICIDE";
    /**
     * Number of products held after the latest response, compared with totalCount to decide
     * whether more pages exist.
     */
    private int verner;
    /**
     * False while a request is pending. It is set back to true in onEnd, onFailure, after a
     * response is handled, or when building the body throws.
     */
    private boolean isOk = true;
    /**
     * Increased once per request; each callback keeps its own copy to tell whether it is still the
     * latest request.
     */
    private int requestSeq;

    /**
     * ButterKnife.inject must run before initData and setListener, because both use the injected
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    /**
     * The list exists before the adapter is built, so the adapter never receives null. The first
     * load passes true for isShowNetLoading, while scroll loads pass false.
     */
    private void initData() {
        messageBeanList = new ArrayList<>();
        //设置recylerview适配器
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mProductMainAdapter = new AddWareHourseProductAdapter(this, messageBeanList,totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        request(true);
    }
    /**
     * The POST body holds the shopkeeper id, the brand filter, the supplier id from the launching
     * intent, the category, the page counter as a string under verner, and the stored RELATEID,
     * which is an empty string when none is saved.
     */
    private void request(boolean isShowNetLoading) {
        isOk = false;
        // Example: a scroll load takes seq 1, then the user searches and the search takes seq 2.
        // When the first reply arrives, 1 differs from requestSeq 2, so it is ignored and cannot
        // mix old rows into the new results.
        final int seq = ++requestSeq;
        JSONObject obj = new JSONObject();
        try {
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            obj.put("shopBrandName",code);
            obj.put("supplierId",getIntent().getStringExtra("supplierId"));
            obj.put("type",type);
            obj.put("verner",String.valueOf(pager));
            obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        KHttpRequest request = new KHttpRequest(AddTuiHuoProductActivity.this
                , LhhURLConstant.post_searchBrandOfStocked, isShowNetLoading);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                isOk = true;
            }

            @Override
            public void onResponse(String response) {
                if (seq != requestSeq) {
                    return;
                }
                JSONObject obj = null;
                JSONObject obi = null;
                JSONArray oArr = null;
                try {
                    obj = new JSONObject(response);
                    obi = obj.optJSONObject("message");
                    // optInt gives 0 when count is absent, which makes any received page look
                    // complete.
                    totalCount = obi.optInt("count");
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                // obi stays null when the reply has no message object or fails to parse; the list
                // is then left untouched.
                if (obi == null) {
                    isOk = true;
                    return;
                }
                oArr = obi.optJSONArray("data");
                List<SearchProductBean> list = JSON.parseArray(oArr.toString(), SearchProductBean.class);
                // Only a non-empty page advances pager, so an empty reply leaves the next request
                // asking for the same page.
                if (list.size() > 0) {
                    pager ++;
                    messageBeanList.addAll(list);
                }
                // Example with totalCount 25 and pages of 10: after each reply verner becomes 10,
                // then 20, both below 25, so LOAD_MORE stays. At 25 the check fails, loadType
                // becomes LOAD_NO and the scroll listener stops requesting.
                verner=messageBeanList.size();
                if(verner<totalCount){
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();//加载出来
                }else{
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();//不加载了
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
            }
            @Override
            public void onFailure(String error) {
                isOk = true;
            }
        }, "POST", obj.toString());
    }
    /**
     * Paging state that the scroll listener checks before it loads another page.
     */
    public enum RefreshType {
        LOAD_NO
        , LOAD_MORE
        , LOADDING
    }

    /**
     * The product's own price fills both the editable cost price and the subtotal. Every later
     * change to the price or the quantity recomputes the subtotal as price times quantity, through
     * YphUtil.doubelMul and convertTo2String.
     */
    private void setMyDialog(final SearchProductBean messageBean) {    //商品里的dialog
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.select_product, null);
        mAlertDialog.setView(view);
        TextView name, tv_reduce, tv_add, tv_Sube;
        final TextView count, sPrice, cPrice, cancel, confirm;
        name = (TextView) view.findViewById(R.id.tv_name);
        TextView sPriceTitle = (TextView) view.findViewById(R.id.tv_jiage);
        sPriceTitle.setText("成本价:");
        sPrice = (TextView)view.findViewById(R.id.tv_single_price);
        sPrice.setVisibility(View.GONE);
        cPrice = (EditText) view.findViewById(R.id.tv_cost_price);
        cPrice.setVisibility(View.VISIBLE);
        tv_reduce = (TextView) view.findViewById(R.id.tv_less);
        count = (TextView)view.findViewById(R.id.tv_count);
        tv_add = (TextView)view.findViewById(R.id.tv_add);
        tv_Sube = (TextView)view.findViewById(R.id.tv_subtotal);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        confirm = (TextView) view.findViewById(R.id.tv_confirm);
        name.setText(messageBean.getName());
        cPrice.setText(YphUtil.convertTo2String((messageBean.getPrice()).doubleValue()));
        tv_Sube.setText(YphUtil.convertTo2String((messageBean.getPrice()).doubleValue()));
        //判断只能输入两位小数
        cPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped because Double.valueOf would throw on it, and text
                // starting with a dot is left without a recompute. limitTwoDecmal runs before the
                // price is read back, so the product uses the limited text. For example, price
                // 12.5 and quantity 3 give a subtotal of 37.5.
                if (!TextUtils.isEmpty(editable.toString()) && !editable.toString().startsWith(".")) {
                    YphUtil.limitTwoDecmal(editable);
                    String calculateValue = YphUtil.convertTo2String(YphUtil.doubelMul
                            (Double.valueOf(cPrice.getText().toString().trim())
                                    , Double.valueOf(count.getText().toString().trim())));
                    tv_Sube.setText(String.valueOf(calculateValue));
                }
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity floor is 1: 4 becomes 3, and 1 stays 1. The subtotal is then
                // recomputed under the same empty or leading-dot guard used for typed prices.
                long i = Long.valueOf(count.getText().toString().trim());
                if (i > 1) {
                    i--;
                } else {
                    i = 1;
                }
                count.setText(String.valueOf(i));
                String priceText = cPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(priceText) && !priceText.startsWith(".")) {
                    String calculateValue = YphUtil.convertTo2String(YphUtil.doubelMul
                            (Double.valueOf(priceText)
                                    , Double.valueOf(count.getText().toString().trim())));
                    tv_Sube.setText(String.valueOf(calculateValue));
                }
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long i = Long.valueOf(count.getText().toString().trim());

                // The quantity is capped by the product's stock number and by 99. Count 5 with
                // stock 5 stays 5, count 98 with stock 200 becomes 99, and count 99 stays 99. A
                // count above the stock, or a stock of 0, pulls the quantity down to the stock
                // number.
                if (i >= messageBean.getStockNumber()) {
                    i = messageBean.getStockNumber();
                } else {
                    if (i < 99) {
                        i++;
                    } else {
                        i = 99;
                    }
                }
                count.setText(String.valueOf(i));
                String priceText = cPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(priceText) && !priceText.startsWith(".")) {
                    String calculateValue = YphUtil.convertTo2String(YphUtil.doubelMul
                            (Double.valueOf(priceText)
                                    , Double.valueOf(count.getText().toString().trim())));
                    tv_Sube.setText(String.valueOf(calculateValue));
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mAlertDialog.show();
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        mProductMainAdapter.setOnItemActionListener(new AddWareHourseProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int Position) {
                // The adapter's position indexes messageBeanList directly, so the list and the
                // adapter rows must stay in the same order.
                setMyDialog(messageBeanList.get(Position));
            }
        });
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load starts only when scrolling has stopped, no request is pending, and the
                // last visible position plus one reaches the adapter's item count. For example,
                // with 10 items, a last visible position of 9 gives 10 >= 10.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()) {//滑动到底部停止滑动时
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else {
                        // Once every item is loaded, reaching the bottom calls cancelLoading again
                        // and sends no request.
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
            public void onClick(View view) {
                // The list and counters are reset before request so the new first page is not
                // appended to old results; any reply to an earlier request is then dropped by the
                // sequence check.
                verner=0;
                pager=0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                code=edInputCode.getText().toString();
                request(true);
            }
        });
    }
    //弹窗popwindow
    private void showPopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // The popup is rebuilt on every open, and the item for the current type is drawn in the
        // highlight colour.
        view = layoutInflater.inflate(R.layout.yphu_window, null);
        TextView nongyao = (TextView) view.findViewById(R.id.nongyao);
        TextView huafei = (TextView) view.findViewById(R.id.huafei);
        if (type.equals("PESTICIDE")) {
            nongyao.setTextColor(getResources().getColor(R.color.color_1daf06));
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if (type.equals("FERTILIZER")) {
            huafei.setTextColor(getResources().getColor(R.color.color_1daf06));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
        // Choosing a category resets the list, verner and pager the same way a search does, also
        // takes the search box text as the brand filter, then reloads and sets the title to the
        // category's label.
        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner=0;
                pager=0;
                type = "PESTICIDE";
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText("农药");
            }
        });
        huafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner=0;
                pager=0;
                type = "FERTILIZER";
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText("化肥");
            }
        });
        // The width is a fixed 150 pixels, and the height wraps the two items.
        popupWindow = new PopupWindow(view, 150, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set next to outside-touchable, so a tap outside the window
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored directly below linearXia, the view whose click opens it.
        popupWindow.showAsDropDown(linearXia, 0, 0);
    }
}
