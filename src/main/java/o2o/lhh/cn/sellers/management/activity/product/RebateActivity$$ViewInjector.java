/*
 * Binds RebateActivity's eight views to its fields by id through the given ButterKnife.Finder.
 * reset sets the same eight fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RebateActivity$$ViewInjector {
    /**
     * Every lookup is required, so the layout set before ButterKnife.inject in RebateActivity must
     * contain each of these ids. The string names the field in the error message.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.RebateActivity target, Object source) {
        target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
        target.linearPdf = (LinearLayout) finder.findRequiredView(source, R.id.linearPdf, "field 'linearPdf'");
        target.linearButton = (LinearLayout) finder.findRequiredView(source, R.id.linearButton, "field 'linearButton'");
        target.tvDesOne = (TextView) finder.findRequiredView(source, R.id.tvDesOne, "field 'tvDesOne'");
        target.tvDesTwo = (TextView) finder.findRequiredView(source, R.id.tvDesTwo, "field 'tvDesTwo'");
        target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvProgress = (TextView) finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'");
        target.tvButton = (TextView) finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'");
    }

    /**
     * Any of these fields read after reset is null.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.RebateActivity target) {
        target.imgBack = null;
        target.linearPdf = null;
        target.linearButton = null;
        target.tvDesOne = null;
        target.tvDesTwo = null;
        target.tvCount = null;
        target.tvProgress = null;
        target.tvButton = null;
    }
}
