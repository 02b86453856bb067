/*
 * Binds each view field of the product-creation activity to the layout view with the matching id,
 * and unbinds them again. inject looks up every id through the ButterKnife Finder against the
 * given source and casts the result to the field's widget type. reset nulls the same fields, so
 * the activity stops holding the views. inject must run once the layout exists, which is why the
 * activity calls ButterKnife.inject right after setContentView. reset mirrors inject field for
 * field.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateProductActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from the source, and the quoted description
     * names the field in that error. Each cast must match the widget type actually used in the
     * layout, or a ClassCastException is thrown at startup. The order of lookups does not matter,
     * but every annotated field of the activity needs one entry here.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateProductActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.imgLeftBack = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_search_product, "field 'tvSearchProduct'");
        target.tvSearchProduct = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tvSearchOtherProduct, "field 'tvSearchOtherProduct'");
        target.tvSearchOtherProduct = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.listViewOther, "field 'listViewOther'");
        target.listViewOther = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (android.widget.ListView) view;
        // The view with id listViewFangan is bound to the field recyclerView, so that layout
        // element must be a RecyclerView even though its id says list view.
        view = finder.findRequiredView(source, R.id.listViewFangan, "field 'recyclerView'");
        target.recyclerView = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_moren_price, "field 'tvMorenPrice'");
        target.tvMorenPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.et_tancan_price, "field 'etTancanPrice'");
        target.etTancanPrice = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_buchong_product, "field 'etBuchongProduct'");
        target.etBuchongProduct = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_buchong_price, "field 'etBuchongPrice'");
        target.etBuchongPrice = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.etYunfei, "field 'etYunfei'");
        target.etYunfei = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.tvYunfeiResultPrice, "field 'tvYunfeiResultPrice'");
        target.tvYunfeiResultPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.radio_yes, "field 'radioYes'");
        target.radioYes = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.radio_no, "field 'radioNo'");
        target.radioNo = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, R.id.tv_xuanze, "field 'tvXuanze'");
        target.tvXuanze = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.et_zhidaofei, "field 'etZhidaofei'");
        target.etZhidaofei = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.tv_result_price, "field 'tvResultPrice'");
        target.tvResultPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
        // The scroll container is a support-library NestedScrollView, so the layout must use that
        // class and not a plain ScrollView.
        target.homeSrcollview = (android.support.v4.widget.NestedScrollView) view;
        view = finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
        target.tvNextStep = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.linear_show_hide, "field 'linear_show_hide'");
        target.linear_show_hide = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvFangZhi, "field 'tvFangZhi'");
        target.tvFangZhi = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tvFarm, "field 'tvFarm'");
        target.tvFarm = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tvFangzhiName, "field 'tvFangzhiName'");
        target.tvFangzhiName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.linearFanganList, "field 'linearFanganList'");
        target.linearFanganList = (android.widget.LinearLayout) view;
    }

    /**
     * Nulls every field that inject assigned, in the same set, so released views are not kept
     * alive through the activity. When a field is added to or removed from inject, it must be
     * added to or removed from this list too.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateProductActivity target) {
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.tvSearchProduct = null;
        target.tvSearchOtherProduct = null;
        target.listViewOther = null;
        target.listView = null;
        target.recyclerView = null;
        target.tvMorenPrice = null;
        target.etTancanPrice = null;
        target.etBuchongProduct = null;
        target.etBuchongPrice = null;
        target.etYunfei = null;
        target.tvYunfeiResultPrice = null;
        target.radioYes = null;
        target.radioNo = null;
        target.radioGroup = null;
        target.tvXuanze = null;
        target.etZhidaofei = null;
        target.tvResultPrice = null;
        target.homeSrcollview = null;
        target.tvNextStep = null;
        target.linear_show_hide = null;
        target.tvFangZhi = null;
        target.tvFarm = null;
        target.tvFangzhiName = null;
        target.linearFanganList = null;
    }
}
