/*
 * Covers new-product announcements in Robolectric. A fresh shop gets two products, and the create
 * screen refuses to go on first without a product and then without a spec; each is picked on a
 * child screen whose result is handed back. The saved announcement is checked in the backend
 * store, published from the success dialog and shown on its detail page. A second test checks that
 * switching the product drops the chosen spec.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** New-product announcements (新品上市): pick product and spec, save, share, detail. */
@RunWith(RobolectricTestRunner.class)
public class NewProductTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void announcementIsSavedSharedAndShown() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        PromoSteps.product(shop, "吡虫啉", 25);
        // Only the second product's spec id is kept, since the announcement is made for 多菌灵.
        String spec = PromoSteps.product(shop, "多菌灵", 18);
        NewProductListActivity list = Robolectric.buildActivity(NewProductListActivity.class).setup().get();
        list.findViewById(R.id.tv_quickly_create).performClick();
        CreateNewProductActivity create = TestApp.next(list, CreateNewProductActivity.class);
        create.findViewById(R.id.tvNextStep).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.linearSelectProduct).performClick();
        SearchNewProductActivity search = TestApp.next(create, SearchNewProductActivity.class);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // Both names must be on screen before the loop picks the 多菌灵 row; the loop looks only at
        // rows currently attached.
        TestApp.waitFor(() -> TestApp.screen(rows).contains("吡虫啉") && TestApp.screen(rows).contains("多菌灵"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.screen(rows.getChildAt(i)).contains("多菌灵")) rows.getChildAt(i).findViewById(R.id.linearItem).performClick();
        }
        PromoSteps.returnResult(create, search);
        // The expected title is the current year and month in the form yyyy年MM月 followed by
        // 多菌灵上市了, so it follows the clock the screen uses.
        String title = new SimpleDateFormat("yyyy年MM月").format(new Date()) + "多菌灵上市了";
        assertEquals(title, PromoSteps.text(create, R.id.etTitle));
        create.findViewById(R.id.tvNextStep).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        pickSpec(create);

        create.findViewById(R.id.tvNextStep).performClick();
        // Saving opens a dialog; waiting for one that holds btBuy avoids reading an earlier
        // dialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btBuy) != null);
        Dialog saved = ShadowDialog.getLatestDialog();
        assertEquals("保存成功", ((android.widget.TextView) saved.findViewById(R.id.tvMsg)).getText().toString());
        List<JSONObject> notices = TestApp.BACKEND.store().findAll("newbrands", "shopkeeperId", shop);
        assertEquals(1, notices.size());
        assertEquals(spec, notices.get(0).getString("shopBrandSpecId"));
        // btBuy publishes the announcement, finishes the create screen and opens the detail, which
        // pops up a ShareBoard.
        saved.findViewById(R.id.btBuy).performClick();
        TestApp.waitFor(create::isFinishing);
        assertTrue(notices.get(0).getBooleanValue("published"));

        NewProductDetailActivity detail = TestApp.next(create, NewProductDetailActivity.class);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBoard);
        assertEquals(title, PromoSteps.text(detail, R.id.tvTitle));
        assertEquals("多菌灵说明", PromoSteps.text(detail, R.id.tvContent));
    }

    @Test
    public void anotherProductAsksForItsSpecAgain() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        PromoSteps.product(shop, "吡虫啉", 25);
        PromoSteps.product(shop, "多菌灵", 18);
        CreateNewProductActivity create = Robolectric.buildActivity(CreateNewProductActivity.class).setup().get();
        // A spec is chosen for 多菌灵 and then the product is switched to 吡虫啉; the earlier spec must
        // not carry over, so Next asks for a spec again.
        pick(create, "多菌灵");
        pickSpec(create);
        pick(create, "吡虫啉");
        create.findViewById(R.id.tvNextStep).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the spec picker, waits until it lists exactly one spec, clicks that spec and passes
     * the result back to the create screen.
     */
    private static void pickSpec(CreateNewProductActivity create) {
        create.findViewById(R.id.linearSpec).performClick();
        SelectSpeciActivity specs = TestApp.next(create, SelectSpeciActivity.class);
        GridView grid = specs.findViewById(R.id.gridView);
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        PromoSteps.returnResult(create, specs);
    }

    /**
     * Opens the product search, waits for the name, taps every attached row containing it and
     * passes the result back to the create screen.
     */
    private static void pick(CreateNewProductActivity create, String name) {
        create.findViewById(R.id.linearSelectProduct).performClick();
        SearchNewProductActivity search = TestApp.next(create, SearchNewProductActivity.class);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains(name));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.screen(rows.getChildAt(i)).contains(name)) rows.getChildAt(i).findViewById(R.id.linearItem).performClick();
        }
        PromoSteps.returnResult(create, search);
    }
}
