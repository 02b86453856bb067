/*
 * Binds the two views that AddJinhuoTuihuoProductActivity declares with @InjectView. inject looks
 * up each one by id in source through the finder, as a required view, and casts it into the
 * matching field. reset sets both fields back to null so the views are no longer held.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddJinhuoTuihuoProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.AddJinhuoTuihuoProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.AddJinhuoTuihuoProductActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
  }
}
