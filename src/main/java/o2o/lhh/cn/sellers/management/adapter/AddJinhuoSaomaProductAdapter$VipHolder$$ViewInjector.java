/*
 * Binds the six views of one product row into VipHolder's fields and clears them again. inject
 * finds each id in the row view and casts it to the field's type. reset nulls the same six fields.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddJinhuoSaomaProductAdapter$VipHolder$$ViewInjector {
  /**
   * The field names, including tv_source_name and tv_ware_hourse, must match the holder's fields
   * exactly, because they are assigned directly. The quoted text names the field in the error for
   * a missing view.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.AddJinhuoSaomaProductAdapter.VipHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = (CardView) view;
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'tv_source_name'");
    target.tv_source_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ware_hourse, "field 'tv_ware_hourse'");
    target.tv_ware_hourse = (TextView) view;
  }

  /**
   * Nulls the same six fields that inject assigned.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.AddJinhuoSaomaProductAdapter.VipHolder target) {
    target.avatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.cardview = null;
    target.tv_source_name = null;
    target.tv_ware_hourse = null;
  }
}
