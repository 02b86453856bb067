/*
 * Binds the twenty-two views of ShowJinhuoDetailActivity to its fields. Each is looked up by
 * resource id through the ButterKnife finder and cast to its field's type. reset nulls every one
 * of them again. inject fills the fields in one pass, and the activity reads them only afterwards,
 * in its request callbacks.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ShowJinhuoDetailActivity$$ViewInjector {
  /**
   * Every lookup here is required, so a layout lacking any one of these ids fails the whole
   * injection with an error naming the field from its description string. No optional views exist.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ShowJinhuoDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_titleName, "field 'tvTitleName'");
    target.tvTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tianjiaGongYing, "field 'tianjiaGongYing'");
    target.tianjiaGongYing = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    // etPhone is bound as a TextView, so the view under this id must be a TextView or a subclass
    // of it.
    target.etPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is kept as a plain View with no cast. The activity uses it only through View
    // methods.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_info, "field 'linearInfo'");
    target.linearInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'");
    target.tvProductCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    // The same recyclerView id also appears in ShopListActivity's binder. Each lookup searches
    // only its own activity's inflated layout, so the two never clash.
    target.recycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_productPrice, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_sselect_product, "field 'linearSselectProduct'");
    target.linearSselectProduct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvShifuMoney, "field 'tvShifuMoney'");
    target.tvShifuMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYufuMoney, "field 'tvYufuMoney'");
    target.tvYufuMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
    // The scroll container is bound as a NestedScrollView, and the cast fails if the layout uses
    // another scroll class under this id.
    target.homeSrcollview = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.tvAgain, "field 'tvAgain'");
    target.tvAgain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearNote, "field 'linearNote'");
    target.linearNote = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearYufu, "field 'linearYufu'");
    target.linearYufu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearQiankuan, "field 'linearQiankuan'");
    target.linearQiankuan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvQianMoney, "field 'tvQianMoney'");
    target.tvQianMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYingMoney, "field 'tvYingMoney'");
    // The tvYingMoney field is declared apart from the other views in the activity, but it is
    // bound here like the rest. The order of these lookups does not matter.
    target.tvYingMoney = (TextView) view;
  }

  /**
   * Clears all twenty-two fields that inject set, releasing the views. The activity calls this
   * from onDestroy.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ShowJinhuoDetailActivity target) {
    target.imgLeftBack = null;
    target.tvTitleName = null;
    target.tianjiaGongYing = null;
    target.etPhone = null;
    target.viewLine = null;
    target.etName = null;
    target.linearInfo = null;
    target.tvProductCount = null;
    target.recycleView = null;
    target.tvProductPrice = null;
    target.linearSselectProduct = null;
    target.tvShifuMoney = null;
    target.tvYufuMoney = null;
    target.tvRemark = null;
    target.homeSrcollview = null;
    target.tvAgain = null;
    target.tvBack = null;
    target.linearNote = null;
    target.linearYufu = null;
    target.linearQiankuan = null;
    target.tvQianMoney = null;
    target.tvYingMoney = null;
  }
}
