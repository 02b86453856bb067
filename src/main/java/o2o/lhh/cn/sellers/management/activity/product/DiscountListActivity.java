/*
 * Shows a paged, searchable list of discount products for the current shopkeeper and lets the user
 * open, close or create one. onCreate injects the views, then initData builds the list and sends
 * the first request, and setListener wires the buttons, pull-to-refresh, scroll-to-end paging and
 * the adapter callbacks. Every load goes through request, which posts the search text and the page
 * counter pager, appends the returned items to datas (the list shared with the adapter) and sets
 * loadType from the server's total. isOk holds back refresh and scroll paging while a request
 * runs, and requestSeq drops replies that a newer request has overtaken.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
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
import android.view.View.OnClickListener;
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
import o2o.lhh.cn.sellers.management.adapter.DiscountProductAdapter;
import o2o.lhh.cn.sellers.management.bean.DiscountProductBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特惠商品列表
 */
public class DiscountListActivity extends BaseActivity {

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
    @InjectView(R.id.imgXia)
    ImageView imgXia;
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

    /**
     * The adapter holds this same list, so clearing or appending here changes what it shows once
     * notifyDataSetChanged runs.
     */
    private List<DiscountProductBean> datas;
    private LinearLayoutManager layoutManager;
    private DiscountProductAdapter adapter;
    private Handler handler;
    /**
     * Zero-based page number sent as "verner". It rises by one only for a reply that brought
     * items, and each refresh, search or close sets it back to 0.
     */
    private int pager;
    /**
     * Total from the last reply's "count". request compares datas.size() against it to decide
     * whether more pages exist.
     */
    private int totalCount;

