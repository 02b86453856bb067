/*
 * Binds and unbinds the view fields of TuiGuangFragment. inject looks up each view id in the given
 * source, casts the result and stores it in the fragment's matching field, and reset sets the same
 * fields back to null. ButterKnife.inject and ButterKnife.reset in the fragment find this class by
 * its name and call these two methods, so the fields listed here must match the @InjectView fields
 * declared there.
 */
package o2o.lhh.cn.sellers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Sits in the fragment's package so it can assign the fields, which have no access modifier.
 */
public class TuiGuangFragment$$ViewInjector {
  /**
   * source is the inflated fragment view passed as ButterKnife.inject(this, view).
   * findRequiredView throws when an id is absent, naming the quoted field in its message, so a
   * layout missing any of these ids fails during onCreateView rather than later on a null field.
   * Each cast assumes the layout element has the listed widget type.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.TuiGuangFragment target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvNotifyText = (TextView) finder.findRequiredView(source, R.id.tv_notifyText, "field 'tvNotifyText'");
    target.frameRight = (FrameLayout) finder.findRequiredView(source, R.id.frame_right, "field 'frameRight'");
    target.tvFarmCount = (TextView) finder.findRequiredView(source, R.id.tvFarmCount, "field 'tvFarmCount'");
    target.tvSolutionCount = (TextView) finder.findRequiredView(source, R.id.tvSolutionCount, "field 'tvSolutionCount'");
    target.tvDemoCount = (TextView) finder.findRequiredView(source, R.id.tvDemoCount, "field 'tvDemoCount'");
    target.tvProductCount = (TextView) finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'");
    target.tvNewBrandCount = (TextView) finder.findRequiredView(source, R.id.tvNewBrandCount, "field 'tvNewBrandCount'");
    target.tvOfferCount = (TextView) finder.findRequiredView(source, R.id.tvOfferCount, "field 'tvOfferCount'");
    target.linearOne = (LinearLayout) finder.findRequiredView(source, R.id.linearOne, "field 'linearOne'");
    target.linearTwo = (LinearLayout) finder.findRequiredView(source, R.id.linearTwo, "field 'linearTwo'");
    target.linearThree = (LinearLayout) finder.findRequiredView(source, R.id.linearThree, "field 'linearThree'");
    target.linearFour = (LinearLayout) finder.findRequiredView(source, R.id.linearFour, "field 'linearFour'");
    target.linearFive = (LinearLayout) finder.findRequiredView(source, R.id.linearFive, "field 'linearFive'");
    target.tvMsgCount = (TextView) finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.linearMsg = (LinearLayout) finder.findRequiredView(source, R.id.linearMsg, "field 'linearMsg'");
    target.linearSeven = (LinearLayout) finder.findRequiredView(source, R.id.linearSeven, "field 'linearSeven'");
    target.linearEight = (LinearLayout) finder.findRequiredView(source, R.id.linearEight, "field 'linearEight'");
    target.linearNine = (LinearLayout) finder.findRequiredView(source, R.id.linearNine, "field 'linearNine'");
    target.linearPlant = (LinearLayout) finder.findRequiredView(source, R.id.linearPlant, "field 'linearPlant'");
    target.linearChong = (LinearLayout) finder.findRequiredView(source, R.id.linearChong, "field 'linearChong'");
    target.tvShengyiCount = (TextView) finder.findRequiredView(source, R.id.tvShengyiCount, "field 'tvShengyiCount'");
    target.tvBuy = (TextView) finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'");
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvThree = (TextView) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clearing every field drops the fragment's references to a destroyed view; any code that runs
   * afterwards, such as a late network callback, must check the field for null before using it.
   */
  public static void reset(o2o.lhh.cn.sellers.TuiGuangFragment target) {
    target.imgLeftBack = null;
    target.tvNotifyText = null;
    target.frameRight = null;
    target.tvFarmCount = null;
    target.tvSolutionCount = null;
    target.tvDemoCount = null;
    target.tvProductCount = null;
    target.tvNewBrandCount = null;
    target.tvOfferCount = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.tvMsgCount = null;
    target.linearMsg = null;
    target.linearSeven = null;
    target.linearEight = null;
    target.linearNine = null;
    target.linearPlant = null;
    target.linearChong = null;
    target.tvShengyiCount = null;
    target.tvBuy = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.swipeRefreshLayout = null;
  }
}
