/*
 * Drives the special-offer flow through Robolectric. A new shop gets two products, and the create
 * screen first refuses to save with no product. A product and its single spec are then picked on
 * child screens, and their results are handed back one level at a time. A rule is injected as the
 * ruler screen's result, dates and a generated title are set, and the saved offer is checked in
 * the backend store, in the list and on its detail page.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.RulerShowBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Special offers (特惠): pick the product and its spec, add a rule, save, list, detail. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void offerOnAPickedProductIsSavedListedAndShown() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        // Only this spec id is kept, because the saved offer must point at it; the second product
        // is a row the picker has to skip.
        String spec = PromoSteps.product(shop, "吡虫啉", 25);
        PromoSteps.product(shop, "多菌灵", 18);
        DiscountListActivity list = Robolectric.buildActivity(DiscountListActivity.class).setup().get();
        list.findViewById(R.id.tv_quickly_create).performClick();
        CreateSpecialActivity create = TestApp.next(list, CreateSpecialActivity.class);
        create.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择特惠商品", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.tvAddProduct).performClick();
        AddSpecialProductActivity products = TestApp.next(create, AddSpecialProductActivity.class);
        RecyclerView rows = products.findViewById(R.id.recycleView);
        // Waiting for the other product's name shows the list has loaded; the loop then searches
        // only the rows currently attached as children.
        TestApp.waitFor(() -> TestApp.screen(rows).contains("多菌灵"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.screen(rows.getChildAt(i)).contains("吡虫啉")) rows.getChildAt(i).findViewById(R.id.cardview).performClick();
        }
        SelectSpeciActivity specs = TestApp.next(products, SelectSpeciActivity.class);
        GridView grid = specs.findViewById(R.id.gridView);
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The spec screen's result must reach the product picker before the picker's result
        // reaches the create screen; in the other order the create screen gets no product.
        PromoSteps.returnResult(products, specs);
        PromoSteps.returnResult(create, products);
        assertEquals("吡虫啉", PromoSteps.text(create, R.id.tvProductName));

        create.findViewById(R.id.relativeRuler).performClick();
        RulerShowBean rule = new RulerShowBean();
        rule.setPing("2");
        rule.setDanwei("袋");
        rule.setGe("1");
        rule.setShangPin("");
        rule.setFen("10");
        // This reads the activity-for-result started by the click on relativeRuler, so it must
        // come after that click; the check pins it to RulueActivity.
        Intent started = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(RulueActivity.class.getName(), started.getComponent().getClassName());
        // The ruler screen is never run: its RESULT_OK is faked with the "RulerBean" extra, and
        // the values 2, 袋, 1 and 10 come back in the detail text checked at the end.
        shadowOf(create).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("RulerBean", rule));
        PromoSteps.pickDate(create, R.id.etStartTime);
        PromoSteps.pickDate(create, R.id.etEndTime);
        create.findViewById(R.id.tvGenerate).performClick();
        // Read only after tvGenerate has filled it; this generated title later identifies the
        // offer in the list.
        String title = PromoSteps.text(create, R.id.etPromoteTitle);
        create.findViewById(R.id.tvCommit).performClick();
        TestApp.waitFor(create::isFinishing);

        List<JSONObject> offers = TestApp.BACKEND.store().findAll("promotes", "shopkeeperId", shop);
        assertEquals(1, offers.size());
        assertEquals(spec, offers.get(0).getString("shopBrandSpecId"));
        RecyclerView offerRows = list.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(offerRows).contains(title));

        offerRows.findViewById(R.id.linear_item).performClick();
        MyDiscountProductActivity detail = TestApp.next(list, MyDiscountProductActivity.class);
        TestApp.waitFor(() -> PromoSteps.text(detail, R.id.tvDes).length() > 0);
        assertEquals("1.买2袋送1袋吡虫啉, 总份数10份", PromoSteps.text(detail, R.id.tvDes));
    }
}
