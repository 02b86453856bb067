/*
 * Drives the sales order form under Robolectric. Each test seeds products and a member through
 * SalesData and opens the form with the certified flag set. It then fills the form through the
 * product and member pickers and checks the form's text, its toasts and the records SalesData
 * reads back. openCertified waits for the form to load before any tap, and addProduct relays the
 * picker's result to the form by hand. The last test reaches the form through the product
 * quick-create dialog instead and sets no certified flag.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Sales order (销售开单): member, products from the picker, counts, payment, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SalesOrderTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** The order form of a certified shop: the form reads the flag the shop list stores (the stand-in never certifies). */
    private static AuxiliaryOrderActivity openCertified() {
        // The flag is written before the activity is built, so it is already in place when setup()
        // runs the form's creation and first resume.
        SharedPreferencesUtil.putValue("isCerd", true);
        AuxiliaryOrderActivity form = Robolectric.buildActivity(AuxiliaryOrderActivity.class, new Intent()).setup().get();
        // Waits until etName shows text, so the taps that follow act on a form whose loading has
        // filled it.
        TestApp.waitFor(() -> ((TextView) form.findViewById(R.id.etName)).getText().length() > 0);
        return form;
    }

    /** Picks the product named so in the product picker, as a tap there returns it. */
    private static void addProduct(AuxiliaryOrderActivity form, String name) {
        // TestApp.next then yields the activity the form started, so this tap must start
        // AddProductActivity.
        form.findViewById(R.id.linearAddProduct).performClick();
        AddProductActivity picker = TestApp.next(form, AddProductActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        // The picker's rows can arrive after it opens, so the test waits until some row shows the
        // name.
        TestApp.waitFor(() -> TestApp.screen(rows).contains(name));
        // Taps every visible row whose text contains the name, so a name that is also part of
        // another product's text would tap that row too.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.screen(rows.getChildAt(i)).contains(name)) rows.getChildAt(i).findViewById(R.id.cardview).performClick();
        }
        assertTrue(picker.isFinishing());
        // The picker's stored result intent is handed to the form with request code 25, the code
        // the form's onActivityResult is given for a product pick.
        form.onActivityResult(25, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void sellsTwoProductsForCash() {
        TestApp.openNewShop();
        // Worked total: 12 units at 12.5 plus one urea at 80 gives 150 + 80 = 230, the amount
        // checked below.
        String glyphosate = SalesData.product("草甘膦", "200ml", 12.5, 10, 5);
        String urea = SalesData.product("尿素", "50kg", 80.0, 20);
        JSONObject zhang = SalesData.member("张三", TestApp.newPhone(), 500, 100);

        AuxiliaryOrderActivity form = openCertified();
        addProduct(form, "草甘膦");
        addProduct(form, "尿素");
        RecyclerView lines = form.findViewById(R.id.listView);
        TestApp.waitFor(() -> lines.getChildCount() == 2);
        // Only the first line's count changes; the urea line keeps the count it was added with,
        // which the 230 total takes as 1.
        EditText count = lines.getChildAt(0).findViewById(R.id.etCount);
        count.setText("12");
        // Cash is chosen before the amount is read, so tvPayAmount is checked with that payment
        // mode in force.
        form.findViewById(R.id.linearXianjin).performClick();
        assertEquals("230.00", ((TextView) form.findViewById(R.id.tvPayAmount)).getText().toString());

        form.findViewById(R.id.tv_submit).performClick();
        // The submit's reply comes back asynchronously, so the success toast is waited for rather
        // than read at once.
        TestApp.waitFor(() -> "销售开单成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success, the form must have started the order detail screen.
        TestApp.next(form, ShowOrderDetailActivity.class);
        // The cleared form hides the sold products' count and total.
        assertFalse(form.findViewById(R.id.tv_productCount).isShown());
        assertFalse(form.findViewById(R.id.tv_productPrice).isShown());
        // Looks the saved order up by the member's id; its actualAmount must match the 230 shown
        // on the form.
        JSONObject order = SalesData.store().find("orders", "memberId", zhang.getString("id"));
        assertEquals(230.0, order.getDoubleValue("actualAmount"), 0.001);
        // The 12 glyphosate units leave lot L1 empty and L2 at 3, so the sale drew on both lots;
        // the one urea unit leaves its L1 at 19.
        assertEquals(0, SalesData.lot(glyphosate, "L1").getIntValue("surplusStocks"));
        assertEquals(3, SalesData.lot(glyphosate, "L2").getIntValue("surplusStocks"));
        assertEquals(19, SalesData.lot(urea, "L1").getIntValue("surplusStocks"));
        // After a cash sale the member's overallBalance still reads 100, the last number passed
        // when the member was seeded.
        assertEquals(100.0, zhang.getDoubleValue("overallBalance"), 0.001);
    }

    /** An offer price begun with its decimal point stays the retail price while the count changes. */
    @Test
    public void countEditedWhileTheOfferPriceIsADot() {
        TestApp.openNewShop();
        SalesData.product("尿素", "50kg", 80.0, 20);
        SalesData.member("张三", TestApp.newPhone(), 500, 0);

        AuxiliaryOrderActivity form = openCertified();
        addProduct(form, "尿素");
        RecyclerView lines = form.findViewById(R.id.listView);
        TestApp.waitFor(() -> lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.etOfferPrice)).setText(".");
        ((EditText) lines.getChildAt(0).findViewById(R.id.etCount)).setText("2");
        // Worked: 2 units at the retail 80 give 160.00.
        assertEquals("160.00", ((TextView) form.findViewById(R.id.tvPayAmount)).getText().toString());
    }

    /** A member search with no match empties the member picker and its count. */
    @Test
    public void memberSearchWithNoMatch() {
        TestApp.openNewShop();
        SalesData.member("张三", TestApp.newPhone(), 0, 0);
        AuxiliaryOrderActivity form = openCertified();
        form.findViewById(R.id.linearSelectMember).performClick();
        AddMemActivity members = TestApp.next(form, AddMemActivity.class);
        // The picker lists the one seeded member before the search, so an empty list afterwards
        // comes from the search itself.
        TestApp.waitFor(() -> members.messageBeanList.size() == 1);
        ((EditText) members.findViewById(R.id.ed_input_code)).setText("李四");
        members.findViewById(R.id.relativeSearch).performClick();
        TestApp.waitFor(() -> members.messageBeanList.isEmpty());
        assertEquals("可用会员总数: 0", ((TextView) members.findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void submitChecks() {
        TestApp.openNewShop();
        SalesData.product("尿素", "50kg", 80.0, 20);
        SalesData.member("张三", TestApp.newPhone(), 0, 0);

        AuxiliaryOrderActivity form = openCertified();
        // Submitting an empty form is refused with the add-a-product toast before any other check.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请添加产品", ShadowToast.getTextOfLatestToast());

        addProduct(form, "尿素");
        // The member was seeded with zeros, and the toast refuses paying the whole amount on
        // credit because the member has no debt limit.
        form.findViewById(R.id.linearAll).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("当前会员未设置欠款额度，不允许全部赊账！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncertifiedShopCannotSellAfterAQuickCreate() {
        // No certified flag is set in this test, so the form reached from the quick-create dialog
        // belongs to an uncertified shop.
        SpecificatioPriceActivity prices = ProductsTest.pickToPrices(ProductsTest.openProducts(), "吡虫啉");
        prices.findViewById(R.id.tv_nextStep).performClick();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // tvXiaoshou in the dialog that tv_nextStep opens leads straight to the order form.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvXiaoshou).performClick();
        AuxiliaryOrderActivity form = TestApp.next(prices, AuxiliaryOrderActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("认证后才能销售开单", ShadowToast.getTextOfLatestToast());
    }
}
