/*
 * Binds the four view fields of FenLeiActivity to the views with matching ids in the given source,
 * and clears them again in reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FenLeiActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing, naming the quoted field in its message, so a
   * layout lacking one of these ids fails here.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FenLeiActivity target, Object source) {
    target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.gridView = (GridView) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.FenLeiActivity target) {
    target.imgBack = null;
    target.tvRight = null;
    target.tvPromit = null;
    target.gridView = null;
  }
}
