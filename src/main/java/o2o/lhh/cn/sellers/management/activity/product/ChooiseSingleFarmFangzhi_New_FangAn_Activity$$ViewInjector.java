/*
 * Binds the activity's view fields to the views found by resource id through a ButterKnife Finder,
 * and clears them again on reset. inject looks up each of the nine views with findRequiredView and
 * casts it to its field's type. The string passed with each id names the field, so a failed lookup
 * can report which view is absent. reset sets the same nine fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChooiseSingleFarmFangzhi_New_FangAn_Activity$$ViewInjector {
    /**
     * The casts assume each id refers to a view of the declared widget type; a layout holding
     * another type under one of these ids makes inject throw ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final ChooiseSingleFarmFangzhi_New_FangAn_Activity target, Object source) {
        target.imgLeftBlack = (ImageView) finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
        target.listViewLeft = (ListView) finder.findRequiredView(source, R.id.listViewLeft, "field 'listViewLeft'");
        target.listRight = (ListView) finder.findRequiredView(source, R.id.listRight, "field 'listRight'");
        target.linearProvince = (LinearLayout) finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
        target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
        target.tvReference = (TextView) finder.findRequiredView(source, R.id.tvReference, "field 'tvReference'");
        target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
        target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
        target.tvBluePromit = (TextView) finder.findRequiredView(source, R.id.tvBluePromit, "field 'tvBluePromit'");
    }

    /**
     * After this runs, any use of these fields throws NullPointerException until inject runs
     * again.
     */
    public static void reset(ChooiseSingleFarmFangzhi_New_FangAn_Activity target) {
        target.imgLeftBlack = null;
        target.listViewLeft = null;
        target.listRight = null;
        target.linearProvince = null;
        target.tvProvince = null;
        target.tvReference = null;
        target.tvConfirm = null;
        target.tvPromit = null;
        target.tvBluePromit = null;
    }
}
