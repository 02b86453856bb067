/*
 * Shows a paged, searchable list of products and returns the one the user taps to the calling
 * activity, with its pankuCount set to "1". onCreate fetches the category list for a dropdown
 * popup and the first product page at the same time. Every product fetch goes through request(),
 * which builds a POST body from shared fields (code, type, sortCodes, pager, shopCode, qrCode).
 * Its response appends to messageBeanList, advances pager and decides whether more pages remain.
 * Search, category choice and refreshDatas all clear the list and reset pager before requesting.
 * Scrolling to the bottom fetches the next page, and requestSeq discards responses that belong to
 * a superseded request.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddPanKuProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPankuProductActivity extends BaseActivity {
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
    @InjectView(R.id.tvQrCode)
    TextView tvQrCode;
    /**
     * 商品列表
     */
    private List<SearchProductBean> messageBeanList;

    private LinearLayoutManager layoutManager;

    /**
     * Starts as LOAD_MORE so a scroll can fetch more before any response. It becomes LOAD_NO once
     * the loaded items reach the server count.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING,
    }

    private AddPanKuProductAdapter mProductMainAdapter;
    /**
     * Counts the pages that came back with data and is sent as "verner". It goes back to 0
     * whenever a new search starts.
     */
    private int pager;//分页页数
    private String type = "ALL";//排序分类 全部
    /**
     * Holds the "count" field of the latest product response and is compared with the list size to
     * decide whether more pages exist.
     */
    private int totalCount;
    private String qrCode = "";//二维码
    private PopupWindow btnClickPop;
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Copied from the search box only when a search starts. Later pages therefore keep sending the
     * original term even if the box has been edited since.
     */
    private String code; //搜索的编号
    private String shopCode = "";
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this activity exists.
     */
    public static AddPankuProductActivity instance = null;
    /**
     * False while a product request is in flight. The scroll listener fetches nothing while it is
     * false, which stops duplicate page requests.
     */
    private boolean isOk = true;
    /**
     * Incremented by each request(). A response whose captured number no longer matches is
     * dropped.
     */
    private int requestSeq;
    private String sortCodes = ""; //排序编码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        tvQrCode.setVisibility(View.GONE);
        // The category call and the first product page are sent one after the other, but their
        // responses may arrive in either order.
        requstTypeDatas();
        initData();
        setListener();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        yphTypeDatas = new ArrayList<>();
        messageBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the list object itself, so later clear and addAll calls show up in the
        // adapter.
        mProductMainAdapter = new AddPanKuProductAdapter(this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        request(true);
    }

    /**
     * 弹出分类
     */
    private void showPopUp() {
        View popupView = LayoutInflater.from(AddPankuProductActivity.this).inflate(R.layout.view_sort_list, null);
        ListView niceSpinner = (ListView) popupView.findViewById(R.id.popSort_listView);
        YphTypeAdapter adapter = new YphTypeAdapter(AddPankuProductActivity.this, yphTypeDatas, tv_title.getText().toString().trim());
        niceSpinner.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String typeEnmu, String typeName, String sortCodeID) {
                // Clears the list and sets pager to 0 before requesting, so the chosen category
                // starts from its first page instead of being appended to the old results.
                btnClickPop.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                pager = 0;
                type = typeEnmu;
                sortCodes = sortCodeID;
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText(typeName);
            }
        });
        //显示PopupWindow,设置宽高
        btnClickPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        // The popup is given a transparent background, which on older platform versions is needed
        // before outside touches dismiss it.
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));
        btnClickPop.showAsDropDown(linearXia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 获取顶部分类数据
     */
    private void requstTypeDatas() {
        JSONObject object = new JSONObject();
        try {
            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were added.
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(AddPankuProductActivity.this, LhhURLConstant.getSearchCondition, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onResponse(String userList) {
                try {
                    JSONObject object = new JSONObject(userList);
                    JSONArray jsonArray = object.optJSONArray("message");
                    List<YphTypeBean> typeBeanList = JSON.parseArray(jsonArray.toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // An extra entry of type ALL is put at the front only when the server returned
                    // at least one category. With an empty result the dropdown list stays empty.
                    if (typeBeanList.size() > 0) {
                        YphTypeBean allBean = new YphTypeBean();
                        allBean.setTypeName("全部");
                        allBean.setType("ALL");
                        yphTypeDatas.add(allBean);
                        yphTypeDatas.addAll(typeBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, "POST", object.toString());
    }

    /**
     * 请求数据
     *
     * @param isShowDialog
     */
    private void request(boolean isShowDialog) {
        // Marks a request as in flight before anything else so the scroll listener cannot start
        // another one.
        isOk = false;
        // Captures this request's sequence number for the stale check in onResponse.
        final int seq = ++requestSeq;
        // 请求参数封装
        JSONObject object = new JSONObject();
        try {
            object.put("shopBrandName", code);
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("type", type);
            object.put("sortCodes", sortCodes);
            // The page number is sent as a string, and it is 0 for the first page after any reset.
            object.put("verner", String.valueOf(pager));
            object.put("shopCode", shopCode);
            object.put("qrCode", qrCode);
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        //网络请求
        KHttpRequest request = new KHttpRequest(AddPankuProductActivity.this, LhhURLConstant.searchBrandOfStockTaking, isShowDialog);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Both onEnd and onFailure set isOk back to true, so a failed request does not
                // block later paging.
                isOk = true;
            }

            @Override
            public void onFailure(String errorMsg) {
                isOk = true;
            }

            @Override
            public void onResponse(String userList) {
                // Example: search A is sent as seq 1 and search B as seq 2. If A's response
                // arrives later, 1 differs from 2 and it returns, so A's items never mix into B's
                // list.
                if (seq != requestSeq) {
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(userList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                JSONObject json = object.optJSONObject("message");
                JSONArray jsonArray = json.optJSONArray("data");
                List<SearchProductBean> typeBeanList = JSON.parseArray(jsonArray.toString(), SearchProductBean.class);
                totalCount = json.optInt("count");
                if (typeBeanList.size() > 0) {
                    // pager advances only when the page had items. After a page comes back empty,
                    // the next request asks for the same page number.
                    pager++;
                    messageBeanList.addAll(typeBeanList);
                }
                // Example: count 25 with 20 items loaded gives 20 < 25, so the footer keeps
                // loading. Once 25 are loaded it switches to LOAD_NO and the loading footer is
                // cancelled.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                // An empty result triggers one of two prompts, chosen by the search box's current
                // text rather than by the code that was sent. An empty box shows the quick-create
                // dialog, and a non-empty box shows YphUtil's create-product dialog.
                if (messageBeanList.size() <= 0 && TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
                    showDialog();
                } else if (messageBeanList.size() <= 0 && !TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
                    YphUtil.showCreateProductDialog(AddPankuProductActivity.this);
                }
                isOk = true;
            }
        }, "POST", object.toString());
    }

    /**
     * 无商品且搜索框为空时，弹出Dialog
     */
    private void showDialog() {
        // Offers to open LhhProductMainAct with ifExpired false. It uses startActivity, so that
        // screen sends no result back here.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(AddPankuProductActivity.this).inflate(R.layout.create_dialog, null);
        mAlertDialog.setView(view);
        final TextView create = (TextView) view.findViewById(R.id.tv_create);
        TextView tvPrompt = (TextView) view.findViewById(R.id.tvPromitLeft);
        tvPrompt.setText("当前无产品");
        create.setText("快速创建");
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName comp = new ComponentName(AddPankuProductActivity.this, LhhProductMainAct.class);
                Intent intent = new Intent();
                intent.setComponent(comp);
                intent.putExtra("ifExpired", false);
                AddPankuProductActivity.this.startActivity(intent);
                setAnim();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 20 is passed straight up with no data, and this screen then
        // closes.
        if (resultCode == RESULT_OK && requestCode == 20) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Clears the static reference so it no longer points at a destroyed activity.
        instance = null;
    }

    /**
     * Performs the same reset as the search button: it empties the list, goes back to page 0,
     * rereads the search box and shows the loading dialog.
     */
    public void refreshDatas() {
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        code = edInputCode.getText().toString();
        request(true);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        mProductMainAdapter.setOnItemActionListener(new AddPanKuProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                Intent intent = new Intent();
                // Sets the count on the list item itself before it is returned, so the bean in
                // messageBeanList is changed too.
                messageBeanList.get(position).setPankuCount("1");
                // The bean travels under "selectBean" as a Serializable extra, and the screen
                // closes with RESULT_OK.
                intent.putExtra("selectBean", (Serializable) messageBeanList.get(position));
                setResult(RESULT_OK, intent);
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
                // Checks only once scrolling stops, and only when no request is in flight.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 21 adapter items and position 20 as the last visible one, 20 +
                    // 1 >= 21 holds, so the end has been reached.
                    if (lastVisibleItemPosition + 1 >= mProductMainAdapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        } else {
                            // With no more pages, only the loading footer is cancelled and nothing
                            // is requested.
                            mProductMainAdapter.cancelLoading();
                        }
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
                // Starts a fresh search from page 0 with the box's current text, keeping the
                // selected category and sort codes.
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                code = edInputCode.getText().toString();
                request(true);
            }
        });
    }
}
