/*
 * Binds the views of the spec-editing screen into the fields of EditSpecDetailNewActivity and
 * later clears them. inject runs once after the layout is set, through ButterKnife.inject(this) in
 * onCreate. It looks up each view by resource id in source and casts it to the field's declared
 * type. reset sets the same fields back to null so the activity no longer holds its views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class EditSpecDetailNewActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception carrying the quoted field description when an id is
   * missing from the layout. Every field here is therefore mandatory, and each cast assumes the
   * layout declares that id with a compatible widget class.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.EditSpecDetailNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    target.linearRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_haosheng, "field 'tvHaosheng'");
    target.tvHaosheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvJixing, "field 'tvJixing'");
    target.tvJixing = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearJixing, "field 'linearJixing'");
    target.linearJixing = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearDes, "field 'linearDes'");
    target.linearDes = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvProportion, "field 'tvProportion'");
    target.tvProportion = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearProportion, "field 'linearProportion'");
    target.linearProportion = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_member_price, "field 'etMemberPrice'");
    target.etMemberPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_trade_price, "field 'etTradePrice'");
    target.etTradePrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.etTiaoma, "field 'etTiaoma'");
    target.etTiaoma = (EditText) view;
    view = finder.findRequiredView(source, R.id.imgTiaoma, "field 'imgTiaoma'");
    target.imgTiaoma = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
    target.linearQrCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgState, "field 'imgState'");
    target.imgState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.etMiaosu, "field 'etMiaosu'");
    target.etMiaosu = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPacking, "field 'etPacking'");
    target.etPacking = (EditText) view;
    view = finder.findRequiredView(source, R.id.etSmall, "field 'etSmall'");
    target.etSmall = (EditText) view;
    view = finder.findRequiredView(source, R.id.etQiding, "field 'etQiding'");
    target.etQiding = (EditText) view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  /**
   * reset nulls the same fields that inject fills. Anything read after reset, such as etTiaoma in
   * a late callback, would be null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.EditSpecDetailNewActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.linearRight = null;
    target.tvHaosheng = null;
    target.tvJixing = null;
    target.linearJixing = null;
    target.tvDes = null;
    target.linearDes = null;
    target.tvProportion = null;
    target.linearProportion = null;
    target.etPrice = null;
    target.etMemberPrice = null;
    target.etTradePrice = null;
    target.etTiaoma = null;
    target.imgTiaoma = null;
    target.linearQrCode = null;
    target.imgState = null;
    target.tvProductName = null;
    target.etMiaosu = null;
    target.etPacking = null;
    target.etSmall = null;
    target.etQiding = null;
    target.gridView = null;
  }
}
