/*
 * Looks up thirteen views of SubAccountDetailActivity by resource id, casts each one to its widget
 * type and stores it in the matching field; reset nulls the same thirteen fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SubAccountDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, and the quoted
   * field name identifies the view. The casts have to match the widget types in
   * activity_subaccountdetail, or the assignment throws ClassCastException.
   * SubAccountDetailActivity calls this through ButterKnife.inject right after setContentView and
   * before it reads any field.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SubAccountDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_menu_icon, "field 'imgMenuIcon'");
    target.imgMenuIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_notifyText, "field 'tvNotifyText'");
    target.tvNotifyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'");
    target.frameRight = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvTurnOn, "field 'tvTurnOn'");
    target.tvTurnOn = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTurnOff, "field 'tvTurnOff'");
    target.tvTurnOff = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearType, "field 'linearType'");
    target.linearType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = (EditText) view;
  }

  /**
   * Nulling every bound field releases the views; after this call, any code that still uses these
   * fields gets null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SubAccountDetailActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imgMenuIcon = null;
    target.tvNotifyText = null;
    target.frameRight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvTurnOn = null;
    target.tvTurnOff = null;
    target.tvType = null;
    target.linearType = null;
    target.etRemark = null;
  }
}
