/*
 * Binds the four views of a JinhuoTuihuoRecordAdapter.RukuManagerHolder by id through
 * ButterKnife's finder, casting each to its field type. reset nulls those same fields again.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class JinhuoTuihuoRecordAdapter$RukuManagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.JinhuoTuihuoRecordAdapter.RukuManagerHolder target, Object source) {
    // findRequiredView fails with the quoted field description when the source lacks this id.
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvSupplierName = (TextView) finder.findRequiredView(source, R.id.tvSupplierName, "field 'tvSupplierName'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.adapter.JinhuoTuihuoRecordAdapter.RukuManagerHolder target) {
    target.tvMoney = null;
    target.tvCode = null;
    target.tvSupplierName = null;
    target.linearItem = null;
  }
}
