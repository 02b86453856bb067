/*
 * Binds the eight TextView fields of DiaoBoHistoryAdapter.ChongDiHistoryHolder to views found by
 * id in a row, and can clear them again. ButterKnife finds this class by its name when the holder
 * calls ButterKnife.inject. The class name and field names must therefore match the holder.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DiaoBoHistoryAdapter$ChongDiHistoryHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which throws with the quoted field description if
     * the id is missing. The row layout must therefore contain all eight ids.
     */
    public static void inject(ButterKnife.Finder finder, final DiaoBoHistoryAdapter.ChongDiHistoryHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvSupplierName, "field 'tvSupplierName'");
        target.tvSupplierName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
        target.tvPici = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvChondiBeforeConunt, "field 'tvChondiBeforeConunt'");
        target.tvChondiBeforeConunt = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvChongdiCount, "field 'tvChongdiCount'");
        target.tvChongdiCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvChondiAfterConunt, "field 'tvChondiAfterConunt'");
        target.tvChondiAfterConunt = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCostPrice, "field 'tvCostPrice'");
        target.tvCostPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
        target.tvNote = (TextView) view;
    }

    /**
     * Sets every bound field to null so the holder no longer references the row's views.
     */
    public static void reset(DiaoBoHistoryAdapter.ChongDiHistoryHolder target) {
        target.tvSupplierName = null;
        target.tvTime = null;
        target.tvPici = null;
        target.tvChondiBeforeConunt = null;
        target.tvChongdiCount = null;
        target.tvChondiAfterConunt = null;
        target.tvCostPrice = null;
        target.tvNote = null;
    }
}
