/*
 * Tests the A-Z member module. It checks LhhVipManagmentMainActivity's member count and indexed
 * list. It adds members on LhhAddContactActivity, one row per member, with each field filled
 * through its own input dialog. It edits a credit line on LhhVipInfoInputActivity, accepted once
 * and refused when emptied. Another test fills two rows with different regions to check each keeps
 * its own, and the last checks the phone-contacts page. type, choose and recycler drive the
 * dialogs and find the RecyclerView inside the indexable layout.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** The older A-Z member module: a member added by hand, listed, then given a credit line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OldMemberModuleTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void addsListsAndEditsMembers() {
        TestApp.openNewShop();
        MemberTestData.member("张三", "FARM", 0);
        LhhVipManagmentMainActivity members = Robolectric.buildActivity(LhhVipManagmentMainActivity.class).setup().get();
        TextView count = members.findViewById(R.id.tv_membercount);
        // The seeded member makes the count 1 before anything is added.
        TestApp.waitFor(() -> count.getText().toString().contains("1"));

        members.findViewById(R.id.layout_add_input).performClick();
        LhhAddContactActivity add = TestApp.next(members, LhhAddContactActivity.class);
        RecyclerView rows = add.findViewById(R.id.recycler_view);
        // The add screen starts with one blank row.
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        type(row, R.id.tv_vipName, "李四");
        add.findViewById(R.id.tv_right_text).performClick();
        // A name alone is not enough: the phone check runs before the save.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        String phone = TestApp.newPhone();
        type(row, R.id.tv_vipPhone, phone);
        row.findViewById(R.id.tv_vipType).performClick();
        RecyclerView types = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> types.getChildCount() > 0);
        // The first member type in the dialog list is picked, then confirmed with the dialog's
        // sure button.
        types.getChildAt(0).findViewById(R.id.cardview_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        add.findViewById(R.id.tv_right_text).performClick();
        // The save reports success in a dialog whose text is read from its decor view. Closing
        // that dialog leads back to the list, where the count must reach 2.
        TestApp.waitFor(() -> TestApp.screen(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("加入会员成功"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> count.getText().toString().contains("2"));
        JSONObject li = TestApp.BACKEND.store().find("members", "mobile", phone);
        assertEquals("李四", li.getString("name"));

        RecyclerView list = recycler(members.findViewById(R.id.indexableLayout));
        TestApp.waitFor(() -> TestApp.screen(list).contains("李四"));
        String shown = TestApp.screen(list);
        // The indexed list renders letter headers, so 李四 must sit after the L header and before
        // the Z header of 张三.
        assertTrue(shown, shown.indexOf("L") < shown.indexOf("李四") && shown.indexOf("李四") < shown.indexOf("Z"));
        // Child 0 is the L header, so child 1 is 李四's row, the one whose credit line is edited
        // next.
        list.getChildAt(1).performClick();
        LhhVipInfoActivity info = TestApp.next(members, LhhVipInfoActivity.class);
        info.findViewById(R.id.tv_right_text).performClick();
        LhhVipInfoInputActivity edit = TestApp.next(info, LhhVipInfoInputActivity.class);
        ((EditText) edit.findViewById(R.id.tv_vipCredit)).setText("3000");
        edit.findViewById(R.id.tv_right_text).performClick();
        // Saving asks for confirmation first; the toast then shows the edit went through, and
        // creditAmount must hold 3000.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> "会员信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000, TestApp.BACKEND.store().get("members", li.getString("id")).getDoubleValue("creditAmount"), 0.001);
    }

    @Test
    public void aClearedCreditLineIsAskedForAgain() {
        TestApp.openNewShop();
        JSONObject zhang = MemberTestData.member("张三", "FARM", 0);
        LhhVipManagmentMainActivity members = Robolectric.buildActivity(LhhVipManagmentMainActivity.class).setup().get();
        RecyclerView list = recycler(members.findViewById(R.id.indexableLayout));
        TestApp.waitFor(() -> TestApp.screen(list).contains("张三"));
        // With one member, child 0 is its letter header and child 1 is its row.
        list.getChildAt(1).performClick();
        LhhVipInfoActivity info = TestApp.next(members, LhhVipInfoActivity.class);
        info.findViewById(R.id.tv_right_text).performClick();
        LhhVipInfoInputActivity edit = TestApp.next(info, LhhVipInfoInputActivity.class);
        EditText credit = edit.findViewById(R.id.tv_vipCredit);
        credit.setText("");
        edit.findViewById(R.id.tv_right_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // An emptied credit field is refused with an error on the field itself. The screen stays
        // open and the stored creditAmount remains 0.
        assertEquals("请输入正确的授信额度", String.valueOf(credit.getError()));
        assertTrue(!edit.isFinishing());
        assertEquals(0, TestApp.BACKEND.store().get("members", zhang.getString("id")).getDoubleValue("creditAmount"), 0.001);
    }

    @Test
    public void eachNewMemberKeepsItsOwnRegion() {
        TestApp.openNewShop();
        LhhVipManagmentMainActivity members = Robolectric.buildActivity(LhhVipManagmentMainActivity.class).setup().get();
        members.findViewById(R.id.layout_add_input).performClick();
        LhhAddContactActivity add = TestApp.next(members, LhhAddContactActivity.class);
        RecyclerView rows = add.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        String[] phones = {TestApp.newPhone(), TestApp.newPhone()};
        // Province, city and district names, picked in order from the region dialogs, and
        // different for each row so a mix-up would show.
        String[][] regions = {{"河北省", "石家庄市", "长安区"}, {"山东省", "济南市", "历下区"}};
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                // bt_move adds a second row, and layout_add_user1 on it is tapped to unfold it
                // before it is filled.
                add.findViewById(R.id.bt_move).performClick();
                TestApp.waitFor(() -> rows.getChildCount() == 2);
                rows.getChildAt(1).findViewById(R.id.layout_add_user1).performClick();
                TestApp.settle();
            }
            View row = rows.getChildAt(i);
            type(row, R.id.tv_vipName, "会员" + i);
            type(row, R.id.tv_vipPhone, phones[i]);
            row.findViewById(R.id.tv_vipType).performClick();
            RecyclerView types = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
            TestApp.waitFor(() -> types.getChildCount() > 0);
            types.getChildAt(0).findViewById(R.id.cardview_layout).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
            row.findViewById(R.id.imgCheck).performClick();
            TestApp.settle();
            // The row is looked up again after settling rather than reusing the earlier view, as
            // it may have been rebound.
            rows.getChildAt(i).findViewById(R.id.linearAddress).performClick();
            // Each pick opens the next level's list, so the names go province first, then city,
            // then district.
            for (String name : regions[i]) {
                choose(name);
            }
        }
        // Folding the second row redraws both rows.
        rows.getChildAt(1).findViewById(R.id.layout_add_user1).performClick();
        TestApp.settle();
        add.findViewById(R.id.tv_right_text).performClick();
        // Waiting for the second phone in the store shows the save has covered both rows. The
        // first row must still hold 河北省 and 长安区, not the second row's region.
        TestApp.waitFor(() -> TestApp.BACKEND.store().find("members", "mobile", phones[1]) != null);
        assertEquals("河北省", TestApp.BACKEND.store().find("members", "mobile", phones[0]).getString("province"));
        assertEquals("长安区", TestApp.BACKEND.store().find("members", "mobile", phones[0]).getString("district"));
        assertEquals("山东省", TestApp.BACKEND.store().find("members", "mobile", phones[1]).getString("province"));
    }

    @Test
    public void phoneContactsPageOnlyConfirms() {
        // No shop is opened here; the page's confirm only shows 确定 as a toast.
        LhhPhoneAddContactsActivity page = Robolectric.buildActivity(LhhPhoneAddContactsActivity.class).setup().get();
        page.findViewById(R.id.tv_right_text).performClick();
        assertEquals("确定", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each field opens an input dialog. The text goes into ed_input_values and is confirmed, so a
     * field is never set directly.
     */
    private static void type(View row, int field, String text) {
        row.findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ed_input_values)).setText(text);
        dialog.findViewById(R.id.tv_notify_sure).performClick();
    }

    /** Chooses the entry of that name in the region picker's latest list. */
    static void choose(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Items are matched by exact name, and a missing name fails with that name as the message.
        int at = java.util.Arrays.asList(shadowOf(dialog).getItems()).indexOf(name);
        assertTrue(name, at >= 0);
        shadowOf(dialog).clickOnItem(at);
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        // Depth-first search for the first RecyclerView. The loop condition also guards the
        // ViewGroup cast, so for a leaf view the loop never runs and null is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
