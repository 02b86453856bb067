/*
 * Binds six views of a RukuManagerActivity to its fields by id, and clears them again. inject
 * looks up each id in source with findRequiredView and casts the view to the field's declared
 * type. reset sets the same six fields back to null, so it undoes exactly what inject set.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RukuManagerActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, and the quoted field name is the label passed with
   * it. Each cast must match the layout's widget type, or it throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final RukuManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    target.btUploadVideo = (Button) view;
  }

  /**
   * Nulls every field that inject assigned, leaving the target holding none of its bound views.
   */
  public static void reset(RukuManagerActivity target) {
    target.imgLeftBack = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.recycleView = null;
    target.title = null;
    target.btUploadVideo = null;
  }
}
