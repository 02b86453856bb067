/*
 * Binds the seven view fields of ChangePhoneActivity to views found by id in a source object
 * through ButterKnife's Finder, and clears them again. inject has to run before the activity
 * touches any of these fields. reset sets all seven to null, and the activity's null checks on
 * btObtainCode depend on that after it is destroyed.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChangePhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.ChangePhoneActivity target, Object source) {
    // The quoted string names the field being bound, so the finder can report which field's view
    // could not be found.
    target.imgLeftBlack = (ImageView) finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.viewPhone = (View) finder.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
    target.etCertifiCode = (EditText) finder.findRequiredView(source, R.id.etCertifiCode, "field 'etCertifiCode'");
    target.btObtainCode = (Button) finder.findRequiredView(source, R.id.btObtainCode, "field 'btObtainCode'");
    target.viewCertify = (View) finder.findRequiredView(source, R.id.viewCertify, "field 'viewCertify'");
  }

  /**
   * This is called through ButterKnife.reset in the activity's onDestroy, and it leaves each field
   * null.
   */
  public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.ChangePhoneActivity target) {
    target.imgLeftBlack = null;
    target.tvConfirm = null;
    target.etPhone = null;
    target.viewPhone = null;
    target.etCertifiCode = null;
    target.btObtainCode = null;
    target.viewCertify = null;
  }
}
