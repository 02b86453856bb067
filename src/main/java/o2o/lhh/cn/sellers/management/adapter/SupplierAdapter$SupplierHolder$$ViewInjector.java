/*
 * Binds each view field of a SupplierHolder to the view with the matching id inside source, and
 * clears those fields again. inject looks up seven views through the finder, which requires each
 * one to be present, and casts them to the declared field types. reset sets the same seven fields
 * back to null, so the holder no longer refers to the row's views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SupplierAdapter$SupplierHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.SupplierAdapter.SupplierHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWanglai, "field 'tvWanglai'");
    target.tvWanglai = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvJizhang, "field 'tvJizhang'");
    target.tvJizhang = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYuPay, "field 'tvYuPay'");
    target.tvYuPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYingPay, "field 'tvYingPay'");
    target.tvYingPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.linearItem = (LinearLayout) view;
  }

  /**
   * Mirror of inject, nulling exactly the fields that it assigned.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.SupplierAdapter.SupplierHolder target) {
    target.tvWanglai = null;
    target.tvJizhang = null;
    target.tvName = null;
    target.tvState = null;
    target.tvYuPay = null;
    target.tvYingPay = null;
    target.linearItem = null;
  }
}
