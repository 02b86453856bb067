/*
 * Binds SuCaiTypeHolder's two view fields to the views with matching ids in the row layout, and
 * reset clears them again. inject must run before the holder's fields are read, or they stay null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SuCaiTypeAdapter$SuCaiTypeHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuCaiTypeAdapter.SuCaiTypeHolder target, Object source) {
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
  }

  public static void reset(SuCaiTypeAdapter.SuCaiTypeHolder target) {
    target.linearItem = null;
    target.tvType = null;
  }
}
