/*
 * Binds every @InjectView field of OrderFragment to the view with the matching resource id, and
 * clears those fields again. ButterKnife.inject in OrderFragment.onCreateView leads to inject, and
 * ButterKnife.reset in onDestroyView leads to reset. Between those two calls the fields point at
 * the current layout's views; outside that window they are null.
 */
package o2o.lhh.cn.sellers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderFragment$$ViewInjector {
  /**
   * Each findRequiredView looks up the id in source and fails, naming the field in its message,
   * when the layout has no such view. The cast that follows throws ClassCastException if the id
   * belongs to a view of another type, so the layout ids and field types must agree.
   */
  public static void inject(ButterKnife.Finder finder, final OrderFragment target, Object source) {
    target.today_orderCount = (TextView) finder.findRequiredView(source, R.id.today_orderCount, "field 'today_orderCount'");
    target.tvMount = (TextView) finder.findRequiredView(source, R.id.tv_mount, "field 'tvMount'");
    target.loginLayout = (LinearLayout) finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.imgMenuIcon = (ImageView) finder.findRequiredView(source, R.id.img_menu_icon, "field 'imgMenuIcon'");
    target.tvNotifyText = (TextView) finder.findRequiredView(source, R.id.tv_notifyText, "field 'tvNotifyText'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.btnRegistered = (Button) finder.findRequiredView(source, R.id.btn_registered, "field 'btnRegistered'");
    target.layoutRegistered = (LinearLayout) finder.findRequiredView(source, R.id.layout_registered, "field 'layoutRegistered'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.frame_right = (FrameLayout) finder.findRequiredView(source, R.id.frame_right, "field 'frame_right'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // Field and id are both spelled liear_hide; OrderFragment's field, the id in R and this line
    // must match letter for letter.
    target.liear_hide = (LinearLayout) finder.findRequiredView(source, R.id.liear_hide, "field 'liear_hide'");
    target.linearImgSuCai = (LinearLayout) finder.findRequiredView(source, R.id.linearImgSuCai, "field 'linearImgSuCai'");
    target.linearVideoSuCai = (LinearLayout) finder.findRequiredView(source, R.id.linearVideoSuCai, "field 'linearVideoSuCai'");
    target.linearMakeMoney = (LinearLayout) finder.findRequiredView(source, R.id.linearMakeMoney, "field 'linearMakeMoney'");
    target.linearStoreSet = (LinearLayout) finder.findRequiredView(source, R.id.linearStoreSet, "field 'linearStoreSet'");
    target.linearRebate = (LinearLayout) finder.findRequiredView(source, R.id.linearRebate, "field 'linearRebate'");
    target.linearSecondLine = (LinearLayout) finder.findRequiredView(source, R.id.linearSecondLine, "field 'linearSecondLine'");
  }

  /**
   * Nulls every bound field so the fragment no longer refers to views of a destroyed layout. Code
   * that runs after the view is gone, such as a late network reply, must check for null, as
   * OrderFragment's response handler does with swipeRefreshLayout.
   */
  public static void reset(OrderFragment target) {
    target.today_orderCount = null;
    target.tvMount = null;
    target.loginLayout = null;
    target.imgMenuIcon = null;
    target.tvNotifyText = null;
    target.recyclerView = null;
    target.btnRegistered = null;
    target.layoutRegistered = null;
    target.cardview = null;
    target.frame_right = null;
    target.tv_title = null;
    target.swipeRefreshLayout = null;
    target.liear_hide = null;
    target.linearImgSuCai = null;
    target.linearVideoSuCai = null;
    target.linearMakeMoney = null;
    target.linearStoreSet = null;
    target.linearRebate = null;
    target.linearSecondLine = null;
  }
}
