/*
 * Binds the login screen's views for ButterKnife. inject looks up seven required views by id in
 * the source and casts each one into the matching field of the login activity. reset sets those
 * fields back to null. inject has to run before any code uses the fields, because they stay null
 * until then.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhLoginActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its description string when the id is missing from the
   * layout, so a renamed id shows up at inject time rather than as a later null.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.LhhLoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_user_pwd, "field 'tv_user_pwd'");
    target.tv_user_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button'");
    target.sign_in_button = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
    target.tv_forget_pwd = (TextView) view;
    view = finder.findRequiredView(source, R.id.show_hide_pwd, "field 'show_hide_pwd'");
    target.show_hide_pwd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvPromit = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_up_cb, "field 'sign_up_cb'");
    target.sign_up_cb = (CheckBox) view;
  }

  /**
   * After this runs, every use of these fields sees null until inject runs again.
   */
  public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.LhhLoginActivity target) {
    target.tv_user_name = null;
    target.tv_user_pwd = null;
    target.sign_in_button = null;
    target.tv_forget_pwd = null;
    target.show_hide_pwd = null;
    target.tvPromit = null;
    target.sign_up_cb = null;
  }
}
