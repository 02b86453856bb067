/*
 * Binds the five views SelectDemoControlActivity needs from its layout into its fields, and clears
 * them again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectDemoControlActivity$$ViewInjector {
  /**
   * Looks up each view by id in source; findRequiredView fails when an id is missing, and the
   * quoted field name goes into that error message.
   */
  public static void inject(ButterKnife.Finder finder, final SelectDemoControlActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.linearTop = (LinearLayout) finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds those views.
   */
  public static void reset(SelectDemoControlActivity target) {
    target.imgLeftBack = null;
    target.tvType = null;
    target.tvConfirm = null;
    target.linearTop = null;
    target.listView = null;
  }
}
