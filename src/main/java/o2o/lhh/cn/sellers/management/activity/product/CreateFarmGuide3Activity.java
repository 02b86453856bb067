/*
 * Third step of creating or editing a farm guide. The screen receives a CreateFarmGuideBean from
 * the previous step and lets the seller pick a shop product, a spec, a rating, a quantity, usage
 * amounts and an optional video. It can then post the whole guide to the server. Picks arrive
 * through onActivityResult and are kept in private fields, and setDatas copies those fields back
 * into the bean before both leaving and submitting. Going back hands the updated bean to the
 * caller without saving anything. A successful post finishes the earlier steps through their
 * static instance fields and refreshes the list and detail screens, while video thumbnails are
 * built on worker threads and delivered to a main-thread handler as message 202.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;

import java.io.IOException;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.FarmProductBean;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建农事指南第三步
 */

public class CreateFarmGuide3Activity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance of this screen
     * is alive. Anything reading it must check for null first.
     */
    public static CreateFarmGuide3Activity instance = null;
    @InjectView(R.id.linearProduct)
    LinearLayout linearProduct;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    @InjectView(R.id.productName)
    TextView productName;
    @InjectView(R.id.imgView)
    ImageView imgView;
    @InjectView(R.id.productPrice)
    TextView productPrice;
    @InjectView(R.id.adapter_plant_detail_depth_titl1)
    TextView adapterPlantDetailDepthTitl1;
    @InjectView(R.id.rate_plant_detail_depth_hf)
    RatingBarView ratePlantDetailDepthHf;
    @InjectView(R.id.bar_view3)
    LinearLayout barView3;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.linearPromit)
    LinearLayout linearPromit;
    @InjectView(R.id.linearProductInfo)
    LinearLayout linearProductInfo;
    @InjectView(R.id.productContent)
    TextView productContent;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvChooiseVideo)
    TextView tvChooiseVideo;
    @InjectView(R.id.jz_video)
    MyJZVideoPlayerStandard jzVideo;
    @InjectView(R.id.relativeVideo)
    RelativeLayout relativeVideo;
    @InjectView(R.id.icon_delete)
    ImageView iconDelete;
    @InjectView(R.id.tvSpecName)
    TextView tvSpecName;
    @InjectView(R.id.linearSpec)
    LinearLayout linearSpec;
    @InjectView(R.id.tvFangzhiName)
    TextView tvFangzhiName;
    @InjectView(R.id.linearZhankai)
    LinearLayout linearZhankai;
    @InjectView(R.id.textZhankai)
    TextView textZhankai;
    @InjectView(R.id.imgJiantou)
    ImageView imgJiantou;
    @InjectView(R.id.tvUseCount)
    ExpandableTextView tvUseCount;
    @InjectView(R.id.tvMu)
    EditText tvMu;
    @InjectView(R.id.etNum)
    EditText etNum;
    @InjectView(R.id.tvPeriod)
    EditText tvPeriod;
    @InjectView(R.id.linearMu)
    LinearLayout linearMu;
    @InjectView(R.id.linearPeriod)
    LinearLayout linearPeriod;

    /**
     * The guide being built across the steps. It is changed in place, then either returned to the
     * previous step by fanhui or sent by commit.
     */
    private CreateFarmGuideBean createFarmGuideBean;
    private Handler handler;
    /**
     * Flips on every click of the expand row. It picks whether the product memo is shown at 300
     * lines or clipped back to 3.
     */
    private boolean isZhankai;
    /**
     * The product most recently returned by the product picker. It stays null until one is picked
     * on this screen.
     */
    private FarmProductBean bean;
    /**
     * The picks from here down mirror the bean but are written into it only by setDatas. Between a
     * pick and that call, the two can differ.
     */
    private String shopBrandId;
    private String brandId;
    private String videoId;
    private String videoUrl;
    private String shopBrandSpecId;
    private String productUrl;
    private String productNameStr;
    /**
     * Holds a numeric price despite the Str suffix. It is passed to setPrice unchanged.
     */
    private double productPriceStr;
    private String memoStr;
    private String specNameStr;
    private String defIconIdStr;
    /**
     * Category label derived from the symptom type. It is compared with YphUtil.cropType to decide
     * whether the bean's product data carries over.
     */
    private String showType;
    /**
     * Guards against double submission. commit clears it, and it is set back to true on failure,
     * on response, in onEnd and on a JSON build error.
     */
    private boolean isOk = true;

    /**
     * Order matters: the layout must be set before ButterKnife.inject, and the views must be
     * injected before initData writes into them and setListener attaches handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_farmguide3);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        initData();
        setListener();
    }

    /**
     * Clearing the static handle stops commit callbacks in other screens from reaching this
     * finished activity through it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    /**
     * Fills the screen from the incoming bean, clearing the bean's product part first when the
     * category has changed. It also prepares the handler that the thumbnail threads report to.
     */
    private void initData() {
        // Created with no explicit Looper while running inside onCreate, so it binds to the main
        // thread. This lets worker threads safely hand it bitmaps to show.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 202:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // A null bitmap means no frame could be produced. The player then keeps
                        // whatever thumbnail it already had.
                        if (bitmap != null) {
                            YphUtil.GlideBitmap(CreateFarmGuide3Activity.this, YphUtil.getBytes(bitmap), jzVideo.thumbImageView);
                        }
                        break;
                }
            }
        };
        // Assumes the caller always sends a bean under "bean". Every later step dereferences it
        // without checking for null.
        createFarmGuideBean = (CreateFarmGuideBean) getIntent().getSerializableExtra("bean");
        etNum.setText(createFarmGuideBean.getQuantity() + "");
        defIconIdStr = createFarmGuideBean.getDefIconId();
        // An empty or null alias shows the symptom name alone. Otherwise the alias is appended in
        // brackets.
        if (TextUtils.isEmpty(createFarmGuideBean.getAliases())) {
            tvFangzhiName.setText(createFarmGuideBean.getSymptomName());

        } else {
            tvFangzhiName.setText(createFarmGuideBean.getSymptomName() + "(别名:" + createFarmGuideBean.getAliases() + ")");
        }
        // The symptom type "DEFIC" selects the first label and shows both the amount row and the
        // period row. Any other type selects the second label, shows the amount row and hides the
        // period row.
        if (createFarmGuideBean.getSymptomType().equals("DEFIC")) {
            showType = "化肥";
            linearMu.setVisibility(View.VISIBLE);
            linearPeriod.setVisibility(View.VISIBLE);
        } else {
            showType = "农药";
            linearMu.setVisibility(View.VISIBLE);
            linearPeriod.setVisibility(View.GONE);
        }

        // When YphUtil.cropType is non-empty and equals this guide's label, the bean's product
        // data is kept as it is. Otherwise product, rating, memo, price and usage are blanked and
        // cropType is set to this label. For example, a guide whose symptom type is no longer
        // "DEFIC" while cropType still holds the "DEFIC" label starts again with no product.
        if (!TextUtils.isEmpty(YphUtil.cropType) && showType.equals(YphUtil.cropType)) {

        } else {
            createFarmGuideBean.setShopBrandId("");
            createFarmGuideBean.setBrandIconUrl("");
            createFarmGuideBean.setShopBrandName("");
            createFarmGuideBean.setRecommed(0);
            createFarmGuideBean.setMemo("");
            createFarmGuideBean.setPrice(0.0);
            createFarmGuideBean.setUsage("");
            createFarmGuideBean.setAmuCost("");
            createFarmGuideBean.setAmuCropPeriod("");
            YphUtil.cropType = showType;
        }
        // These run after the optional clearing, so blanked values show as empty fields.
        tvUseCount.setText(createFarmGuideBean.getUsage());
        tvMu.setText(createFarmGuideBean.getAmuCost());
        tvPeriod.setText(createFarmGuideBean.getAmuCropPeriod());
        // The product block is revealed only when a shop product id exists. Its values are copied
        // into the private fields so that setDatas writes the same values back if nothing is
        // picked here.
        if (!TextUtils.isEmpty(createFarmGuideBean.getShopBrandId())) {
            linearPromit.setVisibility(View.VISIBLE);
            linearProductInfo.setVisibility(View.VISIBLE);
            productContent.setVisibility(View.VISIBLE);
            linearZhankai.setVisibility(View.VISIBLE);
            shopBrandId = createFarmGuideBean.getShopBrandId();
            brandId = createFarmGuideBean.getBrandId();
            productPrice.setText("¥ " + YphUtil.convertTo2String(createFarmGuideBean.getPrice()));
            productPriceStr = createFarmGuideBean.getPrice();
            productContent.setText(createFarmGuideBean.getMemo());
            // Starts collapsed at three lines. The expand row toggles between this and 300.
            productContent.setMaxLines(3);
            memoStr = createFarmGuideBean.getMemo();
            ratePlantDetailDepthHf.setRating(createFarmGuideBean.getRecommed());
            shopBrandSpecId = createFarmGuideBean.getShopBrandSpecId();
            tvSpecName.setText(createFarmGuideBean.getSpecName());
            specNameStr = createFarmGuideBean.getSpecName();
        }

        // Icon, name and video are checked independently of the shop product id. Each one is shown
        // whenever its own value is present.
        if (!TextUtils.isEmpty(createFarmGuideBean.getBrandIconUrl())) {
            YphUtil.GlideImage(context, createFarmGuideBean.getBrandIconUrl(), imgView);
            productUrl = createFarmGuideBean.getBrandIconUrl();
        }
        if (!TextUtils.isEmpty(createFarmGuideBean.getShopBrandName())) {
            productName.setText(createFarmGuideBean.getShopBrandName());
            productNameStr = createFarmGuideBean.getShopBrandName();
            tvPromit.setText("请对" + createFarmGuideBean.getShopBrandName() + "评价");
        }
        // The video box becomes visible only with a key id. A URL without a key id loads the
        // player, but the box stays hidden.
        if (!TextUtils.isEmpty(createFarmGuideBean.getVideoKeyId())) {
            relativeVideo.setVisibility(View.VISIBLE);
            videoId = createFarmGuideBean.getVideoKeyId();
        }
        if (!TextUtils.isEmpty(createFarmGuideBean.getVideoUrl())) {
            videoUrl = createFarmGuideBean.getVideoUrl();
            jzVideo.setUp(createFarmGuideBean.getVideoUrl(), 0, "");
            // Without a stored preview image, a frame is taken from the video URL on a worker
            // thread so the UI is not blocked. The bitmap reaches the player through the handler
            // as message 202.
            if (TextUtils.isEmpty(createFarmGuideBean.getVideoImgUrl())) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        Bitmap bitmap = YphUtil.createVideoThumbnail(createFarmGuideBean.getVideoUrl(), 1);
                        Message msg = handler.obtainMessage();
                        msg.what = 202;
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }
                }).start();

            } else {
                YphUtil.GlideImage(context, createFarmGuideBean.getVideoImgUrl(), jzVideo.thumbImageView);
            }
        }

    }

    /**
     * Wires every click target. All pickers are started with startActivityForResult, and their
     * replies are handled in onActivityResult by request code.
     */
    private void setListener() {
        linearZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is true the memo opens to 300 lines with the up arrow. Otherwise
                // it closes to 3 lines with the down arrow. Each click flips the flag.
                if (isZhankai) {
                    productContent.setMaxLines(300);
                    textZhankai.setText("收起");
                    isZhankai = false;
                    imgJiantou.setImageDrawable(context.getResources().getDrawable(R.mipmap.shang_jiantou));
                } else {
                    productContent.setMaxLines(3);
                    textZhankai.setText("展开");
                    isZhankai = true;
                    imgJiantou.setImageDrawable(context.getResources().getDrawable(R.mipmap.xia_jiantou));
                }
            }
        });
        linearSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A spec can only be chosen for a product that is already picked. The shop product
                // id and the symptom id go to the spec list, and the reply comes back as request
                // 30.
                if (!TextUtils.isEmpty(shopBrandId)) {
                    Intent intent = new Intent(context, SelectSpeciActivity.class);
                    intent.putExtra("shopBrandId", shopBrandId);
                    intent.putExtra("cropSymptomId", createFarmGuideBean.getSymptomId());
                    startActivityForResult(intent, 30);
                    setAnim();
                } else {
                    Toast.makeText(context, "请选择店铺产品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the product picker with the whole bean plus symptom, area and crop values.
                // The reply is handled as request 29.
                Intent intent = new Intent(context, FarmAddProductActivity.class);
                intent.putExtra("bean", createFarmGuideBean);
                intent.putExtra("symptomType", createFarmGuideBean.getSymptomType());
                intent.putExtra("symptomName", createFarmGuideBean.getSymptomName());
                intent.putExtra("provinceNames", createFarmGuideBean.getAreas());
                intent.putExtra("cropName", createFarmGuideBean.getCropName());
                startActivityForResult(intent, 29);
                setAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the hardware back key: write the current picks into the bean, then
                // return it to the previous step.
                setDatas();
                fanhui();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is shown: product, spec name,
                // quantity above zero, rating above zero, then at most six images in total. For
                // example, 4 symptom icons plus 3 farm images makes 7, which is rejected.
                if (TextUtils.isEmpty(shopBrandId)) {
                    Toast.makeText(CreateFarmGuide3Activity.this, "请添加店铺产品", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvSpecName.getText().toString().trim())) {
                    Toast.makeText(CreateFarmGuide3Activity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etNum.getText().toString().trim()) || Integer.parseInt(etNum.getText().toString().trim()) <= 0) {
                    Toast.makeText(CreateFarmGuide3Activity.this, "请输入产品数量", Toast.LENGTH_SHORT).show();
                } else if (ratePlantDetailDepthHf.getRating() <= 0) {
                    Toast.makeText(CreateFarmGuide3Activity.this, "请给推荐指数打分", Toast.LENGTH_SHORT).show();
                } else if (createFarmGuideBean.getSymptomIconIds().size() + createFarmGuideBean.getFarmImgIds().size() > 6) {
                    Toast.makeText(CreateFarmGuide3Activity.this, "最多选择6张图片", Toast.LENGTH_SHORT).show();
                } else {
                    // While a submit is in flight, isOk is false and further taps do nothing.
                    if (isOk)
                        commit();
                }

            }
        });
        tvChooiseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateFarmGuide3Activity.this, SelectVideoSucaiActivity.class);
                // Uses the bean's brand id, which a product pick updates at once. The video list
                // therefore follows the current product, and the reply is handled as request 23.
                intent.putExtra("brandIds", createFarmGuideBean.getBrandId());
                startActivityForResult(intent, 23);
                setAnim();
            }
        });
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any playing video before dropping it. The cleared id and URL reach the
                // bean on the next setDatas.
                JZVideoPlayer.releaseAllVideos();
                videoId = "";
                videoUrl = "";
                relativeVideo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the bean with the latest picks is returned, rather than the
        // activity simply closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setDatas();
            fanhui();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the bean under "fBean" with RESULT_OK and closes. This happens on every back
     * navigation, even though nothing has been saved to the server.
     */
    private void fanhui() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fBean", createFarmGuideBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        finishAnim();
    }

    /**
     * Builds the JSON body from the bean and the on-screen fields, then posts it to the
     * create-or-update endpoint.
     */
    private void commit() {
        isOk = false;
        // Syncs the picks into the bean first, so the bean getters below read the current
        // selections.
        setDatas();

        JSONObject json = new JSONObject();
        JSONArray symptomIconIdsArry = new JSONArray();
        JSONArray systemIconIdsArry = new JSONArray();
        try {
            // A copied guide is sent without an id. Only a guide being edited carries its existing
            // id.
            if (!createFarmGuideBean.isCopy())
                json.put("id", createFarmGuideBean.getId());
            // Quantity is sent as the trimmed text from the field, not as the integer stored in
            // the bean.
            json.put("quantity", etNum.getText().toString().trim());
            json.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            json.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            json.put("cropId", createFarmGuideBean.getCropId());
            json.put("symptomId", createFarmGuideBean.getSymptomId());
            json.put("cropPeriod", createFarmGuideBean.getShengZhangQi());
            json.put("name", createFarmGuideBean.getName());
            json.put("desc", createFarmGuideBean.getDesc());
            json.put("symptomType", createFarmGuideBean.getSymptomType());
            json.put("areas", createFarmGuideBean.getAreas());
            json.put("rate", createFarmGuideBean.getRate());
            json.put("severity", createFarmGuideBean.getSeverity());
            json.put("defIconId", defIconIdStr);
            json.put("need", createFarmGuideBean.getNeed());
            // Each image id array is added only when its list is non-empty. An empty list leaves
            // that key out of the body entirely.
            if (createFarmGuideBean.getSymptomIconIds().size() > 0) {
                for (int i = 0; i < createFarmGuideBean.getSymptomIconIds().size(); i++) {
                    symptomIconIdsArry.put(createFarmGuideBean.getSymptomIconIds().get(i).getId());
                }
                json.put("symptomIconIds", symptomIconIdsArry);
            }
            if (createFarmGuideBean.getFarmImgIds().size() > 0) {
                for (int i = 0; i < createFarmGuideBean.getFarmImgIds().size(); i++) {
                    systemIconIdsArry.put(createFarmGuideBean.getFarmImgIds().get(i).getId());
                }
                json.put("systemIconIds", systemIconIdsArry);
            }


            json.put("shopBrandId", createFarmGuideBean.getShopBrandId());
            json.put("shopBrandSpecId", shopBrandSpecId);
            json.put("recommed", createFarmGuideBean.getRecommed());
            json.put("videoKeyId", createFarmGuideBean.getVideoKeyId());

            json.put("amuCost", tvMu.getText().toString().trim());
            json.put("memo", createFarmGuideBean.getMemo());
            json.put("amuCropPeriod", tvPeriod.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        // Sends the body as a POST. The callback below decides what happens to this and the other
        // screens.
        new KHttpRequest(this, LhhURLConstant.createOrUpdateFarmWork, true).execute(new ResultCallback() {
            @Override
            public void onFailure(String errorMsg) {
                isOk = true;

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String json) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(json);

                    // On status "OK", steps one and two are closed and the list is refreshed. Any
                    // other status shows the server's message in a dialog and keeps this screen
                    // open.
                    if (jsonObj.optString("status").equals("OK")) {
                        if (null != CreateFarmGuideActivity.instance) {
                            CreateFarmGuideActivity.instance.finish();
                        }
                        if (null != CreateFarmGuide2Activity.instance) {
                            CreateFarmGuide2Activity.instance.finish();
                        }
                        if (null != FarmGuideListActivity.instance) {
                            FarmGuideListActivity.instance.refreshDatas();
                        }
                        // A copy closes the detail screen. An edit of an existing guide, one with
                        // a non-empty id, refreshes the detail screen instead.
                        if(createFarmGuideBean.isCopy()) {
                            if (null != FarmGuideDetailActivity.instance) {
                                FarmGuideDetailActivity.instance.finish();
                            }
                        }else {
                            if (null != FarmGuideDetailActivity.instance &&!TextUtils.isEmpty(createFarmGuideBean.getId())) {
                                FarmGuideDetailActivity.instance.refreshDatas();
                            }
                        }
                      finish();
                      finishAnim();
                    } else {
                        ShowAffirmDiolag.showComfirm(context, jsonObj.optString("message"), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                }

                // Re-enables submission after every response, whether it succeeded, failed or
                // failed to parse.
                isOk = true;
            }

            @Override
            public void onEnd() {
                isOk = true;
            }

        }, "POST", json.toString());
    }

    /**
     * Copies the private pick fields and the edit texts into the bean. Both back navigation and
     * commit rely on this before they read the bean.
     */
    private void setDatas() {
        // An empty quantity leaves the bean's previous quantity unchanged. Non-empty text is
        // parsed as an int.
        if (!TextUtils.isEmpty(etNum.getText().toString().trim()))
            createFarmGuideBean.setQuantity(Integer.parseInt(etNum.getText().toString().trim()));
        createFarmGuideBean.setMemo(memoStr);
        createFarmGuideBean.setShopBrandId(shopBrandId);
        createFarmGuideBean.setBrandId(brandId);
        createFarmGuideBean.setRecommed(ratePlantDetailDepthHf.getRating());
        createFarmGuideBean.setShopBrandName(productNameStr);
        createFarmGuideBean.setBrandIconUrl(productUrl);
        createFarmGuideBean.setPrice(productPriceStr);
        // The video icon is blanked on every sync, whatever video is chosen.
        createFarmGuideBean.setVideoIcon("");
        createFarmGuideBean.setVideoKeyId(videoId);
        createFarmGuideBean.setVideoUrl(videoUrl);
        createFarmGuideBean.setShopBrandSpecId(shopBrandSpecId);
        createFarmGuideBean.setSpecName(specNameStr);
        createFarmGuideBean.setDefIconId(defIconIdStr);

        createFarmGuideBean.setUsage(tvUseCount.getText().toString().trim());
        createFarmGuideBean.setAmuCost(tvMu.getText().toString().trim());
        createFarmGuideBean.setAmuCropPeriod(tvPeriod.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies that come back with RESULT_OK are applied. Cancelled pickers leave the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            // A new product clears the spec, because the old spec belonged to the previous
            // product. Submit will then stop at the spec check until a spec is chosen again.
            if (requestCode == 29) {
                linearPromit.setVisibility(View.VISIBLE);
                linearProductInfo.setVisibility(View.VISIBLE);
                productContent.setVisibility(View.VISIBLE);
                linearZhankai.setVisibility(View.VISIBLE);
                bean = (FarmProductBean) data.getSerializableExtra("productBean");
                productNameStr = bean.getShopBrandName();
                productName.setText(bean.getShopBrandName());
                productPrice.setText("¥ " + YphUtil.convertTo2String(bean.getPrice()));
                YphUtil.GlideImage(context, bean.getDefaultUrl(), imgView);
                productContent.setText(bean.getMemo());
                memoStr = bean.getMemo();
                brandId = bean.getBrandId();
                shopBrandId = bean.getShopBrandId();
                productPriceStr = bean.getPrice();
                productUrl = bean.getDefaultUrl();
                tvPromit.setText("请对" + productNameStr + "评价");
                // The brand id goes into the bean at once, not only through setDatas, so the video
                // picker opened next uses the new product's brand.
                createFarmGuideBean.setBrandId(bean.getBrandId());
                tvSpecName.setText("");
                shopBrandSpecId = "";
                specNameStr = "";
            } else if (requestCode == 23) {
                relativeVideo.setVisibility(View.VISIBLE);
                videoId = data.getStringExtra("videoId");
                videoUrl = data.getStringExtra("videoUrl");
                jzVideo.setUp(data.getStringExtra("videoUrl"), 0, "");
                if (TextUtils.isEmpty(data.getStringExtra("videoIcon"))) {
                    final String videoUrId = data.getStringExtra("videoUrl");
                    new Thread(new Runnable() {

                        @Override
                        public void run() {

                            Bitmap bitmap = YphUtil.createVideoThumbnail(videoUrId, 1);
                            Message msg = handler.obtainMessage();
                            msg.what = 202;
                            msg.obj = bitmap;
                            handler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    YphUtil.GlideImage(context, data.getStringExtra("videoIcon"), jzVideo.thumbImageView);
                    // The preview URL is stored in the bean only when the picker supplied one.
                    // Extracted frames are shown but not recorded.
                    createFarmGuideBean.setVideoImgUrl(data.getStringExtra("videoIcon"));
                }
            } else if (requestCode == 30) {
                SelectSpecBean myBean = (SelectSpecBean) data.getSerializableExtra("myBean");
                tvSpecName.setText(myBean.getSpecName());
                productPrice.setText("¥ " + YphUtil.convertTo2String(myBean.getPrice()));
                YphUtil.GlideImage(context, myBean.getDefIconUrl(), imgView);
                shopBrandSpecId = myBean.getShopBrandSpecId();
                productPriceStr = myBean.getPrice();
                productUrl = myBean.getDefIconUrl();
                specNameStr = myBean.getSpecName();
                tvUseCount.setText(myBean.getUsage());
                tvMu.setText(myBean.getAmuCost());
                tvPeriod.setText(myBean.getAmuCropPeriod());
                if(myBean.getBrandType().equals("FERTILIZER")){
                    linearPeriod.setVisibility(View.VISIBLE);
                    linearMu.setVisibility(View.VISIBLE);
                }else{
                    linearPeriod.setVisibility(View.GONE);
                    linearMu.setVisibility(View.VISIBLE);
                }
                // The spec's video is attached only when no video box is showing and the spec has
                // a URL. A video the seller chose or kept is therefore never replaced.
                if (relativeVideo.getVisibility() == View.GONE && !TextUtils.isEmpty(myBean.getVideoUrl())) {
                    showVideo(myBean);
                }
            }
        }
    }

    /**
     * Shows the spec's video and loads its preview image on a worker thread.
     */
    private void showVideo(final SelectSpecBean myBean) {
        relativeVideo.setVisibility(View.VISIBLE);
        videoId = myBean.getVideoId();
        videoUrl = myBean.getVideoUrl();
        jzVideo.setUp(myBean.getVideoUrl(), 0, "");
        if (!TextUtils.isEmpty(myBean.getVideoUrl())) {
            new Thread(new Runnable() {

                @Override
                public void run() {

                    Bitmap myBitmap = null;
                    // If loading throws IOException, the bitmap stays null and the handler skips
                    // it, so the player keeps its previous thumbnail.
                    try {
                        myBitmap = BitmapUtil.getBitmap(myBean.getVideoImageUrl());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 202;
                    msg.obj = myBitmap;
                    handler.sendMessage(msg);
                }
            }).start();
        }

    }
}
