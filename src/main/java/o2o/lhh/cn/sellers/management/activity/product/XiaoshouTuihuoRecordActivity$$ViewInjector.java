/*
 * Copies four views of the sales-return list screen into the matching fields of
 * XiaoshouTuihuoRecordActivity. inject looks each view up by resource id through the ButterKnife
 * finder and casts it, and reset sets the same fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class XiaoshouTuihuoRecordActivity$$ViewInjector
{

    public static void inject( ButterKnife.Finder finder,final o2o.lhh.cn.sellers.management.activity.product.XiaoshouTuihuoRecordActivity target,Object source)
    {
        // The quoted field name is used in the error findRequiredView raises when source has no
        // view with this id.
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
        target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    }

    public static void reset(o2o.lhh.cn.sellers.management.activity.product.XiaoshouTuihuoRecordActivity target)
    {
        target.imgLeftBack = null;
        target.edInputCode = null;
        target.relativeSearch = null;
        target.recycleView = null;
    }
}
