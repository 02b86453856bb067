/*
 * Binds the six view fields of the SelectXisoShouTuihuo_RecyclerAdapter row holder to views in the
 * inflated row, and clears them again. inject is reached through ButterKnife.inject in the
 * holder's constructor, and it looks up each view in source by resource id through the finder.
 * findRequiredView fails with an error that names the field when the row lacks that id. reset
 * nulls the same six fields so the holder no longer refers to those views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Class injector for o2o.lhh.cn.sellers.management.adapter.SelectXisoShouTuihuo_RecyclerAdapter$SelectXiaoShouTuihuoHolder
 *
 */
public class SelectXisoShouTuihuo_RecyclerAdapter$SelectXiaoShouTuihuoHolder$$ViewInjector {
  /**
   * Bind views annotated with o2o.lhh.cn.sellers.management.adapter.SelectXisoShouTuihuo_RecyclerAdapter$SelectXiaoShouTuihuoHolder
   *
   */
  public static void inject(ButterKnife.Finder finder, final SelectXisoShouTuihuo_RecyclerAdapter.SelectXiaoShouTuihuoHolder target, Object source) {
    // The product-name field is bound to the id tv_name, not to an id that matches the field name,
    // so the row layout must provide tv_name.
    target.tv_product_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_product_name'");
    target.tv_subTotalAmount = (TextView) finder.findRequiredView(source, R.id.tv_subTotalAmount, "field 'tv_subTotalAmount'");
    target.tv_delete = (TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tvUnit = (TextView) finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.etOfferPrice = (EditText) finder.findRequiredView(source, R.id.etOfferPrice, "field 'etOfferPrice'");
    target.etCount = (EditText) finder.findRequiredView(source, R.id.etCount, "field 'etCount'");
  }

  public static void reset(SelectXisoShouTuihuo_RecyclerAdapter.SelectXiaoShouTuihuoHolder target) {
    target.tv_product_name = null;
    target.tv_subTotalAmount = null;
    target.tv_delete = null;
    target.tvUnit = null;
    target.etOfferPrice = null;
    target.etCount = null;
  }

}
