/*
 * Fills the five view fields of kuCuenManagerAdapter.RukuManagerHolder from the item layout and
 * clears them again. inject looks up each id through the ButterKnife Finder with findRequiredView,
 * so a layout missing any of these ids fails at binding time. reset nulls every field so the
 * holder no longer references the views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class kuCuenManagerAdapter$RukuManagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final kuCuenManagerAdapter.RukuManagerHolder target, Object source) {
    target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvGone = (TextView) finder.findRequiredView(source, R.id.tvGone, "field 'tvGone'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(kuCuenManagerAdapter.RukuManagerHolder target) {
    target.orderCode = null;
    target.name = null;
    target.avatar = null;
    target.tvGone = null;
    target.linearItem = null;
  }
}
