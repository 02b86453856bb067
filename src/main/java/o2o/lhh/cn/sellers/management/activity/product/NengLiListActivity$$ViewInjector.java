/*
 * Binds the three view fields of NengLiListActivity by id from the given source through the
 * Finder, and clears them again in reset. Each lookup is required, so a missing id makes inject
 * fail, reporting the quoted field description.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NengLiListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NengLiListActivity target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
  }

  /**
   * Nulls every field set by inject, so the activity no longer holds the views after this call.
   */
  public static void reset(NengLiListActivity target) {
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvQuicklyCreate = null;
  }
}
