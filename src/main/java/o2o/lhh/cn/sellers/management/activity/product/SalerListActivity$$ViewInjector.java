/*
 * Binds the six view fields of a SalerListActivity by resource ID through the ButterKnife finder,
 * and nulls them again in reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SalerListActivity$$ViewInjector {
    /**
     * Each lookup fails with the quoted field label if its ID is absent. The recycleView field is
     * bound to the recyclerView ID, so the field name and the ID are spelled differently.
     */
    public static void inject(final ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SalerListActivity target, Object source) {
        target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.recycleView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
        target.tvCreate = (android.widget.TextView) finder.findRequiredView(source, R.id.tvCreate, "field 'tvCreate'");
        target.etPhone = (android.widget.EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.relativeSeach = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'");
        target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Clears the same six fields inject sets, releasing the activity's references to its views.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.SalerListActivity target) {
        target.imgLeftBack = null;
        target.recycleView = null;
        target.tvCreate = null;
        target.etPhone = null;
        target.relativeSeach = null;
        target.swipeLayout = null;
    }
}
