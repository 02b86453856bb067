/*
 * Binds the group-management screen's nine view fields to the views with matching ids in the
 * source, and clears them again. The activity calls inject through ButterKnife.inject before using
 * any of these fields.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhGroupManagmentMainActivity$$ViewInjector {
  /**
   * findRequiredView fails straight away if an id is missing from the layout, and its message
   * names the field, such as "field 'tvSix'". Each result is then cast to the field's declared
   * widget type, so an id bound to a different widget class throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
    view = finder.findRequiredView(source, R.id.tvRefreshCrop, "field 'tvRefreshCrop'");
    target.tvRefreshCrop = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRefreshMember, "field 'tvRefreshMember'");
    target.tvRefreshMember = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRefreshQuYu, "field 'tvRefreshQuYu'");
    target.tvRefreshQuYu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRefreshKehu, "field 'tvRefreshKehu'");
    target.tvRefreshKehu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvFive, "field 'tvFive'");
    target.tvFive = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSix, "field 'tvSix'");
    target.tvSix = (TextView) view;
  }

  /**
   * Nulls the same nine fields that inject sets, so the activity stops holding references to its
   * views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentMainActivity target) {
    target.recyclerView = null;
    target.swipeLayout = null;
    target.btUploadVideo = null;
    target.tvRefreshCrop = null;
    target.tvRefreshMember = null;
    target.tvRefreshQuYu = null;
    target.tvRefreshKehu = null;
    target.tvFive = null;
    target.tvSix = null;
  }
}
