/*
 * Binds the 23 view fields of NewProductDetailActivity to views in a layout and clears them again.
 * inject looks up each id in source through the ButterKnife Finder, casts the found view to the
 * field's declared type and stores it on the target; reset sets the same fields back to null. The
 * activity reaches these through ButterKnife.inject after setContentView and ButterKnife.reset in
 * onDestroy, so fields are usable only between those two calls.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

import o2o.lhh.cn.sellers.R;

/**
 * Holds only static methods; ButterKnife finds it by the target class name plus the $$ViewInjector
 * suffix, so the two class names have to stay in step.
 */
public class NewProductDetailActivity$$ViewInjector {
  /**
   * source is the object searched for views, here the activity itself because it calls
   * ButterKnife.inject(this). findRequiredView throws with the quoted field description when an id
   * is not in the inflated layout, and a view of another class fails at the cast, so every id
   * below must exist with a matching type. Each lookup is independent, so their order does not
   * matter.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.NewProductDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftBtn, "field 'llLeftBtn'");
    target.llLeftBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
    target.linearShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_detail_iv, "field 'goodsDetailIv'");
    target.goodsDetailIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
    target.mPlayBtnView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = (SuperVideoPlayer) view;
    view = finder.findRequiredView(source, R.id.fragment_video, "field 'fragmentVideo'");
    target.fragmentVideo = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'");
    target.imgProduct = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
    target.tvBottomShare = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGuanggao, "field 'tvGuanggao'");
    target.tvGuanggao = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvSendNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.lienarTuijianProduct, "field 'lienarTuijianProduct'");
    target.lienarTuijianProduct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_detail_pic, "field 'goodsDetailPic'");
    target.goodsDetailPic = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
    target.tvShengcheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeTop, "field 'relativeTop'");
    target.relativeTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linear_caozuo, "field 'linear_caozuo'");
    target.linear_caozuo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvSpecName, "field 'tvSpecName'");
    target.tvSpecName = (TextView) view;
  }

  /**
   * Nulls exactly the fields set by inject, so code that can run after onDestroy has to test a
   * field for null first, as the activity's detail callback does with tvSpecName.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.NewProductDetailActivity target) {
    target.llLeftBtn = null;
    target.linearShare = null;
    target.tvTime = null;
    target.tvShopName = null;
    target.goodsDetailIv = null;
    target.mPlayBtnView = null;
    target.mSuperVideoPlayer = null;
    target.fragmentVideo = null;
    target.imgProduct = null;
    target.tvPrice = null;
    target.tvBottomShare = null;
    target.tvGuanggao = null;
    target.tvEdit = null;
    target.tvSendNotify = null;
    target.lienarTuijianProduct = null;
    target.tvContent = null;
    target.goodsDetailPic = null;
    target.tvTitle = null;
    target.tvProductName = null;
    target.tvShengcheng = null;
    target.relativeTop = null;
    target.linear_caozuo = null;
    target.tvSpecName = null;
  }
}
