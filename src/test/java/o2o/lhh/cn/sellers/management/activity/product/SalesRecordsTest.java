/*
 * Checks the outbound (出库) screens against one seeded cash sale. The sale is 12 glyphosate drawn
 * from lots of 10 and 5, plus one urea, for 230.00 in all. The record list shows its total and
 * order code, the record splits the sale by lot, and an item shows its lot and unit price.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Sales records (出库管理): list, record and item. */
@RunWith(RobolectricTestRunner.class)
public class SalesRecordsTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void recordListAndDetailOfAnItem() {
        TestApp.openNewShop();
        String glyphosate = SalesData.product("草甘膦", "200ml", 12.5, 10, 5);
        String urea = SalesData.product("尿素", "50kg", 80.0, 20);
        JSONObject zhang = SalesData.member("张三", TestApp.newPhone(), 0, 0);
        String orderCode = SalesData.sale(zhang, "CASH", 230, glyphosate, 12, 12.5, urea, 1, 80.0);

        ChukuManagerActivity list = Robolectric.buildActivity(ChukuManagerActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is read only once its adapter holds more than one item.
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        String shown = TestApp.screen(rows);
        assertTrue(shown, shown.contains("销售总金额: 230.00元"));
        assertTrue(shown, shown.contains("订单号：" + orderCode));

        rows.findViewById(R.id.linearItem).performClick();
        ChukuRecordDetailActivity record = TestApp.next(list, ChukuRecordDetailActivity.class);
        TestApp.waitFor(() -> TestApp.screen(record.getWindow().getDecorView()).contains("尿素"));
        shown = TestApp.screen(record.getWindow().getDecorView());
        assertTrue(shown, shown.contains("草甘膦(200ml)"));
        // The 12 glyphosate sold show as two lines, 10 from L1 and 2 from L2, in the 瓶 packing
        // that SalesData gives every product.
        assertTrue(shown, shown.contains("销售数量: 10瓶"));
        assertTrue(shown, shown.contains("销售数量: 2瓶"));

        ListView items = record.findViewById(R.id.listView);
        // Position 1 is the second line, and the assertions expect it to be the 2-unit line from
        // lot L2. A null view is passed, so the click handler must not need one.
        items.performItemClick(null, 1, 1);
        ChukuDetailActivity item = TestApp.next(record, ChukuDetailActivity.class);
        TestApp.waitFor(() -> TestApp.screen(item.getWindow().getDecorView()).contains("L2"));
        assertTrue(TestApp.screen(item.getWindow().getDecorView()).contains("12.50元"));

        // The first commit hides the item's 退货 after each load: sales returns go through 销售退货开单.
        assertEquals(View.GONE, item.findViewById(R.id.tvReturnProduct).getVisibility());
    }
}
