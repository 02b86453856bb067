/*
 * Binds the six views GongYingActivity uses into its injected fields by id, among them the search
 * field, the count label and the RecyclerView; reset nulls them again. Each lookup is required, so
 * inject must run after the layout is set, and a missing id fails with the quoted field name.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class GongYingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GongYingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvQuicklyCreate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Nulls every field that inject assigned, so the activity holds no view references afterward.
   */
  public static void reset(GongYingActivity target) {
    target.imgLeftBack = null;
    target.tvQuicklyCreate = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.tvCount = null;
    target.recyclerView = null;
  }
}