    /**
     * Points at the live activity from onCreate onward and is not cleared in this class.
     */
    public static DiscountListActivity instance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tehuilist);
        context = this;
        instance=this;
        // Must follow setContentView, because injection looks the ids up in the content view just
        // set.
        ButterKnife.inject(this);
        tvTouBu.setText("特惠商品");
        // The newline makes the button label wrap onto two lines.
        btUploadVideo.setText("视频\n指导");
        btUploadVideo.setVisibility(View.VISIBLE);
        linearXia.setVisibility(View.GONE);
        initData();
        setListener();
    }

    /**
     * Same reset as pull-to-refresh, but without the isOk check and without a progress dialog. It
     * empties the list on screen first, then asks for page 0.
     */
    public void refreshDatas(){
        pager=0;
        datas.clear();
        adapter.notifyDataSetChanged();
        request(false);
    }

    /**
     * LOAD_MORE means the server reported more items than datas holds, and LOAD_NO means all are
     * loaded. LOADDING is never assigned in this class.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING;
    }

    /**
     * Starts as LOAD_MORE so that reaching the end of the list before the first reply can still
     * page. Each handled reply rewrites it.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    /**
     * False while a request is in flight. Refresh and scroll paging check it, so both are ignored
     * until onFailure, onEnd or a handled reply sets it back to true.
     */
    private boolean isOk=true;
    /**
     * Rises once per request. Each call keeps its own number, and onResponse ignores a reply whose
     * number is no longer the latest.
     */
    private int requestSeq;

    private void setListener(){
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fixed playlist of three help videos numbered 1 to 3. It passes them
                // inside a VideoShowBean under the "bean" extra for VideoPlayActivity.
                List<VideoPlayBean> videoDatas=new ArrayList<VideoPlayBean>();
                VideoPlayBean videoPlay1=new VideoPlayBean();
                videoPlay1.setVideoName("农药特惠商品");
                videoPlay1.setNum("1");
                videoPlay1.setVideoUrl("https://help.seller.example/help/seller/THSPMJAPP");
                videoDatas.add(videoPlay1);
                VideoPlayBean videoPlay167=new VideoPlayBean();
                videoPlay167.setVideoName("化肥特惠商品");
                videoPlay167.setNum("2");
                videoPlay167.setVideoUrl("https://help.seller.example/help/seller/HFTHSPMJAPP");
                videoDatas.add(videoPlay167);
                VideoPlayBean videoPlay2=new VideoPlayBean();
                videoPlay2.setVideoName("订单管理");
                videoPlay2.setNum("3");
                videoPlay2.setVideoUrl("https://help.seller.example/help/seller/DDGLQB");
                videoDatas.add(videoPlay2);
                VideoShowBean videoShowBean=new VideoShowBean();
                videoShowBean.setVideoDatas(videoDatas);
                Intent intent=new Intent(DiscountListActivity.this,VideoPlayActivity.class);
                intent.putExtra("bean",videoShowBean);
                startActivity(intent);

                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        tvQuicklyCreate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiscountListActivity.this,CreateSpecialActivity.class);
                startActivity(intent);
                setAnim();
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Swipes made while a request is running are ignored.
                if (isOk) {
                    pager=0;
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });
        imgLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit animation is applied after finish so the closing transition replaces
                // the default one.
                finish();
                finishAnim();
            }
        });
        // Search clears the list and asks for page 0 with the current text of edInputCode, showing
        // the progress dialog. It skips the isOk check, so a reply from an older request still in
        // flight is dropped through requestSeq.
        relativeSeach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager=0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (isOk) {
                    // Pages only when scrolling stops with the last item on screen. For example,
                    // with 21 adapter items, a last visible position of 20 gives 20 + 1 >= 21 and
                    // triggers a load.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisible=layoutManager.findLastVisibleItemPosition();
                        if (lastVisible + 1 >= adapter.getItemCount()) {
                            // Under LOAD_NO it turns the adapter's loading footer off instead of
                            // requesting.
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                adapter.cancelLoading();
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
        adapter.setOnItemActionListener(new DiscountProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(DiscountListActivity.this,MyDiscountProductActivity.class);
                // position indexes datas directly. The item's icon URL travels under the key
                // videoImgUrl.
                intent.putExtra("id",datas.get(position).id);
                intent.putExtra("shopBrandId",datas.get(position).shopBrandId);
                intent.putExtra("videoImgUrl",datas.get(position).iconUrl);
                startActivity(intent);
                setAnim();
            }
        });
        adapter.setOnCloseListener(new DiscountProductAdapter.OnCloseListener() {
            @Override
            public void onColseAction(View view, int position) {
                // Closing asks for confirmation first, and only the confirm button sends the close
                // request for this item's id.
                showComfirm(datas.get(position).id);
            }
        });

    }

    /**
     * Builds a dialog from pop_select_dialog that neither an outside touch nor the back key can
     * dismiss. Cancel only closes it, while confirm closes it and then calls requestDelete.
     */
    private void showComfirm(final String promoteId) {
        final AlertDialog mAlertDialog;
        mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_dialog, null);
        mAlertDialog.setView(view);
        TextView tvNotifyMessage = (TextView)view.findViewById(R.id.tv_notify_message);
        tvNotifyMessage.setText("您确定关闭吗?");
        tvNotifyMessage.setTextColor(getResources().getColor(R.color.red));
        Button btCance = (Button) view.findViewById(R.id.tv_notify_cancel);
        btCance.setText("取消");
        Button btSubmit = (Button) view.findViewById(R.id.tv_notify_sure);
        btSubmit.setText("确定");
        btCance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        btSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
                requestDelete(promoteId);
            }
        });
        mAlertDialog.show();
    }

    /**
     * Posts promoteId together with relateId and shopkeeperId to the close endpoint, showing a
     * progress dialog. On any reply, paging restarts at page 0 and the list reloads; the reply
     * body is not read.
     */
    private void requestDelete(String promoteId){
        JSONObject object = new JSONObject();
        try {
            object.put("promoteId",promoteId);
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = LhhURLConstant.closepomote;

        KHttpRequest request = new KHttpRequest(this, url, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onResponse(String response) {
                pager=0;
                // datas is cleared here and refilled by request, whose handled reply calls
                // notifyDataSetChanged.
                datas.clear();
                request(true);
            }

            @Override
            public void onEnd() {
            }
        }, "POST", object.toString());
    }

    private void initData(){
        // Redraws the list when it receives message code 202.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 202){
                    adapter.notifyDataSetChanged();
                }
            }
        };

        tvTitle.setText("特惠商品");
        datas = new ArrayList<>();
        imgXia.setVisibility(View.GONE);
        edInputCode.setHint("搜索特惠商品标题");
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        // Predictive item animations are disabled, so the DefaultItemAnimator set below runs
        // without a predictive layout pass.
        layoutManager= new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // totalCount is still 0 at this point, because no reply has arrived yet.
        adapter =new DiscountProductAdapter(this,datas,totalCount);
        recyclerView.setAdapter(adapter);
        // The first load shows the progress dialog.
        request(true);
    }



    /**
     * Builds the query from the search text, shopkeeper, current page and relateId, posts it, and
     * on a reply appends the page and updates the paging state. isShowDialog decides whether
     * KHttpRequest shows its progress dialog.
     */
    private void request(boolean isShowDialog){
        isOk=false;
        // seq keeps this call's number so that onResponse can tell whether a newer request has
        // started since.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("farmWorkName",edInputCode.getText().toString());
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // The page number is sent as text.
            object.put("verner",String.valueOf(pager));
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk=true;
        }


        String url = LhhURLConstant.post_dfindPromoteList;
        KHttpRequest request = new KHttpRequest(this, url, isShowDialog);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String error) {
                isOk=true;
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                // A reply to a request overtaken by a search or refresh is dropped.
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                JSONObject object = null;
                try {
                    object = new JSONObject(response).optJSONObject("message");
                    // A reply without message or message.data ends handling without touching the
                    // list or the paging state.
                    if (object == null || object.optJSONArray("data") == null) {
                        isOk=true;
                        return;
                    }
                    // optInt gives 0 when count is absent.
                    totalCount=object.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk=true;
                    return;
                }
                List<DiscountProductBean> discountProductBeans = JSON.parseArray(object.optJSONArray("data").toString(), DiscountProductBean.class);
                // An empty page leaves pager unchanged, so the next load asks for the same page
                // again.
                if( discountProductBeans.size()>0){
                    pager++;
                    datas.addAll(discountProductBeans);
                }
                // Example: with count 25 and pages of 10, two replies leave datas at 20 < 25, so
                // LOAD_MORE. A third reply brings 5 more, datas reaches 25, and paging stops with
                // LOAD_NO.
                if(datas.size()<totalCount){
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                }else{
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk=true;
            }

            @Override
            public void onEnd() {
                // Clears the busy flag and stops the refresh spinner. Unlike onResponse, it does
                // not check seq.
                isOk=true;
                swipeLayout.setRefreshing(false);
            }
        }, "POST", object.toString());
    }
}
