/*
 * Binds the five widgets of the pest-selection screen onto the activity's fields and clears them
 * again. Inject must run after the layout is set, because each lookup is required, and the quoted
 * field name is only used to describe a missing view.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectPestsActivity$$ViewInjector {
  /**
   * Looks up each id in source and casts the result to the field's declared type, so a layout view
   * of another class fails at the cast here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectPestsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
    target.linearTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectPestsActivity target) {
    target.imgLeftBack = null;
    target.tvType = null;
    target.tvConfirm = null;
    target.linearTop = null;
    target.listView = null;
  }
}
