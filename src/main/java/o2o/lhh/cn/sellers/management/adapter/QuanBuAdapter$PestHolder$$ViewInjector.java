/*
 * Binds the five TextViews of a QuanBuAdapter.PestHolder to the views with matching ids under
 * source, and reset clears them again. Every lookup goes through findRequiredView with a message
 * naming the field, so a layout lacking one of these ids stops binding with an error instead of
 * leaving a null field.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class QuanBuAdapter$PestHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuanBuAdapter.PestHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPriceOne, "field 'tvPriceOne'");
    target.tvPriceOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPriceTwo, "field 'tvPriceTwo'");
    target.tvPriceTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAllPrice, "field 'tvAllPrice'");
    target.tvAllPrice = (TextView) view;
  }

  /**
   * Nulls all five bound fields so the holder no longer holds the row's views.
   */
  public static void reset(QuanBuAdapter.PestHolder target) {
    target.tvType = null;
    target.tvTime = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.tvAllPrice = null;
  }
}
