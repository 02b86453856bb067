/*
 * Binds the views of ChukuDetailActivity's layout to its @InjectView fields, and later clears
 * them. inject looks up each of the eighteen ids in source through the Finder and casts the result
 * to the field's widget type. ChukuDetailActivity.onCreate must therefore call setContentView
 * before ButterKnife.inject, or none of the ids can be found. reset sets the same eighteen fields
 * back to null so the activity no longer holds its views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChukuDetailActivity$$ViewInjector
{
    /**
     * findRequiredView fails with an error naming the field when an id is absent from source, so
     * every listed view must exist in the layout. The cast fails if the layout uses another widget
     * type for an id, for example a LinearLayout where an ImageView is expected.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChukuDetailActivity target, Object source)
    {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvReturnProduct = (TextView) finder.findRequiredView(source, R.id.tvReturnProduct, "field 'tvReturnProduct'");
        target.tvOrderCode = (TextView) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
        target.tvProductName = (TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
        target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
        target.tvProductCode = (TextView) finder.findRequiredView(source, R.id.tvProductCode, "field 'tvProductCode'");
        target.tvTuiHuoCount = (TextView) finder.findRequiredView(source, R.id.tvTuiHuoCount, "field 'tvTuiHuoCount'");
        target.tvChuKuCode = (TextView) finder.findRequiredView(source, R.id.tvChuKuCode, "field 'tvChuKuCode'");
        // linearShowHide and linearChuKuCount are the two containers whose visibility
        // setDetailDatas switches in opposite directions, so both must be bound before any
        // response arrives.
        target.linearShowHide = (LinearLayout) finder.findRequiredView(source, R.id.linearShowHide, "field 'linearShowHide'");
        target.tvChuKuCount = (TextView) finder.findRequiredView(source, R.id.tvChuKuCount, "field 'tvChuKuCount'");
        target.linearChuKuCount = (LinearLayout) finder.findRequiredView(source, R.id.linearChuKuCount, "field 'linearChuKuCount'");
        target.tvChuKuPrice = (TextView) finder.findRequiredView(source, R.id.tvChuKuPrice, "field 'tvChuKuPrice'");
        target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvOperatingTime = (TextView) finder.findRequiredView(source, R.id.tvOperatingTime, "field 'tvOperatingTime'");
        target.tvNote = (TextView) finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
        // This listView is the activity's field; the ListView inside the dialog is looked up
        // separately in showDialog and is not bound here.
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.tvOrderName = (TextView) finder.findRequiredView(source, R.id.tvOrderName, "field 'tvOrderName'");
        target.tvPici = (TextView) finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
    }

    /**
     * Nulls exactly the fields inject assigns, so any field added to inject needs a matching line
     * here.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChukuDetailActivity target)
    {
        target.imgLeftBack = null;
        target.tvReturnProduct = null;
        target.tvOrderCode = null;
        target.tvProductName = null;
        target.tvSpec = null;
        target.tvProductCode = null;
        target.tvTuiHuoCount = null;
        target.tvChuKuCode = null;
        target.linearShowHide = null;
        target.tvChuKuCount = null;
        target.linearChuKuCount = null;
        target.tvChuKuPrice = null;
        target.tvCode = null;
        target.tvOperatingTime = null;
        target.tvNote = null;
        target.listView = null;
        target.tvOrderName = null;
        target.tvPici = null;
    }
}
