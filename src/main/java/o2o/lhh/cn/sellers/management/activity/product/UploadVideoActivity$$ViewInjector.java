/*
 * Binds the eight view fields of UploadVideoActivity to their layout views and clears them again.
 * inject looks each one up by resource id through the ButterKnife finder and casts it to the
 * field's type. reset sets the same fields to null so the activity no longer holds the views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class UploadVideoActivity$$ViewInjector {
  /**
   * Each lookup is required. The field name is passed to the finder as the text for its error,
   * which is raised when a view with that id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.UploadVideoActivity target, Object source) {
    target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.linearUploadVideo = (LinearLayout) finder.findRequiredView(source, R.id.linearUploadVideo, "field 'linearUploadVideo'");
    target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.tvPromitOne = (TextView) finder.findRequiredView(source, R.id.tvPromitOne, "field 'tvPromitOne'");
    target.tvPromitTwo = (TextView) finder.findRequiredView(source, R.id.tvPromitTwo, "field 'tvPromitTwo'");
    target.linearAddType = (LinearLayout) finder.findRequiredView(source, R.id.linearAddType, "field 'linearAddType'");
    target.tvStart = (TextView) finder.findRequiredView(source, R.id.tvStart, "field 'tvStart'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  /**
   * Nulls exactly the fields that inject sets, in the same order.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.UploadVideoActivity target) {
    target.imgBack = null;
    target.linearUploadVideo = null;
    target.flowLayout = null;
    target.tvPromitOne = null;
    target.tvPromitTwo = null;
    target.linearAddType = null;
    target.tvStart = null;
    target.listView = null;
  }
}
