/*
 * Binds the views of the stock-taking list screen to InvenToryManagerActivity's fields, and later
 * clears those fields again. inject looks up each view by its resource id through the Finder from
 * the given source object. It casts each view to its field's type and stores it on the target.
 * reset sets the same sixteen fields back to null in the same order. The activity's onCreate binds
 * its views before it reads any of these fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class InvenToryManagerActivity$$ViewInjector {

    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids fails at this point
     * and no field is left silently null. The third argument names the field for that failure.
     * Some casts are wider than the view's own class, for example RecyclerView and DrawerLayout.
     * The order of assignments does not matter, because no lookup depends on another.
     */
    public static void inject(ButterKnife.Finder finder, final InvenToryManagerActivity target, Object source) {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.tvProductRuku = (TextView) finder.findRequiredView(source, R.id.tv_productRuku, "field 'tvProductRuku'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.linearXia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
        target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
        target.tvSuperSearch = (TextView) finder.findRequiredView(source, R.id.tvSuperSearch, "field 'tvSuperSearch'");
        target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
        target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.linearRight = (LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.tvSuperCommit = (TextView) finder.findRequiredView(source, R.id.tvSuperCommit, "field 'tvSuperCommit'");
        target.etShopBrandName = (EditText) finder.findRequiredView(source, R.id.etShopBrandName, "field 'etShopBrandName'");
        target.etCodeNumber = (EditText) finder.findRequiredView(source, R.id.etCodeNumber, "field 'etCodeNumber'");
        target.etOrderId = (EditText) finder.findRequiredView(source, R.id.etOrderId, "field 'etOrderId'");
    }

    /**
     * Nulls exactly the sixteen fields that inject filled. Any code that uses one of these views
     * after this call sees null, so it must bind again before touching them.
     */
    public static void reset(InvenToryManagerActivity target) {
        target.imgLeftBack = null;
        target.title = null;
        target.tvProductRuku = null;
        target.tvTitle = null;
        target.linearXia = null;
        target.edInputCode = null;
        target.relativeSearch = null;
        target.tvSuperSearch = null;
        target.recycleView = null;
        target.scrollView = null;
        target.linearRight = null;
        target.drawerLayout = null;
        target.tvSuperCommit = null;
        target.etShopBrandName = null;
        target.etCodeNumber = null;
        target.etOrderId = null;
    }
}
