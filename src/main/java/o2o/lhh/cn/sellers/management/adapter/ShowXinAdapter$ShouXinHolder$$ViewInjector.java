/*
 * Looks up the six views of a ShouXinHolder row by id and stores each in the field of the matching
 * name. The imageview id is cast to CircleImageView, the linearItem id to LinearLayout and the
 * rest to TextView. Each cast must match the view type the layout declares for that id, or inject
 * throws ClassCastException. reset nulls all six fields.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;

public class ShowXinAdapter$ShouXinHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowXinAdapter.ShouXinHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEd, "field 'tvEd'");
    target.tvEd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvWh, "field 'tvWh'");
    target.tvWh = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.linearItem = (LinearLayout) view;
  }

  public static void reset(ShowXinAdapter.ShouXinHolder target) {
    target.imageView = null;
    target.tvName = null;
    target.tvType = null;
    target.tvEd = null;
    target.tvWh = null;
    target.linearItem = null;
  }
}
