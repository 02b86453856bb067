/*
 * Binds eleven views of FarmAddProductActivity to its fields, and later clears them. inject looks
 * each view up by its resource id and casts it to the field's widget type. reset sets the same
 * fields back to null.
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

// Generated code from Butter Knife. Do not modify!
public class FarmAddProductActivity$$ViewInjector
{
    /**
     * Each lookup goes through the Butter Knife finder, which fails with the quoted field
     * description when no view with that id exists in source. The field order here has no effect
     * on the result.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FarmAddProductActivity target, Object source)
    {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.btnSearch = (ImageView) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        // The layout id is recycleView while the field is recyclerView; both names must stay as
        // they are for the lookup to match.
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
        target.linear_xia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linear_xia'");
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch'");
        target.tvFangzhiName = (TextView) finder.findRequiredView(source, R.id.tvFangzhiName, "field 'tvFangzhiName'");
        target.tvLeftPromit = (TextView) finder.findRequiredView(source, R.id.tvLeftPromit, "field 'tvLeftPromit'");
        target.tvAddProduct = (TextView) finder.findRequiredView(source, R.id.tvAddProduct, "field 'tvAddProduct'");
        target.tvRedPromit = (TextView) finder.findRequiredView(source, R.id.tvRedPromit, "field 'tvRedPromit'");
    }

    /**
     * Clears exactly the fields that inject sets, so the activity stops holding references to
     * those views.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.FarmAddProductActivity target)
    {
        target.imgLeftBack = null;
        target.edInputCode = null;
        target.btnSearch = null;
        target.recyclerView = null;
        target.linear_xia = null;
        target.tv_title = null;
        target.relativeSearch = null;
        target.tvFangzhiName = null;
        target.tvLeftPromit = null;
        target.tvAddProduct = null;
        target.tvRedPromit = null;
    }
}
