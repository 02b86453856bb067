/*
 * Binds ShowCertificateDetailActivity's nine view fields to the views with matching ids in source:
 * three payment-method images, a voucher image grid, two text inputs, two amount labels and the
 * referral row. inject finds each view and casts it to its field's type, and reset sets the fields
 * back to null.
 */
package o2o.lhh.cn.sellers.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;

public class ShowCertificateDetailActivity$$ViewInjector {

  /**
   * Each findRequiredView call fails when its id is missing from the layout, so once inject
   * returns, all nine fields refer to views.
   */
  public static void inject(ButterKnife.Finder finder, final ShowCertificateDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgApli, "field 'imgApli'");
    target.imgApli = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgWx, "field 'imgWx'");
    target.imgWx = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gridviewSystem, "field 'gridviewSystem'");
    target.gridviewSystem = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.imgFanli, "field 'imgFanli'");
    target.imgFanli = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etPingzhegnMoney, "field 'etPingzhegnMoney'");
    target.etPingzhegnMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvDaifuMoney, "field 'tvDaifuMoney'");
    target.tvDaifuMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvFanliMoney, "field 'tvFanliMoney'");
    target.tvFanliMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.liearShowFanli, "field 'liearShowFanli'");
    target.liearShowFanli = (LinearLayout) view;
  }

  /**
   * Clears only the references the activity holds; the views themselves are not touched.
   */
  public static void reset(ShowCertificateDetailActivity target) {
    target.imgApli = null;
    target.imgWx = null;
    target.gridviewSystem = null;
    target.imgFanli = null;
    target.etPingzhegnMoney = null;
    target.etRemark = null;
    target.tvDaifuMoney = null;
    target.tvFanliMoney = null;
    target.liearShowFanli = null;
  }
}
