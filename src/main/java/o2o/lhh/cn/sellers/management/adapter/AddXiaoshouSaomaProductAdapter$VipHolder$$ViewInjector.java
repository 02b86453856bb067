/*
 * Binds and unbinds the seven view fields of the scan-select product row holder. inject looks up
 * each view by id in the source and casts it to the field's type, and reset sets those seven
 * fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddXiaoshouSaomaProductAdapter$VipHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here with the quoted
   * field name, rather than with a null view later on.
   */
  public static void inject(ButterKnife.Finder finder, final AddXiaoshouSaomaProductAdapter.VipHolder target, Object source) {
    target.avatar = ((ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"));
    target.tvName = ((TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    target.tv_guige = ((TextView) finder.findRequiredView(source, R.id.tv_guige, "field 'tv_guige'"));
    target.tvPrice = ((TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"));
    target.tvCode = ((TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'"));
    target.cardview = ((CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'"));
    target.tvState = ((TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'"));
  }

  /**
   * Clears only the holder's references; it does nothing to the views themselves.
   */
  public static void reset(AddXiaoshouSaomaProductAdapter.VipHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tv_guige = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.cardview = null;
    target.tvState = null;
  }
}
