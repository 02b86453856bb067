/*
 * Binds the five views of a product row holder to its fields by layout id, and clears them again.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ConventionalAdapter$GongShiProductHolder$$ViewInjector {
  /**
   * Looks up each id in source and casts it to the field's type; ButterKnife's findRequiredView
   * fails with the quoted field name when an id is missing from the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final ConventionalAdapter.GongShiProductHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvChangjia, "field 'tvChangjia'");
    target.tvChangjia = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTongYong, "field 'tvTongYong'");
    target.tvTongYong = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = (CardView) view;
  }

  /**
   * Nulls every bound field so the holder no longer refers to its views.
   */
  public static void reset(ConventionalAdapter.GongShiProductHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvChangjia = null;
    target.tvTongYong = null;
    target.cardview = null;
  }
}
