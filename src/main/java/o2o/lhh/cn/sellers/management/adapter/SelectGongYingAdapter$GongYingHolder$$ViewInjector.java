/*
 * Binds the four views of a GongYingHolder row by resource id and clears them again. inject looks
 * each one up as a required view and casts it to its type, and reset sets the same fields to null
 * so the holder stops referencing the row's views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectGongYingAdapter$GongYingHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectGongYingAdapter.GongYingHolder target, Object source) {
    target.phone = (TextView) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.linear_phoneItem = (LinearLayout) finder.findRequiredView(source, R.id.linear_phoneItem, "field 'linear_phoneItem'");
  }

  public static void reset(SelectGongYingAdapter.GongYingHolder target) {
    target.phone = null;
    target.name = null;
    target.tvType = null;
    target.linear_phoneItem = null;
  }
}
