/*
 * Sets the five view fields of AddTuihuokaidanProductAdapter.VipHolder from views looked up by id
 * in a row, each cast to its field's type. reset returns the same fields to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddTuihuokaidanProductAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddTuihuokaidanProductAdapter.VipHolder target, Object source) {
    View view;
    // The field name passed with each id lets ButterKnife name the field when the view is missing.
    // A view of the wrong class fails at the cast.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = (CardView) view;
  }

  public static void reset(AddTuihuokaidanProductAdapter.VipHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.cardview = null;
  }
}
