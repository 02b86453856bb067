/*
 * Binds BillingCountActivity's nine view fields to views looked up by resource ID, and clears them
 * again. inject must run after the activity's layout is set, since each findRequiredView call
 * fails when its ID is not found in source, and the quoted string names the field in that failure
 * message. reset nulls the same nine fields so the activity stops referencing its views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class BillingCountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.BillingCountActivity target, Object source) {
    View view;
    // Each assignment casts to the field's declared type, so an ID that maps to a different widget
    // class fails with a ClassCastException.
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.linearTop, "field 'linearTop'");
    target.linearTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopCode, "field 'shopCode'");
    target.shopCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
    target.linearQrCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgQrCode, "field 'imgQrCode'");
    target.imgQrCode = (ImageView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.BillingCountActivity target) {
    target.imgLeftBack = null;
    target.listView = null;
    target.linearTop = null;
    target.save = null;
    target.name = null;
    target.spec = null;
    target.shopCode = null;
    target.linearQrCode = null;
    target.imgQrCode = null;
  }
}
