/*
 * Binds the title TextView and the nested ListView of a
 * FertilizerSpecificationAdapter.CreateHolder by resource id, and can set both fields back to
 * null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FertilizerSpecificationAdapter$CreateHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FertilizerSpecificationAdapter.CreateHolder target, Object source) {
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // Fails with an error naming listView if the item layout has no view with this id.
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  public static void reset(FertilizerSpecificationAdapter.CreateHolder target) {
    target.tv_title = null;
    target.listView = null;
  }
}
