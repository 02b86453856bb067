/*
 * Paged history list for one specStockId. onCreate wires a vertical RecyclerView to an adapter
 * that shares the datas list, then requests page 0. Each reply appends its rows to datas, advances
 * verner and compares the row count with the server's total to set loadType. The scroll listener
 * reads loadType when the list comes to rest at the end. It asks for the next page only in
 * LOAD_MORE, so no request starts while one is in flight.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import o2o.lhh.cn.sellers.management.adapter.DiaoBoHistoryAdapter;
import o2o.lhh.cn.sellers.management.bean.DiaoboiHistoryBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaoBoHistoryActivity extends BaseActivity {
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String specStockId;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as LOAD_MORE and is LOADDING while a page is requested. After each page it is set by
     * comparing the rows loaded with the server's total count; a failed request sets LOAD_MORE.
     */
    private RefreshType loadType=RefreshType.LOAD_MORE;
    private List<DiaoboiHistoryBean> datas;
    /**
     * Page index sent to the server. It starts at 0 and increases only after a page that returned
     * rows, so an empty page is requested again on the next scroll.
     */
    private int verner;
    /**
     * Total rows the server reports. It is compared with datas.size() after each page.
     */
    private int totalCount;
    private DiaoBoHistoryAdapter adapter;
    private String packing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongdi_history);
        ButterKnife.inject(this);
        context=this;
        specStockId= getIntent().getStringExtra("specStockId");
        packing=getIntent().getStringExtra("packing");
        initUI();
        setListener();
    }

    private void initUI() {
        datas=new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same list object that request() appends to. That is why
        // notifyDataSetChanged alone is enough to show new rows.
        adapter=new DiaoBoHistoryAdapter(this,datas,totalCount,packing);
        recyclerView.setAdapter(adapter);

        // The first page passes true as KHttpRequest's third argument, while scroll-triggered
        // pages pass false.
        request(true);

    }

    /**
     * Marks loadType LOADDING before sending, so scroll events that arrive meanwhile start no
     * second request. The reply sets LOAD_MORE or LOAD_NO, and onEnd sets LOAD_MORE.
     */
    private void request(boolean flag) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("specStockId",specStockId);
            jsonObject.put("verner",verner);
            loadType = RefreshType.LOADDING;
            new KHttpRequest(this, LhhURLConstant.diaobo_history, flag)
                    .execute(new ResultCallback() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject object = null;
                            try {
                                Log.e("devlog",response);
                                object = new JSONObject(response).optJSONObject("message");
                                // For example, count 25 with 10 rows per page gives datas sizes
                                // 10, 20 and 25. The first two leave LOAD_MORE and the third sets
                                // LOAD_NO.
                                totalCount=object.optInt("count");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            List<DiaoboiHistoryBean> list = JSON.parseArray(object.optJSONArray("data").toString(), DiaoboiHistoryBean.class);
                            // Rows are only appended and verner only advanced for a non-empty
                            // page. This keeps the page index in step with the rows already held.
                            if (list.size() > 0) {
                                verner++;
                                datas.addAll(list);

                            }
                            if (datas.size() < totalCount) {
                                loadType = RefreshType.LOAD_MORE;
                                // The footer is shown while datas.size() is less than totalCount,
                                // and hidden once they are equal or the count is exceeded.
                                adapter.loading();
                            } else {
                                loadType = RefreshType.LOAD_NO;
                                adapter.cancelLoading();
                            }

                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String errormsg) {

                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd() {
                            loadType = RefreshType.LOAD_MORE;
                        }
                    }, "POST", jsonObject.toString());
        }catch (Exception e){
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
        // Checks only when scrolling stops, not on every scroll step. This way one fling to the
        // end triggers at most one request.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (layoutManager.findLastVisibleItemPosition() + 1
                            >= adapter.getItemCount()) {
                        //加载更多
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        } else if (loadType == RefreshType.LOAD_NO) {
                            adapter.cancelLoading();
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
    }
    /**
     * Load states for the history list. loadType holds the current one, and request() and the
     * scroll listener switch on it.
     */
    public enum RefreshType {
        LOAD_NO,//不加载
        LOAD_MORE,//加载更多的时候
        LOADDING//加载的时候
    }
}
