/*
 * Binds the seventeen DemoHolder fields to the views of one test-record row and clears them again.
 * inject runs when the holder's constructor calls ButterKnife.inject with the row view, and reset
 * sets the same fields back to null. The adapter's bind code relies on every one of these fields
 * being filled, because it writes to them without null checks.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DemoTextRecordAdapter$DemoHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a row layout missing any of these IDs fails at bind time
   * with a message naming the field, rather than leaving that field null. The result is cast to
   * the field's declared type, so an ID that points to a view of another class fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.DemoTextRecordAdapter.DemoHolder target, Object source) {
    target.imgKongbai = (ImageView) finder.findRequiredView(source, R.id.imgKongbai, "field 'imgKongbai'");
    target.imgConventional = (ImageView) finder.findRequiredView(source, R.id.imgConventional, "field 'imgConventional'");
    target.imgGongshi = (ImageView) finder.findRequiredView(source, R.id.imgGongshi, "field 'imgGongshi'");
    target.tvConventional = (TextView) finder.findRequiredView(source, R.id.tvConventional, "field 'tvConventional'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvKongbai = (TextView) finder.findRequiredView(source, R.id.tvKongbai, "field 'tvKongbai'");
    target.tvGongshi = (TextView) finder.findRequiredView(source, R.id.tvGongshi, "field 'tvGongshi'");
    target.linearKongbai = (LinearLayout) finder.findRequiredView(source, R.id.linearKongbai, "field 'linearKongbai'");
    target.showGondshi = (ImageView) finder.findRequiredView(source, R.id.showGondshi, "field 'showGondshi'");
    target.showKongbai = (ImageView) finder.findRequiredView(source, R.id.showKongbai, "field 'showKongbai'");
    target.showConventional = (ImageView) finder.findRequiredView(source, R.id.showConventional, "field 'showConventional'");
    target.linearChanggui = (LinearLayout) finder.findRequiredView(source, R.id.linearChanggui, "field 'linearChanggui'");
    target.linearGS_content = (LinearLayout) finder.findRequiredView(source, R.id.linearGS_content, "field 'linearGS_content'");
    target.linearCG_content = (LinearLayout) finder.findRequiredView(source, R.id.linearCG_content, "field 'linearCG_content'");
    target.linearKB_content = (LinearLayout) finder.findRequiredView(source, R.id.linearKB_content, "field 'linearKB_content'");
    target.linearContent = (LinearLayout) finder.findRequiredView(source, R.id.linearContent, "field 'linearContent'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the holder drops its references to
   * the row's views.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.DemoTextRecordAdapter.DemoHolder target) {
    target.imgKongbai = null;
    target.imgConventional = null;
    target.imgGongshi = null;
    target.tvConventional = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvKongbai = null;
    target.tvGongshi = null;
    target.linearKongbai = null;
    target.showGondshi = null;
    target.showKongbai = null;
    target.showConventional = null;
    target.linearChanggui = null;
    target.linearGS_content = null;
    target.linearCG_content = null;
    target.linearKB_content = null;
    target.linearContent = null;
  }
}
