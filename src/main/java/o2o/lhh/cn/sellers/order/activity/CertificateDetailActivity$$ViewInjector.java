/*
 * Binds the activity's view fields to views in its layout and clears them again. inject looks up
 * each listed id through the ButterKnife finder and casts the view to the field's type. reset sets
 * the same fields back to null, so both lists must stay in step with the @InjectView fields of
 * CertificateDetailActivity.
 */
package o2o.lhh.cn.sellers.order.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;

public class CertificateDetailActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject(this) in onCreate after setContentView, because the finder
   * searches the content of source that is already inflated. findRequiredView fails with the given
   * field description when an id is absent from the layout, so a renamed or removed view breaks
   * inject instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final CertificateDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.imgApli = (ImageView) finder.findRequiredView(source, R.id.imgApli, "field 'imgApli'");
    target.linearApli = (LinearLayout) finder.findRequiredView(source, R.id.linearApli, "field 'linearApli'");
    target.imgWx = (ImageView) finder.findRequiredView(source, R.id.imgWx, "field 'imgWx'");
    target.linearWx = (LinearLayout) finder.findRequiredView(source, R.id.linearWx, "field 'linearWx'");
    target.gridviewSystem = (MyGridView) finder.findRequiredView(source, R.id.gridviewSystem, "field 'gridviewSystem'");
    target.gridviewUpload = (MyGridView) finder.findRequiredView(source, R.id.gridviewUpload, "field 'gridviewUpload'");
    target.linearFanli = (LinearLayout) finder.findRequiredView(source, R.id.linearFanli, "field 'linearFanli'");
    target.imgFanli = (ImageView) finder.findRequiredView(source, R.id.imgFanli, "field 'imgFanli'");
    target.tvUpload = (TextView) finder.findRequiredView(source, R.id.tvUpload, "field 'tvUpload'");
    target.etPingzhegnMoney = (EditText) finder.findRequiredView(source, R.id.etPingzhegnMoney, "field 'etPingzhegnMoney'");
    target.etRemark = (EditText) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.tvDaifuMoney = (TextView) finder.findRequiredView(source, R.id.tvDaifuMoney, "field 'tvDaifuMoney'");
    target.tvFanliMoney = (TextView) finder.findRequiredView(source, R.id.tvFanliMoney, "field 'tvFanliMoney'");
    target.liearShowFanli = (LinearLayout) finder.findRequiredView(source, R.id.liearShowFanli, "field 'liearShowFanli'");
  }

  /**
   * Undoes inject for the same seventeen fields, one by one; after it runs, any code that touches
   * these views on target sees null.
   */
  public static void reset(CertificateDetailActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imgApli = null;
    target.linearApli = null;
    target.imgWx = null;
    target.linearWx = null;
    target.gridviewSystem = null;
    target.gridviewUpload = null;
    target.linearFanli = null;
    target.imgFanli = null;
    target.tvUpload = null;
    target.etPingzhegnMoney = null;
    target.etRemark = null;
    target.tvDaifuMoney = null;
    target.tvFanliMoney = null;
    target.liearShowFanli = null;
  }
}
