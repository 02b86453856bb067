/*
 * Shows the shop's staff list page by page from findMemberByShop, optionally filtered by the phone
 * number typed in etPhone. verner is the page number sent with each request and is advanced after
 * every parsed response; datas accumulates pages and is shared with the adapter. A search, a
 * pull-to-refresh or a RESULT_OK return from SalerDetailActivity each reset verner to 0, empty
 * datas and load again. Scrolling to the end loads the next page only when loadType is LOAD_MORE.
 * The create button and a row tap both open SalerDetailActivity for a result.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SalerListAdapter;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class AllSalerListActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.tvCreate)
    TextView tvCreate;
    private List<SalerListBean> datas;
    /**
     * Zero-based page counter. request sends it unchanged and onResponse increments it, so it
     * names the next page to fetch.
     */
    private int verner;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private SalerListAdapter adapter;
    /**
     * Server-reported total from the last response. The adapter is constructed while this is still
     * 0, and an int is passed by value, so later updates do not reach the adapter; only
     * onResponse's comparison uses them.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;
    /**
     * Gate for scroll-triggered loading. request sets LOADDING so that a second scroll to the
     * bottom does not start another page, and the callbacks set it back to LOAD_MORE or LOAD_NO.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saler);
        this.context=this;
        ButterKnife.inject(this);
        initData() ;
        setListener() ;

        // Resets paging before the request so the server returns the first page for the new phone
        // filter and old rows are not mixed in.
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                verner = 0 ;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                verner = 0 ;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from either the create screen (code 12) or the row detail screen (code
        // 13), reloads from the first page so added or changed staff show up.
        if(resultCode == Activity.RESULT_OK){
            verner = 0 ;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(false);
        }
    }

    private void initData(){
        datas = new ArrayList<>() ;
        // The title view has no injected field, so it is looked up here; the lookup works only
        // after setContentView.
        TextView tv = (TextView) findViewById(R.id.title) ;
        tv.setText("员工") ;
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new SalerListAdapter(this,datas,totalCount);
        recycleView.setAdapter(adapter);
        request(true);
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * Posts shopkeeperId, an empty name, the trimmed phone filter, the page number verner and
     * relateId (the SHOPID entry of appKey); p is passed on to KHttpRequest. Example with count 25
     * and 10 rows per page: after two pages datas holds 20, and 20 < 25 keeps loading on. The
     * third page adds 5; 25 is not below 25, so loadType becomes LOAD_NO and the footer is
     * cancelled.
     */
    private void request(boolean p){
        JSONObject obj = new JSONObject() ;
        try{
            obj.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId")) ;
            obj.put("name","") ;
            obj.put("telephone",etPhone.getText().toString().trim()) ;
            obj.put("verner",verner) ;
            obj.put("relateId", (String) SellerApplication.appKey.get("SHOPID")) ;
            KHttpRequest request = new KHttpRequest(AllSalerListActivity.this,LhhURLConstant.findMemberByShop,p) ;
            loadType = RefreshType.LOADDING;
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String json) {
                    swipeLayout.setRefreshing(false);
                    try {
                        JSONObject o = new JSONObject(json) ;
                        JSONObject message = o.optJSONObject("message") ;
                        totalCount = message.optInt("count") ;
                        // Appends rather than replaces, because pages accumulate; callers that
                        // want a fresh list clear datas first.
                        List<SalerListBean> beans = JSON.parseArray(message.optString("data"),SalerListBean.class) ;
                        if(beans.size() > 0){
                            datas.addAll(beans) ;
                        }
                        // Advanced even when the page came back empty. If parsing threw above,
                        // this line is not reached, so the next scroll retries the same page.
                        verner++ ;
                        if((datas.size()) < totalCount){
                            loadType = RefreshType.LOAD_MORE;
                            adapter.loading();
                        }else{
                            loadType = RefreshType.LOAD_NO;
                            adapter.cancelLoading();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        loadType = RefreshType.LOAD_MORE;
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String e) {
                    swipeLayout.setRefreshing(false);
                }

                @Override
                public void onEnd() {
                    loadType = RefreshType.LOAD_MORE;
                    swipeLayout.setRefreshing(false);
                }
            }, "POST", obj.toString());

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener(){
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires when scrolling stops with the last adapter item visible. For example, with
                // 20 items a last visible position of 19 gives 19 + 1 >= 20. While a request is in
                // flight (LOADDING), nothing happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (layoutManager.findLastVisibleItemPosition() + 1) >= adapter.getItemCount()) {
                    if(loadType == RefreshType.LOAD_MORE){
                        request(false);
                    }else if(loadType == RefreshType.LOAD_NO){
                        adapter.cancelLoading();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllSalerListActivity.this, SalerDetailActivity.class);
                // Request code 12 opens the detail screen with no bean attached.
                startActivityForResult(intent, 12);
                GroupByutil.anim(AllSalerListActivity.this);

            }
        });

        adapter.setOnItemActionListener(new SalerListAdapter.OnItemActionListener() {

            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(AllSalerListActivity.this, SalerDetailActivity.class);
                // Passes the tapped row's bean as "saleBean" with request code 13; the cast
                // requires SalerListBean to be Serializable.
                intent.putExtra("saleBean",(Serializable) datas.get(position));
                startActivityForResult(intent, 13);
                GroupByutil.anim(AllSalerListActivity.this);
            }
        });
    }
}
