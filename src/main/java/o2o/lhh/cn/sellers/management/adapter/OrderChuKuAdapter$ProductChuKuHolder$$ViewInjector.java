/*
 * Binds the nine view fields of ProductChuKuHolder when ButterKnife.inject runs and nulls them on
 * reset. The nine include the nested ListView and the linearFormView block.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class OrderChuKuAdapter$ProductChuKuHolder$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails at inject time
   * with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final OrderChuKuAdapter.ProductChuKuHolder target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.spec = (TextView) finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.code = (TextView) finder.findRequiredView(source, R.id.code, "field 'code'");
    target.count = (TextView) finder.findRequiredView(source, R.id.count, "field 'count'");
    target.chooise = (TextView) finder.findRequiredView(source, R.id.chooise, "field 'chooise'");
    target.tvZengPin = (TextView) finder.findRequiredView(source, R.id.tvZengPin, "field 'tvZengPin'");
    target.innerListView = (ListView) finder.findRequiredView(source, R.id.innerListView, "field 'innerListView'");
    target.linearFormView = (LinearLayout) finder.findRequiredView(source, R.id.linearFormView, "field 'linearFormView'");
  }

  /**
   * Clears the references so a discarded holder does not keep its row views alive.
   */
  public static void reset(OrderChuKuAdapter.ProductChuKuHolder target) {
    target.name = null;
    target.spec = null;
    target.price = null;
    target.code = null;
    target.count = null;
    target.chooise = null;
    target.tvZengPin = null;
    target.innerListView = null;
    target.linearFormView = null;
  }
}
