/*
 * Binds the views of the member-info edit screen to fields of LhhVipInfoInputActivity and later
 * releases them. inject looks up each of fifteen views by resource id in the given source and
 * casts it to the field's declared type, and reset sets the same fifteen fields back to null.
 * inject must run before the activity touches any of these fields.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhVipInfoInputActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * layout, so a layout missing any of these ids stops injection at that line. Each cast must
   * match the view type declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final LhhVipInfoInputActivity target, Object source) {
    target.tvVipName = (EditText) finder.findRequiredView(source, R.id.tv_vipName, "field 'tvVipName'");
    target.tvVipPhone = (TextView) finder.findRequiredView(source, R.id.tv_vipPhone, "field 'tvVipPhone'");
    target.tvVipType = (TextView) finder.findRequiredView(source, R.id.tv_vipType, "field 'tvVipType'");
    target.tvVipAddress = (TextView) finder.findRequiredView(source, R.id.tv_vipAddress, "field 'tvVipAddress'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.etDetailAddress = (EditText) finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    target.linearStreet = (LinearLayout) finder.findRequiredView(source, R.id.linearStreet, "field 'linearStreet'");
    target.linearAddress = (LinearLayout) finder.findRequiredView(source, R.id.linearAddress, "field 'linearAddress'");
    target.etMemberCode = (EditText) finder.findRequiredView(source, R.id.etMemberCode, "field 'etMemberCode'");
    target.etMemo = (EditText) finder.findRequiredView(source, R.id.etMemo, "field 'etMemo'");
    target.tvVipCredit = (EditText) finder.findRequiredView(source, R.id.tv_vipCredit, "field 'tvVipCredit'");
    target.tv_vipUseMount = (TextView) finder.findRequiredView(source, R.id.tv_vipUseMount, "field 'tv_vipUseMount'");
    target.tv_vipCreditMount = (TextView) finder.findRequiredView(source, R.id.tv_vipCreditMount, "field 'tv_vipCreditMount'");
    target.imgCheck = (ImageView) finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    target.linearShowAddress = (LinearLayout) finder.findRequiredView(source, R.id.lienarShowAddress, "field 'linearShowAddress'");
  }

  /**
   * Clears every field that inject set, so the activity no longer holds references to the views.
   */
  public static void reset(LhhVipInfoInputActivity target) {
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipType = null;
    target.tvVipAddress = null;
    target.tvStreet = null;
    target.etDetailAddress = null;
    target.linearStreet = null;
    target.linearAddress = null;
    target.etMemberCode = null;
    target.etMemo = null;
    target.tvVipCredit = null;
    target.tv_vipUseMount = null;
    target.tv_vipCreditMount = null;
    target.imgCheck = null;
    target.linearShowAddress = null;
  }
}
