/*
 * Binds the three TextViews and the LinearLayout of a VipHolder to the views with matching ids in
 * a row. findRequiredView throws if any id is absent. reset nulls the same four fields.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChongzhiListAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChongzhiListAdapter.VipHolder target, Object source) {
    target.tvTitleName = (TextView) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(ChongzhiListAdapter.VipHolder target) {
    target.tvTitleName = null;
    target.tvTime = null;
    target.tvState = null;
    target.linearItem = null;
  }
}
