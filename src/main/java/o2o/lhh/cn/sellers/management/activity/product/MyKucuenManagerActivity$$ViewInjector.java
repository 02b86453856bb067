/*
 * Copies each view the stock-management screen needs into its matching activity field, and clears
 * those fields again. inject looks up every view by resource ID through the supplied finder and
 * casts it to the field's type; reset nulls the same nineteen fields. inject has to run after the
 * layout has been set, and the two methods must list the same fields so that nothing bound is left
 * behind.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class MyKucuenManagerActivity$$ViewInjector {
  /**
   * Each lookup passes the field name as a description, so a missing view can be reported by the
   * field it was meant for. The cast fails if the layout holds a different widget type under that
   * ID. source is the root the finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.MyKucuenManagerActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.tvProductRuku = (TextView) finder.findRequiredView(source, R.id.tv_productRuku, "field 'tvProductRuku'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.linearXia = (LinearLayout) finder.findRequiredView(source, R.id.linear_xia, "field 'linearXia'");
    target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
    target.relativeSearch = (RelativeLayout) finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.tvSuperSearch = (TextView) finder.findRequiredView(source, R.id.tvSuperSearch, "field 'tvSuperSearch'");
    // The field name recycleView differs from the ID recyclerView; the binding goes by ID, so
    // renaming either one means changing this line and the matching @InjectView.
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.tvSuperCommit = (TextView) finder.findRequiredView(source, R.id.tvSuperCommit, "field 'tvSuperCommit'");
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.linearRight = (LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    target.etCodeNumber = (EditText) finder.findRequiredView(source, R.id.etCodeNumber, "field 'etCodeNumber'");
    target.imgOne = (ImageView) finder.findRequiredView(source, R.id.imgOne, "field 'imgOne'");
    target.imgTwo = (ImageView) finder.findRequiredView(source, R.id.imgTwo, "field 'imgTwo'");
    target.imgThree = (ImageView) finder.findRequiredView(source, R.id.imgThree, "field 'imgThree'");
    target.imgFour = (ImageView) finder.findRequiredView(source, R.id.imgFour, "field 'imgFour'");
    target.checkbox = (CheckBox) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
  }

  /**
   * Sets every field bound in inject back to null so the activity holds no view references; any
   * field added to inject needs a matching line here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.MyKucuenManagerActivity target) {
    target.imgLeftBack = null;
    target.title = null;
    target.tvProductRuku = null;
    target.tvTitle = null;
    target.linearXia = null;
    target.edInputCode = null;
    target.relativeSearch = null;
    target.tvSuperSearch = null;
    target.recycleView = null;
    target.tvSuperCommit = null;
    target.drawerLayout = null;
    target.linearRight = null;
    target.etCodeNumber = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.checkbox = null;
    target.btUploadVideo = null;
  }
}
