/*
 * Binds the six view fields of AddTuihuoKaidanProductActivity to their layout ids and clears them
 * again. ButterKnife.inject in that activity's onCreate reaches inject, so the content view must
 * already be set when it runs. Each findRequiredView call casts the found view to the field's
 * type, and the quoted field name is what the Finder reports if an id is absent.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddTuihuoKaidanProductActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AddTuihuoKaidanProductActivity activity
  , Object source)
  {
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source
    , R.id.img_left_back, "field 'imgLeftBack'"));
    activity.recyclerView = ((RecyclerView)finder.findRequiredView(source
    , R.id.recycler_view, "field 'recyclerView'"));
    activity.tv_title = ((TextView)finder.findRequiredView(source,R.id.tv_title, "field 'tv_title'"));
    activity.linearXia = ((LinearLayout)finder.findRequiredView(source,R.id.linear_xia, "field 'linearXia'"));
    activity.edInputCode = ((EditText)finder.findRequiredView(source,R.id.ed_input_code
    , "field 'edInputCode'"));
    activity.relativeSearch = ((RelativeLayout)finder.findRequiredView(source
    , R.id.relative_search, "field 'relativeSearch'"));
  }

  /**
   * Must list every field that inject sets, so a view added there needs a matching line here.
   */
  public static void reset(AddTuihuoKaidanProductActivity activity)
  {
    activity.imgLeftBack = null;
    activity.recyclerView = null;
    activity.tv_title = null;
    activity.linearXia = null;
    activity.edInputCode = null;
    activity.relativeSearch = null;
  }
}
