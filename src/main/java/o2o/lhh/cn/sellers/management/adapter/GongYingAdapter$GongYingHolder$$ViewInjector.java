/*
 * Fills the four view fields of a GongYingAdapter.GongYingHolder from a source by resource id, and
 * clears them again. inject goes through findRequiredView, so a layout that lacks one of these ids
 * fails there instead of leaving a null field.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class GongYingAdapter$GongYingHolder$$ViewInjector {
  /**
   * The string passed with each id names the target field, so a failed lookup can report which
   * field had no view.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.GongYingAdapter.GongYingHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tv_state = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.cardview = (LinearLayout) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
  }

  /**
   * Nulls every field that inject set, so the holder stops referring to the row's views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.GongYingAdapter.GongYingHolder target) {
    target.tvName = null;
    target.tvAddress = null;
    target.tv_state = null;
    target.cardview = null;
  }
}
