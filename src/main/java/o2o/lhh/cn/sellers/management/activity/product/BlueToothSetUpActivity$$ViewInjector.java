/*
 * Looks up BlueToothSetUpActivity's three menu rows and its video button by resource ID and
 * assigns them to its fields; reset nulls them again. Each lookup is required, so inject only
 * works once the setup layout is in place. A missing ID stops injection, and the quoted field name
 * appears in the error.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class BlueToothSetUpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.BlueToothSetUpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearPrint, "field 'linearPrint'");
    target.linearPrint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearPrintDemo, "field 'linearPrintDemo'");
    target.linearPrintDemo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearQuestion, "field 'linearQuestion'");
    target.linearQuestion = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.BlueToothSetUpActivity target) {
    target.linearPrint = null;
    target.linearPrintDemo = null;
    target.linearQuestion = null;
    target.btUploadVideo = null;
  }
}
