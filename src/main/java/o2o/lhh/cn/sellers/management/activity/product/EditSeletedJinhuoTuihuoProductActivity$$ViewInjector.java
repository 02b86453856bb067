/*
 * Wires the nine view fields of EditSeletedJinhuoTuihuoProductActivity to their layout ids and
 * clears them again. inject looks up each id in source through the ButterKnife Finder and casts
 * the view to the field's widget type. reset sets every one of those fields back to null. The
 * activity triggers inject through ButterKnife.inject(this) right after setContentView, so all the
 * ids must exist in that layout.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class EditSeletedJinhuoTuihuoProductActivity$$ViewInjector {
  /**
   * findRequiredView reports a missing id using the quoted field description, so a layout without
   * any of these ids fails during injection, not later.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.EditSeletedJinhuoTuihuoProductActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvHaoSheng = (TextView) finder.findRequiredView(source, R.id.tvHaoSheng, "field 'tvHaoSheng'");
    target.etNum = (EditText) finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etMoney = (EditText) finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvCommit = (TextView) finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvUnit = (TextView) finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
  }

  /**
   * Clears exactly the fields inject assigned, so the target keeps no references to views after it
   * is reset.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.EditSeletedJinhuoTuihuoProductActivity target) {
    target.imgLeftBack = null;
    target.tvName = null;
    target.tvHaoSheng = null;
    target.etNum = null;
    target.etMoney = null;
    target.tvPrice = null;
    target.tvCommit = null;
    target.tvCount = null;
    target.tvUnit = null;
  }
}
