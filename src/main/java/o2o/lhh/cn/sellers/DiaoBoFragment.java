/*
 * Shows a paged history list for the host activity's specStockId. The first page loads when the
 * view is created. Each reply appends its rows, compares them with totalCount and sets loadType,
 * which decides whether a scroll to the end may ask for the next page. The request body carries
 * specStockId and the page index verner. The reply callback and the scroll listener share
 * loadType: LOAD_MORE allows a request, LOADDING marks one in flight, and LOAD_NO means every row
 * is held.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.product.MyProductKucenDetailActivity;
import o2o.lhh.cn.sellers.management.adapter.DiaoBoHistoryAdapter;
import o2o.lhh.cn.sellers.management.bean.DiaoboiHistoryBean;

import org.json.JSONException;
import org.json.JSONObject;

//调拨记录fragment
public class DiaoBoFragment extends Fragment {

    /**
     * Found in onCreateView before initUI uses it.
     */
    RecyclerView recyclerView;
    /**
     * Host must be MyProductKucenDetailActivity, because the cast in onAttach throws otherwise.
     * specStockId and packing are read from it.
     */
    private MyProductKucenDetailActivity activity;
    /**
     * Kept so the scroll listener can read the last visible position.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Built from the datas list and from totalCount as it stands in initUI, where it is still 0.
     */
    private DiaoBoHistoryAdapter adapter;
    /**
     * verner is the next page index. It advances only after a non-empty page.
     */
    private int totalCount, verner;
    /**
     * Every row loaded so far. Pages are only appended; nothing here removes rows.
     */
    private List<DiaoboiHistoryBean> datas;
    /**
     * Starts as LOAD_MORE, so the first scroll to the end may request the next page.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MyProductKucenDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the layout file's root are not
        // applied.
        view = inflater.inflate(R.layout.activity_chongdi_history, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // initUI sends the first request, and setListener then adds the scroll listener.
        initUI();
        setListener();
        return view;
    }

    private void initUI() {
        // Created before the adapter, so the adapter is built over this list.
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Converts 10dp to pixels for the screen density before spacing the rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(activity, 10)));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DiaoBoHistoryAdapter(activity, datas, totalCount,activity.packing);
        recyclerView.setAdapter(adapter);
        // Only this first load shows progress. Scroll-triggered loads pass false.
        request(true);
    }

    private void request(boolean isProgress) {
        // The body holds specStockId and verner.
        JSONObject jsonObject = new JSONObject();
        try {
            // The catch also covers starting the request, so any exception there is only logged
            // and no load happens.
            jsonObject.put("specStockId", activity.specStockId);
            // verner is 0 on the first request and then equals the number of non-empty pages
            // received.
            jsonObject.put("verner", verner);
            KHttpRequest khr = new KHttpRequest(activity, LhhURLConstant.diaobo_history, isProgress);
            khr.execute(new ResultCallback() {


                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    loadType = RefreshType.LOAD_MORE;
                }

                @Override
                public void onFailure(String error) {

                }

                @Override
                public void onResponse(String s) {

                    JSONObject inf = null;

                    try {
                        JSONObject json = new JSONObject(s);
                        // The reply must hold a message object with a data array. Without either,
                        // no rows change, and LOAD_MORE lets a later scroll try again.
                        inf = json.optJSONObject("message");
                        if (inf == null || inf.optJSONArray("data") == null) {
                            loadType = RefreshType.LOAD_MORE;
                            return;
                        }
                        // optInt gives 0 when count is missing. The size check below then always
                        // chooses LOAD_NO.
                        totalCount = inf.optInt("count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadType = RefreshType.LOAD_MORE;
                        return;
                    }

                    // fastjson parses the array into beans. inf is non-null here because the
                    // earlier check returns otherwise.
                    List<DiaoboiHistoryBean> bean = JSON.parseArray(inf.optJSONArray("data").toString(), DiaoboiHistoryBean.class);

                    // Rows are appended only from a non-empty page, and the list grows across
                    // pages.
                    if (!(bean.size() <= 0)) {
                        verner++;
                        datas.addAll(bean);
                    }
                    // More pages are requested while fewer rows are held than the count. For
                    // example, 10 of 30 keeps LOAD_MORE, and 30 of 30 switches to LOAD_NO.
                    if (datas.size() < totalCount) {
                        loadType = RefreshType.LOAD_MORE;
                        adapter.loading();
                    } else {
                        loadType = RefreshType.LOAD_NO;
                        adapter.cancelLoading();
                    }
                    // Runs for every parsed page, whether it is empty or not.
                    adapter.notifyDataSetChanged();
                    // The list is made visible once it has rows. Nothing here hides it again.
                    if (datas.size() > 0) {
                        if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            loadType = RefreshType.LOAD_MORE;
        }
    }

    /**
     * LOADDING is the value set while a request is pending.
     */
    public static enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private void setListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // An idle stop at the end while LOAD_MORE holds sends a request; LOADDING marks
                // it as pending until the reply arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount())) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        loadType = RefreshType.LOADDING;
                        request(false);
                    } else {
                        // In any other state, LOAD_NO or a pending LOADDING, this calls
                        // cancelLoading instead of sending another request.
                        adapter.cancelLoading();
                    }
                }
            }
        });


    }

}
