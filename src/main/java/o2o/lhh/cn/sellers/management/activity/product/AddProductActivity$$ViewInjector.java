/*
 * Binds the seven view fields of AddProductActivity to their layout views by resource id and casts
 * each to its widget type, then sets them back to null. Call inject once the content view exists
 * and before any field is read; reset drops the references afterwards.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddProductActivity$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's findRequiredView, so a missing id fails with the quoted
   * field description instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final AddProductActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.linearXia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.tvQrCode = (TextView) finder.findRequiredView(source, R.id.tvQrCode, "field 'tvQrCode'");
  }

  /**
   * Nulls every field set by inject, so none of these views can be used again until inject runs.
   */
  public static void reset(AddProductActivity target) {
    target.imgLeftBack = null;
    target.tv_title = null;
    target.linearXia = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.recyclerView = null;
    target.tvQrCode = null;
  }
}
