/*
 * Shows one demonstration trial, picked by the "id" intent extra, and lets the user edit or copy
 * it, share it, play its video and open related screens. onCreate binds the views; setAdapter then
 * wires listeners and adapters and sends the detail request. dealResponseData parses the response
 * into mTestAnalys for display, createDemoTextBean for editing and farmBean for the nutrient and
 * chart screens, and initDateView then writes them into the views. Click handlers read that shared
 * state, so most of them act only after a response. Landscape makes the video full screen, and a
 * DLNA service runs from setup until onDestroy.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
import o2o.lhh.cn.sellers.management.adapter.CommonAdapter;
import o2o.lhh.cn.sellers.management.adapter.FarmListImgAdapter;
import o2o.lhh.cn.sellers.management.adapter.NutriAdapter;
import o2o.lhh.cn.sellers.management.adapter.SendNoticeAdapter;
import o2o.lhh.cn.sellers.management.adapter.CommonViewHolder;
import o2o.lhh.cn.sellers.management.bean.ChatInfoBean;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.FarmDetailBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.NutrientBean;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.ReferenceDefBean;
import o2o.lhh.cn.sellers.management.bean.SendNoticeBean;
import o2o.lhh.cn.sellers.management.bean.TestAnalys;
import o2o.lhh.cn.sellers.management.bean.TestEntity;
import o2o.lhh.cn.sellers.management.bean.TextControlBean;
import o2o.lhh.cn.sellers.management.bean.TextProductBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试验详情
 */
