/*
 * Binds the recipient screen's list, select-all checkbox and action button onto the activity's
 * fields by resource id and casts them. `reset` nulls those three fields. Missing views fail with
 * the quoted field description.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectCuiKuanActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectCuiKuanActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll'");
        target.checkboxAll = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.btn_auto, "field 'btnAuto'");
        target.btnAuto = (Button) view;
    }

    public static void reset(SelectCuiKuanActivity target) {
        target.recyclerView = null;
        target.checkboxAll = null;
        target.btnAuto = null;
    }
}
