/*
 * Binds and unbinds the twelve view fields of SearchSolueProductActivity. inject looks up each
 * view by resource id in the given source and casts it to its field's type. reset clears the same
 * twelve fields to null.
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
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class SearchSolueProductActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with a
   * message naming the field. A view of another class fails at the cast instead. onCreate calls
   * this right after setContentView, so every field below is set before the activity first reads
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SearchSolueProductActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.btnSearch = (RelativeLayout) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.linear_xia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.linearChooise = (LinearLayout) finder.findRequiredView(source, R.id.linearChooise, "field 'linearChooise'");
    target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvAddProduct = (TextView) finder.findRequiredView(source, R.id.tvAddProduct, "field 'tvAddProduct'");
    target.tvNongAddProduct = (TextView) finder.findRequiredView(source, R.id.tvNongAddProduct, "field 'tvNongAddProduct'");
    target.tvRedPromit = (TextView) finder.findRequiredView(source, R.id.tvRedPromit, "field 'tvRedPromit'");
  }

  /**
   * Clears exactly the fields that inject sets, so the activity stops holding its views. A field
   * added to inject needs a matching line here, or it keeps its old view.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SearchSolueProductActivity target) {
    target.imgLeftBack = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.linear_xia = null;
    target.tv_title = null;
    target.linearChooise = null;
    target.flowLayout = null;
    target.tvPromit = null;
    target.tvAddProduct = null;
    target.tvNongAddProduct = null;
    target.tvRedPromit = null;
  }
}
