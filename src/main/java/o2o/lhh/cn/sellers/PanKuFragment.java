/*
 * Shows a paged stock-taking record list in a RecyclerView inside MyProductKucenDetailActivity.
 * initView wires the layout manager, adapter and first request. setListener then fetches the next
 * page whenever scrolling stops at the end of the list. Each page is POSTed with the activity's
 * shopBrandSpecId and the page counter. Replies are appended to the datas list, which the adapter
 * shares, and totalCount decides whether the adapter keeps its loading row. The isOk flag blocks a
 * second page request while one is in flight. refreshData resets the list and counter, and tapping
 * a row opens that record's detail screen.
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
import o2o.lhh.cn.sellers.management.activity.product.PankuRecordDetailActivity;
import o2o.lhh.cn.sellers.management.adapter.PanKuDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.PanKuFragBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PanKuFragment extends LhhFragment {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View view;
    /**
     * 列表数据集合
     */
    private List<PanKuFragBean> datas;

    private LinearLayoutManager layoutManager;

    /**
     * Page index sent as "verner". It starts at 0, only advances when a non-empty page arrives,
     * and refreshData sets it back to 0.
     */
    private int pager;

    private PanKuDetailAdapter adapter;

    /**
     * 加载更多状态
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False from the moment a request is built until any reply, parse error, failure or end
     * callback. The scroll listener only requests while it is true.
     */
    private boolean isOk = true;
    //总条数
    private int totalCount;
    private MyProductKucenDetailActivity activity;

    public enum RefreshType {
        /**
         * 不加载
         */
        LOAD_NO,
        /**
         * 加载更多
         */
        LOAD_MORE,
        /**
         * 加载中
         */
        LOADDING
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MyProductKucenDetailActivity, or this cast throws ClassCastException.
        // Its packing field is read by the adapter and passed on to the detail screen.
        activity = (MyProductKucenDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kucen_detail, null);
        // Binds recyclerView before initView dereferences it.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        datas = new ArrayList<PanKuFragBean>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same datas list, so the addAll in onResponse followed by
        // notifyDataSetChanged is enough to show new rows.
        adapter = new PanKuDetailAdapter(getActivity(), datas, totalCount, activity.packing);
        recyclerView.setAdapter(adapter);
        request(false);
        setListener();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Clears rows and resets the page so the next request starts from page 0. The notify comes
        // first so old rows disappear before the reply arrives.
        datas.clear();
        pager = 0;
        adapter.notifyDataSetChanged();
        request(false);
    }

    /**
     * 网络请求
     */
    private void request(boolean isProgress) {
        isOk = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandSpecId", MyProductKucenDetailActivity.shopBrandSpecId);
            jsonObject.put("verner", pager);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        new KHttpRequest(getActivity(), LhhURLConstant.post_stockTaking_findAllOfStockDetail, isProgress).execute(new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                JSONObject obj = null;
                JSONObject object = null;
                try {
                    obj = new JSONObject(response);
                    object = obj.optJSONObject("message");
                    if (object == null) {
                        isOk = true;
                        return;
                    }
                    // Example: count 25 with hypothetical 10-row pages gives 10 < 25 after the
                    // first reply, so LOAD_MORE is kept. After the third reply 25 is not less than
                    // 25, so LOAD_NO is set and the loading row is removed.
                    totalCount = object.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                List<PanKuFragBean> nodeslist = JSON.parseArray(object.optJSONArray("data").toString(), PanKuFragBean.class);
                // An empty page leaves pager unchanged, so the next scroll asks for the same page
                // again.
                if (nodeslist.size() > 0) {
                    pager++;
                    datas.addAll(nodeslist);
                }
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
            public void onFailure(String e) {
                isOk = true;
            }

            @Override
            public void onEnd() {
                isOk = true;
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
                if (isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // True when the last visible position is the adapter's final item.
                        // Example: with 11 items, a last visible position of 10 gives 11 >= 11 and
                        // triggers the check.
                        if (layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {  // 出现加载条
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {  // 取消加载
                                adapter.cancelLoading();
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnItemActionListener(new PanKuDetailAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View orderView, int position) {
                Intent intent = new Intent(getActivity(), PankuRecordDetailActivity.class);
                // The adapter position indexes datas directly, so it must match the list order.
                intent.putExtra("id", datas.get(position).getCheckId());
                intent.putExtra("packing", activity.packing);
                // Started through the host activity with request code 25, so onActivityResult
                // arrives at MyProductKucenDetailActivity rather than at this fragment.
                getActivity().startActivityForResult(intent, 25);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView so the destroyed view hierarchy is no longer referenced.
        ButterKnife.reset(this);
    }
}
