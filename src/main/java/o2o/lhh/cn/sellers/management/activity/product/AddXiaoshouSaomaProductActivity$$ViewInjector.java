/*
 * Assigns the back button and the list of AddXiaoshouSaomaProductActivity from their layout ids
 * through ButterKnife's Finder when that activity injects itself. reset nulls both fields, and the
 * activity triggers it from onDestroy.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddXiaoshouSaomaProductActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AddXiaoshouSaomaProductActivity activity
  , Object source)
  {
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back
    , "field 'imgLeftBack'"));
    activity.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view
    , "field 'recyclerView'"));
  }

  public static void reset(AddXiaoshouSaomaProductActivity activity)
  {
    activity.imgLeftBack = null;
    activity.recyclerView = null;
  }
}
