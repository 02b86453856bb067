/*
 * Drives the member-creation screen under Robolectric, usually opened from the member list's
 * tvRight button. Each test fills rows through the single-field dialogs that type() answers, then
 * checks the toasts, the records in TestApp.BACKEND's store and what the list shows. Field taps
 * open dialogs one at a time, so each step reads the latest AlertDialog right after its tap. Rows
 * are looked up again after anything that may rebind the recycler.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** Members created from the member list, checked row by row, then listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddHuiYuanActivityTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void createsMembersAndTheListShowsThem() {
        TestApp.openNewShop();
        HuiYuanManagerActivity list = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        list.findViewById(R.id.tvRight).performClick();
        // The intent the list started is kept: the new screen is built from it, and the list is
        // later handed its result for that same intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        AddHuiYuanActivity screen = Robolectric.buildActivity(AddHuiYuanActivity.class, open).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);

        // The confirm checks run in a fixed order. With only a name, the phone is asked for first;
        // a five-digit phone is refused as invalid; then the subtype is asked for.
        type(row, R.id.tv_vipName, "刘一");
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(row, R.id.tv_vipPhone, "12345");
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入有效联系电话", ShadowToast.getTextOfLatestToast());
        String phone = TestApp.newPhone();
        type(row, R.id.tv_vipPhone, phone);
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择会员子类型", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tvSbuType).performClick();
        RecyclerView types = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
        // The subtype dialog's list must show its two entries before one can be tapped; the second
        // entry is what saves memberType BIGFARM below.
        TestApp.waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(1).findViewById(R.id.cardview_layout).performClick();
        // A 17-digit number is refused; the 15-digit one typed next is accepted and stored as
        // typed.
        type(row, R.id.tvShengFen, "37010219800101123");
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入格式正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(row, R.id.tvShengFen, "370102800101123");

        screen.findViewById(R.id.tvConfirm).performClick();
        // Saving is asynchronous, so the test waits until the store holds a member with this
        // phone.
        TestApp.waitFor(() -> TestApp.BACKEND.store().find("members", "mobile", phone) != null);
        JSONObject member = TestApp.BACKEND.store().find("members", "mobile", phone);
        assertEquals("刘一", member.getString("name"));
        assertEquals("BIGFARM", member.getString("memberType"));
        assertEquals("370102800101123", member.getString("idNo"));
        // The success dialog must appear, and confirming it must close the creation screen.
        TestApp.waitFor(() -> TestApp.screen(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("加入会员成功"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        assertTrue(screen.isFinishing());

        // Hands RESULT_OK for the kept intent to the list, which must then reload and show the new
        // member with a total of 1.
        shadowOf(list).receiveResult(open, android.app.Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TestApp.screen(list.findViewById(R.id.recyclerView)).contains("刘一"));
        assertEquals("会员总数: 1 (不显示已禁用会员数量)", ((TextView) list.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void aCityPickedLaterKeepsItsRowsProvince() {
        TestApp.openNewShop();
        HuiYuanManagerActivity list = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        list.findViewById(R.id.tvRight).performClick();
        AddHuiYuanActivity screen = Robolectric.buildActivity(AddHuiYuanActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        // Each of the two rows gets its own phone and three-level region; the second row is added
        // by bt_move and opened with layout_add_user1 before it is filled.
        String[] phones = {TestApp.newPhone(), TestApp.newPhone()};
        String[][] regions = {{"山东省", "济南市", "历下区"}, {"河北省", "石家庄市", "长安区"}};
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                screen.findViewById(R.id.bt_move).performClick();
                TestApp.waitFor(() -> rows.getChildCount() == 2);
                rows.getChildAt(1).findViewById(R.id.layout_add_user1).performClick();
                TestApp.settle();
            }
            View row = rows.getChildAt(i);
            type(row, R.id.tv_vipName, "会员" + i);
            type(row, R.id.tv_vipPhone, phones[i]);
            row.findViewById(R.id.tvSbuType).performClick();
            RecyclerView types = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
            TestApp.waitFor(() -> types.getChildCount() == 2);
            types.getChildAt(1).findViewById(R.id.cardview_layout).performClick();
            row.findViewById(R.id.linearCheck).performClick();
            TestApp.settle();
            // The row is fetched again after settling rather than reusing row, since the recycler
            // may have rebound its children.
            rows.getChildAt(i).findViewById(R.id.linearProvince).performClick();
            // Each name answers the next dialog in the province, city and district chain.
            for (String name : regions[i]) {
                OldMemberModuleTest.choose(name);
            }
        }
        // The first row's city, picked after the second row's province.
        rows.getChildAt(0).findViewById(R.id.linearCity).performClick();
        // The city tap is answered with all three names of the first region. The saved record must
        // still carry the first row's own province, not the one picked last for row two.
        for (String name : regions[0]) {
            OldMemberModuleTest.choose(name);
        }
        screen.findViewById(R.id.tvConfirm).performClick();
        // Confirm saves both rows, so the test waits for both records.
        TestApp.waitFor(() -> TestApp.BACKEND.store().find("members", "mobile", phones[0]) != null
                && TestApp.BACKEND.store().find("members", "mobile", phones[1]) != null);
        JSONObject first = TestApp.BACKEND.store().find("members", "mobile", phones[0]);
        assertEquals("山东省", first.getString("province"));
        assertEquals("济南市", first.getString("city"));
        assertEquals("河北省", TestApp.BACKEND.store().find("members", "mobile", phones[1]).getString("province"));
        // The second row, after its linearCheck tap, is saved as NATURAL_PERSON.
        assertEquals("NATURAL_PERSON", TestApp.BACKEND.store().find("members", "mobile", phones[1]).getString("memberClass"));
    }

    @Test
    public void aRowShownAfterADeleteShowsItsOwnFields() {
        TestApp.openNewShop();
        // Built without an intent, since this case needs no member list.
        AddHuiYuanActivity screen = Robolectric.buildActivity(AddHuiYuanActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        // Only row 0 gets a unit name. After bt_move adds a row and row 0 is deleted, the row left
        // must show its own empty field, not the deleted row's text.
        type(rows.getChildAt(0), R.id.tvUnitName, "甲合作社");
        screen.findViewById(R.id.bt_move).performClick();
        TestApp.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.tvUnitName)).getText().toString());
    }

    /**
     * Precondition: the tap must open an AlertDialog at once, because the latest dialog is read
     * straight after it; otherwise an older dialog would get the text.
     */
    private static void type(View row, int field, String text) {
        row.findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ed_input_values)).setText(text);
        dialog.findViewById(R.id.tv_notify_sure).performClick();
    }
}
