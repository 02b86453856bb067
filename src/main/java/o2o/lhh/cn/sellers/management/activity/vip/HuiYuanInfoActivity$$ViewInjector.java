/*
 * Binds the view fields of the member-info screen to their views in the layout, and clears them
 * again. inject resolves nineteen ids through the ButterKnife Finder on the given source and casts
 * each result to the field's widget type. reset nulls those same nineteen fields. Layout inflation
 * must come before inject.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HuiYuanInfoActivity$$ViewInjector {
  /**
   * Each lookup is required. A missing id throws at that point, and the field description names
   * the field in the error. Fields later in the list then stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.HuiYuanInfoActivity target, Object source) {
    target.tvVipName = (TextView) finder.findRequiredView(source, R.id.tv_vipName, "field 'tvVipName'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvVipPhone = (TextView) finder.findRequiredView(source, R.id.tv_vipPhone, "field 'tvVipPhone'");
    target.tvVipType = (TextView) finder.findRequiredView(source, R.id.tv_vipType, "field 'tvVipType'");
    target.tvVipAddress = (TextView) finder.findRequiredView(source, R.id.tv_vipAddress, "field 'tvVipAddress'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.tvDetailAddress = (TextView) finder.findRequiredView(source, R.id.tvDetailAddress, "field 'tvDetailAddress'");
    target.tvMemo = (TextView) finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemberCode = (TextView) finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode'");
    target.tvShenfen = (TextView) finder.findRequiredView(source, R.id.tvShenfen, "field 'tvShenfen'");
    target.tvQiankuan = (TextView) finder.findRequiredView(source, R.id.tvQiankuan, "field 'tvQiankuan'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.linearFile = (LinearLayout) finder.findRequiredView(source, R.id.linearFile, "field 'linearFile'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvXian = (TextView) finder.findRequiredView(source, R.id.tvXian, "field 'tvXian'");
    target.linear_telephone = (LinearLayout) finder.findRequiredView(source, R.id.linear_telephone, "field 'linear_telephone'");
  }

  /**
   * Releases every view reference that inject set. After this, the activity's view fields read
   * null until inject runs again.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.HuiYuanInfoActivity target) {
    target.tvVipName = null;
    target.tvPromit = null;
    target.tvVipPhone = null;
    target.tvVipType = null;
    target.tvVipAddress = null;
    target.tvStreet = null;
    target.tvDetailAddress = null;
    target.tvMemo = null;
    target.tvMemberCode = null;
    target.tvShenfen = null;
    target.tvQiankuan = null;
    target.tvState = null;
    target.linearFile = null;
    target.listView = null;
    target.tvTitle = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvXian = null;
    target.linear_telephone = null;
  }
}
