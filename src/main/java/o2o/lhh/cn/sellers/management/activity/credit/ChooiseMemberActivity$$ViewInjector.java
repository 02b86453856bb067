/*
 * Looks up each widget of the member-picking screen by its resource id and assigns it to the
 * matching field of ChooiseMemberActivity, and clears those fields again in reset.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChooiseMemberActivity$$ViewInjector {
  /**
   * Every field goes through findRequiredView, so a layout lacking one of these ids stops binding
   * with an error that names the field from the third argument, instead of leaving it null. Each
   * cast assumes the view with that id is the widget type shown. source is the root the finder
   * searches, such as the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.credit.ChooiseMemberActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.imgMenuIcon = (ImageView) finder.findRequiredView(source, R.id.img_menu_icon, "field 'imgMenuIcon'");
    target.tvNotifyText = (TextView) finder.findRequiredView(source, R.id.tv_notifyText, "field 'tvNotifyText'");
    target.frameRight = (FrameLayout) finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.btnSearch = (ImageView) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.tv_membercount = (TextView) finder.findRequiredView(source, R.id.tv_membercount, "field 'tv_membercount'");
  }

  /**
   * Nulls every field that inject sets, so the activity no longer holds its view references.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.credit.ChooiseMemberActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imgMenuIcon = null;
    target.tvNotifyText = null;
    target.frameRight = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.tv_membercount = null;
  }
}
