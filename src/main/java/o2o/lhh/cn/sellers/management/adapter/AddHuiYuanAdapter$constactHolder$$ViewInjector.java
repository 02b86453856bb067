/*
 * Connects each view field of the row holder to its view in an inflated row layout, and
 * disconnects them again. inject looks up each resource id through the Finder on the given source
 * and casts the result to the field's type. reset sets the same fields back to null. Butter Knife
 * locates this class by its generated name when the holder calls ButterKnife.inject, so this class
 * has to keep matching the holder's annotated fields one for one.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

// Generated code from Butter Knife. Do not modify!
public class AddHuiYuanAdapter$constactHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error that carries the quoted field description when the id is
   * missing from the source layout. A cast fails if the layout declares a view of another type, so
   * a layout change can break row creation here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.AddHuiYuanAdapter.constactHolder target, Object source) {
    // The assignments follow the holder's field order. Adding or removing an annotated field in
    // the holder means adding or removing a matching line here and in reset.
    target.tvNamePhone = (TextView) finder.findRequiredView(source, R.id.tv_NamePhone, "field 'tvNamePhone'");
    target.tvVipName = (TextView) finder.findRequiredView(source, R.id.tv_vipName, "field 'tvVipName'");
    target.tvVipPhone = (TextView) finder.findRequiredView(source, R.id.tv_vipPhone, "field 'tvVipPhone'");
    target.tvVipType = (TextView) finder.findRequiredView(source, R.id.tv_vipType, "field 'tvVipType'");
    target.tvBiaoji = (TextView) finder.findRequiredView(source, R.id.tvBiaoji, "field 'tvBiaoji'");
    target.tvXiaoshou = (TextView) finder.findRequiredView(source, R.id.tvXiaoshou, "field 'tvXiaoshou'");
    target.tvVipAddress = (TextView) finder.findRequiredView(source, R.id.tv_vipAddress, "field 'tvVipAddress'");
    target.addUser = (Button) finder.findRequiredView(source, R.id.add_user, "field 'addUser'");
    target.layoutAddUser1 = (LinearLayout) finder.findRequiredView(source, R.id.layout_add_user1, "field 'layoutAddUser1'");
    target.layoutAddUser2 = (LinearLayout) finder.findRequiredView(source, R.id.layout_add_user2, "field 'layoutAddUser2'");
    target.layoutAddUser3 = (LinearLayout) finder.findRequiredView(source, R.id.layout_add_user3, "field 'layoutAddUser3'");
    target.btnTop = (Button) finder.findRequiredView(source, R.id.btnTop, "field 'btnTop'");
    target.tv_delete = (TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.linearAddress = (LinearLayout) finder.findRequiredView(source, R.id.linearAddress, "field 'linearAddress'");
    target.linearSteet = (LinearLayout) finder.findRequiredView(source, R.id.linearSteet, "field 'linearSteet'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.etDetailAddress = (EditText) finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    target.etMemo = (EditText) finder.findRequiredView(source, R.id.etMemo, "field 'etMemo'");
    target.tvMemberCode = (TextView) finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode'");
    target.tvShengFen = (TextView) finder.findRequiredView(source, R.id.tvShengFen, "field 'tvShengFen'");
    target.tvErDu = (TextView) finder.findRequiredView(source, R.id.tvErDu, "field 'tvErDu'");
    target.imgCheck = (ImageView) finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    target.linearShowAddress = (LinearLayout) finder.findRequiredView(source, R.id.linearShowAddress, "field 'linearShowAddress'");
    target.linearProvince = (LinearLayout) finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
    target.linearCity = (LinearLayout) finder.findRequiredView(source, R.id.linearCity, "field 'linearCity'");
    target.linearXian = (LinearLayout) finder.findRequiredView(source, R.id.linearXian, "field 'linearXian'");
    target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvXian = (TextView) finder.findRequiredView(source, R.id.tvXian, "field 'tvXian'");
    target.tvUnitName = (TextView) finder.findRequiredView(source, R.id.tvUnitName, "field 'tvUnitName'");
    // Field tvSubType is bound to the id spelled tvSbuType, so a rename on either side has to keep
    // this pairing.
    target.tvSubType = (TextView) finder.findRequiredView(source, R.id.tvSbuType, "field 'tvSubType'");
    target.tvShehui = (TextView) finder.findRequiredView(source, R.id.tvShehui, "field 'tvShehui'");
    target.tvFanli = (TextView) finder.findRequiredView(source, R.id.tvFanli, "field 'tvFanli'");
    target.linearCheck = (LinearLayout) finder.findRequiredView(source, R.id.linearCheck, "field 'linearCheck'");
  }

  /**
   * This list nulls every field that inject assigns, so the holder no longer keeps references to
   * the row's views after reset. It has to stay in step with inject, or some views stay
   * referenced.
   */
  public static void reset(o2o.lhh.cn.sellers.management.adapter.AddHuiYuanAdapter.constactHolder target) {
    target.tvNamePhone = null;
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipType = null;
    target.tvBiaoji = null;
    target.tvXiaoshou = null;
    target.tvVipAddress = null;
    target.addUser = null;
    target.layoutAddUser1 = null;
    target.layoutAddUser2 = null;
    target.layoutAddUser3 = null;
    target.btnTop = null;
    target.tv_delete = null;
    target.linearAddress = null;
    target.linearSteet = null;
    target.tvStreet = null;
    target.etDetailAddress = null;
    target.etMemo = null;
    target.tvMemberCode = null;
    target.tvShengFen = null;
    target.tvErDu = null;
    target.imgCheck = null;
    target.linearShowAddress = null;
    target.linearProvince = null;
    target.linearCity = null;
    target.linearXian = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvXian = null;
    target.tvUnitName = null;
    target.tvSubType = null;
    target.tvShehui = null;
    target.tvFanli = null;
    target.linearCheck = null;
  }
}
