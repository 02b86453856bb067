/*
 * Binds the three text views and the clickable row layout of a SelectDemoAdapter VipHolder by
 * resource id when the holder's ButterKnife.inject call runs, and reset sets the same four fields
 * back to null. Each findRequiredView call fails, naming the quoted field, if its id is missing.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectDemoAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectDemoAdapter.VipHolder target, Object source) {
    target.tvTitleName = (TextView) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvCropName = (TextView) finder.findRequiredView(source, R.id.tvCropName, "field 'tvCropName'");
    target.tvSymName = (TextView) finder.findRequiredView(source, R.id.tvSymName, "field 'tvSymName'");
    target.linear_item = (LinearLayout) finder.findRequiredView(source, R.id.linear_item, "field 'linear_item'");
  }

  public static void reset(SelectDemoAdapter.VipHolder target) {
    target.tvTitleName = null;
    target.tvCropName = null;
    target.tvSymName = null;
    target.linear_item = null;
  }
}
