/*
 * Binds the five views that AddMemActivity declares with @InjectView. inject looks up the back
 * image, the member count text, the name input, the right-hand text button and the search row by
 * id in source through the finder, each as a required view, and casts it into its field. reset
 * nulls all five fields again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddMemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.AddMemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.edInputCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) view;
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.AddMemActivity target) {
    target.imgLeftBack = null;
    target.tvCount = null;
    target.edInputCode = null;
    target.tvRight = null;
    target.relativeSearch = null;
  }
}
