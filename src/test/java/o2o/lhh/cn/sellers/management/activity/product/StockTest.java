/*
 * Covers the stock screens: the stock list, a product's stock detail and its alarm dialog, moving
 * other stock into a batch, and offsetting negative other stock from a batch. shopWithStock seeds
 * each case through the backend. It stores a product row directly, then posts a supplier and a
 * stock-in with one batch per given size, so the screens read real batches. Screens are built by
 * hand and results are passed back with receiveResult. error posts to the backend directly to
 * check a refusal that the screens themselves never send.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

/** Stock query, history tabs and alarm; transfer into a batch; offset history. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Shared handle on the backend store, used to seed rows and to read what the screens saved.
     */
    static final Store store = TestApp.BACKEND.store();

    /** A new shop with one product spec in stock: a stock-in of the given batch sizes, plus other stock. */
    static JSONObject shopWithStock(String name, int other, int... batches) {
        // Every call opens a new shop, so the product is tied to that shop's shopkeeperId, read
        // back from appKey.
        TestApp.openNewShop();
        String shopId = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject product = new JSONObject();
        product.put("shopkeeperId", shopId);
        product.put("specId", store.newId());
        product.put("name", name);
        product.put("spec", "100ml");
        product.put("packing", "瓶");
        product.put("type", "PESTICIDE");
        // The shop code is 69 followed by the specId, so each product gets a different code.
        product.put("shopCode", "69" + product.getString("specId"));
        product.put("available", true);
        // stockNumber starts as the other stock; with 3 other and batches of 10 and 4, the detail
        // test expects 剩余库存 17 and 其它库存 3.
        product.put("stockNumber", other);
        store.insert("shopBrands", product);
        JSONObject supplier = new JSONObject();
        supplier.put("shopkeeperId", shopId);
        supplier.put("name", "绿丰农资");
        supplier.put("mobile", TestApp.newPhone());
        String supplierId = (String) TestApp.post("myshop/supplier/saveOrUpdateSupplier", supplier);
        JSONArray specs = new JSONArray();
        for (int i = 0; i < batches.length; i++) {
            JSONObject spec = new JSONObject();
            spec.put("shopBrandSpecId", product.getString("specId"));
            spec.put("number", batches[i]);
            // Each batch is priced at five per unit of its size, for example 10 units at 50.0, and
            // batches are numbered L1, L2 and so on in argument order.
            spec.put("price", batches[i] * 5.0);
            spec.put("lotNo", "L" + (i + 1));
            specs.add(spec);
        }
        JSONObject stockIn = new JSONObject();
        stockIn.put("shopkeeperId", shopId);
        stockIn.put("supplierId", supplierId);
        stockIn.put("specs", specs);
        TestApp.post("myshop/warehouse/saveWarehouseNew", stockIn);
        return product;
    }

    /**
     * Returns 0 while no adapter is set, so a poll can start before the list is bound.
     */
    static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    static MyProductKucenDetailActivity openDetail(String name) {
        MyKucuenManagerActivity stock = Robolectric.buildActivity(MyKucuenManagerActivity.class).setup().get();
        // Waits until the name appears, then opens row 0; each test's shop holds just one product,
        // so that row is the product.
        TestApp.waitFor(() -> TestApp.screen(stock.findViewById(R.id.recyclerView)).contains(name));
        ((RecyclerView) stock.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.linearItem).performClick();
        MyProductKucenDetailActivity detail = TestApp.next(stock, MyProductKucenDetailActivity.class);
        // A non-null packing field is taken as the sign that the detail has loaded its data.
        TestApp.waitFor(() -> detail.packing != null);
        return detail;
    }

    @Test
    public void stockListDetailTabsAndAlarm() {
        JSONObject product = shopWithStock("吡虫啉", 3, 10, 4);
        MyProductKucenDetailActivity detail = openDetail("吡虫啉");
        String header = TestApp.screen(detail.findViewById(android.R.id.content));
        assertTrue(header, header.contains("吡虫啉(100ml)") && header.contains("剩余库存: 17瓶") && header.contains("其它库存: 3瓶"));
        TestApp.waitFor(() -> TestApp.screen(detail.findViewById(R.id.viewPager)).contains("进货数量: 4瓶"));

        detail.findViewById(R.id.tvCaveat).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCount)).setText("0");
        dialog.findViewById(R.id.confirm).performClick();
        // An alarm of 0 is refused, and the same dialog is then reused to enter 20, which is
        // stored as alarms and closes the detail.
        assertEquals("告警数量必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etCount)).setText("20");
        dialog.findViewById(R.id.confirm).performClick();
        TestApp.waitFor(detail::isFinishing);
        assertEquals(20, store.get("shopBrands", product.getString("id")).getIntValue("alarms"));

        MyKucuenManagerActivity alarmed = Robolectric.buildActivity(MyKucuenManagerActivity.class).setup().get();
        TestApp.waitFor(() -> rows(alarmed, R.id.recyclerView) > 0);
        // With the alarm now at 20, applying the checkbox filter must still list this product with
        // its 17 bottles.
        alarmed.findViewById(R.id.checkbox).performClick();
        alarmed.findViewById(R.id.tvSuperCommit).performClick();
        TestApp.waitFor(() -> TestApp.screen(alarmed.findViewById(R.id.recyclerView)).contains("17瓶"));
        ((EditText) alarmed.findViewById(R.id.etCodeNumber)).setText("草甘膦");
        alarmed.findViewById(R.id.tvSuperCommit).performClick();
        ((EditText) alarmed.findViewById(R.id.ed_input_code)).setText("吡虫");
        alarmed.findViewById(R.id.relative_search).performClick();
        TestApp.waitFor(() -> TestApp.screen(alarmed.findViewById(R.id.recyclerView)).contains("17瓶"));
    }

    @Test
    public void transferOtherStockIntoABatchThenOffsetHistory() {
        JSONObject product = shopWithStock("草甘膦", 5, 8, 2);
        MyProductKucenDetailActivity detail = openDetail("草甘膦");
        detail.findViewById(R.id.tvChongdi).performClick();
        // An offset is refused while other stock is +5, since only negative other stock can be
        // offset.
        assertEquals("当其它库存为负数时，才需要冲抵", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tvDiaobo).performClick();
        DiaoBoActivity transfer = TestApp.next(detail, DiaoBoActivity.class);
        // screen ends each text with a newline, so the match is on 5瓶 followed by a newline.
        TestApp.waitFor(() -> TestApp.screen(transfer.findViewById(R.id.tvOtherCount)).equals("5瓶\n"));
        transfer.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择批次", ShadowToast.getTextOfLatestToast());

        transfer.findViewById(R.id.linearSelectPici).performClick();
        SelectPiciActivity pick = TestApp.next(transfer, SelectPiciActivity.class);
        RecyclerView batches = pick.findViewById(R.id.recyclerView);
        // Two batches are listed in stock-in order: L1 holding 8 and L2 holding 2.
        assertEquals(2, batches.getChildCount());
        ((EditText) batches.getChildAt(1).findViewById(R.id.etChongdi)).setText("9");
        batches.getChildAt(1).findViewById(R.id.relativeRadio).performClick();
        pick.findViewById(R.id.tvConfirm).performClick();
        assertEquals("输入的数量不能大于剩余库存数量", ShadowToast.getTextOfLatestToast());
        ((EditText) batches.getChildAt(1).findViewById(R.id.etChongdi)).setText("2");
        pick.findViewById(R.id.tvConfirm).performClick();
        shadowOf(transfer).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        ((EditText) transfer.findViewById(R.id.etNote)).setText("货架清点");
        transfer.findViewById(R.id.tvCommit).performClick();
        TestApp.waitFor(transfer::isFinishing);
        java.util.List<JSONObject> lots = store.findAll("warehouses", "shopBrandSpecId", product.getString("specId"));
        assertEquals(4, lots.get(1).getIntValue("surplusStocks"));
        // The note typed on the transfer screen is saved as the memo of the allot row tied to
        // batch L2.
        assertEquals("货架清点", store.find("allots", "specWareId", lots.get(1).getString("id")).getString("memo"));

        // sold beyond the batches: other stock falls to -3, which an offset covers from batch L1
        product = store.get("shopBrands", product.getString("id"));
        // Total stock drops from 15 to 9 while the batches hold 8 and 4, leaving other stock at 9
        // minus 12, which is -3. The cover screen reading -3 depends on this edit reaching the
        // store.
        product.put("stockNumber", product.getLongValue("stockNumber") - 6);
        JSONObject offset = new JSONObject();
        offset.put("specStockId", product.getString("id"));
        offset.put("specWareId", lots.get(0).getString("id"));
        offset.put("number", 7);
        // 7 is more than the 3 of negative stock, so the backend refuses it even though batch L1
        // holds 8.
        assertEquals("冲抵数量不能大于剩余库存或负库存数量", error("myshop/offset/save", offset));
        MyProductKucenDetailActivity negative = openDetail("草甘膦");
        negative.findViewById(R.id.tvChongdi).performClick();
        ChongDiActivity cover = TestApp.next(negative, ChongDiActivity.class);
        TestApp.waitFor(() -> TestApp.screen(cover.findViewById(R.id.tvOtherCount)).equals("-3瓶\n"));
        cover.findViewById(R.id.linearSelectPici).performClick();
        SelectPiciActivity lot = TestApp.next(cover, SelectPiciActivity.class);
        RecyclerView held = lot.findViewById(R.id.recyclerView);
        ((EditText) held.getChildAt(0).findViewById(R.id.etChongdi)).setText("3");
        held.getChildAt(0).findViewById(R.id.relativeRadio).performClick();
        lot.findViewById(R.id.tvConfirm).performClick();
        shadowOf(cover).receiveResult(lot.getIntent(), Activity.RESULT_OK, shadowOf(lot).getResultIntent());
        cover.findViewById(R.id.tvCommit).performClick();
        TestApp.waitFor(cover::isFinishing);
        cover.findViewById(R.id.tvHistory).performClick();
        ChongdiHistoryActivity history = TestApp.next(cover, ChongdiHistoryActivity.class);
        TestApp.waitFor(() -> TestApp.screen(history.findViewById(R.id.recyclerView)).contains("冲抵数量: 3瓶"));
        String shown = TestApp.screen(history.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("冲抵前库存: 8瓶") && shown.contains("冲抵后库存: 5瓶") && shown.contains("批次号: L1"));
    }

    /** The message of the error dialog the app shows for a refused request; the dialog is closed. */
    static String errorShown() {
        // Waits for a showing dialog that has a message view, then reads its text and clicks
        // confirm, so the next dialog found will be a new one.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((android.widget.TextView) dialog.findViewById(R.id.tvMsg)).getText().toString();
        dialog.findViewById(R.id.btConfirm).performClick();
        return message;
    }

    /**
     * Posts the JSON body directly to the backend path, outside the app, asserts that the reply
     * status is ERROR and returns the message. An I/O failure is rethrown unchecked, so callers
     * need no throws clause.
     */
    static String error(String path, JSONObject body) {
        try {
            okhttp3.Request request = new okhttp3.Request.Builder().url(TestApp.BACKEND.baseUrl() + path)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toJSONString())).build();
            JSONObject reply = JSONObject.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string());
            assertEquals("ERROR", reply.getString("status"));
            return reply.getString("message");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
