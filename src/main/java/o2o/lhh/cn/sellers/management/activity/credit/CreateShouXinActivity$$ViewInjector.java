/*
 * Binds each widget of the credit-creation screen to its field on CreateShouXinActivity by
 * resource id, and clears those fields in reset. inject has to run after the layout is set,
 * because every lookup is required and each id must already be present in source.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateShouXinActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView. A missing id therefore stops binding with an error
   * naming the field given in the third argument, rather than leaving it null. Each cast assumes
   * the view with that id is the widget type shown, so changing a widget's type in the layout
   * means changing the cast here and the field type in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.credit.CreateShouXinActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.checkbox = (CheckBox) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.tvXuanze = (TextView) finder.findRequiredView(source, R.id.tvXuanze, "field 'tvXuanze'");
    target.linearCheck = (LinearLayout) finder.findRequiredView(source, R.id.linearCheck, "field 'linearCheck'");
    target.linearChooiseMember = (LinearLayout) finder.findRequiredView(source, R.id.linearChooiseMember, "field 'linearChooiseMember'");
    target.tvMobile = (TextView) finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.linearAddress = (LinearLayout) finder.findRequiredView(source, R.id.linearAddress, "field 'linearAddress'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.linearStreet = (LinearLayout) finder.findRequiredView(source, R.id.linearStreet, "field 'linearStreet'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.linearShowOrHide = (LinearLayout) finder.findRequiredView(source, R.id.linearShowOrHide, "field 'linearShowOrHide'");
    target.etPrice = (EditText) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    // The activity listens on radioGroup, and the ids of these two buttons are the values its
    // listener compares.
    target.radioYes = (RadioButton) finder.findRequiredView(source, R.id.radio_yes, "field 'radioYes'");
    target.radioNo = (RadioButton) finder.findRequiredView(source, R.id.radio_no, "field 'radioNo'");
    target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
  }

  /**
   * Sets back to null all eighteen fields that inject assigns, so the activity keeps no view
   * references afterwards.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.credit.CreateShouXinActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.checkbox = null;
    target.tvXuanze = null;
    target.linearCheck = null;
    target.linearChooiseMember = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.linearAddress = null;
    target.tvName = null;
    target.linearStreet = null;
    target.tvType = null;
    target.linearShowOrHide = null;
    target.etPrice = null;
    target.radioYes = null;
    target.radioNo = null;
    target.radioGroup = null;
  }
}
