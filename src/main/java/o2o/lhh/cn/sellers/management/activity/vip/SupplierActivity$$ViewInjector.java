/*
 * Binds each view field of SupplierActivity to the view with the matching resource id, and clears
 * those fields again. inject looks up every view through the ButterKnife Finder and casts it to
 * the field's declared type. reset nulls the same fields so the activity no longer holds its
 * views.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SupplierActivity$$ViewInjector {
  /**
   * Each lookup passes a quoted field name, so if a view is missing from the layout, ButterKnife
   * reports the failure under that field's name. The cast must match the view's real class in the
   * layout, or the assignment throws ClassCastException. The source is what the finder searches,
   * here the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final SupplierActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.tvSuperSearch = (TextView) finder.findRequiredView(source, R.id.tvSuperSearch, "field 'tvSuperSearch'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.linearShowOne = (LinearLayout) finder.findRequiredView(source, R.id.linearShowOne, "field 'linearShowOne'");
    target.tvYufukuan = (TextView) finder.findRequiredView(source, R.id.tvYufukuan, "field 'tvYufukuan'");
    target.linearShowTwo = (LinearLayout) finder.findRequiredView(source, R.id.linearShowTwo, "field 'linearShowTwo'");
    target.tvYingfukuan = (TextView) finder.findRequiredView(source, R.id.tvYingfukuan, "field 'tvYingfukuan'");
    target.linearShowThree = (LinearLayout) finder.findRequiredView(source, R.id.linearShowThree, "field 'linearShowThree'");
    target.tvSuperCommit = (TextView) finder.findRequiredView(source, R.id.tvSuperCommit, "field 'tvSuperCommit'");
    target.linearRight = (LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    // The drawer holds the linearRight panel, so both ids must exist in the same inflated layout
    // for the activity's filter button to work.
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.imgShowOne = (ImageView) finder.findRequiredView(source, R.id.imgShowOne, "field 'imgShowOne'");
    target.imgShowTwo = (ImageView) finder.findRequiredView(source, R.id.imgShowTwo, "field 'imgShowTwo'");
    target.imgShowThree = (ImageView) finder.findRequiredView(source, R.id.imgShowThree, "field 'imgShowThree'");
    target.tvTotalYuPay = (TextView) finder.findRequiredView(source, R.id.tvTotalYuPay, "field 'tvTotalYuPay'");
    target.tvTotalYingPay = (TextView) finder.findRequiredView(source, R.id.tvTotalYingPay, "field 'tvTotalYingPay'");
    target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  /**
   * Clears exactly the fields that inject sets. A field added to inject but not here would keep
   * its view alive after reset.
   */
  public static void reset(SupplierActivity target) {
    target.imgLeftBack = null;
    target.title = null;
    target.tvRight = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.tvSuperSearch = null;
    target.recyclerView = null;
    target.linearShowOne = null;
    target.tvYufukuan = null;
    target.linearShowTwo = null;
    target.tvYingfukuan = null;
    target.linearShowThree = null;
    target.tvSuperCommit = null;
    target.linearRight = null;
    target.drawerLayout = null;
    target.imgShowOne = null;
    target.imgShowTwo = null;
    target.imgShowThree = null;
    target.tvTotalYuPay = null;
    target.tvTotalYingPay = null;
    target.tvCount = null;
    target.btUploadVideo = null;
  }
}
