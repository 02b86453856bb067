/*
 * Binds each view field of ChukuRecordDetailActivity to the view with the matching id in the
 * inflated layout, and clears those fields again; ButterKnife.inject in the activity routes here,
 * so each id must exist in activity_chuku_record_detail.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChukuRecordDetailActivity$$ViewInjector {
  /**
   * Each field is looked up in source through the finder; findRequiredView fails with the quoted
   * field name in its message when an id is missing, so a renamed layout id breaks at injection
   * rather than later as a null field.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChukuRecordDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvChuKuCode = (TextView) finder.findRequiredView(source, R.id.tvChuKuCode, "field 'tvChuKuCode'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvOrderCode = (TextView) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvOrderName = (TextView) finder.findRequiredView(source, R.id.tvOrderName, "field 'tvOrderName'");
    target.tvRemarks = (TextView) finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.linearChuKuCount = (LinearLayout) finder.findRequiredView(source, R.id.linearChuKuCount, "field 'linearChuKuCount'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  /**
   * Sets every bound field to null so the activity stops holding its views after reset is called.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChukuRecordDetailActivity target) {
    target.imgLeftBack = null;
    target.tvChuKuCode = null;
    target.tvPrice = null;
    target.tvOrderCode = null;
    target.tvOrderName = null;
    target.tvRemarks = null;
    target.tvTime = null;
    target.linearChuKuCount = null;
    target.listView = null;
  }
}
