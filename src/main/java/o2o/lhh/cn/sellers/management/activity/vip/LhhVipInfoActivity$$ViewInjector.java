/*
 * Binds the eleven TextViews and one LinearLayout of LhhVipInfoActivity to widgets looked up by id
 * through ButterKnife's finder, and reset nulls them. Each lookup is required, so a layout lacking
 * any of these ids fails during inject and leaves no field half-bound.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhVipInfoActivity$$ViewInjector {
  /**
   * Must run after the member layout is set on source. The quoted strings only name the target
   * field in the finder's error when an id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.LhhVipInfoActivity target, Object source) {
    target.tvVipName = (TextView) finder.findRequiredView(source, R.id.tv_vipName, "field 'tvVipName'");
    target.tvVipPhone = (TextView) finder.findRequiredView(source, R.id.tv_vipPhone, "field 'tvVipPhone'");
    target.tvVipType = (TextView) finder.findRequiredView(source, R.id.tv_vipType, "field 'tvVipType'");
    target.tvVipAddress = (TextView) finder.findRequiredView(source, R.id.tv_vipAddress, "field 'tvVipAddress'");
    target.tvVipCredit = (TextView) finder.findRequiredView(source, R.id.tv_vipCredit, "field 'tvVipCredit'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.tvDetailAddress = (TextView) finder.findRequiredView(source, R.id.tvDetailAddress, "field 'tvDetailAddress'");
    target.tvMemo = (TextView) finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemberCode = (TextView) finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode'");
    target.tvVipUseMount = (TextView) finder.findRequiredView(source, R.id.tv_vipUseMount, "field 'tvVipUseMount'");
    target.tvVipCreditMount = (TextView) finder.findRequiredView(source, R.id.tv_vipCreditMount, "field 'tvVipCreditMount'");
    // layoutVipCredit is the only container bound here; every other binding is a TextView cast.
    target.layoutVipCredit = (LinearLayout) finder.findRequiredView(source, R.id.layout_vipCredit, "field 'layoutVipCredit'");
  }

  /**
   * Clears the same twelve fields that inject assigned, so the target holds no references to the
   * inflated views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.LhhVipInfoActivity target) {
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipType = null;
    target.tvVipAddress = null;
    target.tvVipCredit = null;
    target.tvStreet = null;
    target.tvDetailAddress = null;
    target.tvMemo = null;
    target.tvMemberCode = null;
    target.tvVipUseMount = null;
    target.tvVipCreditMount = null;
    target.layoutVipCredit = null;
  }
}
