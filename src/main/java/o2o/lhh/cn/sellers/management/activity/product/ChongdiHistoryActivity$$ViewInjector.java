/*
 * Binds the two views of the ChongdiHistoryActivity layout into its fields by id and clears them
 * again. inject asks the ButterKnife finder for each required view, so a missing id fails with the
 * given field text, then casts it; reset nulls both fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChongdiHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChongdiHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Drops both view references. Calls to inject repopulate them, so the two methods must stay in
   * step with the annotated fields.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChongdiHistoryActivity target) {
    target.imgBack = null;
    target.recyclerView = null;
  }
}
