/*
 * Binds the barcode-label screen's views to the fields of ShowSingleImageActivity and clears them
 * again. inject runs from the activity's onCreate after setContentView and throws on any missing
 * id. reset runs from onDestroy and nulls the same fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ShowSingleImageActivity$$ViewInjector {
  /**
   * Each lookup is required and cast to its field's type, so the layout must hold every id below
   * with a compatible view class.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ShowSingleImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgTiaoma, "field 'imgTiaoma'");
    target.imgTiaoma = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSaveBitmap, "field 'tvSaveBitmap'");
    target.tvSaveBitmap = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearView, "field 'linearView'");
    target.linearView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.frameItem, "field 'frameItem'");
    target.frameItem = (FrameLayout) view;
  }

  /**
   * Must null exactly the fields that inject sets, so a field added there needs a line here too.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ShowSingleImageActivity target) {
    target.tvName = null;
    target.tvSpec = null;
    target.imgTiaoma = null;
    target.tvCode = null;
    target.tvSaveBitmap = null;
    target.linearView = null;
    target.loading = null;
    target.frameItem = null;
  }
}
