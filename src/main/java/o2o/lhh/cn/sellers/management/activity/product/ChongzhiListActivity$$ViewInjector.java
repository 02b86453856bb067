/*
 * Binds the five views of ChongzhiListActivity's layout to its fields by resource id, and clears
 * those fields again on reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChongzhiListActivity$$ViewInjector {
  /**
   * Each lookup is required: an id missing from the source raises an error that names the quoted
   * field. Each cast assumes the found view has the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChongzhiListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvQuicklyCreate = (TextView) view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
    target.relativeSeach = (RelativeLayout) view;
  }

  /**
   * Drops all five view references, so the fields must be injected again before they are used.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChongzhiListActivity target) {
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvQuicklyCreate = null;
    target.etSearch = null;
    target.relativeSeach = null;
  }
}
