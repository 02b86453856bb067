/*
 * Connects the four views of a detail row holder to its fields by resource id, and clears them
 * again. inject fills the holder from the source view tree, and reset drops those references.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ShowXinDetailAdapter$ShouXinDetailHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowXinDetailAdapter.ShouXinDetailHolder target, Object source) {
    View view;
    // A required lookup fails if the id is absent from the inflated row, and the quoted text names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShouPrice, "field 'tvShouPrice'");
    target.tvShouPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.linearItem = (LinearLayout) view;
  }

  /**
   * After this the holder's view fields are null until inject runs again.
   */
  public static void reset(ShowXinDetailAdapter.ShouXinDetailHolder target) {
    target.tvOrderCode = null;
    target.tvTime = null;
    target.tvShouPrice = null;
    target.linearItem = null;
  }
}
