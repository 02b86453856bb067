/*
 * Binds the four views of a FarmProductAdapter.VipHolder to views in its item layout, looked up by
 * resource id, and can set those same fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FarmProductAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FarmProductAdapter.VipHolder target, Object source) {
    // findRequiredView fails with an error naming the field if the source has no view with this
    // id, so each id here must exist in the inflated item layout.
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
  }

  /**
   * Drops the holder's references to the four views; inject must run again before they are used.
   */
  public static void reset(FarmProductAdapter.VipHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvSpec = null;
    target.cardview = null;
  }
}
