/*
 * Binds every view field of LhhOrderDetailActivity to its view in the inflated layout, and clears
 * those fields again. ButterKnife.inject(this), called from the activity's onCreate after
 * setContentView, reaches inject here with the activity as both target and source. reset sets the
 * same fields back to null. Both methods write the activity's package-private @InjectView fields
 * directly, so the two lists must stay in step with those fields and with the ids in
 * activity_lhh_order_detail.
 */
package o2o.lhh.cn.sellers.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.NoScrollRecyclerView;
import o2o.lhh.cn.sellers.R;

/**
 * A pair of static methods with no state of its own; everything they touch lives on the target
 * activity.
 */
public class LhhOrderDetailActivity$$ViewInjector {
  /**
   * For each field, looks the view up through finder.findRequiredView on source, casts it to the
   * field's declared type and stores it on target. findRequiredView throws when the id is absent,
   * and the third argument names the field in that message. A layout lacking one of these ids
   * therefore stops binding at that line, and fields assigned before it keep their views. A cast
   * that does not match the view's class fails here with ClassCastException rather than later,
   * when the field is first used.
   */
  public static void inject(ButterKnife.Finder finder, final LhhOrderDetailActivity target, Object source) {
    target.tvCreateOrderTime = (TextView) finder.findRequiredView(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'");
    target.tvPingzhengMoney = (TextView) finder.findRequiredView(source, R.id.tvPingzhengMoney, "field 'tvPingzhengMoney'");
    target.tvFanliMoney = (TextView) finder.findRequiredView(source, R.id.tvFanliMoney, "field 'tvFanliMoney'");
    target.tvOrderType = (TextView) finder.findRequiredView(source, R.id.tvOrderType, "field 'tvOrderType'");
    target.tvOrderId = (TextView) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvDeliveryMethods = (TextView) finder.findRequiredView(source, R.id.tv_delivery_methods, "field 'tvDeliveryMethods'");
    target.tvDeliveryTime = (TextView) finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvPayMotheds = (TextView) finder.findRequiredView(source, R.id.tv_pay_motheds, "field 'tvPayMotheds'");
    target.tvUserExt = (TextView) finder.findRequiredView(source, R.id.tv_user_ext, "field 'tvUserExt'");
    target.tvOrderPerson = (TextView) finder.findRequiredView(source, R.id.tv_order_person, "field 'tvOrderPerson'");
    target.tvContactNumber = (TextView) finder.findRequiredView(source, R.id.tv_contact_number, "field 'tvContactNumber'");
    target.tvDeliveryAddress = (TextView) finder.findRequiredView(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'");
    target.tvOrderTotal = (TextView) finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
    target.tvOrderCoupon = (TextView) finder.findRequiredView(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    target.tvOrderActivite = (TextView) finder.findRequiredView(source, R.id.tv_order_activite, "field 'tvOrderActivite'");
    target.tvOrderAllTotal = (TextView) finder.findRequiredView(source, R.id.tv_order_all_total, "field 'tvOrderAllTotal'");
    target.tvPayTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayOrderTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_order_time, "field 'tvPayOrderTime'");
    target.tvPayDeliveryTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_delivery_time, "field 'tvPayDeliveryTime'");
    target.tvPaySellerComfireTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_seller_comfire_time, "field 'tvPaySellerComfireTime'");
    target.tvPayTotalTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_total_time, "field 'tvPayTotalTime'");
    target.tvPayCarshTotal = (TextView) finder.findRequiredView(source, R.id.tv_pay_carsh_total, "field 'tvPayCarshTotal'");
    target.tvPayUserComfireTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_user_comfire_time, "field 'tvPayUserComfireTime'");
    // swipeLayout must be bound before initView runs, because initView sets its refresh listener
    // immediately after inject returns.
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvOrderCountRight1 = (TextView) finder.findRequiredView(source, R.id.tv_order_count_right1, "field 'tvOrderCountRight1'");
    target.tvOrderCountRight2 = (TextView) finder.findRequiredView(source, R.id.tv_order_count_right2, "field 'tvOrderCountRight2'");
    // layoutBtn is the container of tvOrderCountRight1 and tvOrderCountRight2; initOrderType shows
    // or hides it as a whole.
    target.layoutBtn = (LinearLayout) finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    // textview1 to textview5 pair by number with img_hui1 to img_hui5 below; initOrderType
    // recolours a pair together to mark a progress step.
    target.textview1 = (TextView) finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
    target.textview2 = (TextView) finder.findRequiredView(source, R.id.textview2, "field 'textview2'");
    target.textview3 = (TextView) finder.findRequiredView(source, R.id.textview3, "field 'textview3'");
    target.textview4 = (TextView) finder.findRequiredView(source, R.id.textview4, "field 'textview4'");
    target.textview5 = (TextView) finder.findRequiredView(source, R.id.textview5, "field 'textview5'");
    target.img_hui1 = (ImageView) finder.findRequiredView(source, R.id.img_hui1, "field 'img_hui1'");
    target.img_hui2 = (ImageView) finder.findRequiredView(source, R.id.img_hui2, "field 'img_hui2'");
    target.img_hui3 = (ImageView) finder.findRequiredView(source, R.id.img_hui3, "field 'img_hui3'");
    target.img_hui4 = (ImageView) finder.findRequiredView(source, R.id.img_hui4, "field 'img_hui4'");
    target.img_hui5 = (ImageView) finder.findRequiredView(source, R.id.img_hui5, "field 'img_hui5'");
    // line01 to line04 are stored without a cast because the activity declares them as plain View;
    // the activity only changes their background colour.
    target.line01 = finder.findRequiredView(source, R.id.line01, "field 'line01'");
    target.line02 = finder.findRequiredView(source, R.id.line02, "field 'line02'");
    target.line03 = finder.findRequiredView(source, R.id.line03, "field 'line03'");
    target.line04 = finder.findRequiredView(source, R.id.line04, "field 'line04'");
    target.relative_sellShip = (RelativeLayout) finder.findRequiredView(source, R.id.relative_sellShip, "field 'relative_sellShip'");
    // The cast names NoScrollRecyclerView because the field is declared with that subclass; a
    // plain RecyclerView in the layout would fail the cast here.
    target.recycleView = (NoScrollRecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.linear_zuhe = (LinearLayout) finder.findRequiredView(source, R.id.linear_zuhe, "field 'linear_zuhe'");
    target.linear_ewai = (LinearLayout) finder.findRequiredView(source, R.id.linear_ewai, "field 'linear_ewai'");
    target.linear_jiejue = (LinearLayout) finder.findRequiredView(source, R.id.linear_jiejue, "field 'linear_jiejue'");
    target.linear_youhui = (LinearLayout) finder.findRequiredView(source, R.id.linear_youhui, "field 'linear_youhui'");
    target.tv_zuhe_price = (TextView) finder.findRequiredView(source, R.id.tv_zuhe_price, "field 'tv_zuhe_price'");
    target.tv_ewai_price = (TextView) finder.findRequiredView(source, R.id.tv_ewai_price, "field 'tv_ewai_price'");
    target.tv_other_product_content = (TextView) finder.findRequiredView(source, R.id.tv_other_product_content, "field 'tv_other_product_content'");
    target.tv_zhidao_price = (TextView) finder.findRequiredView(source, R.id.tv_zhidao_price, "field 'tv_zhidao_price'");
    target.tvYunfei = (TextView) finder.findRequiredView(source, R.id.tvYunfei, "field 'tvYunfei'");
    target.tv_fangan_count = (TextView) finder.findRequiredView(source, R.id.tv_fangan_count, "field 'tv_fangan_count'");
    target.tv_heji_price = (TextView) finder.findRequiredView(source, R.id.tv_heji_price, "field 'tv_heji_price'");
    target.tv_right_text = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tvChangeName = (TextView) finder.findRequiredView(source, R.id.tvChangeName, "field 'tvChangeName'");
    target.tvChangeIdNo = (TextView) finder.findRequiredView(source, R.id.tvChangeIdNo, "field 'tvChangeIdNo'");
    target.tvIdNo = (TextView) finder.findRequiredView(source, R.id.tvIdNo, "field 'tvIdNo'");
    target.tvOrderCancel = (TextView) finder.findRequiredView(source, R.id.tvOrderCancel, "field 'tvOrderCancel'");
    target.tvOrderCancelTime = (TextView) finder.findRequiredView(source, R.id.tvOrderCancelTime, "field 'tvOrderCancelTime'");
    target.imgOrderCancel = (ImageView) finder.findRequiredView(source, R.id.imgOrderCancel, "field 'imgOrderCancel'");
    target.linearOrderCancel = (LinearLayout) finder.findRequiredView(source, R.id.linearOrderCancel, "field 'linearOrderCancel'");
    target.linearOrderState = (LinearLayout) finder.findRequiredView(source, R.id.linearOrderState, "field 'linearOrderState'");
    target.linearTuiHuo = (LinearLayout) finder.findRequiredView(source, R.id.linearTuiHuo, "field 'linearTuiHuo'");
    // listView shows the order's return codes; the activity sizes it from its adapter before
    // attaching the adapter.
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.linearZhidao = (LinearLayout) finder.findRequiredView(source, R.id.linearZhidao, "field 'linearZhidao'");
    target.tvWatchType = (TextView) finder.findRequiredView(source, R.id.tvWatchType, "field 'tvWatchType'");
    // tvPayType and tvPayMotheds are filled with the same payment text by setTextValues.
    target.tvPayType = (TextView) finder.findRequiredView(source, R.id.tvPayType, "field 'tvPayType'");
  }

  /**
   * Sets every field that inject assigned back to null, in the same order, so the activity no
   * longer holds references to the views. Code that reads any of these fields after reset throws
   * NullPointerException. A field added to inject needs a matching line here, or its view stays
   * referenced.
   */
  public static void reset(LhhOrderDetailActivity target) {
    target.tvCreateOrderTime = null;
    target.tvPingzhengMoney = null;
    target.tvFanliMoney = null;
    target.tvOrderType = null;
    target.tvOrderId = null;
    target.tvDeliveryMethods = null;
    target.tvDeliveryTime = null;
    target.tvPayMotheds = null;
    target.tvUserExt = null;
    target.tvOrderPerson = null;
    target.tvContactNumber = null;
    target.tvDeliveryAddress = null;
    target.tvOrderTotal = null;
    target.tvOrderCoupon = null;
    target.tvOrderActivite = null;
    target.tvOrderAllTotal = null;
    target.tvPayTime = null;
    target.tvPayOrderTime = null;
    target.tvPayDeliveryTime = null;
    target.tvPaySellerComfireTime = null;
    target.tvPayTotalTime = null;
    target.tvPayCarshTotal = null;
    target.tvPayUserComfireTime = null;
    target.swipeLayout = null;
    target.tvOrderCountRight1 = null;
    target.tvOrderCountRight2 = null;
    target.layoutBtn = null;
    target.textview1 = null;
    target.textview2 = null;
    target.textview3 = null;
    target.textview4 = null;
    target.textview5 = null;
    target.img_hui1 = null;
    target.img_hui2 = null;
    target.img_hui3 = null;
    target.img_hui4 = null;
    target.img_hui5 = null;
    // The untyped line fields are cleared like the typed ones; clearing needs no cast.
    target.line01 = null;
    target.line02 = null;
    target.line03 = null;
    target.line04 = null;
    target.relative_sellShip = null;
    target.recycleView = null;
    target.linear_zuhe = null;
    target.linear_ewai = null;
    target.linear_jiejue = null;
    target.linear_youhui = null;
    target.tv_zuhe_price = null;
    target.tv_ewai_price = null;
    target.tv_other_product_content = null;
    target.tv_zhidao_price = null;
    target.tvYunfei = null;
    target.tv_fangan_count = null;
    target.tv_heji_price = null;
    target.tv_right_text = null;
    target.tvChangeName = null;
    target.tvChangeIdNo = null;
    target.tvIdNo = null;
    target.tvOrderCancel = null;
    target.tvOrderCancelTime = null;
    target.imgOrderCancel = null;
    target.linearOrderCancel = null;
    target.linearOrderState = null;
    target.linearTuiHuo = null;
    target.listView = null;
    target.linearZhidao = null;
    target.tvWatchType = null;
    target.tvPayType = null;
  }
}
