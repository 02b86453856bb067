/*
 * Binds the three views that VideoManagerActivity uses, looking each one up by resource id in the
 * given source and casting it to its widget type; reset sets every one of those fields back to
 * null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class VideoManagerActivity$$ViewInjector {
  /**
   * findRequiredView receives the field description string, which it uses in its error when the id
   * is absent from the source.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.VideoManagerActivity target, Object source) {
    target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
    target.gridVideo = (GridView) finder.findRequiredView(source, R.id.main_gridVideo, "field 'gridVideo'");
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
  }

  /**
   * Clears only the references and touches no listeners.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.VideoManagerActivity target) {
    target.tvQuicklyCreate = null;
    target.gridVideo = null;
    target.imgLeftBack = null;
  }
}
