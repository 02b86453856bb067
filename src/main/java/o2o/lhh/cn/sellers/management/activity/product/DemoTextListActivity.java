/*
 * Shows a paged, searchable list of demonstration trials for the current shopkeeper, filtered by a
 * pesticide or fertilizer type chosen from a popup. onCreate sets up the views, then initData
 * builds the list and adapter and sends the first request, and setListener wires search,
 * pull-to-refresh, scroll paging, the type popup and item clicks. Each fresh load clears datas and
 * sets pager to 0 before calling request. request posts the search text, page, type and ids, and
 * its callback appends the page. It then compares the list size against the server's count to
 * decide whether reaching the end should fetch more. isOk and requestSeq keep overlapping requests
 * apart.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import o2o.lhh.cn.sellers.management.adapter.FarmGuideAdapter;
import o2o.lhh.cn.sellers.management.bean.FarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 示范试验列表
 */
public class DemoTextListActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tvTouBu)
    TextView tvTouBu;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    @InjectView(R.id.linearTouXia)
    LinearLayout linearTouXia;
    /**
     * Page index sent as "verner". It is reset to 0 for a fresh load and advanced only when a
     * reply brings at least one item.
     */
    private int pager;

    /**
     * Total item count taken from the reply's "count". It is handed to the adapter by value when
     * the adapter is built, while it is still 0, so later updates live only in this field.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;

    /**
     * loadType uses LOAD_MORE to let the end-of-list scroll fetch the next page, and LOAD_NO to
     * stop paging.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private RefreshType loadType = RefreshType.LOAD_MORE;
    private FarmGuideAdapter adapter;
    /**
     * Rows shown by the adapter. This class adds and clears them, then calls notifyDataSetChanged
     * itself.
     */
    private List<FarmGuideBean> datas;
    /**
     * Refreshes the adapter when it receives message 202. It is created on the main thread, so it
     * runs there.
     */
    private Handler handler;
    /**
     * False from the moment a request is sent until its reply, failure or end. Pull-to-refresh and
     * scroll paging check it before fetching.
     */
    private boolean isOk = true;
    /**
     * Incremented by each request. A reply whose captured number no longer matches belongs to an
     * overtaken request.
     */
    private int requestSeq;
    /**
     * Static handle to the live screen, set in onCreate and nulled in onDestroy.
     */
    public static DemoTextListActivity instance;
    /**
     * Sent as "type" in each request and passed on to the create screen. The popup switches it
     * between "PESTICIDE" and "FERTILIZER".
     */
    private String type = "PESTICIDE";//默认农药
    /**
     * Created anew by each showPopWindow call. The item click handlers dismiss it.
     */
    private PopupWindow popupWindow;
    private View view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before inject so the views exist. initData must come before
        // setListener, because setListener registers on the adapter that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demolist);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        tvTouBu.setText("农药示范试验");
        btUploadVideo.setText("视频\n指导");
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Starts a full reload from page 0 and passes false as the isShow flag.
     */
    public void refreshDatas() {
        pager = 0;
        datas.clear();
        adapter.notifyDataSetChanged();
        request(false);
    }

    /**
     * Inflates a fresh popup layout on every call. It highlights the current type and reloads the
     * list when the user picks a new one.
     */
    private void showPopWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.yphu_window3, null);
        TextView nongyao,fertilizer,hunhe;
        nongyao = (TextView) view.findViewById(R.id.nongyao);
        fertilizer = (TextView) view.findViewById(R.id.huafei);
        hunhe = (TextView) view.findViewById(R.id.hunhe);
        nongyao.setText("农药示范试验");
        fertilizer.setText("化肥示范试验");
        // The selected type gets the green color and the others get white. A type that matches
        // neither string leaves the layout's colors.
        if (type.equals("PESTICIDE")){//农药
            nongyao.setTextColor(getResources().getColor(R.color.color_1daf06));
            fertilizer.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            hunhe.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }else if (type.equals("FERTILIZER")){//化肥
            fertilizer.setTextColor(getResources().getColor(R.color.color_1daf06));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            hunhe.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type and pager are set before request, because request reads both into the body.
                // Clearing datas first stops the new type's pages from mixing with the old rows.
                popupWindow.dismiss();
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 0;
                type = "PESTICIDE";
                request(true);
                tvTouBu.setText("农药示范试验");
            }
        });
        fertilizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 0;
                type = "FERTILIZER";
                request(true);
                tvTouBu.setText("化肥示范试验");
            }
        });

        // Focusable, touchable outside and given a background, so a tap outside closes it. It
        // drops down from the title text.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(tvTouBu, 0, 0);

    }


    private void setListener() {
        linearTouXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        // Opens the player with four fixed videos, numbered 1 to 4. The VideoShowBean goes into
        // the Intent, so it must be Serializable or Parcelable.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部视频
                List<VideoPlayBean> videoDatas = new ArrayList<>();
                VideoPlayBean videoPlayBean = new VideoPlayBean();
                videoPlayBean.setVideoName("农药示范试验诊断和通知");
                videoPlayBean.setNum("1");
                videoPlayBean.setVideoUrl("https://h5wap.sellerapp.example/help/seller/NYSFSYMJAPP");
                videoDatas.add(videoPlayBean);
                VideoPlayBean videoPlayBean1 = new VideoPlayBean();
                videoPlayBean1.setVideoName("化肥示范试验诊断和通知");
                videoPlayBean1.setNum("2");
                videoPlayBean1.setVideoUrl("https://h5wap.sellerapp.example/help/seller/HFSFSYMJAPP");
                videoDatas.add(videoPlayBean1);
                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("农药示范试验分享激励");
                videoPlayBean2.setNum("3");
                videoPlayBean2.setVideoUrl("https://h5wap.sellerapp.example/help/seller/NYSFSYFXJL");
                videoDatas.add(videoPlayBean2);
                VideoPlayBean videoPlayBean3 = new VideoPlayBean();
                videoPlayBean3.setVideoName("化肥示范试验分享激励");
                videoPlayBean3.setNum("4");
                videoPlayBean3.setVideoUrl("https://h5wap.sellerapp.example/help/seller/HFSFSYFXJL");
                videoDatas.add(videoPlayBean3);

                VideoShowBean bean = new VideoShowBean();
                bean.setVideoDatas(videoDatas);
                Intent intent = new Intent(DemoTextListActivity.this, VideoPlayActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current type so the create screen opens on the same category.
                Intent intent = new Intent(DemoTextListActivity.this, SelectDemoListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                setAnim();
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a request is ignored. onResponse and onEnd hide the spinner.
                if (isOk) {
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
        // Does not check isOk. A search during a load sends a new request, and its higher sequence
        // number makes the earlier reply be dropped.
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询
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
                // Fetches the next page only when scrolling stops with the last row visible.
                // Example: with 10 items, last visible index 9 gives 9 + 1 >= 10, so it fetches.
                if (isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && (layoutManager.findLastVisibleItemPosition() + 1) >= adapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        } else {
                            // At the end with nothing left, the adapter's loading state is
                            // cancelled.
                            adapter.cancelLoading();
                        }
                    }
                }
            }
        });
        adapter.setOnItemActionListener(new FarmGuideAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(DemoTextListActivity.this, DemoTextDetailActivity.class);
                // position indexes datas directly. The detail screen receives the row's id and
                // icon URL.
                FarmGuideBean bean = datas.get(position);
                intent.putExtra("id", bean.id);
                intent.putExtra("videoImgUrl", bean.iconUrl);
                startActivity(intent);
                GroupByutil.anim(DemoTextListActivity.this);
            }
        });
    }

    private void initData() {

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 202:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

        };
        tvTitle.setText("示范试验");
        linearXia.setVisibility(View.GONE);
        datas = new ArrayList<>();
        edInputCode.setHint("搜索示范试验标题");
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(DemoTextListActivity.this, 10)));
        //关闭预测性Item动画
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        (layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // 设置默认的ItemAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // totalCount is 0 here, since no reply has arrived yet.
        adapter = new FarmGuideAdapter(this, datas, totalCount);
        recyclerView.setAdapter(adapter);
        // The first load passes true as isShow, unlike the pull-to-refresh path.
        request(true);
    }


    /**
     * Marks a request as in flight and takes a new sequence number. It builds the body from the
     * search box, the shopkeeper and relate ids, pager and type, then posts it.
     */
    private void request(boolean isShow) {
        isOk = false;
        final int seq = ++requestSeq;
        JSONObject taskDatas = new JSONObject();
        try {
            taskDatas.put("demonstrationName", edInputCode.getText().toString().trim());
            // The cast requires the stored shopkeeperId to be a String.
            taskDatas.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            taskDatas.put("verner", String.valueOf(pager));
            taskDatas.put("type", type);//产品所属种类
            // The relate id falls back to an empty string when nothing is stored.
            taskDatas.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        new KHttpRequest(this, LhhURLConstant.post_demonstration_findListByName, isShow)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String response) {
                        // A reply to a request overtaken by a search or type switch is dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only the current request's reply stops the refresh spinner here.
                        swipeLayout.setRefreshing(false);
                        JSONObject objectFirst = null;
                        try {
                            // A reply that is not JSON, or that lacks a "message" object, leaves
                            // objectFirst null. In that case paging is re-enabled and nothing is
                            // appended.
                            objectFirst = new JSONObject(response).optJSONObject("message");
                            if (objectFirst != null) {
                                totalCount = objectFirst.optInt("count");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isOk = true;
                        }
                        if (objectFirst == null) {
                            isOk = true;
                            return;
                        }
                        JSONArray array = objectFirst.optJSONArray("data");
                        List<FarmGuideBean> list = JSON.parseArray(array.toString(), FarmGuideBean.class);
                        // pager moves only on a non-empty page. Example: pager 0 and a reply with
                        // 10 items gives pager 1, so the next request asks for "1".
                        if (list.size() > 0) {
                            pager++;
                            datas.addAll(list);
                        }
                        //根据总条数 判断是否需要加载更多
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
                    public void onFailure(String msg) {
                        // Re-enables fetching. The spinner is left to onEnd.
                        isOk = true;
                    }

                    @Override
                    public void onEnd() {
                        // Does not check the sequence number, so the end of any request, even an
                        // overtaken one, stops the spinner and sets isOk.
                        swipeLayout.setRefreshing(false);
                        isOk = true;
                    }

                }, "POST", taskDatas.toString());
    }
}
