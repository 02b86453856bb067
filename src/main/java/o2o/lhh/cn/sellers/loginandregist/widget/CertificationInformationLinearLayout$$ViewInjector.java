/*
 * Binds the 22 view fields of CertificationInformationLinearLayout to views found by resource id,
 * and later clears them again. inject runs when the layout calls ButterKnife.inject(this, view) on
 * its inflated content, so every field is set before initView reads any of them, and reset sets
 * the same fields back to null. Each field name, id and cast here must agree with the @InjectView
 * declarations and with the view types in the layout.
 */
package o2o.lhh.cn.sellers.loginandregist.widget;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.sellers.R;

public class CertificationInformationLinearLayout$$ViewInjector {
  /**
   * source is the inflated view handed to ButterKnife.inject; findRequiredView looks up each id in
   * it and fails with the quoted field description when the id is absent, so a layout missing any
   * of these views stops binding here instead of leaving a null field. Each cast is checked only
   * at runtime, so a view of another type throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final CertificationInformationLinearLayout target, Object source) {
    target.tv_shop_head = (TextView) finder.findRequiredView(source, R.id.tv_shop_head, "field 'tv_shop_head'");
    target.tv_id_card = (TextView) finder.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card'");
    target.tv_bus_code = (TextView) finder.findRequiredView(source, R.id.tv_bus_code, "field 'tv_bus_code'");
    target.tv_bus_code_er = (TextView) finder.findRequiredView(source, R.id.tv_bus_code_er, "field 'tv_bus_code_er'");
    target.tv_shop_business_left = (TextView) finder.findRequiredView(source, R.id.tv_shop_business_left, "field 'tv_shop_business_left'");
    target.tv_shop_business_right = (TextView) finder.findRequiredView(source, R.id.tv_shop_business_right, "field 'tv_shop_business_right'");
    target.tv_bussiness_lincese_name = (TextView) finder.findRequiredView(source, R.id.tv_bussiness_lincese_name, "field 'tv_bussiness_lincese_name'");
    target.business_license_right = (EditText) finder.findRequiredView(source, R.id.business_license_right, "field 'business_license_right'");
    target.tv_registed_left = (TextView) finder.findRequiredView(source, R.id.tv_registed_left, "field 'tv_registed_left'");
    // Cast to the project's AutoImageView, so the layout must declare that custom class for this
    // id.
    target.layout_card_id = (AutoImageView) finder.findRequiredView(source, R.id.layout_card_id, "field 'layout_card_id'");
    target.img_license = (ImageView) finder.findRequiredView(source, R.id.img_license, "field 'img_license'");
    target.img_licenseCode = (ImageView) finder.findRequiredView(source, R.id.img_licenseCode, "field 'img_licenseCode'");
    target.ed_cardID_right = (EditText) finder.findRequiredView(source, R.id.ed_cardID_right, "field 'ed_cardID_right'");
    // The resource id has a double underscore while the field has one; the description names the
    // Java field, not the id.
    target.ed_shop_right = (EditText) finder.findRequiredView(source, R.id.ed_shop__right, "field 'ed_shop_right'");
    target.pesticide_business_license_right = (EditText) finder.findRequiredView(source, R.id.pesticide_business_license_right, "field 'pesticide_business_license_right'");
    target.pesticide_business_license_img = (ImageView) finder.findRequiredView(source, R.id.pesticide_business_license_img, "field 'pesticide_business_license_img'");
    target.linear_pesticide = (LinearLayout) finder.findRequiredView(source, R.id.linear_pesticide, "field 'linear_pesticide'");
    target.tv_shop_address_left = (TextView) finder.findRequiredView(source, R.id.tv_shop_address_left, "field 'tv_shop_address_left'");
    target.tv_shop_address_right = (TextView) finder.findRequiredView(source, R.id.tv_shop_address_right, "field 'tv_shop_address_right'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.tvStreetRight = (TextView) finder.findRequiredView(source, R.id.tvStreetRight, "field 'tvStreetRight'");
    target.etDetailAddress = (EditText) finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
  }

  /**
   * Nulls the same fields that inject set, dropping the references to the views; any field read
   * after this throws NullPointerException.
   */
  public static void reset(CertificationInformationLinearLayout target) {
    target.tv_shop_head = null;
    target.tv_id_card = null;
    target.tv_bus_code = null;
    target.tv_bus_code_er = null;
    target.tv_shop_business_left = null;
    target.tv_shop_business_right = null;
    target.tv_bussiness_lincese_name = null;
    target.business_license_right = null;
    target.tv_registed_left = null;
    target.layout_card_id = null;
    target.img_license = null;
    target.img_licenseCode = null;
    target.ed_cardID_right = null;
    target.ed_shop_right = null;
    target.pesticide_business_license_right = null;
    target.pesticide_business_license_img = null;
    target.linear_pesticide = null;
    target.tv_shop_address_left = null;
    target.tv_shop_address_right = null;
    target.tvStreet = null;
    target.tvStreetRight = null;
    target.etDetailAddress = null;
  }
}
