/*
 * Binds the views of the conventional-product screen. inject looks up each layout id in the given
 * source through the ButterKnife finder, casts the view to the widget type the activity field
 * declares, and assigns it to that field of the target. reset sets the same fields back to null,
 * so the activity stops holding its views. inject needs the layout that holds these ids to be in
 * place first.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddConventionalProductActivity$$ViewInjector {
  /**
   * Each lookup is a required one, so an id missing from the layout stops injection with an error
   * instead of leaving a field null; the quoted string names the field in that error. A view whose
   * real type differs from the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.AddConventionalProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
    target.linearTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
    target.linear_xia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linearShowTop, "field 'linearShowTop'");
    target.linearShowTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearShowMiddle, "field 'linearShowMiddle'");
    target.linearShowMiddle = (LinearLayout) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.AddConventionalProductActivity target) {
    target.imgLeftBack = null;
    target.tvType = null;
    target.linearTop = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.linear_xia = null;
    target.tv_title = null;
    target.relativeSearch = null;
    target.linearShowTop = null;
    target.linearShowMiddle = null;
  }
}
