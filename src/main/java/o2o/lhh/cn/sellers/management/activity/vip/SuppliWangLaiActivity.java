/*
 * Lists the bookkeeping history with one supplier page by page. The header shows the supplier name
 * and both balances straight from the intent's SuppilerBean, without any request. Each response
 * from findBookkeepingList appends its page to datas and recomputes which rows start a new
 * createdAt group. It then decides, from the server's count, whether further pages remain. A
 * scroll listener requests the next page when scrolling stops at the last row, and loadType gates
 * it: LOADDING while a request is in flight, LOAD_MORE when another may be sent, LOAD_NO when all
 * rows are loaded.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SupplierWangLaiAdapter;
import o2o.lhh.cn.sellers.management.bean.SuppilerBean;
import o2o.lhh.cn.sellers.management.bean.SupplierWangLaiBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SuppliWangLaiActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvYufukuan)
    TextView tvYufukuan;
    @InjectView(R.id.tvYingfukuan)
    TextView tvYingfukuan;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SuppilerBean suppilerBean;
    private List<SupplierWangLaiBean> datas;
    private List<SupplierWangLaiBean> myDatas;
    private LinearLayoutManager layoutManager;
    private SupplierWangLaiAdapter adapter;
    /**
     * Page index sent to the server. It starts at 0 and is incremented only when a page returns at
     * least one item, so an empty page is asked for again on the next scroll.
     */
    private int verner;
    /**
     * Total row count from the server. The adapter is constructed with this int while it is still
     * 0, so later updates do not reach that constructor argument.
     */
    private int totalCount;
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * createdAt of the most recent group header, used to decide which rows show a date.
     */
    private String time = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_wanglai);
        ButterKnife.inject(this);
        context = this;
        suppilerBean = (SuppilerBean) getIntent().getSerializableExtra("bean");

        // The header is filled from the intent bean only and is never refreshed from the server
        // here.
        tvName.setText(suppilerBean.getName());
        // A positive balance is shown red; zero or negative balances are shown in text_black.
        if (suppilerBean.getAvailableBalance() > 0) {
            tvYufukuan.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvYufukuan.setTextColor(getResources().getColor(R.color.text_black));
        }
        if (suppilerBean.getOverallBalance() > 0) {
            tvYingfukuan.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvYingfukuan.setTextColor(getResources().getColor(R.color.text_black));
        }

        tvYufukuan.setText("预付款: " + YphUtil.convertTo2String(suppilerBean.getAvailableBalance()) + "元");
        tvYingfukuan.setText("应付款: " + YphUtil.convertTo2String(suppilerBean.getOverallBalance()) + "元");

        initRecycler();
        setListener();
    }

    private void initRecycler() {
        datas = new ArrayList<>();
        myDatas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));

        adapter = new SupplierWangLaiAdapter(this, totalCount, datas);
        recyclerView.setAdapter(adapter);

        // The first page is requested with isLoad true, while scroll-triggered pages pass false.
        request(true);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last visible position reaches the
                // adapter's count. For example, with a count of 10, position 9 gives 9 + 1 >= 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        // 上拉加载更多
                        if (datas.size() > 0) {
                            // Seeds time with the first row's date. The grouping loop then skips
                            // index 0 and keeps its flag, and compares index 1 onward against that
                            // date.
                            time = datas.get(0).getCreatedAt();
                        }
                        request(false);
                    } else if (loadType == RefreshType.LOAD_NO) {
                        // 取消加载更多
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

    private void request(boolean isLoad) {
        // Set before sending, so scroll events while the request is in flight match neither branch
        // and send no duplicate request.
        loadType = RefreshType.LOADDING;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SellerApplication.appKey.get("SHOPID"));
            jsonObject.put("supplierId", suppilerBean.getId());
            jsonObject.put("verner", verner);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, LhhURLConstant.findBookkeepingList, isLoad)
                .execute(new ResultCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            object = object.optJSONObject("message");
                            totalCount = object.optInt("count");
                            // This local list shadows the field of the same name. Only the local
                            // list is filled and appended here.
                            List<SupplierWangLaiBean> myDatas = JSON.parseArray(object.optJSONArray("data").toString(), SupplierWangLaiBean.class);

                            if (myDatas.size() > 0) {
                                verner++;
                                datas.addAll(myDatas);

                                for (int i = 0; i < datas.size(); i++) {
                                    SupplierWangLaiBean b = datas.get(i);
                                    // On the first load time is empty, so row 0 becomes the first
                                    // header. For dates [A, A, B] the flags become [true, false,
                                    // true], and after appending [B, C] the list [A, A, B, B, C]
                                    // gets [true, false, true, false, true].
                                    if (i == 0 && TextUtils.isEmpty(time)) {
                                        time = b.getCreatedAt();
                                        b.setIfShow(true);
                                    } else if (i != 0){
                                        if (time.equals(b.getCreatedAt())) {
                                            b.setIfShow(false);
                                        } else {
                                            time = b.getCreatedAt();
                                            b.setIfShow(true);
                                        }
                                    }
                                }
                            }

                            // More pages remain while fewer rows are held than the server's count.
                            // For example, count 25 with 20 rows gives LOAD_MORE and shows the
                            // loading footer.
                            if (datas.size() < totalCount) {
                                loadType = RefreshType.LOAD_MORE;
                                adapter.loading();
                            } else {
                                loadType = RefreshType.LOAD_NO;
                                adapter.cancelLoading();
                            }
                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            // A parse failure reopens loading, so the next idle scroll at the
                            // bottom retries the same page.
                            loadType = RefreshType.LOAD_MORE;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        // Runs at the end of every request and sets the state back to LOAD_MORE.
                        loadType = RefreshType.LOAD_MORE;
                    }
                }, "POST", jsonObject.toString());
    }

    /** 关于 Recycler 刷新的状态 **/
    public enum RefreshType {
        /**
         * LOAD_NO means every row is loaded, LOAD_MORE means the next page may be requested, and
         * LOADDING means a request is in flight.
         */
        LOAD_NO, LOAD_MORE, LOADDING
    }
}
