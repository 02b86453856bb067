/*
 * Wires the six view fields of SubAccountHolder to the views with matching ids in the sub-account
 * row: type, delete, state, time, name and the row container. findRequiredView gets a label naming
 * each field for its missing-view error. reset nulls the same six fields, so afterwards the holder
 * no longer references its views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SubAccountListAdapter$SubAccountHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubAccountListAdapter.SubAccountHolder target, Object source) {
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(SubAccountListAdapter.SubAccountHolder target) {
    target.tvType = null;
    target.tvDelete = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvName = null;
    target.linearItem = null;
  }
}
