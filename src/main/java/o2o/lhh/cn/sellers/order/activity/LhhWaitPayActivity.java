/*
 * Shows one order category as a list of orders and loads further pages as the user scrolls. The
 * category comes from the "orderMainMeunBean" intent extra, which sets the title and the
 * statusType sent to the server. request() posts the shop id, that type and the page counter, then
 * appends each result page to listDatas, which the OrderTypeAdapter renders. The isOk flag blocks
 * pull-to-refresh and scroll loading while a request is pending. A local broadcast can either
 * start LhhWaitPayService or replace the list with a JSON payload that uses the same format as
 * request().
 */
package o2o.lhh.cn.sellers.order.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import o2o.lhh.cn.sellers.management.activity.product.VideoPlayActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.order.adapter.OrderTypeAdapter;
import o2o.lhh.cn.sellers.order.bean.OrderBean;
import o2o.lhh.cn.sellers.order.bean.OrderMainMeunBean;
import o2o.lhh.cn.sellers.order.bean.OrderPayStatuesBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;
import o2o.lhh.cn.sellers.service.LhhWaitPayService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the menu bean in initView() before any listener is set, because setListener() and the
 * button handlers dereference orderMainMeunBean and orderTypeAdapter.
 */
public class LhhWaitPayActivity extends BaseActivity{

    /**
     * Only LOAD_MORE and LOAD_NO are assigned here; loadType decides whether reaching the bottom
     * asks for another page.
     */
    public enum RefreshType{

        LOAD_NO,
        LOAD_MORE,
        LOADDING;
    }

