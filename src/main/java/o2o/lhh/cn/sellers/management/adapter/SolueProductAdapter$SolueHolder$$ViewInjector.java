/*
 * Binds the five views of a SolueProductAdapter.SolueHolder from a view source by resource id, and
 * clears them again. inject fills each field through findRequiredView and passes the field name
 * for its error text. reset sets the same fields back to null, so the holder keeps no views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SolueProductAdapter$SolueHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SolueProductAdapter.SolueHolder target, Object source) {
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
  }
  
  public static void reset(SolueProductAdapter.SolueHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.cardview = null;
  }
}
