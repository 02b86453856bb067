/*
 * Binds the order-detail screen's views to the fields of ShowOrderDetailActivity and later clears
 * them. The activity's onCreate calls ButterKnife.inject after setContentView, and that call
 * reaches inject here, so every id looked up below must exist in that layout. ButterKnife.reset in
 * onDestroy reaches reset, which nulls the same fields. A field added to the activity with
 * @InjectView needs a matching lookup in inject and a matching null in reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.CustomListView;

public class ShowOrderDetailActivity$$ViewInjector {
  /**
   * Looks up each id in source through the finder and casts the view to the field's declared type.
   * findRequiredView throws when an id is absent, and its last argument names the field in that
   * error. A view of the wrong class fails at the cast instead. After a normal return, every field
   * listed here is non-null.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ShowOrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is kept as a plain View with no cast, so any view class under that id will bind.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'");
    target.tvProductCount = (TextView) view;
    // listView is cast to the app's CustomListView, so the layout must use that class for this id
    // and not a plain ListView.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (CustomListView) view;
    view = finder.findRequiredView(source, R.id.tv_productPrice, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvOfferedPrice, "field 'tvOfferedPrice'");
    target.tvOfferedPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPayAmount, "field 'tvPayAmount'");
    target.tvPayAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay'");
    target.tvPayWay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShengfen, "field 'tvShengfen'");
    target.tvShengfen = (TextView) view;
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
    target.homeSrcollview = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.tvAgain, "field 'tvAgain'");
    target.tvAgain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearShenfen, "field 'linearShenfen'");
    target.linearShenfen = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearMark, "field 'linearMark'");
    target.linearMark = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvQiankuan, "field 'tvQiankuan'");
    target.tvQiankuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShishou, "field 'tvShishou'");
    target.tvShishou = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearShishou, "field 'linearShishou'");
    target.linearShishou = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvShezhang, "field 'tvShezhang'");
    target.tvShezhang = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearShezhang, "field 'linearShezhang'");
    target.linearShezhang = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject sets, in the same order, so the destroyed activity stops
   * referencing its views. Any use of these fields after this throws NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ShowOrderDetailActivity target) {
    target.imgLeftBack = null;
    target.etPhone = null;
    target.tvType = null;
    target.viewLine = null;
    target.etName = null;
    target.tvProductCount = null;
    target.listView = null;
    target.tvProductPrice = null;
    target.tvOfferedPrice = null;
    target.tvPayAmount = null;
    target.tvPayWay = null;
    target.tvShengfen = null;
    target.etRemark = null;
    target.homeSrcollview = null;
    target.tvAgain = null;
    target.tvBack = null;
    target.linearShenfen = null;
    target.linearMark = null;
    target.tvQiankuan = null;
    target.tvShishou = null;
    target.linearShishou = null;
    target.tvShezhang = null;
    target.linearShezhang = null;
  }
}
