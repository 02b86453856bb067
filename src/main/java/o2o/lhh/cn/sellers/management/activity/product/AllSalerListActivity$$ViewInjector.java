/*
 * Connects the six view fields of AllSalerListActivity to their layout ids through ButterKnife's
 * Finder, and clears them in reset. Field names and ids differ in places, such as recycleView
 * bound to R.id.recyclerView, so a renamed id must change here and in the activity's @InjectView
 * annotations together.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AllSalerListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AllSalerListActivity activity, Object source)
  {
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'"));
    activity.recycleView = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'"));
    activity.tvCreate = ((TextView)finder.findRequiredView(source, R.id.tvCreate, "field 'tvCreate'"));
    activity.etPhone = ((EditText)finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"));
    activity.relativeSeach = ((RelativeLayout)finder.findRequiredView(source, R.id.relativeSeach, "field 'relativeSeach'"));
    activity.swipeLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"));
  }

  /**
   * Nulls exactly the fields that inject assigns; keep the two lists in step.
   */
  public static void reset(AllSalerListActivity activity)
  {
    activity.imgLeftBack = null;
    activity.recycleView = null;
    activity.tvCreate = null;
    activity.etPhone = null;
    activity.relativeSeach = null;
    activity.swipeLayout = null;
  }
}
