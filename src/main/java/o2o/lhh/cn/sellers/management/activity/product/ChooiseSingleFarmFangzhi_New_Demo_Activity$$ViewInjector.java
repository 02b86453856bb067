/*
 * Binds the activity's eight view fields to views looked up by resource id, and later clears them.
 * inject finds each view in the source through the ButterKnife finder and casts it to the field's
 * widget type. reset sets the same eight fields back to null, so the two methods must always cover
 * the same fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChooiseSingleFarmFangzhi_New_Demo_Activity$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent from the source, so every id here must exist in
     * the layout the target has inflated before inject runs. The string names the field in that
     * error.
     */
    public static void inject(ButterKnife.Finder finder, final ChooiseSingleFarmFangzhi_New_Demo_Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
        target.imgLeftBlack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.listViewLeft, "field 'listViewLeft'");
        target.listViewLeft = (ListView) view;
        view = finder.findRequiredView(source, R.id.listRight, "field 'listRight'");
        target.listRight = (ListView) view;
        view = finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
        target.linearProvince = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
        target.tvProvince = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvReference, "field 'tvReference'");
        target.tvReference = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
        target.tvPromit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvBluePromit, "field 'tvBluePromit'");
        target.tvBluePromit = (TextView) view;
    }

    /**
     * Drops the view references so the target no longer holds them. Any field added to inject must
     * be nulled here too.
     */
    public static void reset(ChooiseSingleFarmFangzhi_New_Demo_Activity target) {
        target.imgLeftBlack = null;
        target.listViewLeft = null;
        target.listRight = null;
        target.linearProvince = null;
        target.tvProvince = null;
        target.tvReference = null;
        target.tvPromit = null;
        target.tvBluePromit = null;
    }
}
