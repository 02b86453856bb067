/*
 * Wires the views of HuiYuanJiZhangActivity from a ButterKnife Finder and later clears them again.
 * inject looks up each view by its resource id and casts it to the declared field type, and
 * ButterKnife.inject in onCreate triggers it. reset sets the same nineteen fields back to null and
 * is reached through ButterKnife.reset in onDestroy, so the two methods must list the same fields.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class HuiYuanJiZhangActivity$$ViewInjector {
  /**
   * source is whatever ButterKnife.inject was given, here the activity itself. The quoted field
   * name is the text ButterKnife uses in its error when a required id is absent from the inflated
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final HuiYuanJiZhangActivity target,
                            Object source) {
    // Every lookup is required, so a layout without any one of these ids fails during inject,
    // before onCreate goes on to read the intent or start the request.
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.etMark = (EditText) finder.findRequiredView(source, R.id.etMark, "field 'etMark'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvQian = (TextView) finder.findRequiredView(source, R.id.tvQian, "field 'tvQian'");
    target.tvYier = (TextView) finder.findRequiredView(source, R.id.tvYier, "field 'tvYier'");
    target.etMoney = (EditText) finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etYouHuiMoney = (EditText) finder.findRequiredView(source, R.id.etYouHuiMoney, "field 'etYouHuiMoney'");
    target.tvResultMoney = (TextView) finder.findRequiredView(source, R.id.tvResultMoney, "field 'tvResultMoney'");
    target.tvMoneyType = (TextView) finder.findRequiredView(source, R.id.tvMoneyType, "field 'tvMoneyType'");
    target.linearShow = (LinearLayout) finder.findRequiredView(source, R.id.linearShow, "field 'linearShow'");
    target.linearUpload = (LinearLayout) finder.findRequiredView(source, R.id.linearUpload, "field 'linearUpload'");
    target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.tvUpload = (TextView) finder.findRequiredView(source, R.id.tvUpload, "field 'tvUpload'");
    target.tvJiner = (TextView) finder.findRequiredView(source, R.id.tvJiner, "field 'tvJiner'");
    target.tvYouhui = (TextView) finder.findRequiredView(source, R.id.tvYouhui, "field 'tvYouhui'");
    target.tvShishou = (TextView) finder.findRequiredView(source, R.id.tvShishou, "field 'tvShishou'");
  }

  /**
   * Drops the view references once the activity is destroyed. After it runs, any late callback
   * that touches these fields would see null.
   */
  public static void reset(HuiYuanJiZhangActivity target) {
    target.imgLeftBack = null;
    target.flowLayout = null;
    target.tvName = null;
    target.tvType = null;
    target.etMark = null;
    target.tvConfirm = null;
    target.tvQian = null;
    target.tvYier = null;
    target.etMoney = null;
    target.etYouHuiMoney = null;
    target.tvResultMoney = null;
    target.tvMoneyType = null;
    target.linearShow = null;
    target.linearUpload = null;
    target.img = null;
    target.tvUpload = null;
    target.tvJiner = null;
    target.tvYouhui = null;
    target.tvShishou = null;
  }
}
