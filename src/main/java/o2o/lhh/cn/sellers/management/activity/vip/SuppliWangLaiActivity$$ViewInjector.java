/*
 * Fills the five view fields of SuppliWangLaiActivity by resource id from the given source, and
 * clears them again on reset.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SuppliWangLaiActivity$$ViewInjector {
  /**
   * Each view is required. A missing id fails with a message naming the field, and every field
   * here needs a matching line in reset.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.SuppliWangLaiActivity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvYufukuan = (android.widget.TextView) finder.findRequiredView(source, R.id.tvYufukuan, "field 'tvYufukuan'");
    target.tvYingfukuan = (android.widget.TextView) finder.findRequiredView(source, R.id.tvYingfukuan, "field 'tvYingfukuan'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Sets each of the five fields bound by inject back to null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.SuppliWangLaiActivity target) {
    target.imgLeftBack = null;
    target.tvName = null;
    target.tvYufukuan = null;
    target.tvYingfukuan = null;
    target.recyclerView = null;
  }
}
