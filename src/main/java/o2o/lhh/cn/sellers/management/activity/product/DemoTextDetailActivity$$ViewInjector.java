/*
 * Looks up every view that the trial detail activity keeps a field for, stores each one in that
 * field, and can clear the fields again. inject searches the source, which for an activity is its
 * inflated content, so it works only after setContentView. Every lookup is required: if the layout
 * lacks one id, injection stops with an exception that names the field given in the quoted text.
 * reset nulls the same fields in the same order. Both methods assign the activity's
 * package-private fields directly, which works only because this class shares the activity's
 * package.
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

// Generated code from Butter Knife. Do not modify!
public class DemoTextDetailActivity$$ViewInjector {
  /**
   * Looks the views up in the same order as the activity declares its fields. The cast on each
   * line must match the widget class used in the layout, or the assignment fails with a
   * ClassCastException at runtime.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.DemoTextDetailActivity target, Object source) {
    // findRequiredView returns the view or throws; the quoted text is used only in that error
    // message.
    target.tvEdit = (TextView) finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvShare = (TextView) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    // On many lines, as here, the field name differs from the view id. A layout rename must change
    // the id argument, not the field name.
    target.test_title = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_title, "field 'test_title'");
    target.tvShengcheng = (TextView) finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
    target.tvBrowers = (TextView) finder.findRequiredView(source, R.id.tvBrowers, "field 'tvBrowers'");
    target.tvSendNotify = (TextView) finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    // The back button is a RelativeLayout; the activity finishes when it is clicked.
    target.ll_leftBtn = (RelativeLayout) finder.findRequiredView(source, R.id.ll_leftBtn, "field 'll_leftBtn'");
    target.test_title2 = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_title2, "field 'test_title2'");
    target.test_contect = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_contect, "field 'test_contect'");
    target.tvFangzhiName = (TextView) finder.findRequiredView(source, R.id.tvFangzhiName, "field 'tvFangzhiName'");
    target.offer_company = (TextView) finder.findRequiredView(source, R.id.tv_offer_company, "field 'offer_company'");
    // The product ListView gets its CommonAdapter in the activity's setListAdapter. The next
    // field, view_test_product, is bound to the rl_view_test_occur id.
    target.productList = (ListView) finder.findRequiredView(source, R.id.lv_test_product, "field 'productList'");
    target.view_test_product = (RelativeLayout) finder.findRequiredView(source, R.id.rl_view_test_occur, "field 'view_test_product'");
    target.cure_picture = (ImageView) finder.findRequiredView(source, R.id.iv_test_cure_picture, "field 'cure_picture'");
    target.cure_name = (TextView) finder.findRequiredView(source, R.id.tv_test_cure_name, "field 'cure_name'");
    // Seven row containers. The activity is the click listener for all of them and expands,
    // collapses or opens screens according to each id.
    target.view_action1 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action1, "field 'view_action1'");
    target.view_action2 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action2, "field 'view_action2'");
    target.view_action3 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action3, "field 'view_action3'");
    target.view_action4 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action4, "field 'view_action4'");
    target.view_action5 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action5, "field 'view_action5'");
    target.view_action6 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action6, "field 'view_action6'");
    target.view_action7 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_test_action7, "field 'view_action7'");
    // Arrow icons for the expandable rows. Their background flips between up and down images when
    // a row toggles.
    target.iv_action1 = (ImageView) finder.findRequiredView(source, R.id.iv_test_action1, "field 'iv_action1'");
    target.iv_action2 = (ImageView) finder.findRequiredView(source, R.id.iv_test_action2, "field 'iv_action2'");
    target.iv_action3 = (ImageView) finder.findRequiredView(source, R.id.iv_test_action3, "field 'iv_action3'");
    target.iv_action4 = (ImageView) finder.findRequiredView(source, R.id.iv_test_action4, "field 'iv_action4'");
    // iv_action5 takes the iv_test_action7 view, the arrow inside the seventh row. It is the icon
    // that the rl_test_action7 click branch swaps.
    target.iv_action5 = (ImageView) finder.findRequiredView(source, R.id.iv_test_action7, "field 'iv_action5'");
    // Rating containers: the first two are shown for pesticide trials and the third for every
    // other brand type.
    target.bar_view1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_bar_view1, "field 'bar_view1'");
    target.bar_view2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_bar_view2, "field 'bar_view2'");
    target.bar_view3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_bar_view3, "field 'bar_view3'");
    // RatingBarView is the framework's own widget; the activity sets its rating from the parsed
    // trial scores.
    target.rate_test_occur = (RatingBarView) finder.findRequiredView(source, R.id.rate_test_occur, "field 'rate_test_occur'");
    target.rate_test_prevention = (RatingBarView) finder.findRequiredView(source, R.id.rate_test_prevention, "field 'rate_test_prevention'");
    target.rate_level = (RatingBarView) finder.findRequiredView(source, R.id.rate_level, "field 'rate_level'");
    // The sections that rows two to four show and hide.
    target.view_condition = (LinearLayout) finder.findRequiredView(source, R.id.ll_test_condition, "field 'view_condition'");
    target.address_design = (LinearLayout) finder.findRequiredView(source, R.id.ll_test_address_design, "field 'address_design'");
    target.view_way_and_instrument = (LinearLayout) finder.findRequiredView(source, R.id.ll_test_way_and_instrument, "field 'view_way_and_instrument'");
    target.test_climate = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_climate, "field 'test_climate'");
    target.test_detail_time = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_detail_time, "field 'test_detail_time'");
    target.test_model = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_model, "field 'test_model'");
    target.test_breed = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_breed, "field 'test_breed'");
    target.test_address = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_address, "field 'test_address'");
    target.test_design = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_design, "field 'test_design'");
    target.test_way = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_way, "field 'test_way'");
    target.test_date = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_date, "field 'test_date'");
    // The usage text uses the framework's ExpandableTextView instead of a plain TextView.
    target.tvUseContent = (ExpandableTextView) finder.findRequiredView(source, R.id.tvUseContent, "field 'tvUseContent'");
    target.test_instrument = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_test_instrument, "field 'test_instrument'");
    target.tv_Tip = (TextView) finder.findRequiredView(source, R.id.tv_demoonstrate_auxiliar_tips, "field 'tv_Tip'");
    // The video player. The activity attaches its play callback here and loads a video into it
    // when the play button is clicked.
    target.mSuperVideoPlayer = (SuperVideoPlayer) finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    // No cast here, because the field is declared as a plain View.
    target.mPlayBtnView = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
    // Frame around the player. It is hidden when the trial has no video URL; otherwise the loaded
    // thumbnail becomes its background.
    target.fragment_video = (FrameLayout) finder.findRequiredView(source, R.id.fragment_video, "field 'fragment_video'");
    target.linear_hide_show = (LinearLayout) finder.findRequiredView(source, R.id.linear_hide_show, "field 'linear_hide_show'");
    // The header, hidden together with several sections when the screen turns landscape for
    // full-screen video.
    target.Header = (RelativeLayout) finder.findRequiredView(source, R.id.Header, "field 'Header'");
    target.linear_padding_show = (LinearLayout) finder.findRequiredView(source, R.id.linear_padding_show, "field 'linear_padding_show'");
    // The notice list RecyclerView. The second RecyclerView below holds the nutrient rows.
    target.listViewNotice = (RecyclerView) finder.findRequiredView(source, R.id.listViewNotice, "field 'listViewNotice'");
    target.linearTuanOn = (LinearLayout) finder.findRequiredView(source, R.id.linearTuanOn, "field 'linearTuanOn'");
    target.linear_caozuo = (LinearLayout) finder.findRequiredView(source, R.id.linear_caozuo, "field 'linear_caozuo'");
    target.tvGuanggao = (TextView) finder.findRequiredView(source, R.id.tvGuanggao, "field 'tvGuanggao'");
    target.tvBottomShare = (TextView) finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // Nutrient entry row. It is made visible when tips arrive and opens the nutrient screen on
    // click.
    target.linearNutri = (LinearLayout) finder.findRequiredView(source, R.id.linearNutri, "field 'linearNutri'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.tvFanwei = (TextView) finder.findRequiredView(source, R.id.tvFanwei, "field 'tvFanwei'");
    target.tvShengzahngqi = (TextView) finder.findRequiredView(source, R.id.tvShengzahngqi, "field 'tvShengzahngqi'");
    // Grid of system icons, three per row, filled after each response.
    target.gridImg = (GridView) finder.findRequiredView(source, R.id.gridImg, "field 'gridImg'");
    target.tvYangfen = (TextView) finder.findRequiredView(source, R.id.tvYangfen, "field 'tvYangfen'");
  }

  /**
   * Clears exactly the fields that inject sets, in the same order. A field added to inject needs a
   * matching null here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.DemoTextDetailActivity target) {
    target.tvEdit = null;
    target.tvShare = null;
    target.test_title = null;
    target.tvShengcheng = null;
    target.tvBrowers = null;
    target.tvSendNotify = null;
    target.ll_leftBtn = null;
    target.test_title2 = null;
    target.test_contect = null;
    target.tvFangzhiName = null;
    target.offer_company = null;
    target.productList = null;
    target.view_test_product = null;
    target.cure_picture = null;
    target.cure_name = null;
    target.view_action1 = null;
    target.view_action2 = null;
    target.view_action3 = null;
    target.view_action4 = null;
    target.view_action5 = null;
    target.view_action6 = null;
    target.view_action7 = null;
    target.iv_action1 = null;
    target.iv_action2 = null;
    target.iv_action3 = null;
    target.iv_action4 = null;
    target.iv_action5 = null;
    target.bar_view1 = null;
    target.bar_view2 = null;
    target.bar_view3 = null;
    target.rate_test_occur = null;
    target.rate_test_prevention = null;
    target.rate_level = null;
    target.view_condition = null;
    target.address_design = null;
    target.view_way_and_instrument = null;
    target.test_climate = null;
    target.test_detail_time = null;
    target.test_model = null;
    target.test_breed = null;
    target.test_address = null;
    target.test_design = null;
    target.test_way = null;
    target.test_date = null;
    target.tvUseContent = null;
    target.test_instrument = null;
    target.tv_Tip = null;
    target.mSuperVideoPlayer = null;
    target.mPlayBtnView = null;
    target.fragment_video = null;
    target.linear_hide_show = null;
    target.Header = null;
    target.linear_padding_show = null;
    target.listViewNotice = null;
    target.linearTuanOn = null;
    target.linear_caozuo = null;
    target.tvGuanggao = null;
    target.tvBottomShare = null;
    target.recyclerView = null;
    target.linearNutri = null;
    target.tvPromit = null;
    target.tvFanwei = null;
    target.tvShengzahngqi = null;
    target.gridImg = null;
    target.tvYangfen = null;
  }
}
