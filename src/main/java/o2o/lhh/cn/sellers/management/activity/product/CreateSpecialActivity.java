/*
 * Screen for creating or editing a product promotion: the user picks one product, adds up to three
 * giveaway rules, chooses start and end dates and a title, optionally attaches a video, then posts
 * it. Product, rule and video pickers are opened with startActivityForResult, and onActivityResult
 * routes their results by request code 12, 11 and 23. Rules live in two index-aligned lists:
 * showRuleDatas holds the text the adapter shows, and rulerDatas holds the values sent on commit.
 * When the intent tag is "tag", requestInfo fills the form from an existing promotion, and server
 * ids of rules removed afterwards collect in deleteIdDatas for the commit. Video thumbnails are
 * built on worker threads and delivered to the main-thread handler as message 202.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.RulerShowAdapter;
import o2o.lhh.cn.sellers.management.bean.CreatePromoteBean;
import o2o.lhh.cn.sellers.management.bean.PromoteInfoBean;
import o2o.lhh.cn.sellers.management.bean.RuleInfoBean;
import o2o.lhh.cn.sellers.management.bean.RulerShowBean;
import o2o.lhh.cn.sellers.management.bean.SpecProductBean;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建商品促销页面
 */


public class CreateSpecialActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvProductSpec)
    TextView tvProductSpec;
    @InjectView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @InjectView(R.id.tvKucen)
    TextView tvKucen;
    @InjectView(R.id.listView)
    RecyclerView listView;//添加的规
    @InjectView(R.id.tianjia)
    ImageView tianjia;//添加规格
    @InjectView(R.id.relativeRuler)
    RelativeLayout relativeRuler;//添加规格的布局
    @InjectView(R.id.linearAddProduct)
    LinearLayout linearAddProduct;//增加商品的布局
    @InjectView(R.id.etStartTime)
    TextView etStartTime;
    @InjectView(R.id.etEndTime)
    TextView etEndTime;
    @InjectView(R.id.tvAddProduct)
    TextView tvAddProduct;//加号添加商品
    @InjectView(R.id.linearProduct)
    LinearLayout linearProduct;
    @InjectView(R.id.productImg)
    ImageView productImg;//商品图片
    @InjectView(R.id.tvDeleteProduct)
    TextView tvDeleteProduct;//删除商品
    @InjectView(R.id.tvGenerate)
    TextView tvGenerate;//生成
    @InjectView(R.id.etPromoteTitle)
    EditText etPromoteTitle;//标题  可编辑
    @InjectView(R.id.tvCommit)
    TextView tvCommit;//提交促销
    @InjectView(R.id.tvSelectVideo)
    TextView tvSelectVideo;
    @InjectView(R.id.jz_video)
    MyJZVideoPlayerStandard jzVideo;
    @InjectView(R.id.imgDeleteVideo)
    ImageView imgDeleteVideo;
    @InjectView(R.id.relativeVideo)
    RelativeLayout relativeVideo;//视频的布局

    /**
     * Every add, remove or clear is mirrored in rulerDatas at the same index, because the delete
     * listener removes one position from both lists.
     */
    private List<RuleInfoBean> showRuleDatas;//展示的规则
    private RulerShowAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rules loaded by requestInfo get empty placeholder beans here. Their useLimit is empty, so
     * only rules added on this screen pass the filter in requestCommit.
     */
    private List<RulerShowBean> rulerDatas;
    /**
     * Built in initData as year-month-day without zero padding, unlike the picker strings; it is
     * compared with the end date on commit.
     */
    private String currentTime;
    /**
     * A value of -1 means not yet chosen; initEndPick then replaces it with today's values. The
     * month is zero-based, as Calendar and DatePicker use it.
     */
    private int endYear = -1;
    private int endMonth = -1;
    private int endDay = -1;
    /**
     * Same -1 convention as the end fields, filled by requestInfo or by initStartPick.
     */
    private int startYear = -1;
    private int startMonth = -1;
    private int startDay = -1;
    /**
     * Padded yyyy-MM-dd text that the dialog's confirm button copies into etStartTime. It is
     * updated on every picker change, even if the dialog is later cancelled.
     */
    private String startTimeStr;
    private String endTimeStr;
    private String unitName;//商品单位
    /**
     * Only rules that carry a server rule id are added. Locally added rules have an empty id and
     * are simply dropped.
     */
    private List<String> deleteIdDatas;//刪除的
    private CreatePromoteBean createPromoteBean;//得到的数据对象
    private String promoteId;//编辑时装的商品id
    private Handler handler;
    private String guige;//具体规格
    /**
     * Set in onCreate and cleared in onDestroy, so other code can check it for null before using
     * this screen.
     */
    public static CreateSpecialActivity instance;
    //视频
    private String videoId;
    private String videoUrl;
    /**
     * Set only when a product is chosen through request 12, and passed to the video picker as
     * "brandIds".
     */
    private String brandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_special);
        // Must run before initData and setListener, which use the injected views straight away.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        // Used when building the title in the tvGenerate listener; it is replaced by the spec of
        // any product chosen later.
        guige = getIntent().getStringExtra("guige");
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void initData() {
        // Created on the main thread in onCreate, so worker threads can post bitmaps here and the
        // thumbnail view is touched only on the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int type = msg.what;
                // 202 is the code that every thumbnail thread in this class sets on its message;
                // other codes are ignored.
                if (type == 202) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // A null bitmap, such as from a failed download, leaves the current thumbnail
                    // unchanged.
                    if (bitmap != null) {
                        byte[] byteBitmap = YphUtil.getBytes(bitmap);
                        YphUtil.GlideBitmap(CreateSpecialActivity.this, byteBitmap, jzVideo.thumbImageView);
                    }
                }
            }
        };
        Calendar calendar = Calendar.getInstance();
        // The Calendar month is zero-based, hence the +1.
        currentTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DAY_OF_MONTH));
        showRuleDatas = new ArrayList<>();
        deleteIdDatas = new ArrayList<>();
        createPromoteBean = new CreatePromoteBean();
        // Video details passed in the intent pre-attach a video before any product is chosen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))) {
            createPromoteBean.setVideoUrl(getIntent().getStringExtra("videoUrl"));
            createPromoteBean.setVideoId(getIntent().getStringExtra("videoKeyId"));
            relativeVideo.setVisibility(View.VISIBLE);
            jzVideo.setUp(createPromoteBean.getVideoUrl(), 0, "");
            // Without an image URL, the thumbnail is cut from the video itself on a background
            // thread rather than on the main thread.
            if (TextUtils.isEmpty(getIntent().getStringExtra("videoImgUrl"))) {
                final String videoUrlStr = createPromoteBean.getVideoUrl();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = YphUtil.createVideoThumbnail(videoUrlStr, 1);
                        Message message = handler.obtainMessage();
                        message.what = 202;
                        message.obj = bitmap;
                        handler.sendMessage(message);
                    }
                }).start();
            } else {
                YphUtil.GlideImage(context, getIntent().getStringExtra("videoImgUrl"), jzVideo.thumbImageView);
            }
        }
        rulerDatas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        // The rule list must have its layout manager and adapter set before requestInfo or
        // onActivityResult notify it.
        listView.addItemDecoration(new SpaceItemDecoration(1));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RulerShowAdapter(this, showRuleDatas);
        listView.setAdapter(adapter);
        // promoteId is read whenever any tag is present, but the existing promotion is fetched
        // only when the tag equals "tag".
        if (getIntent().getStringExtra("tag") != null) {
            promoteId = getIntent().getStringExtra("promoteId");
            if (getIntent().getStringExtra("tag").equals("tag")) {
                requestInfo();
            }
        }
    }

    //请求详情中的数据
    private void requestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("promoteId", promoteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Fetches one promotion's detail by promoteId. On success it fills the product card,
        // rules, dates and title, and seeds the date-picker fields.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.toUpdateDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJob = new JSONObject(response);
                    // The promotion object sits under the "message" key of the response.
                    PromoteInfoBean bean = JSON.parseObject(responseJob.optJSONObject("message").toString(), PromoteInfoBean.class);
                    linearProduct.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    YphUtil.GlideImage(context, bean.getDefaultUrl(), productImg);
                    tvProductName.setText(bean.getShopBrandName());
                    tvProductSpec.setText("规格: " + bean.getUnitName() + "/" + bean.getPacking());
                    tvProductPrice.setText("售价: " + YphUtil.convertTo2String(bean.getUnitPrice()) + "元");
                    tvKucen.setText("剩余库存: " + bean.getStockNumber());
                    createPromoteBean.setShopBrandSpecId(bean.getShopBrandSpecId());
                    // One empty bean per server rule keeps rulerDatas the same length as
                    // showRuleDatas, so later deletes by position stay in step.
                    for (int i = 0; i < bean.getRules().size(); i++) {
                        RulerShowBean bean1 = new RulerShowBean();
                        rulerDatas.add(bean1);
                    }
                    showRuleDatas.addAll(bean.getRules());
                    adapter.notifyDataSetChanged();
                    etStartTime.setText(bean.getStartDate());
                    etEndTime.setText(bean.getEndDate());
                    etPromoteTitle.setText(bean.getTitle());
                    // The id from the response replaces the intent value and is sent on commit so
                    // the server updates instead of creating.
                    promoteId = bean.getId();
                    // A non-empty unit name is what lets relativeRuler open the rule picker.
                    unitName = bean.getPacking();
                    try {
                        startTimeStr = bean.getStartDate();
                        endTimeStr = bean.getEndDate();
                        // Dates are split on "-". A part list such as "05" for the month becomes
                        // 4, the zero-based month that DatePicker expects.
                        String[] startArrays = startTimeStr.split("-");
                        if (startArrays != null && startArrays.length == 3) {
                            startYear = Integer.valueOf(startArrays[0]);
                            startMonth = Integer.valueOf(startArrays[1]) - 1;
                            startDay = Integer.valueOf(startArrays[2]);
                        }
                        String[] endArrays = endTimeStr.split("-");
                        if (endArrays != null && endArrays.length == 3) {
                            endYear = Integer.valueOf(endArrays[0]);
                            endMonth = Integer.valueOf(endArrays[1]) - 1;
                            endDay = Integer.valueOf(endArrays[2]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    private void setListener() {
        imgDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the id and URL to empty strings lets the next product pick attach that
                // product's own video, since 621 checks for an empty URL.
                relativeVideo.setVisibility(View.GONE);
                createPromoteBean.setVideoId("");
                createPromoteBean.setVideoUrl("");
            }
        });
        tvSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateSpecialActivity.this, SelectVideoSucaiActivity.class);
                intent.putExtra("brandIds", brandId);
                // Result comes back as request 23 with videoId, videoUrl and an optional
                // videoIcon.
                startActivityForResult(intent, 23);
                setAnim();
            }
        });
        adapter.setDeleteItemListener(new RulerShowAdapter.DeleteItemListener() {
            @Override
            public void delete(int deletePosition) {
                // Only rules with a server id need deleting on the server; the same position is
                // then removed from both lists to keep them aligned.
                if (!TextUtils.isEmpty(showRuleDatas.get(deletePosition).getRuleId())) {
                    deleteIdDatas.add(showRuleDatas.get(deletePosition).getRuleId());
                }
                showRuleDatas.remove(deletePosition);
                rulerDatas.remove(deletePosition);
                adapter.notifyDataSetChanged();
                // The list is hidden when its last rule is removed, and shown again when a rule is
                // added in onActivityResult.
                if (showRuleDatas.size() <= 0) {
                    listView.setVisibility(View.GONE);
                }
            }
        });
        tvDeleteProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the product name blocks both title generation and commit, and the empty
                // unitName set below blocks adding rules.
                tvProductName.setText("");
                tvProductSpec.setText("");
                tvProductPrice.setText("");
                tvKucen.setText("");
                linearProduct.setVisibility(View.GONE);
                // Every server-side rule of the removed product is queued for deletion before both
                // rule lists are cleared.
                for (int i = 0; i < showRuleDatas.size(); i++) {
                    if (!TextUtils.isEmpty(showRuleDatas.get(i).getRuleId())) {
                        deleteIdDatas.add(showRuleDatas.get(i).getRuleId());
                    }
                }
                showRuleDatas.clear();
                rulerDatas.clear();
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.GONE);
                unitName = "";
            }
        });
        tvGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is the product name, then guige, then the first rule's text up to its
                // first comma. For a name Tea, spec 500g and rule "买2盒送1盒Tea, 总份数10份", the result
                // is "Tea500g买2盒送1盒Tea".
                if (!TextUtils.isEmpty(tvProductName.getText().toString().trim())) {
                    String goodsName = tvProductName.getText().toString().trim();
                    String promotePrice;
                    if (showRuleDatas.size() > 0) {
                        String ruleContent = showRuleDatas.get(0).getRuleContent();
                        String[] array = ruleContent.split(",");
                        promotePrice = array[0];
                    } else {
                        promotePrice = "";
                    }

                    etPromoteTitle.setText(goodsName + guige + promotePrice);
                } else {
                    Toast.makeText(CreateSpecialActivity.this, "请选择特惠商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddSpecialProductActivity.class);
                // Result comes back as request 12 with a SpecProductBean under "productBean".
                startActivityForResult(intent, 12);
                setAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        relativeRuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: a product must be chosen first, then no more than three rules
                // are allowed.
                if (TextUtils.isEmpty(unitName)) {
                    Toast.makeText(CreateSpecialActivity.this, "请选择特惠商品", Toast.LENGTH_SHORT).show();
                } else if (showRuleDatas.size() >= 3) {
                    Toast.makeText(CreateSpecialActivity.this, "促销规则最多添加3条", Toast.LENGTH_SHORT).show();
                } else {
                    // The unit name is passed so the rule picker can use the product's unit; the
                    // result returns as request 11.
                    Intent intent = new Intent(context, RulueActivity.class);
                    intent.putExtra("unitName", unitName);
                    startActivityForResult(intent, 11);
                    setAnim();
                }
            }
        });
        etStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
        etEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimeDialog();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure shows its toast. Commit goes
                // ahead only when isDate2Bigger(end, today) is false and isDate2Bigger(start, end)
                // is true.
                if (TextUtils.isEmpty(tvProductName.getText().toString().trim())) {
                    Toast.makeText(CreateSpecialActivity.this, "请选择特惠商品", Toast.LENGTH_SHORT).show();
                } else if (showRuleDatas.size() <= 0) {
                    Toast.makeText(CreateSpecialActivity.this, "请添加促销规则", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etStartTime.getText().toString().trim()) || TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
                    Toast.makeText(CreateSpecialActivity.this, "请选择活动时间", Toast.LENGTH_SHORT).show();
                } else if (YphUtil.isDate2Bigger(etEndTime.getText().toString().trim(), currentTime)) {
                    Toast.makeText(CreateSpecialActivity.this, "结束时间必须大于今天", Toast.LENGTH_SHORT).show();
                } else if (!YphUtil.isDate2Bigger(etStartTime.getText().toString().trim(), etEndTime.getText().toString().trim())) {
                    Toast.makeText(CreateSpecialActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPromoteTitle.getText().toString().trim())) {
                    Toast.makeText(CreateSpecialActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
                } else {
                    requestCommit();
                }
            }
        });
    }

    //提交创建促销
    private void requestCommit() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // With a promoteId the same endpoint receives an update; without one it creates a new
            // promotion.
            if (!TextUtils.isEmpty(promoteId)) {
                jsonObject.put("promoteId", promoteId);
            }
            jsonObject.put("title", etPromoteTitle.getText().toString().trim());
            jsonObject.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("shopBrandSpecId", createPromoteBean.getShopBrandSpecId());
            jsonObject.put("startDate", etStartTime.getText().toString().trim());
            jsonObject.put("endDate", etEndTime.getText().toString().trim());
            jsonObject.put("videoKeyId", createPromoteBean.getVideoId());
            JSONArray arrays = new JSONArray();
            //去掉没有份数的规则
            List<RulerShowBean> commitRules = new ArrayList<>(rulerDatas);
            for (int i = 0; i < commitRules.size(); i++) {
                // Stepping i back after a removal re-checks the element that slid into slot i.
                // With useLimit values "", "", "3", the first two are removed at i=0 and only "3"
                // is kept.
                if (TextUtils.isEmpty(commitRules.get(i).getFen())) {
                    commitRules.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < commitRules.size(); i++) {
                RulerShowBean bean = commitRules.get(i);
                JSONObject ruleObject = new JSONObject();
                // Maps the picker bean onto the server field names: ruleId, sourceValue,
                // promoteNumber, promoteValue and useLimit.
                ruleObject.put("ruleId", bean.getRulerId());
                ruleObject.put("sourceValue", bean.getPing());
                ruleObject.put("promoteNumber", bean.getGe());
                ruleObject.put("promoteValue", bean.getShangPin());
                ruleObject.put("useLimit", bean.getFen());
                arrays.put(ruleObject);
            }
            jsonObject.put("rules", arrays);
            for (int i = 0; i < deleteIdDatas.size(); i++) {
                jsonArray.put(deleteIdDatas.get(i));
            }
            jsonObject.put("deleteRuleIds", jsonArray);
            // relateId comes from shared preferences and falls back to an empty string.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.createPromote, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // Any response delivered to onResponse refreshes whichever list screens are still
                // alive, then closes this one.
                if (DiscountListActivity.instance != null) {
                    DiscountListActivity.instance.refreshDatas();
                }
                if (MyDiscountProductActivity.instance != null) {
                    MyDiscountProductActivity.instance.refreshDatas();
                }
                finish();
                finishAnim();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; for RESULT_OK, data is read without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                listView.setVisibility(View.VISIBLE);
                RulerShowBean bean = (RulerShowBean) data.getSerializableExtra("RulerBean");
                rulerDatas.add(bean);
                String ruleContent;
                // An empty gift name means the gift is the same product, named with unitName and
                // the product name. For buy 2, danwei 箱, gift 1, unitName 箱, name Tea and 5
                // portions, the text is "买2箱送1箱Tea, 总份数5份".
                if (TextUtils.isEmpty(bean.getShangPin())) {
                    ruleContent = "买" + bean.getPing() + bean.getDanwei() + "送" + bean.getGe() + unitName + tvProductName.getText().toString().trim() + ", 总份数" + bean.getFen() + "份";
                } else {
                    ruleContent = "买" + bean.getPing() + bean.getDanwei() + "送" + bean.getGe() + "个" + bean.getShangPin() + ", 总份数" + bean.getFen() + "份";
                }
                RuleInfoBean infoBean = new RuleInfoBean();
                infoBean.setRuleContent(ruleContent);
                // An empty rule id marks the rule as local, so deleting it adds nothing to
                // deleteIdDatas.
                infoBean.setRuleId("");
                showRuleDatas.add(infoBean);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 12) {
                // The product card is shown even if the returned bean is null; the fields are
                // filled only when it is present.
                linearProduct.setVisibility(View.VISIBLE);
                SpecProductBean specProductBean = (SpecProductBean) data.getSerializableExtra("productBean");
                if (specProductBean != null) {
                    brandId = specProductBean.getBrandId();
                    unitName = specProductBean.getPacking();
                    YphUtil.GlideImage(context, specProductBean.getDefaultUrl(), productImg);
                    tvProductName.setText(specProductBean.getShopBrandName());
                    // The packing part is appended after a slash only when it is present.
                    if (TextUtils.isEmpty(specProductBean.getPacking())) {
                        tvProductSpec.setText("规格: " + specProductBean.getSpec());
                    } else {
                        tvProductSpec.setText("规格: " + specProductBean.getSpec() + "/" + specProductBean.getPacking());
                    }
                    guige = specProductBean.getSpec();
                    tvProductPrice.setText("售价: " + YphUtil.convertTo2String(specProductBean.getPrice()) + "元");
                    tvKucen.setText("剩余库存: " + specProductBean.getStockNumber());
                    createPromoteBean.setShopBrandSpecId(specProductBean.getShopBrandSpecId());

                    // The product's video is attached only when no video is shown and no video URL
                    // has been set, so a video the user picked or kept is not replaced.
                    if (relativeVideo.getVisibility() == View.GONE && TextUtils.isEmpty(createPromoteBean.getVideoUrl())) {
                        relativeVideo.setVisibility(View.VISIBLE);
                        createPromoteBean.setVideoId(specProductBean.getVideoId());
                        createPromoteBean.setVideoUrl(specProductBean.getVideoUrl());
                        jzVideo.setUp(specProductBean.getVideoUrl(), 0, "");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap;
                                try {
                                    // The product's preview image is downloaded off the main
                                    // thread. An IOException sends a null bitmap, which the
                                    // handler skips.
                                    bitmap = BitmapUtil.getBitmap(specProductBean.getVideoImgurl());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    bitmap = null;
                                }
                                Message message = handler.obtainMessage();
                                message.what = 202;
                                message.obj = bitmap;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                }
            } else if (requestCode == 23) {
                relativeVideo.setVisibility(View.VISIBLE);
                videoId = data.getStringExtra("videoId");
                videoUrl = data.getStringExtra("videoUrl");
                createPromoteBean.setVideoId(videoId);
                createPromoteBean.setVideoUrl(videoUrl);
                jzVideo.setUp(data.getStringExtra("videoUrl"), 0, "");
                // Without an icon, the thumbnail is built from the video; with one, the icon URL
                // is loaded and also stored on the bean.
                if (TextUtils.isEmpty(data.getStringExtra("videoIcon"))) {
                    final String videoUrlStr = data.getStringExtra("videoUrl");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = YphUtil.createVideoThumbnail(videoUrlStr, 1);
                            Message message = handler.obtainMessage();
                            message.what = 202;
                            message.obj = bitmap;
                            handler.sendMessage(message);
                        }
                    }).start();
                } else {
                    YphUtil.GlideImage(context, data.getStringExtra("videoIcon"), jzVideo.thumbImageView);
                    createPromoteBean.setVideoImgUrl(data.getStringExtra("videoIcon"));
                }
            }
        }
    }

    /**
     * Confirm copies startTimeStr, which initStartPick defaults and the picker keeps updated.
     * Closing the dialog any other way leaves etStartTime unchanged.
     */
    private void showTimeDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);

        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_show_time, null);
        // Both dialogs reuse the same layout and ids; only the target field and the init method
        // differ.
        DatePicker datePicker = (DatePicker) mView.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) mView.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etStartTime.setText(startTimeStr);
                etStartTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        // Must run before the confirm can be pressed, because it sets the default text that an
        // untouched picker confirms.
        initStartPick(datePicker);
        mAlertDialog.setView(mView);
        mAlertDialog.show();
    }

    private void showEndTimeDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);

        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_show_time, null);
        DatePicker datePicker = (DatePicker) mView.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) mView.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEndTime.setText(endTimeStr);
                etEndTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initEndPick(datePicker);
        mAlertDialog.setView(mView);
        mAlertDialog.show();
    }

    private void initEndPick(DatePicker endDatePicker) {
        Calendar calendar = Calendar.getInstance();
        // Unset values default to today's year and month and tomorrow's day.
        if (endYear == -1) {
            endYear = calendar.get(Calendar.YEAR);
        }
        if (endMonth == -1) {
            endMonth = calendar.get(Calendar.MONTH);
        }
        if (endDay == -1) {
            endDay = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        }
        // Defaults to tomorrow, formatted with padding, so confirming without moving the picker
        // still writes a date.
        if (TextUtils.isEmpty(endTimeStr)) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            endTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(calendar1.getTime());
        }

        // The picker starts at the stored or default position, and each change rewrites both the
        // fields and endTimeStr.
        endDatePicker.init(endYear, endMonth, endDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;
                String endMonthStr = "";
                String endDayStr = "";
                // Pads to two digits, so monthOfYear 2 and day 7 give "-03-07".
                if ((endMonth + 1) < 10) {
                    endMonthStr = "0" + String.valueOf(endMonth + 1);
                } else {
                    endMonthStr = String.valueOf(endMonth + 1);
                }
                if (endDay < 10) {
                    endDayStr = "0" + String.valueOf(endDay);
                } else {
                    endDayStr = String.valueOf(endDay);
                }
                endTimeStr = endYear + "-" + endMonthStr + "-" + endDayStr;
            }
        });
    }

    /**
     * Same defaults and padding as initEndPick, applied to the start fields and startTimeStr.
     */
    private void initStartPick(DatePicker startDatePicker) {
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = calendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = calendar.get(Calendar.MONTH);
        }
        if (startDay == -1) {
            startDay = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        }
        if (TextUtils.isEmpty(startTimeStr)) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            startTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(calendar1.getTime());
        }
        startDatePicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;
                String startMonthStr = "";
                String startDayStr = "";
                if ((startMonth + 1) < 10) {
                    startMonthStr = "0" + String.valueOf(startMonth + 1);
                } else {
                    startMonthStr = String.valueOf(startMonth + 1);
                }
                if (startDay < 10) {
                    startDayStr = "0" + String.valueOf(startDay);
                } else {
                    startDayStr = String.valueOf(startDay);
                }
                startTimeStr = startYear + "-" + startMonthStr + "-" + startDayStr;
            }
        });
    }
}
