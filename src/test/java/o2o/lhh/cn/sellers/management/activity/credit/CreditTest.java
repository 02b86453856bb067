/*
 * Tests the member credit screens under Robolectric against the test backend. The first test
 * grants a line, lets a 300 credit sale count against it, repays part, reads the repayment log,
 * raises the limit and sends a payment reminder. Orders are inserted straight into the store, so
 * the screens only have to read the amount used. The tall h2000dp screen lets every list lay out
 * all its rows, which matters because the tests count laid-out children. The second test checks
 * that each reminder visit sends only to the rows ticked in that visit.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import o2o.lhh.cn.sellers.management.activity.ShouXinDetailActivity;
import o2o.lhh.cn.sellers.management.activity.vip.LhhShouXinActivity;
import o2o.lhh.cn.sellers.management.activity.vip.MemberTestData;

/** A credit line granted, used by a sale on credit, repaid, logged, raised, ranked and reminded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CreditTest {

    @Before
    public void newInstall() {
        // Runs before every test, so both tests start from TestApp.newInstall's state.
        TestApp.newInstall();
    }

    @Test
    public void grantsUsesRepaysAndRemindsCredit() {
        TestApp.openNewShop();
        // Two members are made, but only 甲 gets a credit sale, so only 甲 owes anything later on.
        JSONObject jia = MemberTestData.member("甲", "FARM", 0);
        MemberTestData.member("乙", "BIGFARM", 0);
        // A sale of 300 on credit to 甲, as the sales screens book it.
        JSONObject order = new JSONObject();
        order.put("shopkeeperId", jia.getString("shopkeeperId"));
        order.put("memberId", jia.getString("id"));
        order.put("orderCode", "XS0001");
        order.put("creditAmount", 300);
        order.put("createTime", "2026-01-05 10:00:00");
        TestApp.BACKEND.store().insert("orders", order);

        LhhShouXinActivity credits = Robolectric.buildActivity(LhhShouXinActivity.class).setup().get();
        TextView count = credits.findViewById(R.id.tv_membercount);
        // Before any grant, no member has a credit line.
        TestApp.waitFor(() -> "0".contentEquals(count.getText()));
        credits.findViewById(R.id.linearCreateShouXin).performClick();
        CreateShouXinActivity create = TestApp.next(credits, CreateShouXinActivity.class);
        create.findViewById(R.id.tv_right_text).performClick();
        // Saving without a member is refused with a toast.
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.linearChooiseMember).performClick();
        Intent choosing = shadowOf(create).getNextStartedActivity();
        ChooiseMemberActivity choose = Robolectric.buildActivity(ChooiseMemberActivity.class, choosing).setup().get();
        RecyclerView people = recycler(choose.findViewById(R.id.indexableLayout));
        // The member chooser puts an index header before each member, so two members give four
        // children.
        TestApp.waitFor(() -> people.getChildCount() == 4);
        assertEquals("2", ((TextView) choose.findViewById(R.id.tv_membercount)).getText().toString());
        ((EditText) choose.findViewById(R.id.ed_input_code)).setText(jia.getString("mobile"));
        choose.findViewById(R.id.btn_search).performClick();
        // Searching by 甲's mobile leaves one member: child 0 is its "J" header and child 1 is the
        // member row.
        TestApp.waitFor(() -> "1".contentEquals(((TextView) choose.findViewById(R.id.tv_membercount)).getText()));
        assertEquals("J", ((TextView) people.getChildAt(0).findViewById(R.id.tv_index)).getText().toString());
        people.getChildAt(1).performClick();
        // The create screen started the chooser with this intent, and the chooser's result carries
        // the chosen member back.
        shadowOf(create).receiveResult(choosing, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        create.findViewById(R.id.tv_right_text).performClick();
        // Saving with no amount is refused, because the amount must be above 0.
        assertEquals("请填写大于0的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.etPrice)).setText("1000");
        create.findViewById(R.id.tv_right_text).performClick();
        TestApp.waitFor(create::isFinishing);
        // The count on the credit list rises to 1 once the new line has been saved.
        TestApp.waitFor(() -> "1".contentEquals(count.getText()));

        RecyclerView lines = recycler(credits.findViewById(R.id.indexableLayout));
        // One header and one member row.
        TestApp.waitFor(() -> lines.getChildCount() == 2);
        String row = TestApp.screen(lines);
        assertTrue(row, row.contains("甲"));
        lines.getChildAt(1).performClick();
        ShouXinDetailActivity detail = TestApp.next(credits, ShouXinDetailActivity.class);
        // The 300 credit sale inserted earlier shows as the amount used.
        TestApp.waitFor(() -> TestApp.screen(detail.getWindow().getDecorView()).contains("累计使用:300.00元"));
        assertEquals("额度:1000.00元", ((TextView) detail.findViewById(R.id.tvEd)).getText().toString());
        // The repay button is shown because the member owes money.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvPay).getVisibility());

        detail.findViewById(R.id.tvPay).performClick();
        HuanKuanActivity repay = TestApp.next(detail, HuanKuanActivity.class);
        repay.findViewById(R.id.tvCommit).performClick();
        // Repaying with no amount is refused with a toast.
        assertEquals("请输入大于0的还款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) repay.findViewById(R.id.etPrice)).setText("400");
        repay.findViewById(R.id.tvCommit).performClick();
        // 400 is more than the 300 unpaid, so a dialog refuses it and the screen stays open.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && TestApp.screen(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("还款金额不能大于未还金额"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btConfirm).performClick();
        ((EditText) repay.findViewById(R.id.etPrice)).setText("120");
        repay.findViewById(R.id.tvCommit).performClick();
        TestApp.waitFor(repay::isFinishing);
        // Repaying 120 leaves 300 - 120 = 180, and the detail screen shows it once it has
        // reloaded.
        TestApp.waitFor(() -> TestApp.screen(detail.getWindow().getDecorView()).contains("累计已还:120.00元"));
        assertEquals("180.00", ((TextView) detail.findViewById(R.id.tvLeftPrice)).getText().toString());

        detail.findViewById(R.id.tvRecoder).performClick();
        PayRecordActivity log = TestApp.next(detail, PayRecordActivity.class);
        TestApp.waitFor(() -> ((TextView) log.findViewById(R.id.tv_amount_owed)).getText().length() > 0);
        // The log shows the same figures: 180 still owed and 120 repaid.
        assertEquals("180.00元", ((TextView) log.findViewById(R.id.tv_amount_owed)).getText().toString());
        assertEquals("120.00元", ((TextView) log.findViewById(R.id.tv_repayment_amount)).getText().toString());

        detail.findViewById(R.id.tvEdit).performClick();
        EditShouXinActivity edit = TestApp.next(detail, EditShouXinActivity.class);
        ((EditText) edit.findViewById(R.id.etJiner)).setText("100");
        edit.findViewById(R.id.tv_right_text).performClick();
        // 100 is below what the member has already used, so the new limit is refused.
        assertEquals("授信金额必须大于已用授信金额", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etJiner)).setText("2000");
        edit.findViewById(R.id.tv_right_text).performClick();
        TestApp.waitFor(edit::isFinishing);
        // The new limit is written to the member record as creditAmount, and the detail screen
        // already shows it once the edit screen has closed.
        assertEquals(2000, TestApp.BACKEND.store().get("members", jia.getString("id")).getDoubleValue("creditAmount"), 0.001);
        assertEquals("额度:2000.00元", ((TextView) detail.findViewById(R.id.tvEd)).getText().toString());

        credits.findViewById(R.id.linearShouSort).performClick();
        CreditAnalysisActivity top = TestApp.next(credits, CreditAnalysisActivity.class);
        RecyclerView ranked = top.findViewById(R.id.recycler_view);
        // Only 甲 owes money, so the ranking has one row.
        TestApp.waitFor(() -> ranked.getChildCount() == 1);
        assertTrue(TestApp.screen(ranked).contains("欠款: 180.00元"));
        top.findViewById(R.id.btn_auto).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // Confirming a reminder with no row ticked only shows a toast, and the screen stays open.
        assertEquals("请勾选需要发送催款通知的用户！", ShadowToast.getTextOfLatestToast());
        ranked.getChildAt(0).findViewById(R.id.checkbox).performClick();
        top.findViewById(R.id.btn_auto).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // After a reminder has been sent the screen closes, and exactly one notice goes to 甲's
        // mobile.
        TestApp.waitFor(top::isFinishing);
        assertEquals(1, TestApp.BACKEND.store().count("notices", "mobile", jia.getString("mobile")));
    }

    /** A second visit reminds only the row ticked then, not the one reminded on the first visit. */
    @Test
    public void aSecondReminderGoesOnlyToTheRowTickedNow() {
        TestApp.openNewShop();
        // Both members owe money, so the ranking has two rows.
        JSONObject jia = owing("甲", 300);
        JSONObject yi = owing("乙", 100);
        remind(0);
        // Each visit ticks a different row. If the first tick carried into the second visit, one
        // member would get two notices.
        remind(1);
        assertEquals(1, TestApp.BACKEND.store().count("notices", "mobile", jia.getString("mobile")));
        assertEquals(1, TestApp.BACKEND.store().count("notices", "mobile", yi.getString("mobile")));
    }

    private static JSONObject owing(String name, double amount) {
        // Gives the member a 1000 credit line and an order with the given credit amount. The order
        // code includes the name, so it differs for each member.
        JSONObject m = MemberTestData.member(name, "FARM", 0);
        m.put("credit", true);
        m.put("creditAmount", 1000);
        JSONObject order = new JSONObject();
        order.put("shopkeeperId", m.getString("shopkeeperId"));
        order.put("memberId", m.getString("id"));
        order.put("orderCode", "XS" + name);
        order.put("creditAmount", amount);
        order.put("createTime", "2026-01-05 10:00:00");
        TestApp.BACKEND.store().insert("orders", order);
        return m;
    }

    private static void remind(int row) {
        // A fresh ranking screen each time, so a visit starts with no rows ticked unless earlier
        // state carries over.
        CreditAnalysisActivity top = Robolectric.buildActivity(CreditAnalysisActivity.class).setup().get();
        RecyclerView ranked = top.findViewById(R.id.recycler_view);
        // Waits until both owing members are laid out before one is ticked.
        TestApp.waitFor(() -> ranked.getChildCount() == 2);
        ranked.getChildAt(row).findViewById(R.id.checkbox).performClick();
        top.findViewById(R.id.btn_auto).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // The screen closes only after the reminder has been sent, so the notice exists once this
        // returns.
        TestApp.waitFor(top::isFinishing);
    }

    /**
     * Finds the first RecyclerView inside the view, searching depth first, or returns null if
     * there is none. The index layouts wrap their list, so it cannot be looked up by an id.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
