/*
 * Binds and unbinds the view fields of CreateFarmGuide3Activity for ButterKnife. inject looks up
 * each required view by its layout id in the given source through the Finder, then casts it to the
 * type of the matching field. reset sets those same fields back to null. inject has to run after
 * the activity's layout is set, because a required lookup of an id that is absent throws instead
 * of returning null. Adding or removing an @InjectView field in the activity means changing both
 * methods here to match.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

/**
 * Holds only static helpers. The activity's fields are package-visible, so code in the same
 * package can assign them directly.
 */
public class CreateFarmGuide3Activity$$ViewInjector {
    /**
     * The text passed with each lookup names the target field. It is used only in the error
     * message ButterKnife reports when that id is not found in the source.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateFarmGuide3Activity target, Object source) {
        // One local is reused for every lookup. Each result is cast straight into its field before
        // the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.linearProduct, "field 'linearProduct'");
        target.linearProduct = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.imgLeftBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) view;
        view = finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
        target.linearTop = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
        target.productName = (TextView) view;
        view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
        target.imgView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.productPrice, "field 'productPrice'");
        target.productPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_plant_detail_depth_titl1, "field 'adapterPlantDetailDepthTitl1'");
        target.adapterPlantDetailDepthTitl1 = (TextView) view;
        // The cast assumes the layout declares this id with the custom RatingBarView class. A
        // plain rating bar under the same id would fail the cast here, while the activity is being
        // set up.
        view = finder.findRequiredView(source, R.id.rate_plant_detail_depth_hf, "field 'ratePlantDetailDepthHf'");
        target.ratePlantDetailDepthHf = (RatingBarView) view;
        view = finder.findRequiredView(source, R.id.bar_view3, "field 'barView3'");
        target.barView3 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
        target.homeSrcollview = (NestedScrollView) view;
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
        target.tvConfirm = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearPromit, "field 'linearPromit'");
        target.linearPromit = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.linearProductInfo, "field 'linearProductInfo'");
        target.linearProductInfo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.productContent, "field 'productContent'");
        target.productContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
        target.tvPromit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvChooiseVideo, "field 'tvChooiseVideo'");
        target.tvChooiseVideo = (TextView) view;
        // The video player is cast to the app's own MyJZVideoPlayerStandard. The activity later
        // reaches into its thumbImageView, so the layout must use that class.
        view = finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'");
        target.jzVideo = (MyJZVideoPlayerStandard) view;
        view = finder.findRequiredView(source, R.id.relativeVideo, "field 'relativeVideo'");
        target.relativeVideo = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
        target.iconDelete = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tvSpecName, "field 'tvSpecName'");
        target.tvSpecName = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearSpec, "field 'linearSpec'");
        target.linearSpec = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvFangzhiName, "field 'tvFangzhiName'");
        target.tvFangzhiName = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearZhankai, "field 'linearZhankai'");
        target.linearZhankai = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.textZhankai, "field 'textZhankai'");
        target.textZhankai = (TextView) view;
        view = finder.findRequiredView(source, R.id.imgJiantou, "field 'imgJiantou'");
        target.imgJiantou = (ImageView) view;
        // The usage text is an ExpandableTextView from the framework module, not a plain TextView.
        // Its layout entry must match for the cast to succeed.
        view = finder.findRequiredView(source, R.id.tvUseCount, "field 'tvUseCount'");
        target.tvUseCount = (ExpandableTextView) view;
        view = finder.findRequiredView(source, R.id.tvMu, "field 'tvMu'");
        target.tvMu = (EditText) view;
        view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
        target.etNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.tvPeriod, "field 'tvPeriod'");
        target.tvPeriod = (EditText) view;
        view = finder.findRequiredView(source, R.id.linearMu, "field 'linearMu'");
        target.linearMu = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.linearPeriod, "field 'linearPeriod'");
        target.linearPeriod = (LinearLayout) view;
    }

    /**
     * Nulls every field that inject assigned, in the same order, so the activity no longer holds
     * references into the view tree. After this call the fields must not be touched until inject
     * runs again.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateFarmGuide3Activity target) {
        target.linearProduct = null;
        target.imgLeftBack = null;
        target.tvType = null;
        target.linearTop = null;
        target.productName = null;
        target.imgView = null;
        target.productPrice = null;
        target.adapterPlantDetailDepthTitl1 = null;
        target.ratePlantDetailDepthHf = null;
        target.barView3 = null;
        target.homeSrcollview = null;
        target.tvConfirm = null;
        target.linearPromit = null;
        target.linearProductInfo = null;
        target.productContent = null;
        target.tvPromit = null;
        target.tvChooiseVideo = null;
        target.jzVideo = null;
        target.relativeVideo = null;
        target.iconDelete = null;
        target.tvSpecName = null;
        target.linearSpec = null;
        target.tvFangzhiName = null;
        target.linearZhankai = null;
        target.textZhankai = null;
        target.imgJiantou = null;
        target.tvUseCount = null;
        target.tvMu = null;
        target.etNum = null;
        target.tvPeriod = null;
        target.linearMu = null;
        target.linearPeriod = null;
    }
}
