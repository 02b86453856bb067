/*
 * Binds the views of CreateJiLiActivity's layout to its fields. inject looks up nine ids through
 * the ButterKnife finder and casts each view to its field's type. reset sets the same nine fields
 * back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateJiLiActivity$$ViewInjector {
  /**
   * findRequiredView reports the quoted field description when an id is missing from the source,
   * so every one of these ids must exist in the inflated layout. tvTitle and etRuler are cast to
   * EditText, so their layout views must be EditTexts.
   */
  public static void inject(ButterKnife.Finder finder, final CreateJiLiActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvTitle = (EditText) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.etRuler = (EditText) finder.findRequiredView(source, R.id.etRuler, "field 'etRuler'");
    target.tvKiaqi = (TextView) finder.findRequiredView(source, R.id.tvKiaqi, "field 'tvKiaqi'");
    target.tvZhongzhi = (TextView) finder.findRequiredView(source, R.id.tvZhongzhi, "field 'tvZhongzhi'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
  }

  /**
   * Clears each field that inject set, so none of them keeps referring to the views after the
   * binding is released.
   */
  public static void reset(CreateJiLiActivity target) {
    target.imgLeftBack = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTitle = null;
    target.etRuler = null;
    target.tvKiaqi = null;
    target.tvZhongzhi = null;
    target.tvConfirm = null;
    target.tvRight = null;
  }
}
