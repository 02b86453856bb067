/*
 * Generated ButterKnife binding for the video material picker screen, run through
 * ButterKnife.inject(this) in the activity after its layout has been set. inject looks up each
 * widget by resource id in the given source and stores it, cast to its declared type, into the
 * activity's package-private fields. reset clears the same seventeen fields. The two fields that
 * are plain Views are assigned without a cast.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectVideoSucaiActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes ButterKnife throw at
   * this point. The quoted field description becomes part of that error message. No partial
   * binding survives a missing view.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectVideoSucaiActivity target, Object source) {
    target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.recycleVideo = (RecyclerView) finder.findRequiredView(source, R.id.recycleVideo, "field 'recycleVideo'");
    target.recycleShareVideo = (RecyclerView) finder.findRequiredView(source, R.id.recycleShareVideo, "field 'recycleShareVideo'");
    target.linearLetfVideo = (LinearLayout) finder.findRequiredView(source, R.id.linearLetfVideo, "field 'linearLetfVideo'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.tvTopTitle = (TextView) finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.linearTopTitle = (LinearLayout) finder.findRequiredView(source, R.id.linearTopTitle, "field 'linearTopTitle'");
    target.imgXia = (ImageView) finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvMy = (TextView) finder.findRequiredView(source, R.id.tvMy, "field 'tvMy'");
    target.viewMy = finder.findRequiredView(source, R.id.viewMy, "field 'viewMy'");
    target.linearMy = (LinearLayout) finder.findRequiredView(source, R.id.linearMy, "field 'linearMy'");
    target.tvShare = (TextView) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.viewShare = finder.findRequiredView(source, R.id.viewShare, "field 'viewShare'");
    target.linearShare = (LinearLayout) finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
    target.tvShareTitle = (TextView) finder.findRequiredView(source, R.id.tvShareTitle, "field 'tvShareTitle'");
  }

  /**
   * Nulling every reference lets the activity's views be released once the binding is no longer
   * used. The field list must match inject exactly, or a stale view stays reachable.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectVideoSucaiActivity target) {
    target.imgBack = null;
    target.recycleVideo = null;
    target.recycleShareVideo = null;
    target.linearLetfVideo = null;
    target.tvRight = null;
    target.btUploadVideo = null;
    target.tvTopTitle = null;
    target.linearTopTitle = null;
    target.imgXia = null;
    target.tvPromit = null;
    target.tvMy = null;
    target.viewMy = null;
    target.linearMy = null;
    target.tvShare = null;
    target.viewShare = null;
    target.linearShare = null;
    target.tvShareTitle = null;
  }
}
