/*
 * Fills the view fields of SuppliJiZhangActivity by resource id from the given source and later
 * clears them again. inject must run after the content view is set, and reset sets every bound
 * field back to null.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SuppliJiZhangActivity$$ViewInjector {
  /**
   * Each field is looked up with findRequiredView and cast to its declared type. A missing id
   * fails with a message naming the field. Any field added to the activity needs a matching line
   * here and in reset.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.SuppliJiZhangActivity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvLeftMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeftMoney, "field 'tvLeftMoney'");
    target.tvRightMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRightMoney, "field 'tvRightMoney'");
    target.flowLayout = (o2o.lhh.cn.sellers.management.widget.FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.linearSelect = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearSelect, "field 'linearSelect'");
    target.etMoney = (android.widget.EditText) finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMark = (android.widget.EditText) finder.findRequiredView(source, R.id.etMark, "field 'etMark'");
    target.tvConfirm = (android.widget.TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvDan = (android.widget.TextView) finder.findRequiredView(source, R.id.tvDan, "field 'tvDan'");
  }

  /**
   * Nulls the same ten fields that inject assigns, so the destroyed activity keeps no references
   * to its views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.SuppliJiZhangActivity target) {
    target.imgLeftBack = null;
    target.tvName = null;
    target.tvLeftMoney = null;
    target.tvRightMoney = null;
    target.flowLayout = null;
    target.linearSelect = null;
    target.etMoney = null;
    target.etMark = null;
    target.tvConfirm = null;
    target.tvDan = null;
  }
}
