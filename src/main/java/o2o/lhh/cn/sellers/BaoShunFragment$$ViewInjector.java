/*
 * Binds BaoShunFragment's recyclerView field to the required view R.id.recyclerView in the given
 * source through ButterKnife; reset sets that field back to null.
 */
package o2o.lhh.cn.sellers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaoShunFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaoShunFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(BaoShunFragment target) {
    target.recyclerView = null;
  }
}
