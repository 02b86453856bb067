/*
 * Binds the five view fields of a ProducDetailAdapter.VipHolder to views looked up by id from a
 * source object, and later clears them.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ProducDetailAdapter$VipHolder$$ViewInjector {
  /**
   * Each field is filled by findRequiredView with its layout id and a field description used for
   * the error when the view is absent, then cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ProducDetailAdapter.VipHolder target, Object source) {
    target.tvSpecName = (TextView) finder.findRequiredView(source, R.id.tv_spec_name, "field 'tvSpecName'");
    target.tvSpecReferencePrice = (TextView) finder.findRequiredView(source, R.id.tv_spec_referencePrice, "field 'tvSpecReferencePrice'");
    target.tvSpecPrice = (TextView) finder.findRequiredView(source, R.id.tv_spec_price, "field 'tvSpecPrice'");
    target.tvShow = (Button) finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
  }

  /**
   * Nulls every field that inject filled, so the holder no longer refers to its views.
   */
  public static void reset(ProducDetailAdapter.VipHolder target) {
    target.tvSpecName = null;
    target.tvSpecReferencePrice = null;
    target.tvSpecPrice = null;
    target.tvShow = null;
    target.cardview = null;
  }
}
