/*
 * Binds eleven views of a RulueActivity to its fields by id, and clears them again. inject finds
 * each view in source with findRequiredView and casts it to the field type: an ImageView, four
 * TextViews for the three rule lines and the confirm button, a LinearLayout, four EditText number
 * inputs and a TextView for the unit. reset sets all eleven fields back to null, so it undoes
 * exactly what inject assigned. The quoted string passed with each lookup is the field name it
 * fills.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RulueActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RulueActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearXia, "field 'linearXia'");
    target.linearXia = (LinearLayout) view;
    // The four *_number ids are bound as EditText, so the layout must use editable widgets for
    // them or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.tvOne_number, "field 'tvOneNumber'");
    target.tvOneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvTwo_number, "field 'tvTwoNumber'");
    target.tvTwoNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvThree_number, "field 'tvThreeNumber'");
    target.tvThreeNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvFour_number, "field 'tvFourNumber'");
    target.tvFourNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
  }

  /**
   * Nulls the same eleven fields that inject set.
   */
  public static void reset(RulueActivity target) {
    target.imgLeftBack = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvConfirm = null;
    target.linearXia = null;
    target.tvOneNumber = null;
    target.tvTwoNumber = null;
    target.tvThreeNumber = null;
    target.tvFourNumber = null;
    target.tvUnit = null;
  }
}
