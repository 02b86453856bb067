/*
 * Robolectric tests of the purchasing screens: stock-in notes, their records and batches, returns
 * against a note, purchase returns to a supplier and their records, and adding a product by
 * barcode. Each test opens a new shop and inserts suppliers and products straight into the Backend
 * store. Tests then drive the screens by hand: a form starts a picker for a result, the test
 * builds the picker from that intent, clicks a row, and hands each screen's result back up the
 * chain. stockIn and returned post directly to the backend endpoints to book notes without the
 * forms. Assertions check both the text shown and the rows the backend stored.
 */
package o2o.lhh.cn.sellers.management;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static o2o.lhh.cn.sellers.management.SupplierTest.show;
import static o2o.lhh.cn.sellers.management.SupplierTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.AddJinhuoSaomaProductActivity;
import o2o.lhh.cn.sellers.management.activity.product.AddJinhuoTuihuoProductActivity;
import o2o.lhh.cn.sellers.management.activity.product.AddWareHourseProductActivity;
import o2o.lhh.cn.sellers.management.activity.product.ChooiseGongYingActivity;
import o2o.lhh.cn.sellers.management.activity.product.EditSeletedJinhuoTuihuoProductActivity;
import o2o.lhh.cn.sellers.management.activity.product.EditSeletedProductActivity;
import o2o.lhh.cn.sellers.management.activity.product.JinHuoTuihuoKaidanActivity;
import o2o.lhh.cn.sellers.management.activity.product.JinhuoTuihuoRecordActivity;
import o2o.lhh.cn.sellers.management.activity.product.JinhuotuihuoRecordDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.NewTuiHuoActivity;
import o2o.lhh.cn.sellers.management.activity.product.RuKuRecordDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.RukuDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.RukuManagerActivity;
import o2o.lhh.cn.sellers.management.activity.product.ShowJinhuoDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.WareHourseActivity;
import o2o.lhh.cn.sellers.management.bean.NewRuKuDetailBean;

