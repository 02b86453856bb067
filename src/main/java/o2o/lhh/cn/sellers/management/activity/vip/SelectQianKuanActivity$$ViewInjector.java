/*
 * Binds four fields of SelectQianKuanActivity to their layout views: the back icon, the right-hand
 * select-all text, the list and the confirm text. inject throws, naming the field, if any view is
 * missing. reset nulls all four.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectQianKuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.SelectQianKuanActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    // The field recyclerView is bound to the view id recycleView, so the two names differ.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.tvConfrim = (TextView) finder.findRequiredView(source, R.id.tvConfrim, "field 'tvConfrim'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.SelectQianKuanActivity target) {
    target.imgLeftBack = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvConfrim = null;
  }
}
