/*
 * Fills SalesAgentActivity's three view fields from the inflated layout and clears them again.
 * inject looks each id up with findRequiredView, whose text names the field for its error, and
 * casts the result to the field's type. reset sets the same fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SalesAgentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SalesAgentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearButton, "field 'linearButton'");
    target.linearButton = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearPdf, "field 'linearPdf'");
    target.linearPdf = (LinearLayout) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SalesAgentActivity target) {
    target.imgBack = null;
    target.linearButton = null;
    target.linearPdf = null;
  }
}
