/*
 * Binds the activity's widget fields to views in its layout, and can clear them again. inject
 * resolves each resource id through the ButterKnife Finder against the source object, which is the
 * activity itself when ButterKnife.inject(this) is called. It casts each found view to the field's
 * declared type and assigns it. reset sets the same fields back to null. ButterKnife.inject
 * reaches inject through this class, so the ids listed here must stay in step with the activity's
 * @InjectView fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SpecDetailNewActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws if its id is not in the current content view, and the
   * exception message names the field given as the third argument. So every one of these 25 ids
   * must exist in the layout set before injection. A view whose real type differs from the cast
   * fails with a ClassCastException. The lookups do not depend on each other, so their order has
   * no effect.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SpecDetailNewActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.linearRight = (LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.linearSpec = (LinearLayout) finder.findRequiredView(source, R.id.linearSpec, "field 'linearSpec'");
    target.tvJixing = (TextView) finder.findRequiredView(source, R.id.tvJixing, "field 'tvJixing'");
    target.linearJixing = (LinearLayout) finder.findRequiredView(source, R.id.linearJixing, "field 'linearJixing'");
    target.tvDes = (TextView) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvQiding = (TextView) finder.findRequiredView(source, R.id.tvQiding, "field 'tvQiding'");
    target.linearDes = (LinearLayout) finder.findRequiredView(source, R.id.linearDes, "field 'linearDes'");
    target.tvProportion = (TextView) finder.findRequiredView(source, R.id.tvProportion, "field 'tvProportion'");
    target.linearProportion = (LinearLayout) finder.findRequiredView(source, R.id.linearProportion, "field 'linearProportion'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvMemberPrice = (TextView) finder.findRequiredView(source, R.id.tv_member_price, "field 'tvMemberPrice'");
    target.tvTradePrice = (TextView) finder.findRequiredView(source, R.id.tv_trade_price, "field 'tvTradePrice'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvTiaoma = (TextView) finder.findRequiredView(source, R.id.tvTiaoma, "field 'tvTiaoma'");
    target.linearTiaoma = (LinearLayout) finder.findRequiredView(source, R.id.linearTiaoma, "field 'linearTiaoma'");
    target.linearQrCode = (LinearLayout) finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
    target.tvProductName = (TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvMiaosu = (TextView) finder.findRequiredView(source, R.id.tvMiaosu, "field 'tvMiaosu'");
    target.tvPacking = (TextView) finder.findRequiredView(source, R.id.tvPacking, "field 'tvPacking'");
    target.tvSmall = (TextView) finder.findRequiredView(source, R.id.tvSmall, "field 'tvSmall'");
    target.gridView = (GridView) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
  }

  /**
   * Nulls exactly the 25 fields that inject assigns, so the activity stops holding references to
   * its views. Any later access to one of these fields throws a NullPointerException until inject
   * runs again.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SpecDetailNewActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.linearRight = null;
    target.tvSpec = null;
    target.linearSpec = null;
    target.tvJixing = null;
    target.linearJixing = null;
    target.tvDes = null;
    target.tvQiding = null;
    target.linearDes = null;
    target.tvProportion = null;
    target.linearProportion = null;
    target.tvPrice = null;
    target.tvMemberPrice = null;
    target.tvTradePrice = null;
    target.tvState = null;
    target.tvTiaoma = null;
    target.linearTiaoma = null;
    target.linearQrCode = null;
    target.tvProductName = null;
    target.tvMiaosu = null;
    target.tvPacking = null;
    target.tvSmall = null;
    target.gridView = null;
  }
}
