/*
 * Binds the six views of the planting-record screen to the activity's fields by looking each one
 * up by resource id in the source and casting it to the field's type; reset sets those same six
 * fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreatePlantActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreatePlantActivity target, Object source) {
        View view;
        // Each lookup uses ButterKnife's required-view call, so a missing id fails the inject
        // instead of leaving a null field; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.tvCropName, "field 'tvCropName'");
        target.tvCropName = (TextView) view;
        view = finder.findRequiredView(source, R.id.etMu, "field 'etMu'");
        target.etMu = (EditText) view;
        view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
        target.tvCommit = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearCrop, "field 'linearCrop'");
        target.linearCrop = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.imgRight, "field 'imgRight'");
        target.imgRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
        target.img_left_back = (ImageView) view;
    }
    /**
     * Nulling the fields drops the activity's references to its views once they are no longer
     * bound.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreatePlantActivity target) {
        target.tvCropName = null;
        target.etMu = null;
        target.tvCommit = null;
        target.linearCrop = null;
        target.imgRight = null;
        target.img_left_back = null;
    }
}
