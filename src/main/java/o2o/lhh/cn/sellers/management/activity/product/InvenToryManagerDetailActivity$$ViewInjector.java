/*
 * Binds the views of InvenToryManagerDetailActivity for ButterKnife. inject looks up each
 * annotated field's view by id in the given source and stores it on the activity. reset clears
 * those same fields again. inject has to run after the layout has been set, because every lookup
 * needs its view to already exist in source.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class InvenToryManagerDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call searches source for the id and fails with an error naming the
   * quoted field when the view is absent. The first missing id among these seventeen stops the
   * binding, and the fields after it stay unassigned. Each cast also fails if the view found is
   * not the ImageView, TextView or LinearLayout that its field declares.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.InvenToryManagerDetailActivity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvOrderCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvProductName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvSpec = (android.widget.TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvGongYing = (android.widget.TextView) finder.findRequiredView(source, R.id.tvGongYing, "field 'tvGongYing'");
    target.tvRukuCount = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRukuCount, "field 'tvRukuCount'");
    target.tvProductCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvProductCode, "field 'tvProductCode'");
    target.tvChangeCount = (android.widget.TextView) finder.findRequiredView(source, R.id.tvChangeCount, "field 'tvChangeCount'");
    target.tvRukuCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRukuCode, "field 'tvRukuCode'");
    target.tvCostPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tvCostPrice, "field 'tvCostPrice'");
    target.tvInvenToryType = (android.widget.TextView) finder.findRequiredView(source, R.id.tvInvenToryType, "field 'tvInvenToryType'");
    target.tvOperatingTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvOperatingTime, "field 'tvOperatingTime'");
    target.linearTouch = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearTouch, "field 'linearTouch'");
    target.linearRukuCode = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearRukuCode, "field 'linearRukuCode'");
    target.tvNote = (android.widget.TextView) finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
    target.tvPici = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
    target.tvStopTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStopTime, "field 'tvStopTime'");
  }

  /**
   * Sets every field that inject filled back to null, so the activity stops holding references to
   * its views. Any use of those fields afterwards throws a NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.InvenToryManagerDetailActivity target) {
    target.imgLeftBack = null;
    target.tvOrderCode = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvGongYing = null;
    target.tvRukuCount = null;
    target.tvProductCode = null;
    target.tvChangeCount = null;
    target.tvRukuCode = null;
    target.tvCostPrice = null;
    target.tvInvenToryType = null;
    target.tvOperatingTime = null;
    target.linearTouch = null;
    target.linearRukuCode = null;
    target.tvNote = null;
    target.tvPici = null;
    target.tvStopTime = null;
  }
}
