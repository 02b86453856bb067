/*
 * Shows a paged list of usage records for one spec stock and fetches further pages as the user
 * scrolls to the bottom. onCreate reads specStockId and packing from the intent, initUI builds the
 * RecyclerView around the shared datas list and fires the first request, and each successful
 * response appends rows, advances the page counter verner and compares the list size with the
 * server's count to show or hide the adapter's loading footer. loadType ties the scroll listener
 * to the request cycle: request marks it LOADDING, onResponse sets LOAD_MORE or LOAD_NO, onEnd
 * sets LOAD_MORE, and only LOAD_MORE lets a bottom scroll start another fetch.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.ChongdiHistoryAdapter;
import o2o.lhh.cn.sellers.management.bean.ChongdiHistoryBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 冲抵使用记录
 */

public class ChongdiHistoryActivity extends BaseActivity {


    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String specStockId;
    private String packing;
    private ChongdiHistoryAdapter adapter;
    /**
     * Gate for the bottom-of-list trigger: the scroll listener calls request only while this is
     * LOAD_MORE, so a fetch marked LOADDING is not doubled.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private List<ChongdiHistoryBean> datas;
    private LinearLayoutManager layoutManager;
    /**
     * Total row count reported by the server; it is still 0 when the adapter is built and is
     * updated only from responses.
     */
    private int totalCount;
    /**
     * Zero-based page index sent with every request. It advances only when a response brings at
     * least one row, so an empty page is asked for again on the next scroll.
     */
    private int verner;

    public enum RefreshType
    {
        LOAD_NO,LOAD_MORE,LOADDING;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongdi_history);
        ButterKnife.inject(this);
        context = this;
        // specStockId keys every request; packing is only handed on to the adapter.
        specStockId = getIntent().getStringExtra("specStockId");
        packing = getIntent().getStringExtra("packing");
        initUI();
        setListener();
    }



    private void initUI() {
        // Created once and given to the adapter; responses append to this same list and then
        // notify the adapter, so it must not be replaced by a new list.
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ChongdiHistoryAdapter(this,datas,totalCount,packing);
        recyclerView.setAdapter(adapter);
        // The first page shows the request dialog; pages fetched from scrolling pass false.
        request(true);
    }

    private void request(boolean showDialog) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("specStockId", specStockId);
            // After two non-empty pages verner is 2, so the third request asks for page index 2.
            jo.put("verner", verner);
            KHttpRequest request = new KHttpRequest(this,
                    LhhURLConstant.chongdi_history,showDialog);
            // Set before execute so that scroll events during the request cannot start a second
            // one.
            loadType = RefreshType.LOADDING;
            request.execute(new ResultCallback() {
                        @Override
                        public void onResponse(String result)
                        {
                            JSONObject json = null;
                            try {
                                Log.e("baosuna",result);
                                json = new JSONObject(result);
                                json = json.optJSONObject("message");
                                // A missing message or data array leaves rows and page unchanged
                                // and re-allows loading, so the next bottom scroll retries the
                                // same page.
                                if (json == null || json.optJSONArray("data") == null) {
                                    loadType = RefreshType.LOAD_MORE;
                                    return;
                                }
                                // optInt yields 0 when count is absent, which makes any loaded
                                // list count as complete below.
                                totalCount = json.optInt("count");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                loadType = RefreshType.LOAD_MORE;
                                return;
                            }
                            // fastjson maps each element of the data array to a
                            // ChongdiHistoryBean.
                            List<ChongdiHistoryBean> list = JSON.parseArray(json.optJSONArray("data").toString(),
                                    ChongdiHistoryBean.class);
                            if (list.size()>0){
                                verner ++;
                                datas.addAll(list);
                            }
                            // With count 25 and 20 rows loaded, 20 < 25 keeps the footer and
                            // LOAD_MORE; once the next page brings the list to 25 the state
                            // becomes LOAD_NO and the footer is removed.
                            if (datas.size()<totalCount){
                                loadType = RefreshType.LOAD_MORE;
                                adapter.loading();
                            }else{
                                loadType = RefreshType.LOAD_NO;
                                adapter.cancelLoading();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String error) {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {
                            // Releases the LOADDING mark when the request completes; onFailure
                            // does nothing itself.
                            loadType = RefreshType.LOAD_MORE;
                        }
                    }, "POST",
                    jo.toString());
        } catch (Exception e) {
            // Any exception while building or starting the request is only logged.
            e.printStackTrace();
        }
    }
    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling comes to rest, so one fling leads to at most one
                // check.
                if (newState == recyclerView.SCROLL_STATE_IDLE) {//当前滚动状态的静止
                    // This holds the last visible position; adding one turns it into a count. With
                    // the last visible position at 19 and 20 adapter items, 20 >= 20 counts as
                    // reaching the bottom.
                    int firstVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int lastVisibleItem = firstVisibleItem + 1;
                    if (lastVisibleItem >= adapter.getItemCount()) {//判断是否到达底部
                        if (loadType == RefreshType.LOAD_MORE) {//是否标识是"正在加载"活着"什么都不做"
                            request(false);
                        } else if (loadType == RefreshType.LOAD_NO) {
                            // When every row is already loaded, a bottom scroll just hides the
                            // footer again.
                            adapter.cancelLoading();
                        }
                    }
                }
            }
        });
    }
}
