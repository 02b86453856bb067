/*
 * Shows a paged list of notices of the type named by the noticeType extra. initView sets the title
 * from that type's label, sets up a vertical RecyclerView with NoticeDetailAdapter over
 * noticeTypeBeanList, and loads the first page. request posts the type, shopkeeperId and the page
 * counter, appends the returned items, and decides whether more pages remain by comparing the list
 * size with the server's count. isOk acts as a busy flag: request clears it and every callback
 * sets it again, and pull-to-refresh and scroll paging only act while it is true. Tapping an item
 * of a NOTICE_MESSAGE list opens CustomerActivity.
 */
package o2o.lhh.cn.sellers.notice.Acticity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.notice.adapter.NoticeDetailAdapter;
import o2o.lhh.cn.sellers.notice.adapter.NoticeTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class NoticeDetailAct extends BaseActivity {


    @InjectView(R.id.recycler_view_wait_pay)
    RecyclerView recyclerDetail;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.fab)
    ImageView fab;

    /**
     * Page index sent as "verner"; it starts at 0, rises only when a response has items, and
     * refresh sets it back to 0.
     */
    private int pager;
    private String noticeType;
    /**
     * After each response this holds the list size and is compared with totalCount.
     */
    private int verner=0;//控制加载更多显示数据
    private List<NoticeTypeBean.MessageBean> noticeTypeBeanList=new ArrayList<>();
    private NoticeDetailAdapter mNoticeDetailAdapter;
    /**
     * Taken from message.count in each response; 0 when that key is missing.
     */
    private int totalCount;//总数
    protected LinearLayoutManager layoutManager;
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    /**
     * It starts as LOAD_MORE so the first scroll to the bottom can request the next page.
     */
    private RefreshType loadType =  RefreshType.LOAD_MORE;
    /**
     * False while a request is in flight, which blocks refresh and paging.
     */
    private boolean isOk=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay);
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    protected void initView() {
        noticeType=getIntent().getStringExtra("noticeType");
        //设置标题
        setTitle(defultLeftIcon, new OnActionListener() {

            @Override
            public void onClickListener(View view) {
                NoticeDetailAct.this.finish();
                finishAnim();
            }
        }, (String) InitParamsConstance.getInstance().getCodeLabel(noticeType), "", -1, null);
        //设置LinearLayoutManager
        layoutManager = new LinearLayoutManager(context);
        recyclerDetail.setLayoutManager(layoutManager);
        layoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);
        //设置动画效果
        recyclerDetail.setItemAnimator(new DefaultItemAnimator());
        // totalCount is still 0 here, and the adapter receives that int value, not the field.
        mNoticeDetailAdapter=new NoticeDetailAdapter(context, noticeTypeBeanList, totalCount);
        recyclerDetail.setAdapter(mNoticeDetailAdapter);
        // The first load passes true as KHttpRequest's isloading flag; refresh and paging pass
        // false.
        request(true);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        //设置下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a request in flight does nothing.
                if(isOk) {
                    // The list is emptied and both counters go back to 0 so the reload starts from
                    // the first page; notifying first keeps the RecyclerView from showing cleared
                    // rows.
                    noticeTypeBeanList.clear();
                    mNoticeDetailAdapter.notifyDataSetChanged();
                    verner = 0;
                    pager = 0;
                    request(false);
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerDetail.scrollToPosition(0);
            }
        });

        mNoticeDetailAdapter.setOnItemActionListener(new NoticeDetailAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                intentNoticeType(position);

            }
        });

        //滚动监听 以及 分页加载
        recyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if(isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动到最后一项时
                        if (layoutManager.findLastVisibleItemPosition() + 1 >= mNoticeDetailAdapter.getItemCount()) {
                            // When no more pages remain, reaching the bottom only calls
                            // cancelLoading.
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                mNoticeDetailAdapter.cancelLoading();
                            }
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

    private void request(boolean isloading) {
        // The flag is cleared before the request is built; the callbacks below set it again.
        isOk=false;
        JSONObject js = new JSONObject();
        try {
            js.put("noticeType", noticeType);
            // shopkeeperId is read from the app-wide appKey map and cast to String.
            js.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // The page counter, not the verner field, is sent under the "verner" key as a string.
            js.put("verner", String.valueOf(pager));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk=true;
        }
        KHttpRequest req = new KHttpRequest(NoticeDetailAct.this,
                LhhURLConstant.post_findAllNoticeByNoticeType, isloading);
        req.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String str) {
                // The refresh spinner stops as soon as any response arrives, even one that fails
                // to parse.
                swipeLayout.setRefreshing(false);
                // The "NOTICI_RECEIVER" broadcast is sent on every response, before the body is
                // parsed.
                YphUtil.sendYphBroadcast(NoticeDetailAct.this, "NOTICI_RECEIVER");
                JSONObject js = null;
                JSONObject msg_json=null;
                try {
                    js = new JSONObject(str);
                    msg_json = js.optJSONObject("message");
                    // A body without message or message.data leaves the list, pager and loadType
                    // unchanged.
                    if (msg_json == null || msg_json.optJSONArray("data") == null) {
                        isOk=true;
                        return;
                    }
                    totalCount = msg_json.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk=true;
                    return;
                }
                List<NoticeTypeBean.MessageBean> modelNounce = JSON
                        .parseArray(msg_json.optJSONArray("data").toString(),
                                NoticeTypeBean.MessageBean.class);
                // An empty page leaves pager as it is, so the next request asks for the same page
                // again.
                if(modelNounce.size()>0) {
                    pager++;
                    noticeTypeBeanList.addAll(modelNounce);
                }
                //判断是否显示上拉加载
                verner = noticeTypeBeanList.size();
                if (verner < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mNoticeDetailAdapter.loading();
                } else {
                    loadType =  RefreshType.LOAD_NO;
                    mNoticeDetailAdapter.cancelLoading();
                }
                mNoticeDetailAdapter.notifyDataSetChanged();
                isOk=true;
            }

            @Override
            public void onFailure(String failure) {
                // Failure only releases the busy flag; the list and pager stay as they were.
                isOk=true;
            }

            @Override
            public void onEnd() {
                // The spinner is also stopped here, so it ends even when onResponse never ran.
                swipeLayout.setRefreshing(false);
                isOk=true;
            }

        }, "POST", js.toString());
    }

    /**
     * 根据不同的消息类型跳转不同的页面
     * @param position
     */
    private void intentNoticeType(int position) {
        Intent mIntent;
        mIntent=new Intent();
        // Only NOTICE_MESSAGE lists open a page; clicks in other types do nothing.
        if("NOTICE_MESSAGE".equals(noticeType)){
               //发送系统消息
            mIntent.setComponent(new ComponentName(context,CustomerActivity.class));
            // The notice id goes out as msg and the rich-text id as the URL that CustomerActivity
            // loads; fromData becomes its title.
            mIntent.putExtra("msg",noticeTypeBeanList.get(position).getNoticeId());
            mIntent.putExtra("url",noticeTypeBeanList.get(position).getRichTextId());
            mIntent.putExtra("fromData","系统消息");
            startActivity(mIntent);
            // setAnim comes after startActivity so the transition applies to the page just
            // started.
            setAnim();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
