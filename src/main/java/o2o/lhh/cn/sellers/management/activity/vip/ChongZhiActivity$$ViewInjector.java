/*
 * Binds the charge screen's views to the fields of a ChongZhiActivity for Butter Knife, and
 * releases them again. inject has to run after the layout has been set, so that each resource id
 * can be found in source. reset is its counterpart and runs when the activity is destroyed.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChongZhiActivity$$ViewInjector {
  /**
   * Looks up each of the eighteen views by resource id through the finder and casts it to the
   * field's type. findRequiredView raises an error that names the field text passed to it, so a
   * layout missing any of these ids stops injection.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.ChongZhiActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.etMark = (EditText) finder.findRequiredView(source, R.id.etMark, "field 'etMark'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvQian = (TextView) finder.findRequiredView(source, R.id.tvQian, "field 'tvQian'");
    target.tvYier = (TextView) finder.findRequiredView(source, R.id.tvYier, "field 'tvYier'");
    target.etMoney = (EditText) finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etSongMoney = (EditText) finder.findRequiredView(source, R.id.etSongMoney, "field 'etSongMoney'");
    target.tvMoneyType = (TextView) finder.findRequiredView(source, R.id.tvMoneyType, "field 'tvMoneyType'");
    target.linearUpload = (LinearLayout) finder.findRequiredView(source, R.id.linearUpload, "field 'linearUpload'");
    target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.tvUpload = (TextView) finder.findRequiredView(source, R.id.tvUpload, "field 'tvUpload'");
    target.tvRuleContent = (TextView) finder.findRequiredView(source, R.id.tvRuleContent, "field 'tvRuleContent'");
    target.tvRuleTime = (TextView) finder.findRequiredView(source, R.id.tvRuleTime, "field 'tvRuleTime'");
    target.tvYuer = (TextView) finder.findRequiredView(source, R.id.tvYuer, "field 'tvYuer'");
    target.tvYuerBefore = (TextView) finder.findRequiredView(source, R.id.tvYuerBefore, "field 'tvYuerBefore'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
  }

  /**
   * Sets every injected field back to null so the activity no longer holds its views. Any later
   * use of these fields throws NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.ChongZhiActivity target) {
    target.imgLeftBack = null;
    target.tvName = null;
    target.tvType = null;
    target.etMark = null;
    target.tvConfirm = null;
    target.tvQian = null;
    target.tvYier = null;
    target.etMoney = null;
    target.etSongMoney = null;
    target.tvMoneyType = null;
    target.linearUpload = null;
    target.img = null;
    target.tvUpload = null;
    target.tvRuleContent = null;
    target.tvRuleTime = null;
    target.tvYuer = null;
    target.tvYuerBefore = null;
    target.tvPromit = null;
  }
}