    @InjectView(R.id.recycler_view_wait_pay)
    RecyclerView recyclerViewWaitPay;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.fab)
    ImageView fab;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    protected LinearLayoutManager layoutManager;

    /**
     * Sent as statusType; the menu bean's type overwrites it in initView().
     */
    protected String pageType = "UNPAID";
    protected int verner = 0;//偏移量

    protected OrderPayStatuesBean mOrderPayStatuesBean;

    protected OrderTypeAdapter orderTypeAdapter;

    private List<OrderBean> listDatas;

    /**
     * Counts pages that came back non-empty and is sent as the "verner" request field; reset to 0
     * on refresh.
     */
    private int pager;

    /**
     * Order total reported by the last response's message.count; compared with the loaded size to
     * choose loadType.
     */
    private int totalCount;

    private RefreshType loadType = RefreshType.LOAD_MORE;

    protected OrderMainMeunBean orderMainMeunBean;

    private LhhPayReceiver receiver;

    /**
     * False from the start of request() until its callback finishes, so refresh and scroll events
     * are ignored while a request is in flight.
     */
    private boolean isOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay);
        ButterKnife.inject(this);
        // Must come after inject and before initView(), which uses context for the layout manager
        // and adapter.
        context = this;

        initView();
        fab.setVisibility(View.GONE);
        initReceiver();
        setListener();
        // The newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");

    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 视频选择框
                if(orderMainMeunBean.menuName.equals("全部订单")){
                    // Only the menu name compared above opens the help page; every other visible
                    // category opens the video player with the two entries built below.
                    Intent intent = new Intent(LhhWaitPayActivity.this, HelpActivity.class);
                    intent.putExtra("title", "化肥销售开单");
                    intent.putExtra("url", "https://help.example/help/seller/HFXSKDMJAPP");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else{
                    List<VideoPlayBean> videoDatas = new ArrayList<>();

                    VideoPlayBean playBean = new VideoPlayBean();
                    playBean.setVideoName("订单管理-待支付待发货");
                    playBean.setNum("1");
                    playBean.setVideoUrl("https://help.example/help/seller/DDGLDZF");
                    videoDatas.add(playBean);

                    VideoPlayBean playBean2 = new VideoPlayBean();
                    playBean2.setVideoName("定单管理-全部");
                    playBean2.setNum("2");
                    playBean2.setVideoUrl("https://help.example/help/seller/DDGLQB");
                    videoDatas.add(playBean2);

                    VideoShowBean videoShowBean = new VideoShowBean();
                    videoShowBean.setVideoDatas(videoDatas);
                    Intent intent = new Intent(LhhWaitPayActivity.this, VideoPlayActivity.class);
                    intent.putExtra("bean" ,videoShowBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // 下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignoring refresh while a request is pending keeps two responses from appending
                // to the same freshly cleared list.
                if(isOk){
                    pager = 0;
                    // The list is cleared and redrawn before the first page is fetched again, so
                    // old rows vanish even if the request fails.
                    listDatas.clear();
                    orderTypeAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });

        // 浮动按钮
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewWaitPay.scrollToPosition(0);
            }
        });

        // 条目点击事件
        orderTypeAdapter.setOnItemActionListener(new OrderTypeAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                ComponentName componentName = new ComponentName(context, LhhOrderDetailActivity.class);
                Intent intent = new Intent();
                // Position indexes listDatas directly, so the adapter's item positions are assumed
                // to line up with the list.
                intent.putExtra("orderId", listDatas.get(position).getOrderCode());
                intent.putExtra("bizStatus",listDatas.get(position).getBizStatus());
                intent.setComponent(componentName);
                startActivity(intent);

                OrderUtil.intentAnim(context);

            }
        });

        recyclerViewWaitPay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(isOk) {
                    //下拉到最后一个item自动加载跟多
                    if(newState == RecyclerView.SCROLL_STATE_IDLE &&  layoutManager.findLastVisibleItemPosition()+1 >= orderTypeAdapter.getItemCount()){
                        if(loadType == RefreshType.LOAD_MORE){
                            request(false);
                        }else{
                            // When every order is already loaded, the adapter's loading indicator
                            // is cancelled instead of starting a request.
                            orderTypeAdapter.cancelLoading();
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

    private void initReceiver() {
        receiver = new LhhPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MAIN_RECEIVER_ORDER");
        filter.addAction("REFRESH_WAIT_PAY");
        // Registered with the local broadcast manager, so onDestroy() must unregister it with the
        // same manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void initView() {
        listDatas = new ArrayList<>();
        // The extra must be present; its menuName and type are read right away.
        orderMainMeunBean = getIntent().getParcelableExtra("orderMainMeunBean");
        if(orderMainMeunBean.menuName.equals("待发货") || orderMainMeunBean.menuName.equals("已关闭")){
            btUploadVideo.setVisibility(View.GONE);
        }else{
            btUploadVideo.setVisibility(View.VISIBLE);
        }
        pageType = orderMainMeunBean.type;
        // Also copied into the static YphUtil.PAGE_TYPE, where code outside this class can read
        // the current category.
        YphUtil.PAGE_TYPE = orderMainMeunBean.type;
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, orderMainMeunBean.menuName, "", -1, null);

        mOrderPayStatuesBean = new OrderPayStatuesBean();

        // Predictive item animations are turned off for this layout manager; DefaultItemAnimator
        // is set on the view below.
        layoutManager = new LinearLayoutManager(context){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerViewWaitPay.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // totalCount is still 0 here and is passed by value, so later count updates don't reach
        // this constructor argument.
        orderTypeAdapter = new OrderTypeAdapter(context, listDatas,totalCount);
        recyclerViewWaitPay.setAdapter(orderTypeAdapter);
        recyclerViewWaitPay.setItemAnimator(new DefaultItemAnimator());
        // The first load passes true as KHttpRequest's isShow argument, while refresh and
        // load-more pass false.
        request(true);
    }

    /**
     * 请求网络
     * @param isShow
     */
    private void request(boolean isShow)  {
        // Cleared before building the body; onEnd, onResponse and onFailure set it back to true.
        isOk = false;
        String shopkeeperId = (String)SellerApplication.appKey.get("shopkeeperId");
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", shopkeeperId);
            jsonObject.put("statusType", pageType);
            // The page counter rather than the row offset is sent as "verner", e.g. the third page
            // sends "2".
            jsonObject.put("verner", String.valueOf(pager));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findListOrderByShop, isShow);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // onEnd stops the spinner and reopens the isOk guard as well as onResponse and
                // onFailure.
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

            @Override
            public void onResponse(String response) {
                swipeLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject messageObject = jsonObject.optJSONObject("message");
                    // Any missing "message" object or "data" array throws here and falls into the
                    // catch below, leaving the list unchanged.
                    totalCount = messageObject.optInt("count");
                    List<OrderBean> tempListDatas = new ArrayList<>();
                    tempListDatas = JSON.parseArray(messageObject.optJSONArray("data").toString(), OrderBean.class);

                    // An empty page leaves pager unchanged, so the next load asks for the same
                    // page again.
                    if(tempListDatas.size() > 0){
                        pager++;
                        listDatas.addAll(tempListDatas);

                    }
                    orderTypeAdapter.notifyDataSetChanged();
                    verner = listDatas.size();
                    // Example: count 25 with 10 orders per page gives 10 then 20 rows (LOAD_MORE,
                    // loading shown), then 25 rows (LOAD_NO, loading cancelled).
                    if(verner < totalCount){
                        loadType = RefreshType.LOAD_MORE;
                        orderTypeAdapter.loading();
                    }else{
                        loadType = RefreshType.LOAD_NO;
                        orderTypeAdapter.cancelLoading();
                    }
                    // Set again in both the success and the error path, so a bad response still
                    // lets later refreshes run.
                    isOk = true;

                } catch (Exception e) {
                    e.printStackTrace();

                    isOk = true;
                }
            }

            @Override
            public void onFailure(String error) {
                swipeLayout.setRefreshing(false);
                // A failed request keeps the current rows and loadType, so scrolling to the bottom
                // retries the same page.
                isOk = true;
            }
        }, "POST", jsonObject.toString());
    }

    @Override
    protected void onDestroy() {
        if(receiver != null){
            // Unregistered before super.onDestroy() so no broadcast reaches the receiver after the
            // activity is torn down.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    // 接收订单刷新广播
    public class LhhPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Starts LhhWaitPayService and leaves the list as it is.
            if (action.equals("MAIN_RECEIVER_ORDER")) {
                Intent intent1 = new Intent(LhhWaitPayActivity.this, LhhWaitPayService.class);
                startService(intent1);

            } else if (action.equals("REFRESH_WAIT_PAY")) {
                // Replaces the whole list with the broadcast payload and restarts paging from 0;
                // unlike request(), this path doesn't check or change isOk.
                pager=0;
                listDatas.clear();
                orderTypeAdapter.notifyDataSetChanged();
                // WAITPAY_DATAS must hold JSON in the same message/count/data format that
                // request() parses.
                String message = intent.getStringExtra("WAITPAY_DATAS");
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject messageObject = jsonObject.optJSONObject("message");
                    totalCount = messageObject.optInt("count");
                    List<OrderBean> tempListDatas = new ArrayList<>();
                    tempListDatas = JSON.parseArray(messageObject.optJSONArray("data").toString(), OrderBean.class);

                    if(tempListDatas.size() > 0){
                        pager++;
                        listDatas.addAll(tempListDatas);
                    }
                    orderTypeAdapter.notifyDataSetChanged();
                    verner = listDatas.size();
                    if(verner < totalCount){
                        loadType = RefreshType.LOAD_MORE;
                        orderTypeAdapter.loading();
                    }else{
                        loadType = RefreshType.LOAD_NO;
                        orderTypeAdapter.cancelLoading();
                    }
                }catch (JSONException e){
                    // Only JSONException is caught here, so a payload without a message object or
                    // data array throws out of onReceive.
                    e.printStackTrace();
                }
            }
        }
    }

}
