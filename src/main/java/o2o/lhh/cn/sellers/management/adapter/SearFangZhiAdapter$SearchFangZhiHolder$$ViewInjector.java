/*
 * Fills the name TextView and img ImageView of SearFangZhiAdapter.SearchFangZhiHolder by id from
 * source through the Finder, each lookup required, and reset clears both fields to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SearFangZhiAdapter$SearchFangZhiHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearFangZhiAdapter.SearchFangZhiHolder target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
  }

  public static void reset(SearFangZhiAdapter.SearchFangZhiHolder target) {
    target.name = null;
    target.img = null;
  }
}
