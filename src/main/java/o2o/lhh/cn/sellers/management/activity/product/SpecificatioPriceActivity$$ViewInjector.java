/*
 * Binds the views of SpecificatioPriceActivity to its fields and releases them again. inject looks
 * up five required views by resource id and casts each to its field's type. reset nulls the same
 * five fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * 规格定价
 */

public class SpecificatioPriceActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here. A view of another
   * type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SpecificatioPriceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_product_select_count, "field 'tvProductSelectCount'");
    target.tvProductSelectCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
    target.tvNextStep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvPromit = (TextView) view;
  }
  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SpecificatioPriceActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
    target.tvProductSelectCount = null;
    target.tvNextStep = null;
    target.tvPromit = null;
  }
}
