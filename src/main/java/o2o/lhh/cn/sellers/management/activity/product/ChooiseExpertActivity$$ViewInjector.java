/*
 * Binds ChooiseExpertActivity's back arrow, list and swipe layout to their fields by resource id,
 * and reset nulls them.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChooiseExpertActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChooiseExpertActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    // The ListView field is found under the id recycler_view. That id in this layout must
    // therefore be a ListView, or the cast fails.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Clears all three references; inject must run again before they are used.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChooiseExpertActivity target) {
    target.imgLeftBack = null;
    target.listView = null;
    target.swipeLayout = null;
  }
}
