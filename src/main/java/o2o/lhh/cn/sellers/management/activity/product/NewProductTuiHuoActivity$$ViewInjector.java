/*
 * Binds the views of NewProductTuiHuoActivity to its fields and clears them again. inject looks up
 * each id in the given source through ButterKnife's Finder and casts the view to the field's
 * widget type, and reset sets the same fourteen fields back to null. The activity calls inject
 * right after setContentView and reset in onDestroy, so the fields hold views only between those
 * two calls.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NewProductTuiHuoActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when its id is absent from the source and reports the quoted
   * field name, so every one of these ids must exist in the layout the activity sets before
   * calling inject.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.NewProductTuiHuoActivity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.tvCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvChukuCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvChukuCode, "field 'tvChukuCode'");
    target.tvPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvRemark = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.etRemarks = (android.widget.EditText) finder.findRequiredView(source, R.id.etRemarks, "field 'etRemarks'");
    target.linearInfo = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearInfo, "field 'linearInfo'");
    target.tvCommit = (android.widget.TextView) finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.linearSoluate = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearSoluate, "field 'linearSoluate'");
    target.tvSoluteName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvSoluteName, "field 'tvSoluteName'");
    target.tvPromit = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
  }

  /**
   * Nulls exactly the fields that inject assigned; the activity's load callback checks tvCode for
   * null to tell that this has already run.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.NewProductTuiHuoActivity target) {
    target.imgLeftBack = null;
    target.title = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvChukuCode = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.listView = null;
    target.etRemarks = null;
    target.linearInfo = null;
    target.tvCommit = null;
    target.linearSoluate = null;
    target.tvSoluteName = null;
    target.tvPromit = null;
  }
}
