/*
 * Binds the six views of a coupon row holder to its fields by layout id, and clears them again.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CouponListAdapter$VipHolder$$ViewInjector {
  /**
   * Each id is looked up in source and cast to its field type; findRequiredView fails, naming the
   * field, if the id is absent from the inflated row layout.
   */
  public static void inject(ButterKnife.Finder finder, final CouponListAdapter.VipHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTotalNum, "field 'tvTotalNum'");
    target.tvTotalNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUseNum, "field 'tvUseNum'");
    target.tvUseNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.linearItem = (LinearLayout) view;
  }

  /**
   * Nulls every bound field so the holder no longer refers to its views.
   */
  public static void reset(CouponListAdapter.VipHolder target) {
    target.tvTitleName = null;
    target.tvTotalNum = null;
    target.tvUseNum = null;
    target.tvTime = null;
    target.tvState = null;
    target.linearItem = null;
  }
}
