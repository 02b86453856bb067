/*
 * Fills the six view fields of a NengLiListAdapter.VipHolder by resource id through ButterKnife's
 * Finder, and reset sets the same fields back to null. ButterKnife.inject in the holder's
 * constructor reaches this class by its name, so the field names here must match the holder's.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NengLiListAdapter$VipHolder$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from the inflated layout, and the quoted field
     * name appears in that error message.
     */
    public static void inject(ButterKnife.Finder finder, final NengLiListAdapter.VipHolder target, Object source) {
        target.tvQuyu = (TextView) finder.findRequiredView(source, R.id.tvQuyu, "field 'tvQuyu'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvNongyaoMoney = (TextView) finder.findRequiredView(source, R.id.tvNongyaoMoney, "field 'tvNongyaoMoney'");
        target.tvHuFeiMoney = (TextView) finder.findRequiredView(source, R.id.tvHuFeiMoney, "field 'tvHuFeiMoney'");
        target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    }

    /**
     * Drops every view reference the holder got from inject.
     */
    public static void reset(NengLiListAdapter.VipHolder target) {
        target.tvQuyu = null;
        target.tvTime = null;
        target.tvNongyaoMoney = null;
        target.tvHuFeiMoney = null;
        target.tvDelete = null;
        target.linearItem = null;
    }
}
