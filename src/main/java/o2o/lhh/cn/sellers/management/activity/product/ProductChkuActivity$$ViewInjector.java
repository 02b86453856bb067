/*
 * Binds the views of ProductChkuActivity's layout to its fields and clears them again. inject
 * looks up each view id through the given ButterKnife.Finder on the source object and casts the
 * result to the field's widget type. reset sets the same twelve fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ProductChkuActivity$$ViewInjector {
    /**
     * Each id is looked up with findRequiredView, so a layout missing any of these ids fails here
     * instead of leaving a null field. The string only names the field for the error message.
     * ProductChkuActivity calls ButterKnife.inject right after setContentView, so the layout
     * exists when this runs.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ProductChkuActivity target, Object source) {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.etRemarks = (EditText) finder.findRequiredView(source, R.id.etRemarks, "field 'etRemarks'");
        target.tvCommit = (TextView) finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
        target.linearInfo = (LinearLayout) finder.findRequiredView(source, R.id.linearInfo, "field 'linearInfo'");
        target.linearSoluate = (LinearLayout) finder.findRequiredView(source, R.id.linearSoluate, "field 'linearSoluate'");
        target.tvXiaDanName = (TextView) finder.findRequiredView(source, R.id.tvXiaDanName, "field 'tvXiaDanName'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Drops every reference that inject set, so the views can be released. Any of these fields
     * read after reset is null.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.ProductChkuActivity target) {
        target.imgLeftBack = null;
        target.title = null;
        target.tvCode = null;
        target.tvTime = null;
        target.tvName = null;
        target.listView = null;
        target.etRemarks = null;
        target.tvCommit = null;
        target.linearInfo = null;
        target.linearSoluate = null;
        target.tvXiaDanName = null;
        target.recyclerView = null;
    }
}
