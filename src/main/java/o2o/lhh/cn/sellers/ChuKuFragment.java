/*
 * Shows a paged list of stock-detail records from post_findAllOfStockDetail for the spec in
 * MyProductKucenDetailActivity.shopBrandSpecId, and opens XiaoShouDetailActivity for a tapped row.
 * onCreateView injects the RecyclerView and builds the list and adapter over a shared datas list.
 * It then requests page zero and sets the scroll and click listeners. The isOk flag keeps a second
 * request from starting while one runs. Each reply appends its rows, advances pager and sets the
 * adapter's loading state from the server's count. refreshData clears everything and starts again
 * from page zero.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.product.MyProductKucenDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.XiaoShouDetailActivity;
import o2o.lhh.cn.sellers.management.adapter.ChuKuDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.ChuKuFrgBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChuKuFragment extends LhhFragment {


    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ChuKuDetailAdapter adapter;
    /**
     * Host activity from onAttach; it supplies packing for the adapter and for the detail screen.
     */
    private MyProductKucenDetailActivity activity;
    private List<ChuKuFrgBean> datas;
    private View view;
    /**
     * totalCount holds the count from the last reply; pager is the page index sent as verner.
     */
    private int totalCount, pager;
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a request is running, so the scroll listener does not start another one.
     */
    private boolean isOk = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means only a MyProductKucenDetailActivity can host this fragment; any other
        // host throws ClassCastException.
        activity = (MyProductKucenDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kucen_detail, null);
        // Injection has to run before initView, which uses recyclerView.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same datas list that replies append to; totalCount is still 0 when
        // passed here.
        adapter = new ChuKuDetailAdapter(getActivity(), datas, totalCount,activity.packing);
        recyclerView.setAdapter(adapter);
        request(false);
        setListener();
    }
    /**
     * Restarts from page zero. The adapter shares the datas list, so it is notified of the
     * clearing at once.
     */
    public  void refreshData(){
        datas.clear();pager=0;
        adapter.notifyDataSetChanged();
        request(false);
    }

    private void request(boolean isProgress) {
        isOk = false;
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the spec id and the page index go into the request body.
            jsonObject.put("shopBrandSpecId", MyProductKucenDetailActivity.shopBrandSpecId);
            jsonObject.put("verner", pager);

        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        KHttpRequest httpRequest = new KHttpRequest(getActivity(), LhhURLConstant.post_findAllOfStockDetail, isProgress);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Clears the in-flight flag when the request ends.
                isOk=true;
            }

            @Override
            public void onFailure(String error) {
                isOk=true;
            }

            @Override
            public void onResponse(String s) {

                JSONObject jb = null;
                try {
                    JSONObject json = new JSONObject(s);
                    jb = json.optJSONObject("message");
                    // A reply without a message object returns here and leaves the list unchanged.
                    if (jb == null) {
                        isOk=true;
                        return;
                    }
                    totalCount = jb.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk=true;
                    return;
                }

                List<ChuKuFrgBean> beanList = JSON.parseArray(jb.optJSONArray("data").toString(), ChuKuFrgBean.class);
                // An empty page keeps pager as it is, so the next scroll asks for the same page
                // again.
                if (beanList.size() > 0) {
                    pager++;
                    datas.addAll(beanList);
                }
                // Example: with a count of 30 and 10 rows per page, pager goes to 1, 2 and then 3.
                // loadType stays LOAD_MORE until the third reply brings datas to 30, and then
                // LOAD_NO cancels loading.
                if (datas.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk=true;
            }


        }, "POST", jsonObject.toString());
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
                // Runs only while no request is pending. The end counts as reached when the last
                // visible index plus one reaches the item count, for example 9 + 1 >= 10.
                if (isOk&&newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount())) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else {
                        // Once every row is loaded, reaching the end only cancels the adapter's
                        // loading state.
                        adapter.cancelLoading();
                    }
                }
            }
        });
        adapter.setOnItemActionListener(new ChuKuDetailAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                Intent intent = new Intent(getActivity(), XiaoShouDetailActivity.class);
                // position indexes datas directly; only the row's getExwarehouseId value and the
                // host's packing are passed on.
                intent.putExtra("id", datas.get(position).getExwarehouseId());
                intent.putExtra("packing", activity.packing);
                // Started from the host activity with request code 39, so the result reaches the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 39);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected recyclerView once the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * 刷新类型
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }
}
