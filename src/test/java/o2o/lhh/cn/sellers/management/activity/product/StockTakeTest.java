/*
 * Runs a stock-take note end to end. Two stock rows are seeded, added through the product picker,
 * counted and submitted. The stored stock, the record list, the record detail and a directly
 * opened check detail are then compared with the counts. Picker results are fed back to the note
 * by hand, and every backend effect is awaited by polling.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Stock-take note (盘库开单) and its records (盘库记录) with the record detail. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Opens the picker, waits for the named product to load and clicks each loaded row whose text
     * contains the name. It then returns the picker's result intent to the note as RESULT_OK.
     */
    private void add(Panku_KaidanActivity note, String name) {
        note.findViewById(R.id.linearAddProduct).performClick();
        AddPankuProductActivity pick = TestApp.next(note, AddPankuProductActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(list).contains(name));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.screen(list.getChildAt(i)).contains(name)) list.getChildAt(i).findViewById(R.id.cardview).performClick();
        }
        shadowOf(note).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    private void count(RecyclerView rows, int row, String n) {
        ((EditText) rows.getChildAt(row).findViewById(R.id.etCount)).setText(n);
    }

    @Test
    public void stockTakeChangesStockAndListsRecords() {
        // The first product has 2 other stock plus a batch of 10, 12 in all, so counting it at 15
        // later records a gain of 3.
        JSONObject first = StockTest.shopWithStock("多菌灵", 2, 10);
        JSONObject second = new JSONObject();
        // The second row is a copy of the first with the id removed and a new specId, name and
        // stock. It is inserted as a separate product with 6 in stock and no batch.
        second.putAll(first);
        second.remove("id");
        second.put("specId", StockTest.store.newId());
        second.put("name", "代森锰锌");
        second.put("stockNumber", 6);
        StockTest.store.insert("shopBrands", second);

        Panku_KaidanActivity note = Robolectric.buildActivity(Panku_KaidanActivity.class).setup().get();
        // Submitting before any product is added is refused with a toast.
        note.findViewById(R.id.tv_submit).performClick();
        assertEquals("请添加产品", ShadowToast.getTextOfLatestToast());
        add(note, "多菌灵");
        add(note, "代森锰锌");
        RecyclerView rows = note.findViewById(R.id.listView);
        TestApp.waitFor(() -> rows.getChildCount() == 2);
        count(rows, 0, "15");
        count(rows, 1, "6");
        note.findViewById(R.id.tv_submit).performClick();
        assertEquals("当前盘点数量跟库存数量一致，无需调整。", ShadowToast.getTextOfLatestToast());
        // Counting 4 against a stock of 6 makes the second product a loss of 2, which the record
        // list later shows as 变更数量: 2瓶.
        count(rows, 1, "4");
        ((EditText) note.findViewById(R.id.etRemark)).setText("月末盘点");
        note.findViewById(R.id.tv_submit).performClick();
        TestApp.waitFor(note::isFinishing);
        assertEquals(15, StockTest.store.get("shopBrands", first.getString("id")).getIntValue("stockNumber"));
        assertEquals(4, StockTest.store.get("shopBrands", second.getString("id")).getIntValue("stockNumber"));

        InvenToryManagerActivity records = TestApp.next(note, InvenToryManagerActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.screen(list).contains("代森锰锌"));
        String shown = TestApp.screen(list);
        assertTrue(shown, shown.contains("变更数量: 2瓶") && shown.contains("PK"));
        // The record code is the text from PK to the end of its line; both products' checks share
        // that code, so two stockChecks rows match it.
        assertEquals(2, StockTest.store.findAll("stockChecks", "codeNumber", shown.substring(shown.indexOf("PK")).split("\n")[0]).size());
        // Row 0 of the records is the loss on 代森锰锌, whose detail shows the product with its spec,
        // 盘亏 and the remark.
        list.getChildAt(0).findViewById(R.id.linearItem).performClick();
        PankuRecordDetailActivity detail = TestApp.next(records, PankuRecordDetailActivity.class);
        TestApp.waitFor(() -> TestApp.screen(detail.findViewById(R.id.tvInvenToryType)).length() > 0);
        String record = TestApp.screen(detail.findViewById(android.R.id.content));
        assertTrue(record, record.contains("代森锰锌(100ml)") && record.contains("盘亏") && record.contains("月末盘点"));

        // The first product's gain check is looked up in the store and its detail opened straight
        // from its id: 15 counted against 12 gives a change of 3.
        JSONObject gain = StockTest.store.find("stockChecks", "shopBrandSpecId", first.getString("specId"));
        android.content.Intent intent = new android.content.Intent().putExtra("id", gain.getLongValue("id"));
        InvenToryManagerDetailActivity direct = Robolectric.buildActivity(InvenToryManagerDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> TestApp.screen(direct.findViewById(R.id.tvInvenToryType)).contains("盘盈"));
        assertEquals("3", TestApp.screen(direct.findViewById(R.id.tvChangeCount)).trim());
    }
}
