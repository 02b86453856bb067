/*
 * Binds the views of the spec editing screen into the fields of EditSpecDetailActivity, and later
 * clears them. When the activity calls ButterKnife.inject, inject looks up thirty-one layout ids
 * in the source and casts each view into its matching field. reset sets those same thirty-one
 * fields back to null. The two methods must stay in step, so every field bound in inject is also
 * cleared in reset. Each field's id and type must match its @InjectView declaration in the
 * activity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Holds no state of its own: both methods are static and act only on the target they are given.
 */
public class EditSpecDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout that lacks one of these ids makes injection fail, and
   * the quoted description names the field. Each cast to ImageView, TextView, LinearLayout or
   * EditText must match the real class of the view in the layout, or a ClassCastException is
   * thrown here.
   */
  public static void inject(final ButterKnife.Finder finder, final EditSpecDetailActivity target, Object source) {
    View view;
    // The single view variable is reused for every lookup, so each result is cast and stored
    // before the next find overwrites it.
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView)view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = (TextView)view;
    view = finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    target.linearRight = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tv_haosheng, "field 'tvHaosheng'");
    target.tvHaosheng = (TextView)view;
    view = finder.findRequiredView(source, R.id.tvJixing, "field 'tvJixing'");
    target.tvJixing = (TextView)view;
    view = finder.findRequiredView(source, R.id.linearJixing, "field 'linearJixing'");
    target.linearJixing = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = (TextView)view;
    view = finder.findRequiredView(source, R.id.linearDes, "field 'linearDes'");
    target.linearDes = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tvProportion, "field 'tvProportion'");
    target.tvProportion = (TextView)view;
    view = finder.findRequiredView(source, R.id.linearProportion, "field 'linearProportion'");
    target.linearProportion = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText)view;
    view = finder.findRequiredView(source, R.id.et_member_price, "field 'etMemberPrice'");
    target.etMemberPrice = (EditText)view;
    view = finder.findRequiredView(source, R.id.et_trade_price, "field 'etTradePrice'");
    target.etTradePrice = (EditText)view;
    view = finder.findRequiredView(source, R.id.etTiaoma, "field 'etTiaoma'");
    target.etTiaoma = (EditText)view;
    view = finder.findRequiredView(source, R.id.imgTiaoma, "field 'imgTiaoma'");
    target.imgTiaoma = (ImageView)view;
    view = finder.findRequiredView(source, R.id.linearQrCode, "field 'linearQrCode'");
    target.linearQrCode = (LinearLayout)view;
    // The image area comes as three triples of image, delete button and label, numbered 1 to 3,
    // which the activity fills from positions 0 to 2 of its icon list.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1'");
    target.delete1 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.tv_moren1, "field 'tv_moren1'");
    target.tv_moren1 = (TextView)view;
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2'");
    target.delete2 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.tv_moren2, "field 'tv_moren2'");
    target.tv_moren2 = (TextView)view;
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3'");
    target.delete3 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.tv_moren3, "field 'tv_moren3'");
    target.tv_moren3 = (TextView)view;
    view = finder.findRequiredView(source, R.id.imgState, "field 'imgState'");
    target.imgState = (ImageView)view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = (TextView)view;
    view = finder.findRequiredView(source, R.id.etMiaosu, "field 'etMiaosu'");
    target.etMiaosu = (EditText)view;
    view = finder.findRequiredView(source, R.id.etPacking, "field 'etPacking'");
    target.etPacking = (EditText)view;
    view = finder.findRequiredView(source, R.id.etSmall, "field 'etSmall'");
    target.etSmall = (EditText)view;
  }

  /**
   * Drops every injected view reference so the activity no longer holds its views once unbound.
   * Any of these fields read after this call is null.
   */
  public static void reset(EditSpecDetailActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.linearRight = null;
    target.tvHaosheng = null;
    target.tvJixing = null;
    target.linearJixing = null;
    target.tvDes = null;
    target.linearDes = null;
    target.tvProportion = null;
    target.linearProportion = null;
    target.etPrice = null;
    target.etMemberPrice = null;
    target.etTradePrice = null;
    target.etTiaoma = null;
    target.imgTiaoma = null;
    target.linearQrCode = null;
    target.imageView1 = null;
    target.delete1 = null;
    target.tv_moren1 = null;
    target.imageView2 = null;
    target.delete2 = null;
    target.tv_moren2 = null;
    target.imageView3 = null;
    target.delete3 = null;
    target.tv_moren3 = null;
    target.imgState = null;
    target.tvProductName = null;
    target.etMiaosu = null;
    target.etPacking = null;
    target.etSmall = null;
  }
}
