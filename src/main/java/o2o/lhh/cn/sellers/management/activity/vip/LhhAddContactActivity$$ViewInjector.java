/*
 * Binds the four view fields of LhhAddContactActivity by resource id: the list, the delete row,
 * its close icon and the move button. It also nulls them again.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhAddContactActivity$$ViewInjector {
  /**
   * Each view is required, so a missing id makes the lookup fail and names the field in the error.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.LhhAddContactActivity target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.linear_delete = (LinearLayout) finder.findRequiredView(source, R.id.linear_delete, "field 'linear_delete'");
    target.img_delete = (ImageView) finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
    target.movebtn = (Button) finder.findRequiredView(source, R.id.bt_move, "field 'movebtn'");
  }

  /**
   * Clears every bound field so the views are no longer referenced from the activity.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.LhhAddContactActivity target) {
    target.recyclerView = null;
    target.linear_delete = null;
    target.img_delete = null;
    target.movebtn = null;
  }
}
