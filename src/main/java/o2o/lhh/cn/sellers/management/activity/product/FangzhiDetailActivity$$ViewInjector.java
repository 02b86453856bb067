/*
 * Binds the views of FangzhiDetailActivity's layout to its ten fields and releases them. inject
 * finds each id in source through the finder, casts the view to the field's declared type,
 * including the RatingBarView and ExpandableTextView widgets, and stores it on the target. reset
 * nulls the same ten fields. Each lookup carries the field's name, which findRequiredView uses in
 * its error when an id is missing from the layout.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;

public class FangzhiDetailActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject(this) after setContentView. A view whose layout type
   * differs from its cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FangzhiDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rate_plant_detail, "field 'rate_plant_detail'");
    target.rate_plant_detail = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.rate_plant_detail_depth, "field 'rate_plant_detail_depth'");
    target.rate_plant_detail_depth = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.rate_plant_detail_depth_hf, "field 'rate_plant_detail_depth_hf'");
    target.rate_plant_detail_depth_hf = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.bar_view1, "field 'bar_view1'");
    target.bar_view1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bar_view2, "field 'bar_view2'");
    target.bar_view2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bar_view3, "field 'bar_view3'");
    target.bar_view3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_leftBtn, "field 'll_leftBtn'");
    target.ll_leftBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.gridImg, "field 'gridImg'");
    target.gridImg = (GridView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.lorem_ipsum_v2, "field 'lorem_ipsum_v2'");
    target.lorem_ipsum_v2 = (ExpandableTextView) view;
  }

  /**
   * Must null exactly the fields inject sets, so the two lists have to change together.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.FangzhiDetailActivity target) {
    target.rate_plant_detail = null;
    target.rate_plant_detail_depth = null;
    target.rate_plant_detail_depth_hf = null;
    target.bar_view1 = null;
    target.bar_view2 = null;
    target.bar_view3 = null;
    target.ll_leftBtn = null;
    target.gridImg = null;
    target.tvName = null;
    target.lorem_ipsum_v2 = null;
  }
}
