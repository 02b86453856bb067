/*
 * Binds the activity's annotated view fields to views in its inflated layout, and clears them
 * again. inject looks up each of the fourteen ids through the Finder in source, casts the view and
 * assigns it to the matching field of target. reset sets those same fourteen fields back to null.
 * inject must run before any of these fields is read, and after reset the activity holds no view
 * references.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateNengLiActivity$$ViewInjector {
  /**
   * Every lookup is required: if source holds no view with the id, findRequiredView fails, and the
   * quoted description names the field that could not be bound. Each cast must match the view
   * class used in the layout, or the assignment throws.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateNengLiActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvCommit = (TextView) finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvYear = (TextView) finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.imgYear = (ImageView) finder.findRequiredView(source, R.id.imgYear, "field 'imgYear'");
    target.linearYear = (LinearLayout) finder.findRequiredView(source, R.id.linearYear, "field 'linearYear'");
    target.tvQuyu = (TextView) finder.findRequiredView(source, R.id.tvQuyu, "field 'tvQuyu'");
    target.imgQuyu = (ImageView) finder.findRequiredView(source, R.id.imgQuyu, "field 'imgQuyu'");
    target.linearQuyu = (LinearLayout) finder.findRequiredView(source, R.id.linearQuyu, "field 'linearQuyu'");
    target.tvNongyaoMoney = (TextView) finder.findRequiredView(source, R.id.tvNongyaoMoney, "field 'tvNongyaoMoney'");
    target.imgNongyao = (ImageView) finder.findRequiredView(source, R.id.imgNongyao, "field 'imgNongyao'");
    target.linearNongyao = (LinearLayout) finder.findRequiredView(source, R.id.linearNongyao, "field 'linearNongyao'");
    target.tvHuaFeiMoney = (TextView) finder.findRequiredView(source, R.id.tvHuaFeiMoney, "field 'tvHuaFeiMoney'");
    target.imgHuaFei = (ImageView) finder.findRequiredView(source, R.id.imgHuaFei, "field 'imgHuaFei'");
    target.linearHuaFei = (LinearLayout) finder.findRequiredView(source, R.id.linearHuaFei, "field 'linearHuaFei'");
  }

  /**
   * Nulls exactly the fields that inject sets, so a view field added to or removed from one method
   * must be changed in the other too.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateNengLiActivity target) {
    target.imgLeftBack = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.imgYear = null;
    target.linearYear = null;
    target.tvQuyu = null;
    target.imgQuyu = null;
    target.linearQuyu = null;
    target.tvNongyaoMoney = null;
    target.imgNongyao = null;
    target.linearNongyao = null;
    target.tvHuaFeiMoney = null;
    target.imgHuaFei = null;
    target.linearHuaFei = null;
  }
}
