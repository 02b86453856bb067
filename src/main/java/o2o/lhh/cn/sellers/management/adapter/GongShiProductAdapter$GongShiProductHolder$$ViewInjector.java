/*
 * Binds the five views of a GongShiProductAdapter.GongShiProductHolder to views in its item layout
 * by resource id, and can set them back to null. The fields set in reset match those set in
 * inject.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class GongShiProductAdapter$GongShiProductHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GongShiProductAdapter.GongShiProductHolder target, Object source) {
    // findRequiredView fails with an error naming the field if the source has no view with this
    // id, so gongshi_product_item must contain each of these ids.
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvChangjia = (TextView) finder.findRequiredView(source, R.id.tvChangjia, "field 'tvChangjia'");
    target.tvTongYong = (TextView) finder.findRequiredView(source, R.id.tvTongYong, "field 'tvTongYong'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
  }

  /**
   * Drops the holder's references to its views; inject must run again before they are used.
   */
  public static void reset(GongShiProductAdapter.GongShiProductHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvChangjia = null;
    target.tvTongYong = null;
    target.cardview = null;
  }
}
