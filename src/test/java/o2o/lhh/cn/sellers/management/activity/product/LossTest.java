/*
 * Reports a loss against one goods-received note and follows it into the stock history. The note's
 * detail is fetched from the backend and passed to the loss screen in its intent, and the screen's
 * two refusals are checked. A valid loss of 3 must then lower both the batch and the product stock
 * before the 报损 tab and the loss detail show it.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.NewRuKuDetailBean;

/** Loss report on a goods-received note, then its detail from the stock history's 报损 tab. */
@RunWith(RobolectricTestRunner.class)
public class LossTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void lossLowersTheBatchAndShowsInHistory() {
        JSONObject product = StockTest.shopWithStock("阿维菌素", 0, 10, 4);
        // The first warehouse batch of the product's spec is the one the loss is reported against.
        JSONObject batch = StockTest.store.findAll("warehouses", "shopBrandSpecId", product.getString("specId")).get(0);
        JSONObject find = new JSONObject();
        find.put("codeNumber", batch.getString("codeNumber"));
        Object note = TestApp.post("myshop/warehouse/findDetail", find);
        // The loss screen is given the note both as a parsed NewRuKuDetailBean and as its
        // codeNumber.
        Intent intent = new Intent().putExtra("bean", JSON.parseObject(note.toString(), NewRuKuDetailBean.class))
                .putExtra("codeNumber", batch.getString("codeNumber"));
        BaoShunActivity loss = Robolectric.buildActivity(BaoShunActivity.class, intent).setup().get();
        loss.findViewById(R.id.tvSubmit).performClick();
        assertEquals("最少要填写一个产品报损", ShadowToast.getTextOfLatestToast());
        ListView rows = loss.findViewById(R.id.listView);
        EditText first = rows.getChildAt(0).findViewById(R.id.etCount);
        // 11 exceeds the batch's remaining stock, so the screen refuses it.
        first.setText("11");
        loss.findViewById(R.id.tvSubmit).performClick();
        assertEquals("报损数量不能大于剩余库存数量", StockTest.errorShown());
        first.setText("3");
        ((EditText) loss.findViewById(R.id.etNote)).setText("受潮");
        loss.findViewById(R.id.tvSubmit).performClick();
        TestApp.waitFor(loss::isFinishing);
        assertEquals("报损成功", ShadowToast.getTextOfLatestToast());
        // The batch loses the 3 reported units, 10 − 3 = 7, and the product's stockNumber falls by
        // the same 3 to 11.
        assertEquals(7, StockTest.store.get("warehouses", batch.getString("id")).getIntValue("surplusStocks"));
        assertEquals(11, StockTest.store.get("shopBrands", product.getString("id")).getIntValue("stockNumber"));

        MyProductKucenDetailActivity detail = StockTest.openDetail("阿维菌素");
        ((TabLayout) detail.findViewById(R.id.tab_title)).getTabAt(3).select();
        TestApp.waitFor(() -> TestApp.screen(detail.findViewById(R.id.viewPager)).contains("报损数量: 3瓶"));
        android.view.View tab = null;
        // The 报损 tab's list is reached through the fragment manager, because its RecyclerView
        // lives inside BaoShunFragment's view.
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof o2o.lhh.cn.sellers.BaoShunFragment) tab = f.getView();
        }
        android.view.View row = ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.linearItem);
        row.performClick();
        BaoSunDetailActivity shown = TestApp.next(detail, BaoSunDetailActivity.class);
        TestApp.waitFor(() -> TestApp.screen(shown.findViewById(R.id.tvRemarks)).length() > 0);
        String text = TestApp.screen(shown.findViewById(android.R.id.content));
        // The detail must repeat the product with its spec, the quantity 3瓶, batch L1, the 受潮 note
        // and the shop name.
        assertTrue(text, text.contains("阿维菌素(100ml)") && text.contains("3瓶") && text.contains("L1") && text.contains("受潮") && text.contains("绿丰农资"));
    }
}
