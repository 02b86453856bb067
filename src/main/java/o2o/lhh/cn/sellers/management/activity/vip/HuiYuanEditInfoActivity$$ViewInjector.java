/*
 * Binds each of the thirty view fields of HuiYuanEditInfoActivity to its view in the inflated
 * layout, and clears them again. inject looks up every id through the ButterKnife Finder and casts
 * the result to the field's widget type. reset sets the same fields back to null so the activity
 * no longer holds its views. inject must run after the content view is set, because every lookup
 * is required.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HuiYuanEditInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error quoting the given field description when the id
   * is absent from source. So a layout that drops any of these ids breaks injection at the first
   * missing one instead of leaving a null field. Each cast must match the widget in the layout;
   * for example tv_vipName is an EditText even though its field name starts with tv.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.HuiYuanEditInfoActivity target, Object source) {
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
    target.imgCheck = (ImageView) finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    // The resource id is spelled lienarShowAddress while the field is linearShowAddress. The
    // activity's annotation uses the same id, so renaming either side means changing both.
    target.linearShowAddress = (LinearLayout) finder.findRequiredView(source, R.id.lienarShowAddress, "field 'linearShowAddress'");
    target.etShenfen = (EditText) finder.findRequiredView(source, R.id.etShenfen, "field 'etShenfen'");
    target.etQiankuan = (EditText) finder.findRequiredView(source, R.id.etQiankuan, "field 'etQiankuan'");
    target.tvTurnOn = (TextView) finder.findRequiredView(source, R.id.tvTurnOn, "field 'tvTurnOn'");
    target.tvTurnOff = (TextView) finder.findRequiredView(source, R.id.tvTurnOff, "field 'tvTurnOff'");
    target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.linearProvince = (LinearLayout) finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.linearCity = (LinearLayout) finder.findRequiredView(source, R.id.linearCity, "field 'linearCity'");
    target.tvXian = (TextView) finder.findRequiredView(source, R.id.tvXian, "field 'tvXian'");
    target.linearXian = (LinearLayout) finder.findRequiredView(source, R.id.linearXian, "field 'linearXian'");
    target.linearCheck = (LinearLayout) finder.findRequiredView(source, R.id.linearCheck, "field 'linearCheck'");
    target.tvPromit = (TextView) finder.findRequiredView(source, R.id.tvPromit, "field 'tvPromit'");
    target.etShehui = (EditText) finder.findRequiredView(source, R.id.etShehui, "field 'etShehui'");
    target.etFanli = (EditText) finder.findRequiredView(source, R.id.etFanli, "field 'etFanli'");
    target.tvSubType = (TextView) finder.findRequiredView(source, R.id.tvSubType, "field 'tvSubType'");
    target.etUnitName = (EditText) finder.findRequiredView(source, R.id.etUnitName, "field 'etUnitName'");
    target.tvBiaoji = (TextView) finder.findRequiredView(source, R.id.tvBiaoji, "field 'tvBiaoji'");
    target.tvXiaoshou = (TextView) finder.findRequiredView(source, R.id.tvXiaoshou, "field 'tvXiaoshou'");
  }

  /**
   * Nulls the same thirty fields that inject fills, in the same order. After this call, any use of
   * these fields by the activity throws NullPointerException.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.vip.HuiYuanEditInfoActivity target) {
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
    target.imgCheck = null;
    target.linearShowAddress = null;
    target.etShenfen = null;
    target.etQiankuan = null;
    target.tvTurnOn = null;
    target.tvTurnOff = null;
    target.tvProvince = null;
    target.linearProvince = null;
    target.tvCity = null;
    target.linearCity = null;
    target.tvXian = null;
    target.linearXian = null;
    target.linearCheck = null;
    target.tvPromit = null;
    target.etShehui = null;
    target.etFanli = null;
    target.tvSubType = null;
    target.etUnitName = null;
    target.tvBiaoji = null;
    target.tvXiaoshou = null;
  }
}
