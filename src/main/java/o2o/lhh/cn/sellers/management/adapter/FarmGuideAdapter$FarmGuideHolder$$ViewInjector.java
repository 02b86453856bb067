/*
 * Binds and unbinds the seven views of a FarmGuideHolder for ButterKnife. inject looks up each
 * view by id in the source through the finder and casts it into the matching holder field. reset
 * sets all seven fields back to null. findRequiredView fails on a missing id and names the field
 * in its message, so every id here must exist in the row layout the holder is built from.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FarmGuideAdapter$FarmGuideHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FarmGuideAdapter.FarmGuideHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_video, "field 'img_video'");
    target.img_video = (ImageView) view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
    target.tv_open = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.tvSend = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_item, "field 'linear_item'");
    target.linear_item = (LinearLayout) view;
  }

  /**
   * Only meaningful after inject; once this runs, the holder's views are null until inject is
   * called again.
   */
  public static void reset(FarmGuideAdapter.FarmGuideHolder target) {
    target.img_video = null;
    target.avatar = null;
    target.tv_name = null;
    target.tv_open = null;
    target.tvTime = null;
    target.tvSend = null;
    target.linear_item = null;
  }
}
