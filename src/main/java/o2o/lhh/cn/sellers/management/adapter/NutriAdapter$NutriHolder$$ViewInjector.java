/*
 * Assigns NutriHolder's three text views from the row view on inject and clears them on reset.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NutriAdapter$NutriHolder$$ViewInjector {
  /**
   * Each id must be present in source, or findRequiredView fails naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final NutriAdapter.NutriHolder target, Object source) {
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvThree = (TextView) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
  }

  public static void reset(NutriAdapter.NutriHolder target) {
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
