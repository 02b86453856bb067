/*
 * Tests the sales-return form (XiaoShouTuihuo_KaidanActivity) and the return pickers. A member
 * must be chosen first through AddMemActivity, and products then come from
 * AddTuihuoKaidanProductActivity. Both results are passed to the form by calling onActivityResult
 * by hand, with request codes 67 and 25. The returned amount comes off the member's debt, and the
 * record list and detail show it. The supplier picker tests check which stocked products a
 * supplier return can list and how its quantity dialog counts.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Sales return from a member (销售退货开单), sales-return records and their detail. */
@RunWith(RobolectricTestRunner.class)
public class SalesReturnTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void memberReturnsGoodsAgainstTheDebtAndTheRecordShowsIt() {
        TestApp.openNewShop();
        String urea = SalesData.product("尿素", "50kg", 80.0, 20);
        String glyphosate = SalesData.product("草甘膦", "200ml", 12.5, 10);
        JSONObject zhang = SalesData.member("张三", TestApp.newPhone(), 1000, 200);
        // The credit sale raises the debt seeded at 200 by 3 × 80 + 4 × 12.5 = 290, to 490. The
        // assertion relies on the member object that SalesData returned showing that change.
        SalesData.sale(zhang, "ALL_CREDIT", 0, urea, 3, 80.0, glyphosate, 4, 12.5);
        assertEquals(490.0, zhang.getDoubleValue("overallBalance"), 0.001);

