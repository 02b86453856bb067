/*
 * Binds the search screen's eight views onto SearchOtherProductActivity by layout id and clears
 * them again. ButterKnife.inject in the activity routes to inject, and reset is the matching
 * teardown.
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

public class SearchOtherProductActivity$$ViewInjector {
  /**
   * Each view is looked up in source by its layout id and cast to the field's declared type.
   * findRequiredView fails, quoting the field name, when an id is not found, so the inflated
   * layout must contain all eight ids.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SearchOtherProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
    target.linear_xia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvPromit = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearButton, "field 'linearButton'");
    target.linearButton = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the activity drops its view references; the fields must
   * not be used again until inject runs.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SearchOtherProductActivity target) {
    target.imgLeftBack = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.linear_xia = null;
    target.tv_title = null;
    target.tvPromit = null;
    target.linearButton = null;
  }
}
