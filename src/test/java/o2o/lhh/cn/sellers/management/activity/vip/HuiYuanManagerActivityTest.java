/*
 * Covers the member list screen with two tests. The first checks totals, name search and the
 * advanced filter over three seeded members. The second checks paging: reaching the end of the
 * first batch twice in quick succession must still add each further member only once. Each step
 * waits on the total label or the rows before it asserts.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** The member list with its totals, its search and its filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HuiYuanManagerActivityTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void listsSearchesAndFiltersMembers() {
        TestApp.openNewShop();
        MemberTestData.member("张三", "FARM", 100);
        MemberTestData.member("张四", "BIGFARM", 20.5);
        MemberTestData.member("李四", "FARM", -50);
        HuiYuanManagerActivity screen = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        TextView total = screen.findViewById(R.id.tvTotal);
        TestApp.waitFor(() -> total.getText().toString().contains("3"));
        assertEquals("会员总数: 3 (不显示已禁用会员数量)", total.getText().toString());
        // The owed total is 100 + 20.5 = 120.50. 李四 was seeded at -50, which is booked as a
        // prepayment and appears as the 50.00 balance.
        assertEquals("120.50元", ((TextView) screen.findViewById(R.id.tvTotalQianMoney)).getText().toString());
        assertEquals("50.00元", ((TextView) screen.findViewById(R.id.tvTotalYuMoney)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        String rows = TestApp.screen(list);
        assertTrue(rows, rows.contains("张三") && rows.contains("欠款总额: 100.00元") && rows.contains("李四"));

        ((EditText) screen.findViewById(R.id.ed_input_code)).setText("张");
        screen.findViewById(R.id.relative_search).performClick();
        // Searching 张 matches 张三 and 张四, so the count falls to 2. The spaces around the number
        // keep values such as 12 or 20 from matching.
        TestApp.waitFor(() -> total.getText().toString().contains(": 2 "));
        rows = TestApp.screen(list);
        assertTrue(rows, rows.contains("张三") && rows.contains("张四") && !rows.contains("李四"));

        screen.findViewById(R.id.tvSuperSearch).performClick();
        // With the search text cleared, this filter option alone must give two members, with 张四
        // among them and 李四 not.
        screen.findViewById(R.id.linearShowTwo).performClick();
        ((EditText) screen.findViewById(R.id.ed_input_code)).setText("");
        screen.findViewById(R.id.tvSuperCommit).performClick();
        TestApp.waitFor(() -> total.getText().toString().contains(": 2 ") && TestApp.screen(list).contains("张四"));
        rows = TestApp.screen(list);
        assertFalse(rows, rows.contains("李四"));
    }

    @Test
    public void listEndReachedTwiceWhileABatchLoadsShowsEachOnce() {
        TestApp.openNewShop();
        for (int i = 0; i < 12; i++) {
            MemberTestData.member("会员" + i, "FARM", 0);
        }
        HuiYuanManagerActivity screen = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Counting the footer as the final check does, 11 items is a first batch of 10 members.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        TestApp.waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == 10);
        for (int i = 0; i < 2; i++) {
            // Two one-pixel scrolls, each stopped at once, reach the end of the list twice before
            // the next batch can arrive. Ending with 13 items shows the two remaining members were
            // added once each, not twice.
            list.smoothScrollBy(0, 1);
            list.stopScroll();
        }
        TestApp.settle();
        // 12 members and the footer
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
