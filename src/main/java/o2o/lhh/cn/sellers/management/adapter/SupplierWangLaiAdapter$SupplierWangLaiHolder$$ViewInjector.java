/*
 * Assigns the four text views of a SupplierWangLaiHolder from source by id through the finder,
 * which requires each view to exist; reset clears the same four fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SupplierWangLaiAdapter$SupplierWangLaiHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.SupplierWangLaiAdapter.SupplierWangLaiHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
  }

  /**
   * Undoes inject so the holder drops its references to the row views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.SupplierWangLaiAdapter.SupplierWangLaiHolder target) {
    target.tvType = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
