/*
 * Binds the views of a ManagementFragment layout to the fragment's fields, and later clears them
 * again. inject looks up each view by its resource id in the given source through ButterKnife's
 * Finder, casts it to the field's declared type and stores it on the target. reset writes null
 * into the same fields. ManagementFragment calls these through ButterKnife.inject right after
 * inflating its layout and ButterKnife.reset in onDestroyView, so the fields are non-null only
 * between those two calls. Both methods must list the same fields, or a reference into a destroyed
 * view hierarchy would stay on the fragment.
 */
package o2o.lhh.cn.sellers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.framework.widget.RatingBarView;

/**
 * Holds no state: both members are static and act only on the target passed in.
 */
public class ManagementFragment$$ViewInjector
{
    /**
     * Every lookup is required. findRequiredView fails when the id is absent from source and puts
     * the quoted field name in its error text. A layout lacking any of these ids therefore stops
     * injection at that line, and every field assigned after it stays unset. source is whatever
     * the Finder understands; the fragment passes its inflated root view.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.ManagementFragment target, Object source)
    {
        // Each cast must match both the field type and the widget declared in the layout. A
        // mismatch throws ClassCastException here, during injection, rather than at the view's
        // first use.
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.frameRight = (FrameLayout) finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'");
        target.btnRegistered = (Button) finder.findRequiredView(source, R.id.btn_registered, "field 'btnRegistered'");
        target.bt_renewalFee = (TextView) finder.findRequiredView(source, R.id.bt_renewalFee, "field 'bt_renewalFee'");
        target.layout_user_info = (LinearLayout) finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'");
        target.linear_expired_influences = (LinearLayout) finder.findRequiredView(source, R.id.linear_expired_influences, "field 'linear_expired_influences'");
        target.linear_expired_left = (LinearLayout) finder.findRequiredView(source, R.id.linear_expired_left, "field 'linear_expired_left'");
        // avatar and storedRating use the app's own widget classes, so the layout must declare
        // exactly these types for the casts to succeed.
        target.avatar = (CircleImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.tvUserRegist = (TextView) finder.findRequiredView(source, R.id.tv_user_regist, "field 'tvUserRegist'");
        target.storedRating = (RatingBarView) finder.findRequiredView(source, R.id.stored_rating, "field 'storedRating'");
        target.tvShopName = (TextView) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvRenewed = (TextView) finder.findRequiredView(source, R.id.tvRenewed, "field 'tvRenewed'");
        target.tv_expired_influences = (TextView) finder.findRequiredView(source, R.id.tv_expired_influences, "field 'tv_expired_influences'");
        target.tv_renewal_fee = (TextView) finder.findRequiredView(source, R.id.tv_renewal_fee, "field 'tv_renewal_fee'");
        // swipeRefreshLayout also serves the fragment as a liveness marker: its network callbacks
        // return early when this field is null.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.linearOne = (LinearLayout) finder.findRequiredView(source, R.id.linearOne, "field 'linearOne'");
        target.linearTwo = (LinearLayout) finder.findRequiredView(source, R.id.linearTwo, "field 'linearTwo'");
        target.linearThree = (LinearLayout) finder.findRequiredView(source, R.id.linearThree, "field 'linearThree'");
        target.linearFour = (LinearLayout) finder.findRequiredView(source, R.id.linearFour, "field 'linearFour'");
        target.linearFive = (LinearLayout) finder.findRequiredView(source, R.id.linearFive, "field 'linearFive'");
        target.linearSix = (LinearLayout) finder.findRequiredView(source, R.id.linearSix, "field 'linearSix'");
        target.linearSeven = (LinearLayout) finder.findRequiredView(source, R.id.linearSeven, "field 'linearSeven'");
        target.linearEight = (LinearLayout) finder.findRequiredView(source, R.id.linearEight, "field 'linearEight'");
        target.linearNine = (LinearLayout) finder.findRequiredView(source, R.id.linearNine, "field 'linearNine'");
        target.linearTen = (LinearLayout) finder.findRequiredView(source, R.id.linearTen, "field 'linearTen'");
        target.linearEleven = (LinearLayout) finder.findRequiredView(source, R.id.linearEleven, "field 'linearEleven'");
        // Field names such as linearTewl and linearFiveteen match the layout ids and the fragment
        // fields letter for letter. Renaming one means renaming all three together.
        target.linearTewl = (LinearLayout) finder.findRequiredView(source, R.id.linearTewl, "field 'linearTewl'");
        target.linearQun = (LinearLayout) finder.findRequiredView(source, R.id.linearQun, "field 'linearQun'");
        target.linearThirteen = (LinearLayout) finder.findRequiredView(source, R.id.linearThirteen, "field 'linearThirteen'");
        target.linearFourteen = (LinearLayout) finder.findRequiredView(source, R.id.linearFourteen, "field 'linearFourteen'");
        target.linearFiveteen = (LinearLayout) finder.findRequiredView(source, R.id.linearFiveteen, "field 'linearFiveteen'");
        target.linearSixTeen = (LinearLayout) finder.findRequiredView(source, R.id.linearSixTeen, "field 'linearSixTeen'");
        target.linearSeventeen = (LinearLayout) finder.findRequiredView(source, R.id.linearSeventeen, "field 'linearSeventeen'");
        target.linearXinshou = (LinearLayout) finder.findRequiredView(source, R.id.linearXinshou, "field 'linearXinshou'");
        target.linearVideoOne = (LinearLayout) finder.findRequiredView(source, R.id.linearVideoOne, "field 'linearVideoOne'");
        target.linearVideoTwo = (LinearLayout) finder.findRequiredView(source, R.id.linearVideoTwo, "field 'linearVideoTwo'");
        target.linearSaller = (LinearLayout) finder.findRequiredView(source, R.id.linearSaller, "field 'linearSaller'");
        target.linearFuzhanghao = (LinearLayout) finder.findRequiredView(source, R.id.linearFuzhanghao, "field 'linearFuzhanghao'");
        target.tvJuese = (TextView) finder.findRequiredView(source, R.id.tvJuese, "field 'tvJuese'");
        target.linearGaoji = (LinearLayout) finder.findRequiredView(source, R.id.linearGaoji, "field 'linearGaoji'");
        target.linearZhuanye = (LinearLayout) finder.findRequiredView(source, R.id.linearZhuanye, "field 'linearZhuanye'");
        target.linearchanpin = (LinearLayout) finder.findRequiredView(source, R.id.linearchanpin, "field 'linearchanpin'");
        target.linearhuiyuan = (LinearLayout) finder.findRequiredView(source, R.id.linearhuiyuan, "field 'linearhuiyuan'");
        target.linearqunzu = (LinearLayout) finder.findRequiredView(source, R.id.linearqunzu, "field 'linearqunzu'");
        // linearAll and linearTongyong are the two alternative containers the fragment swaps
        // between according to account level.
        target.linearAll = (LinearLayout) finder.findRequiredView(source, R.id.linearAll, "field 'linearAll'");
        target.linearTongyong = (LinearLayout) finder.findRequiredView(source, R.id.linearTongyong, "field 'linearTongyong'");
        target.tvGaoji = (TextView) finder.findRequiredView(source, R.id.tvGaoji, "field 'tvGaoji'");
        target.tvzhuanye = (TextView) finder.findRequiredView(source, R.id.tvzhuanye, "field 'tvzhuanye'");
        target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
        target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
        target.tvThree = (TextView) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
        target.tvFour = (TextView) finder.findRequiredView(source, R.id.tvFour, "field 'tvFour'");
        target.tvFive = (TextView) finder.findRequiredView(source, R.id.tvFive, "field 'tvFive'");
        target.tvSix = (TextView) finder.findRequiredView(source, R.id.tvSix, "field 'tvSix'");
        target.linearPromit = (LinearLayout) finder.findRequiredView(source, R.id.linearPromit, "field 'linearPromit'");
        target.linearDown = (LinearLayout) finder.findRequiredView(source, R.id.linearDown, "field 'linearDown'");
        target.linearTop = (LinearLayout) finder.findRequiredView(source, R.id.linearTop, "field 'linearTop'");
        target.tvXuFei = (TextView) finder.findRequiredView(source, R.id.tvXuFei, "field 'tvXuFei'");
        // tvSeven is the last field bound; only one hint variant in the fragment writes text into
        // it.
        target.tvSeven = (TextView) finder.findRequiredView(source, R.id.tvSeven, "field 'tvSeven'");
    }
    
    /**
     * Undoes inject by nulling every field it set, so the fragment keeps no references into a
     * destroyed view hierarchy. After this call, any fragment code that touches these fields has
     * to check for null first.
     */
    public static void reset(o2o.lhh.cn.sellers.ManagementFragment target)
    {
        // The order here follows inject; only completeness matters, since no view is touched, only
        // the fields.
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.frameRight = null;
        target.btnRegistered = null;
        target.bt_renewalFee = null;
        target.layout_user_info = null;
        target.linear_expired_influences = null;
        target.linear_expired_left = null;
        target.avatar = null;
        target.tvUserRegist = null;
        target.storedRating = null;
        target.tvShopName = null;
        target.tvRenewed = null;
        target.tv_expired_influences = null;
        target.tv_renewal_fee = null;
        // The fragment's request callbacks test this field for null, so it must stay in this list.
        target.swipeRefreshLayout = null;
        target.linearOne = null;
        target.linearTwo = null;
        target.linearThree = null;
        target.linearFour = null;
        target.linearFive = null;
        target.linearSix = null;
        target.linearSeven = null;
        target.linearEight = null;
        target.linearNine = null;
        target.linearTen = null;
        target.linearEleven = null;
        target.linearTewl = null;
        target.linearQun = null;
        target.linearThirteen = null;
        target.linearFourteen = null;
        target.linearFiveteen = null;
        target.linearSixTeen = null;
        target.linearSeventeen = null;
        target.linearXinshou = null;
        target.linearVideoOne = null;
        target.linearVideoTwo = null;
        target.linearSaller = null;
        target.linearFuzhanghao = null;
        target.tvJuese = null;
        target.linearGaoji = null;
        target.linearZhuanye = null;
        target.linearchanpin = null;
        target.linearhuiyuan = null;
        target.linearqunzu = null;
        target.linearAll = null;
        target.linearTongyong = null;
        target.tvGaoji = null;
        target.tvzhuanye = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.linearPromit = null;
        target.linearDown = null;
        target.linearTop = null;
        target.tvXuFei = null;
        // Mirrors the last assignment in inject. When fields are added or removed, keep both lists
        // in step.
        target.tvSeven = null;
    }
}
