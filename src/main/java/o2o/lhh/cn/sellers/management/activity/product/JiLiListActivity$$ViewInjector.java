/*
 * Binds the back image and the recycler view of JiLiListActivity by id for ButterKnife. inject
 * fails with an error naming the field when either view is missing, and reset sets both fields
 * back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class JiLiListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.JiLiListActivity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.JiLiListActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
  }
}
