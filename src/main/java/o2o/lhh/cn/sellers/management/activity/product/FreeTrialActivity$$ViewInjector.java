/*
 * Generated ButterKnife binding that copies four views from a layout into FreeTrialActivity's
 * annotated fields, and clears them again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FreeTrialActivity$$ViewInjector {
  /**
   * Each lookup takes the view with the given id from source and casts it to the field's declared
   * type. The quoted text names the field in the error ButterKnife raises when that id is missing
   * from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FreeTrialActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearButton, "field 'linearButton'");
    target.linearButton = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    target.linearRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLeft, "field 'linearLeft'");
    target.linearLeft = (LinearLayout) view;
  }

  /**
   * Nulls every field set by inject, so the activity stops holding those views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.FreeTrialActivity target) {
    target.imgBack = null;
    target.linearButton = null;
    target.linearRight = null;
    target.linearLeft = null;
  }
}
