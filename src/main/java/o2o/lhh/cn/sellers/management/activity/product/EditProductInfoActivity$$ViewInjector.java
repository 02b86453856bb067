/*
 * Binds each widget field of EditProductInfoActivity to a view found in the given source by its
 * layout id, and clears those same fields again. inject walks twenty ids in a fixed order and
 * casts each view it finds to the field's widget type. reset then nulls the same twenty fields, so
 * the activity no longer holds those views. Each field set in inject has a matching line in reset,
 * and a new field needs a line in both methods.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class EditProductInfoActivity$$ViewInjector {
    /**
     * The finder searches the source, which may be an activity or a view. findRequiredView fails
     * with the quoted field description when an id is missing from the layout, so injection stops
     * at the first missing id and the fields after it are never set.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.EditProductInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        // The cast must match the widget class that the layout declares under this id. Any other
        // class throws ClassCastException here, which also stops injection.
        target.avatar = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
        target.imgLeftBlack = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.relativeChangeImg, "field 'relativeChangeImg'");
        target.relativeChangeImg = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = (android.widget.EditText) view;
        // linearNongyao, linearOthers and linearSeeds are the three category panels that the
        // activity switches between. All three are bound on every injection, whichever one will be
        // shown.
        view = finder.findRequiredView(source, R.id.linearNongyao, "field 'linearNongyao'");
        target.linearNongyao = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.etProductDescript_ny, "field 'etProductDescript_ny'");
        target.etProductDescript_ny = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etYongfaYongliang, "field 'etYongfaYongliang'");
        target.etYongfaYongliang = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.linearOthers, "field 'linearOthers'");
        target.linearOthers = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.linearSeeds, "field 'linearSeeds'");
        target.linearSeeds = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.etPinzhong_Tezheng, "field 'etPinzhong_Tezheng'");
        target.etPinzhong_Tezheng = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etPinzhong_shuqi, "field 'etPinzhong_shuqi'");
        target.etPinzhong_shuqi = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etShiyiQuyu, "field 'etShiyiQuyu'");
        target.etShiyiQuyu = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etShiyiBozhong, "field 'etShiyiBozhong'");
        target.etShiyiBozhong = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etZhongzhiMidu, "field 'etZhongzhiMidu'");
        target.etZhongzhiMidu = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etZhuyiShixiang, "field 'etZhuyiShixiang'");
        target.etZhuyiShixiang = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etProductDescript_qt, "field 'etProductDescript_qt'");
        target.etProductDescript_qt = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etMethoed, "field 'etMethoed'");
        target.etMethoed = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.tvShowEdit, "field 'tvShowEdit'");
        target.tvShowEdit = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.etPinpaiName, "field 'etPinpaiName'");
        target.etPinpaiName = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etFanli, "field 'etFanli'");
        target.etFanli = (android.widget.EditText) view;
    }

    /**
     * Clears every reference that inject set, in the same order. It changes only the fields of
     * target and does not touch the views themselves.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.EditProductInfoActivity target) {
        target.avatar = null;
        target.imgLeftBlack = null;
        target.relativeChangeImg = null;
        target.etName = null;
        target.linearNongyao = null;
        target.etProductDescript_ny = null;
        target.etYongfaYongliang = null;
        target.linearOthers = null;
        target.linearSeeds = null;
        target.etPinzhong_Tezheng = null;
        target.etPinzhong_shuqi = null;
        target.etShiyiQuyu = null;
        target.etShiyiBozhong = null;
        target.etZhongzhiMidu = null;
        target.etZhuyiShixiang = null;
        target.etProductDescript_qt = null;
        target.etMethoed = null;
        target.tvShowEdit = null;
        target.etPinpaiName = null;
        target.etFanli = null;
    }
}
