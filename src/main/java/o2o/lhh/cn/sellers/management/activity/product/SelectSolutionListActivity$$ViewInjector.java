/*
 * Binds the four annotated view fields of SelectSolutionListActivity: inject looks up each
 * required view by resource id in the given source and casts it into the matching target field,
 * and reset sets those same four fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class SelectSolutionListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectSolutionListActivity target, Object source) {
    View view;
    // The description string names the field, so Butter Knife can report which binding failed when
    // the view is absent.
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
    target.relativeSeach = (RelativeLayout) view;
  }

  /**
   * Drops the view references set by inject; inject must run again before the fields are used.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectSolutionListActivity target) {
    target.edInputCode = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.relativeSeach = null;
  }
}
