/*
 * Checks the online-order screens against the test backend. The tests cover the order list
 * filtered to one status, accepting an order from its detail, closing one only with a reason,
 * refusing a lone decimal point as a new price, and leaving the detail before it has loaded.
 * Orders are seeded straight into the backend store by order(), because the app cannot create
 * them. The tests then watch the stored record for the status, reason or amount that the app's
 * requests write. Every test opens a new shop before seeding, and order() files each order under
 * the shopkeeper id held in SellerApplication.appKey.
 */
package o2o.lhh.cn.sellers.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;

/** Online orders by status, order detail: accept, close with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** An order a buyer placed online (the app cannot create one): lines are name, count, price. */
    static JSONObject order(String status, String buyer, Object... lines) {
        Store s = TestApp.BACKEND.store();
        JSONObject o = new JSONObject();
        // The order code is built from the store's next id, so each seeded order has its own code.
        // The detail screen is opened by this code.
        o.put("orderCode", "DD" + s.newId());
        o.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        o.put("bizStatus", status);
        o.put("name", buyer);
        o.put("telephone", TestApp.newPhone());
        o.put("paymentTerms", "CASH");
        o.put("distrModeType", "SHOP");
        o.put("orderType", "COMMON");
        o.put("createTime", "2026-12-15 09:30:00");
        JSONArray items = new JSONArray();
        double price = 0;
        int count = 0;
        // Lines come as triples of name, Integer count and Double price. Any other types fail the
        // casts below, and a length that is not a multiple of three runs past the end of the
        // array.
        for (int i = 0; i < lines.length; i += 3) {
            JSONObject line = new JSONObject();
            line.put("shopBrandSpecId", s.newId());
            line.put("name", lines[i]);
            line.put("specName", "1kg");
            line.put("packing", "袋");
            line.put("number", lines[i + 1]);
            line.put("price", lines[i + 2]);
            items.add(line);
            // For the triples 2 × 90.0 and 1 × 35.5, the loop gives a count of 3 and a price of
            // 215.5. The list screen shows this count as its total number of items.
            count += (Integer) lines[i + 1];
            price += (Integer) lines[i + 1] * (Double) lines[i + 2];
        }
        o.put("shopBrands", items);
        o.put("orderNumber", count);
        o.put("price", price);
        // The actual amount starts equal to the price, so 4 × 80.0 seeds 320.0, and a rejected
        // price change must leave it there.
        o.put("actualAmount", price);
        // The returned object is what later waits read. Their checks pass only when the backend's
        // changes land on this same record.
        return s.insert("orders", o);
    }

    private static String shown(android.app.Activity a) {
        return TestApp.screen(a.getWindow().getDecorView());
    }

    private static void confirm() {
        // The newest dialog is the one the last tap opened, so its confirm button answers that
        // tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_notify_sure).performClick();
    }

    @Test
    public void ordersOfOneStatusAndAcceptingOne() {
        TestApp.openNewShop();
        JSONObject li = order("PAID", "李四", "复合肥", 2, 90.0, "除草剂", 1, 35.5);
        order("PAID", "王五", "尿素", 1, 80.0);
        // An UNPAID order is seeded only to prove that the list keeps to one status.
        order("UNPAID", "赵六", "尿素", 4, 80.0);

        // The second entry of the order menu data selects the status this list shows. The
        // assertions show it lists the PAID orders but not the UNPAID one.
        Intent intent = new Intent().putExtra("orderMainMeunBean",
                InitParamsConstance.getInstance().initOrderData(RuntimeEnvironment.getApplication()).get(1));
        LhhWaitPayActivity list = Robolectric.buildActivity(LhhWaitPayActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_wait_pay);
        TestApp.waitFor(() -> TestApp.screen(rows).contains("王五"));
        String text = TestApp.screen(rows);
        assertTrue(text, text.contains("李四  " + li.getString("telephone")));
        assertTrue(text, text.contains("总计3件"));
        assertFalse(text, text.contains("赵六"));

        // The last row is opened. Waiting for 复合肥, a product only the first seeded order contains,
        // shows which order's detail loaded.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.cardview_layout).performClick();
        LhhOrderDetailActivity detail = TestApp.next(list, LhhOrderDetailActivity.class);
        TestApp.waitFor(() -> shown(detail).contains("复合肥"));
        assertTrue(shown(detail), shown(detail).contains("支付方式  现金结算"));
        // For a PAID order, the right-hand button reads as accepting. Tapping it and confirming
        // sends the accept, after which the stored status becomes ACCEPTD.
        assertEquals("接单", ((android.widget.TextView) detail.findViewById(R.id.tv_order_count_right2)).getText().toString());
        detail.findViewById(R.id.tv_order_count_right2).performClick();
        confirm();
        TestApp.waitFor(() -> "ACCEPTD".equals(li.getString("bizStatus")));
    }

    @Test
    public void closingAnOrderNeedsAReason() {
        TestApp.openNewShop();
        JSONObject o = order("UNPAID", "赵六", "尿素", 4, 80.0);
        // The detail is opened directly with the order code and status extras, skipping the list.
        Intent intent = new Intent().putExtra("orderId", o.getString("orderCode")).putExtra("bizStatus", "UNPAID");
        LhhOrderDetailActivity detail = Robolectric.buildActivity(LhhOrderDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> shown(detail).contains("尿素"));

        detail.findViewById(R.id.tv_order_count_right1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason sets an error on the input instead of closing the order,
        // and the stored status stays UNPAID.
        dialog.findViewById(R.id.tv_notify_sure).performClick();
        EditText reason = dialog.findViewById(R.id.ed_input_values);
        assertEquals("请输入取消订单原因", String.valueOf(reason.getError()));
        assertEquals("UNPAID", o.getString("bizStatus"));

        // With a reason entered, confirming closes the order, and the backend keeps the reason in
        // the content field.
        reason.setText("买家不要了");
        dialog.findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> "CLOSED".equals(o.getString("bizStatus")));
        assertEquals("买家不要了", o.getString("content"));
    }

    @Test
    public void aLoneDecimalPointIsNoNewPrice() {
        TestApp.openNewShop();
        JSONObject o = order("UNPAID", "赵六", "尿素", 4, 80.0);
        Intent intent = new Intent().putExtra("orderId", o.getString("orderCode")).putExtra("bizStatus", "UNPAID");
        LhhOrderDetailActivity detail = Robolectric.buildActivity(LhhOrderDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> shown(detail).contains("尿素"));
        // For an UNPAID order, the same right-hand button offers a price change rather than an
        // accept.
        assertEquals("改价", ((android.widget.TextView) detail.findViewById(R.id.tv_order_count_right2)).getText().toString());

        detail.findViewById(R.id.tv_order_count_right2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_input_values)).setText(".");
        dialog.findViewById(R.id.tv_notify_sure).performClick();
        assertEquals("修改后的售价只能在0.01到99999999.99之间", ShadowToast.getTextOfLatestToast());
        assertEquals(320.0, o.getDoubleValue("actualAmount"), 0.001);
        dialog.findViewById(R.id.tv_notify_cancel).performClick();
    }

    @Test
    public void leavingTheDetailBeforeItHasLoaded() {
        TestApp.openNewShop();
        JSONObject o = order("PAID", "李四", "复合肥", 2, 90.0);
        // Only create, start and resume are run, so the detail's load is still pending when the
        // screen is torn down.
        ActivityController<LhhOrderDetailActivity> detail = Robolectric.buildActivity(LhhOrderDetailActivity.class,
                new Intent().putExtra("orderId", o.getString("orderCode"))).create().start().resume();
        detail.pause().stop().destroy();
        // Settling after destroy lets any load that was still pending complete against the
        // destroyed screen. The test passes only if nothing throws on the way.
        TestApp.settle();
        assertTrue(detail.get().isDestroyed());
    }
}
