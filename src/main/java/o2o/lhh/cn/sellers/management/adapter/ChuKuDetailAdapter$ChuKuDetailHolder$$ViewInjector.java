/*
 * Binds the eight views of a ChuKuDetailAdapter row holder from their layout ids and clears them
 * again; inject is reached from the holder's constructor through ButterKnife.inject, and reset
 * undoes it field by field.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChuKuDetailAdapter$ChuKuDetailHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChuKuDetailAdapter.ChuKuDetailHolder target, Object source) {
        // Each lookup goes through ButterKnife's findRequiredView, which fails when the id is
        // absent from the row layout; the quoted text names the field in that failure.
        target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.lin = (ImageView) finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.shi = (ImageView) finder.findRequiredView(source, R.id.shi, "field 'shi'");
    target.tui = (ImageView) finder.findRequiredView(source, R.id.tui, "field 'tui'");
    target.lin01 = (ImageView) finder.findRequiredView(source, R.id.lin01, "field 'lin01'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
        target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvOther = (TextView) finder.findRequiredView(source, R.id.tvOther, "field 'tvOther'");
      }

  public static void reset(ChuKuDetailAdapter.ChuKuDetailHolder target) {
    // Sets every injected reference back to null so the holder no longer points at its views.
    target.orderCode = null;
    target.lin = null;
    target.shi = null;
    target.tui = null;
    target.lin01 = null;
    target.linearItem = null;
        target.tvCount = null;
        target.tvOther = null;
      }
}
