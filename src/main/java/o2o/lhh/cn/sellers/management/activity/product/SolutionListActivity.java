/*
 * Shows a paged, searchable list of the shop's solutions of one type (PESTICIDE, FERTILIZER or
 * MIXTURE), loaded from the server and displayed through SolutionAdapter. Each reload path sets
 * pager to 0, clears messageBeanList and notifies the adapter before calling request. request
 * posts the search text, type and page number and appends the parsed results. The shared fields
 * isOk, loadType and requestSeq coordinate loading: isOk blocks pull-to-refresh and scroll loading
 * while a request is outstanding, loadType records whether more pages remain, and requestSeq lets
 * only the newest response change the list. The type popup, create button and item clicks pass the
 * current type on to other screens.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import o2o.lhh.cn.sellers.management.adapter.SolutionAdapter;
import o2o.lhh.cn.sellers.management.bean.SolutionBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解决方案列表
 */
public class SolutionListActivity extends BaseActivity {

    /**
     * Next page index, sent as verner. It is reset to 0 on every reload and advanced only when a
     * response brings at least one item.
     */
    private int pager;
    /**
     * Total number of matching solutions, taken from the server's count field. Paging stops once
     * the list holds this many. The adapter constructor receives its initial value of 0.
     */
    private int totalCount;
    /**
     * Search text, sent as solutionName. It is copied from the input box only on search or type
     * switch, so typing alone does not change what pull-to-refresh or paging request.
     */
    private String code = "";
    private PopupWindow popupWindow;
    private View view;
    /**
     * Current solution type. It is sent with each request and passed to the create and detail
     * screens, and only the popup changes it.
     */
    protected String type = "PESTICIDE";
    /**
     * Refers to the live screen from onCreate until onDestroy and is null otherwise, so callers of
     * refreshDatas through it must check for null.
     */
    public static SolutionListActivity instance;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.tvii)
    TextView tvii;
    @InjectView(R.id.tvTouBu)
    TextView tvTouBu;
    @InjectView(R.id.linearTouXia)
    LinearLayout linearTouXia;
    @InjectView(R.id.imgXia)
    ImageView imgXia;
    @InjectView(R.id.linear_xia)
    LinearLayout linear_xia;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    private SolutionAdapter mProductMainAdapter;
    private List<SolutionBean> messageBeanList;
    private ImageView img_left_back;
    private TextView tv_title;
    private Handler handler;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solutionlist);
        context = SolutionListActivity.this;
        // Must run before any injected field is used, because the next lines and initData all
        // touch injected views.
        ButterKnife.inject(this);
        instance = this;
        tvTouBu.setText("农药解决方案");
        btUploadVideo.setText("视频\n指导");
        btUploadVideo.setVisibility(View.VISIBLE);
        linear_xia.setVisibility(View.GONE);
        // setListener registers on mProductMainAdapter and img_left_back, which are both created
        // in initData, so initData has to run first.
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that the static field does not keep a destroyed screen reachable.
        instance = null;
    }

    /**
     * Reloads from page 0 and passes false to KHttpRequest, as pull-to-refresh does. Unlike
     * pull-to-refresh it does not check isOk; instead requestSeq makes any response of an earlier
     * request in flight be ignored.
     */
    public void refreshDatas() {
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    private void setListener() {
        //使用视频辅助指导
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fixed list of four help videos numbered 1 to 4, wraps it in a
                // VideoShowBean and hands it to VideoPlayActivity under the key bean. Passing it
                // as an extra requires VideoShowBean to be Serializable or Parcelable.
                List<VideoPlayBean> videoPlayBeanList = new ArrayList<>();
                VideoPlayBean videoPlayBean = new VideoPlayBean();
                videoPlayBean.setVideoName("农药解决方案诊断和通知");
                videoPlayBean.setNum("1");
                videoPlayBean.setVideoUrl("https://h5.farmstore.example/help/seller/NYJJFAAPP");
                videoPlayBeanList.add(videoPlayBean);

                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("化肥解决方案诊断和通知");
                videoPlayBean2.setNum("2");
                videoPlayBean2.setVideoUrl("https://h5.farmstore.example/help/seller/HFJJFAMJAPP");
                videoPlayBeanList.add(videoPlayBean2);

                VideoPlayBean videoPlayBean3 = new VideoPlayBean();
                videoPlayBean3.setVideoName("农药解决方案分享激励");
                videoPlayBean3.setNum("3");
                videoPlayBean3.setVideoUrl("https://h5.farmstore.example/help/seller/NYJJFAFXJL");
                videoPlayBeanList.add(videoPlayBean3);

                VideoPlayBean videoPlayBean4 = new VideoPlayBean();
                videoPlayBean4.setVideoName("化肥解决方案分享激励");
                videoPlayBean4.setNum("4");
                videoPlayBean4.setVideoUrl("https://h5.farmstore.example/help/seller/HFJJFAFXJL");
                videoPlayBeanList.add(videoPlayBean4);

                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(videoPlayBeanList);
                Intent intent = new Intent(SolutionListActivity.this, VideoPlayActivity.class);
                intent.putExtra("bean", videoShowBean);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is outstanding is ignored. That request's own callbacks
                // then turn the spinner off.
                if (isOk) {
                    pager = 0;
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }

            }
        });
        //点击创建按钮
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the mode flag. The popup sets it to 快速创建 for
                // pesticide and fertilizer and to 创建 for mixture, so the label decides which
                // create screen opens.
                if (tvQuicklyCreate.getText().toString().equals("快速创建")) {
                    //农药和化肥为快速创建
                    Intent intent = new Intent(SolutionListActivity.this, SelectSolutionListActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {//创建混合解决方案
                    Intent intent = new Intent(SolutionListActivity.this, CreateFanganActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                setAnim();
            }
        });
        //左上角返回按钮
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //点击头布
        linearTouXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        //搜索
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts paging. It takes the text now in the box and passes true to
                // KHttpRequest, and it ignores isOk because requestSeq discards older responses.
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                code = edInputCode.getText().toString();
                request(true);
            }
        });
        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging happens only when no request is outstanding, so a fling that stops during
                // a load does not queue a second page.
                if (isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动，获取到最后一个可以看到的ItemPosition，将Position和总Item数量比较，
                        // 如果相同，则说明已经滑动到最后了，
                        //然后执行加载更多操作。
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = mProductMainAdapter.getItemCount();
                        // Example: 10 items with the last visible position at 9 gives 9 + 1 >= 10,
                        // so the bottom has been reached. Position 7 gives 8 < 10, so nothing
                        // happens.
                        if (lastVisibleItem + 1 >= totalItemCount) {
                            // request sets LOAD_MORE while fewer than totalCount items are held
                            // and LOAD_NO otherwise. At the end of the list the adapter's loading
                            // state is therefore cancelled instead of requesting again.
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                mProductMainAdapter.cancelLoading();
                            }
                        }
                    }
                }
            }
        });
        //点击跳转解决方案明细
        mProductMainAdapter.setOnItemActionListener(new SolutionAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(SolutionListActivity.this, SolutionDetailActivity.class);
                // Relies on adapter positions matching messageBeanList indexes, with no header
                // offset.
                SolutionBean solutionBean = messageBeanList.get(position);
                intent.putExtra("solutionId", solutionBean.getSolutionId());
                intent.putExtra("brandType", type);
                intent.putExtra("videoImgUrl", solutionBean.getIconUrl());
                startActivity(intent);
                GroupByutil.anim(SolutionListActivity.this);
            }
        });
    }

    /**
     * Inflates a fresh three-option type menu on each call and shows it below the title text.
     * Choosing an option switches type and reloads the list.
     */
    private void showPopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.yphu_window3, null);
        TextView nongyao = (TextView) view.findViewById(R.id.nongyao);
        TextView huafei = (TextView) view.findViewById(R.id.huafei);
        TextView hunhes = (TextView) view.findViewById(R.id.hunhe);
        hunhes.setVisibility(View.VISIBLE);
        //根据当前选择的类型设置选中的头布
        if (type.equals("PESTICIDE")) {
            nongyao.setTextColor(getResources().getColor(R.color.color_1daf06));
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            hunhes.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if (type.equals("FERTILIZER")) {
            huafei.setTextColor(getResources().getColor(R.color.color_1daf06));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            hunhes.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if (type.equals("MIXTURE")) {
            huafei.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            nongyao.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            hunhes.setTextColor(getResources().getColor(R.color.color_1daf06));
        }

        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the menu, then clears the list and resets paging before setting type
                // and calling request, so the request asks for page 0 of the new type.
                popupWindow.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                pager = 0;
                type = "PESTICIDE";
                code = edInputCode.getText().toString();
                request(true);
                tvTouBu.setText("农药解决方案");
                tvQuicklyCreate.setText("快速创建");
            }
        });
        huafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                pager = 0;
                type = "FERTILIZER";
                code = edInputCode.getText().toString();
                request(true);
                tvTouBu.setText("化肥解决方案");
                tvQuicklyCreate.setText("快速创建");
            }
        });
        hunhes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                pager = 0;
                type = "MIXTURE";
                code = edInputCode.getText().toString();
                request(true);
                tvTouBu.setText("混合解决方案");
                tvQuicklyCreate.setText("创建");
            }
        });
        // Focusable and outside-touchable with a non-null background, so a tap outside or Back
        // dismisses it. The popup field is replaced on every open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int x = px2dip(this, view.getMeasuredWidth() / 2 + 110);
        popupWindow.showAsDropDown(tvTouBu, 0, 0);
    }

    /**
     * Converts pixels to density-independent units, rounded to the nearest integer. Example: 300
     * px at density 2.0 gives 150 + 0.5 = 150.5, which truncates to 150.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void initData() {
        //收到202消息时刷新adapter
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 202:
                        mProductMainAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        edInputCode.setHint("搜索已创建的解决方案");
        messageBeanList = new ArrayList<>();
        linear_xia = (LinearLayout) findViewById(R.id.linear_xia);
        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Adds 10 dp of spacing, converted to pixels, between list items.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager = new LinearLayoutManager(this) {
            //关闭预测性条目动画
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Built while totalCount is still 0, because the first response has not arrived yet.
        mProductMainAdapter = new SolutionAdapter(SolutionListActivity.this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // First load at page 0, with true passed to KHttpRequest.
        request(true);
    }

    /**
     * request switches loadType between LOAD_MORE and LOAD_NO. The scroll listener fetches another
     * page only for LOAD_MORE.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False from the start of request until a response, failure or end callback, which gates
     * pull-to-refresh and scroll paging.
     */
    private boolean isOk = true;
    /**
     * Counter bumped by every request, so a response whose captured seq no longer matches is
     * stale.
     */
    private int requestSeq;

    /**
     * 加载解决方案列表
     */
    private void request(boolean flag) {
        // Builds the JSON body from code, the shop id kept in SellerApplication.appKey, type,
        // pager and the stored RELATEID, then posts it to the solution list URL.
        isOk = false;
        // Captured by the callback. If a search or type switch starts a newer request, this
        // request's response is dropped.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("solutionName", code);
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));//店铺ID
            object.put("type", type);
            // The page index is sent as a string. pager is advanced only after a non-empty page
            // arrives.
            object.put("verner", String.valueOf(pager));//起始页码
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        // flag is passed straight to KHttpRequest: true for the first load, search and type
        // switch, and false for refresh and paging.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findShopSolutionList, flag);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                // The spinner is stopped even for a stale response, which returns before isOk is
                // set, leaving the reset to onEnd or onFailure.
                swipeLayout.setRefreshing(false);
                if (seq != requestSeq) {
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    object = object.optJSONObject("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unparsable JSON, a missing message object or a missing data array leaves the
                // list and paging as they were and only reopens loading.
                if (object == null || object.optJSONArray("data") == null) {
                    isOk = true;
                    return;
                }
                totalCount = object.optInt("count");
                String jsonData = object.optJSONArray("data").toString();
                List<SolutionBean> solutionBeanList1 = JSON.parseArray(jsonData, SolutionBean.class);
                // An empty page does not advance pager, so the next load asks for the same page
                // again.
                if (solutionBeanList1.size() > 0) {
                    pager++;
                    messageBeanList.addAll(solutionBeanList1);
                }
                // Example: count 25 and 10 items per page gives 10 and then 20 held, both below
                // 25, so LOAD_MORE stays set. A third page of 5 brings the list to 25, which
                // switches to LOAD_NO.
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
            public void onFailure(String errorMsg) {
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

            @Override
            public void onEnd() {
                // Runs after the request finishes and clears the spinner and isOk, also covering a
                // stale response that returned early.
                swipeLayout.setRefreshing(false);
                isOk = true;
            }
        }, "POST", object.toString());
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the top-left back button: it closes the screen with the exit
        // animation.
        finish();
        finishAnim();
    }
}
