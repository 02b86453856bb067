/*
 * Fills and clears the view fields of SalerListAdapter.RukuManagerHolder. inject finds the three
 * TextViews and the LinearLayout by id in source through the Finder, and reset nulls all four.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SalerListAdapter$RukuManagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SalerListAdapter.RukuManagerHolder target, Object source) {
    // Each lookup is required, and the quoted text names the field in the error raised when that
    // id is absent.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvDepartment = (TextView) finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(SalerListAdapter.RukuManagerHolder target) {
    target.tvName = null;
    target.tvDepartment = null;
    target.tvState = null;
    target.linearItem = null;
  }
}
