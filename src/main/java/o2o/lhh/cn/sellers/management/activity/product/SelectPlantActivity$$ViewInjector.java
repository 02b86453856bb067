/*
 * Binds the crop picker's back button, list, title and search box onto the activity's fields, and
 * reset clears all four.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectPlantActivity$$ViewInjector {
  /**
   * Every lookup is required and cast to the declared widget type, so the layout must provide each
   * id with a matching class.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectPlantActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.etZuoWu, "field 'etZuoWu'");
    target.etZuoWu = (EditText) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectPlantActivity target) {
    target.imgLeftBack = null;
    target.listView = null;
    target.tvTitle = null;
    target.etZuoWu = null;
  }
}
