/*
 * Binds the five view fields of PlantListActivity to their layout views by id in inject, and sets
 * the same five fields back to null in reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class PlantListActivity$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's findRequiredView, which fails with the quoted field
   * name in its message when the id is absent from the source, so every view here must exist in
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.PlantListActivity target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvMianji = (TextView) finder.findRequiredView(source, R.id.tvMianji, "field 'tvMianji'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
  }

  /**
   * Clears only these five fields; views the activity finds on its own, such as the back image,
   * are not touched here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.PlantListActivity target) {
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvQuicklyCreate = null;
    target.tvMianji = null;
    target.tvPromit = null;
  }
}
