/*
 * Butter Knife binder for the purchase-return list screen. inject looks up each required view by
 * id in the given source and casts it into the matching field of the activity. reset sets the same
 * five fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class JinhuoTuihuoRecordActivity$$ViewInjector {
  /**
   * Each description string names the target field, so a failed required lookup can report which
   * field could not be bound.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.JinhuoTuihuoRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) view;
    // The id is recyclerView but the field is recycleView, so renaming either side means updating
    // this line too.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.JinhuoTuihuoRecordActivity target) {
    target.imgLeftBack = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.recycleView = null;
    target.btUploadVideo = null;
  }
}
