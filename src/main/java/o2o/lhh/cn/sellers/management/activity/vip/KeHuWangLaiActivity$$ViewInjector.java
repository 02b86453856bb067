/*
 * Binds the five view fields of KeHuWangLaiActivity to the views in its inflated layout by
 * resource id, and clears them again.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.NoScrollViewPager;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.TabButton;

public class KeHuWangLaiActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails instead of returning null when the id
   * is absent; the quoted field name identifies which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.KeHuWangLaiActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tabTitle = (TabButton) finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.viewPager = (NoScrollViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views after
   * unbinding.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.KeHuWangLaiActivity target) {
    target.imgLeftBack = null;
    target.tabTitle = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvMoney = null;
  }
}
