/*
 * Wires the member management activity's view fields to the views of its current layout, and later
 * detaches them. inject looks up each view by resource id through the ButterKnife finder, casts it
 * to the field's declared type and stores it. reset nulls the same 24 fields so the activity stops
 * holding its views. inject must run only after the layout is in place, because every lookup here
 * is required and none may come back empty.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HuiYuanManagerActivity$$ViewInjector
{
    /**
     * The source is what the finder searches, here the activity's own view tree. Each lookup is
     * required: if an id is missing, the finder fails with an error built from the description
     * string, such as "field 'title'". A view of another class under the same id makes the cast
     * throw a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final HuiYuanManagerActivity activity, Object source)
    {
        // Each assignment matches one @InjectView field of the activity by id, so the order here
        // does not matter.
        activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        activity.tvChongzhiMoney = ((TextView)finder.findRequiredView(source, R.id.tvChongzhiMoney, "field 'tvChongzhiMoney'"));
        activity.tvRight = ((TextView)finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"));
        activity.edInputCode = ((EditText)finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'"));
        activity.relativeSearch = ((RelativeLayout)finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'"));
        activity.tvSuperSearch = ((TextView)finder.findRequiredView(source, R.id.tvSuperSearch, "field 'tvSuperSearch'"));
        activity.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
        activity.linearShowOne = ((LinearLayout)finder.findRequiredView(source, R.id.linearShowOne, "field 'linearShowOne'"));
        activity.tvYufukuan = ((TextView)finder.findRequiredView(source, R.id.tvYufukuan, "field 'tvYufukuan'"));
        activity.linearShowTwo = ((LinearLayout)finder.findRequiredView(source, R.id.linearShowTwo, "field 'linearShowTwo'"));
        activity.tvYingfukuan = ((TextView)finder.findRequiredView(source, R.id.tvYingfukuan, "field 'tvYingfukuan'"));
        activity.linearShowThree = ((LinearLayout)finder.findRequiredView(source, R.id.linearShowThree, "field 'linearShowThree'"));
        activity.tvSuperCommit = ((TextView)finder.findRequiredView(source, R.id.tvSuperCommit, "field 'tvSuperCommit'"));
        activity.linearRight = ((LinearLayout)finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'"));
        // The drawer and its panel linearRight are bound separately. The activity opens and closes
        // the drawer by passing that panel.
        activity.drawerLayout = ((DrawerLayout)finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"));
        activity.imgShowOne = ((ImageView)finder.findRequiredView(source, R.id.imgShowOne, "field 'imgShowOne'"));
        activity.imgShowTwo = ((ImageView)finder.findRequiredView(source, R.id.imgShowTwo, "field 'imgShowTwo'"));
        activity.imgShowThree = ((ImageView)finder.findRequiredView(source, R.id.imgShowThree, "field 'imgShowThree'"));
        activity.btCuiKuan = ((Button)finder.findRequiredView(source, R.id.btCuiKuan, "field 'btCuiKuan'"));
        activity.tvTotal = ((TextView)finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'"));
        activity.tvTotalYuMoney = ((TextView)finder.findRequiredView(source, R.id.tvTotalYuMoney, "field 'tvTotalYuMoney'"));
        activity.tvTotalQianMoney = ((TextView)finder.findRequiredView(source, R.id.tvTotalQianMoney, "field 'tvTotalQianMoney'"));
        activity.btUploadVideo = ((Button)finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'"));
    }

    /**
     * Nulls every field that inject set, one for one. Any later use of these fields throws a
     * NullPointerException until inject runs again.
     */
    public static void reset(HuiYuanManagerActivity activity)
    {
        activity.imgLeftBack = null;
        activity.title = null;
        activity.tvChongzhiMoney = null;
        activity.tvRight = null;
        activity.edInputCode = null;
        activity.relativeSearch = null;
        activity.tvSuperSearch = null;
        activity.recyclerView = null;
        activity.linearShowOne = null;
        activity.tvYufukuan = null;
        activity.linearShowTwo = null;
        activity.tvYingfukuan = null;
        activity.linearShowThree = null;
        activity.tvSuperCommit = null;
        activity.linearRight = null;
        activity.drawerLayout = null;
        activity.imgShowOne = null;
        activity.imgShowTwo = null;
        activity.imgShowThree = null;
        activity.btCuiKuan = null;
        activity.tvTotal = null;
        activity.tvTotalYuMoney = null;
        activity.tvTotalQianMoney = null;
        activity.btUploadVideo = null;
    }
}
