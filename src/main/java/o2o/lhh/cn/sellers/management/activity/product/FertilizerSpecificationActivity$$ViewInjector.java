package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FertilizerSpecificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.FertilizerSpecificationActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvProductSelectCount = (TextView) finder.findRequiredView(source, R.id.tv_product_select_count, "field 'tvProductSelectCount'");
    target.tvNextStep = (TextView) finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
  }

  /**
   * Reached through ButterKnife.reset in onDestroy. It nulls the views so they are not kept after
   * the screen is destroyed.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.FertilizerSpecificationActivity target) {
    target.imgLeftBack = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvProductSelectCount = null;
    target.tvNextStep = null;
  }
}
