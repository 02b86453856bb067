/*
 * Binds the four views of a JiLiListHolder by id from the source through ButterKnife's finder,
 * casting each one to its field type. reset sets the same fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class JiLiListAdapter$JiLiListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.JiLiListAdapter.JiLiListHolder target, Object source) {
    // Each lookup fails with the quoted field description when the id is absent from the source.
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.adapter.JiLiListAdapter.JiLiListHolder target) {
    target.linearItem = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
