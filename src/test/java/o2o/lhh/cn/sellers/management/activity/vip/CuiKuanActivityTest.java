/*
 * Checks the debt-reminder screen. Confirming with no recipients gives a toast. The picker is
 * built from the intent the screen starts and must list only members who owe money. One member is
 * ticked and the picker's result intent is fed back, and sending then stores exactly one notice.
 * The three seeded members owe 120, 35.5 and 0, so the picker should show two rows and leave out
 * the one who owes nothing.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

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

/** Debt reminders to the members chosen among those who owe the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CuiKuanActivityTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void sendsRemindersToTheChosenDebtors() {
        TestApp.openNewShop();
        JSONObject wang = MemberTestData.member("王五", "FARM", 120);
        MemberTestData.member("赵六", "BIGFARM", 35.5);
        MemberTestData.member("钱七", "FARM", 0);
        CuiKuanActivity screen = Robolectric.buildActivity(CuiKuanActivity.class).setup().get();

        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请添加收信人", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.relativeAddContact).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectCuiKuanActivity select = Robolectric.buildActivity(SelectCuiKuanActivity.class, pick).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Two rows, not three, because the member with zero owed must not appear; the debt is
        // shown with two decimals, as 120.00.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        String rows = TestApp.screen(list);
        assertTrue(rows, rows.contains("王五") && rows.contains("120.00") && rows.contains("赵六") && !rows.contains("钱七"));
        // Ticks the member at adapter position 0, whatever the child view order; the header check
        // below expects that member to be 王五, as one recipient.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_blue).performClick();
        select.findViewById(R.id.btn_auto).performClick();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertTrue(TestApp.screen(screen.getWindow().getDecorView()).contains("王五(共1人)"));

        screen.findViewById(R.id.tvConfirm).performClick();
        ((Button) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btConfirm)).performClick();
        // The notice is matched by the member's phone. The second count, by shopkeeperId, confirms
        // that only one notice was stored for the whole shop.
        TestApp.waitFor(() -> TestApp.BACKEND.store().count("notices", "mobile", wang.getString("mobile")) == 1);
        assertEquals(1, TestApp.BACKEND.store().count("notices", "shopkeeperId", wang.getString("shopkeeperId")));
    }
}
