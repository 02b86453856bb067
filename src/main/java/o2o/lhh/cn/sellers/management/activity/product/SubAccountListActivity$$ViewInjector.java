/*
 * Binds the six view fields of SubAccountListActivity to views found by resource id in a source,
 * and clears them again. inject needs the layout to be set first, because each lookup is required.
 * reset puts every field back to null, so the activity no longer holds those views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SubAccountListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SubAccountListActivity target, Object source) {
    View view;
    // Each found view is cast to the field's declared type, so a view of another class under that
    // id fails with a ClassCastException. The quoted text only names the field in the library's
    // error when the id is absent.
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvCreate, "field 'tvCreate'");
    target.tvCreate = (TextView) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
    target.relativeSeach = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(SubAccountListActivity target) {
    target.imgLeftBack = null;
    target.recycleView = null;
    target.tvCreate = null;
    target.etPhone = null;
    target.relativeSeach = null;
    target.swipeLayout = null;
  }
}
