/*
 * Binds QuanBuFragment's four view fields by looking up each resource id in source through the
 * finder, and reset clears them again. findRequiredView reports the quoted field name if a view is
 * missing, so the layout must contain every id.
 */
package o2o.lhh.cn.sellers;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class QuanBuFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.QuanBuFragment target, Object source) {
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.etStartTIME = (TextView) finder.findRequiredView(source, R.id.etStartTIME, "field 'etStartTIME'");
        target.etEndTime = (TextView) finder.findRequiredView(source, R.id.etEndTime, "field 'etEndTime'");
        target.linearSearch = (LinearLayout) finder.findRequiredView(source, R.id.linearSearch, "field 'linearSearch'");
    }

    /**
     * Leaves the fields null until the next inject, so they must not be used after the view is
     * destroyed.
     */
    public static void reset(o2o.lhh.cn.sellers.QuanBuFragment target) {
        target.recyclerView = null;
        target.etStartTIME = null;
        target.etEndTime = null;
        target.linearSearch = null;
    }
}
