/*
 * Binds a VideoPlayAdapter.VideoPlayHolder's two view fields by id through the ButterKnife finder,
 * and reset nulls them again. Each lookup is required, so a row missing either id fails here with
 * a message naming the field.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class VideoPlayAdapter$VideoPlayHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoPlayAdapter.VideoPlayHolder target, Object source) {
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
  }

  public static void reset(VideoPlayAdapter.VideoPlayHolder target) {
    target.linearItem = null;
    target.tvTitle = null;
  }
}
