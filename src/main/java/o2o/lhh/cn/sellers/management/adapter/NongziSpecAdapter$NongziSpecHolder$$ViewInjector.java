/*
 * Fills the view fields of a NongziSpecHolder from its row view when ButterKnife.inject runs, and
 * clears them again on reset.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NongziSpecAdapter$NongziSpecHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NongziSpecAdapter.NongziSpecHolder target, Object source) {
    target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvLingshoujia = (TextView) finder.findRequiredView(source, R.id.tvLingshoujia, "field 'tvLingshoujia'");
    target.tvPifajia = (TextView) finder.findRequiredView(source, R.id.tvPifajia, "field 'tvPifajia'");
    target.tvHuiyuanjia = (TextView) finder.findRequiredView(source, R.id.tvHuiyuanjia, "field 'tvHuiyuanjia'");
    target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvSmall = (TextView) finder.findRequiredView(source, R.id.tvSmall, "field 'tvSmall'");
    target.tvPacking = (TextView) finder.findRequiredView(source, R.id.tvPacking, "field 'tvPacking'");
    target.tvMiaosu = (TextView) finder.findRequiredView(source, R.id.tvMiaosu, "field 'tvMiaosu'");
  }

  /**
   * Drops every view reference, so the holder no longer keeps the row's views reachable.
   */
  public static void reset(NongziSpecAdapter.NongziSpecHolder target) {
    target.img = null;
    target.tvDelete = null;
    target.tvName = null;
    target.tvLingshoujia = null;
    target.tvPifajia = null;
    target.tvHuiyuanjia = null;
    target.tvCode = null;
    target.tvSmall = null;
    target.tvPacking = null;
    target.tvMiaosu = null;
  }
}