        XiaoShouTuihuo_KaidanActivity form = Robolectric.buildActivity(XiaoShouTuihuo_KaidanActivity.class, new Intent()).setup().get();
        form.findViewById(R.id.tv_submit).performClick();
        // Products are checked before anything else, and the product picker stays shut until a
        // member is chosen.
        assertEquals("请添加产品", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.linearAddProduct).performClick();
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.linearSelectMember).performClick();
        AddMemActivity members = TestApp.next(form, AddMemActivity.class);
        // messageBeanList is read directly, and with one member seeded its single entry is the one
        // handed back.
        TestApp.waitFor(() -> members.messageBeanList.size() == 1);
        assertTrue(TestApp.screen(members.getWindow().getDecorView()).contains("可用会员总数: 1"));
        form.onActivityResult(67, Activity.RESULT_OK, new Intent().putExtra("bean", members.messageBeanList.get(0)));

        addProduct(form, "尿素");
        addProduct(form, "草甘膦");
        RecyclerView lines = form.findViewById(R.id.listView);
        TestApp.waitFor(() -> lines.getChildCount() == 2);
        // Each new line starts at a count of 1, so the total is 80 + 12.5 = 92.50.
        assertEquals("92.50", ((TextView) form.findViewById(R.id.tv_productPrice)).getText().toString());
        ((EditText) lines.getChildAt(0).findViewById(R.id.etCount)).setText("2");
        form.findViewById(R.id.linearCheck).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        TestApp.waitFor(() -> "开单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Returning 2 urea and 1 glyphosate is worth 2 × 80 + 12.5 = 172.50, so the debt falls
        // from 490 to 317.5.
        assertEquals(317.5, zhang.getDoubleValue("overallBalance"), 0.001);

        XiaoshouTuihuoRecordActivity records = TestApp.next(form, XiaoshouTuihuoRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.screen(list).contains("张三"));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("销售退货总金额: 172.50元"));
        list.findViewById(R.id.linearItem).performClick();
        XiaoshoutuihuoRecordDetailActivity detail = TestApp.next(records, XiaoshoutuihuoRecordDetailActivity.class);
        TestApp.waitFor(() -> TestApp.screen(detail.getWindow().getDecorView()).contains("草甘膦"));
        String shown = TestApp.screen(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("尿素(50kg)"));
        // The glyphosate line returned 1, shown in the 瓶 packing that SalesData gives every
        // product.
        assertTrue(shown, shown.contains("销售退货数量: 1瓶"));
        assertTrue(shown, shown.contains("172.50元"));
    }

    /** Picks the product named so in the return's product picker, as a tap there returns it. */
    private static void addProduct(XiaoShouTuihuo_KaidanActivity form, String name) {
        form.findViewById(R.id.linearAddProduct).performClick();
        AddTuihuoKaidanProductActivity picker = TestApp.next(form, AddTuihuoKaidanProductActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains(name));
        // This works like the order form's helper, but it does not assert that the picker closed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.screen(rows.getChildAt(i)).contains(name)) rows.getChildAt(i).findViewById(R.id.cardview).performClick();
        }
        form.onActivityResult(25, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** A return price begun with its decimal point counts as no price, while the count changes and after another product is added. */
    @Test
    public void priceLeftAtADotWhileCountingAndAddingAProduct() {
        TestApp.openNewShop();
        String urea = SalesData.product("尿素", "50kg", 80.0, 20);
        String glyphosate = SalesData.product("草甘膦", "200ml", 12.5, 10);
        JSONObject zhang = SalesData.member("张三", TestApp.newPhone(), 1000, 0);
        SalesData.sale(zhang, "ALL_CREDIT", 0, urea, 3, 80.0, glyphosate, 4, 12.5);

        XiaoShouTuihuo_KaidanActivity form = Robolectric.buildActivity(XiaoShouTuihuo_KaidanActivity.class, new Intent()).setup().get();
        form.findViewById(R.id.linearSelectMember).performClick();
        AddMemActivity members = TestApp.next(form, AddMemActivity.class);
        TestApp.waitFor(() -> members.messageBeanList.size() == 1);
        form.onActivityResult(67, Activity.RESULT_OK, new Intent().putExtra("bean", members.messageBeanList.get(0)));
        addProduct(form, "尿素");
        RecyclerView lines = form.findViewById(R.id.listView);
        TestApp.waitFor(() -> lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.etOfferPrice)).setText(".");
        ((EditText) lines.getChildAt(0).findViewById(R.id.etCount)).setText("2");
        // With the price at ".", the urea line counts as 0 even at a count of 2, so the total is
        // 0.00.
        assertEquals("0.00", ((TextView) form.findViewById(R.id.tv_productPrice)).getText().toString());

        addProduct(form, "草甘膦");
        TestApp.waitFor(() -> lines.getChildCount() == 2);
        // Adding a product must not reprice the first line, so its subtotal stays 0.00 and the
        // total is just glyphosate's 12.50. On failure the whole list text is shown.
        assertTrue(TestApp.screen(lines), TestApp.screen(lines.getChildAt(0)).contains("小计金额: 0.00元"));
        assertEquals("12.50", ((TextView) form.findViewById(R.id.tv_productPrice)).getText().toString());
    }

    @Test
    public void stockedProductsOfASupplier() {
        TestApp.openNewShop();
        SalesData.product("草甘膦", "200ml", 12.5, 10);
        String other = SalesData.product("百草枯", "1L", 30.0, 4);
        // Only 百草枯's lot is tied to supplier S9, set on the stored object in place, and 敌草快 has no
        // lots at all.
        SalesData.lot(other, "L1").put("supplierId", "S9");
        SalesData.product("敌草快", "1L", 30.0);

        // The picker is opened straight for supplier S9, without going through a form.
        AddTuiHuoProductActivity picker = Robolectric.buildActivity(AddTuiHuoProductActivity.class,
                new Intent().putExtra("supplierId", "S9")).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains("百草枯"));
        String shown = TestApp.screen(rows);
        // Neither the product with no S9 lot nor the one with no stock may be listed.
        assertTrue(shown, !shown.contains("草甘膦") && !shown.contains("敌草快"));

        // its quantity dialog: the count starts at 1 and stops at the stock (4); the subtotal follows it
        Agro.tap(rows, "百草枯(1L)");
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Five taps would take the count from 1 to 6, so a result of 4 shows the cap at the stock,
        // and 4 × 30.0 gives the 120.00 subtotal.
        for (int n = 0; n < 5; n++) dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("4", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("120.00", ((TextView) dialog.findViewById(R.id.tv_subtotal)).getText().toString());
    }

    /** With the cost price cleared to type a new one, the count still steps. */
    @Test
    public void countStepsWhileTheCostPriceIsCleared() {
        TestApp.openNewShop();
        String other = SalesData.product("百草枯", "1L", 30.0, 4);
        SalesData.lot(other, "L1").put("supplierId", "S9");
        AddTuiHuoProductActivity picker = Robolectric.buildActivity(AddTuiHuoProductActivity.class,
                new Intent().putExtra("supplierId", "S9")).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains("百草枯"));
        Agro.tap(rows, "百草枯(1L)");
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.tv_cost_price)).setText("");
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
    }
}
