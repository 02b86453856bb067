/*
 * Binds each view field of ChukuTuiHuoDetailActivity to the view with the matching id in
 * activity_chuku_tuihuo_detail, and clears them again; the activity's ButterKnife.inject call
 * after setContentView routes here, so all ten ids must be present in that layout.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ChukuTuiHuoDetailActivity$$ViewInjector {
  /**
   * The finder looks up every id in source; findRequiredView fails, naming the quoted field, when
   * an id is missing, so a removed or renamed view breaks at injection instead of at first use.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChukuTuiHuoDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvOrderCode = (TextView) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvTuiHuoCode = (TextView) finder.findRequiredView(source, R.id.tvTuiHuoCode, "field 'tvTuiHuoCode'");
    target.tvTuiHuoPrice = (TextView) finder.findRequiredView(source, R.id.tvTuiHuoPrice, "field 'tvTuiHuoPrice'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.tvXiaDanName = (TextView) finder.findRequiredView(source, R.id.tvXiaDanName, "field 'tvXiaDanName'");
    target.tvSolueName = (TextView) finder.findRequiredView(source, R.id.tvSolueName, "field 'tvSolueName'");
    target.linearSoluate = (LinearLayout) finder.findRequiredView(source, R.id.linearSoluate, "field 'linearSoluate'");
  }

  /**
   * Nulls all ten bound fields so the activity no longer holds references to its views after
   * reset.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChukuTuiHuoDetailActivity target) {
    target.imgLeftBack = null;
    target.tvOrderCode = null;
    target.tvTuiHuoCode = null;
    target.tvTuiHuoPrice = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.listView = null;
    target.tvXiaDanName = null;
    target.tvSolueName = null;
    target.linearSoluate = null;
  }
}
