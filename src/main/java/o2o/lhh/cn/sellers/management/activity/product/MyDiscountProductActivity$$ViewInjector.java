/*
 * Binds each view field of MyDiscountProductActivity to the view with the matching resource id,
 * casting it to the field's declared type, and clears those fields again. inject must run after
 * the activity's layout is set, because every lookup searches source for an id that has to exist.
 * reset nulls exactly the fields that inject assigned, so the activity keeps no view references
 * once it is unbound.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

import o2o.lhh.cn.sellers.R;

public class MyDiscountProductActivity$$ViewInjector {
  /**
   * source is the object the finder searches; for an activity this is the activity itself. The
   * quoted text passed with each id names the target field, and the finder uses it to describe a
   * required view that cannot be found. Each cast is checked only at run time, so a layout view of
   * another class under the same id throws ClassCastException at that step.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.MyDiscountProductActivity target, Object source) {
    View view;
    // Each lookup-and-assign pair stands alone and follows the field order of the activity. A new
    // bound field needs a pair here and a matching null assignment in reset.
    view = finder.findRequiredView(source, R.id.title_leftBtn, "field 'titleLeftBtn'");
    target.titleLeftBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_leftBtn, "field 'llLeftBtn'");
    target.llLeftBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextview'");
    target.titleTextview = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_iv_add, "field 'homeIvAdd'");
    target.homeIvAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
    target.linearShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.Header, "field 'Header'");
    target.Header = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_favourar_detail_iv, "field 'adapterFavourarDetailIv'");
    target.adapterFavourarDetailIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvSendNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGuangGao, "field 'tvGuangGao'");
    target.tvGuangGao = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_caozuo, "field 'linearCaozuo'");
    target.linearCaozuo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.listViewNotice, "field 'listViewNotice'");
    target.listViewNotice = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.linearShangPin, "field 'linearShangPin'");
    target.linearShangPin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
    target.tvShengcheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
    target.tvBottomShare = (TextView) view;
    view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
    target.mPlayBtnView = (ImageView) view;
    // The layout must declare this id as the custom SuperVideoPlayer class, not a plain view, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = (SuperVideoPlayer) view;
    view = finder.findRequiredView(source, R.id.fragment_video, "field 'fragmentVideo'");
    target.fragmentVideo = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.linearSet, "field 'linearSet'");
    target.linearSet = (LinearLayout) view;
  }

  /**
   * Sets to null the same 26 fields that inject assigns, in the same order. After this call the
   * activity must not touch these fields until inject runs again.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.MyDiscountProductActivity target) {
    target.titleLeftBtn = null;
    target.llLeftBtn = null;
    target.titleTextview = null;
    target.homeIvAdd = null;
    target.linearShare = null;
    target.Header = null;
    target.adapterFavourarDetailIv = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvSpec = null;
    target.tvDes = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.tvSendNotify = null;
    target.tvGuangGao = null;
    target.linearCaozuo = null;
    target.listViewNotice = null;
    target.linearShangPin = null;
    target.tvEdit = null;
    target.tvShengcheng = null;
    target.tvBottomShare = null;
    target.mPlayBtnView = null;
    target.mSuperVideoPlayer = null;
    target.fragmentVideo = null;
    target.linearSet = null;
  }
}
