/*
 * Binds each view field of DemoTextRecordActivity to the view with the matching resource id, and
 * later clears those fields. inject looks up every view in source through ButterKnife's Finder and
 * casts it to the field's declared type. reset sets the same fields back to null. inject needs the
 * layout to be in place already, which is why the activity calls ButterKnife.inject only after
 * setContentView.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DemoTextRecordActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that quotes the field description when an id is absent
   * from source. A layout missing any of these 23 ids therefore stops the screen at startup
   * instead of leaving a null field. A view of the wrong class at an id makes the cast throw
   * ClassCastException. Because of this, each cast type here must match the declared field type in
   * the activity.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.DemoTextRecordActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTtitle = (TextView) finder.findRequiredView(source, R.id.tvTtitle, "field 'tvTtitle'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvSelectTime = (TextView) finder.findRequiredView(source, R.id.tvSelectTime, "field 'tvSelectTime'");
    target.tvKongBai = (TextView) finder.findRequiredView(source, R.id.tvKongBai, "field 'tvKongBai'");
    target.tvConventional = (TextView) finder.findRequiredView(source, R.id.tvConventional, "field 'tvConventional'");
    target.tvGongShi = (TextView) finder.findRequiredView(source, R.id.tvGongShi, "field 'tvGongShi'");
    target.imgKongBai = (ImageView) finder.findRequiredView(source, R.id.imgKongBai, "field 'imgKongBai'");
    target.relativekongbai = (RelativeLayout) finder.findRequiredView(source, R.id.relativekongbai, "field 'relativekongbai'");
    target.imgConventional = (ImageView) finder.findRequiredView(source, R.id.imgConventional, "field 'imgConventional'");
    target.relativeConventional = (RelativeLayout) finder.findRequiredView(source, R.id.relativeConventional, "field 'relativeConventional'");
    target.imgGongshi = (ImageView) finder.findRequiredView(source, R.id.imgGongshi, "field 'imgGongshi'");
    target.relativeGongshi = (RelativeLayout) finder.findRequiredView(source, R.id.relativeGongshi, "field 'relativeGongshi'");
    target.imgDeleteKongbai = (ImageView) finder.findRequiredView(source, R.id.imgDeleteKongbai, "field 'imgDeleteKongbai'");
    target.imgDeleteConvemtional = (ImageView) finder.findRequiredView(source, R.id.imgDeleteConvemtional, "field 'imgDeleteConvemtional'");
    target.imgDeleteGongshi = (ImageView) finder.findRequiredView(source, R.id.imgDeleteGongshi, "field 'imgDeleteGongshi'");
    target.etDescript = (EditText) finder.findRequiredView(source, R.id.etDescript, "field 'etDescript'");
    target.etKongbai = (EditText) finder.findRequiredView(source, R.id.etKongbai, "field 'etKongbai'");
    target.etConventional = (EditText) finder.findRequiredView(source, R.id.etConventional, "field 'etConventional'");
    target.etGongshi = (EditText) finder.findRequiredView(source, R.id.etGongshi, "field 'etGongshi'");
    target.tvRecordCount = (TextView) finder.findRequiredView(source, R.id.tvRecordCount, "field 'tvRecordCount'");
    target.linearKongbai = (LinearLayout) finder.findRequiredView(source, R.id.linearKongbai, "field 'linearKongbai'");
    target.linearChanggui = (LinearLayout) finder.findRequiredView(source, R.id.linearChanggui, "field 'linearChanggui'");
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order, so the two lists must change
   * together when a view is added or removed. After reset, any listener or method that still
   * touches these fields sees null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.DemoTextRecordActivity target) {
    target.imgLeftBack = null;
    target.tvTtitle = null;
    target.tvConfirm = null;
    target.tvSelectTime = null;
    target.tvKongBai = null;
    target.tvConventional = null;
    target.tvGongShi = null;
    target.imgKongBai = null;
    target.relativekongbai = null;
    target.imgConventional = null;
    target.relativeConventional = null;
    target.imgGongshi = null;
    target.relativeGongshi = null;
    target.imgDeleteKongbai = null;
    target.imgDeleteConvemtional = null;
    target.imgDeleteGongshi = null;
    target.etDescript = null;
    target.etKongbai = null;
    target.etConventional = null;
    target.etGongshi = null;
    target.tvRecordCount = null;
    target.linearKongbai = null;
    target.linearChanggui = null;
  }
}
