/*
 * Binds the stock-count order screen's ten views to the activity's fields, and clears them again.
 * These include the product list, the remark field and the submit and video-help controls. inject
 * resolves each view by layout id through the ButterKnife finder and casts it to the field type.
 * reset nulls the same ten fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class Panku_KaidanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Panku_KaidanActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tianjia = (ImageView) finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
    target.linearAddProduct = (LinearLayout) finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'");
    target.etRemark = (EditText) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.homeSrcollview = (NestedScrollView) finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
    target.tvProductCount = (TextView) finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'");
    // The RecyclerView field is filled from the id listView, not from an id matching the field
    // name.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.linearSselectProduct = (LinearLayout) finder.findRequiredView(source, R.id.linear_sselect_product, "field 'linearSselectProduct'");
    target.tvSubmit = (TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  /**
   * Clears every field set by inject, so the views are no longer reachable through the activity;
   * the fields read as null afterwards.
   */
  public static void reset(Panku_KaidanActivity target) {
    target.imgLeftBack = null;
    target.tianjia = null;
    target.linearAddProduct = null;
    target.etRemark = null;
    target.homeSrcollview = null;
    target.tvProductCount = null;
    target.recyclerView = null;
    target.linearSselectProduct = null;
    target.tvSubmit = null;
    target.btUploadVideo = null;
  }
}
