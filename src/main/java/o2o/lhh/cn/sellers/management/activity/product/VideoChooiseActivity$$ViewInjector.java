/*
 * Binds the video-picking screen's three views to the activity's fields. inject looks up each view
 * by id through the finder and casts it to its widget type. reset sets the same three fields back
 * to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class VideoChooiseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoChooiseActivity target, Object source) {
    View view;
    // The quoted text names the target field, so a missing id can be traced back to its field.
    view = finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.tvQuicklyCreate = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_gridVideo, "field 'gridVideo'");
    target.gridVideo = (GridView) view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
  }

  public static void reset(VideoChooiseActivity target) {
    target.tvQuicklyCreate = null;
    target.gridVideo = null;
    target.imgLeftBack = null;
  }
}
