/*
 * Binds the eight view fields of the order-row holder from its inflated item view. inject looks up
 * each required view by id and casts it to TextView or EditText, and reset sets every field back
 * to null. The item layout must contain all eight ids with matching widget types, or binding
 * fails.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectKaidan_RecyclerAdapter$SelectKaiDanHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectKaidan_RecyclerAdapter.SelectKaiDanHolder target, Object source) {
    View view;
    // Only the product name field has a different id name: tv_product_name is read from
    // R.id.tv_name, while every other field shares its id's name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_product_name'");
    target.tv_product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_singlePrice, "field 'tv_singlePrice'");
    target.tv_singlePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_subTotalAmount, "field 'tv_subTotalAmount'");
    target.tv_subTotalAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.etOfferPrice, "field 'etOfferPrice'");
    target.etOfferPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.etCount, "field 'etCount'");
    target.etCount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvQiding, "field 'tvQiding'");
    target.tvQiding = (TextView) view;
  }

  /**
   * Clears all eight references that inject set, so a released holder no longer points at its
   * views.
   */
  public static void reset(SelectKaidan_RecyclerAdapter.SelectKaiDanHolder target) {
    target.tv_product_name = null;
    target.tv_singlePrice = null;
    target.tv_subTotalAmount = null;
    target.tv_delete = null;
    target.tvUnit = null;
    target.etOfferPrice = null;
    target.etCount = null;
    target.tvQiding = null;
  }
}
