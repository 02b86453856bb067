package o2o.lhh.cn.sellers.management.activity.product;

import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import o2o.lhh.cn.sellers.MainActivity;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

/** J6.1 listed products and their detail; J6.2 quick-create from the catalogue, with its price rules. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    static final Store store = TestApp.BACKEND.store();

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    static String shopId() {
        return (String) SellerApplication.appKey.get("shopkeeperId");
    }

    /** The product list, opened from the management tab of the main screen. */
    static LhhProductMainAct openProducts() {
        TestApp.openNewShop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.linearchanpin).performClick();
        return next(main, LhhProductMainAct.class);
    }

    /** Catalogue specs put on sale by the stand-in's quick-create, at the given retail prices. */
    static void quickCreate(String type, Object... specAndPrice) {
        JSONArray brands = new JSONArray();
        for (int i = 0; i < specAndPrice.length; i += 2) {
            JSONObject line = new JSONObject();
            line.put("specId", specAndPrice[i]);
            line.put("price", specAndPrice[i + 1]);
            JSONArray specs = new JSONArray();
            specs.add(line);
            JSONObject brand = new JSONObject();
            brand.put("specIds", specs);
            brands.add(brand);
        }
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", shopId());
        body.put("type", type);
        body.put("brands", brands);
        TestApp.post("myshop/shopkeeper/createProductOfQuickCreate", body);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 5000);
    }

    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screen(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + screen(list));
    }

    /** What a list view's rows show. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(screen(list.getAdapter().getView(i, null, list)));
        return out.toString();
    }

    @Test
    public void listedProductsBrowsedAndDetailAddsASpec() {
        LhhProductMainAct products = openProducts();
        quickCreate("PESTICIDE", "B1S1", 15, "B3S1", 38);
        products.refreshMyself();
        RecyclerView list = products.findViewById(R.id.recycler_view);
        waitFor(() -> screen(list).contains("草甘膦"));
        String rows = screen(list);
        assertTrue(rows, rows.contains("吡虫啉") && rows.contains("线上线下销售规格: 1"));

        row(list, "吡虫啉").findViewById(R.id.cardview).performClick();
        LhhProductDetailActivity detail = next(products, LhhProductDetailActivity.class);
        ListView adds = detail.findViewById(R.id.listViewAddSepc);
        waitFor(() -> adds.getAdapter() != null && adds.getAdapter().getCount() == 1);
        assertTrue(rows(detail.findViewById(R.id.listView)).contains("15.00"));
        assertTrue(rows(adds), rows(adds).contains("10%可湿性粉剂/500克/袋"));
        adds.getAdapter().getView(0, null, adds).findViewById(R.id.tvAdd).performClick();
        waitFor(() -> store.findAll("shopBrands", "name", "吡虫啉").size() == 2);
        waitFor(() -> ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount() == 2);
    }
}
