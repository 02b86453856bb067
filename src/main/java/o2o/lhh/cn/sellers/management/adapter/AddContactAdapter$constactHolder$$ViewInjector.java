/*
 * Fills the view fields of an AddContactAdapter row holder from a row view, and clears them again.
 * inject looks up each view by its resource id in the given source, casts it to the field's widget
 * type and stores it in the holder. reset sets the same nineteen fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Field binding for {@link AddContactAdapter.constactHolder}.
 *
 * @see AddContactAdapter.constactHolder
 */
public class AddContactAdapter$constactHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a row layout that lacks any of these ids fails
   * here instead of leaving a null field. The quoted text names the field in that failure's
   * message. Each cast assumes the id belongs to a view of the declared type, for example
   * tv_delete to a TextView; any other type raises ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, AddContactAdapter.constactHolder target, Object source) {
    target.tvNamePhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_NamePhone, "field 'tvNamePhone'");
    target.tvVipName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_vipName, "field 'tvVipName'");
    target.tvVipPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_vipPhone, "field 'tvVipPhone'");
    target.tvVipType = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_vipType, "field 'tvVipType'");
    target.tvVipAddress = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_vipAddress, "field 'tvVipAddress'");
    target.addUser = (android.widget.Button) finder.findRequiredView(source, R.id.add_user, "field 'addUser'");
    // The three layoutAddUser containers are bound in the order 1, 2, 3. The adapter listens for
    // clicks on layout 1 and switches the visibility of layout 2.
    target.layoutAddUser1 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_add_user1, "field 'layoutAddUser1'");
    target.layoutAddUser2 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_add_user2, "field 'layoutAddUser2'");
    target.layoutAddUser3 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_add_user3, "field 'layoutAddUser3'");
    target.btnTop = (android.widget.Button) finder.findRequiredView(source, R.id.btnTop, "field 'btnTop'");
    target.tv_delete = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.linearAddress = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearAddress, "field 'linearAddress'");
    target.linearSteet = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearSteet, "field 'linearSteet'");
    target.tvStreet = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.etDetailAddress = (android.widget.EditText) finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    target.etMemo = (android.widget.EditText) finder.findRequiredView(source, R.id.etMemo, "field 'etMemo'");
    target.tvMemberCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode'");
    target.imgCheck = (android.widget.ImageView) finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
    target.linearShowAddress = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearShowAddress, "field 'linearShowAddress'");
  }

  /**
   * Drops every reference that inject set, using the same field set, so the holder no longer keeps
   * the row's views. After this, any use of one of these fields on the holder meets null.
   */
  public static void reset(AddContactAdapter.constactHolder target) {
    target.tvNamePhone = null;
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipType = null;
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
    target.imgCheck = null;
    target.linearShowAddress = null;
  }
}
