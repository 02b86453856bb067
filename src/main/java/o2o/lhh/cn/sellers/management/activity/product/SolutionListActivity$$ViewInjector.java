/*
 * Binds the views of the solution list screen to the activity's fields and clears them again.
 * inject looks up each view by resource id through the Finder on the given source, casts it to the
 * field's widget type and stores it on the target. reset sets the same eleven fields back to null,
 * after which any code reading them gets null rather than a view.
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

public class SolutionListActivity$$ViewInjector {
  /**
   * Each lookup is required: a missing id makes findRequiredView fail and report the quoted field
   * description. A view whose type does not match the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SolutionListActivity target, Object source) {
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvii = (TextView) finder.findRequiredView(source, R.id.tvii, "field 'tvii'");
    target.tvTouBu = (TextView) finder.findRequiredView(source, R.id.tvTouBu, "field 'tvTouBu'");
    target.linearTouXia = (LinearLayout) finder.findRequiredView(source, R.id.linearTouXia, "field 'linearTouXia'");
    target.imgXia = (ImageView) finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'");
    target.linear_xia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
    target.relativeSeach = (RelativeLayout) finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SolutionListActivity target) {
    target.edInputCode = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvQuicklyCreate = null;
    target.tvii = null;
    target.tvTouBu = null;
    target.linearTouXia = null;
    target.imgXia = null;
    target.linear_xia = null;
    target.relativeSeach = null;
    target.btUploadVideo = null;
  }
}
