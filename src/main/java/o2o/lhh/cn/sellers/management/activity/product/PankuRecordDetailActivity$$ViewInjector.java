/*
 * Binds the record detail screen's back button and eight text views to the activity's fields, and
 * clears them again. inject looks up each view by its layout id through the ButterKnife finder and
 * casts it to the field's type. reset sets every bound field back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class PankuRecordDetailActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject. findRequiredView fails with an error naming the quoted
   * field when an id is absent, so the layout must contain all nine ids.
   */
  public static void inject(ButterKnife.Finder finder, final PankuRecordDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvOrderCode = (TextView) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvProductName = (TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvProductCode = (TextView) finder.findRequiredView(source, R.id.tvProductCode, "field 'tvProductCode'");
    target.tvChangeCount = (TextView) finder.findRequiredView(source, R.id.tvChangeCount, "field 'tvChangeCount'");
    target.tvInvenToryType = (TextView) finder.findRequiredView(source, R.id.tvInvenToryType, "field 'tvInvenToryType'");
    target.tvOperatingTime = (TextView) finder.findRequiredView(source, R.id.tvOperatingTime, "field 'tvOperatingTime'");
    target.tvNote = (TextView) finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
  }

  /**
   * Drops the view references held in the activity's fields. After this, any access to those
   * fields gives null.
   */
  public static void reset(PankuRecordDetailActivity target) {
    target.imgLeftBack = null;
    target.tvOrderCode = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvProductCode = null;
    target.tvChangeCount = null;
    target.tvInvenToryType = null;
    target.tvOperatingTime = null;
    target.tvNote = null;
  }
}
