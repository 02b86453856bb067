/*
 * Binds and unbinds TaiZhanglActivity's view fields for Butter Knife. inject looks up each view by
 * its resource id in source, casts it to the field's type and stores it in the matching field of
 * target. reset sets those same fields back to null. inject must run after the layout has been
 * inflated, which is why the activity calls ButterKnife.inject right after setContentView. The two
 * methods must cover the same set of fields, or reset would leave some views referenced.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class TaiZhanglActivity$$ViewInjector {
  /**
   * findRequiredView fails, rather than returning null, when an id is absent from source; the
   * quoted field name is only used in that error message. Each cast must match the view class that
   * the layout declares for that id, or a ClassCastException follows at bind time.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.TaiZhanglActivity target, Object source) {
    target.imgLeftBlack = (ImageView) finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
    target.tvDaochu = (TextView) finder.findRequiredView(source, R.id.tvDaochu, "field 'tvDaochu'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvCustomExportFormap = (TextView) finder.findRequiredView(source, R.id.tvCustomExportFormap, "field 'tvCustomExportFormap'");
    target.linearDown = (LinearLayout) finder.findRequiredView(source, R.id.linearDown, "field 'linearDown'");
    target.linearPromit = (LinearLayout) finder.findRequiredView(source, R.id.linearPromit, "field 'linearPromit'");
    // The five ledger grids are cast to the app's MyGridView, so the layout must declare that
    // exact class for these ids and not a plain GridView.
    target.gridviewJinhuotaizhang = (MyGridView) finder.findRequiredView(source, R.id.gridview_jinhuotaizhang, "field 'gridviewJinhuotaizhang'");
    target.gridviewChuhuotaizhang = (MyGridView) finder.findRequiredView(source, R.id.gridview_chuhuotaizhang, "field 'gridviewChuhuotaizhang'");
    target.gridviewKucuentaizhang = (MyGridView) finder.findRequiredView(source, R.id.gridview_kucuentaizhang, "field 'gridviewKucuentaizhang'");
    target.imgFangxiang = (ImageView) finder.findRequiredView(source, R.id.imgFangxiang, "field 'imgFangxiang'");
    target.relativeClear = (RelativeLayout) finder.findRequiredView(source, R.id.relativeClear, "field 'relativeClear'");
    target.relativeCustom = (RelativeLayout) finder.findRequiredView(source, R.id.relativeCustom, "field 'relativeCustom'");
    target.imgNongyao = (ImageView) finder.findRequiredView(source, R.id.imgNongyao, "field 'imgNongyao'");
    target.checkNongyao = (LinearLayout) finder.findRequiredView(source, R.id.checkNongyao, "field 'checkNongyao'");
    target.imgHuafei = (ImageView) finder.findRequiredView(source, R.id.imgHuafei, "field 'imgHuafei'");
    target.checkHuafei = (LinearLayout) finder.findRequiredView(source, R.id.checkHuafei, "field 'checkHuafei'");
    target.imgZhongzi = (ImageView) finder.findRequiredView(source, R.id.imgZhongzi, "field 'imgZhongzi'");
    target.checkZhongzi = (LinearLayout) finder.findRequiredView(source, R.id.checkZhongzi, "field 'checkZhongzi'");
    target.imgQita = (ImageView) finder.findRequiredView(source, R.id.imgQita, "field 'imgQita'");
    target.checkQita = (LinearLayout) finder.findRequiredView(source, R.id.checkQita, "field 'checkQita'");
    target.gridviewJinhuotuihuotaizhang = (MyGridView) finder.findRequiredView(source, R.id.gridview_jinhuotuihuotaizhang, "field 'gridviewJinhuotuihuotaizhang'");
    target.gridviewChuhutuihuootaizhang = (MyGridView) finder.findRequiredView(source, R.id.gridview_chuhutuihuootaizhang, "field 'gridviewChuhutuihuootaizhang'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  /**
   * Clears every field that inject set, in the same order. After this runs, any listener or
   * callback that still touches these fields sees null.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.TaiZhanglActivity target) {
    target.imgLeftBlack = null;
    target.tvDaochu = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCustomExportFormap = null;
    target.linearDown = null;
    target.linearPromit = null;
    target.gridviewJinhuotaizhang = null;
    target.gridviewChuhuotaizhang = null;
    target.gridviewKucuentaizhang = null;
    target.imgFangxiang = null;
    target.relativeClear = null;
    target.relativeCustom = null;
    target.imgNongyao = null;
    target.checkNongyao = null;
    target.imgHuafei = null;
    target.checkHuafei = null;
    target.imgZhongzi = null;
    target.checkZhongzi = null;
    target.imgQita = null;
    target.checkQita = null;
    target.gridviewJinhuotuihuotaizhang = null;
    target.gridviewChuhutuihuootaizhang = null;
    target.btUploadVideo = null;
  }
}
