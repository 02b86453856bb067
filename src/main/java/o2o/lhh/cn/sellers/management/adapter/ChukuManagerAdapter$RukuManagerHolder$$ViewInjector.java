/*
 * Binds the six views of a ChukuManagerAdapter row holder from the row layout ids and clears them
 * again; the holder's constructor reaches inject through ButterKnife.inject.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChukuManagerAdapter$RukuManagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChukuManagerAdapter.RukuManagerHolder target, Object source) {
        // findRequiredView fails when an id is missing from the inflated layout, naming the field
        // from the quoted text.
        target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
        target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.special = (TextView) finder.findRequiredView(source, R.id.special, "field 'special'");
        target.count = (TextView) finder.findRequiredView(source, R.id.count, "field 'count'");
        target.tvGone = (TextView) finder.findRequiredView(source, R.id.tvGone, "field 'tvGone'");
        target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
      }

  public static void reset(ChukuManagerAdapter.RukuManagerHolder target) {
    // Nulls each reference so the holder drops its views.
    target.orderCode = null;
    target.name = null;
    target.special = null;
    target.count = null;
    target.tvGone = null;
    target.linearItem = null;
      }
}
