/*
 * Looks up each of the six text views of a ShowJinhuoHolder row by its id in the source and stores
 * it in the holder field of the matching name, and reset clears those same fields. The quoted
 * field name passed with each lookup is what the finder names in its error when a required id is
 * not found.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ShowJinhuoAdapter$ShowJinhuoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowJinhuoAdapter.ShowJinhuoHolder target, Object source) {
    View view;
    // The id tv_name fills the field tv_product_name, so the label names the field and not the id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_product_name'");
    target.tv_product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tv_specification'");
    target.tv_specification = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_subTotalAmount, "field 'tv_subTotalAmount'");
    target.tv_subTotalAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvValidityTime, "field 'tvValidityTime'");
    target.tvValidityTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
    target.tvPici = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvJinhuoNum, "field 'tvJinhuoNum'");
    target.tvJinhuoNum = (TextView) view;
  }

  /**
   * Drops every reference inject set, so the holder no longer points at the row's views.
   */
  public static void reset(ShowJinhuoAdapter.ShowJinhuoHolder target) {
    target.tv_product_name = null;
    target.tv_specification = null;
    target.tv_subTotalAmount = null;
    target.tvValidityTime = null;
    target.tvPici = null;
    target.tvJinhuoNum = null;
  }
}
