/*
 * Walks a member's money through the member list. A repayment is booked on HuiYuanJiZhangActivity
 * and a top-up is made on ChongZhiActivity, and both are seen on KeHuWangLaiActivity's pages, with
 * the backend store checked after each save. The second test books entries straight through
 * TestApp.post and opens the ledger by member id. It checks that running each page's search again
 * after more entries keeps the date heading over the first row. book and member keep the posts and
 * store lookups in one place.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** A repayment booked, a prepaid card topped up, then the customer ledger, all from the member list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LedgerTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void booksTopsUpAndShowsTheLedger() {
        TestApp.openNewShop();
        JSONObject zhang = MemberTestData.member("张三", "FARM", 100);
        HuiYuanManagerActivity members = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.screen(list).contains("张三"));

        list.getChildAt(0).findViewById(R.id.tvJizhang).performClick();
        HuiYuanJiZhangActivity book = TestApp.next(members, HuiYuanJiZhangActivity.class);
        ViewGroup chips = book.findViewById(R.id.flowLayout);
        // Three chips mean the account types have loaded; confirming before one is picked gives
        // the type toast.
        TestApp.waitFor(() -> chips.getChildCount() == 3);
        book.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择账款类型", ShadowToast.getTextOfLatestToast());
        chips.getChildAt(0).findViewById(R.id.tvTypeNameTop).performClick();
        ((EditText) book.findViewById(R.id.etMoney)).setText("30");
        ((EditText) book.findViewById(R.id.etYouHuiMoney)).setText("5");
        // The result shown is 30 paid plus 5 discount, which gives 35.00.
        assertEquals("35.00", ((TextView) book.findViewById(R.id.tvResultMoney)).getText().toString());
        book.findViewById(R.id.tvConfirm).performClick();
        TestApp.waitFor(book::isFinishing);
        // The seeded 100 owed, less the 35 settled, leaves 65 in overallBalance.
        assertEquals(65, member(zhang).getDoubleValue("overallBalance"), 0.001);

        TestApp.waitFor(() -> TestApp.screen(list).contains("欠款总额: 65.00元"));
        list.getChildAt(0).findViewById(R.id.tvPay).performClick();
        ChongZhiActivity topUp = TestApp.next(members, ChongZhiActivity.class);
        TestApp.waitFor(() -> ((TextView) topUp.findViewById(R.id.tvName)).getText().length() > 0);
        ((EditText) topUp.findViewById(R.id.etMoney)).setText("100");
        ((EditText) topUp.findViewById(R.id.etSongMoney)).setText("20");
        // 100 topped up plus 20 given makes 120.00, which the stored refillBalance must then
        // match.
        assertEquals("120.00元", ((TextView) topUp.findViewById(R.id.tvYuer)).getText().toString());
        topUp.findViewById(R.id.tvConfirm).performClick();
        TestApp.waitFor(topUp::isFinishing);
        assertEquals(120, member(zhang).getDoubleValue("refillBalance"), 0.001);

        TestApp.waitFor(() -> TestApp.screen(list).contains("充值余额: 120.00元"));
        list.getChildAt(0).findViewById(R.id.tvWanglai).performClick();
        KeHuWangLaiActivity ledger = TestApp.next(members, KeHuWangLaiActivity.class);
        assertEquals("欠款: 65.00元", ((TextView) ledger.findViewById(R.id.tvMoney)).getText().toString());
        View page = ledger.findViewById(R.id.viewPager);
        TestApp.waitFor(() -> TestApp.screen(page).contains("还款"));
        String shown = TestApp.screen(page);
        // The page text must hold the 30.00 repayment, the 35.00 sum and the 100.00 credit entry
        // from seeding.
        assertTrue(shown, shown.contains("客户还款: 30.00元") && shown.contains("35.00元") && shown.contains("客户赊账: 100.00元"));
    }

    @Test
    public void aNewSearchShowsTheDateOverItsFirstRow() {
        TestApp.openNewShop();
        JSONObject zhang = MemberTestData.member("张三", "FARM", 100);
        book(zhang, "CUSTOMER_REPAYMENT", 30);
        // The date is the first 10 characters of the stored createdAt, so it must match the date
        // as the ledger prints it.
        String day = TestApp.BACKEND.store().find("contacts", "memberId", zhang.getString("id")).getString("createdAt").substring(0, 10);
        KeHuWangLaiActivity ledger = Robolectric.buildActivity(KeHuWangLaiActivity.class, new Intent().putExtra("id", zhang.getString("id"))).setup().get();
        // Every page of the ledger must show that date over its rows before more entries are
        // booked.
        for (Fragment f : ledger.getSupportFragmentManager().getFragments()) {
            TestApp.waitFor(() -> TestApp.screen(f.getView()).contains(day));
        }
        book(zhang, "CUSTOMER_ARREARS", 7);
        book(zhang, "CUSTOMER_REPAYMENT", 8);
        for (Fragment f : ledger.getSupportFragmentManager().getFragments()) {
            f.getView().findViewById(R.id.linearSearch).performClick();
            // QianKuanFragment is expected to show the new 7.00 credit entry, and the other page
            // the new 8.00 repayment.
            String added = f instanceof o2o.lhh.cn.sellers.QianKuanFragment ? "客户赊账: 7.00元" : "客户还款: 8.00元";
            TestApp.waitFor(() -> TestApp.screen(f.getView()).contains(added));
            // After the refreshed search, the date must still head the list.
            assertTrue(TestApp.screen(f.getView()), TestApp.screen(f.getView()).contains(day));
        }
    }

    /**
     * Posts one ledger entry with the same body MemberTestData uses, without going through the
     * screens.
     */
    private static void book(JSONObject m, String category, double amount) {
        JSONObject entry = new JSONObject();
        entry.put("memberId", m.getString("id"));
        entry.put("category", category);
        entry.put("amount", amount);
        TestApp.post("myshop/member/saveCustomerContactsWithImage", entry);
    }

    /**
     * Reads the member as stored now; the object returned at seeding holds values from creation
     * time.
     */
    private static JSONObject member(JSONObject m) {
        return TestApp.BACKEND.store().get("members", m.getString("id"));
    }
}
