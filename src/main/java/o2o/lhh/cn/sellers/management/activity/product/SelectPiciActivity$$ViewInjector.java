/*
 * Binds the back button, the confirm label and the recycler list of the batch-selection screen
 * onto the activity's fields, and reset nulls all three.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectPiciActivity$$ViewInjector {
  /**
   * Each id is required and cast to the field's type, so the layout must hold all three with
   * matching widget classes.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectPiciActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectPiciActivity target) {
    target.imgBack = null;
    target.tvConfirm = null;
    target.recyclerView = null;
  }
}
