/*
 * Binds the views of EditSeletedProductActivity's layout to its fields and clears them again.
 * inject looks up each of fourteen ids in source through the finder, casts the view to the field's
 * declared type and stores it on the target. reset sets the same fourteen fields back to null.
 * Each lookup passes a field description, which findRequiredView uses in its error when an id is
 * missing from the layout, so a missing view fails at once instead of leaving a null field.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class EditSeletedProductActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject(this) in onCreate after setContentView, so the ids resolve
   * against the inflated layout. Each cast must match the view type declared in that layout, or it
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.EditSeletedProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvHaoSheng, "field 'tvHaoSheng'");
    target.tvHaoSheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSeldetTime, "field 'tvSeldetTime'");
    target.tvSeldetTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.etMonth, "field 'etMonth'");
    target.etMonth = (EditText) view;
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.etPici, "field 'etPici'");
    target.etPici = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopCode, "field 'shopCode'");
    target.shopCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgQrCode, "field 'imgQrCode'");
    target.imgQrCode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
    target.linearQrCode = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject sets. A field added to inject must also be cleared here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.EditSeletedProductActivity target) {
    target.imgLeftBack = null;
    target.tvHaoSheng = null;
    target.tvSeldetTime = null;
    target.etMonth = null;
    target.etMoney = null;
    target.etNum = null;
    target.tvPrice = null;
    target.tvCommit = null;
    target.tvName = null;
    target.etPici = null;
    target.shopCode = null;
    target.tvUnit = null;
    target.imgQrCode = null;
    target.linearQrCode = null;
  }
}
