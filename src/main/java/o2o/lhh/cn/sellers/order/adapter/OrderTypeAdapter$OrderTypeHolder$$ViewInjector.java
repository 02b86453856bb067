/*
 * Binds each view field of OrderTypeAdapter.OrderTypeHolder to its layout child by resource id,
 * and clears those fields again. inject is reached through ButterKnife.inject in the holder's
 * constructor. findRequiredView fails with the given field description when an id is absent, so
 * every listed id must exist in the row layout. reset sets all twelve fields back to null,
 * dropping the view references.
 */
package o2o.lhh.cn.sellers.order.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class OrderTypeAdapter$OrderTypeHolder$$ViewInjector {
  /**
   * One View local is reused for every lookup, and each cast must match the widget type in the row
   * layout, otherwise a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.order.adapter.OrderTypeAdapter.OrderTypeHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_statues, "field 'tvOrderStatues'");
    target.tvOrderStatues = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_user_info, "field 'tvOrderUserInfo'");
    target.tvOrderUserInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_user_address, "field 'tvOrderUserAddress'");
    target.tvOrderUserAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_count_right1, "field 'tvOrderCountRight1'");
    target.tvOrderCountRight1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_count_right2, "field 'tvOrderCountRight2'");
    target.tvOrderCountRight2 = (TextView) view;
    // cardviewLayout is the only CardView here, and the adapter attaches its row click listener to
    // this view.
    view = finder.findRequiredView(source, R.id.cardview_layout, "field 'cardviewLayout'");
    target.cardviewLayout = (CardView) view;
    view = finder.findRequiredView(source, R.id.tv_soluate_name, "field 'tv_soluate_name'");
    target.tv_soluate_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay'");
    target.tvPayWay = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgTui, "field 'imgTui'");
    target.imgTui = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
  }

  /**
   * Must cover the same fields as inject; any field left out keeps its old view after reset.
   */
  public static void reset(o2o.lhh.cn.sellers.order.adapter.OrderTypeAdapter.OrderTypeHolder target) {
    target.tvOrderId = null;
    target.tvOrderStatues = null;
    target.tvOrderUserInfo = null;
    target.tvOrderUserAddress = null;
    target.tvOrderCount = null;
    target.tvOrderCountRight1 = null;
    target.tvOrderCountRight2 = null;
    target.cardviewLayout = null;
    target.tv_soluate_name = null;
    target.tvPayWay = null;
    target.imgTui = null;
    target.tvTime = null;
  }
}
