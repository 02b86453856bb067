/*
 * A seller's member list screen that pages member rows from the server and shows three money
 * totals and a member count. Every load goes through request, which posts the name search, three
 * filter flags and a page counter (verner), then appends the returned rows to datas. datas is the
 * list the adapter draws from. Fresh searches, the filter drawer's confirm button, results from
 * child screens and the public refresh methods all clear datas and reset verner to 0 before
 * requesting. Scrolling to the end fetches the next page. loadType and totalCount decide whether
 * another page is wanted.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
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

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.product.VideoPlayActivity;
import o2o.lhh.cn.sellers.management.adapter.HuiYuanManagerAdapter;
import o2o.lhh.cn.sellers.management.bean.HuiYuanBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class HuiYuanManagerActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static HuiYuanManagerActivity instance;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tvChongzhiMoney)
    TextView tvChongzhiMoney;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.tvSuperSearch)
    TextView tvSuperSearch;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.linearShowOne)
    LinearLayout linearShowOne;
    @InjectView(R.id.tvYufukuan)
    TextView tvYufukuan;
    @InjectView(R.id.linearShowTwo)
    LinearLayout linearShowTwo;
    @InjectView(R.id.tvYingfukuan)
    TextView tvYingfukuan;
    @InjectView(R.id.linearShowThree)
    LinearLayout linearShowThree;
    @InjectView(R.id.tvSuperCommit)
    TextView tvSuperCommit;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.imgShowOne)
    ImageView imgShowOne;
    @InjectView(R.id.imgShowTwo)
    ImageView imgShowTwo;
    @InjectView(R.id.imgShowThree)
    ImageView imgShowThree;
    @InjectView(R.id.btCuiKuan)
    Button btCuiKuan;
    @InjectView(R.id.tvTotal)
    TextView tvTotal;
    @InjectView(R.id.tvTotalYuMoney)
    TextView tvTotalYuMoney;
    @InjectView(R.id.tvTotalQianMoney)
    TextView tvTotalQianMoney;
    /**
     * The adapter keeps this same datas list, so every clear or addAll on it must be followed by
     * notifyDataSetChanged.
     */
    private LinearLayoutManager layoutManager;
    private HuiYuanManagerAdapter adapter;
    private List<HuiYuanBean> datas;
    /**
     * The three filter toggles, sent as showProhibit, showOver and showAva. Flipping one only
     * changes the checkbox image. Nothing is fetched until tvSuperCommit is pressed.
     */
    private boolean selectedOne;
    private boolean selectedTwo;
    private boolean selectedThree;
    /**
     * Page counter sent as "verner". It starts at 0 and goes up by one only when a response brings
     * rows.
     */
    private int verner;
    /**
     * LOAD_MORE lets a scroll to the end fetch another batch; LOADDING holds off further scrolls
     * while that batch is on its way. It switches to LOAD_NO once datas holds totalCount rows.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * The server's "count" from the latest response, compared against datas.size() to decide
     * whether more pages remain.
     */
    private int totalCount;

    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING;
    }

    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_manager);
        // Must follow setContentView, since the view lookups search the layout just set.
        ButterKnife.inject(this);
        context = HuiYuanManagerActivity.this;
        instance = this;
        // initData creates datas and the adapter and sends the first request. The listeners set up
        // afterwards use both.
        initData();
        setListener();
        // The newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");
        // Uses INVISIBLE rather than GONE, so the add button keeps its space in the title bar.
        if (YphUtil.ifQiTuiguang()) {
            tvRight.setVisibility(View.INVISIBLE);
        }
    }

    private void setListener() {

        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local list shadows the datas field. It holds only the two help videos and
                // leaves the member list untouched.
                List<VideoPlayBean> datas = new ArrayList<>();
                VideoPlayBean videoPlayBean1 = new VideoPlayBean();
                videoPlayBean1.setVideoName("店铺管理-会员");
                videoPlayBean1.setNum("1");
                videoPlayBean1.setVideoUrl("https://h5wap.shop.example/help/seller/DPGLHY");
                datas.add(videoPlayBean1);
                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("销售开单");
                videoPlayBean2.setNum("2");
                videoPlayBean2.setVideoUrl("https://h5wap.shop.example/help/seller/XSKDMJAPP");
                datas.add(videoPlayBean2);
                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(datas);
                Intent intent = new Intent(HuiYuanManagerActivity.this, VideoPlayActivity.class);
                // VideoShowBean travels as an Intent extra, so it has to stay Serializable or
                // Parcelable.
                intent.putExtra("bean",videoShowBean);
                startActivity(intent);
                HuiYuanManagerActivity.this.overridePendingTransition(
                        R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        // New search from the first page, with the loading flag on. request reads the trimmed name
        // from edInputCode itself.
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击查询
                datas.clear();
                adapter.notifyDataSetChanged();
                verner = 0;
                request(true);

            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName comp = new ComponentName(context, AddHuiYuanActivity.class);
                Intent intent = new Intent();
                intent.setComponent(comp);
                // Request code 20 is matched in onActivityResult, which reloads the list when the
                // add screen returns RESULT_OK.
                startActivityForResult(intent, 20);
                GroupByutil.anim(context);
            }
        });

        btCuiKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a request code, so returning from this screen does not reload
                // the list.
                ComponentName comp = new ComponentName(context, CuiKuanActivity.class);
                Intent intent = new Intent();
                intent.setComponent(comp);
                startActivity(intent);
                GroupByutil.anim(context);
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvSuperSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter panel only if it is not already open.
                if (!drawerLayout.isDrawerOpen(linearRight)) {
                    drawerLayout.openDrawer(linearRight);
                }
            }
        });

        linearShowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and mirrors it on the checkbox image. The other two rows behave
                // the same way.
                if (selectedOne) {
                    selectedOne = false;
                } else {
                    selectedOne = true;
                }
                imgShowOne.setSelected(selectedOne);
            }
        });

        linearShowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTwo) {
                    selectedTwo = false;
                } else {
                    selectedTwo = true;
                }
                imgShowTwo.setSelected(selectedTwo);
            }
        });

        linearShowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedThree) {
                    selectedThree = false;
                } else {
                    selectedThree = true;
                }
                imgShowThree.setSelected(selectedThree);
            }
        });

        //recyclerview的滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row in view. For example, with 10 items
                // and the last visible position 9, 9 + 1 >= 10 holds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    //自动刷新数据
                    if (loadType == RefreshType.LOAD_MORE) {
                        // Switching to LOADDING first means further idle events are ignored until
                        // this page's response or onEnd sets the state again.
                        loadType = RefreshType.LOADDING;
                        request(false);
                    } else if (loadType == RefreshType.LOAD_NO) {
                        adapter.cancelLoading();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        tvSuperCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the drawer's filters: it closes the panel and restarts from page 0 with
                // the loading flag on.
                drawerLayout.closeDrawer(linearRight);
                datas.clear();
                adapter.notifyDataSetChanged();
                verner = 0;
                request(true);
            }
        });

    }


    private void initData() {
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(HuiYuanManagerActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // Layout manager, animator and spacing are set before the adapter is attached. The spacing
        // is 10dp converted to pixels for this screen.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(HuiYuanManagerActivity.this, 10)));
        // totalCount is still 0 here, and an int is passed by value, so later changes to the field
        // do not reach the adapter through this argument.
        adapter = new HuiYuanManagerAdapter(HuiYuanManagerActivity.this, totalCount, datas);
        recyclerView.setAdapter(adapter);
        // The first load, with verner at 0 and no filters selected.
        request(true);
    }

    /**
     * Reloads from the start without the loading indicator. The list is cleared on screen at once.
     */
    public void refreshDatas() {
        // Resetting verner along with the list makes the next response fill page 0 again, instead
        // of appending a later page to an empty list.
        verner = 0;
        datas.clear();
        adapter.notifyDataSetChanged();
        request(false);
    }

    /**
     * Builds the request body from the current UI state and posts it. If a put throws, the
     * exception is printed and the body is sent with whatever fields made it in. loading is passed
     * straight to KHttpRequest.
     */
    private void request(boolean loading) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The shopkeeperId comes from the application's shared appKey store, not from this
            // screen.
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("name", edInputCode.getText().toString().trim());
            jsonObject.put("showProhibit", selectedOne);
            jsonObject.put("showOver", selectedTwo);
            jsonObject.put("showAva", selectedThree);
            jsonObject.put("verner", verner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(HuiYuanManagerActivity.this, LhhURLConstant.member_manage, loading);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String body) {
                try {
                    // Expects a body of the form {"message": {"otherData": {...}, "count": n,
                    // "data": [...]}}.
                    JSONObject jsonObjectAll = new JSONObject(body).optJSONObject("message");
                    JSONObject jsonObject = jsonObjectAll.optJSONObject("otherData");
                    // The three totals in otherData are formatted by YphUtil.convertTo2String and
                    // given the 元 suffix.
                    tvTotalYuMoney.setText(YphUtil.convertTo2String(jsonObject.optDouble("allAvailableBalance")) + "元");
                    tvTotalQianMoney.setText(YphUtil.convertTo2String(jsonObject.optDouble("allOverallBalance")) + "元");
                    tvChongzhiMoney.setText(YphUtil.convertTo2String(jsonObject.optDouble("allRefillBalance")) + "元");
                    //从服务器来拿到datas
                    totalCount = jsonObjectAll.optInt("count");
                    tvTotal.setText("会员总数: " + totalCount + " (不显示已禁用会员数量)");
                    // The row array is re-serialised and parsed with fastjson into HuiYuanBean
                    // objects.
                    List<HuiYuanBean> data = JSON.parseArray(jsonObjectAll.optJSONArray("data").toString(), HuiYuanBean.class);
                    // An empty page leaves verner as it was, so a later load asks for the same
                    // page again.
                    if (data.size() > 0) {
                        verner++;
                        datas.addAll(data);
                    }

                    // Example: totalCount 25 and pages of 10 give 10 and then 20 (LOAD_MORE with
                    // the loading row), then 25 (LOAD_NO, loading row cancelled).
                    if (datas.size() < totalCount) {
                        loadType = RefreshType.LOAD_MORE;
                        adapter.loading();
                    } else {
                        loadType = RefreshType.LOAD_NO;
                        adapter.cancelLoading();
                    }
                    // Runs after the loading row's state is set, so one redraw shows both the new
                    // rows and the footer change.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A body that fails to parse puts an in-flight page load back to LOAD_MORE, so
                    // the next scroll to the end retries.
                    if (loadType == RefreshType.LOADDING) {
                        loadType = RefreshType.LOAD_MORE;
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // If no response handler moved loadType off LOADDING, it goes back to LOAD_MORE
                // here, so paging cannot stay locked.
                if (loadType == RefreshType.LOADDING) {
                    loadType = RefreshType.LOAD_MORE;
                }
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Same reset as refreshDatas: clear the list, redraw, go back to page 0 and request without
     * the loading flag.
     */
    public void refreshHuiYuanInfo() {
        datas.clear();
        adapter.notifyDataSetChanged();
        verner = 0;
        request(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Codes 39 and 20 both clear the list and fetch page 0
        // without the loading flag. Other codes are ignored.
        if (resultCode == HuiYuanManagerActivity.RESULT_OK) {
            switch (requestCode) {
                case 39:
                    verner = 0;
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    request(false);
                    break;
                case 20:
                    //添加会员
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    verner = 0;
                    request(false);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep this destroyed activity alive.
        instance = null;
    }
}
