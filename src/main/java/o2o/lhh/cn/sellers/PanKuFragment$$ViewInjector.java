/*
 * Supplies the view binding for PanKuFragment: inject looks up the required recyclerView in the
 * inflated layout, and reset clears it after the view is destroyed.
 */
package o2o.lhh.cn.sellers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class PanKuFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.PanKuFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.PanKuFragment target) {
    target.recyclerView = null;
  }
}
