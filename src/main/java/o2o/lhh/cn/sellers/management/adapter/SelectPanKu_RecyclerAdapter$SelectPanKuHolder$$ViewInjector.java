/*
 * Binds the five view fields of the stock-count row holder through required id lookups, casting
 * each view to TextView or EditText, and reset nulls them again. As in the order-row holder,
 * tv_product_name comes from R.id.tv_name, and all five ids must exist in the item layout.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectPanKu_RecyclerAdapter$SelectPanKuHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectPanKu_RecyclerAdapter.SelectPanKuHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_product_name'");
    target.tv_product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvKuNum, "field 'tvKuNum'");
    target.tvKuNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.etCount, "field 'etCount'");
    target.etCount = (EditText) view;
  }

  /**
   * Clears the same five fields that inject set, in a different order.
   */
  public static void reset(SelectPanKu_RecyclerAdapter.SelectPanKuHolder target) {
    target.tv_product_name = null;
    target.tv_delete = null;
    target.tvUnit = null;
    target.tvKuNum = null;
    target.etCount = null;
  }
}
