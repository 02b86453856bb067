/*
 * Returns goods from a cash sale and reads the resulting return document. Each test opens a new
 * shop, creates urea with 20 in stock and glyphosate with 10, and sells 3 and 4 of them to a new
 * member. It then drives the order-return screen: a brand row is checked, its single lot row gets
 * a count and the commit is confirmed. Stock is read from lot L1 once the order shows haveBack.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Taking goods back from an order (订单退货), the return document (退货详情). */
@RunWith(RobolectricTestRunner.class)
public class OrderReturnTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void returnFromAnOrderAndItsDocument() {
        TestApp.openNewShop();
        String urea = SalesData.product("尿素", "50kg", 80.0, 20);
        String glyphosate = SalesData.product("草甘膦", "200ml", 12.5, 10);
        JSONObject zhang = SalesData.member("张三", TestApp.newPhone(), 0, 0);
        // 290 is the order total: 3 × 80.0 + 4 × 12.5 = 240 + 50.
        String orderCode = SalesData.sale(zhang, "CASH", 290, urea, 3, 80.0, glyphosate, 4, 12.5);

        Intent intent = new Intent().putExtra("orderCode", orderCode);
        NewProductTuiHuoActivity back = Robolectric.buildActivity(NewProductTuiHuoActivity.class, intent).setup().get();
        ListView brands = back.findViewById(R.id.listView);
        TestApp.waitFor(() -> brands.getChildCount() == 2);
        View first = brands.getChildAt(0);
        ((CheckBox) first.findViewById(R.id.checkbox)).performClick();
        // The lot list is read only after the brand has been checked, and the test waits for its
        // one row.
        ListView lots = first.findViewById(R.id.ineerListView);
        TestApp.waitFor(() -> lots.getChildCount() == 1);
        ((EditText) lots.getChildAt(0).findViewById(R.id.etCount)).setText("2");
        back.findViewById(R.id.tvCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notify_sure).performClick();
        JSONObject order = SalesData.store().find("orders", "orderCode", orderCode);
        TestApp.waitFor(() -> order.getBooleanValue("haveBack"));
        // urea's lot L1 went from 20 to 17 with the sale and is back at 19 after 2 are returned.
        assertEquals(19, SalesData.lot(urea, "L1").getIntValue("surplusStocks"));

        // The return document is opened by the order's backCode together with the order code.
        Intent doc = new Intent().putExtra("id", order.getString("backCode")).putExtra("orderId", orderCode);
        ChukuTuiHuoDetailActivity detail = Robolectric.buildActivity(ChukuTuiHuoDetailActivity.class, doc).setup().get();
        TestApp.waitFor(() -> TestApp.screen(detail.getWindow().getDecorView()).contains("尿素"));
        String shown = TestApp.screen(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("退货总数: 2"));
        // 2 returned at 80.00 each gives 160.00.
        assertTrue(shown, shown.contains("160.00"));
    }

    @Test
    public void aBrandUncheckedAfterARefusedReturnIsNotReturned() {
        TestApp.openNewShop();
        String urea = SalesData.product("尿素", "50kg", 80.0, 20);
        String glyphosate = SalesData.product("草甘膦", "200ml", 12.5, 10);
        String orderCode = SalesData.sale(SalesData.member("张三", TestApp.newPhone(), 0, 0), "CASH", 290, urea, 3, 80.0, glyphosate, 4, 12.5);
        NewProductTuiHuoActivity back = Robolectric.buildActivity(NewProductTuiHuoActivity.class,
                new Intent().putExtra("orderCode", orderCode)).setup().get();
        ListView brands = back.findViewById(R.id.listView);
        TestApp.waitFor(() -> brands.getChildCount() == 2);
        ((CheckBox) brands.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) brands.getChildAt(1).findViewById(R.id.checkbox)).performClick();
        // Both brands are checked; the second row is glyphosate, of which only 4 were sold, so a
        // count of 5 is refused after confirmation.
        ListView lots = brands.getChildAt(1).findViewById(R.id.ineerListView);
        TestApp.waitFor(() -> lots.getChildCount() == 1);
        EditText count = lots.getChildAt(0).findViewById(R.id.etCount);
        count.setText("5");
        back.findViewById(R.id.tvCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notify_sure).performClick();
        assertEquals("退货数量不能大于可退数量", ShadowToast.getTextOfLatestToast());

        ((CheckBox) brands.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        // Unchecking urea after the refusal must leave it out of the retry, so only glyphosate's 2
        // come back.
        count.setText("2");
        back.findViewById(R.id.tvCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notify_sure).performClick();
        JSONObject order = SalesData.store().find("orders", "orderCode", orderCode);
        TestApp.waitFor(() -> order.getBooleanValue("haveBack"));
        // urea stays at 20 − 3 = 17, and glyphosate's lot reaches 10 − 4 + 2 = 8.
        assertEquals(17, SalesData.lot(urea, "L1").getIntValue("surplusStocks"));
        assertEquals(8, SalesData.lot(glyphosate, "L1").getIntValue("surplusStocks"));
    }
}
