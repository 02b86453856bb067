/*
 * Binds ReferemceActivity's eight view fields to views found by id in the given source, and clears
 * them again. inject must run after the layout holding these ids is set, because each lookup is a
 * required one. reset nulls the same eight fields, so the activity no longer holds those views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ReferemceActivity$$ViewInjector {
  /**
   * Each cast matches the declared type of the target field. The string names that field in the
   * error ButterKnife's finder raises when a required view is absent.
   */
  public static void inject(final ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ReferemceActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvTitleName = (TextView) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvNormal = (TextView) finder.findRequiredView(source, R.id.tvNormal, "field 'tvNormal'");
    target.tvNormalTwo = (TextView) finder.findRequiredView(source, R.id.tvNormalTwo, "field 'tvNormalTwo'");
    target.tvRedpromit = (TextView) finder.findRequiredView(source, R.id.tvRedpromit, "field 'tvRedpromit'");
  }

  /**
   * Sets back to null exactly the fields that inject assigned.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ReferemceActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
    target.tvProvince = null;
    target.tvPromit = null;
    target.tvTitleName = null;
    target.tvNormal = null;
    target.tvNormalTwo = null;
    target.tvRedpromit = null;
  }
}
