/*
 * Binds SearchFangZhiActivity's five view fields by id and clears them again. inject fetches each
 * view with findRequiredView, passing a text that names the target field, and casts it to that
 * field's widget type, such as RecyclerView for recycler_view. reset nulls all five.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SearchFangZhiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SearchFangZhiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
    target.linearTop = (LinearLayout) view;
  }

  /**
   * Only the field references are dropped; the views and any listeners set on them are left as
   * they are.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SearchFangZhiActivity target) {
    target.imgLeftBack = null;
    target.tvConfirm = null;
    target.recyclerView = null;
    target.tvType = null;
    target.linearTop = null;
  }
}
