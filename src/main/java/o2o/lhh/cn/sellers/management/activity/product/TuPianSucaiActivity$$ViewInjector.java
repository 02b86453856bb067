/*
 * Binds the six views of the image material screen onto the activity's fields, and clears them
 * again. inject looks up each id in the source through the finder as a required view and casts it
 * to the field's widget type.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class TuPianSucaiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TuPianSucaiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'");
    target.imgXia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearTopTitle, "field 'linearTopTitle'");
    target.linearTopTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  /**
   * Sets the same six fields that inject filled back to null, so the activity keeps no references
   * to its views after unbinding.
   */
  public static void reset(TuPianSucaiActivity target) {
    target.imgBack = null;
    target.imgXia = null;
    target.tvRight = null;
    target.tvTopTitle = null;
    target.linearTopTitle = null;
    target.gridView = null;
  }
}
