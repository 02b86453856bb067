/*
 * Lets the user search the shop's "OTHERS" products, narrow them by a server-supplied type list,
 * and page through results by scrolling. Tapping a product returns it to the caller as the
 * activity result. onCreate loads the type list and the first page. The search button and the type
 * popup both reset pager and datas before calling request, and the scroll listener calls request
 * again when the list end is reached. request reads pager, type and the search text, and its
 * response grows datas, advances pager and sets totalCount and loadType.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SolueOtherProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.SolueProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tapping an item ends the screen with setResult carrying that SolueProductBean under the extra
 * "bean"; the back image finishes without setting a result.
 */
public class SearchOtherProductActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    RelativeLayout btnSearch;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.linear_xia)
    LinearLayout linear_xia;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.linearButton)
    LinearLayout linearButton;

    private LinearLayoutManager layoutManager;
    private SolueOtherProductAdapter adapter;
    private List<SolueProductBean> datas;
    private PopupWindow btnClickPop;
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Page number sent as "verner". It starts at 0 and goes up by one only when a response carries
     * at least one item, so after an empty page the same number is requested again.
     */
    private int pager;
    /**
     * Server "count" from the last response; while datas.size() is below it, more pages remain.
     */
    private int totalCount;
    //加载更多的状态标记
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a page request is in flight, so the scroll listener does not start a second one.
     * request clears it, and every exit path of that request sets it back.
     */
    private boolean isOk = true;
    /**
     * Type code sent with each page request; it stays "ALL" unless the popup picks an entry with a
     * non-empty code.
     */
    private String type = "ALL";
    private String sortCodes = "";

    public enum RefreshType {
        //没有更多
        LOAD_NO,
        //加载更多
        LOAD_MORE,
        //正在加载
        LOADDING
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_solue_product);
        context = SearchOtherProductActivity.this;
        ButterKnife.inject(this);
        tvPromit.setVisibility(View.GONE);
        linearButton.setVisibility(View.GONE);
        requstTypeDatas();
        edInputCode.setHint("搜索其它产品");
        initData();
        setListener();
    }

    /**
     * ===============================================
     * 初始化数据
     * ===============================================
     */
    private void initData() {
        yphTypeDatas = new ArrayList<>();
        // datas is never reassigned after this line; later code only clears it or appends to it
        // and then calls notifyDataSetChanged.
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //Adapter
        adapter = new SolueOtherProductAdapter(this, datas, totalCount);
        recyclerView.setAdapter(adapter);

        // First load: page 0, type "ALL" and an empty search text, with show passed as true.
        request(true);
    }

    /**
     * ===============================================
     * 显示类型popup
     * ===============================================
     */
    private void showPopUp() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView myListView = (ListView) view.findViewById(R.id.popSort_listView);
        //Adapter
        YphTypeAdapter myadapter = new YphTypeAdapter(this, yphTypeDatas, tv_title.getText().toString().trim());
        myListView.setAdapter(myadapter);
        //item点击监听
        myadapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String city, String stresult, String sortCodes) {
                btnClickPop.dismiss();
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 0;
                if (TextUtils.isEmpty(sortCodes)) {
                    type = "ALL";
                }else {
                    type = sortCodes;
                }
                request(true);
                tv_title.setText(stresult);
            }
        });
        btnClickPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btnClickPop.showAsDropDown(linear_xia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * ===============================================
     *
     * @Description: 获取类型
     * ===============================================
     */
    private void requstTypeDatas() {
        JSONObject param = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            param.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonArray.put("OTHERS");
            param.put("types", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.getSearchConditionOfType, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ovject = new JSONObject(response);
                    List<YphTypeBean> list = JSON.parseArray(ovject.optJSONArray("message").toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    if (list.size() > 0) {
                        YphTypeBean bean = new YphTypeBean();
                        bean.setTypeName("全部");
                        bean.setType("ALL");
                        yphTypeDatas.add(bean);
                        yphTypeDatas.addAll(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", param.toString());
    }

    /**
     * ===============================================
     * 获取数据
     * ===============================================
     */
    private void request(final boolean show) {
        isOk = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("verner", String.valueOf(pager));
            jsonObject.put("shopBrandName", edInputCode.getText().toString().trim());
            jsonObject.put("type", type);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
            isOk = true;
        }
        // show is passed straight through: the first load, the search button and type changes pass
        // true, and scroll-triggered pages pass false.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.searchShopBrandOfOther, show);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object;
                try {
                    JSONObject dataObject = new JSONObject(response);
                    object = dataObject.optJSONObject("message");
                    totalCount = object.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                List<SolueProductBean> list = JSON.parseArray(object.optJSONArray("data").toString(), SolueProductBean.class);
                // Only a non-empty page advances pager, so the next scroll asks for the following
                // page number.
                if (list.size() > 0) {
                    pager++;
                    datas.addAll(list);
                }
                //是否可以加载更多
                if (datas.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    //不显示底部布局
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String error) {
                isOk = true;
            }

            @Override
            public void onEnd() {
                isOk = true;
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * ===============================================
     * 点击事件
     * ===============================================
     */
    private void setListener() {
        linear_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUp();
            }
        });

        adapter.setOnItemActionListener(new SolueOtherProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // position indexes datas directly, so it must match the adapter's row order.
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) datas.get(position));
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // A page is requested only when no request is running, scrolling has stopped, and the
            // last visible position is the adapter's final item. For example, with 10 items, a
            // last visible index of 9 gives 10 >= 10.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断recyclerView已经移动到最后一个item
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1) >= adapter.getItemCount()) {
                    //判断是否隐藏、显示加载更多
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else {
                        // In LOAD_NO the footer is hidden instead of loading another page.
                        adapter.cancelLoading();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh search from page 0 and keeps the current type; request reads the
                // search text itself.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });
    }
}
