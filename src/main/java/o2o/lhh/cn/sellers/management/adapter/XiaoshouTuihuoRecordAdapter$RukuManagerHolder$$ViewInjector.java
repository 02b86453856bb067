/*
 * Fills the four view fields of a XiaoshouTuihuoRecordAdapter.RukuManagerHolder by id through the
 * ButterKnife finder and clears them again in reset. Each lookup is required, so a layout lacking
 * one of these ids fails during inject with a message naming the field.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class XiaoshouTuihuoRecordAdapter$RukuManagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final XiaoshouTuihuoRecordAdapter.RukuManagerHolder target, Object source) {
    target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(XiaoshouTuihuoRecordAdapter.RukuManagerHolder target) {
    target.orderCode = null;
    target.name = null;
    target.tvInfo = null;
    target.linearItem = null;
  }
}
