/*
 * Binds the twelve widget fields of a SalerDetailActivity to views looked up by resource ID, and
 * clears them again. inject resolves each view through the ButterKnife finder from the given
 * source, casts it to the field's declared type and stores it on the target. reset sets the same
 * fields back to null so the activity stops holding its views. inject must run after the layout
 * holding these IDs is in place.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SalerDetailActivity$$ViewInjector {
    /**
     * findRequiredView fails rather than returning null when an ID is missing from the source. The
     * quoted field name labels that failure, so a layout lacking any of these IDs stops injection
     * at that field.
     */
    public static void inject(final ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SalerDetailActivity target, Object source) {
        target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
        target.imgMenuIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_menu_icon, "field 'imgMenuIcon'");
        target.tvNotifyText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_notifyText, "field 'tvNotifyText'");
        target.frameRight = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'");
        target.etName = (android.widget.EditText) finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etPhone = (android.widget.EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etRegion = (android.widget.EditText) finder.findRequiredView(source, R.id.etRegion, "field 'etRegion'");
        target.etDept = (android.widget.EditText) finder.findRequiredView(source, R.id.etDept, "field 'etDept'");
        target.tvTurnOn = (android.widget.TextView) finder.findRequiredView(source, R.id.tvTurnOn, "field 'tvTurnOn'");
        target.tvTurnOff = (android.widget.TextView) finder.findRequiredView(source, R.id.tvTurnOff, "field 'tvTurnOff'");
    }

    /**
     * Clears exactly the fields inject sets, so a field added to one method must be added to the
     * other.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.SalerDetailActivity target) {
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.imgMenuIcon = null;
        target.tvNotifyText = null;
        target.frameRight = null;
        target.etName = null;
        target.etPhone = null;
        target.etRegion = null;
        target.etDept = null;
        target.tvTurnOn = null;
        target.tvTurnOff = null;
    }
}
