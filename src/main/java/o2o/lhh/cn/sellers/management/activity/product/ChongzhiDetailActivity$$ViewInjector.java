/*
 * Binds the seventeen views of the ChongzhiDetailActivity layout into its fields and nulls them
 * again. inject asks the ButterKnife finder for each id as a required view, which fails with the
 * quoted field text when the layout lacks it, then casts it to the field's widget type. reset
 * clears the same seventeen fields, so both methods and the annotated fields in the activity must
 * list the same views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChongzhiDetailActivity$$ViewInjector {
  /**
   * Each cast must match the real widget class in the layout, or binding fails at this point with
   * a class cast error.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChongzhiDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_iv_add, "field 'homeIvAdd'");
    target.homeIvAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
    target.linearShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYuan, "field 'tvYuan'");
    target.tvYuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMan, "field 'tvMan'");
    target.tvMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearMoban, "field 'linearMoban'");
    target.linearMoban = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvRuler, "field 'tvRuler'");
    target.tvRuler = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYouxiaoTime, "field 'tvYouxiaoTime'");
    target.tvYouxiaoTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvSendNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
    target.tvBottomShare = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBottomJiLi, "field 'tvBottomJiLi'");
    target.tvBottomJiLi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) view;
    // The view under linear_caozuo is cast to RelativeLayout, which matches the field type in the
    // activity rather than the id.
    view = finder.findRequiredView(source, R.id.linear_caozuo, "field 'linearCaozuo'");
    target.linearCaozuo = (RelativeLayout) view;
  }

  /**
   * Drops every bound view reference; a later inject fills them again from a new source.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChongzhiDetailActivity target) {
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
    target.tvSendNotify = null;
    target.tvBottomShare = null;
    target.tvBottomJiLi = null;
    target.tvState = null;
    target.linearCaozuo = null;
  }
}
