/*
 * Binds each view field of the supplier-detail screen to its view in the layout, and releases
 * those references later. inject looks up each resource id through the ButterKnife Finder on the
 * given source and casts the result to the field's widget type. reset sets the same twenty fields
 * back to null. The activity's views must already be inflated when inject runs, because every
 * lookup is a required one.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class GongYingDetailActivity$$ViewInjector {
  /**
   * Fills all twenty fields in one pass. findRequiredView throws as soon as an id is absent from
   * the source, and the quoted field description goes into its error message, so the remaining
   * fields stay unassigned. Each cast must match the widget type declared in the layout, or a
   * ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.GongYingDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvMyStoreName = (TextView) finder.findRequiredView(source, R.id.tvMyStoreName, "field 'tvMyStoreName'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.imgMobile = (ImageView) finder.findRequiredView(source, R.id.imgMobile, "field 'imgMobile'");
    target.tvMobile = (TextView) finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvDetailAddress = (TextView) finder.findRequiredView(source, R.id.tvDetailAddress, "field 'tvDetailAddress'");
    target.linearMyStore = (LinearLayout) finder.findRequiredView(source, R.id.linearMyStore, "field 'linearMyStore'");
    target.linear_telephone = (LinearLayout) finder.findRequiredView(source, R.id.linear_telephone, "field 'linear_telephone'");
    target.linearStreet = (LinearLayout) finder.findRequiredView(source, R.id.linearStreet, "field 'linearStreet'");
    target.tvProvice = (TextView) finder.findRequiredView(source, R.id.tvProvice, "field 'tvProvice'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvXian = (TextView) finder.findRequiredView(source, R.id.tvXian, "field 'tvXian'");
    target.tvXuKe = (TextView) finder.findRequiredView(source, R.id.tvXuKe, "field 'tvXuKe'");
    target.tvQiYe = (TextView) finder.findRequiredView(source, R.id.tvQiYe, "field 'tvQiYe'");
    target.tvLianxi = (TextView) finder.findRequiredView(source, R.id.tvLianxi, "field 'tvLianxi'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvSubType = (TextView) finder.findRequiredView(source, R.id.tvSubType, "field 'tvSubType'");
  }

  /**
   * Nulls the same fields that inject assigns, so the activity no longer holds view references.
   * Any later access to these fields without a new inject call yields null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.GongYingDetailActivity target) {
    target.imgLeftBack = null;
    target.tvQuicklyCreate = null;
    target.tvMyStoreName = null;
    target.tvName = null;
    target.imgMobile = null;
    target.tvMobile = null;
    target.tvStreet = null;
    target.tvState = null;
    target.tvDetailAddress = null;
    target.linearMyStore = null;
    target.linear_telephone = null;
    target.linearStreet = null;
    target.tvProvice = null;
    target.tvCity = null;
    target.tvXian = null;
    target.tvXuKe = null;
    target.tvQiYe = null;
    target.tvLianxi = null;
    target.tvType = null;
    target.tvSubType = null;
  }
}
