/*
 * Shows a seller's store summary: the certification status handed in through the intent, counts
 * fetched from the server, and an optional image banner. onCreate inflates and injects the views,
 * and initView reads the intent extras and starts one POST for the counts. The response fills the
 * text views and, when icon URLs arrive, builds urlList and imgArray, which the pager adapter and
 * the arrow buttons share along with changePos. The other listeners open further screens with a
 * slide animation, except the certification row, which is blocked while its text reads "未认证".
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.framework.widget.NoScrollViewPager;
import o2o.lhh.cn.sellers.management.activity.product.DemoTextListActivity;
import o2o.lhh.cn.sellers.management.activity.product.DiscountListActivity;
import o2o.lhh.cn.sellers.management.activity.product.FarmGuideListActivity;
import o2o.lhh.cn.sellers.management.activity.product.LhhProductMainAct;
import o2o.lhh.cn.sellers.management.activity.product.SolutionListActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanManagerActivity;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the two info rows through its own onClick; every other view gets an anonymous
 * listener in setLitener or in the response callback.
 */
public class LhhStoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the current activity in onCreate; each new instance overwrites it.
     */
    public static LhhStoreInfoActivity instance = null;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.tv1)
    LinearLayout tv1;
    @InjectView(R.id.tv_vertificationState)
    TextView tv_vertificationState;
    @InjectView(R.id.tv2)
    LinearLayout tv2;

    @InjectView(R.id.tvBigFarm)
    TextView tvBigFarm;
    @InjectView(R.id.tvLingStore)
    TextView tvLingStore;
    @InjectView(R.id.tvNormalFarm)
    TextView tvNormalFarm;
    @InjectView(R.id.tvShouMem)
    TextView tvShouMem;
    @InjectView(R.id.tvPesticide)
    TextView tvPesticide;
    @InjectView(R.id.tvFertilizer)
    TextView tvFertilizer;
    @InjectView(R.id.tvSeed)
    TextView tvSeed;
    @InjectView(R.id.tvFarmCount)
    TextView tvFarmCount;
    @InjectView(R.id.tvSolutionCount)
    TextView tvSolutionCount;
    @InjectView(R.id.tvDemoCount)
    TextView tvDemoCount;
    @InjectView(R.id.tvProductCount)
    TextView tvProductCount;
    @InjectView(R.id.tvNewBrandCount)
    TextView tvNewBrandCount;
    @InjectView(R.id.tvOfferCount)
    TextView tvOfferCount;
    @InjectView(R.id.tvClickMember)
    TextView tvClickMember;
    @InjectView(R.id.tvCLickProduct)
    TextView tvCLickProduct;
    @InjectView(R.id.adv_pager)
    NoScrollViewPager mViewPager;

    @InjectView(R.id.img_left)
    ImageView img_left;
    @InjectView(R.id.img_right)
    ImageView img_right;
    @InjectView(R.id.relativeImg)
    RelativeLayout relativeImg;

    /**
     * Holds the same URLs as urlList, kept as an array because ImagePageActivity receives them as
     * a string array extra.
     */
    private String[] imgArray;
    /**
     * Index of the banner page the arrow buttons last moved to; it starts at 0 and stays within
     * 0..urlList.size()-1 because both arrows check the bound before changing it.
     */
    private int changePos;

    private List<String> urlList = new ArrayList<>();
    @InjectView(R.id.tvCooperative)
    TextView tvCooperative;
    @InjectView(R.id.tvFarm)
    TextView tvFarm;
    @InjectView(R.id.tvPlantCompany)
    TextView tvPlantCompany;
    @InjectView(R.id.textView4)
    TextView textView4;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * These three values are copied from the launching intent in initView and passed on unchanged
     * when the first row is clicked.
     */
    private boolean shopPayInfoed;
    private String vertificationState;
    private String vertificationStateDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_store_certification_info);
        // Injection has to follow setContentView, since every view it looks up must exist in that
        // layout; initView below uses the injected fields.
        ButterKnife.inject(this);
        this.context = this;
        instance = this;
        initView();
        // The newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");
        setLitener();
    }

    private void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "店铺信息", null, -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
            }
        });
        // Defaults to false when the extra is missing.
        shopPayInfoed = getIntent().getBooleanExtra("shopPayInfoed", false);
        vertificationState = getIntent().getStringExtra("vertificationState");
        vertificationStateDate = getIntent().getStringExtra("vertificationStateDate");
        // The launcher must supply vertificationState. Both accepted statuses are shown the same
        // way: with state "已认证" and date text D the view shows D followed by "完成认证"; any other
        // state string is displayed as is.
        if (vertificationState.equals("完成认证") || vertificationState.equals("已认证")) {
            tv_vertificationState.setText(vertificationStateDate + "完成认证");
        } else {
            tv_vertificationState.setText(vertificationState);
        }
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);

        // Runs the count request once per creation; the flag is handed to KHttpRequest unchanged.
        request(true);
    }

    /**
     * Builds a body holding only the shopkeeperId from SellerApplication.appKey, posts it to
     * findShopCount and updates the views in onResponse; onStart, onFailure and onEnd do nothing,
     * so after a failure the count texts keep whatever the layout shows.
     */
    private void request(boolean isProgress) {
        final JSONObject obj = new JSONObject();
        try {
            // If put fails, the exception is printed and the body is sent without the id.
            obj.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest httpRequest = new KHttpRequest(LhhStoreInfoActivity.this,
                LhhURLConstant.findShopCount, isProgress);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Everything is read from the "message" object; optInt yields 0 for a missing
                    // or non-numeric key, so a response without "seedCount" displays "种子: 0种".
                    JSONObject obj = jsonObject.optJSONObject("message");
                    // optJSONArray gives null when shopIconUrls is absent or not an array, which
                    // the check below treats like an empty list.
                    JSONArray arr = obj.optJSONArray("shopIconUrls");
                    tvBigFarm.setText("大农户: " + obj.optInt("bigFarmCount") + "个");
                    tvLingStore.setText("店铺: " + obj.optInt("thirdshopCount") + "个");
                    tvNormalFarm.setText("普通农户: " + obj.optInt("farmCount") + "个");
                    tvCooperative.setText("合  作  社: " + obj.optInt("artelCount") + "个");
                    tvFarm.setText("农场: " + obj.optInt("haciendaCount") + "个");
                    tvPlantCompany.setText("种植公司: " + obj.optInt("growCompanyCount") + "个");
                    tvPesticide.setText("农药: " + obj.optInt("pesticideCount") + "种");
                    tvFertilizer.setText("化肥: " + obj.optInt("fertilizerCount") + "种");
                    tvSeed.setText("种子: " + obj.optInt("seedCount") + "种");
                    // The next six show only the number followed by "条", unlike the labelled
                    // counts above; four of them also act as links set in setLitener.
                    tvFarmCount.setText(obj.optInt("farmworkCount") + "条");
                    tvSolutionCount.setText(obj.optInt("solutionCount") + "条");
                    tvDemoCount.setText(obj.optInt("demotestCount") + "条");
                    tvProductCount.setText(obj.optInt("promotedCount") + "条");
                    tvNewBrandCount.setText(obj.optInt("newbrandCount") + "条");
                    tvOfferCount.setText(obj.optInt("couponCount") + "条");
                    // With at least one URL the banner area is shown and filled; otherwise
                    // relativeImg is hidden entirely.
                    if (arr != null && arr.length() > 0) {
                        relativeImg.setVisibility(View.VISIBLE);
                        imgArray = new String[arr.length()];
                        for (int i = 0; i < arr.length(); i++) {
                            // Each URL is stored twice: the array for the full-screen viewer, the
                            // list for the adapter's count and lookup; the (String) cast below
                            // requires each element to be a JSON string.
                            imgArray[i] = arr.getString(i);
                            urlList.add((String) arr.get(i));
                        }
                        // The adapter is set only after the list is filled, since getCount reads
                        // urlList.size().
                        mViewPager.setAdapter(new MyBannerAdapter());
                        img_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The left arrow stops at the first page: with changePos at 0 a
                                // click does nothing.
                                if (changePos > 0) {
                                    changePos--;
                                    mViewPager.setCurrentItem(changePos);
                                }
                            }
                        });
                        img_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The right arrow stops at the last page: with 3 URLs changePos
                                // goes 0, 1, 2 and further clicks are ignored.
                                if (changePos < urlList.size() - 1) {
                                    changePos++;
                                    mViewPager.setCurrentItem(changePos);
                                }
                            }
                        });
                    } else {
                        relativeImg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", obj.toString());
    }

    /**
     * Each listener builds an explicit intent for one management screen and applies the push-left
     * transition right after startActivity.
     */
    private void setLitener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help screen receives a title and a page address as extras.
                Intent i = new Intent(LhhStoreInfoActivity.this, HelpActivity.class);
                i.putExtra("title", "店铺管理");
                i.putExtra("url", "https://help.example/help/seller/" + "DPGAMJAPP");
                startActivity(i);
                LhhStoreInfoActivity.this.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
        //点击会员数量进入会员页面
        tvClickMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context was set to this in onCreate, so the cast to Activity below holds.
                ComponentName componentName = new ComponentName(context, HuiYuanManagerActivity.class);
                Intent i = new Intent();
                i.setComponent(componentName);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        //点击进入产品页面
        tvCLickProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(context, LhhProductMainAct.class);
                Intent i = new Intent();
                i.setComponent(componentName);
                // ifExpired set to false is the only extra passed to the product screen.
                i.putExtra("ifExpired", false);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        //种植服务
        tvFarmCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(context, FarmGuideListActivity.class);
                Intent i = new Intent();
                i.setComponent(componentName);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        //农技方案
        tvSolutionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(context, SolutionListActivity.class);
                Intent i = new Intent();
                i.setComponent(componentName);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        //示范试验田
        tvDemoCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(context, DemoTextListActivity.class);
                Intent i = new Intent();
                i.setComponent(componentName);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        //推广产品
        tvProductCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(context, DiscountListActivity.class);
                Intent i = new Intent();
                i.setComponent(componentName);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches for the two rows registered in initView; any other id falls through the
        // switch with no effect.
        switch (v.getId()) {

            case R.id.tv1:
                Intent intent = new Intent(this,
                        ShowStoreBaseInfoActivity.class);
                // The extras read from the launching intent are forwarded so the details screen
                // sees the same state.
                intent.putExtra("shopPayInfoed", shopPayInfoed);
                intent.putExtra("vertificationStateDate", vertificationStateDate);
                intent.putExtra("vertificationState", vertificationState);
                startActivity(intent);
                setInOrOutAnim();
                break;

            case R.id.tv2:
                // Gates on the displayed text, not the raw state, trimming surrounding spaces;
                // only the exact "未认证" text blocks, and any other status, even an empty one, opens
                // ShowCertificationActivity.
                if (tv_vertificationState.getText().toString().trim().equals("未认证")) {
                    Toast.makeText(this, "当前未认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent(this,
                        ShowCertificationActivity.class);
                startActivity(intent2);
                setInOrOutAnim();
                break;
        }
    }


    /**
     * Pager adapter over urlList: one inflated banner item per URL, with the image loaded through
     * YphUtil.GlideImage.
     */
    class MyBannerAdapter extends PagerAdapter {

        private LayoutInflater mInflater = LayoutInflater
                .from(LhhStoreInfoActivity.this);

        public MyBannerAdapter() {
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int order) {
            View view = mInflater.inflate(R.layout.item_auto_scroll_banner, container, false);
            ImageView mImageView = (ImageView) view.findViewById(R.id.image);
            YphUtil.GlideImage(LhhStoreInfoActivity.this, urlList.get(order),mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LhhStoreInfoActivity.this, ImagePageActivity.class);
                    intent.putExtra("imagePathArr", imgArray);
                    intent.putExtra("position", order);
                    startActivity(intent);
                }
            });
            // The inflated view is added to the container and returned as the page key, which
            // isViewFromObject compares by identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;

        }
    }
}
