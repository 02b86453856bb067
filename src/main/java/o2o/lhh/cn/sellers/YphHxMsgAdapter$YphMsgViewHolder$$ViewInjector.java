/*
 * Binds each view field of YphMsgViewHolder to the view with the matching id in the item layout
 * through ButterKnife, and clears those fields again in reset.
 */
package o2o.lhh.cn.sellers;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.CircleImageView;

public class YphHxMsgAdapter$YphMsgViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YphHxMsgAdapter.YphMsgViewHolder target, Object source) {
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    target.avatar = (CircleImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.message = (TextView) finder.findRequiredView(source, R.id.message, "field 'message'");
    target.unread_msg_number = (TextView) finder.findRequiredView(source, R.id.unread_msg_number, "field 'unread_msg_number'");
    target.list_itease_layout = (RelativeLayout) finder.findRequiredView(source, R.id.list_itease_layout, "field 'list_itease_layout'");
  }

  /**
   * Nulls all six bound fields, so the holder no longer refers to the item views.
   */
  public static void reset(YphHxMsgAdapter.YphMsgViewHolder target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.message = null;
    target.unread_msg_number = null;
    target.list_itease_layout = null;
  }
}
