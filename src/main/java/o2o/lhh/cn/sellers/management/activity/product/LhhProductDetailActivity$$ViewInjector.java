/*
 * Connects LhhProductDetailActivity's view fields to the views in its inflated layout. ButterKnife
 * calls inject once the layout is set, to look up each view by its resource ID and store it in the
 * matching field. It calls reset later to drop those references again. Both methods handle the
 * same nineteen fields, so a field added to one must also be added to the other.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhProductDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through finder against source, which is the view or activity that holds the
   * layout. findRequiredView fails when an ID is missing from the layout and puts the quoted field
   * name in its error message. The result is cast to the field's declared type, so the view's type
   * in the layout XML must match that field.
   */
  public static void inject(ButterKnife.Finder finder, final LhhProductDetailActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvShowEdit = (TextView) finder.findRequiredView(source, R.id.tvShowEdit, "field 'tvShowEdit'");
    target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay'");
    target.tvSale = (TextView) finder.findRequiredView(source, R.id.tvSale, "field 'tvSale'");
    target.tvBrower = (TextView) finder.findRequiredView(source, R.id.tvBrower, "field 'tvBrower'");
    target.tvGenerateTag = (TextView) finder.findRequiredView(source, R.id.tvGenerateTag, "field 'tvGenerateTag'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listViewAddSepc = (ListView) finder.findRequiredView(source, R.id.listViewAddSepc, "field 'listViewAddSepc'");
    target.tvSendNotify = (TextView) finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvChangeImg = (TextView) finder.findRequiredView(source, R.id.tvChangeImg, "field 'tvChangeImg'");
    target.relativeChangeImg = (RelativeLayout) finder.findRequiredView(source, R.id.relativeChangeImg, "field 'relativeChangeImg'");
    target.linearNotice = (LinearLayout) finder.findRequiredView(source, R.id.linearNotice, "field 'linearNotice'");
    target.linearLeft = (LinearLayout) finder.findRequiredView(source, R.id.linearLeft, "field 'linearLeft'");
    target.etName = (EditText) finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.tvEdit = (TextView) finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvPinpaiName = (TextView) finder.findRequiredView(source, R.id.tvPinpaiName, "field 'tvPinpaiName'");
  }

  /**
   * Sets every field that inject filled back to null, in the same order, so the activity keeps no
   * view references once it is unbound.
   */
  public static void reset(LhhProductDetailActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.tvShowEdit = null;
    target.avatar = null;
    target.tvName = null;
    target.tvPayWay = null;
    target.tvSale = null;
    target.tvBrower = null;
    target.tvGenerateTag = null;
    target.listView = null;
    target.listViewAddSepc = null;
    target.tvSendNotify = null;
    target.tvChangeImg = null;
    target.relativeChangeImg = null;
    target.linearNotice = null;
    target.linearLeft = null;
    target.etName = null;
    target.tvEdit = null;
    target.tvPinpaiName = null;
  }
}
