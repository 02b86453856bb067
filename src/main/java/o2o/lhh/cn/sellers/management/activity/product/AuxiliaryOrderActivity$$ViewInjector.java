/*
 * Binds each view field of AuxiliaryOrderActivity to its widget in the layout, and later clears
 * those fields again. ButterKnife calls inject when the activity asks to be injected. inject looks
 * each id up in source through the Finder and casts the result to the field's declared type. reset
 * is the matching teardown and drops the same references. Both methods cover the same fields, so a
 * view added to the activity needs a line in each: without the first the field is never set, and
 * without the second it outlives the views.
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

/**
 * Holds only static methods. ButterKnife finds this class by its name, which is the activity's
 * class name plus the $$ViewInjector suffix, so renaming either class breaks injection.
 */
public class AuxiliaryOrderActivity$$ViewInjector
{
  /**
   * Each assignment asks the Finder for a required view. A missing id stops injection with an
   * error whose message carries the quoted field text, and a widget of another type fails at the
   * cast. No lookup depends on another, so the order of the lines does not matter; source is
   * simply the object the Finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final AuxiliaryOrderActivity activity, Object source)
  {
    activity.tvType = ((TextView)finder.findRequiredView(source, R.id.tvType, "field 'tvType'"));
    activity.tvChongzhiyie = ((TextView)finder.findRequiredView(source, R.id.tvChongzhiyie, "field 'tvChongzhiyie'"));
    activity.tvShezhangkeyong = ((TextView)finder.findRequiredView(source, R.id.tvShezhangkeyong, "field 'tvShezhangkeyong'"));
    activity.imgLeftBack = ((ImageView)finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'"));
    activity.etPhone = ((EditText)finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"));
    // etName is cast to TextView, which succeeds whether the layout widget is a plain TextView or
    // an EditText. The activity's field must therefore be typed as TextView or a supertype of it.
    activity.etName = ((TextView)finder.findRequiredView(source, R.id.etName, "field 'etName'"));
    activity.tianjia = ((ImageView)finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'"));
    activity.linearAddProduct = ((LinearLayout)finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'"));
    activity.etInputAmount = ((EditText)finder.findRequiredView(source, R.id.etInputAmount, "field 'etInputAmount'"));
    activity.tvPayAmount = ((TextView)finder.findRequiredView(source, R.id.tvPayAmount, "field 'tvPayAmount'"));
    activity.etRemark = ((EditText)finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'"));
    // The id home_srcollview and the field homeSrcollview keep their spelling as they stand,
    // because the id must match the layout exactly.
    activity.homeSrcollview = ((NestedScrollView)finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'"));
    activity.tvProductCount = ((TextView)finder.findRequiredView(source, R.id.tv_productCount, "field 'tvProductCount'"));
    // The RecyclerView field is bound to the id listView, not to an id named after the field. The
    // layout must therefore put a RecyclerView under that id, or the cast fails.
    activity.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.listView, "field 'recyclerView'"));
    activity.tvProductPrice = ((TextView)finder.findRequiredView(source, R.id.tv_productPrice, "field 'tvProductPrice'"));
    activity.linearSselectProduct = ((LinearLayout)finder.findRequiredView(source, R.id.linear_sselect_product, "field 'linearSselectProduct'"));
    activity.tvSubmit = ((TextView)finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'"));
    // viewLine is stored as a plain View with no cast, so any widget type in the layout is
    // accepted for it.
    activity.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    activity.tvOfferedPrice = ((TextView)finder.findRequiredView(source, R.id.tvOfferedPrice, "field 'tvOfferedPrice'"));
    activity.linearSelectMember = ((LinearLayout)finder.findRequiredView(source, R.id.linearSelectMember, "field 'linearSelectMember'"));
    activity.linearMemberInfo = ((LinearLayout)finder.findRequiredView(source, R.id.linearMemberInfo, "field 'linearMemberInfo'"));
    activity.linearPayMethoed = ((LinearLayout)finder.findRequiredView(source, R.id.linearPayMethoed, "field 'linearPayMethoed'"));
    activity.tvPayMethoed = ((TextView)finder.findRequiredView(source, R.id.tvPayMethoed, "field 'tvPayMethoed'"));
    activity.linearImgXiangji = ((LinearLayout)finder.findRequiredView(source, R.id.linearImgXiangji, "field 'linearImgXiangji'"));
    activity.linearShezhangkeyong = ((LinearLayout)finder.findRequiredView(source, R.id.linearShezhangkeyong, "field 'linearShezhangkeyong'"));
    activity.etId = ((EditText)finder.findRequiredView(source, R.id.etId, "field 'etId'"));
    activity.tvQrCode = ((TextView)finder.findRequiredView(source, R.id.tvQrCode, "field 'tvQrCode'"));
    activity.etShishou = ((EditText)finder.findRequiredView(source, R.id.etShishou, "field 'etShishou'"));
    activity.linearShishou = ((LinearLayout)finder.findRequiredView(source, R.id.linearShishou, "field 'linearShishou'"));
    activity.tvShezhang = ((TextView)finder.findRequiredView(source, R.id.tvShezhang, "field 'tvShezhang'"));
    activity.linearShezhang = ((LinearLayout)finder.findRequiredView(source, R.id.linearShezhang, "field 'linearShezhang'"));
    activity.tvQiankuan = ((TextView)finder.findRequiredView(source, R.id.tvQiankuan, "field 'tvQiankuan'"));
    // Payment choices come in icon and container pairs: imgCrash/linearCrash, imgWx/linearWx,
    // imgApli/linearApli, and further down imgxianjin, imgchongzhi and imgFanli with their
    // containers. Both ids of each pair must exist in the layout.
    activity.imgCrash = ((ImageView)finder.findRequiredView(source, R.id.imgCrash, "field 'imgCrash'"));
    activity.linearCrash = ((LinearLayout)finder.findRequiredView(source, R.id.linearCrash, "field 'linearCrash'"));
    activity.imgWx = ((ImageView)finder.findRequiredView(source, R.id.imgWx, "field 'imgWx'"));
    activity.linearWx = ((LinearLayout)finder.findRequiredView(source, R.id.linearWx, "field 'linearWx'"));
    activity.imgApli = ((ImageView)finder.findRequiredView(source, R.id.imgApli, "field 'imgApli'"));
    activity.linearApli = ((LinearLayout)finder.findRequiredView(source, R.id.linearApli, "field 'linearApli'"));
    activity.tvSalerName = ((TextView)finder.findRequiredView(source, R.id.tvSalerName, "field 'tvSalerName'"));
    activity.linearSelectSaler = ((LinearLayout)finder.findRequiredView(source, R.id.linearSelectSaler, "field 'linearSelectSaler'"));
    activity.imgAll = ((ImageView)finder.findRequiredView(source, R.id.imgAll, "field 'imgAll'"));
    activity.linearAll = ((LinearLayout)finder.findRequiredView(source, R.id.linearAll, "field 'linearAll'"));
    activity.imgBufen = ((ImageView)finder.findRequiredView(source, R.id.imgBufen, "field 'imgBufen'"));
    activity.linearBufen = ((LinearLayout)finder.findRequiredView(source, R.id.linearBufen, "field 'linearBufen'"));
    activity.linearPay = ((LinearLayout)finder.findRequiredView(source, R.id.linearPay, "field 'linearPay'"));
    activity.btUploadVideo = ((Button)finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'"));
    activity.imgxianjin = ((ImageView)finder.findRequiredView(source, R.id.imgxianjin, "field 'imgxianjin'"));
    activity.linearXianjin = ((LinearLayout)finder.findRequiredView(source, R.id.linearXianjin, "field 'linearXianjin'"));
    activity.imgchongzhi = ((ImageView)finder.findRequiredView(source, R.id.imgchongzhi, "field 'imgchongzhi'"));
    activity.linearChongzhi = ((LinearLayout)finder.findRequiredView(source, R.id.linearChongzhi, "field 'linearChongzhi'"));
    activity.linearFanli = ((LinearLayout)finder.findRequiredView(source, R.id.linearFanli, "field 'linearFanli'"));
    activity.imgFanli = ((ImageView)finder.findRequiredView(source, R.id.imgFanli, "field 'imgFanli'"));
  }

  /**
   * Sets every field that inject filled back to null, so the activity holds no view references
   * after teardown. Run it only once the views are no longer used, because any later read of these
   * fields gets null.
   */
  public static void reset(AuxiliaryOrderActivity activity)
  {
    activity.tvType = null;
    activity.tvChongzhiyie = null;
    activity.tvShezhangkeyong = null;
    activity.imgLeftBack = null;
    activity.etPhone = null;
    activity.etName = null;
    activity.tianjia = null;
    activity.linearAddProduct = null;
    activity.etInputAmount = null;
    activity.tvPayAmount = null;
    activity.etRemark = null;
    activity.homeSrcollview = null;
    activity.tvProductCount = null;
    activity.recyclerView = null;
    activity.tvProductPrice = null;
    activity.linearSselectProduct = null;
    activity.tvSubmit = null;
    activity.viewLine = null;
    activity.tvOfferedPrice = null;
    activity.linearSelectMember = null;
    activity.linearMemberInfo = null;
    activity.linearPayMethoed = null;
    activity.tvPayMethoed = null;
    activity.linearImgXiangji = null;
    activity.linearShezhangkeyong = null;
    activity.etId = null;
    activity.tvQrCode = null;
    activity.etShishou = null;
    activity.linearShishou = null;
    activity.tvShezhang = null;
    activity.linearShezhang = null;
    activity.tvQiankuan = null;
    activity.imgCrash = null;
    activity.linearCrash = null;
    activity.imgWx = null;
    activity.linearWx = null;
    activity.imgApli = null;
    activity.linearApli = null;
    activity.tvSalerName = null;
    activity.linearSelectSaler = null;
    activity.imgAll = null;
    activity.linearAll = null;
    activity.imgBufen = null;
    activity.linearBufen = null;
    activity.linearPay = null;
    activity.btUploadVideo = null;
    activity.imgxianjin = null;
    activity.linearXianjin = null;
    activity.imgchongzhi = null;
    activity.linearChongzhi = null;
    activity.linearFanli = null;
    activity.imgFanli = null;
  }
}
