/*
 * Binds ShouKuanFragment's four view fields to views found by id in the inflated layout, and nulls
 * them again on reset; inject runs after inflation and reset when the view is destroyed.
 */
package o2o.lhh.cn.sellers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShouKuanFragment$$ViewInjector {
    /**
     * Each lookup is required, so a missing id fails here with the given field description rather
     * than as a null field later.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.ShouKuanFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.etStartTIME, "field 'etStartTIME'");
        target.etStartTIME = (TextView) view;
        view = finder.findRequiredView(source, R.id.etEndTime, "field 'etEndTime'");
        target.etEndTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearSearch, "field 'linearSearch'");
        target.linearSearch = (LinearLayout) view;
    }

    /**
     * Clearing the fields stops the fragment from holding views after its layout has been
     * destroyed.
     */
    public static void reset(o2o.lhh.cn.sellers.ShouKuanFragment target) {
        target.recyclerView = null;
        target.etStartTIME = null;
        target.etEndTime = null;
        target.linearSearch = null;
    }
}
