/*
 * Fills the screen's view fields from a layout source and clears them again. inject looks up each
 * view by its resource ID through the ButterKnife Finder and casts it to the type of the matching
 * field on the target activity; reset sets the same fields back to null. The activity's onCreate
 * calls inject after setContentView, so the layout must already contain every ID listed here.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class XiaoShouTuihuo_KaidanActivity$$ViewInjector {
  /**
   * Each findRequiredView call gets a description naming the field, which the Finder uses when a
   * view with that ID cannot be found, so a layout missing any of these IDs stops injection at
   * that view.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.XiaoShouTuihuo_KaidanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    // etPhone and etName are cast to TextView rather than EditText, so the layout views only need
    // to be TextView subclasses.
    target.etPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
    target.tianjia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'");
    target.linearAddProduct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
    target.homeSrcollview = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'");
    target.tvProductCount = (TextView) view;
    // The layout ID listView feeds the field recyclerView, so renaming either side alone breaks
    // the lookup.
    view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_productPrice, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_sselect_product, "field 'linearSselectProduct'");
    target.linearSselectProduct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is stored as a plain View with no cast, so any view type works for this ID.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearSelectMember, "field 'linearSelectMember'");
    target.linearSelectMember = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearMemberInfo, "field 'linearMemberInfo'");
    target.linearMemberInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvQiankuan, "field 'tvQiankuan'");
    target.tvQiankuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    target.imgCheck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearCheck, "field 'linearCheck'");
    target.linearCheck = (LinearLayout) view;
  }

  /**
   * Nulls the same nineteen fields that inject sets, so that after reset no field still points at
   * a view of the old layout.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.XiaoShouTuihuo_KaidanActivity target) {
    target.tvType = null;
    target.imgLeftBack = null;
    target.etPhone = null;
    target.etName = null;
    target.tianjia = null;
    target.linearAddProduct = null;
    target.etRemark = null;
    target.homeSrcollview = null;
    target.tvProductCount = null;
    target.recyclerView = null;
    target.tvProductPrice = null;
    target.linearSselectProduct = null;
    target.tvSubmit = null;
    target.viewLine = null;
    target.linearSelectMember = null;
    target.linearMemberInfo = null;
    target.tvQiankuan = null;
    target.imgCheck = null;
    target.linearCheck = null;
  }
}
