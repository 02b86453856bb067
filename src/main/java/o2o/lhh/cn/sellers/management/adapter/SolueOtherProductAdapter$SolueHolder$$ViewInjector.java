/*
 * Connects the five views of a product card holder (image, name, price, stock text and the card
 * itself) to its fields by resource id. inject does the lookups and reset sets each field back to
 * null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SolueOtherProductAdapter$SolueHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SolueOtherProductAdapter.SolueHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    // The resource ids tv_name and tv_price differ from the field names tvName and tvPrice, and
    // the quoted text names the field in the failure message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = (CardView) view;
  }

  /**
   * Clearing the fields releases the holder's hold on the card's views.
   */
  public static void reset(SolueOtherProductAdapter.SolueHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.cardview = null;
  }
}
