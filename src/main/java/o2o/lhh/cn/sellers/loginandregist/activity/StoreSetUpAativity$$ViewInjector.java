/*
 * Copies each view the activity's injected fields need out of the given source, looking it up by
 * its layout id and casting it to the field's declared type, and later sets all of those fields
 * back to null. inject runs when the activity calls ButterKnife.inject(this) after setContentView.
 * reset is the matching teardown, after which the fields must not be used until inject runs again.
 * Both methods cover the same nineteen fields, so adding or removing a bound view means editing
 * both.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class StoreSetUpAativity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids fails here
   * with the quoted field description instead of leaving a null field. Each cast must match the
   * widget type the layout declares, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.StoreSetUpAativity target, Object source) {
    target.pay_manager_yes = (RadioButton) finder.findRequiredView(source, R.id.pay_manager_yes, "field 'pay_manager_yes'");
    target.pay_manager_no = (RadioButton) finder.findRequiredView(source, R.id.pay_manager_no, "field 'pay_manager_no'");
    target.radio_sms_yes = (RadioButton) finder.findRequiredView(source, R.id.radio_sms_yes, "field 'radio_sms_yes'");
    target.radio_nongyao_yes = (RadioButton) finder.findRequiredView(source, R.id.radio_nongyao_yes, "field 'radio_nongyao_yes'");
    target.radio_nongyao_no = (RadioButton) finder.findRequiredView(source, R.id.radio_nongyao_no, "field 'radio_nongyao_no'");
    target.linearNongyaoPromit = (LinearLayout) finder.findRequiredView(source, R.id.linearNongyaoPromit, "field 'linearNongyaoPromit'");
    target.group_nongyao = (RadioGroup) finder.findRequiredView(source, R.id.group_nongyao, "field 'group_nongyao'");
    target.radio_sms_no = (RadioButton) finder.findRequiredView(source, R.id.radio_sms_no, "field 'radio_sms_no'");
    target.logistics_sms_service = (RadioGroup) finder.findRequiredView(source, R.id.logistics_sms_service, "field 'logistics_sms_service'");
    target.pay_manager_service = (RadioGroup) finder.findRequiredView(source, R.id.pay_manager_service, "field 'pay_manager_service'");
    target.radio_manager_yes = (RadioButton) finder.findRequiredView(source, R.id.radio_manager_yes, "field 'radio_manager_yes'");
    target.radio_manager_no = (RadioButton) finder.findRequiredView(source, R.id.radio_manager_no, "field 'radio_manager_no'");
    target.logistics_manager_service = (RadioGroup) finder.findRequiredView(source, R.id.logistics_manager_service, "field 'logistics_manager_service'");
    // etPrint and btUploadVideo are also used in onCreate directly after injection, so the layout
    // must contain both.
    target.etPrint = (EditText) finder.findRequiredView(source, R.id.etPrint, "field 'etPrint'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.etFenzhangAccount = (EditText) finder.findRequiredView(source, R.id.etFenzhangAccount, "field 'etFenzhangAccount'");
    target.etKaihuName = (EditText) finder.findRequiredView(source, R.id.etKaihuName, "field 'etKaihuName'");
    target.etKaihuBank = (EditText) finder.findRequiredView(source, R.id.etKaihuBank, "field 'etKaihuBank'");
    target.etBankAccount = (EditText) finder.findRequiredView(source, R.id.etBankAccount, "field 'etBankAccount'");
  }

  /**
   * Clears exactly the fields inject sets, in the same order, so the views can be released; any
   * later access to them in the activity throws NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.StoreSetUpAativity target) {
    target.pay_manager_yes = null;
    target.pay_manager_no = null;
    target.radio_sms_yes = null;
    target.radio_nongyao_yes = null;
    target.radio_nongyao_no = null;
    target.linearNongyaoPromit = null;
    target.group_nongyao = null;
    target.radio_sms_no = null;
    target.logistics_sms_service = null;
    target.pay_manager_service = null;
    target.radio_manager_yes = null;
    target.radio_manager_no = null;
    target.logistics_manager_service = null;
    target.etPrint = null;
    target.btUploadVideo = null;
    target.etFenzhangAccount = null;
    target.etKaihuName = null;
    target.etKaihuBank = null;
    target.etBankAccount = null;
  }
}
