/*
 * Binds the views of FarmGuideListActivity's layout to its fields and clears them again. inject
 * looks up each view ID in source through the finder and casts it to the field's type. reset nulls
 * the same eleven fields, so both lists must be edited together when a view is added or removed.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FarmGuideListActivity$$ViewInjector {
  /**
   * Each findRequiredView call names its field in the description, so a missing ID fails with a
   * message pointing at that field. The cast that follows fails if the layout holds a view of
   * another type under the same ID. source is the object searched; ButterKnife.inject(this) passes
   * the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FarmGuideListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
    target.linearXia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvQuicklyCreate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'");
    target.imgXia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tvTouBu, "field 'tvTouBu'");
    target.tvTouBu = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
    target.relativeSeach = (RelativeLayout) view;
  }

  /**
   * Sets every bound field to null so target keeps no references to its old views; listeners
   * already attached to those views are left as they are.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.FarmGuideListActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.linearXia = null;
    target.tvQuicklyCreate = null;
    target.edInputCode = null;
    target.imgXia = null;
    target.btUploadVideo = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvTouBu = null;
    target.relativeSeach = null;
  }
}
