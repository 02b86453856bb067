/*
 * Shows a paged list of stock entries for the spec id held in
 * MyProductKucenDetailActivity.shopBrandSpecId. request posts that id with the page counter pager.
 * Its callback appends the page and compares the list size with the server count to decide whether
 * scrolling to the end should fetch more. Tapping a row opens RukuDetailActivity for that row's
 * warehouse id. isOk is false while a request is outstanding, and the scroll listener only loads
 * when it is true.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import o2o.lhh.cn.sellers.management.activity.product.RukuDetailActivity;
import o2o.lhh.cn.sellers.management.adapter.KuCuenDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.RuKuFrgBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RuKuFragment extends LhhFragment {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View view;
    private List<RuKuFrgBean> datas;
    private LinearLayoutManager layoutManager;
    private KuCuenDetailAdapter adapter;
    /**
     * Page index sent as "verner". It only increments on a non-empty page and is reset to 0 by
     * refreshData.
     */
    private int pager;

    private int totalCount;
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private boolean isOk = true;
    private MyProductKucenDetailActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MyProductKucenDetailActivity, or this cast throws a
        // ClassCastException.
        activity = (MyProductKucenDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kucen_detail, null);
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        datas = new ArrayList<RuKuFrgBean>();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the host's packing value and the still-zero totalCount.
        adapter = new KuCuenDetailAdapter(getActivity(), datas, totalCount, activity.packing);
        recyclerView.setAdapter(adapter);

        // The first page loads without a progress dialog.
        request(false);
        setListener();
    }

    private void request(boolean isShowDialog) {
        isOk = false;
        JSONObject jsBody = new JSONObject();
        try {
            // Read from a static field of the activity class, not from the attached instance.
            jsBody.put("shopBrandSpecId", MyProductKucenDetailActivity.shopBrandSpecId);
            jsBody.put("verner", pager);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        new KHttpRequest(getActivity(), LhhURLConstant.post_stockDetailOfWrea, isShowDialog).execute(new ResultCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject jsMsg = null;
                try {
                    JSONObject jsAll = new JSONObject(result);
                    jsMsg = jsAll.optJSONObject("message");
                    // Returning when the data array is missing keeps the parse below from
                    // receiving null.
                    if (jsMsg == null || jsMsg.optJSONArray("data") == null) {
                        isOk = true;
                        return;
                    }

                    totalCount = jsMsg.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }

                List<RuKuFrgBean> jianZhangList = JSON.parseArray(jsMsg.optJSONArray("data").toString(), RuKuFrgBean.class);
                // An empty page leaves pager unchanged, so the next scroll requests the same page
                // again.
                if (jianZhangList.size() > 0) {
                    pager++;
                    datas.addAll(jianZhangList);
                }
                // For example, with a count of 30 and 20 rows loaded, loading continues. Once 30
                // rows are held, loadType becomes LOAD_NO.
                if (datas.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {
                isOk = true;
            }

            @Override
            public void onEnd() {
                isOk = true;
            }
        }, "POST", jsBody.toString());
    }

    private void setListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same trigger as a bottom-of-list check: no request in flight, scrolling stopped,
                // and the last visible position reaching the adapter's last item.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false);
                    } else {
                        adapter.cancelLoading();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });

        adapter.setOnItemActionListener(new KuCuenDetailAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int pos) {
                Intent intent = new Intent(getActivity(), RukuDetailActivity.class);
                // pos indexes datas directly, so it must match a row in the current list.
                intent.putExtra("id", datas.get(pos).getWarehouseId());
                // The request goes through the host activity, so result code 28 is delivered to
                // the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 28);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    public void refreshData() {
        datas.clear();
        // Notifying before the request empties the visible list right away, and pager is reset so
        // paging restarts from the first page.
        adapter.notifyDataSetChanged();
        pager = 0;
        request(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public enum RefreshType {
        /**
         * 无刷新
         */
        LOAD_NO,
        /**
         * 加载更多
         */
        LOAD_MORE,
        /**
         * 加载中
         */
        LOADDING;
    }
}
