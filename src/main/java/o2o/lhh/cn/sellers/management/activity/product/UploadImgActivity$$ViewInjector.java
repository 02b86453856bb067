/*
 * Binds the eight views UploadImgActivity uses. inject looks up each view by id through the
 * ButterKnife finder and stores it in the matching field. reset sets the same fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class UploadImgActivity$$ViewInjector {
    /**
     * findRequiredView is given a field description, which it uses in its error when the id is not
     * in the source. Every field must therefore exist in the layout that source holds.
     */
    public static void inject(ButterKnife.Finder finder, final UploadImgActivity target, Object source) {
        target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
        target.linearUploadImg = (LinearLayout) finder.findRequiredView(source, R.id.linearUploadImg, "field 'linearUploadImg'");
        target.gridview = (MyGridView) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
        target.tvPromitOne = (TextView) finder.findRequiredView(source, R.id.tvPromitOne, "field 'tvPromitOne'");
        target.tvPromitTwo = (TextView) finder.findRequiredView(source, R.id.tvPromitTwo, "field 'tvPromitTwo'");
        target.linearAddType = (LinearLayout) finder.findRequiredView(source, R.id.linearAddType, "field 'linearAddType'");
        target.tvStart = (TextView) finder.findRequiredView(source, R.id.tvStart, "field 'tvStart'");
    }

    /**
     * Clears exactly the fields inject filled, so a field added to one method should be added to
     * the other.
     */
    public static void reset(UploadImgActivity target) {
        target.imgBack = null;
        target.linearUploadImg = null;
        target.gridview = null;
        target.flowLayout = null;
        target.tvPromitOne = null;
        target.tvPromitTwo = null;
        target.linearAddType = null;
        target.tvStart = null;
    }
}
