/*
 * Binds RuKuRecordDetailActivity's eight views by id in the source and clears them in reset. The
 * activity calls reset from onDestroy, and its response callback treats a null tvChuKuCode as the
 * sign that reset has already run.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RuKuRecordDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.RuKuRecordDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvChuKuCode = (TextView) finder.findRequiredView(source, R.id.tvChuKuCode, "field 'tvChuKuCode'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvGongYingName = (TextView) finder.findRequiredView(source, R.id.tvGongYingName, "field 'tvGongYingName'");
    target.tvBao = (TextView) finder.findRequiredView(source, R.id.tvBao, "field 'tvBao'");
    target.tvRemarks = (TextView) finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
    target.linearChuKuCount = (LinearLayout) finder.findRequiredView(source, R.id.linearChuKuCount, "field 'linearChuKuCount'");
    // listView is the list the activity fills with the record's brands and then resizes from its
    // children.
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  /**
   * Nulls the same eight fields that inject assigned.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.RuKuRecordDetailActivity target) {
    target.imgLeftBack = null;
    target.tvChuKuCode = null;
    target.tvPrice = null;
    target.tvGongYingName = null;
    target.tvBao = null;
    target.tvRemarks = null;
    target.linearChuKuCount = null;
    target.listView = null;
  }
}
