/*
 * Binds and unbinds the six view fields of the warehouse product row holder. inject looks up each
 * view by id in the source and casts it to the field's type, and reset sets the same six fields
 * back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddWareHourseProductAdapter$VipHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout that lacks any of these ids fails here, with the
   * quoted field name in the error message, instead of failing later during binding.
   */
  public static void inject(ButterKnife.Finder finder, final AddWareHourseProductAdapter.VipHolder target, Object source) {
    target.avatar = ((ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"));
    target.tvName = ((TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    target.tvPrice = ((TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"));
    target.cardview = ((CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'"));
    target.tv_source_name = ((TextView) finder.findRequiredView(source, R.id.tv_source_name, "field 'tv_source_name'"));
    target.tv_ware_hourse = ((TextView) finder.findRequiredView(source, R.id.tv_ware_hourse, "field 'tv_ware_hourse'"));
  }

  /**
   * Clears only the references held by the holder; the views themselves are left untouched.
   */
  public static void reset(AddWareHourseProductAdapter.VipHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.cardview = null;
    target.tv_source_name = null;
    target.tv_ware_hourse = null;
  }
}
