/*
 * Binds the nine view fields of BaoSunDetailActivity to layout widgets by id, and clears them on
 * reset. Each lookup is required, so a missing id or a widget of a different type stops injection
 * with an error naming the field.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class BaoSunDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final BaoSunDetailActivity activity, Object source)
  {
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'"));
    activity.tvOrderCode = ((TextView)finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'"));
    activity.tvProductName = ((TextView)finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'"));
    activity.tvSpec = ((TextView)finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'"));
    activity.tvGongYing = ((TextView)finder.findRequiredView(source, R.id.tvGongYing, "field 'tvGongYing'"));
    activity.tvOperatingTime = ((TextView)finder.findRequiredView(source, R.id.tvOperatingTime, "field 'tvOperatingTime'"));
    activity.tvRemarks = ((TextView)finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'"));
    activity.tvPici = ((TextView)finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'"));
    activity.tvBaosunCount = ((TextView)finder.findRequiredView(source, R.id.tvBaosunCount, "field 'tvBaosunCount'"));
  }

  /**
   * Nulls the same nine fields that inject sets. Keep both lists in step whenever a view is added
   * or removed.
   */
  public static void reset(BaoSunDetailActivity activity)
  {
    activity.imgLeftBack = null;
    activity.tvOrderCode = null;
    activity.tvProductName = null;
    activity.tvSpec = null;
    activity.tvGongYing = null;
    activity.tvOperatingTime = null;
    activity.tvRemarks = null;
    activity.tvPici = null;
    activity.tvBaosunCount = null;
  }
}
