/*
 * Shows a shop's stored profile read-only. onCreate builds the title bar, copies three
 * verification values from the launching intent and binds the views, then POSTs the shopkeeper id
 * from SellerApplication.appKey to the shop-attestation endpoint. The parsed response fills the
 * avatar, name, phone, contact, address and image strip. Tapping the avatar or the strip opens
 * ImagePageActivity with those image URLs. Unless YphUtil reports one of two roles, the title's
 * right action opens StoreBaseInfoActivity and forwards the three intent values.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.AttentionShopInfoBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示店铺基础信息
 */
public class ShowStoreBaseInfoActivity extends BaseActivity {

    /**
     * Set to the newest activity in onCreate so other code can reach the showing screen; nothing
     * in this class resets it.
     */
    public static ShowStoreBaseInfoActivity instance = null;
    private TextView ed_shop_name_right;
    private TextView ed_shop_phone_right;
    private TextView tv_shop_address_right;
    private TextView ed_shop_contacts_right;
    private CircleImageView img_avatar;
    /**
     * These three values are only read from the intent in initView and forwarded unchanged to the
     * editor.
     */
    private boolean shopPayInfoed;
    private String vertificationState;
    private String vertificationStateDate;
    /**
     * Replaced by the response's map in onResponse; a LinkedHashMap keeps insertion order, which
     * fixes the order of images in the strip.
     */
    private LinkedHashMap<String, String> yphIconMap = new LinkedHashMap<>();
    private AutoImageView layout_shop_images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_baseinfo);
        // Glide in onResponse loads images with this context.
        context = ShowStoreBaseInfoActivity.this;
        instance = ShowStoreBaseInfoActivity.this;
        initView();
    }

    private void initView() {
        // Both roles get empty right text and a listener that does nothing; every other user gets
        // the "编辑" action.
        if (YphUtil.ifQiTuiguang() || YphUtil.ifYuanGong()) {
            setTitle(defultLeftIcon, new OnActionListener() {
                @Override
                public void onClickListener(View view) {
                    finish();
                    finishAnim();
                }
            }, "店铺信息", "", -1, new OnActionListener() {
                @Override
                public void onClickListener(View view) {
                }
            });
        } else {
            setTitle(defultLeftIcon, new OnActionListener() {
                @Override
                public void onClickListener(View view) {
                    finish();
                    finishAnim();
                }
            }, "店铺信息", "编辑", 0, new OnActionListener() {
                @Override
                public void onClickListener(View view) {
                    // The listener is built before the fields are filled, but it reads them at
                    // click time, after initView has stored the intent values.
                    Intent intent = new Intent(ShowStoreBaseInfoActivity.this, StoreBaseInfoActivity.class);
                    intent.putExtra("shopPayInfoed", shopPayInfoed);
                    intent.putExtra("vertificationStateDate", vertificationStateDate);
                    intent.putExtra("vertificationState", vertificationState);
                    startActivity(intent);
                    setInOrOutAnim();
                }
            });
        }
        // A missing boolean defaults to false; missing string extras become null and are forwarded
        // as null.
        shopPayInfoed = getIntent().getBooleanExtra("shopPayInfoed", false);
        vertificationState = getIntent().getStringExtra("vertificationState");
        vertificationStateDate = getIntent().getStringExtra("vertificationStateDate");
        findViewById(R.id.tvPromit).setVisibility(View.GONE);
        img_avatar = (CircleImageView) findViewById(R.id.img_avatar);
        ed_shop_name_right = (TextView) findViewById(R.id.ed_shop_name_right);
        ed_shop_phone_right = (TextView) findViewById(R.id.ed_shop_phone_right);

        ed_shop_contacts_right = (TextView) findViewById(R.id.ed_shop_contacts_right);
        tv_shop_address_right = (TextView) findViewById(R.id.tv_shop_address_right);

        layout_shop_images = (AutoImageView) findViewById(R.id.layout_shop_images);
        // Runs last because the callback writes into the views bound above.
        request();
    }

    private void request() {
        // The cast expects appKey to store the id as a String; if it is null, JSONObject.put
        // removes the key and the body becomes an empty object.
        String shopkeeperId = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", shopkeeperId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The POST body is the JSON text built above; the response is handled only in onResponse.
        new KHttpRequest(ShowStoreBaseInfoActivity.this, LhhURLConstant.get_findAttestationByShop
                , true).execute(
                new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String body) {
                        // Every later line calls getMessage() on this bean without a null check.
                        final AttentionShopInfoBean attentionShopInfoBean = GsonUtil.
                                GsonToBean(body, AttentionShopInfoBean.class);
                        Glide.with(context)
                                .load(attentionShopInfoBean.getMessage().getDefaultIconUrl())
                                .error(R.mipmap.ic_shop).into(img_avatar);
                        ed_shop_name_right.setText(attentionShopInfoBean.getMessage().getShopkeeperName());
                        ed_shop_phone_right.setText(attentionShopInfoBean.getMessage().getElephone());
                        ed_shop_contacts_right.setText(attentionShopInfoBean.getMessage().getShopContact());
                        // A null or empty address shows the placeholder "未填写" in grey; any other
                        // value is shown in the darker text colour.
                        if (TextUtils.isEmpty(attentionShopInfoBean.getMessage().getAddress())) {
                            tv_shop_address_right.setTextColor(getResources().getColor(R.color.color_999999));
                            tv_shop_address_right.setText("未填写");
                        } else {
                            tv_shop_address_right.setTextColor(getResources().getColor(R.color.color_4c4c4c));
                            tv_shop_address_right.setText(attentionShopInfoBean.getMessage().getAddress());
                        }
                        // Final so the strip's click listener can capture it; each response builds
                        // a fresh list.
                        final List<String> yphUrlList = new ArrayList<>();
                        // Empties the previous map object before the field is pointed at the
                        // response's map.
                        yphIconMap.clear();
                        yphIconMap = attentionShopInfoBean.getMessage().getIconsMap();
                        // Only values are kept, in map order; for example a map {a=u1, b=u2}
                        // yields the list [u1, u2].
                        for (Map.Entry<String, String> entry : yphIconMap.entrySet()) {
                            yphUrlList.add(entry.getValue());
                        }
                        layout_shop_images.setShowImages(yphUrlList, ShowStoreBaseInfoActivity.this);
                        // Replaces any earlier listener, so a tap always uses the list from the
                        // latest response.
                        layout_shop_images.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no images, a tap does nothing.
                                if (yphUrlList.size() > 0) {
                                    // Copied into a String array because ImagePageActivity
                                    // receives the URLs as an array extra.
                                    String[] imagePathArr = new String[yphUrlList.size()];
                                    for (int i = 0; i < yphUrlList.size(); i++) {
                                        imagePathArr[i] = yphUrlList.get(i);
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(ShowStoreBaseInfoActivity.this, ImagePageActivity.class);
                                    intent.putExtra("Title", "");
                                    intent.putExtra("imagePathArr", imagePathArr);
                                    startActivity(intent);
                                    setAnim();
                                }
                            }
                        });
                        img_avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a non-empty avatar URL opens the viewer, as a one-element
                                // array; tapping without an avatar URL does nothing.
                                if (!TextUtils.isEmpty(attentionShopInfoBean.getMessage().getDefaultIconUrl())) {
                                    String[] imagePathArr = {attentionShopInfoBean.getMessage().getDefaultIconUrl()};
                                    Intent intent = new Intent();
                                    intent.setClass(ShowStoreBaseInfoActivity.this, ImagePageActivity.class);
                                    intent.putExtra("Title", "");
                                    intent.putExtra("imagePathArr", imagePathArr);
                                    startActivity(intent);
                                    setAnim();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String ERROR) {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }
}
