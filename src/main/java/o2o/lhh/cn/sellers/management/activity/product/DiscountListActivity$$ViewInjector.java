/*
 * Copies eleven views found by id into the matching fields of a DiscountListActivity, and later
 * clears them again. ButterKnife.inject reaches inject once the layout is set, so every id here
 * must exist in that layout. reset undoes the binding by dropping each reference.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DiscountListActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent from source. A layout change that drops one of these ids therefore breaks onCreate,
   * and each cast fails if the view under an id changes type.
   */
  public static void inject(ButterKnife.Finder finder, final DiscountListActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.linearXia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
    target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.imgXia = (ImageView) finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvTouBu = (TextView) finder.findRequiredView(source, R.id.tvTouBu, "field 'tvTouBu'");
    target.relativeSeach = (RelativeLayout) finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  /**
   * Sets every injected field back to null so the activity keeps no views once they are torn down.
   * A field added to inject needs a matching line here.
   */
  public static void reset(DiscountListActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.linearXia = null;
    target.tvQuicklyCreate = null;
    target.edInputCode = null;
    target.imgXia = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvTouBu = null;
    target.relativeSeach = null;
    target.btUploadVideo = null;
  }
}
