/*
 * Binds the eleven views of the group selection screen to the matching fields of a
 * SelectGroupActivity, and later releases them. inject runs once the activity's layout is set,
 * finds each view by its resource id and casts it to the field's widget type. reset clears the
 * same fields afterward, so a field added to one method must also be added to the other.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectGroupActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife raises an error naming the quoted field when no view
   * with that id exists, so a layout missing any of these ids fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SelectGroupActivity target, Object source) {
    target.imgLeft = (ImageView) finder.findRequiredView(source, R.id.imgLeft, "field 'imgLeft'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.btnSearch = (RelativeLayout) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.tvMembercount = (TextView) finder.findRequiredView(source, R.id.tvMembercount, "field 'tvMembercount'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.imgBingji = (ImageView) finder.findRequiredView(source, R.id.imgBingji, "field 'imgBingji'");
    target.imgJiaoJi = (ImageView) finder.findRequiredView(source, R.id.imgJiaoJi, "field 'imgJiaoJi'");
    target.linearJiaoJi = (LinearLayout) finder.findRequiredView(source, R.id.linearJiaoJi, "field 'linearJiaoJi'");
    target.linearBingji = (LinearLayout) finder.findRequiredView(source, R.id.linearBingji, "field 'linearBingji'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SelectGroupActivity target) {
    target.imgLeft = null;
    target.title = null;
    target.tvRight = null;
    target.edInputCode = null;
    target.btnSearch = null;
    target.tvMembercount = null;
    target.listView = null;
    target.imgBingji = null;
    target.imgJiaoJi = null;
    target.linearJiaoJi = null;
    target.linearBingji = null;
  }
}
