/*
 * Runs the step of a solution plan that holds the result description, the result images, the
 * detailed plan and an optional video, then posts the whole plan to the server. A SolueResultBean
 * from the previous screen is the shared state: initData fills the views from it, and setDatas
 * writes the views back into it before leaving or opening the video picker. Both back paths return
 * the bean to the caller as the activity result. Image and video choices come back through
 * onActivityResult under request codes 33 and 23. A successful post finishes or refreshes the
 * other plan screens through their static instance fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ImgMorenAdapter;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateViedeoActivity extends BaseActivity {
    /**
     * Refers to the live activity from onCreate until onDestroy, so other screens can reach it; it
     * is null outside that span.
     */
    public static CreateViedeoActivity instance;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_chooise_video)
    TextView tvChooiseVideo;
    @InjectView(R.id.jz_video)
    MyJZVideoPlayerStandard jzVideo;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    @InjectView(R.id.linearSelectImg)
    LinearLayout linearSelectImg;
    @InjectView(R.id.main_gridVideo)
    GridView gridVideo;
    @InjectView(R.id.relative_video)
    RelativeLayout relativeVideo;
    @InjectView(R.id.icon_delete)
    ImageView icon_delete;
    @InjectView(R.id.descript_content)
    EditText descript_content;
    @InjectView(R.id.fangan_content)
    EditText fangan_content;
    @InjectView(R.id.tv_descript)
    TextView tv_descript;
    @InjectView(R.id.tv_fangan)
    TextView tv_fangan;
    /**
     * These three labels get styled text in initData; each text starts with an asterisk that marks
     * a required input.
     */
    @InjectView(R.id.tvOne)
    TextView tvOne;
    @InjectView(R.id.tvTwo)
    TextView tvTwo;
    @InjectView(R.id.tvThree)
    TextView tvThree;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private SolueResultBean solueResultBean; // 一页传递过来的实体类
    private List<ImageBean> beanList; // 成果描述图集合
    private String myViedoIcon; // 第一页的视频封面
    private String selectedVideoUrl; // 选中的视频的地址
    private String videoId; // 视频对应的id
    /**
     * Created on the main thread in initData, so it runs there. It receives what == 202 messages
     * that carry thumbnails made on background threads and puts them on the player cover.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_video);
        context = this;
        // The views have to be bound before initData, because initData writes to them at once.
        ButterKnife.inject(this);
        instance = this;
        // initData runs before setListener, so the text watchers do not fire for the preset text.
        // For that reason initData sets the description counter itself.
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps other screens from calling a finished activity.
        instance = null;
    }

    /**
     * 返回上一页
     */
    private void fanhui() {
        // Returns the bean under the same key it arrived with, as RESULT_OK. Every caller here
        // runs setDatas first, so the bean holds the edits made on this screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("solueResultBean", solueResultBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        finishAnim();
    }

    private void initData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 202 is the code the thumbnail threads in initData and onActivityResult use;
                // other codes are ignored. A null bitmap leaves the cover unchanged.
                if (msg.what == 202) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        byte[] bytes = YphUtil.getBytes(bitmap);
                        YphUtil.GlideBitmap(CreateViedeoActivity.this, bytes, jzVideo.thumbImageView);
                    }
                }
            }
        };
        beanList = new ArrayList<>();
        // The helper receives the count 1 and two colours for each label.
        tvOne.setText(SpannableStringBuilderUtil.String3Builder("* 成果描述", 1, context.getResources().getColor(R.color.color_ff9900),
                context.getResources().getColor(R.color.text_black)));
        tvTwo.setText(SpannableStringBuilderUtil.String3Builder("* 成果描述图", 1, context.getResources().getColor(R.color.color_ff9900),
                context.getResources().getColor(R.color.text_black)));
        tvThree.setText(SpannableStringBuilderUtil.String3Builder("* 详细方案", 1, context.getResources().getColor(R.color.color_ff9900),
                context.getResources().getColor(R.color.text_black)));
        // The video block stays hidden until a URL is known, either from the bean below or from
        // the video picker.
        relativeVideo.setVisibility(View.GONE);
        // The caller must pass extras that hold the bean under solueResultBean. If getExtras
        // returns null, this line throws.
        solueResultBean = (SolueResultBean) getIntent().getExtras().getSerializable("solueResultBean");

        if (solueResultBean.getResultDesc() != null && !TextUtils.isEmpty(solueResultBean.getResultDesc())) {
            descript_content.setText(solueResultBean.getResultDesc());
            // The counter shows the length, then the characters left out of 500. For example, a
            // 120-character description shows 120/380.
            int remaining = 500 - solueResultBean.getResultDesc().length();
            tv_descript.setText(solueResultBean.getResultDesc().length() + "/" + remaining);
        }
        // With no images, any default image id is cleared, because it cannot name an image.
        if (solueResultBean.getBeanList() == null || solueResultBean.getBeanList().size() == 0) {
            solueResultBean.setDefIconId("");
        }
        if (solueResultBean.getBeanList() != null && solueResultBean.getBeanList().size() > 0) {
            beanList = solueResultBean.getBeanList();
            /* 默认图不在图片列表中时清除默认图 */
            if (!TextUtils.isEmpty(solueResultBean.getDefIconId())) {
                boolean isNoneSelect = true;
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getId().equals(solueResultBean.getDefIconId())) {
                        isNoneSelect = false;
                    }
                }
                if (isNoneSelect) {
                    solueResultBean.setDefIconId("");
                }
            }
            // The adapter receives the list, three columns, the current default id, the grid and
            // the bean. The height helper is called only after the adapter is set.
            gridVideo.setNumColumns(3);
            ImgMorenAdapter imgMorenAdapter = new ImgMorenAdapter(CreateViedeoActivity.this, beanList, 3, solueResultBean.getDefIconId(), gridVideo, solueResultBean);
            gridVideo.setAdapter(imgMorenAdapter);
            YphUtil.setGridViewHeight(gridVideo);
        }
        if (solueResultBean.getDetails() != null && !TextUtils.isEmpty(solueResultBean.getDetails())) {
            fangan_content.setText(solueResultBean.getDetails());
        }
        // Shows a saved video again. The cover comes from the stored image URL, or, when none is
        // stored, from a thumbnail made off the main thread.
        if (solueResultBean.getMyVideoUrl() != null && !TextUtils.isEmpty(solueResultBean.getMyVideoUrl())) {
            relativeVideo.setVisibility(View.VISIBLE);
            selectedVideoUrl = solueResultBean.getMyVideoUrl();
            jzVideo.setUp(solueResultBean.getMyVideoUrl(), 0, "");
            if (TextUtils.isEmpty(solueResultBean.getVideoImgUrl())) {
                // Building a bitmap from the video URL happens on a new thread. The result is sent
                // to handler as what 202, since views can only be touched on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = YphUtil.createVideoThumbnail(solueResultBean.getMyVideoUrl(), 1);
                        Message message = handler.obtainMessage();
                        message.what = 202;
                        message.obj = bitmap;
                        handler.sendMessage(message);
                    }
                }).start();
            } else {
                YphUtil.GlideImage(context, solueResultBean.getVideoImgUrl(), jzVideo.thumbImageView);
            }
        }
        // videoId stays null unless the bean holds a non-empty id.
        if (solueResultBean.getMyViedoId() != null && !TextUtils.isEmpty(solueResultBean.getMyViedoId())) {
            videoId = solueResultBean.getMyViedoId();
        }
    }

    /**
     * 把在该页面的数据填充到实体中
     */
    private void setDatas() {
        // Both text fields are stored trimmed. The cover field is reset to an empty string on
        // every call, whatever it held before.
        solueResultBean.setDetails(fangan_content.getText().toString().trim());
        solueResultBean.setResultDesc(descript_content.getText().toString().trim());
        solueResultBean.setBeanList(beanList);
        solueResultBean.setMyViedoId(videoId);
        solueResultBean.setMyVideoUrl(selectedVideoUrl);
        solueResultBean.setMyViedoIcon("");
    }

    private void setListener() {
        // 成果描述
        descript_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only trimmed text is counted, so leading and trailing spaces don't count. Blank
                // input shows 0/500.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tv_descript.setText("0/500");
                } else {
                    int i = 500 - s.toString().trim().length();
                    tv_descript.setText(s.toString().trim().length() + "/" + i);
                }
            }
        });
        // 详细方案
        fangan_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tv_fangan.setText("0/2000");
                } else {
                    // Same counter against 2000. For example, 1500 characters show 1500/500.
                    int i = 2000 - s.toString().trim().length();
                    tv_fangan.setText(s.toString().trim().length() + "/" + i);
                }
            }
        });
        icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback, then sets the id and URL to empty strings. setDatas and commit
                // then carry these empty values, not null.
                JZVideoPlayer.releaseAllVideos();
                videoId = "";
                selectedVideoUrl = "";
                relativeVideo.setVisibility(View.GONE);
            }
        });
        linearSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At six or more images the picker is not opened.
                if (beanList.size() >= 6) {
                    Toast.makeText(CreateViedeoActivity.this, "最多选择6张", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CreateViedeoActivity.this, SelectTuPianSucaiActivity.class);
                    // Asks the picker only for the slots left: with 4 images it allows 2. The
                    // result returns under request code 33.
                    intent.putExtra("maxCount", 6 - beanList.size());
                    startActivityForResult(intent, 33);
                    setAnim();
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow acts like the hardware back key in onKeyDown.
                setDatas();
                fanhui();
            }
        });
        tvChooiseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits are saved into the bean before the video picker opens. The loop then joins
                // non-empty brand ids with commas. Example: specs with brand ids "", "A", "", "B"
                // give "" at i=0, "A" at i=1 (because brandIds was empty), no change at i=2, and
                // "A,B" at i=3.
                setDatas();
                String brandIds = "";
                for (int i = 0; i < solueResultBean.getSpecs().size(); i++) {
                    if (i == 0) {
                        brandIds = solueResultBean.getSpecs().get(i).getBrandId();
                    } else if (TextUtils.isEmpty(brandIds)) {
                        brandIds = solueResultBean.getSpecs().get(i).getBrandId();
                    } else if (!TextUtils.isEmpty(solueResultBean.getSpecs().get(i).getBrandId())) {
                        brandIds = brandIds + "," + solueResultBean.getSpecs().get(i).getBrandId();
                    }
                }
                Intent intent = new Intent(CreateViedeoActivity.this, SelectVideoSucaiActivity.class);
                intent.putExtra("brandIds", brandIds);
                // The picker's answer returns under request code 23.
                startActivityForResult(intent, 23);
                setAnim();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows its toast. commit is
                // reached only when all five pass, including a default image id already set in the
                // bean.
                if (TextUtils.isEmpty(descript_content.getText().toString().trim())) {
                    Toast.makeText(context, "请输入成果描述", Toast.LENGTH_SHORT).show();
                } else if (beanList.size() <= 0) {
                    Toast.makeText(context, "请上传成果描述图", Toast.LENGTH_SHORT).show();
                } else if (beanList.size() > 6) {
                    Toast.makeText(context, "最多上传6张成果描述图", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(solueResultBean.getDefIconId())) {
                    Toast.makeText(context, "请设置默认图", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(fangan_content.getText().toString().trim())) {
                    Toast.makeText(context, "请输入详细方案", Toast.LENGTH_SHORT).show();
                } else {
                    commit();
                }
            }
        });
    }

    /**
     * 提交数据给服务器
     */
    private void commit() {
        // Builds the body from the bean plus the live text of both fields and the current image
        // list and video, then POSTs it as a JSON string.
        JSONObject jsonObject = new JSONObject();
        JSONArray specsJson = new JSONArray();
        JSONArray otherSpecsJson = new JSONArray();
        JSONArray iconJson = new JSONArray();
        JSONArray resultIconIdsJson = new JSONArray();
        try {
            // A copied plan is sent without an id, and any other plan sends its own.
            if (!solueResultBean.isCopy()) {
                jsonObject.put("id", solueResultBean.getId());
            }
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("soluationTypeId", solueResultBean.getSoluationTypeId());
            jsonObject.put("name", solueResultBean.getName());
            jsonObject.put("referralPercent", solueResultBean.getReferralPercent());
            for (int i = 0; i < solueResultBean.getCropSymptomIds().size(); i++) {
                iconJson.put(solueResultBean.getCropSymptomIds().get(i));
            }
            jsonObject.put("cropSymptomIds", iconJson);
            jsonObject.put("productFreight", solueResultBean.getProductFreight());
            jsonObject.put("freightPrice", solueResultBean.getFreightPrice());
            jsonObject.put("cropId", solueResultBean.getCropId());
            jsonObject.put("cropPeriod", solueResultBean.getCropPeriod());
            jsonObject.put("additional", solueResultBean.getAdditional());
            jsonObject.put("additionalPrice", solueResultBean.getAdditionalPrice());
            jsonObject.put("afterSalesInsuranced", solueResultBean.isAfterSalesInsuranced());
            jsonObject.put("shopExpertId", solueResultBean.getShopExpertId());
            jsonObject.put("details", fangan_content.getText().toString().trim());
            jsonObject.put("resultDesc", descript_content.getText().toString().trim());
            // Image ids are sent in list order. Each selected image overwrites defIconId, so the
            // last selected one wins; with none selected, the earlier default stays.
            for (int i = 0; i < beanList.size(); i++) {
                resultIconIdsJson.put(beanList.get(i).getId());
                if (beanList.get(i).isSelected()) {
                    solueResultBean.setDefIconId(beanList.get(i).getId());
                }
            }
            jsonObject.put("defIconId", solueResultBean.getDefIconId());
            jsonObject.put("resultIconIds", resultIconIdsJson);
            jsonObject.put("applyTime", solueResultBean.getMonth());
            jsonObject.put("productAmount", solueResultBean.getProductAmount());
            jsonObject.put("expertPrice", solueResultBean.getExpertPrice());
            // When videoId is null, org.json's put removes the key, so videoKeyId is left out.
            // After the video is deleted, it is sent as an empty string instead.
            jsonObject.put("videoKeyId", videoId);
            // Specs carry cost and crop period per entry; other specs carry only id and number.
            for (int i = 0; i < solueResultBean.getSpecs().size(); i++) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("shopBrandSpecId", solueResultBean.getSpecs().get(i).getSpecId());
                jsonObject2.put("number", solueResultBean.getSpecs().get(i).getCount());
                jsonObject2.put("amuCost", solueResultBean.getSpecs().get(i).getAmuCost());
                jsonObject2.put("amuCropPeriod", solueResultBean.getSpecs().get(i).getAmuCropPeriod());
                specsJson.put(jsonObject2);
            }
            for (int i = 0; i < solueResultBean.getOtherSpecs().size(); i++) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("shopBrandSpecId", solueResultBean.getOtherSpecs().get(i).getSpecId());
                jsonObject2.put("number", solueResultBean.getOtherSpecs().get(i).getCount());
                otherSpecsJson.put(jsonObject2);
            }
            jsonObject.put("specs", specsJson);
            jsonObject.put("otherSpecs", otherSpecsJson);
            jsonObject.put("areas", solueResultBean.getAreas());
            // The three brand types, as labels (from a plan's detail) or codes (from the list tab or a
            // template), map to a businessType. Any other value, or an empty one, leaves the key out.
            if (!TextUtils.isEmpty(solueResultBean.getBrandType())) {
                if (solueResultBean.getBrandType().equals("农药") || solueResultBean.getBrandType().equals("PESTICIDE")) {
                    jsonObject.put("businessType", "PESTICIDE");
                } else if (solueResultBean.getBrandType().equals("化肥") || solueResultBean.getBrandType().equals("FERTILIZER")) {
                    jsonObject.put("businessType", "FERTILIZER");
                } else if (solueResultBean.getBrandType().equals("混合") || solueResultBean.getBrandType().equals("MIXTURE")) {
                    jsonObject.put("businessType", "MIXTURE");
                }
            }
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(CreateViedeoActivity.this, LhhURLConstant.post_createSolution, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only the status value OK counts as success. The earlier creation screens are
                    // closed, the list is refreshed, and the detail screen is closed for a copy or
                    // refreshed otherwise. Then the two shared YphUtil maps are emptied, and this
                    // screen closes.
                    if (json.optString("status").equals("OK")) {
                        if (CreateFanganActivity.instance != null) {
                            CreateFanganActivity.instance.finish();
                        }
                        if (CreateProductActivity.instance != null) {
                            CreateProductActivity.instance.finish();
                        }
                        if (SelectSolutionListActivity.instance != null) {
                            SelectSolutionListActivity.instance.finish();
                        }
                        if (SolutionListActivity.instance != null) {
                            SolutionListActivity.instance.refreshDatas();
                        }
                        if (solueResultBean.isCopy()) {
                            if (SolutionDetailActivity.instance != null) {
                                SolutionDetailActivity.instance.finish();
                            }
                        } else {
                            if (SolutionDetailActivity.instance != null) {
                                SolutionDetailActivity.instance.refreshDatas();
                            }
                        }
                        YphUtil.objectHashMap.clear();
                        YphUtil.mySpecHashMap.clear();
                        CreateViedeoActivity.this.finish();
                        finishAnim();
                    } else {
                        // On any other status, the server's message is shown in a confirm dialog.
                        ShowAffirmDiolag.showComfirm(context, json.optString("message"), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        }, "POST", jsonObject.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves the edits into the bean and returns it like the back arrow. Returning
        // true stops the default handling of this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setDatas();
            fanhui();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                relativeVideo.setVisibility(View.VISIBLE);
                // Video picker result: the id, the URL and an optional cover URL. The player is
                // set up at once with the new URL.
                videoId = data.getStringExtra("videoId");
                selectedVideoUrl = data.getStringExtra("videoUrl");
                jzVideo.setUp(data.getStringExtra("videoUrl"), 0, "");
                // Without a cover URL, a thumbnail is made on a background thread as in initData,
                // and the bean's stored cover URL is left unchanged. With one, the URL is loaded
                // and also saved in the bean.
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
                    solueResultBean.setVideoImgUrl(data.getStringExtra("videoIcon"));
                }
            } else if (requestCode == 33) {
                // Returned images are appended unless an image with the same id and URL is already
                // present. The check runs against a copy of the list as it was before, so two
                // equal entries inside the returned batch are both appended. Example: old [a] and
                // returned [a, b] give [a, b].
                List<ImageBean> list = (List<ImageBean>) data.getSerializableExtra("toDatas");
                // An empty result leaves the list and the grid untouched.
                if (list.size() > 0) {
                    if (beanList.size() > 0) {
                        List<ImageBean> list1 = new ArrayList<>();
                        list1.addAll(beanList);
                        for (int i = 0; i < list.size(); i++) {
                            ImageBean bean = list.get(i);
                            boolean isNeedAdd = true;
                            for (int j = 0; j < list1.size(); j++) {
                                ImageBean bean1 = list1.get(j);
                                if (bean1.getId().equals(bean.getId()) && bean1.getUrl().equals(bean.getUrl())) {
                                    isNeedAdd = false;
                                }
                            }
                            if (isNeedAdd) {
                                beanList.add(bean);
                            }
                        }
                    } else {
                        beanList.addAll(list);
                    }
                    // A new adapter is built on each change, with the bean's current default id,
                    // and the grid height is set again.
                    gridVideo.setNumColumns(3);
                    ImgMorenAdapter imgMorenAdapter = new ImgMorenAdapter(CreateViedeoActivity.this, beanList, 3, solueResultBean.getDefIconId(), gridVideo, solueResultBean);
                    gridVideo.setAdapter(imgMorenAdapter);
                    YphUtil.setGridViewHeight(gridVideo);
                }
            }
        }
    }


    //JZVideoPlayer 方法
    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles the press first, for example to leave fullscreen. A true result means
        // the press is used up and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
