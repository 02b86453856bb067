/*
 * Binds the four view fields of SuCaiVideoHolder by id: the video player, the category and delete
 * texts, and the item container. findRequiredView takes a label naming each field for its error
 * when a view is missing. reset sets all four back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import o2o.lhh.cn.sellers.R;

public class SuCaiVideoAdapter$SuCaiVideoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuCaiVideoAdapter.SuCaiVideoHolder target, Object source) {
    target.jzVideoPlayer = (JZVideoPlayerStandard) finder.findRequiredView(source, R.id.videoplayer, "field 'jzVideoPlayer'");
    target.tvFenlei = (TextView) finder.findRequiredView(source, R.id.tvFenlei, "field 'tvFenlei'");
    target.tvShanchu = (TextView) finder.findRequiredView(source, R.id.tvShanchu, "field 'tvShanchu'");
    target.relativeItem = (LinearLayout) finder.findRequiredView(source, R.id.relativeItem, "field 'relativeItem'");
  }

  public static void reset(SuCaiVideoAdapter.SuCaiVideoHolder target) {
    target.jzVideoPlayer = null;
    target.tvFenlei = null;
    target.tvShanchu = null;
    target.relativeItem = null;
  }
}
