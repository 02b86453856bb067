/*
 * Binds the ID-card upload screen's seven views from a view source into the activity's fields, and
 * clears them again. inject looks up each id and casts the view to the field's widget type. reset
 * nulls exactly the fields that inject filled, so the activity stops holding its views.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class UploadShenFenActivity$$ViewInjector {
  /**
   * The quoted string that goes with each id names the target field, so an error for a missing
   * view can say which field failed. Each cast must match the widget type in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.UploadShenFenActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgZhengmian, "field 'imgZhengmian'");
    target.imgZhengmian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearZhengmian, "field 'linearZhengmian'");
    target.linearZhengmian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgFanmian, "field 'imgFanmian'");
    target.imgFanmian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearFanmian, "field 'linearFanmian'");
    target.linearFanmian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearUpload, "field 'linearUpload'");
    target.linearUpload = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
  }

  /**
   * The activity's onDestroy reaches this through ButterKnife.reset(this). After that call,
   * touching any of these fields gives a NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.UploadShenFenActivity target) {
    target.imgLeftBack = null;
    target.imgZhengmian = null;
    target.linearZhengmian = null;
    target.imgFanmian = null;
    target.linearFanmian = null;
    target.linearUpload = null;
    target.tvConfirm = null;
  }
}
