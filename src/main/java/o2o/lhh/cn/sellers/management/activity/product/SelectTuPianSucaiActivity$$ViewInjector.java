/*
 * Binds the seven header, grid and upload views of SelectTuPianSucaiActivity by id from source
 * onto the target's package-visible fields, and reset clears them again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectTuPianSucaiActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, naming the quoted field in its
   * message, so every one of these ids must exist in the layout the activity inflates.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectTuPianSucaiActivity target, Object source) {
    target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
    target.gridView = (GridView) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.imgXia = (ImageView) finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'");
    target.tvTopTitle = (TextView) finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.linearTopTitle = (LinearLayout) finder.findRequiredView(source, R.id.linearTopTitle, "field 'linearTopTitle'");
  }

  /**
   * Once the fields are nulled, the target no longer holds its views, and any later use of them
   * throws a NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectTuPianSucaiActivity target) {
    target.imgBack = null;
    target.gridView = null;
    target.btUploadVideo = null;
    target.tvRight = null;
    target.imgXia = null;
    target.tvTopTitle = null;
    target.linearTopTitle = null;
  }
}
