/*
 * Shows a paged list of stock-in records for the current shopkeeper, fetched from a warehouse list
 * endpoint and appended to a RecyclerView. onCreate binds the views, then initData builds the list
 * and fires the first request, then setListener wires the scroll, search, back, item and
 * video-guide handlers. request sends the page counter and the search text. Each response appends
 * rows, advances pager and sets loadType, which the scroll listener reads to decide whether
 * another page exists. isOk blocks scroll loads while a request is pending, and requestSeq drops
 * responses from older requests. Searching, refreshDatas and a successful return from the detail
 * screen all restart from page 0.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import o2o.lhh.cn.sellers.management.adapter.RukuManagerAdapter;
import o2o.lhh.cn.sellers.management.bean.RukuManagerBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：进货记录
 */
public class RukuManagerActivity extends BaseActivity {

    /**
     * Only two values are used here. LOAD_MORE means fewer than totalCount rows are loaded, so
     * reaching the list end fetches another page. LOAD_NO means every row is in.
     */
    public enum RefreshType {LOAD_NO, LOAD_MORE, LOADDING}

    /**
     * Starts as LOAD_MORE. After that, only a parsed response changes it.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE; //是否加载更多

    /**
     * Set in onCreate to the most recently created screen of this type.
     */
    public static RukuManagerActivity instance;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch; //搜索按钮
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.title)
    TextView title; //title
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    private List<RukuManagerBean> datas; //数据
    private RukuManagerAdapter adapter; //适配器
    private LinearLayoutManager layoutManager; //线性布局
    /**
     * Sent to the server as "verner". It is 0 for the first page and goes up by one after each
     * parsed response.
     */
    private int pager = 0;//时实请求的页数
    /**
     * Holds datas.size() after the last response, and is compared with totalCount.
     */
    private int verner = 0;//已加载的数量
    private int totalCount = 0; //总共条数
    /**
     * False from the start of request until its response, failure, end or exception. The scroll
     * listener only loads when it is true.
     */
    private boolean isOk = true; //判断请求是否结束
    /**
     * Each request takes ++requestSeq as its own number. A response whose number is no longer the
     * latest is dropped, so a late answer to an old query is never appended after a search reset.
     */
    private int requestSeq = 0; //最新请求的序号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhuo_record);
        // context must be set before initData, which builds the layout manager from it.
        context = this;
        ButterKnife.inject(this);
        instance = this;

        initData();
        setListener();
        // The "\n" splits the label onto two lines.
        btUploadVideo.setText("视频\n指导");
    }

    private void initData() {
        title.setText("进货记录");

        datas = new ArrayList<>();
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The adapter is given the same datas list, so addAll or clear on datas followed by
        // notifyDataSetChanged updates what is shown. totalCount is still 0 at this point.
        adapter = new RukuManagerAdapter(RukuManagerActivity.this, datas, totalCount);
        recycleView.setAdapter(adapter);
        // The first load passes true as isShow. Scroll-triggered loads pass false.
        request(true);
    }


    //请求数据
    private void request(boolean isShow) {
        isOk = false;
        // Captured in a final local so the callback can compare it with requestSeq when the
        // response arrives.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("verner", pager);
            object.put("shopBrandName", "");
            // The trimmed search box text. An empty box sends "".
            object.put("search", edInputCode.getText().toString().trim());
            object.put("shopCode", "");
            object.put("codeNumber", "");
            new KHttpRequest(this, LhhURLConstant.post_warehouse_findList, isShow)
                    .execute(new ResultCallback() {
                        @Override
                        public void onResponse(String response) {
                            // A newer request has started since this one, so this response belongs
                            // to an outdated page or query.
                            if (seq != requestSeq) {
                                return;
                            }
                            try {
                                // Expects {"message":{"count":n,"data":[...]}}. A missing
                                // "message" throws JSONException, which is caught below.
                                JSONObject json = new JSONObject(response).getJSONObject("message");
                                totalCount = json.optInt("count");
                                List<RukuManagerBean> beanList = JSON.parseArray(json.optString("data"), RukuManagerBean.class);
                                if (beanList.size() > 0) {
                                    datas.addAll(beanList);
                                }

                                // Example: with count 25, two responses of 10 rows give verner 20,
                                // which is below 25, so LOAD_MORE and adapter.loading(). A third
                                // response of 5 rows makes verner 25, so LOAD_NO and
                                // cancelLoading().
                                verner = datas.size();
                                pager++;
                                if (verner < totalCount) {
                                    loadType = RefreshType.LOAD_MORE;
                                    adapter.loading();
                                } else {
                                    loadType = RefreshType.LOAD_NO;
                                    adapter.cancelLoading();
                                }
                                adapter.notifyDataSetChanged();
                                isOk = true;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse errors also clear isOk, so a bad response does not stop
                                // later scroll loads.
                                isOk = true;
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            isOk = true;
                        }

                        @Override
                        public void onEnd() {
                            // onEnd clears the flag again as well, whatever path came before.
                            isOk = true;
                        }

                        @Override
                        public void onStart() {
                        }
                    }, "POST", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or sending the request resets isOk. Without it, scroll
            // loading would stay blocked.
            isOk = true;
        }
    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds two guide entries, each with a name, an order number and a URL, wraps
                // them in a VideoShowBean and passes that as the "bean" extra to
                // VideoPlayActivity.
                List<VideoPlayBean> lists = new ArrayList<>();
                VideoPlayBean bean = new VideoPlayBean();
                bean.setVideoName("进货开单");
                bean.setNum("1");
                bean.setVideoUrl("https://help-pages.example/help/seller/JHKDMJAPP");
                lists.add(bean);

                VideoPlayBean bean1 = new VideoPlayBean();
                bean1.setVideoName("盘库开单");
                bean1.setNum("2");
                bean1.setVideoUrl("https://help-pages.example/help/seller/KCGLTZAPP");
                lists.add(bean1);

                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(lists);

                Intent intent = new Intent(RukuManagerActivity.this,VideoPlayActivity.class);
                intent.putExtra("bean",videoShowBean);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when no request is pending, scrolling has stopped, and the last
                // visible position is the final item. Example: with 20 items and last visible
                // position 19, 19 + 1 >= 20.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        request(false); //请求加载更多
                    } else {
                        // Every row is already loaded, so the adapter is told to stop loading
                        // instead of sending a request.
                        adapter.cancelLoading();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        adapter.setOnItemActionListener(new RukuManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(RukuManagerActivity.this, RuKuRecordDetailActivity.class);
                // Passes the clicked row's codeNumber as "id". Request code 28 is matched in
                // onActivityResult.
                intent.putExtra("id", datas.get(position).getCodeNumber());
                startActivityForResult(intent, 28);
                setAnim();
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verner and loadType are not reset here. They are recomputed when the new first
                // page arrives.
                pager = 0; //重新开始请求
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });
    }

    /**
     * Same reset-and-reload as the search button: back to page 0, clear the rows, then fetch with
     * isShow true.
     */
    public void refreshDatas(){
        pager = 0; //重新开始请求
        datas.clear();
        adapter.notifyDataSetChanged();
        request(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen opened with code 28 returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode==28){
            refreshDatas();
        }
    }
}
