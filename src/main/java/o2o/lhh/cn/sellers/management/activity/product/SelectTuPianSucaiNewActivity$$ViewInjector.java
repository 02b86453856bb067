/*
 * Looks up the activity's back icon, image grid and right-hand text view by resource id and stores
 * them in its fields, and can set those fields back to null. inject has to run before the activity
 * uses the views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectTuPianSucaiNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectTuPianSucaiNewActivity target, Object source) {
    target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.gridView = (GridView) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
  }

  /**
   * Drops all three view references so the activity no longer holds them.
   */
  public static void reset(SelectTuPianSucaiNewActivity target) {
    target.imgBack = null;
    target.gridView = null;
    target.tvRight = null;
  }
}
