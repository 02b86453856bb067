/*
 * Binds VideoPlayActivity's recycler list and back arrow from a layout source by resource id and
 * casts each to its widget type; reset nulls both fields again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class VideoPlayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.VideoPlayActivity target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.img_left_back = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
  }

  /**
   * Drops only the two view references.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.VideoPlayActivity target) {
    target.recyclerView = null;
    target.img_left_back = null;
  }
}
