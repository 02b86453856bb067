/*
 * Binds the store-info screen's view fields by looking each one up by resource id and casting it
 * to the declared widget type, then clears them again on reset. inject must run once the layout
 * holding these ids is in place, because every lookup is required. reset undoes exactly the set of
 * fields inject fills, so a field added to one method must also be added to the other.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.framework.widget.NoScrollViewPager;

/**
 * Static helper with no state of its own; all its work is writing into the activity's
 * package-visible fields, which is why those fields cannot be private.
 */
public class LhhStoreInfoActivity$$ViewInjector {
    /**
     * source is the object the finder searches, here the activity itself through
     * ButterKnife.inject(this); findRequiredView fails with an exception naming the quoted field
     * when an id is absent, so one missing view stops the whole injection at that point.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.LhhStoreInfoActivity target, Object source) {
        // The quoted text only feeds the failure message; the cast type must match the widget in
        // the layout or a ClassCastException is thrown here.
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
        // tv1 and tv2 are clicked as whole rows, hence LinearLayout despite their names.
        target.tv1 = (LinearLayout) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv_vertificationState = (TextView) finder.findRequiredView(source, R.id.tv_vertificationState, "field 'tv_vertificationState'");
        target.tv2 = (LinearLayout) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tvBigFarm = (TextView) finder.findRequiredView(source, R.id.tvBigFarm, "field 'tvBigFarm'");
        target.tvLingStore = (TextView) finder.findRequiredView(source, R.id.tvLingStore, "field 'tvLingStore'");
        target.tvNormalFarm = (TextView) finder.findRequiredView(source, R.id.tvNormalFarm, "field 'tvNormalFarm'");
        target.tvShouMem = (TextView) finder.findRequiredView(source, R.id.tvShouMem, "field 'tvShouMem'");
        target.tvPesticide = (TextView) finder.findRequiredView(source, R.id.tvPesticide, "field 'tvPesticide'");
        target.tvFertilizer = (TextView) finder.findRequiredView(source, R.id.tvFertilizer, "field 'tvFertilizer'");
        target.tvSeed = (TextView) finder.findRequiredView(source, R.id.tvSeed, "field 'tvSeed'");
        target.tvFarmCount = (TextView) finder.findRequiredView(source, R.id.tvFarmCount, "field 'tvFarmCount'");
        target.tvSolutionCount = (TextView) finder.findRequiredView(source, R.id.tvSolutionCount, "field 'tvSolutionCount'");
        target.tvDemoCount = (TextView) finder.findRequiredView(source, R.id.tvDemoCount, "field 'tvDemoCount'");
        target.tvProductCount = (TextView) finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'");
        target.tvNewBrandCount = (TextView) finder.findRequiredView(source, R.id.tvNewBrandCount, "field 'tvNewBrandCount'");
        target.tvOfferCount = (TextView) finder.findRequiredView(source, R.id.tvOfferCount, "field 'tvOfferCount'");
        target.tvClickMember = (TextView) finder.findRequiredView(source, R.id.tvClickMember, "field 'tvClickMember'");
        target.tvCLickProduct = (TextView) finder.findRequiredView(source, R.id.tvCLickProduct, "field 'tvCLickProduct'");
        // The pager's id is adv_pager while the field is mViewPager; the id, not the field name,
        // decides which view is found.
        target.mViewPager = (NoScrollViewPager) finder.findRequiredView(source, R.id.adv_pager, "field 'mViewPager'");
        target.img_left = (ImageView) finder.findRequiredView(source, R.id.img_left, "field 'img_left'");
        target.img_right = (ImageView) finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
        target.relativeImg = (RelativeLayout) finder.findRequiredView(source, R.id.relativeImg, "field 'relativeImg'");
        target.tvCooperative = (TextView) finder.findRequiredView(source, R.id.tvCooperative, "field 'tvCooperative'");
        target.tvFarm = (TextView) finder.findRequiredView(source, R.id.tvFarm, "field 'tvFarm'");
        target.tvPlantCompany = (TextView) finder.findRequiredView(source, R.id.tvPlantCompany, "field 'tvPlantCompany'");
        target.textView4 = (TextView) finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    }

    /**
     * Drops every view reference set in inject so the views are no longer held by the activity;
     * afterwards each of these fields is null.
     */
    public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.LhhStoreInfoActivity target) {
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tv1 = null;
        target.tv_vertificationState = null;
        target.tv2 = null;
        target.tvBigFarm = null;
        target.tvLingStore = null;
        target.tvNormalFarm = null;
        target.tvShouMem = null;
        target.tvPesticide = null;
        target.tvFertilizer = null;
        target.tvSeed = null;
        target.tvFarmCount = null;
        target.tvSolutionCount = null;
        target.tvDemoCount = null;
        target.tvProductCount = null;
        target.tvNewBrandCount = null;
        target.tvOfferCount = null;
        target.tvClickMember = null;
        target.tvCLickProduct = null;
        target.mViewPager = null;
        target.img_left = null;
        target.img_right = null;
        target.relativeImg = null;
        target.tvCooperative = null;
        target.tvFarm = null;
        target.tvPlantCompany = null;
        target.textView4 = null;
        target.btUploadVideo = null;
    }
}
