/*
 * Binds the activity's eight view fields to their layout views by id, and clears them again.
 * inject needs the inflated layout in source, so it runs after the content view is set; reset runs
 * when those references are no longer wanted.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Injector for o2o.lhh.cn.sellers.management.activity.product.ChooiseSingleFarmFangzhi_New_Activity
 */
public class ChooiseSingleFarmFangzhi_New_Activity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id stops injection and reports the quoted
   * field description. The casts fix each field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChooiseSingleFarmFangzhi_New_Activity target, Object source) {
    target.imgLeftBlack = (ImageView) finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
    target.listViewLeft = (ListView) finder.findRequiredView(source, R.id.listViewLeft, "field 'listViewLeft'");
    target.listRight = (ListView) finder.findRequiredView(source, R.id.listRight, "field 'listRight'");
    target.linearProvince = (LinearLayout) finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
    target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvReference = (TextView) finder.findRequiredView(source, R.id.tvReference, "field 'tvReference'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvBluePromit = (TextView) finder.findRequiredView(source, R.id.tvBluePromit, "field 'tvBluePromit'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds the views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChooiseSingleFarmFangzhi_New_Activity target) {
    target.imgLeftBlack = null;
    target.listViewLeft = null;
    target.listRight = null;
    target.linearProvince = null;
    target.tvProvince = null;
    target.tvReference = null;
    target.tvPromit = null;
    target.tvBluePromit = null;
  }
}
