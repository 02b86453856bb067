/*
 * Fills the seven view fields of a SolutionAdapter.VipHolder from a source by resource id, and
 * clears them. inject must run before the holder's fields are read; each lookup goes through
 * findRequiredView, with the field name passed for its error message.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SolutionAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SolutionAdapter.VipHolder target, Object source) {
    target.img_video = (ImageView) finder.findRequiredView(source, R.id.img_video, "field 'img_video'");
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_open = (TextView) finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvSend = (TextView) finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.linear_item = (LinearLayout) finder.findRequiredView(source, R.id.linear_item, "field 'linear_item'");
  }
  
  /**
   * Nulls the same seven fields that inject sets, so the holder drops its view references.
   */
  public static void reset(SolutionAdapter.VipHolder target) {
    target.img_video = null;
    target.avatar = null;
    target.tv_name = null;
    target.tv_open = null;
    target.tvTime = null;
    target.tvSend = null;
    target.linear_item = null;
  }
}
