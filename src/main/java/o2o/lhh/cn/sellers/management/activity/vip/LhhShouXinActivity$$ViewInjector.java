/*
 * Binds the four view fields that LhhShouXinActivity reads to widgets looked up by id through
 * ButterKnife's finder. reset clears the same fields again.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhShouXinActivity$$ViewInjector {
  /**
   * source is the activity or view whose hierarchy is searched, so the layout must already be set.
   * A missing id makes findRequiredView fail, and the quoted field name is used in its error.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.LhhShouXinActivity target, Object source) {
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tv_membercount = (TextView) finder.findRequiredView(source, R.id.tv_membercount, "field 'tv_membercount'");
    target.ed_input_code = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'ed_input_code'");
    target.linearCreateShouXin = (LinearLayout) finder.findRequiredView(source, R.id.linearCreateShouXin, "field 'linearCreateShouXin'");
  }

  /**
   * Nulls every field that inject assigned, so the target no longer references those views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.LhhShouXinActivity target) {
    target.swipeLayout = null;
    target.tv_membercount = null;
    target.ed_input_code = null;
    target.linearCreateShouXin = null;
  }
}
