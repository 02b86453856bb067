/*
 * Fills the eight view fields of a GroupManagmentAdapter.VipHolder from a source by resource id,
 * and clears them again. Each lookup uses findRequiredView, so a row layout missing any of these
 * ids fails during inject. The field names differ from some ids, so match them by the pairs given
 * here.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class GroupManagmentAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.GroupManagmentAdapter.VipHolder target, Object source) {
    target.imgGroupAvatar = (ImageView) finder.findRequiredView(source, R.id.img_groupAvatar, "field 'imgGroupAvatar'");
    target.tvGroupName = (TextView) finder.findRequiredView(source, R.id.tv_groupName, "field 'tvGroupName'");
    target.tvGroupCount = (TextView) finder.findRequiredView(source, R.id.tv_groupCount, "field 'tvGroupCount'");
    // The id layout_group_manage fills linearItem, the row area that the adapter makes clickable.
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.layout_group_manage, "field 'linearItem'");
    target.btnTop = (Button) finder.findRequiredView(source, R.id.btnTop, "field 'btnTop'");
    target.tvDingyi = (TextView) finder.findRequiredView(source, R.id.tvDingyi, "field 'tvDingyi'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
  }

  /**
   * Clears all eight fields so the holder no longer refers to the row's views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.GroupManagmentAdapter.VipHolder target) {
    target.imgGroupAvatar = null;
    target.tvGroupName = null;
    target.tvGroupCount = null;
    target.linearItem = null;
    target.btnTop = null;
    target.tvDingyi = null;
    target.tvType = null;
    target.tvDelete = null;
  }
}
