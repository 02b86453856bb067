/*
 * Binds six views of the printer connection screen to the activity's fields and clears them again.
 * inject finds each view by id in source through finder, casts it to the field's type and assigns
 * it. reset sets the same six fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class PrintConnectionActivity$$ViewInjector
{
  /**
   * Each lookup is required, so an id absent from the layout fails here, with the quoted field
   * name in the message, instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, PrintConnectionActivity activity, Object source)
  {
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'"));
    activity.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    activity.tvRightText = ((TextView)finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'"));
    activity.imgTurnOn = ((ImageView)finder.findRequiredView(source, R.id.imgTurnOn, "field 'imgTurnOn'"));
    activity.tvConnectioned = ((TextView)finder.findRequiredView(source, R.id.tvConnectioned, "field 'tvConnectioned'"));
    activity.listViewUnconnectioned = ((ListView)finder.findRequiredView(source, R.id.listView_unconnectioned, "field 'listViewUnconnectioned'"));
  }
  
  public static void reset(PrintConnectionActivity activity)
  {
    activity.imgLeftBack = null;
    activity.tvTitle = null;
    activity.tvRightText = null;
    activity.imgTurnOn = null;
    activity.tvConnectioned = null;
    activity.listViewUnconnectioned = null;
  }
}
