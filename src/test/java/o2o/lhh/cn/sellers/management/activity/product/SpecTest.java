/*
 * Drives the product spec screens against a backend that is reset before each test. Each test
 * opens the product list, then product detail, the spec detail of the first spec row and finally
 * the spec editor, where it types into fields and saves. It then checks both the stored spec row
 * and what the screens show. Activity results are passed back by hand with receiveResult, because
 * the tests build and link these screens themselves.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** A spec edited (prices, MOQ, image, off the shelf); spec detail; their rules. */
@RunWith(RobolectricTestRunner.class)
public class SpecTest {

    @Before
    public void newInstall() {
        // Every test starts from a fresh install, so no product or spec made by one test is seen
        // by another.
        TestApp.newInstall();
    }

    /**
     * Sets the EditText text directly, without focus or key events; text watchers still run on the
     * change.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The spec editor of the product's first spec, opened from the list through detail and spec detail. */
    static EditSpecDetailNewActivity openEditor(LhhProductMainAct products, String name) {
        LhhProductDetailActivity detail = OtherProductTest.openDetail(products, name);
        ListView specs = detail.findViewById(R.id.listView);
        // Row 0 is built through the adapter rather than read from the laid-out ListView, so the
        // click works before the list has laid out its children.
        specs.getAdapter().getView(0, null, specs).findViewById(R.id.tv_haosheng).performClick();
        SpecDetailNewActivity spec = next(detail, SpecDetailNewActivity.class);
        spec.findViewById(R.id.linearRight).performClick();
        return next(spec, EditSpecDetailNewActivity.class);
    }

    @Test
    public void specEditedAndTakenOffTheShelf() {
        LhhProductMainAct products = ProductsTest.openProducts();
        // Two specs of brand B3 are quick-created, priced 38 and 150; the first row, priced 38, is
        // the one that is opened and edited.
        ProductsTest.quickCreate("PESTICIDE", "B3S1", 38, "B3S2", 150);
        LhhProductDetailActivity detail = OtherProductTest.openDetail(products, "草甘膦");
        ListView specs = detail.findViewById(R.id.listView);
        specs.getAdapter().getView(0, null, specs).findViewById(R.id.tv_haosheng).performClick();
        SpecDetailNewActivity spec = next(detail, SpecDetailNewActivity.class);
        // screen collects the text of the whole window, so several fields can be checked at once;
        // the price 38 is shown with two decimals as 38.00.
        String shown = screen(spec.getWindow().getDecorView());
        assertTrue(shown, shown.contains("41%水剂/1升/瓶") && shown.contains("38.00") && shown.contains("线上线下")
                && shown.contains("6900000000031"));

        spec.findViewById(R.id.linearRight).performClick();
        EditSpecDetailNewActivity edit = next(spec, EditSpecDetailNewActivity.class);
        type(edit, R.id.et_price, "36.5");
        type(edit, R.id.etQiding, "2");
        // Toggling imgState takes the spec off the shelf, so available is stored as false and spec
        // detail later reads 仅线下.
        edit.findViewById(R.id.imgState).performClick();
        GridView images = edit.findViewById(R.id.gridView);
        // Clicking image slot 0 starts a picker for a result. The test answers that request itself
        // with one URL, which becomes the only entry in iconIds.
        images.performItemClick(null, 0, 0);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                OtherProductTest.picked("http://127.0.0.1/glyphosate.png"));
        edit.findViewById(R.id.linearRight).performClick();
        // Saving runs asynchronously, so the test waits for the editor to finish before it reads
        // the store.
        waitFor(edit::isFinishing);

        JSONObject saved = ProductsTest.spec("草甘膦");
        assertEquals(36.5, saved.getDoubleValue("price"), 0.001);
        assertEquals(2, saved.getIntValue("moq"));
        assertFalse(saved.getBooleanValue("available"));
        assertEquals(1, saved.getJSONArray("iconIds").size());
        // The editor's result code and intent are forwarded to spec detail by hand, and the
        // refreshed screen shows 36.5 as 36.50.
        shadowOf(spec).receiveResult(shadowOf(spec).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("仅线下", screen(spec.findViewById(R.id.tvState)).trim());
        assertEquals("36.50", screen(spec.findViewById(R.id.tv_price)).trim());
        RecyclerView list = products.findViewById(R.id.recycler_view);
        waitFor(() -> screen(list).contains("仅线下销售规格: 1"));
    }

    @Test
    public void specEditorChecksPricesAndOrderQuantity() {
        LhhProductMainAct products = ProductsTest.openProducts();
        ProductsTest.quickCreate("PESTICIDE", "B2S1", 18);
        EditSpecDetailNewActivity edit = openEditor(products, "多菌灵");
        // An empty member price is refused first; the order quantity is checked only after a
        // member price is filled in.
        type(edit, R.id.et_member_price, "");
        edit.findViewById(R.id.linearRight).performClick();
        assertEquals("会员价格不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_member_price, "17");
        type(edit, R.id.etQiding, "0");
        edit.findViewById(R.id.linearRight).performClick();
        assertEquals("最小起订量必须大于0", ShadowToast.getTextOfLatestToast());
        // The stored member price is still the 18 given at creation, so neither refused save wrote
        // anything.
        assertEquals(18, ProductsTest.spec("多菌灵").getDoubleValue("memberPrice"), 0.001);
    }

    @Test
    public void oldSpecScreensEditTheTradePrice() {
        LhhProductMainAct products = ProductsTest.openProducts();
        ProductsTest.quickCreate("SEEDS", "B6S1", 40);
        LhhProductDetailActivity detail = OtherProductTest.openDetail(products, "玉米种子");
        ListView specs = detail.findViewById(R.id.listView);
        specs.getAdapter().getView(0, null, specs).findViewById(R.id.tv_haosheng).performClick();
        // The intent that the detail screen started is retargeted to the older SpecDetailActivity
        // with its extras kept, so the old screens open on the same spec.
        Intent extras = shadowOf(detail).getNextStartedActivity().setClass(detail, SpecDetailActivity.class);
        SpecDetailActivity spec = org.robolectric.Robolectric.buildActivity(SpecDetailActivity.class, extras).setup().get();
        assertEquals("玉米种子/1千克/袋", screen(spec.findViewById(R.id.tvSpec)).trim());
        spec.findViewById(R.id.linearRight).performClick();
        EditSpecDetailActivity edit = next(spec, EditSpecDetailActivity.class);
        type(edit, R.id.et_trade_price, "35");
        edit.findViewById(R.id.linearRight).performClick();
        waitFor(edit::isFinishing);
        // The stored spec is found by a name that differs from the list name; only tradePrice
        // becomes 35, while price stays at 40.
        assertEquals(35, ProductsTest.spec("玉米种子 示例1号").getDoubleValue("tradePrice"), 0.001);
        assertEquals(40, ProductsTest.spec("玉米种子 示例1号").getDoubleValue("price"), 0.001);
    }

    @Test
    public void aLonePointIsNoPrice() {
        LhhProductMainAct products = ProductsTest.openProducts();
        ProductsTest.quickCreate("PESTICIDE", "B2S1", 18);
        EditSpecDetailNewActivity edit = openEditor(products, "多菌灵");
        // A lone decimal point counts as no retail price and gets the empty-price toast.
        type(edit, R.id.et_price, ".");
        edit.findViewById(R.id.linearRight).performClick();
        assertEquals("零售价格不能为空", ShadowToast.getTextOfLatestToast());
    }
}
