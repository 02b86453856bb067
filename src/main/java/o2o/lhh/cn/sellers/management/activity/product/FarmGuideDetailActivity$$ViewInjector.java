/*
 * Binds the views of the farm guide detail layout to the fields of FarmGuideDetailActivity, and
 * later lets go of them. inject looks up each view in source through the ButterKnife finder by its
 * R.id, casts it to the field's declared type and stores it on the target. reset sets the same
 * fields back to null. The layout must already be inflated when inject runs, because until then
 * there is nothing to find, and every field below stays null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;

/**
 * Has only static methods and writes straight into the activity's fields. Those fields carry no
 * access modifier, so they are package-private, and this class must stay in the same package as
 * the activity to reach them.
 */
public class FarmGuideDetailActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which throws when the id is not present in
     * source; the quoted text names the field in that error. mPlayBtnView and viewShow are typed
     * View and take the result uncast. Every other result is cast, so a layout view of a different
     * type makes this method fail with a ClassCastException. When the activity calls
     * ButterKnife.inject(this), the activity itself is both target and source.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FarmGuideDetailActivity target, Object source) {
        // Each field is read by FarmGuideDetailActivity code only after this line has run, so a
        // field missing here would be null there.
        target.view_product_introduct = (LinearLayout) finder.findRequiredView(source, R.id.view_product_introduct, "field 'view_product_introduct'");
        target.goods_detail_iv = (ImageView) finder.findRequiredView(source, R.id.goods_detail_iv, "field 'goods_detail_iv'");
        target.goods_detail_pic = (FrameLayout) finder.findRequiredView(source, R.id.goods_detail_pic, "field 'goods_detail_pic'");
        target.fragment_video = (FrameLayout) finder.findRequiredView(source, R.id.fragment_video, "field 'fragment_video'");
        target.tv_fram_detail_title = (TextView) finder.findRequiredView(source, R.id.tv_fram_detail_title, "field 'tv_fram_detail_title'");
        target.tvShengcheng = (TextView) finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
        target.rate_plant_detail = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail, "field 'rate_plant_detail'");
        target.rate_plant_detail_depth = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail_depth, "field 'rate_plant_detail_depth'");
        target.rate_plant_detail_depth_hf = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail_depth_hf, "field 'rate_plant_detail_depth_hf'");
        target.iv_fram_goods = (ImageView) finder.findRequiredView(source, R.id.iv_fram_goods, "field 'iv_fram_goods'");
        target.tv_fram_goods_name = (TextView) finder.findRequiredView(source, R.id.tv_fram_goods_name, "field 'tv_fram_goods_name'");
        target.tvBottomShare = (TextView) finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
        target.rate_fram_detail_rate = (RatingBarView) finder.findRequiredView(source, R.id.rate_fram_detail_rate, "field 'rate_fram_detail_rate'");
        target.tv_fram_goods_price = (TextView) finder.findRequiredView(source, R.id.tv_fram_goods_price, "field 'tv_fram_goods_price'");
        target.bar_view1 = (LinearLayout) finder.findRequiredView(source, R.id.bar_view1, "field 'bar_view1'");
        target.bar_view2 = (LinearLayout) finder.findRequiredView(source, R.id.bar_view2, "field 'bar_view2'");
        target.bar_view3 = (LinearLayout) finder.findRequiredView(source, R.id.bar_view3, "field 'bar_view3'");
        target.lorem_ipsum_v2 = (ExpandableTextView) finder.findRequiredView(source, R.id.lorem_ipsum_v2, "field 'lorem_ipsum_v2'");
        target.lorem_ipsum_v1 = (ExpandableTextView) finder.findRequiredView(source, R.id.lorem_ipsum_v1, "field 'lorem_ipsum_v1'");
        // tv_buy is bound as a LinearLayout even though its name reads like a text view, so the
        // layout must declare a LinearLayout under that id.
        target.tv_buy = (LinearLayout) finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
        // Field name and id differ here: mSuperVideoPlayer is bound to video_player_item_1.
        // Renaming the id in the layout means changing this line and the matching @InjectView
        // annotation.
        target.mSuperVideoPlayer = (SuperVideoPlayer) finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
        target.mPlayBtnView = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
        // titleLinearLayout is a RelativeLayout bound to the Header id, so the layout must declare
        // that id on a RelativeLayout.
        target.titleLinearLayout = (RelativeLayout) finder.findRequiredView(source, R.id.Header, "field 'titleLinearLayout'");
        target.linear_2 = (LinearLayout) finder.findRequiredView(source, R.id.linear_2, "field 'linear_2'");
        target.linear_3 = (LinearLayout) finder.findRequiredView(source, R.id.linear_3, "field 'linear_3'");
        target.view_goods_store = (LinearLayout) finder.findRequiredView(source, R.id.view_goods_store, "field 'view_goods_store'");
        target.linear_padding_hide = (LinearLayout) finder.findRequiredView(source, R.id.linear_padding_hide, "field 'linear_padding_hide'");
        target.linear_show_hide = (LinearLayout) finder.findRequiredView(source, R.id.linear_show_hide, "field 'linear_show_hide'");
        target.linearAddImg = (LinearLayout) finder.findRequiredView(source, R.id.linearAddImg, "field 'linearAddImg'");
        target.imageview1 = (ImageView) finder.findRequiredView(source, R.id.imageview1, "field 'imageview1'");
        target.imageview2 = (ImageView) finder.findRequiredView(source, R.id.imageview2, "field 'imageview2'");
        target.imageview3 = (ImageView) finder.findRequiredView(source, R.id.imageview3, "field 'imageview3'");
        target.ll_leftBtn = (RelativeLayout) finder.findRequiredView(source, R.id.ll_leftBtn, "field 'll_leftBtn'");
        target.tvBrowers = (TextView) finder.findRequiredView(source, R.id.tvBrowers, "field 'tvBrowers'");
        target.gridImg = (GridView) finder.findRequiredView(source, R.id.gridImg, "field 'gridImg'");
        target.tvSendNotify = (TextView) finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
        target.linear_caozuo = (LinearLayout) finder.findRequiredView(source, R.id.linear_caozuo, "field 'linear_caozuo'");
        target.relativeTuiJian = (LinearLayout) finder.findRequiredView(source, R.id.relativeTuiJian, "field 'relativeTuiJian'");
        target.tvEdit = (TextView) finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
        target.tvGuanggao = (TextView) finder.findRequiredView(source, R.id.tvGuanggao, "field 'tvGuanggao'");
        target.tvDes = (TextView) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvSpecName = (TextView) finder.findRequiredView(source, R.id.tvSpecName, "field 'tvSpecName'");
        target.tvYangfen = (TextView) finder.findRequiredView(source, R.id.tvYangfen, "field 'tvYangfen'");
        // viewShow needs no cast because the activity only toggles its visibility, which every
        // View supports.
        target.viewShow = finder.findRequiredView(source, R.id.viewShow, "field 'viewShow'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.linearNutri = (LinearLayout) finder.findRequiredView(source, R.id.linearNutri, "field 'linearNutri'");
        target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
        target.tvFanwei = (TextView) finder.findRequiredView(source, R.id.tvFanwei, "field 'tvFanwei'");
        target.tvShengzahngqi = (TextView) finder.findRequiredView(source, R.id.tvShengzahngqi, "field 'tvShengzahngqi'");
        target.tvShare = (TextView) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
        target.tvUseContent = (ExpandableTextView) finder.findRequiredView(source, R.id.tvUseContent, "field 'tvUseContent'");
        target.tvMu = (TextView) finder.findRequiredView(source, R.id.tvMu, "field 'tvMu'");
        target.tvPeriod = (TextView) finder.findRequiredView(source, R.id.tvPeriod, "field 'tvPeriod'");
        target.linearMu = (LinearLayout) finder.findRequiredView(source, R.id.linearMu, "field 'linearMu'");
        target.linearPeriod = (LinearLayout) finder.findRequiredView(source, R.id.linearPeriod, "field 'linearPeriod'");
    }

    /**
     * Clears the references that inject stored, in the same order, so the target stops holding on
     * to the inflated views. After this runs, any code in the activity that touches one of these
     * fields sees null.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.FarmGuideDetailActivity target) {
        target.view_product_introduct = null;
        target.goods_detail_iv = null;
        target.goods_detail_pic = null;
        target.fragment_video = null;
        target.tv_fram_detail_title = null;
        target.tvShengcheng = null;
        target.rate_plant_detail = null;
        target.rate_plant_detail_depth = null;
        target.rate_plant_detail_depth_hf = null;
        target.iv_fram_goods = null;
        target.tv_fram_goods_name = null;
        target.tvBottomShare = null;
        target.rate_fram_detail_rate = null;
        target.tv_fram_goods_price = null;
        target.bar_view1 = null;
        target.bar_view2 = null;
        target.bar_view3 = null;
        target.lorem_ipsum_v2 = null;
        target.lorem_ipsum_v1 = null;
        target.tv_buy = null;
        target.mSuperVideoPlayer = null;
        target.mPlayBtnView = null;
        target.titleLinearLayout = null;
        target.linear_2 = null;
        target.linear_3 = null;
        target.view_goods_store = null;
        target.linear_padding_hide = null;
        target.linear_show_hide = null;
        target.linearAddImg = null;
        target.imageview1 = null;
        target.imageview2 = null;
        target.imageview3 = null;
        target.ll_leftBtn = null;
        target.tvBrowers = null;
        target.gridImg = null;
        target.tvSendNotify = null;
        target.linear_caozuo = null;
        target.relativeTuiJian = null;
        target.tvEdit = null;
        target.tvGuanggao = null;
        target.tvDes = null;
        target.tvSpecName = null;
        target.tvYangfen = null;
        target.viewShow = null;
        target.recyclerView = null;
        target.linearNutri = null;
        target.tvPromit = null;
        target.tvFanwei = null;
        target.tvShengzahngqi = null;
        target.tvShare = null;
        target.tvUseContent = null;
        target.tvMu = null;
        target.tvPeriod = null;
        target.linearMu = null;
        target.linearPeriod = null;
    }
}
