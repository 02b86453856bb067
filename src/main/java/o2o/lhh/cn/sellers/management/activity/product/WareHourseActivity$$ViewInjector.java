/*
 * Binds each view field of WareHourseActivity to its view in the inflated layout, and clears those
 * fields again. inject looks up every field by resource id in the given source and casts the
 * result to the field's type. reset sets the same fields back to null. Both methods cover the same
 * fields as the activity's @InjectView declarations.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Static helper with no state of its own. The activity's onCreate calls ButterKnife.inject after
 * setContentView, so the views exist when these lookups run.
 */
public class WareHourseActivity$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails, naming the field through its description
   * string, if the id is absent from source. A view of another type fails the cast instead. For an
   * activity, source is the activity itself, so the lookup searches its content view.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.WareHourseActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.etPhone = (TextView) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    // viewLine is kept as a plain View, so no cast is applied.
    target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.etName = (TextView) finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.tvYingMoney = (TextView) finder.findRequiredView(source, R.id.tvYingMoney, "field 'tvYingMoney'");
    target.tvProductCount = (TextView) finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'");
    // The field is recycleView while the id is recyclerView; the description string carries the
    // field name, not the id.
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.tvProductPrice = (TextView) finder.findRequiredView(source, R.id.tv_productPrice, "field 'tvProductPrice'");
    target.linearSselectProduct = (LinearLayout) finder.findRequiredView(source, R.id.linear_sselect_product, "field 'linearSselectProduct'");
    target.tianjia = (ImageView) finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
    target.linearAddProduct = (LinearLayout) finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'");
    target.etRemark = (EditText) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.homeSrcollview = (NestedScrollView) finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
    target.tvSubmit = (TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tv_titleName = (TextView) finder.findRequiredView(source, R.id.tv_titleName, "field 'tv_titleName'");
    target.tianjiaGongYing = (ImageView) finder.findRequiredView(source, R.id.tianjiaGongYing, "field 'tianjiaGongYing'");
    target.linearAddGongYing = (LinearLayout) finder.findRequiredView(source, R.id.linearAddGongYing, "field 'linearAddGongYing'");
    target.linear_info = (LinearLayout) finder.findRequiredView(source, R.id.linear_info, "field 'linear_info'");
    target.etShifuPrice = (EditText) finder.findRequiredView(source, R.id.etShifuPrice, "field 'etShifuPrice'");
    target.linearYufu = (LinearLayout) finder.findRequiredView(source, R.id.linearYufu, "field 'linearYufu'");
    target.tvYufuMoney = (TextView) finder.findRequiredView(source, R.id.tvYufuMoney, "field 'tvYufuMoney'");
    target.imgState = (ImageView) finder.findRequiredView(source, R.id.imgState, "field 'imgState'");
    target.tvQianMoney = (TextView) finder.findRequiredView(source, R.id.tvQianMoney, "field 'tvQianMoney'");
    target.tvShowType = (TextView) finder.findRequiredView(source, R.id.tvShowType, "field 'tvShowType'");
    target.linearDaiPay = (LinearLayout) finder.findRequiredView(source, R.id.linearDaiPay, "field 'linearDaiPay'");
    target.tvDaiPayMoney = (TextView) finder.findRequiredView(source, R.id.tvDaiPayMoney, "field 'tvDaiPayMoney'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  /**
   * Nulls each field that inject set, so the activity holds no view references afterwards. Any use
   * of these fields before another inject throws NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.WareHourseActivity target) {
    target.imgLeftBack = null;
    target.etPhone = null;
    target.viewLine = null;
    target.etName = null;
    target.tvYingMoney = null;
    target.tvProductCount = null;
    target.recycleView = null;
    target.tvProductPrice = null;
    target.linearSselectProduct = null;
    target.tianjia = null;
    target.linearAddProduct = null;
    target.etRemark = null;
    target.homeSrcollview = null;
    target.tvSubmit = null;
    target.tv_titleName = null;
    target.tianjiaGongYing = null;
    target.linearAddGongYing = null;
    target.linear_info = null;
    target.etShifuPrice = null;
    target.linearYufu = null;
    target.tvYufuMoney = null;
    target.imgState = null;
    target.tvQianMoney = null;
    target.tvShowType = null;
    target.linearDaiPay = null;
    target.tvDaiPayMoney = null;
    target.btUploadVideo = null;
  }
}
