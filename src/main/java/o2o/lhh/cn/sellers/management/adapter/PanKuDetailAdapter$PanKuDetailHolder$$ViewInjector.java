/*
 * Binds the eight view fields of a PanKuDetailAdapter.PanKuDetailHolder to views looked up by id
 * in a source view, and clears them again. The holder's constructor calls ButterKnife.inject,
 * which runs inject here. findRequiredView fails when an id is absent from the inflated layout,
 * and the quoted field name identifies the field in that error.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class PanKuDetailAdapter$PanKuDetailHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PanKuDetailAdapter.PanKuDetailHolder target, Object source) {
    target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.lin = (ImageView) finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.shi = (ImageView) finder.findRequiredView(source, R.id.shi, "field 'shi'");
    target.tui = (ImageView) finder.findRequiredView(source, R.id.tui, "field 'tui'");
    target.lin01 = (ImageView) finder.findRequiredView(source, R.id.lin01, "field 'lin01'");
    target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvOther = (TextView) finder.findRequiredView(source, R.id.tvOther, "field 'tvOther'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the views it was given.
   */
  public static void reset(PanKuDetailAdapter.PanKuDetailHolder target) {
    target.orderCode = null;
    target.lin = null;
    target.shi = null;
    target.tui = null;
    target.lin01 = null;
    target.tvCount = null;
    target.tvOther = null;
    target.linearItem = null;
  }
}
