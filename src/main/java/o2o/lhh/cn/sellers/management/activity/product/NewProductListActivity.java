/*
 * Shows a searchable, paged list of new-product notices, fetched by POST from the server and shown
 * in a RecyclerView. Pull-to-refresh, the search button, the end-of-list scroll and the public
 * refreshDatas all either reset to page zero or go on to the next page, then call request. The
 * isOk flag is cleared while a request runs, and it keeps the refresh and scroll listeners from
 * starting another request. Each response appends its page to the shared datas list, advances
 * pager, and compares the list size with the server's count to decide whether more pages may be
 * loaded.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import o2o.lhh.cn.sellers.management.adapter.NewProductAdapter;
import o2o.lhh.cn.sellers.management.bean.NewProductBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;
import o2o.lhh.cn.sellers.management.widget.CustomLinearLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProductListActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so other screens can reach this activity, for
     * example to call refreshDatas, only while it exists.
     */
    public static NewProductListActivity instance ;

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.tv_quickly_create) //快速创建
            TextView tvQuicklyCreate;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.imgXia)
    ImageView imgXia;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tvTouBu)
    TextView tvTouBu;
    @InjectView(R.id.relativeSeach) //搜索按钮
            RelativeLayout relativeSeach;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Calls notifyDataSetChanged on the adapter when it receives a message whose what is 202.
     */
    private Handler handler;
    private List<NewProductBean> datas;
    private NewProductAdapter adapter;
    private CustomLinearLayoutManager layoutManager;

    /**
     * Taken from the response's "count" on each reply and compared against datas.size() to choose
     * the load type.
     */
    private int totalCount;//总数
    /**
     * Sent as "verner". It is reset to 0 whenever the list is cleared and incremented only when a
     * response brings at least one item, so after two non-empty pages it is 2.
     */
    private int pager;//当前请求数据位
    /**
     * Reassigned after each response; the scroll listener requests another page only while this is
     * LOAD_MORE.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;//刷新方式

    /**
     * Set to false at the start of request and back to true in onEnd, onResponse, onFailure or on
     * a JSON error.
     */
    private boolean isOk = true;//true:可以加载


    /**
     * The content view must be set before inject so that the views can be found, and initData must
     * run before setListener, because setListener uses the adapter and layoutManager that initData
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinpinlist);
        context = this;
        instance=this;
        ButterKnife.inject(this);
        tvTouBu.setText("新品上市");
        btUploadVideo.setText("视频\n指导");
        btUploadVideo.setVisibility(View.VISIBLE);
        initData();
        setListener();
    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fixed list of two tutorial entries and passes it wrapped in a
                // VideoShowBean under the extra "bean".
                List<VideoPlayBean> list = new ArrayList<>();
                VideoPlayBean videoPlayBean = new VideoPlayBean();
                videoPlayBean.setVideoName("农药新品上市");
                videoPlayBean.setNum("1");
                videoPlayBean.setVideoUrl("https://h5wap.agrishop.example/help/seller/NYXPSSBUYAPP");
                list.add(videoPlayBean);

                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("化肥新品上市");
                videoPlayBean2.setNum("2");
                videoPlayBean2.setVideoUrl("https://h5wap.agrishop.example/help/seller/XPSSHFMJAPP");
                list.add(videoPlayBean2);

                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(list);
                Intent intent = new Intent(NewProductListActivity.this, VideoPlayActivity.class);
                intent.putExtra("bean", videoShowBean);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewProductListActivity.this, CreateNewProductActivity.class));
                setAnim();
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Scrolling is turned off while the list is emptied and reloaded; onResponse turns
                // it back on once a page arrives.
                if (isOk) {
                    layoutManager.setScrollEnabled(false);
                    recyclerView.setLayoutManager(layoutManager);
                    pager = 0;
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from page 0 with the current search text and passes true for isShow, as
                // the first load does.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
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
                // Fetches the next page only when no request is running, scrolling has stopped,
                // and the last position is visible. For example, with 10 items the last visible
                // position is 9, and 9 + 1 >= 10 triggers the check. If no more pages remain, the
                // adapter's loading state is cancelled instead.
                if (!isOk)
                    return;
                //SCROLL_STATE_IDLE是当屏幕停止滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    //网络请求
                    if (loadType == RefreshType.LOAD_MORE)
                        request(false);
                    else
                        adapter.cancelLoading();
                }
            }
        });
        // pos indexes datas directly, so the detail screen gets the id and icon URL of the tapped
        // notice.
        adapter.setOnItemActionListener(new NewProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int pos) {
                Intent intent = new Intent(NewProductListActivity.this, NewProductDetailActivity.class);
                intent.putExtra("id", datas.get(pos).getId());
                intent.putExtra("videoImgUrl", datas.get(pos).getIconUrl());
                startActivity(intent);
                GroupByutil.anim(NewProductListActivity.this);
            }
        });
    }

    private void initData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 202) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        YphUtil.cropType = "";
        tvTitle.setText("农事指导");
        linearXia.setVisibility(View.GONE);
        datas = new ArrayList<>();
        imgXia.setVisibility(View.GONE);//下拉圆点
        edInputCode.setHint("搜索新品上市标题");
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(NewProductListActivity.this, 10)));
        // Turns off predictive item animations, because the list is repeatedly cleared and
        // refilled through notifyDataSetChanged rather than through item-level change
        // notifications.
        layoutManager = new CustomLinearLayoutManager(NewProductListActivity.this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the same datas list that request appends to, which is why every
        // change to it is followed by notifyDataSetChanged. totalCount is still 0 when it is
        // passed here.
        adapter = new NewProductAdapter(NewProductListActivity.this, datas, totalCount);
        recyclerView.setAdapter(adapter);
        // The first load passes true for isShow.
        request(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Reloads the list from page 0 in the same way as pull-to-refresh, except that it neither
     * checks isOk nor turns off scrolling.
     */
    public void refreshDatas() {
        pager = 0;
        datas.clear();
        adapter.notifyDataSetChanged();
        request(false);
    }

    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    /**
     * The body carries the search title, the shopkeeper id from the application's key map, the
     * current page as "verner", and the stored RELATEID, which defaults to an empty value. If
     * building the body throws, isOk is restored but the request is still sent with whatever
     * fields were already put.
     */
    private void request(boolean isShow) {
        isOk = false;
        JSONObject obj = new JSONObject();
        try {
            obj.put("title", edInputCode.getText().toString());
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            obj.put("verner", String.valueOf(pager));
            obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        KHttpRequest request = new KHttpRequest(NewProductListActivity.this,
                LhhURLConstant.findNewBrandNoticeList, isShow);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Stops the refresh spinner and allows new requests, whatever the outcome.
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

            @Override
            public void onResponse(String response) {
                swipeLayout.setRefreshing(false);
                org.json.JSONObject message = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    message = jsonObject.optJSONObject("message");
                    totalCount = message.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                // Converts the "data" array into NewProductBean objects with fastjson.
                List<NewProductBean> datas2 = JSON.parseArray(message.optJSONArray("data").toString(), NewProductBean.class);
                // An empty page leaves pager unchanged, so the next scroll to the end asks for the
                // same page again while loadType is still LOAD_MORE.
                if (datas2.size() > 0) {
                    pager++;
                    datas.addAll(datas2);
                }
                // For example, with a count of 25 and 20 items loaded, more pages remain and the
                // adapter shows its loading state; once 25 are loaded, the load type becomes
                // LOAD_NO and the loading state is cancelled.
                if (datas.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                // Turns back on the scrolling that pull-to-refresh turned off.
                layoutManager.setScrollEnabled(true);
                recyclerView.setLayoutManager(layoutManager);
                adapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String message) {
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

        }, "POST", obj.toString());
    }
}
