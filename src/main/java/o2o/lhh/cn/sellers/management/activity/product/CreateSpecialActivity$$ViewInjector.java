/*
 * Binds each view field of CreateSpecialActivity to its view and later clears it again. inject
 * looks up every id in source through the ButterKnife finder and casts the result to the field's
 * declared type. A layout that lacks one of these ids, or holds a view of another type there,
 * therefore fails at this point rather than at first use. reset nulls the same twenty-two fields
 * so the activity no longer holds its views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

public class CreateSpecialActivity$$ViewInjector {
  /**
   * Called with the activity as source after its content view is set. Each lookup passes a field
   * description that the finder uses to name the field when the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final CreateSpecialActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProductSpec, "field 'tvProductSpec'");
    target.tvProductSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvKucen, "field 'tvKucen'");
    target.tvKucen = (TextView) view;
    // listView is only cast here, with no further setup; the activity attaches its layout manager,
    // decoration and adapter itself in initData.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
    target.tianjia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.relativeRuler, "field 'relativeRuler'");
    target.relativeRuler = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'");
    target.linearAddProduct = (LinearLayout) view;
    // etStartTime and etEndTime are bound as TextView, matching their declared field types; only
    // etPromoteTitle is cast to EditText.
    view = finder.findRequiredView(source, R.id.etStartTime, "field 'etStartTime'");
    target.etStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.etEndTime, "field 'etEndTime'");
    target.etEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAddProduct, "field 'tvAddProduct'");
    target.tvAddProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearProduct, "field 'linearProduct'");
    target.linearProduct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.productImg, "field 'productImg'");
    target.productImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvDeleteProduct, "field 'tvDeleteProduct'");
    target.tvDeleteProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGenerate, "field 'tvGenerate'");
    target.tvGenerate = (TextView) view;
    view = finder.findRequiredView(source, R.id.etPromoteTitle, "field 'etPromoteTitle'");
    target.etPromoteTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSelectVideo, "field 'tvSelectVideo'");
    target.tvSelectVideo = (TextView) view;
    // The id jz_video fills the field jzVideo; the description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'");
    target.jzVideo = (MyJZVideoPlayerStandard) view;
    view = finder.findRequiredView(source, R.id.imgDeleteVideo, "field 'imgDeleteVideo'");
    target.imgDeleteVideo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.relativeVideo, "field 'relativeVideo'");
    target.relativeVideo = (RelativeLayout) view;
  }

  /**
   * Must clear exactly the fields inject sets. A field added to one method but not the other keeps
   * a view reference after reset.
   */
  public static void reset(CreateSpecialActivity target) {
    target.imgLeftBack = null;
    target.tvProductName = null;
    target.tvProductSpec = null;
    target.tvProductPrice = null;
    target.tvKucen = null;
    target.listView = null;
    target.tianjia = null;
    target.relativeRuler = null;
    target.linearAddProduct = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.tvAddProduct = null;
    target.linearProduct = null;
    target.productImg = null;
    target.tvDeleteProduct = null;
    target.tvGenerate = null;
    target.etPromoteTitle = null;
    target.tvCommit = null;
    target.tvSelectVideo = null;
    target.jzVideo = null;
    target.imgDeleteVideo = null;
    target.relativeVideo = null;
  }
}
