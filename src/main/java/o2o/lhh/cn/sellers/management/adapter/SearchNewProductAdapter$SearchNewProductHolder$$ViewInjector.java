/*
 * Binds the four views of a SearchNewProductAdapter row holder by resource id. The holder's
 * ButterKnife.inject call reaches inject, and reset sets the same fields back to null so the
 * holder no longer refers to the row's views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SearchNewProductAdapter$SearchNewProductHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is not in the source view, and the quoted field name goes
   * into that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, final SearchNewProductAdapter.SearchNewProductHolder target, Object source) {
    target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  public static void reset(SearchNewProductAdapter.SearchNewProductHolder target) {
    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.linearItem = null;
  }
}
