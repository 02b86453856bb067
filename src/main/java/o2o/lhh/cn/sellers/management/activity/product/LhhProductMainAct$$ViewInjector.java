/*
 * Copies each annotated view reference of LhhProductMainAct from a view source into the activity's
 * fields, and later clears those fields. The activity's onCreate calls ButterKnife.inject and its
 * onDestroy calls ButterKnife.reset, which reach inject and reset here. The fields can therefore
 * be used only between those two calls.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhProductMainAct$$ViewInjector {
    /**
     * Each lookup passes a layout ID and a field description to finder.findRequiredView. If an ID
     * is missing, ButterKnife fails with an error that names that field, so the activity's layout
     * must contain all ten IDs.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.LhhProductMainAct target, Object source) {
        target.edInputCode = (android.widget.EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.tv_quickly_create = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tv_quickly_create'");
        target.relativeSeach = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
        target.btUploadVideo = (android.widget.Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
        target.tvNongyaoButton = (android.widget.TextView) finder.findRequiredView(source, R.id.tvNongyaoButton, "field 'tvNongyaoButton'");
        target.tvHuafei = (android.widget.TextView) finder.findRequiredView(source, R.id.tvHuafei, "field 'tvHuafei'");
        target.tvSeed = (android.widget.TextView) finder.findRequiredView(source, R.id.tvSeed, "field 'tvSeed'");
        target.tvOther = (android.widget.TextView) finder.findRequiredView(source, R.id.tvOther, "field 'tvOther'");
    }

    /**
     * Nulls the same ten fields, so the activity holds no view references after reset and any
     * later access sees null.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.LhhProductMainAct target) {
        target.edInputCode = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.tv_quickly_create = null;
        target.relativeSeach = null;
        target.btUploadVideo = null;
        target.tvNongyaoButton = null;
        target.tvHuafei = null;
        target.tvSeed = null;
        target.tvOther = null;
    }
}
