/*
 * Binds and clears the view fields of the detail activity. inject looks up each of thirteen views
 * in source by its resource id through the finder and casts it to the field's type, passing a
 * field description that findRequiredView uses in its error when a view is missing. reset sets the
 * same thirteen fields back to null, so both methods must list the same fields, or a field is left
 * unbound or still holding a view.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class XiaoShouDetailActivity$$ViewInjector {
  /**
   * Each cast must match the view class declared in the layout the target inflated; source is the
   * root the finder searches for the ids.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.XiaoShouDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvReturnProduct = (TextView) finder.findRequiredView(source, R.id.tvReturnProduct, "field 'tvReturnProduct'");
    target.tvOrderCode = (TextView) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvProductName = (TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvProductCode = (TextView) finder.findRequiredView(source, R.id.tvProductCode, "field 'tvProductCode'");
    target.tvChuKuCount = (TextView) finder.findRequiredView(source, R.id.tvChuKuCount, "field 'tvChuKuCount'");
    target.linearChuKuCount = (LinearLayout) finder.findRequiredView(source, R.id.linearChuKuCount, "field 'linearChuKuCount'");
    target.linearOrder = (LinearLayout) finder.findRequiredView(source, R.id.linearOrder, "field 'linearOrder'");
    target.tvChuKuPrice = (TextView) finder.findRequiredView(source, R.id.tvChuKuPrice, "field 'tvChuKuPrice'");
    target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvOperatingTime = (TextView) finder.findRequiredView(source, R.id.tvOperatingTime, "field 'tvOperatingTime'");
    target.tvNote = (TextView) finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
  }

  /**
   * Drops every view reference taken by inject, so the target keeps no views once they are
   * released.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.XiaoShouDetailActivity target) {
    target.imgLeftBack = null;
    target.tvReturnProduct = null;
    target.tvOrderCode = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvProductCode = null;
    target.tvChuKuCount = null;
    target.linearChuKuCount = null;
    target.linearOrder = null;
    target.tvChuKuPrice = null;
    target.tvCode = null;
    target.tvOperatingTime = null;
    target.tvNote = null;
  }
}
