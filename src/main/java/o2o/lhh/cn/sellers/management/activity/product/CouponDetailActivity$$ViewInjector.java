/*
 * Binds the views of the coupon detail screen onto CouponDetailActivity's fields, and clears those
 * fields again. inject looks up each view by its layout id through the ButterKnife Finder, casts
 * it to the field's widget type and assigns it. reset sets the same twenty-one fields to null, so
 * the activity stops holding the views. inject needs the layout to be in place already, because
 * every lookup goes through findRequiredView.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CouponDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call searches source for the given id. The description string names the
   * target field, so a failed lookup can say which binding is missing. Each cast must match the
   * widget type in the layout, or it throws a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CouponDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvEdit = (TextView) finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.homeIvAdd = (ImageView) finder.findRequiredView(source, R.id.home_iv_add, "field 'homeIvAdd'");
    target.linearShare = (LinearLayout) finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvYuan = (TextView) finder.findRequiredView(source, R.id.tvYuan, "field 'tvYuan'");
    target.tvMan = (TextView) finder.findRequiredView(source, R.id.tvMan, "field 'tvMan'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.linearMoban = (LinearLayout) finder.findRequiredView(source, R.id.linearMoban, "field 'linearMoban'");
    target.tvRuler = (TextView) finder.findRequiredView(source, R.id.tvRuler, "field 'tvRuler'");
    target.tvYouxiaoTime = (TextView) finder.findRequiredView(source, R.id.tvYouxiaoTime, "field 'tvYouxiaoTime'");
    target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvLingCount = (TextView) finder.findRequiredView(source, R.id.tvLingCount, "field 'tvLingCount'");
    target.tvUseCount = (TextView) finder.findRequiredView(source, R.id.tvUseCount, "field 'tvUseCount'");
    target.tvSendNotify = (TextView) finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvBottomShare = (TextView) finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
    target.tvBottomJiLi = (TextView) finder.findRequiredView(source, R.id.tvBottomJiLi, "field 'tvBottomJiLi'");
    target.tvLimit = (TextView) finder.findRequiredView(source, R.id.tvLimit, "field 'tvLimit'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    // linearCaozuo is declared as a RelativeLayout despite its name, so the view with this id must
    // be a RelativeLayout for the cast to succeed.
    target.linearCaozuo = (RelativeLayout) finder.findRequiredView(source, R.id.linear_caozuo, "field 'linearCaozuo'");
  }

  /**
   * Mirrors inject field for field. A field bound in inject but left out here would keep its view
   * referenced after reset.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CouponDetailActivity target) {
    target.imgLeftBack = null;
    target.tvEdit = null;
    target.homeIvAdd = null;
    target.linearShare = null;
    target.tvTitle = null;
    target.tvYuan = null;
    target.tvMan = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linearMoban = null;
    target.tvRuler = null;
    target.tvYouxiaoTime = null;
    target.tvCount = null;
    target.tvLingCount = null;
    target.tvUseCount = null;
    target.tvSendNotify = null;
    target.tvBottomShare = null;
    target.tvBottomJiLi = null;
    target.tvLimit = null;
    target.tvState = null;
    target.linearCaozuo = null;
  }
}
