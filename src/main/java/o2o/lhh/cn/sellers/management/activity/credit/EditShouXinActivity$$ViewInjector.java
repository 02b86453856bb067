/*
 * Binds the twelve views of the credit edit screen to the activity's fields by resource id, and
 * clears them again. inject asks the Finder for each id as a required view, passing a "field '…'"
 * description that names the field in the error raised when the view is not found, and casts the
 * result to the field's widget type. reset sets the same twelve fields to null so the activity no
 * longer holds its views.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class EditShouXinActivity$$ViewInjector {
  /**
   * The text view, edit text and radio views all come from one source, so the layout given to
   * inject must contain every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.credit.EditShouXinActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYiYong, "field 'tvYiYong'");
    target.tvYiYong = (TextView) view;
    view = finder.findRequiredView(source, R.id.etJiner, "field 'etJiner'");
    target.etJiner = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvKeYong, "field 'tvKeYong'");
    target.tvKeYong = (TextView) view;
    view = finder.findRequiredView(source, R.id.radio_yes, "field 'radioYes'");
    target.radioYes = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_no, "field 'radioNo'");
    target.radioNo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
  }

  /**
   * Nulls exactly the fields that inject filled, so a field added to inject must also be cleared
   * here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.credit.EditShouXinActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvType = null;
    target.tvYiYong = null;
    target.etJiner = null;
    target.tvKeYong = null;
    target.radioYes = null;
    target.radioNo = null;
    target.radioGroup = null;
  }
}
