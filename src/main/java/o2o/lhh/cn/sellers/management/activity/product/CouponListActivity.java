/*
 * Shows a seller's coupons in a paged, vertically scrolling list. initData builds the list, layout
 * manager and adapter, then sends the first request. request posts the shopkeeper id, page number
 * and relate id; its callback appends the parsed coupons, advances the page and compares the list
 * size with the server's total count to decide whether more can be loaded. Pull-to-refresh and
 * refreshDatas reset the page and list before requesting again, and scrolling to the end asks for
 * the next page. The isOk flag is false while a request runs, which stops the refresh and scroll
 * listeners from starting a second one.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.CouponListAdapter;
import o2o.lhh.cn.sellers.management.bean.CouponListBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponListActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;


    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;

    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    /**
     * Total reported by the server in "count". Each response compares it with the list size to
     * decide whether another page exists.
     */
    private int totalCount;
    private String code = "";


    private LinearLayoutManager layoutManager;
    private CouponListAdapter mProductMainAdapter;
    /**
     * The same list object is handed to the adapter in initData, so clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    private List<CouponListBean> messageBeanList;
    protected String type = "MIXTURE";
    /**
     * Zero-based page index sent as "verner". It is incremented only after a non-empty page
     * arrives, so an empty reply leaves the next request on the same page.
     */
    private int pager;
    /**
     * Stays LOAD_MORE until a response shows the list holds at least totalCount items. After that,
     * scrolling to the end only hides the loading row.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    /**
     * False from the start of request until one of its callbacks runs.
     */
    private boolean isOk = true ;
    private ImageView img_left_back;

    /**
     * Holds the live activity between onCreate and onDestroy so other classes can reach it; it is
     * null outside that span.
     */
    public static CouponListActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        context = this;
        // Views must be bound before initData and setListener use recyclerView, swipeLayout and
        // the buttons.
        ButterKnife.inject(this);
        instance = this;

        btUploadVideo.setText("视频\n指导");
        btUploadVideo.setVisibility(View.VISIBLE);
        // Order matters here: initData creates the list, the adapter and img_left_back, which
        // setListener then attaches listeners to.
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from pointing at a destroyed activity.
        instance = null;
    }

    /**
     * enum for refresh type
     */
    public enum RefreshType {
        LOAD_NO,
        LOAD_MORE,
        LOADDING,
    }

    /**
     * Restarts from page zero without checking isOk. The list is emptied and the adapter notified
     * before the request, so old rows disappear at once.
     */
    public void refreshDatas(){
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    private void setListener() {

        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon help page in HelpActivity, passing the title and address as
                // extras.
                Intent zhu = new Intent(CouponListActivity.this, HelpActivity.class);
                zhu.putExtra("title", "优惠券");
                zhu.putExtra("url", "https://h5wap.shop.example/help/seller/YHQMJAPP");
                startActivity(zhu);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a request is running is ignored; that request's callback stops
                // the spinner.
                if (isOk){
                    pager = 0;
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });


        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouponListActivity.this,CreateCouponActivity.class));
                setAnim();
            }
        });


        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!isOk)
                    return;
                // Fires when scrolling stops with the last item visible. For example, an adapter
                // count of 10 with last visible index 9 gives 9 + 1 >= 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()){
                    if (loadType == RefreshType.LOAD_MORE){
                        request(false);
                    } else {
                        // No more pages remain, so only the loading indicator is removed.
                        mProductMainAdapter.cancelLoading();
                    }
                }

            }

        });

        mProductMainAdapter.setOnItemActionListener(new CouponListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(context, CouponDetailActivity.class);
                //传递参数
                intent.putExtra("id",messageBeanList.get(position).getId());
                startActivity(intent);
                GroupByutil.anim(CouponListActivity.this);
            }
        });

    }

    private void initData() {
        messageBeanList = new ArrayList<>();

        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);


        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares messageBeanList; totalCount is still 0 when it is passed here.
        mProductMainAdapter = new CouponListAdapter(this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);

        // Only this first load passes true as KHttpRequest's show flag; refreshes and page loads
        // pass false.
        request(true);
    }

    private void request(boolean show) {
        // Cleared before the body is built, so the listeners ignore refresh and scroll events
        // until a callback sets it back.
        isOk = false;
        JSONObject map = new JSONObject();
        try {
            map.put("couponTitle", "");
            map.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            map.put("verner", String.valueOf(pager));
            map.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
            // The flag is restored here, but the request below is still sent with whatever fields
            // were put before the exception.
            isOk = true;
        }
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String s) {
                swipeLayout.setRefreshing(false);
                JSONObject json = null ;
                try {
                    // The reply is read as an object whose "message" holds "count" and "data".
                    // Unparsable text or a missing "message" leaves json null.
                    json = new JSONObject(s).optJSONObject("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With no usable reply, the list and page stay unchanged and loading is unblocked.
                if (json == null) {
                    isOk = true;
                    return;
                }
                totalCount = json.optInt("count");

                JSONArray array = json.optJSONArray("data");
                String list = array.toString();
                List<CouponListBean> beens = JSON.parseArray(list, CouponListBean.class);
                // The page number advances only when the reply contained coupons.
                if (beens.size() > 0) {
                    pager++;
                    messageBeanList.addAll(beens);
                }
                // Example: count 25 and a first page of 10 gives pager 1, and 10 < 25 keeps
                // LOAD_MORE. Once later pages bring the list to 25, 25 < 25 is false, so loading
                // stops with LOAD_NO.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }

                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String s) {
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

            @Override
            public void onEnd() {
                // Repeats the spinner stop and flag reset done in onResponse and onFailure.
                swipeLayout.setRefreshing(false);
                isOk = true;
            }
        };

        // Posts the JSON body as a string to the coupon list address with the chosen show flag.
        new KHttpRequest(this, LhhURLConstant.findCouponList, show).execute(resultCallback, "POST", map.toString());

    }


    @Override
    public void onBackPressed() {
        // Back closes the screen with the same exit animation as the back icon.
        finish();
        finishAnim();
    }
}
