/*
 * Binds the nine views that NewTuiHuoActivity declares to its fields through ButterKnife's Finder,
 * and reset sets them back to null. inject must run after the layout is set, since each lookup is
 * made against the given source.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NewTuiHuoActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when an id is absent from the source, so
   * each of these ids must be in the activity's layout.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.NewTuiHuoActivity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvRuKuCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRuKuCode, "field 'tvRuKuCode'");
    target.tvPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvGongYing = (android.widget.TextView) finder.findRequiredView(source, R.id.tvGongYing, "field 'tvGongYing'");
    target.tvYunFeiPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tvYunFeiPrice, "field 'tvYunFeiPrice'");
    target.tvRemarks = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
    target.linearChuKuCount = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearChuKuCount, "field 'linearChuKuCount'");
    target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.etRemark = (android.widget.EditText) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
  }

  /**
   * Nulls the same nine fields that inject assigned.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.NewTuiHuoActivity target) {
    target.imgLeftBack = null;
    target.tvRuKuCode = null;
    target.tvPrice = null;
    target.tvGongYing = null;
    target.tvYunFeiPrice = null;
    target.tvRemarks = null;
    target.linearChuKuCount = null;
    target.listView = null;
    target.etRemark = null;
  }
}
