/*
 * Binds and clears the eight view fields of a NoticeDetailAdapter.Holder. inject looks up each
 * view by id in the source through the ButterKnife finder and casts it to the field's type. reset
 * sets the same fields back to null so the holder drops its references. The Holder constructor
 * reaches inject through ButterKnife.inject.
 */
package o2o.lhh.cn.sellers.notice.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NoticeDetailAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.notice.adapter.NoticeDetailAdapter.Holder target, Object source) {
    // findRequiredView fails if no view has the id, and the quoted field name is used in that
    // failure message.
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle'");
    target.imgLogo = (ImageView) finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.itemView = (LinearLayout) finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.imgPlayVideo = (ImageView) finder.findRequiredView(source, R.id.img_play_video, "field 'imgPlayVideo'");
  }

  public static void reset(o2o.lhh.cn.sellers.notice.adapter.NoticeDetailAdapter.Holder target) {
    target.tvDate = null;
    target.tvMainTitle = null;
    target.imgLogo = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.cardview = null;
    target.itemView = null;
    target.imgPlayVideo = null;
  }
}
