/*
 * Binds each of the twelve annotated views of a HuiYuanManagerHolder by looking up its id in a
 * given view source, and clears them again later. inject is called from the holder's constructor
 * through ButterKnife.inject. reset sets every field back to null, so the holder no longer refers
 * to the views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HuiYuanManagerAdapter$HuiYuanManagerHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a row layout that lacks one of these ids fails
   * here, during holder construction, rather than later in onBindViewHolder. The quoted field name
   * is used to describe that failure.
   */
  public static void inject(ButterKnife.Finder finder, final HuiYuanManagerAdapter.HuiYuanManagerHolder target, Object source) {
    target.tvWanglai = (TextView) finder.findRequiredView(source, R.id.tvWanglai, "field 'tvWanglai'");
    target.tvPay = (TextView) finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
    target.tvJizhang = (TextView) finder.findRequiredView(source, R.id.tvJizhang, "field 'tvJizhang'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvYuer = (TextView) finder.findRequiredView(source, R.id.tvYuer, "field 'tvYuer'");
    target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.tvplant = (TextView) finder.findRequiredView(source, R.id.tvplant, "field 'tvplant'");
    target.tvNengli = (TextView) finder.findRequiredView(source, R.id.tvNengli, "field 'tvNengli'");
    target.tvShenfen = (TextView) finder.findRequiredView(source, R.id.tvShenfen, "field 'tvShenfen'");
  }

  /**
   * Nulls the same twelve fields that inject set. After this, any bind that reaches these fields
   * would hit a null view.
   */
  public static void reset(HuiYuanManagerAdapter.HuiYuanManagerHolder target) {
    target.tvWanglai = null;
    target.tvPay = null;
    target.tvJizhang = null;
    target.tvName = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvYuer = null;
    target.img = null;
    target.linearItem = null;
    target.tvplant = null;
    target.tvNengli = null;
    target.tvShenfen = null;
  }
}
