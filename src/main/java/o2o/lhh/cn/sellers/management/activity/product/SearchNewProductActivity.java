/*
 * Lets the user search a paged list of new products by keyword and type, then returns the tapped
 * item to the caller as the activity result. onCreate binds the views, asks once for the type
 * filter list and fetches the first page. The search button, a pick in the type popup and
 * scrolling to the end of the list all call request. request posts the keyword, type, sort codes
 * and page counter, and appends the reply to datas. pager, loadType, totalCount and isOk are
 * shared by these paths. Each fresh search clears datas and sets pager to 0 before calling
 * request, and isOk and requestSeq stop page loads from overlapping and drop replies to older
 * requests.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SearchNewProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchNewProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchNewProductActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter at construction and only ever changed in place with clear and addAll,
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<SearchNewProductBean> datas;
    private SearchNewProductAdapter adapter;
    /**
     * Total count from the server's latest accepted reply, compared with datas.size() to decide
     * whether more pages remain; it is still 0 when the adapter is built.
     */
    private int totalCount;
    /**
     * Next page index sent as "verner"; starts at 0 and advances by one only when a reply holds at
     * least one item, so an empty page leaves it unchanged.
     */
    private int pager;
    /**
     * Type filter sent with each list request; it stays "ALL" until the user picks an entry in the
     * popup.
     */
    private String type = "ALL";

    /**
     * Decides what reaching the list end does: LOAD_MORE fetches another page, and any other value
     * only cancels loading in the adapter.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    public static enum RefreshType {LOAD_NO, LOAD_MORE, LOADDING}

    /**
     * False while a list request is running; the scroll listener ignores idle events until it is
     * true again.
     */
    private boolean isOk = true;
    /**
     * Number of the latest list request. Replies to earlier requests are ignored.
     */
    private int requestSeq;
    /**
     * Entries for the type popup, filled by requstTypeDatas; it stays empty if that request fails
     * or returns no types.
     */
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Sort codes sent with each list request; empty until a popup entry supplies a value.
     */
    private String sortCodes = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_newproduct);

        context = this;
        // Must come after setContentView so the bound ids exist in the inflated layout; initView
        // and setListener then use those fields.
        ButterKnife.inject(this);

        initView();
        setListener();
    }

    private void initView() {
        datas = new ArrayList<>();
        yphTypeDatas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);

        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10f)));

        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new SearchNewProductAdapter(this, datas, totalCount);
        recyclerView.setAdapter(adapter);

        // The type list and the first page are requested separately, and neither waits for the
        // other.
        requstTypeDatas();
        request(true);
    }

    private void setListener() {
        //查询
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the list and setting pager to 0 restarts from the first page with the
                // text now in edInputCode and the current type and sort codes.
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 0;
                request(true);
            }
        });

        //类型筛选
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });

        //left_back
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Skips scroll stops while a request is running, so one stop cannot start a second
                // load for the same page.
                if (!isOk) {
                    return;
                }
                // newState 0 is the idle state. Example: with 20 adapter items, a last visible
                // position of 19 gives 20 >= 20 and counts as reaching the end.
                if (newState == 0 && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    }
                    else {
                        adapter.cancelLoading();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter.setOnItemActionListener(new SearchNewProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent();
                // The tapped bean is stored as an extra in the result intent, so its type must be
                // storable as an intent extra.
                intent.putExtra("bean", datas.get(position));
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
    }

    private void requstTypeDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException while building this body is only logged, and the request is still
            // sent.
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.getSearchCondition, false);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onEnd() {
            }
            @Override
            public void onFailure(String error) {
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray message = jsonObject.optJSONArray("message");
                    List<YphTypeBean> list = JSON.parseArray(message.toString(), YphTypeBean.class);

                    yphTypeDatas.clear();
                    // The leading "ALL" entry is added only when the server returns at least one
                    // type, so an empty reply leaves the popup with no rows.
                    if (list.size() > 0) {
                        YphTypeBean typeBean = new YphTypeBean();
                        typeBean.setTypeName("全部");
                        typeBean.setType("ALL");
                        yphTypeDatas.add(typeBean);

                        yphTypeDatas.addAll(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", jsonObject.toString());
    }

    private void request(boolean isShowDialog) {
        // Marks the list as busy and increases requestSeq, which makes any earlier request that is
        // still running out of date.
        isOk = false;
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandName", edInputCode.getText().toString().trim());
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("type", type);
            // The page counter goes out as a string, "0" for a fresh search.
            jsonObject.put("verner", String.valueOf(pager));
            jsonObject.put("sortCodes", sortCodes);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));

        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.findListOfNewBrand, isShowDialog);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onEnd() {
                // Only the newest request may clear the busy flag, so a late end from an older
                // request cannot allow a scroll load while the newest one is still running.
                if (seq == requestSeq) {
                    isOk = true;
                }
            }
            @Override
            public void onFailure(String error) {
                if (seq == requestSeq) {
                    isOk = true;
                }
            }
            @Override
            public void onResponse(String response) {
                // A reply to an older request is dropped in full; it adds no items and changes
                // neither pager nor totalCount.
                if (seq != requestSeq) {
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                JSONObject message = jsonObject.optJSONObject("message");
                JSONArray data = message.optJSONArray("data");

                List<SearchNewProductBean> list = JSON.parseArray(data.toString(), SearchNewProductBean.class);
                // count is the server's total across all pages; optInt gives 0 when it is missing.
                totalCount = message.optInt("count");

                // Example: with pager at 0 and 20 items returned, pager becomes 1, so the next
                // scroll load asks for page "1".
                if (list.size() > 0) {
                    pager = pager + 1;

                    datas.addAll(list);
                }

                // Example: 20 items held against a count of 45 keeps LOAD_MORE; once datas holds
                // 45 or more, later scroll stops only cancel loading.
                if (datas.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                }
                else {
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk = true;
            }
        }, "POST", jsonObject.toString());
    }


    private PopupWindow btnClickPop;
    /**
     * Builds a new popup on each call from the current yphTypeDatas and passes the current title
     * text to the type adapter.
     */
    private void showPopUp() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView popSort_listView = (ListView) view.findViewById(R.id.popSort_listView);


        YphTypeAdapter typeAdapter = new YphTypeAdapter(this, yphTypeDatas, tvTitle.getText().toString().trim());
        popSort_listView.setAdapter(typeAdapter);

        typeAdapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String typeChilde, String typeName, String sortCodeValue) {
                // A pick closes the popup, restarts from the first page with the chosen type and
                // sort codes, and shows the chosen type name as the title.
                btnClickPop.dismiss();
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 0;
                type = typeChilde;
                sortCodes =sortCodeValue;
                request(true);
                tvTitle.setText(typeName);
            }
        });

        // 创建一个PopuWidow对象
        btnClickPop = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        btnClickPop.setFocusable(true);
        // 设置允许在外点击消失
        btnClickPop.setOutsideTouchable(true);
        // 设置背景
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 下拉式弹出pop
        btnClickPop.showAsDropDown(linearXia, 0, 0);

        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

    }
}
