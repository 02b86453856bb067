/*
 * Shows a searchable, paged list of WareHourseBean entries fetched from post_findSupplierList.
 * initData wires up the RecyclerView and loads the first page. request posts the shop id, the
 * search text and the page index, appends the returned page and decides whether more pages remain.
 * A search, a successful return from CreateWareHourseActivity (code 36) and a "GOINGYING"
 * broadcast each reset the page to 0, clear the list and reload. Scrolling to the end loads the
 * next page while loadType is LOAD_MORE and the shared isOk flag shows no request in flight.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class GongYingActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter received this same list in initData, so it is changed in place and never
     * reassigned.
     */
    private List<WareHourseBean> datas;
    /**
     * pager is the next page index and is sent as "verner". loadedCount is the count of rows
     * loaded, and totalCount is the server's count.
     */
    private int pager;
    private int loadedCount;
    /**
     * Total reported by the latest response; it is compared with loadedCount to choose LOAD_MORE
     * or LOAD_NO.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;
    private GongYingAdapter adapter;
    /**
     * Starts as LOAD_MORE so scrolling can page before the first response has set it.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private GongYingReceiver receiver;
    /**
     * Cleared when a request starts and set again on response, failure or end. The scroll listener
     * skips paging while it is false, so scrolling does not start a second page while one is still
     * loading.
     */
    private  boolean isOk=true;//默认可以请求


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongying);
        ButterKnife.inject(this);
        context = this;

        // Must come before setListener, which registers a listener on the adapter created here.
        initData();

        initReceiver();//注册广播

        setListener();

    }

    private void initReceiver() {
        receiver=new GongYingReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("GOINGYING");
        // Registered here and unregistered in onDestroy; the action string must match the check in
        // GongYingReceiver.
        registerReceiver(receiver,intentFilter);
    }

    private void initData() {
        datas=new ArrayList<>();
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        // totalCount is still 0 when the adapter is built; later totals reach the adapter through
        // its loading and cancelLoading calls.
        adapter=new GongYingAdapter(this,datas,totalCount,true);
        recyclerView.setAdapter(adapter);
        // Loads the first page with a progress indicator; pager is 0 at this point.
        request(true);
    }

    /*请求数据*/
    private void request(boolean isShow) {
        isOk=false;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopkeeperId",(String)SellerApplication.appKey.get("shopkeeperId"));
            // The trimmed search text is sent as "mobile", and empty text is sent as an empty
            // string.
            jsonObject.put("mobile",""+edInputCode.getText().toString().trim());
            // pager is sent as it stands, so every reload path resets it to 0 first.
            jsonObject.put("verner", pager);
            jsonObject.put("pageFlag", true);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk=true;
        }
        new KHttpRequest(GongYingActivity.this,LhhURLConstant.post_findSupplierList,isShow).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject message=jsonObject.optJSONObject("message");
                    totalCount=message.optInt("count");
                    String data=message.optJSONArray("data").toString();
                    List<WareHourseBean> dataSource= JSON.parseArray(data,WareHourseBean.class);
                    // pager advances only when the page has rows, so after an empty page the next
                    // request asks for the same index again.
                    if(dataSource.size()>0){
                        pager+=1;//翻页
                        datas.addAll(dataSource);
                    }
                    loadedCount=datas.size();
                    tvCount.setText(String.valueOf(loadedCount));
                    // For example, a count of 25 with 20 rows loaded keeps LOAD_MORE and shows
                    // loading. Once 25 rows are loaded it switches to LOAD_NO.
                    if(loadedCount<totalCount){
                        loadType = RefreshType.LOAD_MORE;
                        adapter.loading();
                    }else{
                        loadType=RefreshType.LOAD_NO;
                        adapter.cancelLoading();
                    }
                    adapter.notifyDataSetChanged();
                    isOk=true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk=true;
                }

            }

            @Override
            public void onFailure(String msg) {
                isOk=true;
            }

            @Override
            public void onEnd() {
                isOk=true;
            }
        },"POST",jsonObject.toString());
    }


    private void setListener() {

        /*点击搜索*/
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets paging and empties the list before the request, so results for the new
                // text start at page 0 instead of being appended.
                pager=0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });


        /*列表点击事件*/
        adapter.setOnItemActionListener(new GongYingAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {

                Intent intent = new Intent(GongYingActivity.this, GongYingDetailActivity.class);
                // position is used directly as an index into datas.
                intent.putExtra("supplierId",datas.get(position).getId());
                startActivity(intent);
                setAnim();
            }
        });




        /*快速创建*/
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GongYingActivity.this, CreateWareHourseActivity.class);
                // Code 36 is matched in onActivityResult to reload the list after a create.
                startActivityForResult(intent,36);
                setAnim();
            }
        });


        /*返回*/
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

        /*加载更多*/
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    int lastPosition=layoutManager.findLastVisibleItemPosition();
                    // Fires at the end of the list. For example, with an item count of 11, a last
                    // visible position of 10 gives 11 >= 11.
                    if(lastPosition+1>=adapter.getItemCount()){
                        if(loadType == RefreshType.LOAD_MORE){
                            if(isOk){
                                request(false);
                            }
                        }else{
                            // At the end with nothing left to load, the loading state is cancelled
                            // again.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reload runs without a progress indicator, unlike the search reload.
        if(requestCode==36&&resultCode==RESULT_OK){/*再次添加了*/
            pager=0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(false);
        }
    }

    /**
     * loadType only ever receives LOAD_MORE or LOAD_NO, both set in the response handling of
     * request.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING

    }

    /**
     * Inner class so it can reset this activity's paging state and reload when the "GOINGYING"
     * broadcast arrives while it is registered.
     */
    public class GongYingReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equals("GOINGYING")){
                pager=0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver no longer triggers request on a
        // destroyed activity.
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
