/*
 * Exercises group management from the group list. A group is made by name through the input
 * dialog, then the members are regrouped by member type after a confirmation, which adds type
 * groups for the three seeded members. The first group's detail screen is opened, two members are
 * added through the contact picker, the group is renamed and one member is removed, and the new
 * name is checked back on the list. The two recursive helpers find the picker's ListView and its
 * first Button by type, searching the whole view tree.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.city.PickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Member groups: one added by hand, regrouped by member type; members added to, renamed and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void managesGroupsAndTheirMembers() {
        TestApp.openNewShop();
        MemberTestData.member("甲", "FARM", 0);
        MemberTestData.member("乙", "FARM", 0);
        MemberTestData.member("丙", "BIGFARM", 0);
        LhhGroupManagmentMainActivity groups = Robolectric.buildActivity(LhhGroupManagmentMainActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.recycler_view);

        groups.findViewById(R.id.tv_right_text).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.ed_input)).setText("老客户");
        ask.findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> TestApp.screen(list).contains("老客户"));

        groups.findViewById(R.id.tvRefreshMember).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // Waiting on one type group's label shows the regroup has run; the assert then also needs
        // the other type label and the system-generated group markers.
        TestApp.waitFor(() -> TestApp.screen(list).contains("普通农户"));
        String shown = TestApp.screen(list);
        assertTrue(shown, shown.contains("大农户") && shown.contains("群组类型:会员类型组") && shown.contains("系统生成"));

        // Child 0 is expected to be the hand-made group, as the title check on the detail screen
        // confirms.
        list.getChildAt(0).findViewById(R.id.layout_group_manage).performClick();
        LhhGroupManagmentDetailActivity group = TestApp.next(groups, LhhGroupManagmentDetailActivity.class);
        assertEquals("老客户", ((TextView) group.findViewById(R.id.tv_groupName)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The picker opens once the shop's members have loaded ("当前无人员可添加" before).
        // The shop list's start of MainActivity may stand before it among the started screens.
        Intent[] picked = new Intent[1];
        TestApp.waitFor(() -> {
            group.findViewById(R.id.tv_right_text).performClick();
            // Drains every started intent on each round and keeps the picker's, so an earlier
            // screen start in the queue cannot hide it; the loop ends when the queue returns null.
            for (Intent i; (i = shadowOf(group).getNextStartedActivity()) != null; ) {
                if (PickActivity.class.getName().equals(i.getComponent().getClassName())) picked[0] = i;
            }
            return picked[0] != null;
        });
        Intent pick = picked[0];
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        ListView people = findList(picker.getWindow().getDecorView());
        // The first two entries are checked straight on the ListView, which leads to the two
        // member rows awaited below.
        people.setItemChecked(0, true);
        people.setItemChecked(1, true);
        clickButton(picker.getWindow().getDecorView());
        // The picker's own result code RESULT_PICKED is passed instead of RESULT_OK, together with
        // the intent the picker set as its result.
        shadowOf(group).receiveResult(pick, PickActivity.RESULT_PICKED, shadowOf(picker).getResultIntent());
        RecyclerView members = group.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> members.getChildCount() == 2);
        assertTrue(TestApp.screen(members).contains("甲"));

        group.findViewById(R.id.ed_chageName).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.ed_input)).setText("金牌客户");
        rename.findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> "金牌客户".equals(((TextView) group.findViewById(R.id.tv_groupName)).getText().toString()));

        // btnTop on the first member row, confirmed in the dialog, takes that member out, so the
        // row count drops from 2 to 1.
        members.getChildAt(0).findViewById(R.id.btnTop).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> members.getChildCount() == 1);
        // The rename must also reach the group list screen, which is still alive behind the detail
        // screen.
        TestApp.waitFor(() -> TestApp.screen(list).contains("金牌客户"));
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null if there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * Clicks the first Button found depth-first and returns performClick's result. A false result
     * lets the search go on to later siblings, and false overall means no click was handled.
     */
    private static boolean clickButton(View v) {
        if (v instanceof android.widget.Button) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickButton(((android.view.ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
