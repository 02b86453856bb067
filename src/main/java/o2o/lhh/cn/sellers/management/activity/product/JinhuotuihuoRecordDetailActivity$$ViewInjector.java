/*
 * Butter Knife binder for the purchase-return detail screen. inject finds each of the seven
 * required views by id in the source and casts it into the matching activity field: the back
 * image, five text views and the item list. reset nulls those same fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class JinhuotuihuoRecordDetailActivity$$ViewInjector {
  /**
   * Each lookup is given a field description, so a failed required lookup names the field that
   * could not be found.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.JinhuotuihuoRecordDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
    target.tvRemarks = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSupplierName, "field 'tvSupplierName'");
    target.tvSupplierName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  /**
   * After this runs, the activity's view fields are null and must not be used until inject is
   * called again.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.JinhuotuihuoRecordDetailActivity target) {
    target.imgLeftBack = null;
    target.tvCode = null;
    target.tvPrice = null;
    target.tvRemarks = null;
    target.tvSupplierName = null;
    target.tvTime = null;
    target.listView = null;
  }
}
