/*
 * Binds each annotated view field of the product quick-create screen to its view and later clears
 * those references. inject looks up every id through the ButterKnife finder against the given
 * source and casts the result to the field's declared type. reset sets the same twenty fields back
 * to null. inject must run after the layout has been set, and reset pairs with the
 * ButterKnife.inject and ButterKnife.reset calls in the activity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class QuicklyGreateActivity$$ViewInjector
{
    /**
     * findRequiredView throws rather than returning null when an id is absent from source, and the
     * quoted field name labels that error. Fields are filled in declaration order, so a missing
     * view stops injection partway through the list and leaves the later fields unset.
     */
    public static void inject(ButterKnife.Finder finder, final QuicklyGreateActivity target, Object source)
    {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.tvProductSelectCount = (TextView) finder.findRequiredView(source, R.id.tv_product_select_count, "field 'tvProductSelectCount'");
        target.tvNextStep = (TextView) finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
        target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.btnSearch = (ImageView) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.tvMyTitle = (TextView) finder.findRequiredView(source, R.id.tvMyTitle, "field 'tvMyTitle'");
        target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch'");
        target.linearQrCode = (LinearLayout) finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
        target.progress = (ProgressBar) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
        target.tvKefu = (TextView) finder.findRequiredView(source, R.id.tvKefu, "field 'tvKefu'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.linearRight = (LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
        target.tvGaojiSearch = (TextView) finder.findRequiredView(source, R.id.tvGaojiSearch, "field 'tvGaojiSearch'");
        target.etCompanyName = (EditText) finder.findRequiredView(source, R.id.etCompanyName, "field 'etCompanyName'");
        target.etTongYongName = (EditText) finder.findRequiredView(source, R.id.etTongYongName, "field 'etTongYongName'");
        target.tvSuperCommit = (TextView) finder.findRequiredView(source, R.id.tvSuperCommit, "field 'tvSuperCommit'");
        target.etProductName = (EditText) finder.findRequiredView(source, R.id.etProductName, "field 'etProductName'");
    }

    /**
     * Nulls every reference that inject sets, so the activity holds no views after teardown. This
     * list matches inject field for field, so a view added to one method must also be added to the
     * other.
     */
    public static void reset(QuicklyGreateActivity target)
    {
        target.imgLeftBack = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.tvProductSelectCount = null;
        target.tvNextStep = null;
        target.edInputCode = null;
        target.btnSearch = null;
        target.tvMyTitle = null;
        target.relativeSearch = null;
        target.linearQrCode = null;
        target.progress = null;
        target.tvPromit = null;
        target.tvKefu = null;
        target.drawerLayout = null;
        target.linearRight = null;
        target.tvGaojiSearch = null;
        target.etCompanyName = null;
        target.etTongYongName = null;
        target.tvSuperCommit = null;
        target.etProductName = null;
    }
}
