/*
 * Tests how an accepted cash order ships out of stock lots. The ship screen lists the order lines,
 * each line's picker opens a lot screen where per-lot counts are typed, and committing confirms
 * the order and lowers lot stock. The static helpers build that path in order: acceptedOrder
 * stores the order, ureaLine supplies one line, shipScreen opens the ship screen once a named
 * product shows, and lotsOfFirstLine opens the first line's two-lot picker. Each test calls
 * newInstall and then openNewShop, because acceptedOrder reads the shopkeeperId that openNewShop
 * sets.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.order.activity.LhhOrderDetailActivity;

/** Shipping an accepted online order from chosen stock lots (销售出库). */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void shipsFromAChosenLotAndTheRestFromTheOldest() {
        TestApp.openNewShop();
        // The last two numbers are the stocks of two lots, L1 at 5 and L2 at 20, as the final
        // checks show. The 8 bags ship as 3 typed against the second row (L2 goes from 20 to 17)
        // and the other 5 from L1 (5 to 0).
        String urea = SalesData.product("尿素", "50kg", 80.0, 5, 20);
        JSONObject order = acceptedOrder(ureaLine(urea));
        ProductChkuActivity ship = shipScreen(order, "尿素");
        ChooiseChuKuCountActivity lots = lotsOfFirstLine(ship);
        ListView rows = lots.findViewById(R.id.listView);
        EditText second = rows.getChildAt(1).findViewById(R.id.etCount);
        // 30 is more than that lot's 20 left, so saving is refused with the per-lot stock toast.
        second.setText("30");
        lots.findViewById(R.id.save).performClick();
        assertEquals("单个销售数量不能大于单个剩余库存", ShadowToast.getTextOfLatestToast());
        second.setText("3");
        lots.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(lots).getResultCode());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // result is handed to the ship screen by hand with request code 31.
        ship.onActivityResult(31, Activity.RESULT_OK, null);

        ship.findViewById(R.id.tvCommit).performClick();
        // Committing first asks for confirmation, and only tv_notify_sure sends the shipment. The
        // test then polls the very order object that acceptedOrder inserted until its bizStatus
        // turns SALES_CONFIRMED.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> "SALES_CONFIRMED".equals(order.getString("bizStatus")));
        assertEquals(17, SalesData.lot(urea, "L2").getIntValue("surplusStocks"));
        assertEquals(0, SalesData.lot(urea, "L1").getIntValue("surplusStocks"));

        // The completed order's detail offers printing and shows no (blank) action buttons.
        LhhOrderDetailActivity detail = Robolectric.buildActivity(LhhOrderDetailActivity.class,
                new Intent().putExtra("orderId", order.getString("orderCode"))).setup().get();
        // The print action tv_right_text shows once the detail loads, and both count buttons stay
        // hidden for this confirmed order.
        TestApp.waitFor(() -> detail.findViewById(R.id.tv_right_text).isShown());
        assertFalse(detail.findViewById(R.id.tv_order_count_right1).isShown());
        assertFalse(detail.findViewById(R.id.tv_order_count_right2).isShown());
    }

    @Test
    public void aDecimalLotCountIsNotTakenAndTheScreenSaves() {
        TestApp.openNewShop();
        String urea = SalesData.product("尿素", "50kg", 80.0, 5, 20);
        ChooiseChuKuCountActivity lots = lotsOfFirstLine(shipScreen(acceptedOrder(ureaLine(urea)), "尿素"));
        ListView rows = lots.findViewById(R.id.listView);
        ((EditText) rows.getChildAt(1).findViewById(R.id.etCount)).setText("1.5");
        lots.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(lots).getResultCode());
        assertTrue(lots.isFinishing());
    }

    @Test
    public void aLineWithoutLotsOpensNoPickerOnceScrolledIntoView() {
        TestApp.openNewShop();
        JSONArray lines = new JSONArray();
        // Eleven stocked lines (尿素0 to 尿素10, each with one lot of 20) come before the lot-less
        // line, so that line is off screen when the list first draws.
        for (int i = 0; i < 12; i++) {
            JSONObject line = new JSONObject();
            // the last line's product has no stock lots: it ships its count without a picker
            line.put("shopBrandSpecId", i < 11 ? SalesData.product("尿素" + i, "50kg", 80.0, 20) : SalesData.product("玉米种子", "1kg", 30.0));
            line.put("name", i < 11 ? "尿素" + i : "玉米种子");
            line.put("number", 2);
            line.put("price", 80.0);
            lines.add(line);
        }
        ProductChkuActivity ship = shipScreen(acceptedOrder(lines), "尿素0");
        RecyclerView specs = ship.findViewById(R.id.recyclerView);
        // scrolled a row at a time until the last line shows, in a row that showed an earlier line
        for (int i = 0; i < 20 && !TestApp.screen(specs).contains("玉米种子"); i++) {
            // Each pass scrolls by one row's height, and the cap of 20 passes ends the loop even
            // if the seed line never shows.
            specs.scrollBy(0, specs.getChildAt(0).getHeight());
        }
        // When the loop stops, the last laid-out child holds the seed line, and tapping its picker
        // must start no activity.
        View seed = specs.getChildAt(specs.getChildCount() - 1);
        assertTrue(TestApp.screen(seed).contains("玉米种子"));
        seed.findViewById(R.id.chooise).performClick();
        assertEquals(null, shadowOf(ship).getNextStartedActivity());
    }

    /** An accepted cash order for the shop, of these lines, kept by the stand-in. */
    static JSONObject acceptedOrder(JSONArray lines) {
        JSONObject order = new JSONObject();
        // A fresh store id makes each orderCode unique, and shipScreen and the detail screen look
        // the order up by that code.
        order.put("orderCode", "DD" + SalesData.store().newId());
        order.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        order.put("bizStatus", "ACCEPTD");
        order.put("name", "李四");
        order.put("distrModeType", "SHOP");
        order.put("paymentTerms", "CASH");
        order.put("orderType", "COMMON");
        order.put("shopBrands", lines);
        // The inserted object is the one returned, so callers can watch fields the backend later
        // changes on it.
        SalesData.store().insert("orders", order);
        return order;
    }

    /** One line: 8 bags of this urea at 80.00. */
    static JSONArray ureaLine(String urea) {
        JSONObject line = new JSONObject();
        line.put("shopBrandSpecId", urea);
        line.put("name", "尿素");
        line.put("specName", "50kg");
        line.put("number", 8);
        line.put("price", 80.0);
        // The single line is wrapped in a JSONArray so acceptedOrder can take it as shopBrands.
        return new JSONArray(java.util.Collections.singletonList(line));
    }

    /** The ship screen of the order, once it lists the named product. */
    static ProductChkuActivity shipScreen(JSONObject order, String shown) {
        // payMothedStr CASH matches the order's paymentTerms.
        Intent intent = new Intent().putExtra("orderCode", order.getString("orderCode"))
                .putExtra("payMothedStr", "CASH").putExtra("SOLUATE", "OTHER");
        ProductChkuActivity ship = Robolectric.buildActivity(ProductChkuActivity.class, intent).setup().get();
        RecyclerView specs = ship.findViewById(R.id.recyclerView);
        // The lines load asynchronously, so waiting for the named product keeps callers from
        // touching rows before they exist.
        TestApp.waitFor(() -> TestApp.screen(specs).contains(shown));
        return ship;
    }

    /** The lot picker of the first line, once its two lots show. */
    static ChooiseChuKuCountActivity lotsOfFirstLine(ProductChkuActivity ship) {
        RecyclerView specs = ship.findViewById(R.id.recyclerView);
        // This always takes the first row, so the product named to shipScreen must be the order's
        // first line. The wait for two rows needs that product to have two lots, as the urea made
        // with stocks 5 and 20 does.
        specs.getChildAt(0).findViewById(R.id.chooise).performClick();
        ChooiseChuKuCountActivity lots = TestApp.next(ship, ChooiseChuKuCountActivity.class);
        ListView rows = lots.findViewById(R.id.listView);
        TestApp.waitFor(() -> rows.getChildCount() == 2);
        return lots;
    }
}
