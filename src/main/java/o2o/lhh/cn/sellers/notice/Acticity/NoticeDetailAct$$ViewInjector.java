/*
 * Binds NoticeDetailAct's list, pull-to-refresh layout and scroll-to-top button to their layout
 * views, and clears all three fields in reset.
 */
package o2o.lhh.cn.sellers.notice.Acticity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NoticeDetailAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeDetailAct target, Object source) {
    // The recyclerDetail field is bound to the view whose id is recycler_view_wait_pay.
    target.recyclerDetail = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_wait_pay, "field 'recyclerDetail'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.fab = (ImageView) finder.findRequiredView(source, R.id.fab, "field 'fab'");
  }

  public static void reset(NoticeDetailAct target) {
    target.recyclerDetail = null;
    target.swipeLayout = null;
    target.fab = null;
  }
}
