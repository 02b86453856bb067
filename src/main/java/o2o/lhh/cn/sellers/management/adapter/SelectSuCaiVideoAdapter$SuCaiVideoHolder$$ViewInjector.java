/*
 * Copies three views from an inflated video cell into the fields of a SuCaiVideoHolder, and reset
 * sets them back to null. findRequiredView looks up each view by id and fails with the given field
 * description when the view is missing.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import o2o.lhh.cn.sellers.R;

public class SelectSuCaiVideoAdapter$SuCaiVideoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectSuCaiVideoAdapter.SuCaiVideoHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jzVideoPlayer'");
    target.jzVideoPlayer = (JZVideoPlayerStandard) view;
    view = finder.findRequiredView(source, R.id.tvChooise, "field 'tvChooise'");
    target.tvChooise = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeItem, "field 'relativeItem'");
    target.relativeItem = (LinearLayout) view;
  }

  public static void reset(SelectSuCaiVideoAdapter.SuCaiVideoHolder target) {
    target.jzVideoPlayer = null;
    target.tvChooise = null;
    target.relativeItem = null;
  }
}
