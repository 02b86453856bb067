/*
 * Binds and clears the five views of an InvenToryHolder. inject looks each view up by id in the
 * given source through ButterKnife's finder and casts it to the field's type. reset nulls the same
 * fields so the holder no longer refers to those views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class InvenToryManagerAdapter$InvenToryHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.InvenToryManagerAdapter.InvenToryHolder target, Object source) {
    // findRequiredView fails with the quoted field description if the source has no view with this
    // id.
    target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.special = (TextView) finder.findRequiredView(source, R.id.special, "field 'special'");
    target.count = (TextView) finder.findRequiredView(source, R.id.count, "field 'count'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.adapter.InvenToryManagerAdapter.InvenToryHolder target) {
    target.orderCode = null;
    target.name = null;
    target.special = null;
    target.count = null;
    target.linearItem = null;
  }
}
