/*
 * Binds the eleven view fields of AddSpecialProductActivity to views looked up by id, and clears
 * them again later. inject asks the ButterKnife finder for each id in the given source and casts
 * the result to the field's declared type. reset sets the same eleven fields to null so the
 * activity stops holding its views. Both methods have to list exactly the fields that carry
 * @InjectView in the activity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddSpecialProductActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when an id is absent from the
     * inflated layout, so each id here must exist in the activity's layout.
     */
    public static void inject(ButterKnife.Finder finder, AddSpecialProductActivity target, Object source) {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.linearTop = (LinearLayout) finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
        target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.btnSearch = (ImageView) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        // The resource id is spelled recycleView, while the field it fills is named recyclerView.
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
        target.linear_xia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch'");
        target.linearShowTop = (LinearLayout) finder.findRequiredView(source, R.id.linearShowTop, "field 'linearShowTop'");
        target.linearShowMiddle = (LinearLayout) finder.findRequiredView(source, R.id.linearShowMiddle, "field 'linearShowMiddle'");
    }

    /**
     * Every field set by inject must be nulled here too, or the activity keeps a reference to a
     * view it no longer uses.
     */
    public static void reset(AddSpecialProductActivity target) {
        target.imgLeftBack = null;
        target.tvType = null;
        target.linearTop = null;
        target.edInputCode = null;
        target.btnSearch = null;
        target.recyclerView = null;
        target.linear_xia = null;
        target.tv_title = null;
        target.relativeSearch = null;
        target.linearShowTop = null;
        target.linearShowMiddle = null;
    }
}
