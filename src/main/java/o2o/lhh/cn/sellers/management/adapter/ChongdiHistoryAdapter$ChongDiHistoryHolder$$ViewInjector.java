/*
 * Binds the eight TextView fields of a ChongDiHistoryHolder to the views with matching ids inside
 * one history row, and clears them again. inject looks up each id with findRequiredView, and its
 * message string names the field being filled. reset sets every field back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChongdiHistoryAdapter$ChongDiHistoryHolder$$ViewInjector {
  /**
   * Runs through ButterKnife.inject from the holder's constructor, and source is the inflated row
   * view. If the row layout lacks any of these ids, findRequiredView throws instead of leaving a
   * field null.
   */
  public static void inject(ButterKnife.Finder finder, final ChongdiHistoryAdapter.ChongDiHistoryHolder target, Object source) {
    target.tvSupplierName = (TextView) finder.findRequiredView(source, R.id.tvSupplierName, "field 'tvSupplierName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvPici = (TextView) finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
    target.tvChondiBeforeConunt = (TextView) finder.findRequiredView(source, R.id.tvChondiBeforeConunt, "field 'tvChondiBeforeConunt'");
    target.tvChongdiCount = (TextView) finder.findRequiredView(source, R.id.tvChongdiCount, "field 'tvChongdiCount'");
    target.tvChondiAfterConunt = (TextView) finder.findRequiredView(source, R.id.tvChondiAfterConunt, "field 'tvChondiAfterConunt'");
    target.tvCostPrice = (TextView) finder.findRequiredView(source, R.id.tvCostPrice, "field 'tvCostPrice'");
    target.tvNote = (TextView) finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
  }

  /**
   * Drops the references to the row views. The holder has to be injected again before it can be
   * bound.
   */
  public static void reset(ChongdiHistoryAdapter.ChongDiHistoryHolder target) {
    target.tvSupplierName = null;
    target.tvTime = null;
    target.tvPici = null;
    target.tvChondiBeforeConunt = null;
    target.tvChongdiCount = null;
    target.tvChondiAfterConunt = null;
    target.tvCostPrice = null;
    target.tvNote = null;
  }
}
