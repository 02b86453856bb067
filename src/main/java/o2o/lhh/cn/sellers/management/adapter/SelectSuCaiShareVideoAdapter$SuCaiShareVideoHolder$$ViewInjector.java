/*
 * Copies three views from an inflated video cell into the fields of a SuCaiShareVideoHolder, and
 * clears them again. inject looks up each view by id with findRequiredView, which fails with the
 * given field description when the view is missing. reset sets the fields back to null so the
 * holder no longer refers to the views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import o2o.lhh.cn.sellers.R;

public class SelectSuCaiShareVideoAdapter$SuCaiShareVideoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectSuCaiShareVideoAdapter.SuCaiShareVideoHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jzVideoPlayer'");
    target.jzVideoPlayer = (JZVideoPlayerStandard) view;
    view = finder.findRequiredView(source, R.id.tvChooise, "field 'tvChooise'");
    target.tvChooise = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeItem, "field 'relativeItem'");
    target.relativeItem = (LinearLayout) view;
  }

  public static void reset(SelectSuCaiShareVideoAdapter.SuCaiShareVideoHolder target) {
    target.jzVideoPlayer = null;
    target.tvChooise = null;
    target.relativeItem = null;
  }
}
