/*
 * Checks the product pickers that a demonstration trial form opens. One is the tested-product
 * picker, which can add a product to the shop through the quick-create flow; the other is the
 * conventional-product picker with its search. Both are built directly with the extras the trial
 * form passes. The chosen product is read back from the result intent each picker sets.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.ConventionalBean;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.GongShiProductBean;

/** The products of a demonstration trial: the shop's tested products and the conventional control. */
@RunWith(RobolectricTestRunner.class)
public class TrialProductTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** A product picker started as the trial form starts it, for a pest. */
    static <T extends android.app.Activity> T picker(Class<T> type) {
        // The bean carries the pest type and the target 蚜虫; it travels as an extra together with
        // symptomType PEST.
        CreateDemoTextBean bean = new CreateDemoTextBean();
        bean.setSymptomType("PEST");
        bean.setFangZhiName("蚜虫");
        Intent intent = new Intent().putExtra("symptomType", "PEST").putExtra("bean", bean);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void testedProductPickedAfterAddingOneToTheShop() {
        LhhProductMainAct products = ProductsTest.openProducts();
        ProductsTest.quickCreate("PESTICIDE", "B1S1", 15, "B2S1", 18);
        ProductsTest.quickCreate("FERTILIZER", "B5S1", 120);
        AddGongShiProductActivity pick = picker(AddGongShiProductActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycleView);
        // Three specs were quick-created, two pesticides and one fertilizer, and the picker is
        // expected to list all three.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        String rows = screen(ProductsTest.row(list, "多菌灵")) + screen(ProductsTest.row(list, "吡虫啉"));
        assertTrue(rows, rows.contains("厂家简称: 示例农化有限公司"));

        pick.findViewById(R.id.tvAddProduct).performClick();
        QuicklyGreateActivity quick = next(pick, QuicklyGreateActivity.class);
        RecyclerView catalogue = quick.findViewById(R.id.recycler_view);
        // The quick-create catalogue lists four products; 草甘膦 is picked and the first cell in the
        // first grid of its brand row is chosen.
        waitFor(() -> catalogue.getAdapter().getItemCount() == 4);
        ProductsTest.row(catalogue, "草甘膦").findViewById(R.id.linear_item).performClick();
        quick.findViewById(R.id.tv_nextStep).performClick();
        SpecificationActivity specs = next(quick, SpecificationActivity.class);
        RecyclerView brands = specs.findViewById(R.id.recycler_view);
        waitFor(() -> brands.getAdapter().getItemCount() == 1);
        android.widget.ListView tlns = ProductsTest.row(brands, "草甘膦").findViewById(R.id.listView);
        android.widget.GridView grid = tlns.getAdapter().getView(0, null, tlns).findViewById(R.id.gridview);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.text).performClick();
        specs.findViewById(R.id.tv_nextStep).performClick();
        SpecificatioPriceActivity prices = next(specs, SpecificatioPriceActivity.class);
        prices.findViewById(R.id.tv_nextStep).performClick();
        // Confirming prices finishes both the price screen and the quick-create screen, and the
        // picker then reloads to four products.
        waitFor(prices::isFinishing);
        assertTrue(quick.isFinishing());
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        ProductsTest.row(list, "草甘膦").findViewById(R.id.cardview).performClick();
        // Clicking a row sets the picker result, with the product as a Serializable extra named
        // productBean, here carrying brand B3.
        GongShiProductBean chosen = (GongShiProductBean) shadowOf(pick).getResultIntent().getSerializableExtra("productBean");
        assertEquals("草甘膦", chosen.getShopBrandName());
        assertEquals("B3", chosen.getBrandId());
    }

    @Test
    public void conventionalProductSearchedAndPicked() {
        ProductsTest.openProducts();
        AddConventionalProductActivity pick = picker(AddConventionalProductActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycleView);
        // Four conventional products load first; searching 植保 narrows them to two, and 尿素 is no
        // longer among them.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((EditText) pick.findViewById(R.id.ed_input_code)).setText("植保");
        pick.findViewById(R.id.relativeSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ProductsTest.row(list, "草甘膦").findViewById(R.id.cardview).performClick();
        ConventionalBean chosen = (ConventionalBean) shadowOf(pick).getResultIntent().getSerializableExtra("productBean");
        // For a conventional product, the bean's id holds the brand id B3.
        assertEquals("B3", chosen.getId());
        assertFalse(screen(list).contains("尿素"));
    }
}
