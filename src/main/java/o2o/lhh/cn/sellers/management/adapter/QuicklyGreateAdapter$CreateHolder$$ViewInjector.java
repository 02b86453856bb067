/*
 * Binds the eight views of a QuicklyGreateAdapter.CreateHolder: an ImageView, six TextViews and
 * the LinearLayout that wraps the row. Each one is looked up by id under source and cast to the
 * field's type. findRequiredView is used for every field, so a missing id stops binding with an
 * error naming that field, and reset nulls all eight fields again.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class QuicklyGreateAdapter$CreateHolder$$ViewInjector {
  /**
   * Each result is cast straight to the field's type, so a view of another class under one of
   * these ids fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final QuicklyGreateAdapter.CreateHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_productType, "field 'tv_productType'");
    target.tv_productType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'tv_productName'");
    target.tv_productName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ruleName, "field 'tv_ruleName'");
    target.tv_ruleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_productState, "field 'tv_productState'");
    target.tv_productState = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_item, "field 'linear_item'");
    target.linear_item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvAddSpec, "field 'tvAddSpec'");
    target.tvAddSpec = (TextView) view;
  }

  public static void reset(QuicklyGreateAdapter.CreateHolder target) {
    target.avatar = null;
    target.tv_companyName = null;
    target.tv_productType = null;
    target.tv_productName = null;
    target.tv_ruleName = null;
    target.tv_productState = null;
    target.linear_item = null;
    target.tvAddSpec = null;
  }
}
