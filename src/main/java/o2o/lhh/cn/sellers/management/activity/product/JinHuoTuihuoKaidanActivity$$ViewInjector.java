/*
 * Binds the views of the supplier return order screen to the activity's fields and later releases
 * them. inject looks up each of the 21 views by resource id inside the given source and casts it
 * to the field's type. reset sets the same 21 fields back to null. inject has to run before any
 * code that reads these fields, such as the activity's setup and listener wiring.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class JinHuoTuihuoKaidanActivity$$ViewInjector {
    /**
     * Every lookup here is required. If an id is missing from the inflated layout,
     * findRequiredView fails, and the quoted text names the field in the error. Renaming a field
     * or a layout id therefore means changing both sides. A view whose real class does not match
     * the cast type fails with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, JinHuoTuihuoKaidanActivity target, Object source) {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.etPhone = (TextView) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        // viewLine is kept as a plain View, so there is no cast and any view type at that id is
        // accepted.
        target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.etName = (TextView) finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.tvYingMoney = (TextView) finder.findRequiredView(source, R.id.tvYingMoney, "field 'tvYingMoney'");
        target.tvProductCount = (TextView) finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'");
        // The field is named recycleView while the layout id is recyclerView. The activity uses
        // the field name.
        target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
        target.tvProductPrice = (TextView) finder.findRequiredView(source, R.id.tv_productPrice, "field 'tvProductPrice'");
        target.linearSselectProduct = (LinearLayout) finder.findRequiredView(source, R.id.linear_sselect_product, "field 'linearSselectProduct'");
        target.tianjia = (ImageView) finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
        target.linearAddProduct = (LinearLayout) finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'");
        target.etRemark = (EditText) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.homeSrcollview = (NestedScrollView) finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
        target.tvSubmit = (TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.linearAddGongYing = (LinearLayout) finder.findRequiredView(source, R.id.linearAddGongYing, "field 'linearAddGongYing'");
        target.linear_info = (LinearLayout) finder.findRequiredView(source, R.id.linear_info, "field 'linear_info'");
        target.imgXianjin = (ImageView) finder.findRequiredView(source, R.id.imgXianjin, "field 'imgXianjin'");
        target.linearXianjin = (LinearLayout) finder.findRequiredView(source, R.id.linearXianjin, "field 'linearXianjin'");
        target.imgYufukuan = (ImageView) finder.findRequiredView(source, R.id.imgYufukuan, "field 'imgYufukuan'");
        target.linearYufukuan = (LinearLayout) finder.findRequiredView(source, R.id.linearYufukuan, "field 'linearYufukuan'");
        target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    }

    /**
     * Clears every field that inject assigned, in the same order, so the activity no longer holds
     * the view tree. Any read of these fields after this call gets null.
     */
    public static void reset(JinHuoTuihuoKaidanActivity target) {
        target.imgLeftBack = null;
        target.etPhone = null;
        target.viewLine = null;
        target.etName = null;
        target.tvYingMoney = null;
        target.tvProductCount = null;
        target.recycleView = null;
        target.tvProductPrice = null;
        target.linearSselectProduct = null;
        target.tianjia = null;
        target.linearAddProduct = null;
        target.etRemark = null;
        target.homeSrcollview = null;
        target.tvSubmit = null;
        target.linearAddGongYing = null;
        target.linear_info = null;
        target.imgXianjin = null;
        target.linearXianjin = null;
        target.imgYufukuan = null;
        target.linearYufukuan = null;
        target.btUploadVideo = null;
    }
}
