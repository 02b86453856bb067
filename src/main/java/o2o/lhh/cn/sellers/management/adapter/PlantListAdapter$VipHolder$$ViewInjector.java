/*
 * Binds the five view fields of PlantListAdapter.VipHolder by id from a source view, and reset
 * clears them. findRequiredView fails, naming the quoted field, when the layout lacks an id.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class PlantListAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlantListAdapter.VipHolder target, Object source) {
    target.tvCropName = (TextView) finder.findRequiredView(source, R.id.tvCropName, "field 'tvCropName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvMu = (TextView) finder.findRequiredView(source, R.id.tvMu, "field 'tvMu'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  /**
   * Drops every bound view reference by setting each field back to null.
   */
  public static void reset(PlantListAdapter.VipHolder target) {
    target.tvCropName = null;
    target.tvTime = null;
    target.tvMu = null;
    target.tvDelete = null;
    target.linearItem = null;
  }
}
