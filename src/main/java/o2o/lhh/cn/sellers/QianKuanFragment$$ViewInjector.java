/*
 * Binds and unbinds the four view fields of QianKuanFragment. inject looks each one up by resource
 * id in source through the Finder, whose findRequiredView fails if the view is absent. reset nulls
 * them again.
 */
package o2o.lhh.cn.sellers;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class QianKuanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QianKuanFragment target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.etStartTIME = (TextView) finder.findRequiredView(source, R.id.etStartTIME, "field 'etStartTIME'");
    target.etEndTime = (TextView) finder.findRequiredView(source, R.id.etEndTime, "field 'etEndTime'");
    target.linearSearch = (LinearLayout) finder.findRequiredView(source, R.id.linearSearch, "field 'linearSearch'");
  }

  /**
   * Called from ButterKnife.reset in onDestroyView, so these fields are null afterwards.
   */
  public static void reset(QianKuanFragment target) {
    target.recyclerView = null;
    target.etStartTIME = null;
    target.etEndTime = null;
    target.linearSearch = null;
  }
}
