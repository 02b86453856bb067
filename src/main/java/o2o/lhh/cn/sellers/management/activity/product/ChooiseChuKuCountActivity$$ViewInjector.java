/*
 * Binds the eight views of ChooiseChuKuCountActivity's layout to its fields by resource id, and
 * reset nulls the same fields. These are the back arrow, title, save button, the name, spec and
 * count labels, the ListView and the linearTouch container.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChooiseChuKuCountActivity$$ViewInjector {
  /**
   * Each lookup is required: an id the layout lacks raises an error naming the quoted field. Each
   * cast assumes the found view has the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChooiseChuKuCountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.linearTouch, "field 'linearTouch'");
    target.linearTouch = (LinearLayout) view;
  }

  /**
   * Clears all eight references; the fields cannot be used until inject runs again.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChooiseChuKuCountActivity target) {
    target.imgLeftBack = null;
    target.title = null;
    target.save = null;
    target.name = null;
    target.spec = null;
    target.count = null;
    target.listView = null;
    target.linearTouch = null;
  }
}
