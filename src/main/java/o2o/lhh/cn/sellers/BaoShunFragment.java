/*
 * Shows a paged list of loss records for the spec chosen in the host MyProductKucenDetailActivity,
 * and opens BaoSunDetailActivity when a row is tapped. onCreateView inflates the layout and
 * injects the RecyclerView. It then builds the list and adapter over a shared datas list, requests
 * page zero and installs the scroll and click listeners. Each response appends its rows and
 * advances the page counter. Comparing the row count with the server's count switches the adapter
 * between loading and finished. An idle scroll to the end asks for the next page only while no
 * request is running and more rows are expected.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.product.BaoSunDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.MyProductKucenDetailActivity;
import o2o.lhh.cn.sellers.management.adapter.BaoShunAdapter;
import o2o.lhh.cn.sellers.management.bean.BaoShunFragBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoShunFragment extends LhhFragment {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Host activity, set in onAttach; it supplies packing and the product name and spec that are
     * passed to the detail screen.
     */
    protected MyProductKucenDetailActivity activity;
    private LinearLayoutManager layoutManager;
    private BaoShunAdapter adapter;
    /**
     * Total rows reported by the last response; 0 until a response arrives.
     */
    private int totalCount;
    private List<BaoShunFragBean> datas;
    /**
     * Page index sent as verner; only a response that returns at least one row increments it.
     */
    private int pager;
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a request is in progress, so the scroll listener does not start a second one.
     */
    private boolean isOk = true;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a MyProductKucenDetailActivity; any
        // other host throws ClassCastException.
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
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same datas list that responses append to. totalCount is still 0
        // here, because the first request starts only below.
        adapter = new BaoShunAdapter(getActivity(), datas,totalCount,activity.packing);
        recyclerView.setAdapter(adapter);
        request(false);
        setListener();
    }

    public  void refreshData(){
        // Clears the rows and the page counter so the next request fetches page zero again; the
        // list redraws when that response calls notifyDataSetChanged.
        datas.clear();pager=0;
        request(false);
    }
    private void request(final boolean isProgress) {
        isOk = false;
        JSONObject jsonObject = new JSONObject();
        try {
            // shopId comes from the application's appKey map, and shopBrandSpecId from a static
            // field on the host activity.
            jsonObject.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("verner", pager);
            jsonObject.put("shopBrandSpecId", MyProductKucenDetailActivity.shopBrandSpecId);

        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        KHttpRequest httpRequest = new KHttpRequest(getActivity(), LhhURLConstant.findLossList, isProgress);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Clears the in-flight flag when the request ends, whatever the outcome.
                isOk = true;
            }

            @Override
            public void onFailure(String error) {
                isOk = true;
            }

            @Override
            public void onResponse(String s) {

                JSONObject jb = null;
                try {
                    Log.e("baosuna", s);
                    JSONObject json = new JSONObject(s);
                    jb = json.optJSONObject("message");
                    // A reply without a message object returns here and leaves the list unchanged.
                    if (jb == null) {
                        isOk = true;
                        return;
                    }
                    totalCount = jb.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }

                List<BaoShunFragBean> beanList = JSON.parseArray(jb.optJSONArray("data").toString(), BaoShunFragBean.class);
                // An empty page leaves pager unchanged, so a later scroll asks for the same page
                // again.
                if (beanList.size() > 0) {
                    pager++;
                    datas.addAll(beanList);
                }
                // Example: the count is 25 and pages hold 10 rows. The first two replies leave 10
                // and 20 rows, with pager at 1 and then 2, and keep LOAD_MORE. The third reply
                // brings the list to 25, and LOAD_NO cancels loading.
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
                // Fires when scrolling stops with the last row visible. With 10 items and last
                // visible index 9, the check 9 + 1 >= 10 holds.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount())) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else {
                        // After every row is loaded, reaching the end only cancels the adapter's
                        // loading state again.
                        adapter.cancelLoading();
                    }
                }
            }
        });
        adapter.setOnItemActionListener(new BaoShunAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                Intent intent = new Intent(getActivity(), BaoSunDetailActivity.class);
                // position indexes datas directly. The row bean is sent as a Serializable extra
                // together with the host's product name, spec and packing.
                intent.putExtra("bean", (Serializable) datas.get(position));
                intent.putExtra("name",activity.productName);
                intent.putExtra("spec",activity.productSpecName);
                intent.putExtra("packing",activity.packing);
                getActivity().startActivity(intent);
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
