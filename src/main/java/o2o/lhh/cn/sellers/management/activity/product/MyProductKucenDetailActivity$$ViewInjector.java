/*
 * Binds and releases the detail screen's view fields. inject looks up each widget by its resource
 * id in the given source and casts it into the matching field of the activity, and reset clears
 * the same eleven fields to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.NoScrollViewPager;
import o2o.lhh.cn.sellers.R;

public class MyProductKucenDetailActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails here rather than leaving a null field; the
   * quoted string names the field in that error. A widget of the wrong type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.MyProductKucenDetailActivity target, Object source) {
    target.tab_title = (TabLayout) finder.findRequiredView(source, R.id.tab_title, "field 'tab_title'");
    target.viewPager = (NoScrollViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvCaveat = (TextView) finder.findRequiredView(source, R.id.tvCaveat, "field 'tvCaveat'");
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvShengyi = (TextView) finder.findRequiredView(source, R.id.tvShengyi, "field 'tvShengyi'");
    target.tvOther = (TextView) finder.findRequiredView(source, R.id.tvOther, "field 'tvOther'");
    target.tvChongdi = (TextView) finder.findRequiredView(source, R.id.tvChongdi, "field 'tvChongdi'");
    target.tvDiaobo = (TextView) finder.findRequiredView(source, R.id.tvDiaobo, "field 'tvDiaobo'");
    target.tvCuXiao = (TextView) finder.findRequiredView(source, R.id.tvCuXiao, "field 'tvCuXiao'");
  }

  /**
   * Drops every reference that inject set, so the activity no longer holds its views; any field
   * read after reset sees null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.MyProductKucenDetailActivity target) {
    target.tab_title = null;
    target.viewPager = null;
    target.imgLeftBack = null;
    target.tvCaveat = null;
    target.avatar = null;
    target.tvName = null;
    target.tvShengyi = null;
    target.tvOther = null;
    target.tvChongdi = null;
    target.tvDiaobo = null;
    target.tvCuXiao = null;
  }
}
