/*
 * Binds the supplier form's views onto a CreateWareHourseActivity instance and clears them again.
 * inject looks up each view by its resource id, casts it to the widget type of the matching field
 * and assigns it. reset nulls the same fields. inject must run before the activity touches any of
 * these fields, because until then each one is null.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.view.View;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateWareHourseActivity$$ViewInjector {
  /**
   * Uses ButterKnife's findRequiredView, so a layout lacking any of these ids fails here instead
   * of leaving a null field. The quoted description is what the finder reports in that failure.
   * Each cast assumes the layout declares that exact widget type, or a subclass; any other type
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.CreateWareHourseActivity target, Object source) {
    // One local is reused for every lookup, since each result is cast and stored on target
    // straight away.
    View view;
    		view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    		target.imgLeftBack = (android.widget.ImageView) view;
    
    		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    		target.tvCommit = (android.widget.TextView) view;
    
    		// The ids do not all follow the field names in their spelling, such as R.id.name for
    		// name and R.id.img_left_back for imgLeftBack. Renaming a field or an id means keeping
    		// this mapping, the @InjectView annotation and the layout in step.
    		view = finder.findRequiredView(source, R.id.name, "field 'name'");
    		target.name = (android.widget.EditText) view;
    
    		view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    		target.mobile = (android.widget.EditText) view;
    
    		view = finder.findRequiredView(source, R.id.etXuke, "field 'etXuke'");
    		target.etXuke = (android.widget.EditText) view;
    
    		view = finder.findRequiredView(source, R.id.etQiYe, "field 'etQiYe'");
    		target.etQiYe = (android.widget.EditText) view;
    
    		view = finder.findRequiredView(source, R.id.street, "field 'street'");
    		target.street = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.linearStreet, "field 'linearStreet'");
    		target.linearStreet = (android.widget.LinearLayout) view;
    
    		// radioYes, radioNo and radioGroup are bound separately, so the group and its buttons
    		// are distinct field references to the same part of the layout.
    		view = finder.findRequiredView(source, R.id.radio_yes, "field 'radioYes'");
    		target.radioYes = (android.widget.RadioButton) view;
    
    		view = finder.findRequiredView(source, R.id.radio_no, "field 'radioNo'");
    		target.radioNo = (android.widget.RadioButton) view;
    
    		view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    		target.radioGroup = (android.widget.RadioGroup) view;
    
    		view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    		target.checkbox = (android.widget.CheckBox) view;
    
    		view = finder.findRequiredView(source, R.id.tvXuanze, "field 'tvXuanze'");
    		target.tvXuanze = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.linearCheck, "field 'linearCheck'");
    		target.linearCheck = (android.widget.LinearLayout) view;
    
    		view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    		target.tvName = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    		target.tvMobile = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    		target.tvAddress = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    		target.etDetailAddress = (android.widget.EditText) view;
    
    		view = finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    		target.imgCheck = (android.widget.ImageView) view;
    
    		view = finder.findRequiredView(source, R.id.linearShowAddress, "field 'linearShowAddress'");
    		target.linearShowAddress = (android.widget.LinearLayout) view;
    
    		view = finder.findRequiredView(source, R.id.tvProvice, "field 'tvProvice'");
    		target.tvProvice = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.linearProvice, "field 'linearProvice'");
    		target.linearProvice = (android.widget.LinearLayout) view;
    
    		view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    		target.tvCity = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.linearCity, "field 'linearCity'");
    		target.linearCity = (android.widget.LinearLayout) view;
    
    		view = finder.findRequiredView(source, R.id.tvXian, "field 'tvXian'");
    		target.tvXian = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.linearXian, "field 'linearXian'");
    		target.linearXian = (android.widget.LinearLayout) view;
    
    		view = finder.findRequiredView(source, R.id.checkLinear, "field 'checkLinear'");
    		target.checkLinear = (android.widget.LinearLayout) view;
    
    		view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    		target.tvType = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.tvSubType, "field 'tvSubType'");
    		target.tvSubType = (android.widget.TextView) view;
    
    		view = finder.findRequiredView(source, R.id.etLianxi, "field 'etLianxi'");
    		target.etLianxi = (android.widget.EditText) view;
    
  }

  /**
   * Sets all thirty fields that inject assigns back to null, so the activity no longer holds those
   * views. Calling it before inject is harmless, because it only writes nulls.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.CreateWareHourseActivity target) {
    target.imgLeftBack = null;
    target.tvCommit = null;
    target.name = null;
    target.mobile = null;
    target.etXuke = null;
    target.etQiYe = null;
    target.street = null;
    target.linearStreet = null;
    target.radioYes = null;
    target.radioNo = null;
    target.radioGroup = null;
    target.checkbox = null;
    target.tvXuanze = null;
    target.linearCheck = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.imgCheck = null;
    target.linearShowAddress = null;
    target.tvProvice = null;
    target.linearProvice = null;
    target.tvCity = null;
    target.linearCity = null;
    target.tvXian = null;
    target.linearXian = null;
    target.checkLinear = null;
    target.tvType = null;
    target.tvSubType = null;
    target.etLianxi = null;
  }
}
