/*
 * Binds the views of CreateSpecActivity's layout to its fields, and later clears them. inject
 * looks up fourteen ids in the source through ButterKnife's Finder, casts each view and stores it
 * on the target. reset sets the same fourteen fields back to null. inject must run before the
 * activity reads any of these fields, which CreateSpecActivity.onCreate does right after
 * setContentView.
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

public class CreateSpecActivity$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which stops injection with an error naming
   * the field in the quoted text when the id is absent from the source. Each cast assumes the
   * layout declares that id with the matching widget type, for example linearQrCode as a
   * LinearLayout and gridview as a GridView.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateSpecActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
    target.imgLeftBlack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etSpecName, "field 'etSpecName'");
    target.etSpecName = (EditText) view;
    view = finder.findRequiredView(source, R.id.etTiaoma, "field 'etTiaoma'");
    target.etTiaoma = (EditText) view;
    view = finder.findRequiredView(source, R.id.etLingshouPrice, "field 'etLingshouPrice'");
    target.etLingshouPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.etHuiyuanPrice, "field 'etHuiyuanPrice'");
    target.etHuiyuanPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPifaPrice, "field 'etPifaPrice'");
    target.etPifaPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.linearSendImg, "field 'linearSendImg'");
    target.linearSendImg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) view;
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgTiaoma, "field 'imgTiaoma'");
    target.imgTiaoma = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
    target.linearQrCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.etMiaosu, "field 'etMiaosu'");
    target.etMiaosu = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPacking, "field 'etPacking'");
    target.etPacking = (EditText) view;
    view = finder.findRequiredView(source, R.id.etSmall, "field 'etSmall'");
    target.etSmall = (EditText) view;
  }

  /**
   * Clears exactly the fields that inject sets, so the target stops holding these view references;
   * any of them read after reset is null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateSpecActivity target) {
    target.imgLeftBlack = null;
    target.etSpecName = null;
    target.etTiaoma = null;
    target.etLingshouPrice = null;
    target.etHuiyuanPrice = null;
    target.etPifaPrice = null;
    target.linearSendImg = null;
    target.gridview = null;
    target.tvSubmit = null;
    target.imgTiaoma = null;
    target.linearQrCode = null;
    target.etMiaosu = null;
    target.etPacking = null;
    target.etSmall = null;
  }
}
