/*
 * Binds the views of a TiaoMaListActivity layout to the activity's fields and later clears them.
 * inject looks up eighteen ids through the ButterKnife finder, casts each view to its field's
 * declared type and stores it. reset sets the same eighteen fields back to null. The activity
 * calls inject right after setContentView and calls reset from onDestroy, so the fields are usable
 * only between those two points.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class TiaoMaListActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception that names the quoted field when an id is absent from
   * the layout, so every one of these views must exist. Each cast also fails if the layout puts a
   * different view class on that id.
   */
  public static void inject(ButterKnife.Finder finder, final TiaoMaListActivity target, Object source) {
    // One local is reused for every lookup; it only carries the view from the finder to the cast.
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgTiaoma, "field 'imgTiaoma'");
    target.imgTiaoma = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearView, "field 'linearView'");
    target.linearView = (LinearLayout) view;
    // The quoted descriptor names the Java field (llLeftBtn) rather than the resource id
    // (ll_leftBtn), so error messages point at the field.
    view = finder.findRequiredView(source, R.id.ll_leftBtn, "field 'llLeftBtn'");
    target.llLeftBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.relativeTop, "field 'relativeTop'");
    target.relativeTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
    target.linearXia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    // The search button is cast to RelativeLayout, so the layout must declare btn_search as a
    // RelativeLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.imgSelect, "field 'imgSelect'");
    target.imgSelect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearSelect, "field 'linearSelect'");
    target.linearSelect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPrint, "field 'tvPrint'");
    target.tvPrint = (TextView) view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Nulls every field that inject set, so the activity drops its references to the views. After
   * this call, any listener that still touches these fields gets a null reference.
   */
  public static void reset(TiaoMaListActivity target) {
    target.tvName = null;
    target.tvSpec = null;
    target.tvCode = null;
    target.imgTiaoma = null;
    target.linearView = null;
    target.llLeftBtn = null;
    target.relativeTop = null;
    target.tvTitle = null;
    target.linearXia = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.imgSelect = null;
    target.linearSelect = null;
    target.recyclerView = null;
    target.tvCount = null;
    target.tvPrint = null;
    target.drawerLayout = null;
    target.swipeLayout = null;
  }
}
