/*
 * Binds the five views that AddModelListActivity declares with @InjectView. The two RecyclerViews,
 * the prompt text, the title text and the back image are found by id in source as required views
 * and cast into fields of the same names, including the underscored img_left_back. reset sets
 * every one of them back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddModelListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.AddModelListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleOne, "field 'recycleOne'");
    target.recycleOne = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recycleTwo, "field 'recycleTwo'");
    target.recycleTwo = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvPromit = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
    target.img_left_back = (ImageView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.AddModelListActivity target) {
    target.recycleOne = null;
    target.recycleTwo = null;
    target.tvPromit = null;
    target.title = null;
    target.img_left_back = null;
  }
}
