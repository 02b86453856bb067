/*
 * Connects AddJinhuoSaomaProductActivity's back image and recycler view to their views by resource
 * id through the ButterKnife Finder, and clears both fields again in reset. A missing id makes
 * findRequiredView throw, naming the field.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddJinhuoSaomaProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.AddJinhuoSaomaProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.AddJinhuoSaomaProductActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
  }
}
