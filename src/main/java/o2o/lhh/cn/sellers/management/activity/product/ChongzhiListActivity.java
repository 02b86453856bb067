/*
 * Shows a paged list of ChongzhiBean items, fetched by POST from the findRefillCardList endpoint
 * and filtered by the search box text. onCreate injects the views and calls initData, which builds
 * the list and sends the first request with a dialog. setListener then hooks up pull-to-refresh,
 * scroll-to-end paging, item taps and the create button. Each request sends the page counter pager
 * and appends the returned rows to messageBeanList, which the adapter shows directly. The isOk
 * flag is false while a request is in flight and blocks refresh and paging until a callback resets
 * it.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import o2o.lhh.cn.sellers.management.adapter.ChongzhiListAdapter;
import o2o.lhh.cn.sellers.management.bean.ChongzhiBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值列表
 */
public class ChongzhiListActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.etSearch)
    EditText etSearch;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;

    /**
     * Backing list shared with the adapter. It is only cleared and appended in place, never
     * replaced, so the adapter always sees the current rows.
     */
    private List<ChongzhiBean> messageBeanList;
    private ChongzhiListAdapter mProductMainAdapter;
    /**
     * Total row count reported by the server in message.count. It is compared with
     * messageBeanList.size() to decide whether more pages remain.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the next page to ask for, sent as "verner". It is reset to 0 on refresh and raised
     * by one after each non-empty page.
     */
    private int pager;//页数


    /**
     * Paging state. Only LOAD_MORE and LOAD_NO are assigned in this class; LOAD_MORE lets the
     * scroll listener request the next page.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private ImageView img_left_back;//返回键
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * Set in onCreate and cleared in onDestroy, so outside code holds a reference to this screen
     * only while it is alive, for example to call refreshDatas.
     */
    public static ChongzhiListActivity instance = null;
    /**
     * False from the start of request until its response, failure or end callback. onRefresh and
     * the scroll listener do nothing while it is false, which keeps page requests from
     * overlapping.
     */
    private boolean isOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_list);
        context = this;
        // Views must be injected before initData, which uses recyclerView and etSearch.
        ButterKnife.inject(this);
        instance = this;
        initData();
        setListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Restarts from the first page: clears the list, redraws the now-empty adapter, and requests
     * page 0 without a progress dialog.
     */
    public void refreshDatas() {
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);

    }

    private void setListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull during a running request is ignored. The spinner still stops when that
                // request's callback calls setRefreshing(false).
                if (isOk) {
                    pager = 0;
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChongzhiListActivity.this, CreateChongzhiActivity.class));
                setAnim();
            }
        });
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isOk == true) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // True once the last visible row is the adapter's last item. For example,
                        // position 9 with getItemCount() of 10 gives 10 >= 10.
                        if (layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()) {
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                mProductMainAdapter.cancelLoading();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mProductMainAdapter.setOnItemActionListener(new ChongzhiListAdapter.OnItemActionListener() {

            @Override
            public void onItemClickListener(View view, int pos) {
                Intent intent = new Intent(ChongzhiListActivity.this, ChongzhiDetailActivity.class);
                // pos indexes messageBeanList directly, so adapter positions must line up with
                // that list. The detail screen receives the item's id under "id".
                intent.putExtra("id", messageBeanList.get(pos).getId());
                startActivity(intent);
                GroupByutil.anim(ChongzhiListActivity.this);
            }


        });

    }

    private void initData() {
        messageBeanList = new ArrayList<>();
        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10.0F)));
        // Turns off predictive item animations for this list. Changes still animate through the
        // DefaultItemAnimator set below.
        layoutManager = new LinearLayoutManager(this) {

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // totalCount is still 0 here, because no response has arrived yet.
        mProductMainAdapter = new ChongzhiListAdapter(this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // Only this first load shows a dialog; refreshes and later pages pass false.
        request(true);

    }

    /**
     * Builds the POST body from the search text, shopkeeperId, page index and stored RELATEID,
     * then sends it. hasDialog decides whether KHttpRequest shows a progress dialog.
     */
    private void request(boolean hasDialog) {
        isOk = false;
        JSONObject requestObj = new JSONObject();
        try {
            // The search text is trimmed, so a blank box sends an empty title.
            requestObj.put("title", etSearch.getText().toString().trim());
            requestObj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            requestObj.put("verner", String.valueOf(pager));
            requestObj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            isOk = true;
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.findRefillCardList, hasDialog).execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String jsonString) {
                swipeLayout.setRefreshing(false);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonString).optJSONObject("message");
                    // A missing message object or data array ends the call without changing the
                    // list, pager or loadType.
                    if (jsonObject == null || jsonObject.optJSONArray("data") == null) {
                        isOk = true;
                        return;
                    }
                    // optInt gives 0 when count is absent.
                    totalCount = jsonObject.optInt("count");

                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                List<ChongzhiBean> temporaryList = JSON.parseArray(jsonObject.optJSONArray("data").toString(), ChongzhiBean.class);
                // An empty page leaves pager unchanged, so the next scroll to the end asks for the
                // same page again.
                if (temporaryList.size() > 0) {
                    pager += 1;
                    messageBeanList.addAll(temporaryList);
                }

                // Example: with count 25 and 20 rows loaded, loadType stays LOAD_MORE. Once 25
                // rows are loaded, or the server reports count 0, it switches to LOAD_NO.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String jsonString) {
                // onFailure and onEnd both stop the spinner and clear the busy flag, so the list
                // can be refreshed or paged again.
                swipeLayout.setRefreshing(false);

                isOk = true;
            }

            @Override
            public void onEnd() {
                swipeLayout.setRefreshing(false);

                isOk = true;
            }
        }, "POST", requestObj.toString());
    }

    @Override
    public void onBackPressed() {
        // Closes with the same exit animation as the back arrow; the default back handling is not
        // called.
        finish();
        finishAnim();
    }

}
