/*
 * Binds each view field of SolutionDetailActivity to its view in the current layout, and clears
 * those fields again. inject looks up every id through the ButterKnife Finder on the given source
 * object, casts the found view to the field's declared widget type and stores it on the target.
 * reset sets the same fields back to null. inject has to run after the layout holding these ids
 * has been set, which the activity does right after setContentView, and reset undoes it by
 * dropping every reference that inject stored.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;

public class SolutionDetailActivity$$ViewInjector {
  /**
   * findRequiredView throws instead of returning null when an id is absent from source. Its last
   * argument names the field for that error message, so once inject returns, every field it
   * assigns is non-null. The lookups run in sequence, so the first missing id stops the method and
   * leaves the fields after it unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SolutionDetailActivity target, Object source) {
    // The cast is checked only at run time. If the layout declares a different widget class under
    // this id, a ClassCastException is thrown here, not a null.
    target.storeSolutionTitle = (TextView) finder.findRequiredView(source, R.id.store_solution_title, "field 'storeSolutionTitle'");
    target.tv_teacherName = (TextView) finder.findRequiredView(source, R.id.tv_teacherName, "field 'tv_teacherName'");
    target.tv_teacherPhone = (TextView) finder.findRequiredView(source, R.id.tv_teacherPhone, "field 'tv_teacherPhone'");
    target.linear_caozuo = (LinearLayout) finder.findRequiredView(source, R.id.linear_caozuo, "field 'linear_caozuo'");
    target.tv_zhifu = (TextView) finder.findRequiredView(source, R.id.tv_zhifu, "field 'tv_zhifu'");
    target.fragment_video = (FrameLayout) finder.findRequiredView(source, R.id.fragment_video, "field 'fragment_video'");
    // The field name and the id differ here (play_btn becomes mPlayBtnView). The quoted text
    // always names the field, not the id.
    target.mPlayBtnView = (ImageView) finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
    // The layout must declare the custom SuperVideoPlayer view under video_player_item_1 for this
    // cast to succeed. A plain container under that id would fail at this line.
    target.mSuperVideoPlayer = (SuperVideoPlayer) finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    target.linear_hide_all = (LinearLayout) finder.findRequiredView(source, R.id.linear_hide_all, "field 'linear_hide_all'");
    target.linear_all = (LinearLayout) finder.findRequiredView(source, R.id.linear_all, "field 'linear_all'");
    target.linear_top = (RelativeLayout) finder.findRequiredView(source, R.id.linear_top, "field 'linear_top'");
    target.listViewNotice = (RecyclerView) finder.findRequiredView(source, R.id.listViewNotice, "field 'listViewNotice'");
    target.img_left_back = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_right_text = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tvShengcheng = (TextView) finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
    target.tvBottomShare = (TextView) finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvYangfen = (TextView) finder.findRequiredView(source, R.id.tvYangfen, "field 'tvYangfen'");
    target.listViewOther = (ListView) finder.findRequiredView(source, R.id.listViewOther, "field 'listViewOther'");
    target.tvYunfeiPrice = (TextView) finder.findRequiredView(source, R.id.tvYunfeiPrice, "field 'tvYunfeiPrice'");
    target.tvFinalYunfeiPrice = (TextView) finder.findRequiredView(source, R.id.tvFinalYunfeiPrice, "field 'tvFinalYunfeiPrice'");
    target.recyclerFangZhi = (RecyclerView) finder.findRequiredView(source, R.id.recyclerFangZhi, "field 'recyclerFangZhi'");
    target.linearOtherProduct = (LinearLayout) finder.findRequiredView(source, R.id.linearOtherProduct, "field 'linearOtherProduct'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.linearNutri = (LinearLayout) finder.findRequiredView(source, R.id.linearNutri, "field 'linearNutri'");
    target.tvFangwei = (TextView) finder.findRequiredView(source, R.id.tvFangwei, "field 'tvFangwei'");
    target.tvGuangGao = (TextView) finder.findRequiredView(source, R.id.tvGuangGao, "field 'tvGuangGao'");
    target.tvShare = (TextView) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.store_solution_rating = (RatingBarView) finder.findRequiredView(source, R.id.store_solution_rating, "field 'store_solution_rating'");
    target.store_solution_buy = (TextView) finder.findRequiredView(source, R.id.store_solution_buy, "field 'store_solution_buy'");
    target.tv_compang_name = (TextView) finder.findRequiredView(source, R.id.tv_compang_name, "field 'tv_compang_name'");
    target.store_solution_browsing = (TextView) finder.findRequiredView(source, R.id.store_solution_browsing, "field 'store_solution_browsing'");
    target.store_solution_comment = (TextView) finder.findRequiredView(source, R.id.store_solution_comment, "field 'store_solution_comment'");
    target.store_solution_crop = (TextView) finder.findRequiredView(source, R.id.store_solution_crop, "field 'store_solution_crop'");
    target.store_solution_time = (TextView) finder.findRequiredView(source, R.id.store_solution_time, "field 'store_solution_time'");
    target.store_solution_date = (TextView) finder.findRequiredView(source, R.id.store_solution_date, "field 'store_solution_date'");
    target.store_solution_gv = (GridView) finder.findRequiredView(source, R.id.store_solution_gv, "field 'store_solution_gv'");
    // The id image_gerdView is bound to a field with another name. The activity uses this grid for
    // the effect pictures.
    target.mGridView = (GridView) finder.findRequiredView(source, R.id.image_gerdView, "field 'mGridView'");
    target.store_solution_price = (TextView) finder.findRequiredView(source, R.id.store_solution_price, "field 'store_solution_price'");
    target.store_solution_listView = (ListView) finder.findRequiredView(source, R.id.store_solution_listView, "field 'store_solution_listView'");
    target.store_solution_brandType = (TextView) finder.findRequiredView(source, R.id.store_solution_brandType, "field 'store_solution_brandType'");
    target.tv_other_product_price = (TextView) finder.findRequiredView(source, R.id.tv_other_product_price, "field 'tv_other_product_price'");
    target.tv_other_product_content = (TextView) finder.findRequiredView(source, R.id.tv_other_product_content, "field 'tv_other_product_content'");
    target.store_solution_des = (TextView) finder.findRequiredView(source, R.id.store_solution_des, "field 'store_solution_des'");
    target.tv_yphPrice = (TextView) finder.findRequiredView(source, R.id.tv_yphPrice, "field 'tv_yphPrice'");
    target.relativeOther = (RelativeLayout) finder.findRequiredView(source, R.id.relativeOther, "field 'relativeOther'");
    target.otherPrice = (TextView) finder.findRequiredView(source, R.id.otherPrice, "field 'otherPrice'");
    target.linearZhiDao = (LinearLayout) finder.findRequiredView(source, R.id.linearZhiDao, "field 'linearZhiDao'");
    target.tvZuhePrice = (TextView) finder.findRequiredView(source, R.id.tvZuhePrice, "field 'tvZuhePrice'");
    target.tvTaocanPrice = (TextView) finder.findRequiredView(source, R.id.tvTaocanPrice, "field 'tvTaocanPrice'");
    target.tvFinalPrice = (TextView) finder.findRequiredView(source, R.id.tvFinalPrice, "field 'tvFinalPrice'");
    // The view under lorem_ipsum_v2 must be the framework's ExpandableTextView, because the
    // activity later sets its visibility and text through this field.
    target.lorem_ipsum_v2 = (ExpandableTextView) finder.findRequiredView(source, R.id.lorem_ipsum_v2, "field 'lorem_ipsum_v2'");
  }

  /**
   * Clears the same fields that inject assigned, in the same order, so the target stops holding
   * the views. After this call, any use of these fields throws NullPointerException until inject
   * runs again.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SolutionDetailActivity target) {
    target.storeSolutionTitle = null;
    target.tv_teacherName = null;
    target.tv_teacherPhone = null;
    target.linear_caozuo = null;
    target.tv_zhifu = null;
    target.fragment_video = null;
    target.mPlayBtnView = null;
    target.mSuperVideoPlayer = null;
    target.linear_hide_all = null;
    target.linear_all = null;
    target.linear_top = null;
    target.listViewNotice = null;
    target.img_left_back = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.tvShengcheng = null;
    target.tvBottomShare = null;
    target.tvPromit = null;
    target.tvYangfen = null;
    target.listViewOther = null;
    target.tvYunfeiPrice = null;
    target.tvFinalYunfeiPrice = null;
    target.recyclerFangZhi = null;
    target.linearOtherProduct = null;
    target.recyclerView = null;
    target.linearNutri = null;
    target.tvFangwei = null;
    target.tvGuangGao = null;
    target.tvShare = null;
    target.store_solution_rating = null;
    target.store_solution_buy = null;
    target.tv_compang_name = null;
    target.store_solution_browsing = null;
    target.store_solution_comment = null;
    target.store_solution_crop = null;
    target.store_solution_time = null;
    target.store_solution_date = null;
    target.store_solution_gv = null;
    target.mGridView = null;
    target.store_solution_price = null;
    target.store_solution_listView = null;
    target.store_solution_brandType = null;
    target.tv_other_product_price = null;
    target.tv_other_product_content = null;
    target.store_solution_des = null;
    target.tv_yphPrice = null;
    target.relativeOther = null;
    target.otherPrice = null;
    target.linearZhiDao = null;
    target.tvZuhePrice = null;
    target.tvTaocanPrice = null;
    target.tvFinalPrice = null;
    target.lorem_ipsum_v2 = null;
  }
}