/** Goods received, stock-in records and their batches, returns to suppliers and their records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurchaseTest {

    @Before
    public void newInstall() {
        // Gives each test an empty backend and session, so suppliers, products and notes from
        // other tests never appear in the lists.
        TestApp.newInstall();
        // The picked lines live in static maps a new process starts without (a test's forms are never destroyed).
        o2o.lhh.cn.sellers.Util.YphUtil.selectWareHourseProductHashMap.clear();
        o2o.lhh.cn.sellers.Util.YphUtil.jinhuotuihuoHashMap.clear();
    }

    static String shopId() {
        // Valid only after openNewShop has stored the owner id; before that the seeded rows would
        // carry null.
        return (String) SellerApplication.appKey.get("shopkeeperId");
    }

    static JSONObject supplier(String name, String mobile, double prepaid) {
        JSONObject sup = new JSONObject();
        // Every seeded row is tied to the current shop owner, otherwise the shop's lists would not
        // return it.
        sup.put("shopkeeperId", shopId());
        sup.put("name", name);
        sup.put("mobile", mobile);
        sup.put("available", true);
        // prepaid is the balance the stock-in form can draw on and a purchase return can add to,
        // as goodsReceivedWithPrepaymentLeaveADebt and purchaseReturnBecomesPrepayment check.
        sup.put("prepaid", prepaid);
        return BACKEND.store().insert("suppliers", sup);
    }

    static JSONObject product(String name, String spec) {
        JSONObject p = new JSONObject();
        p.put("shopkeeperId", shopId());
        // Fresh spec and brand ids per product let stockIn and the return helpers address one
        // product's lot by specId.
        p.put("specId", BACKEND.store().newId());
        p.put("shopBrandId", BACKEND.store().newId());
        p.put("name", name);
        p.put("spec", spec);
        p.put("packing", "瓶");
        p.put("type", "PESTICIDE");
        p.put("price", 30.0);
        // Starting stock is 0, so any stockNumber asserted later equals what the tests received
        // minus what they returned.
        p.put("stockNumber", 0);
        return BACKEND.store().insert("shopBrands", p);
    }

    /** View `id` of row `i` of the list, once loaded. */
    static View row(RecyclerView list, int i, int id) {
        // getChildAt indexes laid-out rows, not adapter positions, so row i must be on screen; the
        // class-wide h2000dp screen keeps the short lists fully laid out.
        waitFor(() -> list.getChildCount() > i && list.getChildAt(i).findViewById(id) != null);
        return list.getChildAt(i).findViewById(id);
    }

    /** The intent of the screen `from` starts for a result once it is `started` (the request stays to be answered). */
    static Intent awaitStarted(Activity from, Class<?> started) {
        // Peeking leaves the request queued, and the class-name check skips any other screen
        // started for a result first.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && started.getName().equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The request stays queued, so answer or getNextStartedActivityForResult can still consume
        // it later.
        return shadowOf(from).peekNextStartedActivityForResult().intent;
    }

    /** Result of the screen `from` started for a result, handed back to it. */
    static void answer(Activity from, Activity picker) {
        // Consumes from's oldest pending request and feeds it picker's result code and data, as
        // Android would on returning; requests must be answered in the order they were started.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Adds product row `i` on the stock-in form with a unit cost and a count. */
    static void addProduct(WareHourseActivity form, int i, String cost, String count) {
        form.findViewById(R.id.linearAddProduct).performClick();
        // Peeked, not taken, so answer(form, pick) below can consume this same request.
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        AddWareHourseProductActivity pick = Robolectric.buildActivity(AddWareHourseProductActivity.class, intent).setup().get();
        row(pick.findViewById(R.id.recycler_view), i, R.id.cardview).performClick();
        EditSeletedProductActivity edit = next(pick, EditSeletedProductActivity.class);
        // etMonth is filled alongside cost and count, so the edit screen accepts the line when
        // tvCommit is clicked.
        type(edit, R.id.etMonth, "24");
        type(edit, R.id.etMoney, cost);
        type(edit, R.id.etNum, count);
        edit.findViewById(R.id.tvCommit).performClick();
        // The innermost screen is answered first: the picker needs the edited line before it can
        // pass its own result to the form.
        answer(pick, edit);
        answer(form, pick);
    }

    /** Picks the first supplier from the form's 供应商 row. */
    static <T extends Activity> T pickSupplier(T form) {
        form.findViewById(R.id.linearAddGongYing).performClick();
        ChooiseGongYingActivity pick = Robolectric.buildActivity(ChooiseGongYingActivity.class,
                awaitStarted(form, ChooiseGongYingActivity.class)).setup().get();
        // Row 0 is the first supplier listed; each test that picks seeds exactly one supplier, so
        // that row is the one meant.
        row(pick.findViewById(R.id.recycler_view), 0, R.id.linear_phoneItem).performClick();
        answer(form, pick);
        return form;
    }

    static WareHourseActivity stockInForm() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WareHourseActivity.class).putExtra("titleName", "进货开单");
        return pickSupplier(Robolectric.buildActivity(WareHourseActivity.class, intent).setup().get());
    }

    @Test
    public void goodsReceivedWithPrepaymentLeaveADebt() {
        openNewShop();
        JSONObject sup = supplier("绿源农资", "13800000011", 50);
        JSONObject a = product("吡虫啉", "100克");
        JSONObject b = product("草甘膦", "500毫升");
        WareHourseActivity form = stockInForm();
        assertTrue(show(form).contains("绿源农资"));
        // Line totals 4 × 12.5 = 50 and 3 × 20 = 60 give the 110.00元 asserted below.
        addProduct(form, 0, "12.5", "4");
        addProduct(form, 1, "20", "3");
        assertTrue(show(form), show(form).contains("产品(2种)"));
        assertTrue(show(form), show(form).contains("110.00元"));

        // Clicking imgState applies the supplier's 50 prepayment, which the owed amount bears out:
        // 110 − 50 − 40 = 20.
        form.findViewById(R.id.imgState).performClick();
        type(form, R.id.etShifuPrice, "40");
        assertEquals("20.00", ((android.widget.TextView) form.findViewById(R.id.tvQianMoney)).getText().toString());
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "进货开单成功".equals(ShadowToast.getTextOfLatestToast()));
        ShowJinhuoDetailActivity receipt = next(form, ShowJinhuoDetailActivity.class);
        waitFor(() -> show(receipt).contains("绿源农资"));
        assertTrue(show(receipt).contains("110.00元\n"));
        // The receipt shows the prepayment used (50), the amount paid (40) and the amount owed
        // (20) on their own lines.
        for (String shown : new String[]{"\n50.00\n", "\n40.00\n", "\n20.00\n", "\n20.00元\n"}) {
            assertTrue(shown, show(receipt).contains(shown));
        }

        assertEquals(110.0, BACKEND.store().find("warehouseNotes", "supplierId", sup.getString("id")).getDoubleValue("amount"), 0.001);
        // The prepayment is used up and the remaining 20 becomes a supplier debt, while stock
        // rises from 0 to the received counts.
        assertEquals(0.0, sup.getDoubleValue("prepaid"), 0.001);
        assertEquals(20.0, BACKEND.store().find("supplierDebts", "supplierId", sup.getString("id")).getDoubleValue("amount"), 0.001);
        assertEquals(4, BACKEND.store().get("shopBrands", a.getString("id")).getIntValue("stockNumber"));
        assertEquals(3, BACKEND.store().get("shopBrands", b.getString("id")).getIntValue("stockNumber"));
    }

    @Test
    public void paymentAboveTheTotalIsRefused() {
        openNewShop();
        JSONObject sup = supplier("绿源农资", "13800000021", 0);
        product("吡虫啉", "100克");
        WareHourseActivity form = stockInForm();
        addProduct(form, 0, "12.5", "4");
        // 60 exceeds the 4 × 12.5 = 50 total, so the form refuses with a toast before anything is
        // sent.
        type(form, R.id.etShifuPrice, "60");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("您输入的实付金额大于合计金额", ShadowToast.getTextOfLatestToast());
        // No stock-in note may be stored for the supplier when the payment check fails.
        assertEquals(null, BACKEND.store().find("warehouseNotes", "supplierId", sup.getString("id")));
    }

    /** A stock-in note booked on the stand-in as the form sends it: count and unit cost per product, nothing paid. */
    static String stockIn(JSONObject sup, Object... countCostProduct) {
        com.alibaba.fastjson.JSONArray specs = new com.alibaba.fastjson.JSONArray();
        // Arguments come in triples of count, unit cost and product; a length not divisible by
        // three throws when reading past the end.
        for (int i = 0; i < countCostProduct.length; i += 3) {
            JSONObject p = (JSONObject) countCostProduct[i + 2];
            JSONObject spec = new JSONObject();
            spec.put("shopBrandSpecId", p.getString("specId"));
            spec.put("shopBrandId", p.getString("shopBrandId"));
            spec.put("number", countCostProduct[i]);
            // price is the line total, not the unit cost, e.g. 4 × 12.5 = 50.0; the casts need a
            // boxed Integer and Double, so passing 20 instead of 20.0 throws ClassCastException.
            spec.put("price", (Integer) countCostProduct[i] * (Double) countCostProduct[i + 1]);
            // A fixed lot number, which the batch screen test then looks for.
            spec.put("lotNo", "20260101");
            specs.add(spec);
        }
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", shopId());
        body.put("supplierId", sup.getString("id"));
        // Nothing drawn from prepayment and nothing paid, so the whole amount of each note is
        // owed.
        body.put("usePrePayment", false);
        body.put("actualAmount", "0");
        body.put("specs", specs);
        // The response is taken as the note's code number, which the return screen looks up and
        // the batch screen displays.
        return (String) TestApp.post("myshop/warehouse/saveWarehouseNew", body);
    }

    @Test
    public void batchOfAStockInRecordShownWithoutReturnOrStockTake() {
        openNewShop();
        JSONObject sup = supplier("绿源农资", "13800000012", 0);
        String code = stockIn(sup, 4, 12.5, product("吡虫啉", "100克"), 3, 20.0, product("草甘膦", "500毫升"));
        RukuManagerActivity records = Robolectric.buildActivity(RukuManagerActivity.class).setup().get();
        // Row 0 is the only stock-in note booked in this test.
        row(records.findViewById(R.id.recyclerView), 0, R.id.linearItem).performClick();
        RuKuRecordDetailActivity note = next(records, RuKuRecordDetailActivity.class);
        ListView lines = note.findViewById(R.id.listView);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() > 0);
        // Position 0 opens the batch of the first product line of the note.
        lines.performItemClick(null, 0, 0);
        RukuDetailActivity batch = next(note, RukuDetailActivity.class);
        // The lot number arrives with the batch request, so it is awaited before the code and
        // supplier are checked.
        waitFor(() -> show(batch).contains("20260101"));
        assertTrue(show(batch).contains(code));
        assertTrue(show(batch).contains("绿源农资"));
        // The first commit hides the batch's return and stock-take after each load.
        assertEquals(View.GONE, batch.findViewById(R.id.tvReturnProduct).getVisibility());
        assertEquals(View.GONE, batch.findViewById(R.id.tvInventory).getVisibility());
    }

    /** The return screen on a stock-in note as the stand-in details it. */
    static NewTuiHuoActivity noteReturnScreen(String code) {
        JSONObject query = new JSONObject();
        // The note is fetched by its code and parsed into the same bean type the return screen
        // reads from its "bean" extra.
        query.put("codeNumber", code);
        NewRuKuDetailBean note = com.alibaba.fastjson.JSON.parseObject(
                TestApp.post("myshop/warehouse/findDetail", query).toString(), NewRuKuDetailBean.class);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewTuiHuoActivity.class).putExtra("bean", note);
        return Robolectric.buildActivity(NewTuiHuoActivity.class, intent).setup().get();
    }

    /** The return screen on a stock-in note, counts typed per line. */
    static NewTuiHuoActivity wholeNoteReturn(String code, String... counts) {
        NewTuiHuoActivity screen = noteReturnScreen(code);
        ListView lines = screen.findViewById(R.id.listView);
        // Binding through the adapter with the current child as convertView writes the count into
        // that row's EditText; lines past counts.length keep whatever the screen put there.
        for (int i = 0; i < counts.length; i++) {
            ((EditText) lines.getAdapter().getView(i, lines.getChildAt(i), lines).findViewById(R.id.etCount)).setText(counts[i]);
        }
        screen.findViewById(R.id.tvCommit).performClick();
        return screen;
    }

    @Test
    public void wholeNoteReturnedLineByLine() {
        openNewShop();
        JSONObject sup = supplier("绿源农资", "13800000014", 0);
        JSONObject a = product("吡虫啉", "100克"), b = product("草甘膦", "500毫升");
        String code = stockIn(sup, 4, 12.5, a, 3, 20.0, b);
        // Counts 1 and 0: lot A drops from 4 to 3, lot B stays at 3, and only lot A gets a return
        // record, so a zero line books nothing.
        NewTuiHuoActivity screen = wholeNoteReturn(code, "1", "0");
        waitFor(screen::isFinishing);
        JSONObject lotA = BACKEND.store().find("warehouses", "shopBrandSpecId", a.getString("specId"));
        JSONObject lotB = BACKEND.store().find("warehouses", "shopBrandSpecId", b.getString("specId"));
        assertEquals(3, lotA.getIntValue("surplusStocks"));
        assertEquals(3, lotB.getIntValue("surplusStocks"));
        assertEquals(1, BACKEND.store().findAll("warehouseBacks", "warehouseId", lotA.getString("id")).size());
        assertEquals(0, BACKEND.store().findAll("warehouseBacks", "warehouseId", lotB.getString("id")).size());
    }

    @Test
    public void returningMoreThanIsLeftIsRefused() {
        openNewShop();
        JSONObject a = product("吡虫啉", "100克");
        String code = stockIn(supplier("绿源农资", "13800000015", 0), 4, 12.5, a);
        // 5 is more than the 4 left in the lot, which must raise the warning dialog instead of
        // booking.
        NewTuiHuoActivity screen = wholeNoteReturn(code, "5");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(TestApp.screen(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("退货数量不能大于剩余库存数量"));
        // The screen stays open and the lot keeps all 4 when the check fails.
        assertTrue(!screen.isFinishing());
        assertEquals(4, BACKEND.store().find("warehouses", "shopBrandSpecId", a.getString("specId")).getIntValue("surplusStocks"));
        // Closing the dialog leaves no window open for the next test.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btConfirm).performClick();
    }

    @Test
    @Config(qualifiers = "h700dp")
    public void aLineScrolledOutOfSightKeepsItsReturnCount() {
        openNewShop();
        Object[] lines = new Object[3 * 20];
        for (int i = 0; i < 20; i++) {
            lines[3 * i] = 4;
            lines[3 * i + 1] = 12.5;
            lines[3 * i + 2] = product("吡虫啉" + i, "100克");
        }
        String code = stockIn(supplier("绿源农资", "13800000018", 0), lines);
        NewTuiHuoActivity screen = noteReturnScreen(code);
        ListView list = screen.findViewById(R.id.listView);
        // the first line is kept, then the list is scrolled away and back: its row is drawn anew
        ((EditText) list.getChildAt(0).findViewById(R.id.etCount)).setText("0");
        // Scrolling one full list height down and back pushes the first row out of view and
        // redraws it.
        list.scrollListBy(list.getHeight());
        list.scrollListBy(-list.getHeight());
        assertEquals("0", ((EditText) list.getChildAt(0).findViewById(R.id.etCount)).getText().toString());
        screen.findViewById(R.id.tvCommit).performClick();
        waitFor(screen::isFinishing);
        String first = ((JSONObject) lines[2]).getString("specId");
        // The 0 kept through rebinding means the first lot is untouched and keeps all 4 received.
        assertEquals(4, BACKEND.store().find("warehouses", "shopBrandSpecId", first).getIntValue("surplusStocks"));
    }

    /** Opens the purchase-return product picker and enters row `i` with a return price and count. */
    static EditSeletedJinhuoTuihuoProductActivity returnLine(JinHuoTuihuoKaidanActivity form, int i, String price, String count) {
        form.findViewById(R.id.linearAddProduct).performClick();
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        AddJinhuoTuihuoProductActivity pick = Robolectric.buildActivity(AddJinhuoTuihuoProductActivity.class, intent).setup().get();
        row(pick.findViewById(R.id.recycler_view), i, R.id.cardview).performClick();
        EditSeletedJinhuoTuihuoProductActivity edit = next(pick, EditSeletedJinhuoTuihuoProductActivity.class);
        type(edit, R.id.etMoney, price);
        type(edit, R.id.etNum, count);
        edit.findViewById(R.id.tvCommit).performClick();
        // If the edit screen refuses the line it stays open; no result is handed back and both
        // started requests stay queued, and the edit screen is returned for the caller's checks.
        if (edit.isFinishing()) {
            answer(pick, edit);
            answer(form, pick);
        }
        return edit;
    }

    @Test
    public void purchaseReturnBecomesPrepayment() {
        openNewShop();
        JSONObject sup = supplier("绿源农资", "13800000016", 0);
        JSONObject a = product("吡虫啉", "100克"), b = product("草甘膦", "500毫升");
        stockIn(sup, 4, 12.5, a, 3, 20.0, b);
        JinHuoTuihuoKaidanActivity form = pickSupplier(Robolectric.buildActivity(JinHuoTuihuoKaidanActivity.class).setup().get());
        // Once the supplier is picked the form shows 110.00元, the total of the note booked above
        // (4 × 12.5 + 3 × 20).
        assertTrue(show(form).contains("110.00元"));
        returnLine(form, 0, "12", "2");
        returnLine(form, 1, "20", "1");
        assertTrue(show(form).contains("产品(2种)"));
        assertTrue(show(form).contains("44.00"));
        // linearYufukuan books the return as prepayment, so the supplier's prepaid goes from 0 to
        // 44.
        form.findViewById(R.id.linearYufukuan).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("进货退货开单成功", ShadowToast.getTextOfLatestToast());
        // After booking, the form opens the return records list.
        assertEquals(JinhuoTuihuoRecordActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(44.0, BACKEND.store().find("supplierReturns", "supplierId", sup.getString("id")).getDoubleValue("amount"), 0.001);
        assertEquals(44.0, sup.getDoubleValue("prepaid"), 0.001);
        // Stock drops by the returned counts: 4 − 2 = 2 and 3 − 1 = 2.
        assertEquals(2, BACKEND.store().get("shopBrands", a.getString("id")).getIntValue("stockNumber"));
        assertEquals(2, BACKEND.store().get("shopBrands", b.getString("id")).getIntValue("stockNumber"));
    }

    @Test
    public void purchaseReturnAboveStockIsRefused() {
        openNewShop();
        JSONObject sup = supplier("绿源农资", "13800000017", 0);
        stockIn(sup, 4, 12.5, product("吡虫啉", "100克"));
        JinHuoTuihuoKaidanActivity form = pickSupplier(Robolectric.buildActivity(JinHuoTuihuoKaidanActivity.class).setup().get());
        // 5 exceeds the 4 in stock, so the edit screen shows a toast and stays open.
        EditSeletedJinhuoTuihuoProductActivity edit = returnLine(form, 0, "12", "5");
        assertEquals("退货数量不能大于剩余库存", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }

    /** A purchase return booked on the stand-in as the form sends it: one line of `count` at `price`. */
    static String returned(JSONObject sup, JSONObject product, int count, double price) {
        JSONObject line = new JSONObject();
        line.put("shopBrandSpecId", product.getString("specId"));
        // Unlike stockIn, the return body carries a per-unit price and a quantity, not a line
        // total.
        line.put("quantity", count);
        line.put("unitPrice", price);
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", shopId());
        body.put("supplierId", sup.getString("id"));
        // RETURN_GOODS_CASH is the settlement sent here; purchaseReturnBecomesPrepayment instead
        // checks the prepayment route through the form.
        body.put("supplierCategory", "RETURN_GOODS_CASH");
        body.put("specs", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList(line)));
        return (String) TestApp.post("myshop/warehouse/saveReturn", body);
    }

    @Test
    public void purchaseReturnRecordsSearchAndDetail() {
        openNewShop();
        JSONObject green = supplier("绿源农资", "13800000018", 0), harvest = supplier("丰收化肥", "13800000019", 0);
        JSONObject a = product("吡虫啉", "100克"), b = product("尿素", "40公斤");
        stockIn(green, 4, 12.5, a);
        stockIn(harvest, 5, 80.0, b);
        returned(green, a, 2, 12.0);
        String code = returned(harvest, b, 3, 78.5);
        JinhuoTuihuoRecordActivity records = Robolectric.buildActivity(JinhuoTuihuoRecordActivity.class).setup().get();
        // The two returns total 2 × 12 = 24.00 and 3 × 78.5 = 235.50; both show before searching.
        waitFor(() -> show(records).contains("235.50元") && show(records).contains("24.00元"));

        // The search text matches only the second supplier's name, so the 24.00 return must drop
        // out of the list.
        type(records, R.id.ed_input_code, "丰收");
        records.findViewById(R.id.relative_search).performClick();
        waitFor(() -> show(records).contains("235.50元") && !show(records).contains("24.00元"));
        // After filtering, row 0 is the remaining return, whose detail must show the code returned
        // when booking it.
        row(records.findViewById(R.id.recyclerView), 0, R.id.linearItem).performClick();
        JinhuotuihuoRecordDetailActivity detail = next(records, JinhuotuihuoRecordDetailActivity.class);
        waitFor(() -> show(detail).contains(code));
        assertTrue(show(detail).contains("丰收化肥"));
        assertTrue(show(detail).contains("尿素"));
    }

    @Test
    public void scannedCodeOfTwoProductsOffersBoth() {
        openNewShop();
        supplier("绿源农资", "13800000020", 0);
        // Two products share one barcode and a third has another, so a scan of the shared code
        // should list exactly two matches.
        product("吡虫啉", "100克").put("shopCode", "6901234567892");
        JSONObject b = product("吡虫啉", "200克");
        b.put("shopCode", "6901234567892");
        product("草甘膦", "500毫升").put("shopCode", "6907654321098");
        WareHourseActivity form = stockInForm();
        form.findViewById(R.id.linearAddProduct).performClick();
        Intent toPick = shadowOf(form).getNextStartedActivityForResult().intent;
        AddWareHourseProductActivity pick = Robolectric.buildActivity(AddWareHourseProductActivity.class, toPick).setup().get();
        pick.findViewById(R.id.tvQrCode).performClick();
        // Delivers the scanner's result straight to the picker, with the scanned code under the
        // "result" extra.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "6901234567892"));
        Intent offered = awaitStarted(pick, AddJinhuoSaomaProductActivity.class);
        // The match screen's request is consumed here; the saved offered intent is used to answer
        // it further down.
        shadowOf(pick).getNextStartedActivityForResult();
        AddJinhuoSaomaProductActivity matches = Robolectric.buildActivity(AddJinhuoSaomaProductActivity.class, offered).setup().get();
        RecyclerView rows = matches.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the 200克 product, which the edit screen's title confirms.
        row(rows, 1, R.id.cardview).performClick();
        Intent toEdit = shadowOf(matches).getNextStartedActivityForResult().intent;
        EditSeletedProductActivity edit = Robolectric.buildActivity(EditSeletedProductActivity.class, toEdit).setup().get();
        assertTrue(show(edit).contains("吡虫啉(200克)"));
        type(edit, R.id.etMonth, "24");
        type(edit, R.id.etMoney, "15");
        type(edit, R.id.etNum, "2");
        edit.findViewById(R.id.tvCommit).performClick();
        // Results go back innermost first, each with the intent that started that screen and no
        // data.
        shadowOf(matches).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        shadowOf(pick).receiveResult(offered, shadowOf(matches).getResultCode(), null);
        shadowOf(form).receiveResult(toPick, shadowOf(pick).getResultCode(), null);
        assertTrue(show(form).contains("产品(1种)"));
        // One line of 2 × 15 = 30.00元 shows the scanned product reached the form.
        assertTrue(show(form).contains("30.00元"));
    }
}
