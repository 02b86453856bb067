/*
 * Looks up ReferemceDefActivity's seven views by id in the source and assigns them to the matching
 * fields, and reset nulls them again. Every lookup is required, so inject must run once the
 * activity's layout with these ids is in place.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ReferemceDefActivity$$ViewInjector {
  /**
   * tvOne to tvFour are the four value slots the activity fills after its response arrives.
   */
  public static void inject(final ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ReferemceDefActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvThree = (TextView) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvFour = (TextView) finder.findRequiredView(source, R.id.tvFour, "field 'tvFour'");
    target.tvTitleName = (TextView) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
  }

  /**
   * Clears the same seven fields that inject set.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ReferemceDefActivity target) {
    target.imgLeftBack = null;
    target.tvProvince = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvTitleName = null;
  }
}
