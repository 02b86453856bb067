/*
 * Looks up each of the six injected views of the forget-password activity by id through the
 * ButterKnife finder, casts it and stores it in the matching field of the target; reset nulls the
 * same six fields.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhForgetPwdActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted text names the field
   * in that error. Each cast must match the field's declared type, so changing a view type in the
   * layout or the field means changing its cast here.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.LhhForgetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_check_code, "field 'tv_check_code'");
    target.tv_check_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_user_pwd, "field 'tv_user_pwd'");
    target.tv_user_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button'");
    target.sign_in_button = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_check_code, "field 'btn_check_code'");
    target.btn_check_code = (Button) view;
    view = finder.findRequiredView(source, R.id.show_hide_pwd, "field 'show_hide_pwd'");
    target.show_hide_pwd = (ImageView) view;
  }

  /**
   * Drops every bound view reference; the fields must not be read again until inject runs.
   */
  public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.LhhForgetPwdActivity target) {
    target.tv_user_name = null;
    target.tv_check_code = null;
    target.tv_user_pwd = null;
    target.sign_in_button = null;
    target.btn_check_code = null;
    target.show_hide_pwd = null;
  }
}
