/*
 * Drives the business-capability record flow under Robolectric. It seeds a fresh install, opens a
 * shop and creates one member through MemberTestData. It then opens the member list, reaches
 * NengLiListActivity from that member's row, and builds CreateNengLiActivity from the intent the
 * list screen started. The create screen is committed empty, then half-filled, to check each
 * validation toast in turn, and then completed. The list is handed RESULT_OK for that same intent
 * and must show the new row. The choose helper picks dialog options by position, so the asserted
 * labels depend on the order the screen loads its options in.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
import o2o.lhh.cn.sellers.management.activity.product.CreateNengLiActivity;
import o2o.lhh.cn.sellers.management.activity.product.NengLiListActivity;

/** A member's business-capability record, made from the member list, shown on the list and the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BusinessRecordTest {

    @Before
    public void newInstall() {
        // Runs before every test so each one starts from a new install; the test itself then opens
        // its own shop.
        TestApp.newInstall();
    }

    @Test
    public void recordsBusinessCapability() {
        TestApp.openNewShop();
        MemberTestData.member("孙八", "FARM", 0);
        HuiYuanManagerActivity members = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.screen(list).contains("孙八"));
        // Only one member is seeded, so the first child row of the list is that member's.
        list.getChildAt(0).findViewById(R.id.tvNengli).performClick();
        NengLiListActivity records = TestApp.next(members, NengLiListActivity.class);
        records.findViewById(R.id.tv_quickly_create).performClick();
        Intent creating = shadowOf(records).getNextStartedActivity();
        CreateNengLiActivity create = Robolectric.buildActivity(CreateNengLiActivity.class, creating).setup().get();
        create.findViewById(R.id.tvCommit).performClick();
        // Committing with nothing chosen stops at the year check. After year and region are
        // chosen, the next missing field reported is the pesticide amount, which shows the checks
        // run in this order.
        assertEquals("请选择统计年份", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.linearYear, 0);
        choose(create, R.id.linearQuyu, 1);
        create.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择农药购买金额", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.linearNongyao, 2);
        choose(create, R.id.linearHuaFei, 3);
        create.findViewById(R.id.tvCommit).performClick();
        TestApp.waitFor(create::isFinishing);

        // Replays the result the list screen gets when the create screen returns, keyed to the
        // same intent it started, so the list reloads its rows.
        shadowOf(records).receiveResult(creating, Activity.RESULT_OK, null);
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains("覆盖区域: 本乡镇"));
        String shown = TestApp.screen(rows);
        assertTrue(shown, shown.contains("农药购买金额: 5-10万元") && shown.contains("化肥购买金额: 10万元以上"));
    }

    /** Picks an option once the screen has loaded them (an earlier tap shows an empty list); the tapped row has a size. */
    private static void choose(CreateNengLiActivity create, int field, int row) {
        TestApp.waitFor(() -> {
            create.findViewById(field).performClick();
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            RecyclerView options = dialog.findViewById(R.id.recycler_view);
            // Measuring and laying out the dialog's list by hand gives its rows real sizes under
            // Robolectric; the assert below checks that the tapped row is not zero-sized.
            options.measure(0, 0);
            options.layout(0, 0, 480, 2000);
            if (options.getChildCount() > row) {
                android.view.View item = options.getChildAt(row).findViewById(R.id.linearItem);
                assertTrue("the row holds its label", item.getHeight() > 0 && item.getWidth() > 0);
                item.performClick();
                return true;
            }
            // Too few rows means the options have not loaded yet, so the dialog is dismissed and
            // false is returned to have the tap tried again on the next round.
            dialog.dismiss();
            return false;
        });
    }
}
