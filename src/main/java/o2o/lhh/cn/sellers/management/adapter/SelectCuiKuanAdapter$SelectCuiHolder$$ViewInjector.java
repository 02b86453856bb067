/*
 * Binds the seven view fields of a SelectCuiKuanAdapter row holder by resource id when the
 * holder's ButterKnife.inject call runs. Some field names differ from their ids: checkbox uses
 * checkbox_blue, tvName uses tv_name and btnPhone uses btn_phone. Renaming an id therefore means
 * editing both this class and the holder's annotations.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;

public class SelectCuiKuanAdapter$SelectCuiHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCuiKuanAdapter.SelectCuiHolder target, Object source) {
    target.checkbox = (ImageView) finder.findRequiredView(source, R.id.checkbox_blue, "field 'checkbox'");
    target.avatar = (CircleImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.btnPhone = (ImageView) finder.findRequiredView(source, R.id.btn_phone, "field 'btnPhone'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.linearPhone = (LinearLayout) finder.findRequiredView(source, R.id.linearPhone, "field 'linearPhone'");
  }

  /**
   * Sets every field that inject filled back to null, so the holder drops its references to the
   * row's views.
   */
  public static void reset(SelectCuiKuanAdapter.SelectCuiHolder target) {
    target.checkbox = null;
    target.avatar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.btnPhone = null;
    target.tvType = null;
    target.linearPhone = null;
  }
}
