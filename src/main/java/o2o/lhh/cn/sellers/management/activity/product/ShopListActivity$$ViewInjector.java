/*
 * Binds ShopListActivity's back arrow, shop list and prompt text to its fields by looking each up
 * by resource id through the ButterKnife finder, and clears the same three fields again on reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ShopListActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails with an error naming the field from its
   * description string. Each cast must match the view type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ShopListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvPromit = (TextView) view;
  }

  /**
   * Nulls the same three fields so the activity stops holding its views. inject must run again
   * before they are used.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ShopListActivity target) {
    target.imgLeftBack = null;
    target.recycleView = null;
    target.tvPromit = null;
  }
}
