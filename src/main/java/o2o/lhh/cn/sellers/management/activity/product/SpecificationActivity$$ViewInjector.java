/*
 * Looks up five views of SpecificationActivity by resource id and stores each one, cast to its
 * widget type, in the matching field; reset sets the same five fields back to null. The activity
 * calls inject through ButterKnife.inject before it touches any of these fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SpecificationActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails at once, and the quoted field name labels that
   * failure; the casts assume the layout declares these widget types.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SpecificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_product_select_count, "field 'tvProductSelectCount'");
    target.tvProductSelectCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
    target.tvNextStep = (TextView) view;
  }

  /**
   * Nulling the fields drops the activity's hold on its views once the screen is destroyed.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SpecificationActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvProductSelectCount = null;
    target.tvNextStep = null;
  }
}
