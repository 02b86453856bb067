/*
 * Binds the four text views and the clickable row layout of ShopListAdapter's holder through the
 * ButterKnife finder, and reset nulls the same five fields. findRequiredView fails with an error
 * naming the field if the inflated row lacks an id, so the row layout must contain all five.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Class injector for o2o.lhh.cn.sellers.management.adapter.ShopListAdapter$ShopListHolder
 *
 */
public class ShopListAdapter$ShopListHolder$$ViewInjector {
  /**
   * Bind views annotated with o2o.lhh.cn.sellers.management.adapter.ShopListAdapter$ShopListHolder
   *
   */
  public static void inject(ButterKnife.Finder finder, final ShopListAdapter.ShopListHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvJuse = (TextView) finder.findRequiredView(source, R.id.tvJuse, "field 'tvJuse'");
    // The adapter tags linearItem with the row position and listens on it for clicks.
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(ShopListAdapter.ShopListHolder target) {
    target.tvName = null;
    target.tvState = null;
    target.tvPhone = null;
    target.tvJuse = null;
    target.linearItem = null;
  }

}
