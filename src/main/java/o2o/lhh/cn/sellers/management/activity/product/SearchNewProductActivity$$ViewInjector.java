/*
 * Binds the six view fields of SearchNewProductActivity to views found by resource id in a source,
 * and clears them again. inject must run after the layout holding those ids exists, because
 * findRequiredView fails on any missing id and names the field in its message. reset sets the same
 * fields back to null, so the activity no longer holds the views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SearchNewProductActivity$$ViewInjector {
  /**
   * Each found view is cast to the field's declared type, so an id that points at a view of
   * another class fails here with a cast error.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SearchNewProductActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.linearXia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears exactly the fields that inject sets, in the same order.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SearchNewProductActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.linearXia = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.recyclerView = null;
  }
}
