/*
 * Binds the list and swipe-layout fields of SelectGongYingActivity to their layout views by id and
 * clears them again. inject looks each view up through the finder, which throws with the quoted
 * field text if the view is missing. reset sets both fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectGongYingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.SelectGongYingActivity target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.SelectGongYingActivity target) {
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
