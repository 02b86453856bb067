/*
 * Copies views from a source into the fields of a CreateChongzhiActivity, and clears those fields
 * again. The inject method looks up each view by its R.id through the ButterKnife Finder, casts it
 * to the field's declared type and assigns it; reset sets the same fields back to null. Inject has
 * to run before the activity touches any of these fields, because its click listeners and form
 * code read them.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateChongzhiActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so a layout without one of these ids makes binding fail
     * rather than leave that field null. The quoted field name is passed along to identify which
     * binding went wrong.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateChongzhiActivity target, Object source) {
        target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvStartTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
        target.tvEndTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
        // The seven swatch views are plain View fields, so these lookups are assigned without a
        // cast, unlike the typed widgets around them.
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = finder.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view6 = finder.findRequiredView(source, R.id.view6, "field 'view6'");
        target.view7 = finder.findRequiredView(source, R.id.view7, "field 'view7'");
        target.linearMoban = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearMoban, "field 'linearMoban'");
        target.tvConfirm = (android.widget.TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
        target.etMan = (android.widget.EditText) finder.findRequiredView(source, R.id.etMan, "field 'etMan'");
        target.etJian = (android.widget.EditText) finder.findRequiredView(source, R.id.etJian, "field 'etJian'");
        target.etCouponTitle = (android.widget.EditText) finder.findRequiredView(source, R.id.etCouponTitle, "field 'etCouponTitle'");
        target.tvShengcheng = (android.widget.TextView) finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
        target.etMan2 = (android.widget.EditText) finder.findRequiredView(source, R.id.etMan2, "field 'etMan2'");
        target.etJian2 = (android.widget.EditText) finder.findRequiredView(source, R.id.etJian2, "field 'etJian2'");
        target.etMan3 = (android.widget.EditText) finder.findRequiredView(source, R.id.etMan3, "field 'etMan3'");
        target.etJian3 = (android.widget.EditText) finder.findRequiredView(source, R.id.etJian3, "field 'etJian3'");
        target.etMan4 = (android.widget.EditText) finder.findRequiredView(source, R.id.etMan4, "field 'etMan4'");
        target.etJian4 = (android.widget.EditText) finder.findRequiredView(source, R.id.etJian4, "field 'etJian4'");
        target.etMan5 = (android.widget.EditText) finder.findRequiredView(source, R.id.etMan5, "field 'etMan5'");
        target.etJian5 = (android.widget.EditText) finder.findRequiredView(source, R.id.etJian5, "field 'etJian5'");
    }

    /**
     * Nulls each field that inject assigned, the same set of fields, so the activity no longer
     * holds those view references. Any call on these fields after reset throws
     * NullPointerException.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateChongzhiActivity target) {
        target.imgLeftBack = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;
        target.view6 = null;
        target.view7 = null;
        target.linearMoban = null;
        target.tvConfirm = null;
        target.etMan = null;
        target.etJian = null;
        target.etCouponTitle = null;
        target.tvShengcheng = null;
        target.etMan2 = null;
        target.etJian2 = null;
        target.etMan3 = null;
        target.etJian3 = null;
        target.etMan4 = null;
        target.etJian4 = null;
        target.etMan5 = null;
        target.etJian5 = null;
    }
}
