/*
 * Binds the registration screen's nine view fields to views found in a layout source, and clears
 * them again. inject does one required lookup per field, casts the view it finds to the field's
 * declared widget type and stores it on the target. reset sets the same fields back to null, so
 * the target no longer holds those views. Both methods write package-private fields, so this class
 * must stay in the target's package.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhRegistActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, which ButterKnife puts in its error when a
   * required ID is absent. A view whose type does not match its field fails at the cast that
   * follows the lookup instead.
   */
  public static void inject(ButterKnife.Finder finder, final LhhRegistActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.tv_recommended_person, "field 'tv_recommended_person'");
    target.tv_recommended_person = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.tv_check_code, "field 'tv_check_code'");
    target.tv_check_code = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_pwd, "field 'tv_user_pwd'");
    target.tv_user_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button'");
    target.sign_in_button = (Button) view;
    view = finder.findRequiredView(source, R.id.sign_up_cb, "field 'sign_up_cb'");
    target.sign_up_cb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.btn_check_code, "field 'btn_check_code'");
    target.btn_check_code = (Button) view;
    view = finder.findRequiredView(source, R.id.show_hide_pwd, "field 'show_hide_pwd'");
    target.show_hide_pwd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
  }

  /**
   * Must clear exactly the fields that inject assigns. A field added to one method but not the
   * other would leave a view reference behind after reset.
   */
  public static void reset(LhhRegistActivity target) {
    target.tv_user_name = null;
    target.tv_recommended_person = null;
    target.tv_check_code = null;
    target.tv_user_pwd = null;
    target.sign_in_button = null;
    target.sign_up_cb = null;
    target.btn_check_code = null;
    target.show_hide_pwd = null;
    target.btUploadVideo = null;
  }
}
