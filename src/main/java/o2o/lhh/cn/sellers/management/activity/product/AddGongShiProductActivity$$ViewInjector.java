/*
 * Connects the view fields of AddGongShiProductActivity to the views in its layout, and clears
 * them again. inject finds each view by resource id through the ButterKnife Finder, casts it to
 * the field's type and assigns it. reset sets the same thirteen fields back to null.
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

public class AddGongShiProductActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws if the id is missing from source. The quoted string only
   * names the field in that error. A cast fails at once if the layout holds a view of a different
   * class under that id.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.AddGongShiProductActivity target, Object source) {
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
    // The resource id is recycleView while the field is recyclerView. The names need not match,
    // because only the id is used for the lookup.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
    target.linear_xia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tvFangzhiName, "field 'tvFangzhiName'");
    target.tvFangzhiName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvLeftPromit, "field 'tvLeftPromit'");
    target.tvLeftPromit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAddProduct, "field 'tvAddProduct'");
    target.tvAddProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRedPromit, "field 'tvRedPromit'");
    target.tvRedPromit = (TextView) view;
  }

  /**
   * Clears exactly the fields inject set, leaving the activity with no references to its views.
   * The activity's onDestroy shown here does not call this.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.AddGongShiProductActivity target) {
    target.imgLeftBack = null;
    target.tvType = null;
    target.linearTop = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.linear_xia = null;
    target.tv_title = null;
    target.relativeSearch = null;
    target.tvFangzhiName = null;
    target.tvLeftPromit = null;
    target.tvAddProduct = null;
    target.tvRedPromit = null;
  }
}
