/*
 * Binds the views of ShowCertificationActivity's layout to its fields and releases them again.
 * inject looks up each id through the ButterKnife Finder in the given source and casts it to the
 * field's declared type. reset sets the same fields back to null. inject has to run after the
 * layout is set on the source, because every lookup is required. reset belongs after the views are
 * no longer needed, so the activity stops holding them.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butterknife. Do not modify!
public class ShowCertificationActivity$$ViewInjector {
  /**
   * Assigns every annotated field of target in one pass, in declaration order. The quoted text is
   * the description the Finder reports when the id is not found in source, so a missing view fails
   * here at bind time rather than showing up as a null later.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.ShowCertificationActivity target, Object source) {
    // Each cast must match the view class that the layout declares for the id; a mismatch throws
    // ClassCastException at this point.
    target.img_left_back = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
    target.tv_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_right_text = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tv_reason = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.et_reason = (android.widget.EditText) finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.linear_reason = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_reason, "field 'linear_reason'");
    target.tv_shop_head = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shop_head, "field 'tv_shop_head'");
    // layout_card_id is cast to the custom AutoImageView widget, so the layout must declare that
    // widget class for this id, not a plain ImageView.
    target.layout_card_id = (o2o.lhh.cn.framework.widget.AutoImageView) finder.findRequiredView(source, R.id.layout_card_id, "field 'layout_card_id'");
    target.tv_id_card = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card'");
    // Several values have an EditText and a TextView bound side by side, such as ed_cardID_right
    // and tv_cardID_right. Both are required here, even though the activity shows only one of each
    // pair.
    target.ed_cardID_right = (android.widget.EditText) finder.findRequiredView(source, R.id.ed_cardID_right, "field 'ed_cardID_right'");
    target.tv_cardID_right = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_cardID_right, "field 'tv_cardID_right'");
    target.tv_shop_business_left = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shop_business_left, "field 'tv_shop_business_left'");
    target.tv_shop_business_right = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shop_business_right, "field 'tv_shop_business_right'");
    target.tvStartTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tv_pesticide_business_license = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pesticide_business_license, "field 'tv_pesticide_business_license'");
    target.pesticide_business_license_right = (android.widget.EditText) finder.findRequiredView(source, R.id.pesticide_business_license_right, "field 'pesticide_business_license_right'");
    target.tv_pesticide_business_license_right = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pesticide_business_license_right, "field 'tv_pesticide_business_license_right'");
    target.pesticide_business_license_img = (android.widget.ImageView) finder.findRequiredView(source, R.id.pesticide_business_license_img, "field 'pesticide_business_license_img'");
    target.linear_pesticide = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_pesticide, "field 'linear_pesticide'");
    target.regist_code = (android.widget.TextView) finder.findRequiredView(source, R.id.regist_code, "field 'regist_code'");
    target.ed_shop_right = (android.widget.EditText) finder.findRequiredView(source, R.id.ed_shop_right, "field 'ed_shop_right'");
    target.tv_shop_right = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shop_right, "field 'tv_shop_right'");
    target.tv_bussiness_lincese_name = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_bussiness_lincese_name, "field 'tv_bussiness_lincese_name'");
    target.business_license_right = (android.widget.EditText) finder.findRequiredView(source, R.id.business_license_right, "field 'business_license_right'");
    target.tv_business_license_right = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_business_license_right, "field 'tv_business_license_right'");
    target.tv_bus_code = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_bus_code, "field 'tv_bus_code'");
    target.img_license = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_license, "field 'img_license'");
    target.tv_bus_code_er = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_bus_code_er, "field 'tv_bus_code_er'");
    target.img_licenseCode = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_licenseCode, "field 'img_licenseCode'");
    target.updateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.updateTime, "field 'updateTime'");
    target.tv_shop_address_right = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shop_address_right, "field 'tv_shop_address_right'");
    target.tvDetailAddress = (android.widget.TextView) finder.findRequiredView(source, R.id.tvDetailAddress, "field 'tvDetailAddress'");
    target.tvStreetRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStreetRight, "field 'tvStreetRight'");
    target.etDetailAddress = (android.widget.EditText) finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    // bt_Recertification and the other views that are hidden at runtime still have to exist in the
    // layout, since the hiding happens only after this lookup succeeds.
    target.bt_Recertification = (android.widget.Button) finder.findRequiredView(source, R.id.bt_Recertification, "field 'bt_Recertification'");
    target.scrollView = (android.widget.ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Drops each reference that inject assigned, field for field, so the target no longer holds the
   * views; after this, any use of those fields sees null.
   */
  public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.ShowCertificationActivity target) {
    target.img_left_back = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.tv_reason = null;
    target.et_reason = null;
    target.linear_reason = null;
    target.tv_shop_head = null;
    target.layout_card_id = null;
    target.tv_id_card = null;
    target.ed_cardID_right = null;
    target.tv_cardID_right = null;
    target.tv_shop_business_left = null;
    target.tv_shop_business_right = null;
    target.tvStartTime = null;
    target.tv_pesticide_business_license = null;
    target.pesticide_business_license_right = null;
    target.tv_pesticide_business_license_right = null;
    target.pesticide_business_license_img = null;
    target.linear_pesticide = null;
    target.regist_code = null;
    target.ed_shop_right = null;
    target.tv_shop_right = null;
    target.tv_bussiness_lincese_name = null;
    target.business_license_right = null;
    target.tv_business_license_right = null;
    target.tv_bus_code = null;
    target.img_license = null;
    target.tv_bus_code_er = null;
    target.img_licenseCode = null;
    target.updateTime = null;
    target.tv_shop_address_right = null;
    target.tvDetailAddress = null;
    target.tvStreetRight = null;
    target.etDetailAddress = null;
    target.bt_Recertification = null;
    // Any field added to inject needs a matching line in this method, or reset leaves that view
    // referenced.
    target.scrollView = null;
  }
}
