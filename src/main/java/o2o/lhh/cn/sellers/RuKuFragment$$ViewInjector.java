package o2o.lhh.cn.sellers;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

public class RuKuFragment$$ViewInjector {
    /**
     * Throws if the layout lacks R.id.recyclerView; reset sets the field back to null.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.RuKuFragment target, Object source) {
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    }

    public static void reset(o2o.lhh.cn.sellers.RuKuFragment target) {
        target.recyclerView = null;
    }
}
