/*
 * Binds the seven views of the member selection screen to the matching fields of a
 * SelectHuiYuanActivity through inject, and clears the same fields through reset. Each view is
 * looked up as required, so a layout lacking any of these ids makes inject fail with an error
 * naming the quoted field. Both methods must list the same fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectHuiYuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectHuiYuanActivity target, Object source) {
    target.imgLeft = (ImageView) finder.findRequiredView(source, R.id.imgLeft, "field 'imgLeft'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.btnSearch = (RelativeLayout) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.tvMembercount = (TextView) finder.findRequiredView(source, R.id.tvMembercount, "field 'tvMembercount'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectHuiYuanActivity target) {
    target.imgLeft = null;
    target.title = null;
    target.tvRight = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.tvMembercount = null;
    target.listView = null;
  }
}
