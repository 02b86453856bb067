/*
 * Binds the views of RukuDetailActivity's layout to its fields and clears them again. inject looks
 * up each of nineteen ids in source through the ButterKnife finder, casts the view to the field's
 * declared widget type and stores it on target. reset sets those same nineteen fields back to
 * null. ButterKnife.inject(this) in the activity's onCreate reaches inject, so every field is
 * filled before initData and setListener use it.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RukuDetailActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from source,
   * so a layout that drops one of these ids breaks injection instead of leaving a null field. Each
   * cast must match the field type in the activity; if the layout changes a view to a different
   * class, the cast throws at this point.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.RukuDetailActivity target, Object source) {
    // One local is reused for every lookup, and each value is cast and assigned before the next
    // find.
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvReturnProduct, "field 'tvReturnProduct'");
    target.tvReturnProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProductCode, "field 'tvProductCode'");
    target.tvProductCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGongYing, "field 'tvGongYing'");
    target.tvGongYing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRukuCount, "field 'tvRukuCount'");
    target.tvRukuCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCostPrice, "field 'tvCostPrice'");
    target.tvCostPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProduceDate, "field 'tvProduceDate'");
    target.tvProduceDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvValidity, "field 'tvValidity'");
    target.tvValidity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvOperatingTime, "field 'tvOperatingTime'");
    target.tvOperatingTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
    target.tvRemarks = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvInventory, "field 'tvInventory'");
    target.tvInventory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
    target.tvPici = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.linearHideShow, "field 'linearHideShow'");
    target.linearHideShow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearPrompt, "field 'linearPrompt'");
    target.linearPrompt = (LinearLayout) view;
  }

  /**
   * Drops exactly the set of references that inject assigns, so any field added to inject must
   * also be nulled here to be released.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.RukuDetailActivity target) {
    target.imgLeftBack = null;
    target.lin = null;
    target.tvReturnProduct = null;
    target.tvOrderCode = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvProductCode = null;
    target.tvGongYing = null;
    target.tvRukuCount = null;
    target.tvCostPrice = null;
    target.tvProduceDate = null;
    target.tvValidity = null;
    target.tvOperatingTime = null;
    target.tvRemarks = null;
    target.tvInventory = null;
    target.tvPici = null;
    target.listView = null;
    target.linearHideShow = null;
    target.linearPrompt = null;
  }
}