public class DemoTextDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tvEdit)
    TextView tvEdit;
    @InjectView(R.id.tvShare)
    TextView tvShare;
    @InjectView(R.id.tv_demoonstrate_test_title)
    TextView test_title;
    @InjectView(R.id.tvShengcheng)
    TextView tvShengcheng;
    @InjectView(R.id.tvBrowers)
    TextView tvBrowers;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.ll_leftBtn)
    RelativeLayout ll_leftBtn;
    @InjectView(R.id.tv_demoonstrate_test_title2)
    TextView test_title2;
    @InjectView(R.id.tv_demoonstrate_test_contect)
    TextView test_contect;
    @InjectView(R.id.tvFangzhiName)
    TextView tvFangzhiName;
    @InjectView(R.id.lv_test_product)
    ListView productList;
    @InjectView(R.id.rl_view_test_occur)
    RelativeLayout view_test_product;
    @InjectView(R.id.iv_test_cure_picture)
    ImageView cure_picture;
    @InjectView(R.id.tv_test_cure_name)
    TextView cure_name;
    @InjectView(R.id.rl_test_action1)
    RelativeLayout view_action1;
    @InjectView(R.id.rl_test_action2)
    RelativeLayout view_action2;
    @InjectView(R.id.rl_test_action3)
    RelativeLayout view_action3;
    @InjectView(R.id.rl_test_action4)
    RelativeLayout view_action4;
    @InjectView(R.id.rl_test_action5)
    RelativeLayout view_action5;
    @InjectView(R.id.rl_test_action6)
    RelativeLayout view_action6;
    @InjectView(R.id.rl_test_action7)
    RelativeLayout view_action7;
    @InjectView(R.id.tv_offer_company)
    TextView offer_company;
    @InjectView(R.id.iv_test_action1)
    ImageView iv_action1;
    @InjectView(R.id.iv_test_action2)
    ImageView iv_action2;
    @InjectView(R.id.iv_test_action3)
    ImageView iv_action3;
    @InjectView(R.id.iv_test_action4)
    ImageView iv_action4;
    /**
     * Bound to the iv_test_action7 id, so this is the arrow of the seventh row, the one the
     * rl_test_action7 click branch flips.
     */
    @InjectView(R.id.iv_test_action7)
    ImageView iv_action5;
    /**
     * Shown together with bar_view2 only when the brand type is PESTICIDE; bar_view3 takes their
     * place otherwise.
     */
    @InjectView(R.id.ll_bar_view1)//防效view
            LinearLayout bar_view1;
    @InjectView(R.id.ll_bar_view2)//药害view
            LinearLayout bar_view2;
    @InjectView(R.id.ll_bar_view3)//有益
            LinearLayout bar_view3;
    /**
     * Set from the parsed rate. rate_test_prevention below shows severity, and rate_level shows
     * dietScore.
     */
    @InjectView(R.id.rate_test_occur)//农药防效
            RatingBarView rate_test_occur;
    @InjectView(R.id.rate_test_prevention)
            RatingBarView rate_test_prevention;
    @InjectView(R.id.rate_level)//有益
            RatingBarView rate_level;
    @InjectView(R.id.ll_test_condition)
    LinearLayout view_condition;
    @InjectView(R.id.ll_test_address_design)
    LinearLayout address_design;
    @InjectView(R.id.ll_test_way_and_instrument)
    LinearLayout view_way_and_instrument;
    @InjectView(R.id.tv_demoonstrate_test_climate)
    TextView test_climate;//天气
    @InjectView(R.id.tv_demoonstrate_test_detail_time)
    TextView test_detail_time;//详细时间
    @InjectView(R.id.tv_demoonstrate_test_model)
    TextView test_model;//品种型号
    @InjectView(R.id.tv_demoonstrate_test_breed)
    TextView test_breed;//种植模式
    @InjectView(R.id.tv_demoonstrate_test_address)
    TextView test_address;//试验地址
    @InjectView(R.id.tv_demoonstrate_test_design)
    TextView test_design;//试验设计
    @InjectView(R.id.tv_demoonstrate_test_way)
    TextView test_way;//施用方式
    @InjectView(R.id.tv_demoonstrate_test_date)
    TextView test_date;//稀释比例
    @InjectView(R.id.tvUseContent)
    ExpandableTextView tvUseContent;//使用内容
    @InjectView(R.id.tv_demoonstrate_test_instrument)
    TextView test_instrument;//施放仪器
    @InjectView(R.id.tv_demoonstrate_auxiliar_tips)
    TextView tv_Tip;
    /**
     * Hidden until the play button is clicked. setAdapter attaches mVideoPlayCallback, which hides
     * it again when the video is closed.
     */
    @InjectView(R.id.video_player_item_1)
    SuperVideoPlayer mSuperVideoPlayer;
    /**
     * The play button. It is hidden while the player shows and made visible again when the player
     * closes.
     */
    @InjectView(R.id.play_btn)
    View mPlayBtnView;
    /**
     * Frame around the player. It is hidden when the trial has no video URL; otherwise the handler
     * sets the downloaded thumbnail as its background.
     */
    @InjectView(R.id.fragment_video)
    FrameLayout fragment_video;
    @InjectView(R.id.linear_hide_show)
    LinearLayout linear_hide_show;
    /**
     * Header, test_contect, linear_hide_show, linearTuanOn and linear_caozuo are hidden in
     * landscape. They are restored in portrait or when back is pressed in landscape.
     */
    @InjectView(R.id.Header)
    RelativeLayout Header;
    /**
     * Gets zero padding in landscape and a bottom padding of 20 pixels in portrait.
     */
    @InjectView(R.id.linear_padding_show)
    LinearLayout linear_padding_show;
    @InjectView(R.id.listViewNotice)
    RecyclerView listViewNotice;
    @InjectView(R.id.linearTuanOn)
    LinearLayout linearTuanOn;
    @InjectView(R.id.linear_caozuo)
    LinearLayout linear_caozuo;
    @InjectView(R.id.tvGuanggao)
    TextView tvGuanggao;
    @InjectView(R.id.tvBottomShare)
    TextView tvBottomShare;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Made visible by the parser when nutrient tips or fertilizer tips arrive. A click opens
     * YangfenActivity with farmBean.
     */
    @InjectView(R.id.linearNutri)
    LinearLayout linearNutri;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvFanwei)
    TextView tvFanwei;
    @InjectView(R.id.tvShengzahngqi)
    TextView tvShengzahngqi;
    @InjectView(R.id.gridImg)
    GridView gridImg;
    /**
     * Shows "点击进入详情" when nutrient tips exist. That text is overwritten by the first fertilizer
     * tip's yield when fertilizer tips exist too.
     */
    @InjectView(R.id.tvYangfen)
    TextView tvYangfen;

    /**
     * Product list adapter over mProductsDTlist; the convert override in setListAdapter draws each
     * row.
     */
    private CommonAdapter<TestAnalys.ProductsDT> mAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced. dealResponseData empties it and initDateView refills it.
     */
    private List<TestAnalys.ProductsDT> mProductsDTlist = new ArrayList<>();
    /**
     * Copied from the response before setEditDemoTextDatas runs, because that method reads it into
     * the edit bean.
     */
    private String shopBrandSpecId;
    /**
     * The trial's symptom category. setEditDemoTextDatas turns DISEASE, PEST, WEED and
     * GROWTH_REGULATION into a label, and DEFIC switches on the chlorine hint. It is filled by
     * optString, which never yields null, so the equals calls on it are null-free once a response
     * is parsed.
     */
    private String symptomType;
    /**
     * Shown on TEST rows of the product list and copied into the edit bean.
     */
    private String specName;
    private boolean isAdvertise;
    private boolean setAdvertise;
    private boolean fearChlorion;
    /**
     * Decides which buttons show and the edit button's label, which in turn decides edit versus
     * copy. It also decides whether the top share button does anything.
     */
    private boolean published;
    private boolean available;

    /**
     * Built anew by setEditDemoTextDatas on each OK response and null until then, which the edit
     * click checks. It is sent to CreateDemoTextActivity, and its chart data feeds the sixth row's
     * preview.
     */
    private CreateDemoTextBean createDemoTextBean;
    /**
     * Display model. It is replaced at the start of every dealResponseData call, even when the
     * status is not OK.
     */
    private TestAnalys mTestAnalys;
    /**
     * Maps each display's sortNumbr to its detail entries. The fifth row sends it, together with
     * list, to TestShowActivity.
     */
    private HashMap<Integer, List<TestEntity>> testEntityMap;
    /**
     * The NutriAdapter created in setAdapter holds this same list, so the parser fills it in place
     * and then notifies that adapter.
     */
    private List<NutrientBean> nutrientDatas = new ArrayList<>();
    /**
     * System icon entries. They are cleared and refilled on each OK response and then handed to a
     * new grid adapter in initDateView.
     */
    private List<ImageBean> imgDatas = new ArrayList<>();
    /**
     * One instance for the activity's whole life. Each response overwrites its tips, icons and
     * showDefic. It is passed as an extra to YangfenActivity and ImgPreviewActivity.
     */
    private FarmDetailBean farmBean = new FarmDetailBean();

    private String id;
    private NutriAdapter adapter;
    /**
     * Static handle set to the most recently created instance in onCreate; nothing in this class
     * resets it.
     */
    public static DemoTextDetailActivity instance;
    /**
     * True only between refreshDatasForShare and the next parsed response, which clears it and
     * opens the share board.
     */
    private boolean shareTag;
    private String shortShareUrl;
    /**
     * Notice entries that SendNoticeAdapter shows in listViewNotice. They are cleared and refilled
     * from the "notices" array.
     */
    private List<SendNoticeBean> notices;
    /**
     * At first holds the nutrient list's manager from setAdapter. initDateView then overwrites it
     * with the notice list's manager, and each RecyclerView keeps its own manager after that.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created on the main thread in setAdapter so that the thumbnail thread in initDateView can
     * pass its bitmap back to the UI thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_test_detail);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // content.
        ButterKnife.inject(this);
        // context is the field inherited from the base class; the click handlers below use it to
        // start screens.
        this.context = this;
        instance = this;
        // Read before setAdapter, because setAdapter sends the first request and that request's
        // body carries this id.
        id = getIntent().getStringExtra("id");
        shareTag = false;
        // Runs after injection because it touches the bound views and sends the first request.
        // setListener only adds click handlers, so running it afterwards is harmless.
        setAdapter();
        setListener();
    }

    /**
     * Attaches click handlers that open other screens. Each of them reads state that only a parsed
     * response fills.
     */
    private void setListener() {
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unpublished trial's share button is hidden. This check also ignores clicks
                // until a response has set published to true.
                if (published) {
                    // The share link is the fixed page path plus the trial id; the title and text
                    // come from the parsed name and objective.
                    String shareUrl = "https://h5.example/shopShare/demonstration/" + id;
                    ShareBoard shareBoard = new ShareBoard(DemoTextDetailActivity.this, R.style.DialogStyleBottom, shareUrl, mTestAnalys.getName(),
                            mTestAnalys.getTestObjective());
                    shareBoard.show();
                }
            }
        });
        linearNutri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toShop = new Intent(DemoTextDetailActivity.this, YangfenActivity.class);
                // Derives showDefic for the nutrient screen and overrides the value the response
                // set: false when tips exist, true when the list is empty. Example: two nutrient
                // tips give showDefic false.
                if (farmBean.getNutrientTips().size() > 0) {
                    farmBean.showDefic = false;
                } else {
                    farmBean.showDefic = true;
                }
                toShop.putExtra("bean", farmBean);
                startActivity(toShop);
                setAnim();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no bean before the first successful response, so the click does nothing
                // then.
                if (createDemoTextBean == null) {
                    return;
                }
                // The label that dealResponseData set decides the mode. "编辑", shown on an
                // unpublished trial, opens an edit; any other label, such as the published "复制",
                // marks the bean as a copy.
                if (tvEdit.getText().toString().trim().equals("编辑")) {
                    createDemoTextBean.setCopy(false);
                } else {
                    createDemoTextBean.setCopy(true);
                }
                Intent intent = new Intent(DemoTextDetailActivity.this.context, CreateDemoTextActivity.class);
                intent.putExtra("bean", createDemoTextBean);
                startActivity(intent);
                setAnim();
            }
        });
        // Opens CreateJiLiActivity for this trial with noticeType DEMONSTRATION and tag 0. The
        // button is visible only on published trials.
        tvGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ad = new Intent(DemoTextDetailActivity.this, CreateJiLiActivity.class);
                ad.putExtra("id", id);
                ad.putExtra("noticeType", "DEMONSTRATION");
                ad.putExtra("tag", 0);
                startActivity(ad);
                setAnim();
            }
        });
    }

    /**
     * Besides the nutrient adapter, sets up the thumbnail handler, the row click listeners, the
     * product list, the first request, the video callback and the DLNA service. The adapters and
     * the handler are created before request(true), so the response handlers find them in place.
     */
    private void setAdapter() {
        // Adds item spacing of YphUtil.dpToPx(this, 10) between nutrient rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        // Anonymous subclass that only reports no support for predictive item animations, so
        // RecyclerView skips its predictive pre-layout pass when the nutrient items change.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NutriAdapter(this, nutrientDatas);
        recyclerView.setAdapter(adapter);
        handler = new Handler() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 202 is the what code the thumbnail thread sends. A null bitmap leaves the frame
                // background unchanged.
                if (msg.what == 202) {
                    Bitmap picture = (Bitmap) msg.obj;
                    if (picture != null) {
                        // View.setBackground needs API 16 (JELLY_BEAN), which the RequiresApi
                        // annotation on this method records.
                        fragment_video.setBackground(new BitmapDrawable(picture));
                    }
                }
            }
        };
        // Created before the request so that dealResponseData can clear and fill it.
        notices = new ArrayList<>();

        // All seven rows share this activity's onClick, which dispatches on the view id.
        view_action1.setOnClickListener(this);
        view_action2.setOnClickListener(this);
        view_action3.setOnClickListener(this);
        view_action4.setOnClickListener(this);
        view_action5.setOnClickListener(this);
        view_action6.setOnClickListener(this);
        view_action7.setOnClickListener(this);

        ll_leftBtn.setOnClickListener(this);
        view_test_product.setOnClickListener(this);
        tvSendNotify.setOnClickListener(this);
        tvBottomShare.setOnClickListener(this);
        mPlayBtnView.setOnClickListener(this);
        // Must come before request, because initDateView calls notifyDataSetChanged on mAdapter.
        setListAdapter();
        // The first load passes true as isShowDialog; refreshDatas and refreshDatasForShare pass
        // false.
        request(true);
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        // Started here and stopped in onDestroy.
        startDLNAService();
    }

    /*刷新*/
    public void refreshDatas() {
        request(false);
    }

    /*刷新后弹出分享*/
    public void refreshDatasForShare() {
        shareTag = true;
        request(false);
    }

    //产品列表初始化
    private void setListAdapter() {
        mAdapter = new CommonAdapter<TestAnalys.ProductsDT>(this, mProductsDTlist, R.layout.item_listview_test_products) {
            @Override
            public void convert(CommonViewHolder holder, TestAnalys.ProductsDT item) {
                // Icon from the item's URL and name from item.name.
                holder.setImageByUrl(R.id.lv_item_test_product, item.defIconIdUrl);
                holder.setText(R.id.tv_item_test_product_name, item.name);
                TextView item_test_product_type = (TextView) holder.getView(R.id.bt_item_test_product_type);
                TextView tvSpecName = (TextView) holder.getView(R.id.tvSpecName);
                LinearLayout linearPeriod = (LinearLayout) holder.getView(R.id.linearPeriod);
                LinearLayout linearMu = (LinearLayout) holder.getView(R.id.linearMu);
                TextView tvMu = (TextView) holder.getView(R.id.tvMu);
                TextView tvPeroid = (TextView) holder.getView(R.id.tvPeroid);

                // Three cases by testType. COMMON shows the "常规对照" badge with no spec, cost or
                // period. TEST shows "供试产品", specName, and the cost and period rows when they are
                // non-empty. Any other type hides the badge, cost and period.
                if (item.testType.equals(TestAnalys.TemplateType.COMMON)) {
                    item_test_product_type.setVisibility(View.VISIBLE);
                    item_test_product_type.setBackgroundColor(getResources().getColor(R.color.actionbar_background));
                    item_test_product_type.setTextColor(getResources().getColor(R.color.background_white));
                    item_test_product_type.setText("常规对照");
                    // Clears the spec text so that a COMMON row shows no spec name.
                    tvSpecName.setText("");
                    linearMu.setVisibility(View.GONE);
                    linearPeriod.setVisibility(View.GONE);

                } else if (item.testType.equals(TestAnalys.TemplateType.TEST)) {
                    item_test_product_type.setVisibility(View.VISIBLE);
                    item_test_product_type.setBackgroundColor(getResources().getColor(R.color.actionbar_background));
                    item_test_product_type.setTextColor(getResources().getColor(R.color.background_white));
                    item_test_product_type.setText("供试产品");
                    tvSpecName.setText(specName);
                    tvMu.setText(mTestAnalys.getAmuCost());
                    tvPeroid.setText(mTestAnalys.getAmuCropPeriod());
                    // TextUtils.isEmpty covers both null and "", so a missing or empty cost hides
                    // its row. Example: amuCost "" sets linearMu to GONE.
                    if (TextUtils.isEmpty(mTestAnalys.getAmuCost())) {
                        linearMu.setVisibility(View.GONE);
                    } else {
                        linearMu.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(mTestAnalys.getAmuCropPeriod())) {
                        linearPeriod.setVisibility(View.GONE);
                    } else {
                        linearPeriod.setVisibility(View.VISIBLE);
                    }
                } else {
                    // tvSpecName is not touched in this branch, so it keeps whatever text the view
                    // already holds.
                    item_test_product_type.setVisibility(View.GONE);
                    linearMu.setVisibility(View.GONE);
                    linearPeriod.setVisibility(View.GONE);
                }
            }
        };
        productList.setAdapter(mAdapter);
        // Only TEST rows respond, fetching that product's detail by its shopBrandId; COMMON and
        // other rows ignore taps.
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (mProductsDTlist.get(position).testType.equals(TestAnalys.TemplateType.TEST)) {
                    requestInfo(mProductsDTlist.get(position).shopBrandId);
                }
            }
        });
    }

    //查询产品详情并跳转
    private void requestInfo(String shopBrandId) {
        JSONObject json = new JSONObject();
        try {
            json.put("shopkeeperBrandId", shopBrandId);
            json.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            json.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes true as the third constructor argument, as the first detail load does.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findBrandDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    // Filled field by field from the message object, because the detail screen
                    // takes a MessageBean extra.
                    ProductListBean.MessageBean messageBean = new ProductListBean.MessageBean();
                    JSONObject obj = new JSONObject(result);
                    JSONObject message = obj.optJSONObject("message");
                    String name = message.optString("name");
                    String shopBrandId = message.optString("shopBrandId");
                    String defaultUrl = message.optString("defaultUrl");
                    String defaultId = message.optString("defaultId");
                    // optLong gives 0 when sales or browers is missing.
                    long sales = message.optLong("sales");
                    long browers = message.optLong("browers");

                    messageBean.setName(name);
                    messageBean.setShopBrandId(shopBrandId);
                    messageBean.setDefaultUrl(defaultUrl);
                    messageBean.setDefaultId(defaultId);
                    messageBean.setSales(sales);
                    messageBean.setBrowers(browers);
                    Intent toShop = new Intent(DemoTextDetailActivity.this.context, LhhProductDetailActivity.class);
                    toShop.putExtra("msg", messageBean);
                    // The detail screen is opened with ifExpired false and ifEdit "no".
                    toShop.putExtra("ifExpired", false);
                    toShop.putExtra("ifEdit", "no");
                    DemoTextDetailActivity.this.context.startActivity(toShop);
                    setAnim();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", json.toString());
    }

    //网络请求
    private void request(boolean isShowDialog) {
        JSONObject json = new JSONObject();
        try {
            json.put("demonstrationId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_demonstration_findDetail, isShowDialog);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onResponse(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    dealResponseData(obj);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", json.toString());
    }

    /**
     * Maps null and the word null in any letter case to "", so "NULL" and "Null" both become "".
     * Android's optString turns a JSON null into the text "null", which this catches. Any other
     * text passes unchanged.
     */
    private String replaceNull(String str) {
        if (str == null) {
            return "";
        }
        if (str.toUpperCase().equals("NULL")) {
            return "";
        }
        return str;
    }

    //编辑的bean赋值
    private void setEditDemoTextDatas(JSONObject object) {
        try {
            // Unknown types, DEFIC included, leave the label empty.
            String tag = "";
            if (symptomType.equals("DISEASE")) {
                tag = "病害";
            } else if (symptomType.equals("PEST")) {
                tag = "虫害";
            } else if (symptomType.equals("WEED")) {
                tag = "草害";
            } else if (symptomType.equals("GROWTH_REGULATION")) {
                tag = "生长调节";
            }
            createDemoTextBean = new CreateDemoTextBean();
            // The video thumbnail URL comes from the intent extra, not from the response.
            createDemoTextBean.setVideoImageUrl(getIntent().getStringExtra("videoImgUrl"));
            createDemoTextBean.setDefIconId(object.optString("defIconId"));
            createDemoTextBean.setPortfolio(tag);
            createDemoTextBean.setShopBrandSpecId(shopBrandSpecId);
            createDemoTextBean.setSpecName(specName);
            // optDouble without a fallback gives NaN for a missing key, so a missing rate becomes
            // Float.NaN here. dealResponseData uses a fallback of 0 instead.
            createDemoTextBean.setRate((float) object.optDouble("rate"));
            createDemoTextBean.setSeverity((float) object.optDouble("severity"));
            createDemoTextBean.setDietScore((float) object.optDouble("dietScore"));
            createDemoTextBean.setDefIconUrl(object.optString("defaultIconUrl"));
            createDemoTextBean.setAmuCropPeriod(object.optString("amuCropPeriod"));
            createDemoTextBean.setAmuCost(object.optString("amuCost"));
            createDemoTextBean.setUsage(object.optString("amuUsage"));
            createDemoTextBean.setTestAnalysis(object.optString("testAnalysis"));
            String province = object.optString("province");
            String city = object.optString("city");
            String district = object.optString("district");
            String township = object.optString("township");
            String street = object.optString("street");
            String areas = object.optString("areas");
            createDemoTextBean.setAreas(areas);
            createDemoTextBean.setProvince(province);
            createDemoTextBean.setCity(city);
            createDemoTextBean.setDistrict(district);
            createDemoTextBean.setTownship(township);
            createDemoTextBean.setStreet(street);
            createDemoTextBean.setPlaceTwo(township);
            // Avoids a repeated name when province and city hold the same value. Province "A",
            // city "A" and district "B" give "AB", while "A", "C" and "B" give "ACB".
            if (province.equals(city)) {
                createDemoTextBean.setPlaceOne(city + district);
            } else {
                createDemoTextBean.setPlaceOne(province + city + district);
            }
            createDemoTextBean.setFangZhiName(object.optString("symptomName"));
            createDemoTextBean.setCropName(object.optString("cropName"));
            createDemoTextBean.setId(object.optString("id"));
            createDemoTextBean.setSource(object.optString("source"));
            createDemoTextBean.setSymptomType(object.optString("symptomType"));
            createDemoTextBean.setCropPeriod(object.optString("period"));
            createDemoTextBean.setName(object.optString("name"));
            createDemoTextBean.setTestObjective(object.optString("testObjective"));
            createDemoTextBean.setCropId(object.optString("cropId"));
            createDemoTextBean.setSymptomId(object.optString("cropSymptomId"));
            createDemoTextBean.setNutrientId(object.optString("nutrientId"));
            createDemoTextBean.setWeather(object.optString("weather"));
            createDemoTextBean.setTestTime(object.optString("testTime"));
            createDemoTextBean.setCropVariety(object.optString("cropVariety"));
            createDemoTextBean.setPlantingModel(object.optString("plantingModel"));
            createDemoTextBean.setTestPlace(object.optString("addressName"));
            createDemoTextBean.setTestDesign(object.optString("testDesign"));
            createDemoTextBean.setApplicationMethod(object.optString("applicationMethod"));
            createDemoTextBean.setDilutionRatio(object.optString("dilutionRatio"));
            createDemoTextBean.setApplicationInstrument(object.optString("applicationInstrument"));
            createDemoTextBean.setTemplateType(object.optString("templateType"));
            createDemoTextBean.setTestAnalysis(object.optString("testAnalysis"));
            createDemoTextBean.setBrandName(object.optString("brandName"));
            createDemoTextBean.setVideoKeyId(object.optString("videoKeyId"));
            createDemoTextBean.setVideoIcon("");
            createDemoTextBean.setVideoUrl(object.optString("videoUrl"));
            // When several products are TEST, the last one's brandId wins.
            JSONArray productArr = object.optJSONArray("productsDTO");
            List<TextProductBean> productList = new ArrayList<>();
            for (int i = 0; i < productArr.length(); i++) {
                JSONObject productItem = productArr.getJSONObject(i);
                TextProductBean textProductBean = new TextProductBean();
                textProductBean.setShopProductName(productItem.optString("name"));
                textProductBean.setBrandId(productItem.optString("brandId"));
                textProductBean.setShopBrandId(productItem.optString("shopBrandId"));
                textProductBean.setTestType(productItem.optString("testType"));
                if (textProductBean.getTestType().equals("TEST")) {
                    createDemoTextBean.setBrandId(productItem.optString("brandId"));
                }
                textProductBean.setDefIconIdUrl(productItem.optString("defIconIdUrl"));
                textProductBean.setBuyable(productItem.optBoolean("buyable"));
                productList.add(textProductBean);
            }
            createDemoTextBean.setProducts(productList);
            List<TextResultBean> textResultList = new ArrayList<>();
            // Each display becomes a TextResultBean with all its details marked extended. The key
            // "sortNumbr" must match the server's spelling.
            JSONArray controlArr = object.optJSONArray("displaysDTO");
            if (controlArr.length() > 0) {
                for (int i = 0; i < controlArr.length(); i++) {
                    TextResultBean textResultBean = new TextResultBean();
                    JSONObject controlItem = controlArr.getJSONObject(i);
                    textResultBean.setSortNumbr(controlItem.optInt("sortNumbr"));
                    textResultBean.setWriteTime(controlItem.optString("writeTime"));
                    textResultBean.setTestMemo(controlItem.optString("testMemo"));
                    JSONArray detailArr = controlItem.optJSONArray("details");
                    List<TextControlBean> controlList = new ArrayList<>();
                    for (int j = 0; j < detailArr.length(); j++) {
                        JSONObject detailItem = detailArr.getJSONObject(j);
                        TextControlBean textControlBean = new TextControlBean();
                        textControlBean.setMemo(detailItem.optString("memo"));
                        textControlBean.setTestType(detailItem.optString("testType"));
                        textControlBean.setIconId(detailItem.optString("iconId"));
                        textControlBean.setIconUrl(detailItem.optString("iconIdUrl"));
                        textControlBean.setExtended(true);
                        controlList.add(textControlBean);
                    }
                    textResultBean.setDetails(controlList);
                    textResultList.add(textResultBean);
                }
            }
            createDemoTextBean.setDisplays(textResultList);
            // Splits the chart data into headers, taken from each item's "filed" key, and one
            // value list per header, taken from its "column" array. So columnArr.get(i) holds the
            // values under header i.
            List<String> firstLine = new ArrayList<String>();
            List<List<String>> columnArr = new ArrayList<List<String>>();
            JSONArray chartData = object.optJSONArray("chartData");
            if (chartData.length() > 0) {
                for (int i = 0; i < chartData.length(); i++) {
                    JSONObject chartItem = chartData.getJSONObject(i);
                    firstLine.add(chartItem.optString("filed"));
                    List<String> secondList = new ArrayList<String>();
                    JSONArray array = chartItem.optJSONArray("column");
                    for (int k = 0; k < array.length(); k++) {
                        secondList.add(array.getString(k));
                    }
                    columnArr.add(secondList);
                }
            }
            // Keeps the raw fields and columns strings on the chart bean; the sixth row later
            // builds the chart page URL from them.
            JSONObject chartDTO = object.optJSONObject("chartDTO");
            ChatInfoBean chatInfoBean = new ChatInfoBean();
            chatInfoBean.setFields(chartDTO.optString("fields"));
            chatInfoBean.setColumns(chartDTO.optString("columns"));
            createDemoTextBean.setChart(chatInfoBean);
            // The chart's headers are the trial's variables, as a template copy carries them.
            createDemoTextBean.setBianliangDatas(firstLine);
            // Blank common template. Up to four headers fill bl_one to bl_four. For each of the
            // first four headers, up to three values fill the matching OneLine to FourLine
            // setters. Extra headers and values are dropped. Example: three headers with two
            // values each set three bl fields and six line fields.
            if (createDemoTextBean.getTemplateType().equals("BLANK_COMMON_TEST")) {
                for (int i = 0; i < firstLine.size(); i++) {
                    if (i == 0) {
                        createDemoTextBean.setBl_one(firstLine.get(i));
                    }
                    if (i == 1) {
                        createDemoTextBean.setBl_two(firstLine.get(i));
                    }
                    if (i == 2) {
                        createDemoTextBean.setBl_three(firstLine.get(i));
                    }
                    if (i == 3) {
                        createDemoTextBean.setBl_four(firstLine.get(i));
                    }
                }
                for (int i = 0; i < columnArr.size(); i++) {
                    if (i == 0) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setOneLine_one(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setOneLine_two(columnArr.get(i).get(j));
                            }
                            if (j == 2) {
                                createDemoTextBean.setOneLine_three(columnArr.get(i).get(j));
                            }
                        }
                    }
                    if (i == 1) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setTwoLine_one(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setTwoLine_two(columnArr.get(i).get(j));
                            }
                            if (j == 2) {
                                createDemoTextBean.setTwoLine_three(columnArr.get(i).get(j));
                            }
                        }
                    }
                    if (i == 2) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setThreeLine_one(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setThreeLine_two(columnArr.get(i).get(j));
                            }
                            if (j == 2) {
                                createDemoTextBean.setThreeLine_three(columnArr.get(i).get(j));
                            }
                        }
                    }
                    if (i == 3) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setFourLine_one(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setFourLine_two(columnArr.get(i).get(j));
                            }
                            if (j == 2) {
                                createDemoTextBean.setFourLine_three(columnArr.get(i).get(j));
                            }
                        }
                    }

                }
            }

            // Common template. The same mapping goes into the _right setters, but only two values
            // per header are kept, so a third value is dropped.
            if (createDemoTextBean.getTemplateType().equals("COMMON_TEST")) {
                for (int i = 0; i < firstLine.size(); i++) {
                    if (i == 0) {
                        createDemoTextBean.setBl_one_right(firstLine.get(i));
                    }
                    if (i == 1) {
                        createDemoTextBean.setBl_two_right(firstLine.get(i));
                    }
                    if (i == 2) {
                        createDemoTextBean.setBl_three_right(firstLine.get(i));
                    }
                    if (i == 3) {
                        createDemoTextBean.setBl_four_right(firstLine.get(i));
                    }
                }
                for (int i = 0; i < columnArr.size(); i++) {
                    if (i == 0) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setOneLine_one_right(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setOneLine_two_right(columnArr.get(i).get(j));
                            }
                        }
                    }
                    if (i == 1) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setTwoLine_one_right(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setTwoLine_two_right(columnArr.get(i).get(j));
                            }
                        }
                    }
                    if (i == 2) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setThreeLine_one_right(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setThreeLine_two_right(columnArr.get(i).get(j));
                            }
                        }
                    }
                    if (i == 3) {
                        for (int j = 0; j < columnArr.get(i).size(); j++) {
                            if (j == 0) {
                                createDemoTextBean.setFourLine_one_right(columnArr.get(i).get(j));
                            }
                            if (j == 1) {
                                createDemoTextBean.setFourLine_two_right(columnArr.get(i).get(j));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //详情的bean
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void dealResponseData(JSONObject response) {
        if (response == null) {
            return;
        }
        try {
            // Cleared here and refilled in initDateView from mTestAnalys; without this, a refresh
            // would append the products a second time.
            mProductsDTlist.clear();
            testEntityMap = new HashMap<Integer, List<TestEntity>>();
            list = new ArrayList<String>();
            mTestAnalys = new TestAnalys();
            // optString returns text whether message is a JSON object or an encoded string, so the
            // re-parse below handles both. An empty or null message makes that parse throw.
            String message = replaceNull(response.optString("message"));
            String status = response.optString("status");
            // Any other status skips all parsing, so the views are rewritten from the freshly
            // emptied model.
            if (status.equals("OK")) {
                JSONObject obj = new JSONObject(message);
                boolean showDefic = obj.optBoolean("showDefic");
                // The server's value; the nutrient row's click later overrides it based on the tip
                // count.
                farmBean.showDefic = showDefic;

                // These three must be set before setEditDemoTextDatas, which reads them.
                shopBrandSpecId = obj.optString("shopBrandSpecId");
                specName = obj.optString("specName");
                symptomType = obj.optString("symptomType");
                // Must run before the icon lists below are stored on createDemoTextBean, because
                // this call creates that bean.
                setEditDemoTextDatas(obj);
                shortShareUrl = obj.optString("shortShareUrl");
                setAdvertise = obj.optBoolean("setAdvertise");
                isAdvertise = obj.optBoolean("isAdvertise");
                fearChlorion = obj.optBoolean("fearChlorion");
                published = obj.optBoolean("published");
                available = obj.optBoolean("available");

                // Published trials show the notify, ad and top share buttons; unpublished ones
                // show only the bottom share button.
                if (published) {
                    tvBottomShare.setVisibility(View.GONE);
                    tvSendNotify.setVisibility(View.VISIBLE);
                    tvGuanggao.setVisibility(View.VISIBLE);
                    tvShare.setVisibility(View.VISIBLE);
                } else {
                    tvSendNotify.setVisibility(View.GONE);
                    tvGuanggao.setVisibility(View.GONE);
                    tvShare.setVisibility(View.GONE);
                    tvBottomShare.setVisibility(View.VISIBLE);
                }
                // The edit click reads this label back, so changing either text changes whether
                // the bean opens as a copy.
                if (published) {
                    tvEdit.setText("复制");
                    tvShengcheng.setText("已生成");
                } else {
                    tvEdit.setText("编辑");
                    tvShengcheng.setText("未生成");
                }

                String source = obj.optString("source");//厂商
                String areas = obj.optString("areas");
                // Shown even when areas is empty, as "地域范围: " with nothing after it.
                tvFanwei.setText("地域范围: " + areas);
                String name = obj.optString("name");//生成试验标题
                String testObjective = obj.optString("testObjective");//生成试验内容
                String cropPeriod = obj.optString("cropPeriod");//年生长周期
                // Hidden when empty. initDateView also uses this value to build the tip label.
                if (TextUtils.isEmpty(cropPeriod)) {
                    tvShengzahngqi.setVisibility(View.GONE);
                } else {
                    tvShengzahngqi.setVisibility(View.VISIBLE);
                    tvShengzahngqi.setText("年生长周期: " + cropPeriod);
                }
                String cropName = obj.optString("cropName");//作物名称
                String createdAt = obj.optString("createdAt");//生成日期
                String weather = obj.optString("weather");//天气
                String testTime = obj.optString("testTime");//试验时间
                String cropVariety = obj.optString("cropVariety");//品种型号
                String plantingModel = obj.optString("plantingModel");//种植方式
                String addressName = obj.optString("addressName");//试验地址
                String testDesign = obj.optString("testDesign");//试验设计
                String applicationMethod = obj.optString("applicationMethod");//施用方式
                String dilutionRatio = obj.optString("dilutionRatio");//稀释比例
                String applicationInstrument = obj.optString("applicationInstrument");//施放仪器
                String templateType = obj.optString("templateType");
                String testAnalysis = obj.optString("testAnalysis");
                String symptomName = obj.optString("symptomName");//对象名称
                String cropSymptomId = obj.optString("cropSymptomId");//对象ID
                String amuCost = obj.optString("amuCost");
                String amuCropPeriod = obj.optString("amuCropPeriod");
                String amuUsage = obj.optString("amuUsage");
                String brandType = obj.optString("brandType");
                // The fallback of 0 means a missing score shows no stars instead of NaN.
                float rate = (float) obj.optDouble("rate", 0);
                float severity = (float) obj.optDouble("severity", 0);
                float dietScore = (float) obj.optDouble("dietScore", 0);
                String defaultIconUrl = obj.optString("defaultIconUrl");
                // productsDTO must be present, and every testType must name a TemplateType
                // constant. valueOf rejects any other text with an IllegalArgumentException, which
                // the JSONException catch does not cover.
                JSONArray productArr = obj.optJSONArray("productsDTO");//产品的数组
                List<TestAnalys.ProductsDT> sProductsDTList = new ArrayList<>();
                for (int i = 0; i < productArr.length(); i++) {
                    JSONObject productItem = productArr.getJSONObject(i);
                    String shopBrandId = productItem.optString("shopBrandId");
                    String pName = productItem.optString("name");
                    String defIconIdUrl = productItem.optString("defIconIdUrl");
                    // optDouble without a fallback, so a missing price becomes NaN.
                    Double price = productItem.optDouble("price");
                    String defIconId = productItem.optString("defIconId");
                    String pType = productItem.optString("testType");
                    Boolean buyable = productItem.optBoolean("buyable");

                    sProductsDTList.add(new TestAnalys.ProductsDT(shopBrandId, pName, defIconIdUrl, buyable, TestAnalys.TemplateType.valueOf(pType), price, defIconId));
                }

                JSONArray systemIconArray = obj.optJSONArray("systemIconList");//系统标记
                // Cleared before refilling so repeated refreshes do not stack icons; a null or
                // empty array leaves it empty.
                imgDatas.clear();
                if (systemIconArray != null && systemIconArray.length() > 0) {
                    for (int i = 0; i < systemIconArray.length(); i++) {
                        JSONObject systemIconItem = systemIconArray.getJSONObject(i);
                        String id = systemIconItem.optString("id");
                        String url = systemIconItem.optString("url");
                        ImageBean bean = new ImageBean();
                        bean.setUrl(url);
                        bean.setId(id);
                        imgDatas.add(bean);
                    }
                }
                createDemoTextBean.setSystemIconList(imgDatas);


                // Tips are parsed twice: fastjson builds NutrientBean objects for farmBean, and
                // the loop below copies three fields into nutrientDatas for the on-screen list. A
                // missing array gives farmBean an empty list.
                JSONArray nutrientArray = obj.optJSONArray("nutrientTips");
                List<NutrientBean> nutrientTipsList = nutrientArray == null ? new ArrayList<NutrientBean>()
                        : JSON.parseArray(nutrientArray.toString(), NutrientBean.class);
                farmBean.setNutrientTips(nutrientTipsList);
                // nutrientDatas is cleared and refilled only when the array has entries. With no
                // entries, the list and the row's visibility stay as they were.
                if (nutrientArray != null && nutrientArray.length() > 0) {
                    nutrientDatas.clear();
                    tvYangfen.setText("点击进入详情");
                    for (int i = 0; i < nutrientArray.length(); i++) {
                        JSONObject nutrientItem = nutrientArray.getJSONObject(i);
                        String nutrientName = nutrientItem.optString("nutrientName");
                        String requireNumber = nutrientItem.optString("requireNumber");
                        String nDietScore = nutrientItem.optString("dietScore");

                        NutrientBean bean = new NutrientBean();
                        bean.setDietScore(nDietScore);
                        bean.setNutrientName(nutrientName);
                        bean.setRequireNumber(requireNumber);

                        nutrientDatas.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    linearNutri.setVisibility(View.VISIBLE);
                }
                JSONArray resultIconList = obj.optJSONArray("resultIconList");
                // fastjson maps the result icons to ImageBean; the same list goes to farmBean and
                // to the edit bean.
                List<ImageBean> resultIconArray = JSON.parseArray(resultIconList.toString(), ImageBean.class);
                farmBean.setIconArray(resultIconArray);
                createDemoTextBean.setResultIconList(resultIconArray);

                JSONArray fertilizerTipsArray = obj.optJSONArray("specialFertilizerTips");
                // The fertilizer tips go to farmBean in full; only the first one reaches the
                // screen.
                List<ReferenceDefBean> fertilizerTipsList = JSON.parseArray(fertilizerTipsArray.toString(), ReferenceDefBean.class);
                farmBean.setFertilizerTips(fertilizerTipsList);
                if (fertilizerTipsArray != null && fertilizerTipsArray.length() > 0) {
                    // Only index 0 is used. With three tips, tvYangfen shows the first tip's
                    // perMuYield, replacing the "点击进入详情" text set by the nutrient branch.
                    for (int i = 0; i < fertilizerTipsArray.length(); i++) {//取第一条数据
                        if (i == 0) {
                            JSONObject fertilizerItem = fertilizerTipsArray.getJSONObject(i);
                            tvYangfen.setText("亩产量水平:" + fertilizerItem.optString("perMuYield"));
                        }
                    }
                    linearNutri.setVisibility(View.VISIBLE);
                }


                // The chlorine hint appears only for DEFIC trials: red text when the crop is
                // chlorine-sensitive, blue otherwise. Every other symptom type hides it.
                if (symptomType.equals("DEFIC")) {
                    if (fearChlorion) {
                        tvPromit.setTextColor(getResources().getColor(R.color.red));
                        tvPromit.setText(cropName + "是忌氯作物，防治产品不推荐含氯化肥。");
                    } else {
                        tvPromit.setTextColor(getResources().getColor(R.color.blue));
                        tvPromit.setText(cropName + "是非忌氯作物，防治产品无含氯化肥限制。");
                    }

                    tvPromit.setVisibility(View.VISIBLE);
                } else {
                    tvPromit.setVisibility(View.GONE);
                }
                // For each display, its memo is appended to list in array order and its details go
                // into testEntityMap under sortNumbr. A repeated sortNumbr keeps only the later
                // details in the map, while list keeps both memos.
                JSONArray displaysDTArray = obj.optJSONArray("displaysDTO");
                list.clear();
                for (int i = 0; i < displaysDTArray.length(); i++) {
                    JSONObject displaysDTItem = displaysDTArray.getJSONObject(i);
                    int sortNumbr = displaysDTItem.optInt("sortNumbr");
                    String memo = displaysDTItem.optString("memo");
                    list.add(memo);

                    List<TestEntity> entities = new ArrayList<TestEntity>();
                    JSONArray detailsArray = displaysDTItem.optJSONArray("details");
                    for (int j = 0; j < detailsArray.length(); j++) {
                        JSONObject detailsItem = detailsArray.getJSONObject(j);
                        String memo1 = detailsItem.optString("memo");
                        String testType = detailsItem.optString("testType");
                        String iconIdUrl = detailsItem.optString("iconIdUrl");
                        entities.add(new TestEntity(memo1, testType, iconIdUrl));
                    }
                    testEntityMap.put(sortNumbr, entities);
                }

                // Only the chart icon URL reaches the display model; the fields and columns
                // strings live on createDemoTextBean.
                JSONObject chartDTO = obj.optJSONObject("chartDTO");
                String chartIconIdUrl = chartDTO.optString("chartIconIdUrl");

                mTestAnalys.setmChartDTO(new TestAnalys.ChartDTO(chartIconIdUrl));
                mTestAnalys.setmProductsDT(sProductsDTList);
                mTestAnalys.setMdisplaysDTO(testEntityMap);
                mTestAnalys.setAreas(areas);
                mTestAnalys.setAmuCost(amuCost);
                mTestAnalys.setAmuCropPeriod(amuCropPeriod);
                mTestAnalys.setAmuUsage(amuUsage);
                mTestAnalys.setSource(source);//厂商
                mTestAnalys.setSymptomType(symptomType);
                mTestAnalys.setName(name);//标题
                mTestAnalys.setTestObjective(testObjective);//内容
                mTestAnalys.setCropName(cropName);//作物名称
                mTestAnalys.setCreatedAt(createdAt);//生成日期
                mTestAnalys.setWeather(weather);//天气
                mTestAnalys.setTestTime(testTime);//试验时间
                mTestAnalys.setCropVariety(cropVariety);//品种型号
                mTestAnalys.setPlantingModel(plantingModel);//种植方式
                mTestAnalys.setTestPlace(addressName);//试验地址
                mTestAnalys.setTestDesign(testDesign);//试验设计
                mTestAnalys.setApplicationInstrument(applicationInstrument);//施放仪器
                mTestAnalys.setApplicationMethod(applicationMethod);//施用方式
                mTestAnalys.setDilutionRatio(dilutionRatio);//稀释比例
                // templateType must also name a TemplateType constant; the same valueOf rule
                // applies as for the products.
                mTestAnalys.setTemplateType(TestAnalys.TemplateType.valueOf(templateType));
                mTestAnalys.setTestAnalysis(testAnalysis);
                mTestAnalys.setSymptomName(symptomName);
                mTestAnalys.setCropSymptomId(cropSymptomId);
                mTestAnalys.setBrandType(brandType);
                mTestAnalys.setRate(rate);
                mTestAnalys.setSeverity(severity);
                mTestAnalys.setDietScore(dietScore);
                mTestAnalys.setDefaultIconUrl(defaultIconUrl);
                mTestAnalys.setCropPeriod(cropPeriod);
                mTestAnalys.setSystemIconArray(imgDatas);

                // The video title and default icon are always empty strings; only the URL comes
                // from the response.
                mTestAnalys.videoUrl = obj.optString("videoUrl");
                mTestAnalys.videoTitle = "";
                mTestAnalys.videoDefIconUrl = "";
                notices.clear();
                JSONArray noticesArr = obj.optJSONArray("notices");
                // fastjson parses the notices. An empty array adds nothing, and the clear above
                // has already dropped the previous ones.
                List<SendNoticeBean> advertisingList = JSON.parseArray(noticesArr.toString(), SendNoticeBean.class);
                if (advertisingList.size() > 0) {
                    notices.addAll(advertisingList);
                }
            }
            // Runs after parsing, even for a non-OK status.
            initDateView();

            // Cleared before toShareAction so that a later plain refresh does not reopen the
            // board.
            if (shareTag) {
                shareTag = false;
                toShareAction();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a two-button confirm dialog with msg. Cancel only dismisses it; confirm dismisses it
     * and then calls changeState.
     */
    private void showComfirm(String msg) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        // With both set, neither an outside touch nor the back key closes the dialog; only its
        // buttons do.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        LayoutInflater _LayoutInflater = LayoutInflater.from(this);
        View view = _LayoutInflater.inflate(R.layout.pop_yph_dialog, null);
        mAlertDialog.setView(view);
        TextView tv_notify_message = (TextView) view.findViewById(R.id.tv_notify_message);
        tv_notify_message.setText(msg);
        Button tv_notify_cancel = (Button) view.findViewById(R.id.tv_notify_cancel);
        tv_notify_cancel.setText("取消");
        Button tv_notify_sure = (Button) view.findViewById(R.id.tv_notify_sure);
        tv_notify_sure.setText("确定");
        tv_notify_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });

        tv_notify_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
                changeState();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Posts the trial id from the intent to the change-available endpoint with the dialog flag on.
     * All its callbacks are empty, so neither the views nor the available field change afterwards.
     */
    private void changeState() {
        JSONObject json = new JSONObject();
        try {
            json.put("demonstrationId", getIntent().getStringExtra("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_demonstration_changeAvailable, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", json.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initDateView() {
        tvFangzhiName.setText(mTestAnalys.getSymptomName());
        gridImg.setNumColumns(3);
        // Creates a new grid adapter over imgDatas on each call, three icons per row.
        FarmListImgAdapter imgAdapter = new FarmListImgAdapter(this, imgDatas, 3);
        gridImg.setAdapter(imgAdapter);
        YphUtil.setGridViewHeight(gridImg);

        // A fresh notice adapter and layout manager replace the previous ones on every call.
        SendNoticeAdapter adapter = new SendNoticeAdapter(this, notices);
        listViewNotice.addItemDecoration(new SpaceItemDecoration(1));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listViewNotice.setLayoutManager(layoutManager);
        listViewNotice.setAdapter(adapter);

        // Without a video URL the video frame is hidden. Otherwise the thumbnail, whose URL comes
        // from the intent extra, is fetched on a new thread and handed to handler, because only
        // the main thread may change views.
        if (TextUtils.isEmpty(mTestAnalys.videoUrl)) {
            fragment_video.setVisibility(View.GONE);
        } else {
            fragment_video.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String videoImgUrl = getIntent().getStringExtra("videoImgUrl");
                        Bitmap picture = BitmapUtil.getBitmap(videoImgUrl);
                        Message msg = handler.obtainMessage();
                        msg.what = 202;
                        msg.obj = picture;
                        handler.sendMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // A crop period of X gives the label "防治对象(X)"; without one the plain label is used.
        if (TextUtils.isEmpty(mTestAnalys.getCropPeriod())) {
            tv_Tip.setText("防治对象");
        } else {
            tv_Tip.setText("防治对象" + "(" + mTestAnalys.getCropPeriod() + ")");
        }
        test_title.setText(mTestAnalys.getName());
        test_title2.setText(mTestAnalys.getName());
        // Two leading spaces indent the objective text.
        test_contect.setText("  " + mTestAnalys.getTestObjective());
        // Relies on dealResponseData having cleared the list first.
        mProductsDTlist.addAll(mTestAnalys.getmProductsDT());
        mAdapter.notifyDataSetChanged();

        YphUtil.setListViewHeight(productList, mAdapter);
        offer_company.setText(mTestAnalys.getSource());
        ImageLoader.getInstance().displayImage(mTestAnalys.getDefaultIconUrl(), cure_picture);
        cure_name.setText(mTestAnalys.getSymptomName());
        // brandType comes from optString and is never null. PESTICIDE shows the occurrence and
        // prevention ratings from rate and severity; anything else shows only the dietScore
        // rating.
        if ((mTestAnalys.getBrandType()).equals("PESTICIDE")) {
            bar_view1.setVisibility(View.VISIBLE);
            bar_view2.setVisibility(View.VISIBLE);
            bar_view3.setVisibility(View.GONE);
            rate_test_occur.setRating(mTestAnalys.getRate());
            rate_test_prevention.setRating(mTestAnalys.getSeverity());
        } else {
            bar_view1.setVisibility(View.GONE);
            bar_view2.setVisibility(View.GONE);
            bar_view3.setVisibility(View.VISIBLE);
            rate_level.setRating(mTestAnalys.getDietScore());
        }

        test_climate.setText(mTestAnalys.getWeather());
        test_detail_time.setText(mTestAnalys.getTestTime());
        test_model.setText(mTestAnalys.getCropVariety());
        test_breed.setText(mTestAnalys.getPlantingModel());
        test_address.setText(mTestAnalys.getTestPlace());
        test_design.setText(mTestAnalys.getTestDesign());
        tvUseContent.setText(mTestAnalys.getAmuUsage());
        test_date.setText(mTestAnalys.getDilutionRatio());
        test_way.setText(mTestAnalys.getApplicationMethod());
        test_instrument.setText(mTestAnalys.getApplicationInstrument());
    }

    //重置页面为竖屏
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Player callbacks. Closing shows the play button again, hides the player and returns to
     * portrait. Switching page type toggles between landscape with EXPAND and portrait with
     * SHRINK. Finishing playback does nothing.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // Decides by the requested orientation, not the current configuration, as onKeyDown
            // and resetPageToPortrait also do.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {

        }
    };

    /**
     * Empties the DLNAContainer singleton, then starts DLNAService with the application context.
     * onDestroy stops it with the same service class.
     */
    private void startDLNAService() {
        DLNAContainer.getInstance().clear();
        Intent intent = new Intent(getApplicationContext(), DLNAService.class);
        startService(intent);
    }

    private void stopDLNAService() {
        Intent intent = new Intent(getApplicationContext(), DLNAService.class);
        stopService(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer == null) {
            return;
        }

        // Landscape: the surrounding sections are hidden, the padding is removed and the window
        // goes full screen. The local named height holds getWidthInPx and the one named width
        // holds getHeightInPx, so the player's height is set from getHeightInPx and its width from
        // getWidthInPx.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Header.setVisibility(View.GONE);
            test_contect.setVisibility(View.GONE);
            linear_hide_show.setVisibility(View.GONE);
            linearTuanOn.setVisibility(View.GONE);
            linear_caozuo.setVisibility(View.GONE);
            linear_padding_show.setPadding(0, 0, 0, 0);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.getHeightInPx(this);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: the sections are restored, a bottom padding of 20 pixels is set, and the
            // full-screen and no-limits flags are cleared. The player becomes getWidthInPx wide
            // and dip2px of 170 tall.
            Header.setVisibility(View.VISIBLE);
            test_contect.setVisibility(View.VISIBLE);
            linear_hide_show.setVisibility(View.VISIBLE);
            linearTuanOn.setVisibility(View.VISIBLE);
            linear_caozuo.setVisibility(View.VISIBLE);
            linear_padding_show.setPadding(0, 0, 0, 20);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears FLAG_FULLSCREEN by masking it out of the current window attributes and
            // writing them back.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.dip2px(this, 170);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                Header.setVisibility(View.VISIBLE);
                test_contect.setVisibility(View.VISIBLE);
                linear_hide_show.setVisibility(View.VISIBLE);
                linearTuanOn.setVisibility(View.VISIBLE);
                linear_caozuo.setVisibility(View.VISIBLE);
                linear_padding_show.setPadding(0, 0, 0, 20);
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
        // Stops the DLNA service started during setup.
        super.onDestroy();
        stopDLNAService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leftBtn:
                finish();
                finishAnim();
                break;
            case R.id.rl_test_action1:
                // Rows 1 to 4 and row 7 toggle a section: GONE becomes VISIBLE with the up arrow,
                // and anything else becomes GONE with the down arrow.
                if (test_climate.getVisibility() == View.GONE) {
                    test_climate.setVisibility(View.VISIBLE);
                    iv_action1.setBackgroundResource(R.mipmap.icon_up);
                } else {
                    test_climate.setVisibility(View.GONE);
                    iv_action1.setBackgroundResource(R.mipmap.icon_down);
                }
                break;
            case R.id.rl_test_action2:
                if (view_condition.getVisibility() == View.GONE) {
                    view_condition.setVisibility(View.VISIBLE);
                    iv_action2.setBackgroundResource(R.mipmap.icon_up);
                } else {
                    view_condition.setVisibility(View.GONE);
                    iv_action2.setBackgroundResource(R.mipmap.icon_down);
                }
                break;
            case R.id.rl_test_action3:
                if (address_design.getVisibility() == View.GONE) {
                    address_design.setVisibility(View.VISIBLE);
                    iv_action3.setBackgroundResource(R.mipmap.icon_up);
                } else {
                    address_design.setVisibility(View.GONE);
                    iv_action3.setBackgroundResource(R.mipmap.icon_down);
                }
                break;
            case R.id.rl_test_action4:
                if (view_way_and_instrument.getVisibility() == View.GONE) {
                    view_way_and_instrument.setVisibility(View.VISIBLE);
                    iv_action4.setBackgroundResource(R.mipmap.icon_up);
                } else {
                    view_way_and_instrument.setVisibility(View.GONE);
                    iv_action4.setBackgroundResource(R.mipmap.icon_down);
                }
                break;
            case R.id.rl_test_action5:
                Intent intent = new Intent(this, TestShowActivity.class);
                // Hands the sortNumbr-to-details map and the memo list, both parsed by
                // dealResponseData, to TestShowActivity.
                intent.putExtra("test_analys", testEntityMap);
                intent.putExtra("test_alice", list);
                startActivity(intent);
                setAnim();
                break;
            case R.id.rl_test_action6:
                // Opens the analysis chart only when the chart bean has fields. The URL is the
                // fixed page path, then the fields, then the columns with letter case swapped by
                // shift, then the template type. Example: fields "f", columns "aB" and type
                // COMMON_TEST give ".../demotest/f/Ab/COMMON_TEST".
                if (!TextUtils.isEmpty(createDemoTextBean.getChart().getFields())) {
                    String first = shift(createDemoTextBean.getChart().getColumns());
                    String url = "https://h5.example/demotest" + "/" + createDemoTextBean.getChart().getFields() + "/" + first + "/" + createDemoTextBean.getTemplateType();
                    Intent intent1 = new Intent(this, ImgPreviewActivity.class);
                    intent1.putExtra("webUrl", url);
                    intent1.putExtra("tag", "fenxi");
                    intent1.putExtra("content", createDemoTextBean.getTestAnalysis());
                    intent1.putExtra("farmBean", farmBean);
                    startActivity(intent1);
                    setAnim();
                } else {
                    Toast.makeText(this, "当前试验没有结果分析图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_test_action7:
                if (test_detail_time.getVisibility() == View.GONE) {
                    test_detail_time.setVisibility(View.VISIBLE);
                    iv_action5.setBackgroundResource(R.mipmap.icon_up);
                } else {
                    test_detail_time.setVisibility(View.GONE);
                    iv_action5.setBackgroundResource(R.mipmap.icon_down);
                }
                break;
            case R.id.tvBottomShare://待生成点击分享
                // A missing isCerd preference counts as true, so sharing is allowed until the flag
                // is stored as false.
                if (!(boolean) SharedPreferencesUtil.getValue("isCerd", true)) {
                    Toast.makeText(this, "认证后才能去分享", Toast.LENGTH_SHORT).show();
                } else {
                    YphUtil.requestToShare(this, getIntent().getStringExtra("id"), "shifanshiyan");
                }
                break;
            case R.id.tvSendNotify:
                YphUtil.requestBuyCount(this, getIntent().getStringExtra("id"), "DEMONSTRATION");
                break;
            case R.id.play_btn:
                // Rebuilds the playlist from scratch each time: one Video with a single 720P entry
                // pointing at the parsed URL, loaded from index 0.
                videoArrayList.clear();
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.setAutoHideController(false);
                ArrayList<VideoUrl> videoUrls = new ArrayList<>();
                Video video = new Video();
                VideoUrl videoUrl = new VideoUrl();
                videoUrl.setFormatName("720P");
                videoUrl.setFormatUrl(mTestAnalys.videoUrl);
                videoUrls.add(videoUrl);
                video.setVideoName(mTestAnalys.videoTitle);
                video.setVideoUrl(videoUrls);
                videoArrayList.add(video);
                mSuperVideoPlayer.loadMultipleVideo(videoArrayList, 0, 0, 0);
                break;
            default:
                break;

        }
    }

    /**
     * The memo of each display in response order. dealResponseData creates and fills it, and the
     * fifth row sends it to TestShowActivity.
     */
    private ArrayList<String> list;
    private ArrayList<Video> videoArrayList = new ArrayList<>();

    /**
     * Swaps the case of ASCII letters by adding or subtracting 32, the gap between 'A' and 'a';
     * all other characters are kept. Example: "aB1" becomes "Ab1", and "" returns "".
     */
    private String shift(String str) {
        int len = str.length();
        char[] ch = str.toCharArray();
        for (int i = 0; i < len; i++) {
            if (ch[i] <= 'Z' && ch[i] >= 'A') {
                ch[i] += 32;
            } else if (ch[i] <= 'z' && ch[i] >= 'a') {
                ch[i] -= 32;
            }
        }
        return new String(ch);
    }


    /**
     * Opens the share board like the top share button does, but without the published check.
     * dealResponseData calls it when shareTag is set.
     */
    private void toShareAction() {
        String shareUrl = "https://h5.example/shopShare/demonstration/" + id;
        ShareBoard shareBoard = new ShareBoard(DemoTextDetailActivity.this, R.style.DialogStyleBottom, shareUrl, mTestAnalys.getName(),
                mTestAnalys.getTestObjective());
        shareBoard.show();
    }
}
