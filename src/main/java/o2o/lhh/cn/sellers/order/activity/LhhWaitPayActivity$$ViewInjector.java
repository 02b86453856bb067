/*
 * Binds LhhWaitPayActivity's four view fields to the views with matching ids inside source. inject
 * looks each view up through the finder and casts it to the field's type, and reset sets the same
 * fields back to null.
 */
package o2o.lhh.cn.sellers.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhWaitPayActivity$$ViewInjector {

  /**
   * Every lookup is required, so a layout lacking one of these ids fails here instead of leaving a
   * field null. A view of a different type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final LhhWaitPayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_wait_pay, "field 'recyclerViewWaitPay'");
    target.recyclerViewWaitPay = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
  }

  public static void reset(LhhWaitPayActivity target) {
    target.recyclerViewWaitPay = null;
    target.swipeLayout = null;
    target.fab = null;
    target.btUploadVideo = null;
  }
}
