/*
 * Binds the five views of ChooiseFangZhiActivity from a layout source by id and clears them again.
 * inject has to run after the content view is set and before anything reads these fields; reset
 * drops all five references.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

// Generated code from Butter Knife. Do not modify!
public class ChooiseFangZhiActivity$$ViewInjector {
  /**
   * Each lookup passes the field's label for the error raised when an id is missing, then casts
   * the found view to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final ChooiseFangZhiActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.flowLayoutTop = (FlowLayout) finder.findRequiredView(source, R.id.flowLayoutTop, "field 'flowLayoutTop'");
    target.listViewLeft = (ListView) finder.findRequiredView(source, R.id.listViewLeft, "field 'listViewLeft'");
    target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views.
   */
  public static void reset(ChooiseFangZhiActivity target) {
    target.imgLeftBack = null;
    target.tvConfirm = null;
    target.flowLayoutTop = null;
    target.listViewLeft = null;
    target.flowLayout = null;
  }
}
