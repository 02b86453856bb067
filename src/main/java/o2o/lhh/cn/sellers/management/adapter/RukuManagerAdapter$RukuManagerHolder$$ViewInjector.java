/*
 * Fills and clears the view fields of RukuManagerAdapter.RukuManagerHolder. inject looks up each
 * of the four views by id in source through the Finder, and reset sets the same four fields back
 * to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RukuManagerAdapter$RukuManagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RukuManagerAdapter.RukuManagerHolder target, Object source) {
    // Each lookup is required, and the quoted field name labels the error raised when that id is
    // not found in source.
    target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.rukuPrice = (TextView) finder.findRequiredView(source, R.id.rukuPrice, "field 'rukuPrice'");
    target.gongyingName = (TextView) finder.findRequiredView(source, R.id.gongyingName, "field 'gongyingName'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(RukuManagerAdapter.RukuManagerHolder target) {
    target.orderCode = null;
    target.rukuPrice = null;
    target.gongyingName = null;
    target.linearItem = null;
  }
}
