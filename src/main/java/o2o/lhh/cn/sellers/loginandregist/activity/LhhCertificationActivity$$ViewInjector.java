/*
 * Binds the certification screen's seven views. inject looks up each id through the finder and
 * stores the view in the matching field of the activity, and reset sets the same fields back to
 * null.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhCertificationActivity$$ViewInjector {
  /**
   * Call this only after the content view is set, because every lookup uses findRequiredView on
   * the source. The label string names the field in the error raised when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final LhhCertificationActivity target, Object source) {
    target.tv_layout1 = (TextView) finder.findRequiredView(source, R.id.tv_layout1, "field 'tv_layout1'");
    target.tv_layout2 = (TextView) finder.findRequiredView(source, R.id.tv_layout2, "field 'tv_layout2'");
    target.img_right = (ImageView) finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
    target.tvCertifiState = (TextView) finder.findRequiredView(source, R.id.tvCertifiState, "field 'tvCertifiState'");
    target.layout_content = (LinearLayout) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.scrollview = (NestedScrollView) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
  }

  public static void reset(LhhCertificationActivity target) {
    target.tv_layout1 = null;
    target.tv_layout2 = null;
    target.img_right = null;
    target.tvCertifiState = null;
    target.layout_content = null;
    target.viewLine = null;
    target.scrollview = null;
  }
}
