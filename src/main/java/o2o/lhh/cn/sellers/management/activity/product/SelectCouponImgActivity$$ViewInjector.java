/*
 * Binds SelectCouponImgActivity's back image and icon grid by layout id, and nulls them again in
 * reset. findRequiredView fails when either id is absent, so the inflated layout needs both.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectCouponImgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectCouponImgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectCouponImgActivity target) {
    target.imgBack = null;
    target.gridView = null;
  }
}
