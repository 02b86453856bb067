/*
 * Shows one farm guidance record, fetched by the "id" intent extra, and offers actions on it.
 * onCreate binds the views, hooks up the video player callback, starts the DLNA service, sets up
 * the nutrient list and calls request. The response is parsed into the shared bean field, and
 * initUI fills every section from it. Click listeners read bean at click time to edit or copy the
 * record, share it, open nutrient details or open the brand product page through requestInfo. The
 * video thumbnail is downloaded on a worker thread and handed to handler as message 202.
 * Orientation changes switch the player between a full-screen landscape layout and the portrait
 * page. The static instance is set in onCreate and cleared in onDestroy.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.android.tedcoder.wkvideoplayer.dlna.engine.DLNAContainer;
import com.android.tedcoder.wkvideoplayer.dlna.service.DLNAService;
import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.FarmListImgAdapter;
import o2o.lhh.cn.sellers.management.adapter.NutriAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.FarmDetailBean;
import o2o.lhh.cn.sellers.management.bean.NutrientBean;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.ReferenceDefBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 农事指导详情页
 */
public class FarmGuideDetailActivity extends BaseActivity {

    @InjectView(R.id.view_product_introduct)
    LinearLayout view_product_introduct;
    @InjectView(R.id.goods_detail_iv)
    ImageView goods_detail_iv;
    @InjectView(R.id.goods_detail_pic)
    FrameLayout goods_detail_pic;
    @InjectView(R.id.fragment_video)
    FrameLayout fragment_video;
    @InjectView(R.id.tv_fram_detail_title)
    TextView tv_fram_detail_title;
    @InjectView(R.id.tvShengcheng)
    TextView tvShengcheng;
    @InjectView(R.id.rate_plant_detail)
    RatingBarView rate_plant_detail;
    @InjectView(R.id.rate_plant_detail_depth)
    RatingBarView rate_plant_detail_depth;
    @InjectView(R.id.rate_plant_detail_depth_hf)
    RatingBarView rate_plant_detail_depth_hf;
    @InjectView(R.id.iv_fram_goods)
    ImageView iv_fram_goods;
    @InjectView(R.id.tv_fram_goods_name)
    TextView tv_fram_goods_name;
    @InjectView(R.id.tvBottomShare)
    TextView tvBottomShare;
    @InjectView(R.id.rate_fram_detail_rate)
    RatingBarView rate_fram_detail_rate;
    @InjectView(R.id.tv_fram_goods_price)
    TextView tv_fram_goods_price;
    @InjectView(R.id.bar_view1)
    LinearLayout bar_view1;
    @InjectView(R.id.bar_view2)
    LinearLayout bar_view2;
    @InjectView(R.id.bar_view3)
    LinearLayout bar_view3;
    @InjectView(R.id.lorem_ipsum_v2)
    ExpandableTextView lorem_ipsum_v2;
    @InjectView(R.id.lorem_ipsum_v1)
    ExpandableTextView lorem_ipsum_v1;
    @InjectView(R.id.tv_buy)
    LinearLayout tv_buy;
    @InjectView(R.id.video_player_item_1)
    SuperVideoPlayer mSuperVideoPlayer;
    @InjectView(R.id.play_btn)
    View mPlayBtnView;
    @InjectView(R.id.Header)
    RelativeLayout titleLinearLayout;
    @InjectView(R.id.linear_2)
    LinearLayout linear_2;
    @InjectView(R.id.linear_3)
    LinearLayout linear_3;
    @InjectView(R.id.view_goods_store)
    LinearLayout view_goods_store;
    @InjectView(R.id.linear_padding_hide)
    LinearLayout linear_padding_hide;
    @InjectView(R.id.linear_show_hide)
    LinearLayout linear_show_hide;
    @InjectView(R.id.linearAddImg)
    LinearLayout linearAddImg;
    @InjectView(R.id.imageview1)
    ImageView imageview1;
    @InjectView(R.id.imageview2)
    ImageView imageview2;
    @InjectView(R.id.imageview3)
    ImageView imageview3;
    @InjectView(R.id.ll_leftBtn)
    RelativeLayout ll_leftBtn;
    @InjectView(R.id.tvBrowers)
    TextView tvBrowers;
    @InjectView(R.id.gridImg)
    GridView gridImg;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.linear_caozuo)
    LinearLayout linear_caozuo;
    @InjectView(R.id.relativeTuiJian)
    LinearLayout relativeTuiJian;
    @InjectView(R.id.tvEdit)
    TextView tvEdit;
    @InjectView(R.id.tvGuanggao)
    TextView tvGuanggao;
    @InjectView(R.id.tvDes)
    TextView tvDes;
    @InjectView(R.id.tvSpecName)
    TextView tvSpecName;
    @InjectView(R.id.tvYangfen)
    TextView tvYangfen;
    @InjectView(R.id.viewShow)
    View viewShow;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.linearNutri)
    LinearLayout linearNutri;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvFanwei)
    TextView tvFanwei;
    @InjectView(R.id.tvShengzahngqi)
    TextView tvShengzahngqi;
    @InjectView(R.id.tvShare)
    TextView tvShare;
    @InjectView(R.id.tvUseContent)
    ExpandableTextView tvUseContent;
    @InjectView(R.id.tvMu)
    TextView tvMu;
    @InjectView(R.id.tvPeriod)
    TextView tvPeriod;
    @InjectView(R.id.linearMu)
    LinearLayout linearMu;
    @InjectView(R.id.linearPeriod)
    LinearLayout linearPeriod;
    /**
     * Record id from the "id" extra. Sent as the detail request's "id" and passed on to
     * CreateJiLiActivity.
     */
    private String nongShiId;
    /**
     * "shopBrandId" extra, used only by requestInfo as shopkeeperBrandId.
     */
    private String shopBrandId;
    private LinearLayoutManager layoutManager;
    private NutriAdapter adapter;
    /**
     * The same list object the NutriAdapter was built with. initUI clears and refills it in place
     * so the adapter sees new data without being replaced.
     */
    private List<NutrientBean> nutrientDatas;
    /**
     * Replaced by every successful detail response, and null before the first one arrives.
     */
    private FarmDetailBean bean;
    private Handler handler;
    /**
     * Set by refreshDatasForShare and cleared in onResponse, so one refresh opens the share board
     * once.
     */
    private boolean shareTag;//分享标记

    //传给播放器的视频数据.
    private ArrayList<Video> videoArrayList = new ArrayList<>();

    /**
     * Points at the live activity from onCreate until onDestroy, when it is reset to null.
     */
    public static FarmGuideDetailActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must come after setContentView. It searches the inflated layout, so
        // the @InjectView fields are null until it runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fram_detail);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        shareTag = false;
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        startDLNAService();
        nongShiId = getIntent().getStringExtra("id");
        shopBrandId = getIntent().getStringExtra("shopBrandId");
        // Resets the shared YphUtil.cropType. The tvEdit listener sets it again before it opens
        // the editor.
        YphUtil.cropType = "";
        // The no-argument Handler binds to the looper of the thread that builds it, here the main
        // thread. That lets the thumbnail thread hand its bitmap over for a UI update. Only what
        // 202 is handled.
        handler = new Handler(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 202:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // The worker thread posts a null bitmap when the download throws, so that
                        // case leaves the background unchanged.
                        if (bitmap!=null){
                            fragment_video.setBackground(new BitmapDrawable(bitmap));
                        }
                        break;
                }
            }
        };
        nutrientDatas = new ArrayList<>();
        // Adds a 10 dp gap between nutrient rows, converted to pixels by YphUtil.dpToPx.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this,10)));
        recyclerView.setHasFixedSize(true);
        // Predictive item animations are turned off for this list.
        layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NutriAdapter(this,nutrientDatas);
        recyclerView.setAdapter(adapter);
        // The first load shows the loading dialog; later refreshes pass false. Listeners are
        // registered right after, and they read bean only when clicked.
        request(true);
        setListener();
    }

    /**
     * Reloads the record without a loading dialog.
     */
    public void refreshDatas(){
        request(false);
    }


    /**
     * Reloads quietly and, once the new data is shown, opens the share board through
     * toShareAction.
     */
    public void refreshDatasForShare(){
        shareTag = true;
        request(false);
    }


    /**
     * Posts {"id": nongShiId} to the detail endpoint. On success it refreshes every view from the
     * returned "message" object.
     */
    private void request(boolean ifShowDialog){
        JSONObject object = new JSONObject();
        try {
            object.put("id",nongShiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_farmwork_findDetailById,ifShowDialog).execute(new ResultCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject message = obj.optJSONObject("message");
                    bean = JSON.parseObject(message.toString(),FarmDetailBean.class);
                    // A published record shows the notify, ad and share actions and hides the
                    // bottom share button. An unpublished record shows only the bottom share
                    // button.
                    if (bean.published){
                        tvBottomShare.setVisibility(View.GONE);
                        tvSendNotify.setVisibility(View.VISIBLE);
                        tvGuanggao.setVisibility(View.VISIBLE);
                        tvShare.setVisibility(View.VISIBLE);
                    }else {
                        tvSendNotify.setVisibility(View.GONE);
                        tvGuanggao.setVisibility(View.GONE);
                        tvShare.setVisibility(View.GONE);
                        tvBottomShare.setVisibility(View.VISIBLE);
                    }
                    // initUI runs before the share check, so the share board is built from the
                    // freshly parsed bean.
                    initUI();
                    if (shareTag){
                        // Cleared before sharing, so a later plain refresh does not open the board
                        // again.
                        shareTag = false;
                        toShareAction();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        },"POST",object.toString());
    }




    /**
     * Copies every displayed value from bean into the views and picks which sections are visible
     * by the record's flags. It is called after each successful detail response.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUI(){
        tvUseContent.setText(bean.usage);
        tvFanwei.setText("地域范围: "+bean.areas);
        tvShengzahngqi.setText("年生长周期: "+bean.cropPeriod);
        // Replaces the list contents rather than the list object, because the adapter holds this
        // exact list.
        nutrientDatas.clear();
        nutrientDatas.addAll(bean.getNutrientTips());

        // When showDefic is false, the nutrient tips list is refreshed, and the nutrient row is
        // shown with a prompt to open details only if there is at least one tip. When showDefic is
        // true, the row instead shows the per-mu yield of the first fertilizer tip, and it stays
        // as it was if there are none.
        if (!bean.showDefic){
            adapter.notifyDataSetChanged();
            if (nutrientDatas.size()>0){
                linearNutri.setVisibility(View.VISIBLE);
                tvYangfen.setText("点击进入详情");
            }
        }else {
            if (bean.getFertilizerTips().size()>0){
                // Only index 0 of getFertilizerTips is read.
                ReferenceDefBean defBean = bean.getFertilizerTips().get(0);
                tvYangfen.setText("亩产量水平: "+defBean.getPerMuYield());
                linearNutri.setVisibility(View.VISIBLE);
            }
        }
        tvMu.setText(bean.amuCost);
        tvPeriod.setText(bean.amuCropPeriod);
        // For a "DEFIC" record, both per-mu rows are shown. A prompt about chlorine-containing
        // fertilizer is also shown, in red when fearChlorion is true and in blue otherwise. Any
        // other symptom type shows only the cost row and hides the period row and the prompt.
        if (bean.symptomType.equals("DEFIC")){//化肥
            linearMu.setVisibility(View.VISIBLE);
            linearPeriod.setVisibility(View.VISIBLE);
            if (bean.fearChlorion){
                tvPromit.setTextColor(getResources().getColor(R.color.red));
                tvPromit.setText(bean.cropName+"是忌氯作物，防治产品不推荐含氯化肥。");
            }else {
                tvPromit.setTextColor(getResources().getColor(R.color.blue));
                tvPromit.setText(bean.cropName+"是非忌氯作物，防治产品无含氯化肥限制。");
            }
            tvPromit.setVisibility(View.VISIBLE);
        }else {
            linearMu.setVisibility(View.VISIBLE);
            linearPeriod.setVisibility(View.GONE);
            tvPromit.setVisibility(View.GONE);
        }
        // The picture frame is hidden in both branches. With a video, the video frame is shown and
        // its thumbnail comes from the "videoImgUrl" intent extra, not from bean.
        if (!bean.haveVideo){//没有视频
            goods_detail_pic.setVisibility(View.GONE);
            fragment_video.setVisibility(View.GONE);
        }else {
            goods_detail_pic.setVisibility(View.GONE);
            fragment_video.setVisibility(View.VISIBLE);
            // Runs the download on a new thread so the network read stays off the main thread. The
            // result goes back through handler as what 202, and the handler sets it as the frame
            // background.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapUtil.getBitmap(getIntent().getStringExtra("videoImgUrl"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Message message = handler.obtainMessage();
                    message.what = 202;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                }
            }).start();
        }
        // The tvEdit label chosen here is read back by the tvEdit listener to decide between
        // editing and copying.
        if(bean.published){
            tvEdit.setText("复制");
            tvShengcheng.setText("已生成");
        }else{
            tvEdit.setText("编辑");
            tvShengcheng.setText("未生成");
        }
        tv_fram_detail_title.setText(bean.name);
        tvBrowers.setText(bean.browers+"人浏览");
        // A pesticide record shows two rating bars, rate and severity. Any other record shows the
        // single dietScore bar.
        if (!bean.isPesticide) {
            bar_view1.setVisibility(View.GONE);
            bar_view2.setVisibility(View.GONE);
            bar_view3.setVisibility(View.VISIBLE);
            rate_plant_detail_depth_hf.setRating(bean.dietScore);
        } else {
            bar_view1.setVisibility(View.VISIBLE);
            bar_view2.setVisibility(View.VISIBLE);
            bar_view3.setVisibility(View.GONE);
            rate_plant_detail.setRating(bean.rate);
            rate_plant_detail_depth.setRating(bean.severity);
        }
        if (TextUtils.isEmpty(bean.desc))
            linear_3.setVisibility(View.VISIBLE);
        else {
            linear_3.setVisibility(View.VISIBLE);
            lorem_ipsum_v2.setVisibility(View.VISIBLE);
            lorem_ipsum_v2.setText(bean.desc);
        }
        // The intro block is hidden entirely when memo is empty.
        if (TextUtils.isEmpty(bean.memo))
            view_product_introduct.setVisibility(View.GONE);
        else {
            view_product_introduct.setVisibility(View.VISIBLE);
            lorem_ipsum_v1.setVisibility(View.VISIBLE);
            lorem_ipsum_v1.setText(bean.memo);
        }
        gridImg.setNumColumns(3);
        // Appends the symptom icons onto bean.systemIcons itself. For example, 2 system icons and
        // 3 symptom icons give a grid of 5 images. The tvEdit listener later passes this merged
        // list as the farm image ids.
        if (bean.symptomIcons.size() > 0) {
            bean.systemIcons.addAll(bean.symptomIcons);
        }
        // This local adapter shadows the nutrient adapter field and is used only for the image
        // grid.
        FarmListImgAdapter adapter = new FarmListImgAdapter(FarmGuideDetailActivity.this, bean.systemIcons, 3);
        gridImg.setAdapter(adapter);
        // Sizes the grid after its adapter is set, for the 3 columns chosen above.
        YphUtil.setGridViewHeight(gridImg);
        YphUtil.GlideImage(this,bean.brandIconUrl,iv_fram_goods);
        tv_fram_goods_name.setText(bean.shopBrandName);
        rate_fram_detail_rate.setRating(bean.recommed);
        tv_fram_goods_price.setText("¥" + YphUtil.convertTo2String(bean.price));
        // For example, cropName "A", symptomName "B" and aliases "C" give "AB(别名:C)". With no
        // aliases the text is just "AB".
        if (TextUtils.isEmpty(bean.aliases)) {
            tvDes.setText(bean.cropName + bean.symptomName);
        } else {
            tvDes.setText(bean.cropName + bean.symptomName + "(别名:" + bean.aliases + ")");
        }
        // Without a spec name, viewShow is GONE and frees its space. With one, viewShow is
        // INVISIBLE, so it keeps its space while staying unseen.
        if (TextUtils.isEmpty(bean.specName)) {
            viewShow.setVisibility(View.GONE);
            tvSpecName.setVisibility(View.GONE);
        } else {
            tvSpecName.setVisibility(View.VISIBLE);
            viewShow.setVisibility(View.INVISIBLE);
            tvSpecName.setText(bean.specName);
        }
    }

    /**
     * Registers every click handler on the page. Each handler reads bean and the intent when
     * clicked, not when it is registered.
     */
    private void setListener(){
        linearNutri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmGuideDetailActivity.this,YangfenActivity.class);
                // Hands the whole detail bean to YangfenActivity along with a fixed type label.
                intent.putExtra("bean",bean);
                intent.putExtra("type","农事指导");
                startActivity(intent);
                setAnim();
            }
        });
        tvGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmGuideDetailActivity.this, CreateJiLiActivity.class);
                intent.putExtra("id",nongShiId);
                intent.putExtra("noticeType","REMIND_FARME");
                // Opens the reminder screen for this record with notice type REMIND_FARME and tag
                // 0.
                intent.putExtra("tag",0);
                startActivity(intent);
                setAnim();
            }
        });
        ll_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps the playlist at exactly one video however many times play
                // is tapped.
                videoArrayList.clear();
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.setAutoHideController(false);
                ArrayList<VideoUrl> videoUrlArrayList = new ArrayList<>();
                Video video = new Video();
                VideoUrl videoUrl = new VideoUrl();
                // Wraps bean.videoUrl as a single 720P entry of one Video. It is loaded at list
                // index 0 with both remaining arguments at 0.
                videoUrl.setFormatName("720P");
                videoUrl.setFormatUrl(bean.videoUrl);
                videoUrlArrayList.add(videoUrl);
                video.setVideoName("");
                video.setVideoUrl(videoUrlArrayList);
                videoArrayList.add(video);
                mSuperVideoPlayer.loadMultipleVideo(videoArrayList, 0, 0, 0);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same behaviour as toShareAction: only a published record has a share link to
                // open.
                if (bean!=null && bean.published){
                    String shareUrl = "https://h5.shop.example/shopShare/remindFarme/"+bean.id;
                    ShareBoard shareBoard = new ShareBoard(FarmGuideDetailActivity.this,R.style.DialogStyleBottom,shareUrl,bean.name,bean.desc);
                    shareBoard.show();
                }
            }
        });
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the record id from the intent again. It is the same value as nongShiId.
                YphUtil.requestBuyCount(FarmGuideDetailActivity.this,getIntent().getStringExtra("id"),"REMIND_FARME");
            }
        });
        tvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "isCerd" preference defaults to true, so when no value is stored the share
                // request goes ahead.
                boolean isCerd = (boolean) SharedPreferencesUtil.getValue("isCerd", true);
                if (!isCerd) {
                    Toast.makeText(FarmGuideDetailActivity.this, "认证后才能去分享", Toast.LENGTH_SHORT).show();
                } else {
                    YphUtil.requestToShare(FarmGuideDetailActivity.this, getIntent().getStringExtra("id"), "nongshizhidao");
                }
            }
        });
        relativeTuiJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestInfo();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to edit until the first detail response has arrived.
                if (bean == null) {
                    return;
                }
                CreateFarmGuideBean createFarmGuideBean = new CreateFarmGuideBean();
                String videoImgUrl = getIntent().getStringExtra("videoImgUrl");
                createFarmGuideBean.setVideoImgUrl(videoImgUrl);
                String s = "";
                // Maps the four listed symptom types to their display labels. Any other type,
                // DEFIC included, leaves s at its initial value.
                if (bean.symptomType.equals("DISEASE")) {
                    s = "病害";
                } else if (bean.symptomType.equals("PEST")) {
                    s = "虫害";
                } else if (bean.symptomType.equals("WEED")) {
                    s = "草害";
                } else if (bean.symptomType.equals("GROWTH_REGULATION")) {
                    s = "生长调节";
                }
                createFarmGuideBean.setPortfolio(s);
                createFarmGuideBean.setBrandId(bean.brandId);
                createFarmGuideBean.setQuantity(bean.quantity);
                createFarmGuideBean.setUsage(bean.usage);
                createFarmGuideBean.setAreas(bean.areas);
                createFarmGuideBean.setId(bean.id);
                createFarmGuideBean.setSymptomType(bean.symptomType);
                createFarmGuideBean.setName(bean.name);
                createFarmGuideBean.setCropId(bean.cropId);
                createFarmGuideBean.setSymptomId(bean.symptomId);
                createFarmGuideBean.setShopBrandId(bean.shopBrandId);
                createFarmGuideBean.setBrandIconUrl(bean.brandIconUrl);
                createFarmGuideBean.setShopBrandName(bean.shopBrandName);
                createFarmGuideBean.setPrice(bean.price);
                createFarmGuideBean.setRate(bean.rate);
                createFarmGuideBean.setSeverity(bean.severity);
                createFarmGuideBean.setNeed(bean.dietScore);
                createFarmGuideBean.setRecommed(bean.recommed);
                createFarmGuideBean.setSymptomIconIds(bean.symptomIcons);
                createFarmGuideBean.setDesc(bean.desc);
                createFarmGuideBean.setMemo(bean.memo);
                createFarmGuideBean.setCropName(bean.cropName);
                createFarmGuideBean.setVideoKeyId(bean.videoKeyId);
                createFarmGuideBean.setSymptomName(bean.symptomName);
                createFarmGuideBean.setVideoUrl(bean.videoUrl);
                createFarmGuideBean.setVideoIcon(bean.iconUrl);
                createFarmGuideBean.setShengZhangQi(bean.cropPeriod);
                createFarmGuideBean.setShopBrandSpecId(bean.specId);
                createFarmGuideBean.setSpecName(bean.specName);
                createFarmGuideBean.setDefIconId(bean.iconId);
                createFarmGuideBean.setAliases(bean.aliases);
                createFarmGuideBean.setFarmImgIds(bean.systemIcons);
                createFarmGuideBean.setAmuCropPeriod(bean.amuCropPeriod);
                createFarmGuideBean.setAmuCost(bean.amuCost);
                createFarmGuideBean.setDefIconId(bean.defIconId);
                // The label comes from initUI: "编辑" is set for unpublished records and means edit
                // in place. Any other label, set for published records, makes the editor create a
                // copy.
                if (tvEdit.getText().toString().trim().equals("编辑")) {
                    createFarmGuideBean.setCopy(false);
                }else {
                    createFarmGuideBean.setCopy(true);
                }
                // Stores the record's category in the shared YphUtil.cropType before
                // CreateFarmGuideActivity is opened.
                if (bean.symptomType.equals("DEFIC")){
                    YphUtil.cropType = "化肥";
                }else {
                    YphUtil.cropType = "农药";
                }
                Intent intent = new Intent(context, CreateFarmGuideActivity.class);
                intent.putExtra("bean", createFarmGuideBean);
                startActivity(intent);
                setAnim();
            }
        });
    }



    /**
     * Looks up the brand detail for shopBrandId, this shopkeeper and the stored "RELATEID". It
     * then opens LhhProductDetailActivity with that detail as read-only and not expired.
     */
    private void requestInfo() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("shopkeeperBrandId", shopBrandId);
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findBrandDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // This local bean is unrelated to the detail bean field it shadows.
                    ProductListBean.MessageBean bean = new ProductListBean.MessageBean();
                    JSONObject job = new JSONObject(response);
                    JSONObject msg = job.optJSONObject("message");
                    String name = msg.optString("name");
                    String shopBrandId = msg.optString("shopBrandId");
                    String defaultUrl = msg.optString("defaultUrl");
                    String defaultId = msg.optString("defaultId");
                    // optLong gives 0 when "sales" or "browers" is absent, so the product page
                    // then shows zero.
                    long sales = msg.optLong("sales");
                    long browers = msg.optLong("browers");
                    bean.setName(name);
                    bean.setShopBrandId(shopBrandId);
                    bean.setDefaultUrl(defaultUrl);
                    bean.setDefaultId(defaultId);
                    bean.setSales(sales);
                    bean.setBrowers(browers);
                    Intent gintent = new Intent(context, LhhProductDetailActivity.class);
                    gintent.putExtra("msg", bean);
                    gintent.putExtra("ifExpired", false);
                    gintent.putExtra("ifEdit", "no");
                    context.startActivity(gintent);
                    setAnim();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", obj.toString());
    }

    /**
     * Acts only when landscape was requested, and then returns the screen and the player's
     * controls to the shrunken portrait form.
     */
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }


    private void startDLNAService() {
        // Clears what DLNAContainer holds before starting DLNAService. stopDLNAService in
        // onDestroy is the matching stop.
        DLNAContainer.getInstance().clear();
        startService(new Intent(getApplicationContext(), DLNAService.class));
    }

    private void stopDLNAService() {
        stopService(new Intent(getApplicationContext(), DLNAService.class));
    }


    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {

        // Closing the video restores the play button and the portrait page, so a later tap on play
        // starts it again from mPlayBtnView.
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onPlayFinish() {

        }

        @Override
        public void onSwitchPageType() {
            // Toggles between landscape with the EXPAND page type and portrait with the SHRINK
            // page type. The change of requested orientation leads to onConfigurationChanged,
            // which resizes the player.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }
    };


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early if the views have not been bound yet.
        if (mSuperVideoPlayer == null) {
            return;
        }
        // Landscape hides the header, details and action bar, drops the bottom padding, sets the
        // full-screen window flag and sizes the player from DensityUtil. The local names are
        // crossed: the player's height gets getHeightInPx and its width gets getWidthInPx.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            linear_show_hide.setVisibility(View.GONE);
            titleLinearLayout.setVisibility(View.GONE);
            linear_caozuo.setVisibility(View.GONE);
            linear_padding_hide.setPadding(0, 0, 0, 0);
            goods_detail_pic.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.getHeightInPx(this);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;

        } else if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            linear_show_hide.setVisibility(View.VISIBLE);
            titleLinearLayout.setVisibility(View.VISIBLE);
            linear_caozuo.setVisibility(View.VISIBLE);
            linear_padding_hide.setPadding(0, 0, 0, 50);
            goods_detail_pic.setVisibility(View.GONE);
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.dip2px(this, 170.f);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; held-key repeats fall through to super. In
        // landscape, back restores the hidden sections and returns to portrait instead of closing
        // the page. In both cases the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleLinearLayout.setVisibility(View.VISIBLE);
                linear_2.setVisibility(View.VISIBLE);
                linear_3.setVisibility(View.VISIBLE);
                view_goods_store.setVisibility(View.VISIBLE);
                linear_caozuo.setVisibility(View.VISIBLE);
                linear_padding_hide.setPadding(0, 0, 0, 50);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                finish();
                finishAnim();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the DLNA service started in onCreate and clears the static instance.
        super.onDestroy();
        stopDLNAService();
        instance = null;
    }


    /**
     * Opens the share board only for a published record, building the link from bean.id and using
     * name and desc as title and text. refreshDatasForShare reaches it after a fresh load.
     */
    private void toShareAction(){
        if (bean != null && bean.published){
            String shareUrl = "https://h5.shop.example/shopShare/remindFarme/"+bean.id;
            ShareBoard shareBoard = new ShareBoard(FarmGuideDetailActivity.this,R.style.DialogStyleBottom,shareUrl,bean.name,bean.desc);
            shareBoard.show();
        }
    }
}
