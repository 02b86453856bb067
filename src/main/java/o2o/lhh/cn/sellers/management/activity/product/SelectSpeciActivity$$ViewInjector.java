/*
 * Binds the three views of SelectSpeciActivity: inject looks each one up by id in source and
 * stores it on the target, failing when an id is missing. reset nulls the same fields so the
 * target no longer holds its views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectSpeciActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectSpeciActivity target, Object source) {
    target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.gridView = (GridView) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.tvAddSpec = (TextView) finder.findRequiredView(source, R.id.tvAddSpec, "field 'tvAddSpec'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectSpeciActivity target) {
    target.imgBack = null;
    target.gridView = null;
    target.tvAddSpec = null;
  }
}
