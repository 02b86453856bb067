/*
 * Binds TuiJianActivity's back image and tvTuijian text view by id, each as a required view, and
 * reset sets both fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class TuiJianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TuiJianActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
    target.img_left_back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTuijian, "field 'tvTuijian'");
    target.tvTuijian = (TextView) view;
  }

  public static void reset(TuiJianActivity target) {
    target.img_left_back = null;
    target.tvTuijian = null;
  }
}
