/*
 * Robolectric tests that register a fresh account on the shared Backend and seed one PAID order
 * and one solution for its shop. They choose that shop on ShopListActivity, then check what
 * MainActivity's fragments display. Every test but one builds its screen through openMain, which
 * waits for the shop row, for the list to finish and for at least three fragments.
 * TestApp.newInstall runs before each test, so no account or session carries over. Two more tests
 * check that a failed first shop load is retried on a tab click, and that the login session is
 * rebuilt from stored preferences after appKey is cleared.
 */
package o2o.lhh.cn.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import backend.Backend;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.management.activity.product.ShopListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choose the shop, then the three tabs of MainActivity (我的, 管理, 诊断和推广). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * The same Backend instance the app under test talks to, so rows inserted here are what the
     * screens load.
     */
    private static final Backend backend = TestApp.BACKEND;

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Reads the text of view id under root; the cast throws if that view is not a TextView.
     */
    private static String text(MainActivity main, android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MainActivity openMain() {
        String phone = TestApp.newPhone();
        String relateId = TestApp.register(phone, "abc123");
        // The account row created by registration carries the shop owner id that the seeded rows
        // must reference to show up for this shop.
        String shopId = backend.store().get("accounts", relateId).getString("shopkeeperId");
        JSONObject order = new JSONObject();
        order.put("shopkeeperId", shopId);
        order.put("bizStatus", "PAID");
        order.put("price", 12.5);
        // Stamped with the current time so the order counts as today's sale, giving the "1单" and
        // "12.50元" checked on the orders tab.
        order.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        backend.store().insert("orders", order);
        JSONObject solution = new JSONObject();
        solution.put("shopkeeperId", shopId);
        backend.store().insert("solutions", solution);

        Intent intent = new Intent().putExtra("relateId", relateId).putExtra("phone", phone);
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        // The shop list fills in after its request answers, so the row is awaited before it is
        // clicked.
        TestApp.waitFor(() -> shops.findViewById(R.id.linearItem) != null);
        shops.findViewById(R.id.linearItem).performClick();
        TestApp.waitFor(shops::isFinishing);
        // Choosing the shop must have stored its owner id in appKey before MainActivity opens,
        // since MainActivity's later requests read it from there.
        assertEquals(shopId, SellerApplication.appKey.get("shopkeeperId"));
        MainActivity main = TestApp.next(shops, MainActivity.class);
        // Fragments are added once the shop has loaded, not at setup, hence the wait for all
        // three.
        TestApp.waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        return main;
    }

    @Test
    public void ordersTabShowsTodaysSalesAndCounts() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab_order).performClick();
        // Fragment index 2 belongs to tab_order; the tests depend on this fragment order.
        android.view.View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        assertTrue(tab.isShown());
        assertEquals("我的", text(main, tab, R.id.tv_title));
        assertEquals("1单 | ", text(main, tab, R.id.today_orderCount));
        // The single seeded order of 12.5 is shown with two decimals and the 元 suffix.
        assertEquals("12.50元", text(main, tab, R.id.tv_mount));
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        // The grid always holds six entries here; its labels bind later, so the text check below
        // waits.
        assertEquals(6, grid.getAdapter().getItemCount());
        TestApp.waitFor(() -> TestApp.screen(grid).contains("全部订单"));
    }

    @Test
    public void managementTabShowsTheShopHeader() {
        MainActivity main = openMain();
        // Index 0 is visible with no tab clicked, so it is the tab MainActivity opens on.
        android.view.View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(tab.isShown());
        assertEquals("管理", text(main, tab, R.id.tv_title));
        // The seeded shop has no name, so the placeholder text is expected.
        assertEquals("暂无店铺名称", text(main, tab, R.id.tv_user_regist));
        assertTrue(text(main, tab, R.id.tvJuese).startsWith("当前角色:店主"));
        assertEquals(android.view.View.GONE, tab.findViewById(R.id.linear_expired_influences).getVisibility());
    }

    @Test
    public void promotionTabShowsCountsAndQuota() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab_tuiguang).performClick();
        android.view.View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Both counts come from separate requests, so the test waits until each one has text
        // before comparing exact strings.
        TestApp.waitFor(() -> text(main, tab, R.id.tvSolutionCount).length() > 0
                && text(main, tab, R.id.tvShengyiCount).length() > 0);
        // One solution was seeded and no farms, hence 1 and 0; the padding spaces are part of what
        // the screen sets.
        assertEquals("1 ", text(main, tab, R.id.tvSolutionCount));
        assertEquals("0 ", text(main, tab, R.id.tvFarmCount));
        assertEquals("  0  ", text(main, tab, R.id.tvShengyiCount));
    }

    @Test
    public void aTabLoadsTheShopAgainAfterTheFirstLoadFailed() {
        TestApp.openNewShop();
        Object shop = SellerApplication.appKey.get(SellerApplication.SHOPID);
        // A shop id the backend cannot resolve makes the first load fail, which the next assertion
        // shows as zero fragments.
        SellerApplication.appKey.put(SellerApplication.SHOPID, "none");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle();
        assertEquals(0, main.getSupportFragmentManager().getFragments().size());
        // The real id is restored before the click, so the reload the tab triggers succeeds and
        // adds all three fragments.
        SellerApplication.appKey.put(SellerApplication.SHOPID, shop);
        main.findViewById(R.id.tab_order).performClick();
        TestApp.waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
    }

    @Test
    public void sessionRestoredAfterRestartKeepsTheShopkeeperUser() {
        openMain();
        Object user = SellerApplication.appKey.get("shopkeeperUserId");
        // Clearing appKey stands for a process restart; isLogin must refill it from
        // SharedPreferences, including the user id and SHOPID.
        SellerApplication.appKey.clear();
        assertTrue(SellerApplication.isLogin());
        assertEquals(user, SellerApplication.appKey.get("shopkeeperUserId"));
        assertEquals(SharedPreferencesUtil.getValue("SHOPID", ""), SellerApplication.appKey.get("SHOPID"));
    }
}
