/*
 * Binds ChooiseGongYingActivity's four views from a layout source by id and clears them again.
 * inject must run before the activity touches these fields; reset nulls them all.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class ChooiseGongYingActivity$$ViewInjector {
  /**
   * Each lookup passes a field label for the missing-id error and casts the view to the field's
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final ChooiseGongYingActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Drops all four view references held by the activity.
   */
  public static void reset(ChooiseGongYingActivity target) {
    target.imgLeftBack = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.recyclerView = null;
  }
}
