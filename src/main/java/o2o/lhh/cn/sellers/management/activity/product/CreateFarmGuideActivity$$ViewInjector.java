/*
 * Binds each view of the farm-guide creation screen to its field on CreateFarmGuideActivity and
 * clears those bindings again. inject looks up every view by resource ID in the given source and
 * casts it to the field's type. reset sets the same fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * The sixteen fields set in inject are exactly the ones nulled in reset, so a newly bound view has
 * to be added to both methods.
 */
public class CreateFarmGuideActivity$$ViewInjector {

  
    /**
     * findRequiredView raises an error naming the quoted field when an ID is absent from source,
     * so every listed ID must exist in the inflated layout. Each cast fails if the layout declares
     * a view of an incompatible type.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateFarmGuideActivity target, Object source) {
    
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.linearTop = (LinearLayout) finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
        // et_zuowu is cast to TextView, not EditText, matching the field it fills.
        target.etZuowu = (TextView) finder.findRequiredView(source, R.id.et_zuowu, "field 'etZuowu'");
        target.tvFangzhi = (TextView) finder.findRequiredView(source, R.id.tv_fangzhi, "field 'tvFangzhi'");
        target.etDescript = (EditText) finder.findRequiredView(source, R.id.et_descript, "field 'etDescript'");
        target.etTitle = (EditText) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.tvSheng = (TextView) finder.findRequiredView(source, R.id.tv_sheng, "field 'tvSheng'");
        target.homeSrcollview = (NestedScrollView) finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
        target.tvNextStep = (TextView) finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
        target.tvCreateTime = (TextView) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
        target.etShengzhangqi = (EditText) finder.findRequiredView(source, R.id.et_shengzhangqi, "field 'etShengzhangqi'");
        target.linearProvince = (LinearLayout) finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
        target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
        target.linearAliaseas = (LinearLayout) finder.findRequiredView(source, R.id.linearAliaseas, "field 'linearAliaseas'");
        target.tvAliasas = (TextView) finder.findRequiredView(source, R.id.tvAliasas, "field 'tvAliasas'");
    }

    /**
     * After this call every bound field is null until inject runs again, so listeners must not
     * touch these views in between.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateFarmGuideActivity target) {
    
        target.imgLeftBack = null;
        target.tvType = null;
        target.linearTop = null;
        target.etZuowu = null;
        target.tvFangzhi = null;
        target.etDescript = null;
        target.etTitle = null;
        target.tvSheng = null;
        target.homeSrcollview = null;
        target.tvNextStep = null;
        target.tvCreateTime = null;
        target.etShengzhangqi = null;
        target.linearProvince = null;
        target.tvProvince = null;
        target.linearAliaseas = null;
        target.tvAliasas = null;
    }
}
