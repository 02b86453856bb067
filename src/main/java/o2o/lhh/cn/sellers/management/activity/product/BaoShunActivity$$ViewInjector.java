/*
 * Binds the ten view fields of BaoShunActivity to their layout widgets by id, and nulls them on
 * reset. BaoShunActivity triggers these through ButterKnife.inject in onCreate and
 * ButterKnife.reset in onDestroy. Each lookup is required, so a missing id or a widget of another
 * type ends injection with an error. The ListView comes from R.id.listView, and inject and reset
 * must list the same fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class BaoShunActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BaoShunActivity activity, Object source)
  {
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'"));
    activity.etNote = ((EditText)finder.findRequiredView(source, R.id.etNote, "field 'etNote'"));
    activity.tvChuKuCode = ((TextView)finder.findRequiredView(source, R.id.tvChuKuCode, "field 'tvChuKuCode'"));
    activity.tvPrice = ((TextView)finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"));
    activity.tvGongYingName = ((TextView)finder.findRequiredView(source, R.id.tvGongYingName, "field 'tvGongYingName'"));
    activity.tvRemarks = ((TextView)finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'"));
    activity.tvTime = ((TextView)finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"));
    activity.tvSubmit = ((TextView)finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'"));
    activity.linearChuKuCount = ((LinearLayout)finder.findRequiredView(source, R.id.linearChuKuCount, "field 'linearChuKuCount'"));
    activity.listView = ((ListView)finder.findRequiredView(source, R.id.listView, "field 'listView'"));
  }

  /**
   * Runs from onDestroy after super.onDestroy, so any code that reads these view fields after that
   * point gets null.
   */
  public static void reset(BaoShunActivity activity)
  {
    activity.imgLeftBack = null;
    activity.etNote = null;
    activity.tvChuKuCode = null;
    activity.tvPrice = null;
    activity.tvGongYingName = null;
    activity.tvRemarks = null;
    activity.tvTime = null;
    activity.tvSubmit = null;
    activity.linearChuKuCount = null;
    activity.listView = null;
  }
}
