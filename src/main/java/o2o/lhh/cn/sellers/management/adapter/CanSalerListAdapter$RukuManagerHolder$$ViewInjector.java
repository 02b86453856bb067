/*
 * Binds the name, department, state and clickable container views of a CanSalerListAdapter row
 * holder by resource id, and nulls them on reset; the holder's ButterKnife.inject call leads here.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CanSalerListAdapter$RukuManagerHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, CanSalerListAdapter.RukuManagerHolder target, Object source) {
        // Each lookup is required, so the row layout must contain all four ids or binding fails
        // naming the field.
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvDepartment = (TextView) finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'");
        target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    }

    public static void reset(CanSalerListAdapter.RukuManagerHolder target) {
        target.tvName = null;
        target.tvDepartment = null;
        target.tvState = null;
        target.linearItem = null;
    }
}
