/*
 * Binds the name label and item container of a video row holder by id, and reset nulls both so the
 * holder no longer refers to the views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SingleVideoAdapter$SingleVideoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SingleVideoAdapter.SingleVideoHolder target, Object source) {
    View view;
    // Both lookups are required, so a row layout without either id fails here.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.linearItem = (LinearLayout) view;
  }

  public static void reset(SingleVideoAdapter.SingleVideoHolder target) {
    target.tvName = null;
    target.linearItem = null;
  }
}
