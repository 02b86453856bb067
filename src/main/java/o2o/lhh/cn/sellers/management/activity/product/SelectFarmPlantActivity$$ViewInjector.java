/*
 * Binds the back image, list, title and search field of SelectFarmPlantActivity by id, failing
 * through findRequiredView when one is missing, and reset sets each field back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectFarmPlantActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectFarmPlantActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.etZuoWu = (EditText) finder.findRequiredView(source, R.id.etZuoWu, "field 'etZuoWu'");
  }

  /**
   * Clears the four bound fields so the activity no longer references the views.
   */
  public static void reset(SelectFarmPlantActivity target) {
    target.imgLeftBack = null;
    target.listView = null;
    target.tvTitle = null;
    target.etZuoWu = null;
  }
}
