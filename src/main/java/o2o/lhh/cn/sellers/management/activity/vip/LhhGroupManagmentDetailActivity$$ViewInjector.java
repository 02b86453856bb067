/*
 * Binds the four views that LhhGroupManagmentDetailActivity uses from its layout, and clears them
 * again. Each lookup is required, so if an id is missing from the inflated layout ButterKnife
 * fails inside inject rather than leaving a null field.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhGroupManagmentDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentDetailActivity target, Object source) {
    target.edChageName = (android.widget.TextView) finder.findRequiredView(source, R.id.ed_chageName, "field 'edChageName'");
    target.tvGroupName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_groupName, "field 'tvGroupName'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
  }

  /**
   * Sets every field that inject filled back to null, so the activity stops holding its views; the
   * fields are filled again only by another inject call.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentDetailActivity target) {
    target.edChageName = null;
    target.tvGroupName = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
