/*
 * Binds the five views of one return-item row into VipHolder's fields and clears them again.
 * inject finds each id in the row view and casts it to the field's type. reset nulls the same
 * fields.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddJinhuoTuihuoAdapter$VipHolder$$ViewInjector {
  /**
   * The quoted text names the field in the error for a missing view, and each cast must match the
   * layout's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.AddJinhuoTuihuoAdapter.VipHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = (CardView) view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) view;
  }

  /**
   * Nulls exactly the five fields that inject assigned.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.AddJinhuoTuihuoAdapter.VipHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.cardview = null;
    target.tvCount = null;
  }
}
