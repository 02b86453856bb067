/*
 * Binds the activity's widgets for Butter Knife. inject looks up fourteen views by resource id in
 * the given source, casts each to its widget type and stores it in the matching field of
 * SelectRangeActivity, and reset sets those same fields back to null so the activity no longer
 * holds the views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class SelectRangeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectRangeActivity target, Object source) {
    View view;
    // findRequiredView fails with an error rather than returning null when the id is absent from
    // the layout; the quoted field description is the text used in that error, so every field here
    // must exist in whatever layout the source carries.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.listViewGroup, "field 'listViewGroup'");
    target.listViewGroup = (ListView) view;
    view = finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    target.tvSelect = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearAll, "field 'linearAll'");
    target.linearAll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearHui, "field 'linearHui'");
    target.linearHui = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearQun, "field 'linearQun'");
    target.linearQun = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgAll, "field 'imgAll'");
    target.imgAll = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgHui, "field 'imgHui'");
    target.imgHui = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgQun, "field 'imgQun'");
    target.imgQun = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvSendNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearChooise, "field 'linearChooise'");
    target.linearChooise = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields inject fills, in the same order, so a field added to one method
   * needs adding to the other.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectRangeActivity target) {
    target.listView = null;
    target.listViewGroup = null;
    target.tvSelect = null;
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.linearAll = null;
    target.linearHui = null;
    target.linearQun = null;
    target.imgAll = null;
    target.imgHui = null;
    target.imgQun = null;
    target.tvSendNotify = null;
    target.tvCount = null;
    target.linearChooise = null;
  }
}
