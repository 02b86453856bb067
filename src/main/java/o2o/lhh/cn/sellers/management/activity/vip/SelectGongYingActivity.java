/*
 * Shows the shop's head-store suppliers as a paged vertical list and returns the tapped supplier
 * to the calling screen. onCreate binds views, then initData builds the list and adapter and fires
 * the first request, and setListener wires item taps and scroll paging. request posts the
 * shopkeeper id and the current page, appends each non-empty page to datas, and compares the
 * loaded size with the server's count to decide whether more pages remain. loadType is shared
 * between request and the scroll listener and gates when another page may be asked for.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.GongYingAdapter;
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择供应商
 */
public class SelectGongYingActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private GongYingAdapter adapter;
    /**
     * Rows shown by the adapter, appended to page by page in request; a tapped position indexes
     * straight into this list.
     */
    private List<WareHourseBean> datas;

    private LinearLayoutManager layoutManager;

    /**
     * Server-reported total number of suppliers; it is 0 until the first response arrives.
     */
    private int totalCount;
    /**
     * Page index sent as "verner"; it starts at 0 and grows by one only for each page that
     * returned at least one row.
     */
    private int pager;
    /**
     * Size of datas after the latest response, compared with totalCount. For example, with count
     * 25 and pages of 10, 10 and 5 rows, it goes 10, 20, 25, and only the last gives LOAD_NO.
     */
    private int loadedCount;


    /**
     * LOAD_MORE lets the scroll listener request the next page, LOADDING marks a request in flight
     * so scrolling starts no second one, and LOAD_NO means every row has been loaded.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private RefreshType loadType = RefreshType.LOAD_MORE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gongying);
        // Views must be injected before initData, which configures recyclerView and swipeLayout.
        ButterKnife.inject(this);
        context = this;
        initData();
        // setListener must come after initData because it uses the adapter that initData creates.
        setListener();
    }

    private void setListener() {
        adapter.setOnItemActionListener(new GongYingAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                Intent intent = new Intent();
                // The adapter position is used as an index into datas, so it must match the list's
                // order.
                WareHourseBean bean = datas.get(pos);
                Bundle bundle = new Bundle();
                // The chosen supplier travels back under the key "bean" as a Serializable extra;
                // the caller reads it from the result intent.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops with the last item visible. For example, with 10
                // items, a last visible position of 9 gives 9 + 1 >= 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else if (loadType == RefreshType.LOAD_NO) {
                        // With nothing left to load, the adapter's loading footer is cancelled
                        // instead of sending a request.
                        adapter.cancelLoading();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void initData() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "选择供应商", "", -1, null);
        // Pull-to-refresh is switched off; the layout is only a container here.
        swipeLayout.setEnabled(false);
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        // totalCount is still 0 when the adapter is built, since no response has arrived yet.
        adapter = new GongYingAdapter(this, datas, totalCount, false);
        recyclerView.setAdapter(adapter);
        request(true);
    }

    private void request(boolean isShow) {
        // Marked as loading before the call so the scroll listener cannot queue a duplicate
        // request for the same page.
        loadType = RefreshType.LOADDING;
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("verner", pager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_findHeadStoreSupplier, isShow)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject jb = new JSONObject(result);
                            JSONObject message = jb.optJSONObject("message");
                            totalCount = message.optInt("count");
                            // fastjson maps the "data" array of the message object onto
                            // WareHourseBean items.
                            List<WareHourseBean> newDatas = JSON.parseArray(message.optJSONArray("data").toString(), WareHourseBean.class);
                            // An empty page leaves pager unchanged, so a later request asks for
                            // the same page again.
                            if (newDatas.size() > 0) {
                                pager++;
                                datas.addAll(newDatas);
                            }
                            loadedCount = datas.size();
                            if (loadedCount < totalCount) {
                                loadType = RefreshType.LOAD_MORE;
                                adapter.loading();
                            } else {
                                loadType = RefreshType.LOAD_NO;
                                adapter.cancelLoading();
                            }
                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            // A malformed response reopens paging, so the next scroll to the end
                            // retries the same page.
                            loadType = RefreshType.LOAD_MORE;
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onEnd() {
                        loadType = RefreshType.LOAD_MORE;
                    }
                }, "POST", object.toString());
    }
}
