/*
 * Binds the CreditHolder view fields to the views of one order card and clears them again. inject
 * runs when the holder's constructor calls ButterKnife.inject with the row view as the source, and
 * reset undoes that binding.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CrowDetailAdapter$CreditHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these IDs fails right here with
   * a message naming the field, rather than leaving that field null. The view found is cast to the
   * field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.CrowDetailAdapter.CreditHolder target, Object source) {
    target.tvOrderId = (TextView) finder.findRequiredView(source, R.id.tv_Order_id, "field 'tvOrderId'");
    target.tvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvOrderName = (TextView) finder.findRequiredView(source, R.id.tv_Order_name, "field 'tvOrderName'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvBuyCount = (TextView) finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
    target.tvUsedCode = (TextView) finder.findRequiredView(source, R.id.tv_used_code, "field 'tvUsedCode'");
    target.tvUsedDate = (TextView) finder.findRequiredView(source, R.id.tv_used_date, "field 'tvUsedDate'");
    target.layoutEd = (LinearLayout) finder.findRequiredView(source, R.id.layout_ed, "field 'layoutEd'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
  }

  /**
   * Sets every field that inject filled back to null, so the holder no longer keeps references to
   * the row's views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.CrowDetailAdapter.CreditHolder target) {
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvType = null;
    target.tvOrderName = null;
    target.tvPhone = null;
    target.tvBuyCount = null;
    target.tvUsedCode = null;
    target.tvUsedDate = null;
    target.layoutEd = null;
    target.cardview = null;
  }
}
