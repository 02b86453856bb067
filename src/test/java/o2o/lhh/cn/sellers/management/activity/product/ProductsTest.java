/*
 * Holds the product tests' shared helpers and tests of the product list, product detail, catalogue
 * quick-create and the upgrade module list. The helpers open a new shop's main screen and tap a
 * management row, post quick-create requests straight to the backend, and read rows from the
 * backend's store to check what a screen saved. RecyclerViews only make rows when laid out, so the
 * list readers lay them out at a fixed size first. A row beyond that size is never read. The
 * quick-create tests walk from the catalogue through spec choice to the price screen, and check
 * its price rules and the saved prices.
 */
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

/** Listed products and their detail; quick-create from the catalogue, with its price rules. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Holds the backend's store that the screens read and write. Tests read it directly and
     * OtherProductTest writes image rows into it.
     */
    static final Store store = TestApp.BACKEND.store();

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    static String shopId() {
        // Reads the shop id the app saved in appKey when the shop was opened. Callers run after
        // openNewShop.
        return (String) SellerApplication.appKey.get("shopkeeperId");
    }

    /** The main screen of a new shop, a row of its management tab tapped. */
    static MainActivity tapManagement(int row) {
        // Every caller goes through here, so each test that opens management screens starts with a
        // new shop.
        TestApp.openNewShop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are added after setup. The test waits until at least three exist before
        // reaching into fragment 0, whose view holds the management rows.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(row).performClick();
        return main;
    }

    /** The product list, opened from the management tab of the main screen. */
    static LhhProductMainAct openProducts() {
        return next(tapManagement(R.id.linearchanpin), LhhProductMainAct.class);
    }

    /** Catalogue specs put on sale by the stand-in's quick-create, at the given retail prices. */
    static void quickCreate(String type, Object... specAndPrice) {
        // Arguments come in pairs of spec id and retail price. For example, ("B1S1", 15, "B3S1",
        // 38) gives two brand entries with one spec line each. An odd count throws
        // ArrayIndexOutOfBoundsException on the missing price.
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
        // The width is exactly 1080 and the height at most 5000, so only rows that fit in 5000
        // pixels are created. Rows below that never appear in screen().
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 5000);
    }

    /** What all rows of a list show, laid out at full length. */
    static String shown(RecyclerView list) {
        layout(list);
        return screen(list);
    }

    /**
     * Returns the first laid-out row whose text contains the given text. The match is on a
     * substring, so a shorter name also matches a longer one. A miss throws AssertionError with
     * everything the list showed.
     */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screen(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + screen(list));
    }

    /** The shop's specs of a product, as the stand-in holds them. */
    static List<JSONObject> specs(String name) {
        List<JSONObject> out = new java.util.ArrayList<>();
        // Keeps only this shop's shopBrands rows whose name equals the given name exactly, in the
        // order findAll returns them.
        for (JSONObject sp : store.findAll("shopBrands", "shopkeeperId", shopId())) if (name.equals(sp.getString("name"))) out.add(sp);
        return out;
    }

    static JSONObject spec(String name) {
        List<JSONObject> all = specs(name);
        // Returns null when the product has no specs. The price-limit test uses this to prove
        // nothing was saved.
        return all.isEmpty() ? null : all.get(0);
    }

    /** What a list view's rows show. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Asks the adapter for a new view at each position, so it reads every row whether or not
        // the ListView is laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(screen(list.getAdapter().getView(i, null, list)));
        return out.toString();
    }

    @Test
    public void listedProductsBrowsedAndDetailAddsASpec() {
        LhhProductMainAct products = openProducts();
        // the screen's first loads (of a shop with no products) land first, or a late one empties the lists
        TestApp.settle();
        // Two pesticides and one fertilizer are put on sale, each with one spec. This gives two
        // product kinds for the filter below.
        quickCreate("PESTICIDE", "B1S1", 15, "B3S1", 38);
        quickCreate("FERTILIZER", "B5S1", 110);
        // Both the types and the list are reloaded, because the products were added after the
        // screen's first load.
        products.requstTypeDatas();
        products.refreshMyself();
        RecyclerView list = products.findViewById(R.id.recycler_view);
        waitFor(() -> shown(list).contains("草甘膦") && shown(list).contains("尿素"));
        String rows = shown(list);
        // Every product here was made with a single spec, so its row counts 1.
        assertTrue(rows, rows.contains("吡虫啉") && rows.contains("线上线下销售规格: 1"));
        products.findViewById(R.id.linear_xia).performClick();
        ListView types = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.popSort_listView);
        // The type popup fills asynchronously. Its three entries include the 农药 entry at index 1,
        // which the title check and the missing 尿素 confirm.
        waitFor(() -> types.getAdapter().getCount() == 3);
        types.getAdapter().getView(1, null, types).findViewById(R.id.tvName).performClick();
        waitFor(() -> shown(list).contains("吡虫啉") && !shown(list).contains("尿素"));
        assertEquals("农药", screen(products.findViewById(R.id.tv_title)).trim());

        row(list, "吡虫啉").findViewById(R.id.cardview).performClick();
        LhhProductDetailActivity detail = next(products, LhhProductDetailActivity.class);
        ListView adds = detail.findViewById(R.id.listViewAddSepc);
        // The detail's second list offers catalogue specs not yet on sale. 吡虫啉 has one of them.
        waitFor(() -> adds.getAdapter() != null && adds.getAdapter().getCount() == 1);
        assertTrue(rows(detail.findViewById(R.id.listView)).contains("15.00"));
        ListView specList = detail.findViewById(R.id.listView);
        specList.getAdapter().getView(0, null, specList).findViewById(R.id.tv_haosheng).performClick();
        SpecDetailNewActivity spec = next(detail, SpecDetailNewActivity.class);
        assertEquals("可湿性粉剂", screen(spec.findViewById(R.id.tvJixing)).trim());
        assertTrue(rows(adds), rows(adds).contains("10%可湿性粉剂/500克/袋"));
        // Adding that spec puts it on sale. The test waits for both the store and the detail's
        // spec list to show two specs.
        adds.getAdapter().getView(0, null, adds).findViewById(R.id.tvAdd).performClick();
        waitFor(() -> specs("吡虫啉").size() == 2);
        waitFor(() -> ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount() == 2);
    }

    /** Quick-create: two catalogue pesticides picked, their specs chosen, on to the price screen. */
    static SpecificatioPriceActivity pickToPrices(LhhProductMainAct products, String... names) {
        // Opens the pesticide quick-create screen, whose catalogue holds four products. Every name
        // passed in must be one of them, or row() fails.
        products.findViewById(R.id.tvNongyaoButton).performClick();
        QuicklyGreateActivity quick = next(products, QuicklyGreateActivity.class);
        RecyclerView catalogue = quick.findViewById(R.id.recycler_view);
        waitFor(() -> catalogue.getAdapter().getItemCount() == 4);
        for (String name : names) row(catalogue, name).findViewById(R.id.linear_item).performClick();
        assertEquals("已选择 : " + names.length + " 个产品", screen(quick.findViewById(R.id.tv_product_select_count)).trim());
        quick.findViewById(R.id.tv_nextStep).performClick();
        SpecificationActivity specs = next(quick, SpecificationActivity.class);
        RecyclerView brands = specs.findViewById(R.id.recycler_view);
        waitFor(() -> brands.getAdapter().getItemCount() == names.length);
        specs.findViewById(R.id.tv_nextStep).performClick();
        // Pressing next with no spec chosen is refused with a toast, and the screen stays open.
        assertEquals("请选择需要创建的产品规格", ShadowToast.getTextOfLatestToast());
        for (String name : names) {
            ListView tlns = row(brands, name).findViewById(R.id.listView);
            android.widget.GridView grid = tlns.getAdapter().getView(0, null, tlns).findViewById(R.id.gridview);
            // For each product, taps the first spec cell of its first item, so each product gets
            // exactly one spec.
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.text).performClick();
        }
        specs.findViewById(R.id.tv_nextStep).performClick();
        return next(specs, SpecificatioPriceActivity.class);
    }

    @Test
    public void quickCreateTwoProductsAtTheirPrices() {
        LhhProductMainAct products = openProducts();
        SpecificatioPriceActivity prices = pickToPrices(products, "吡虫啉", "草甘膦");
        RecyclerView lines = prices.findViewById(R.id.recycler_view);
        ((EditText) row(lines, "吡虫啉").findViewById(R.id.et_input_price)).setText("13.5");
        ((EditText) row(lines, "草甘膦").findViewById(R.id.et_member_price)).setText("33");
        prices.findViewById(R.id.tv_nextStep).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(13.5, spec("吡虫啉").getDoubleValue("price"), 0.001);
        JSONObject glyphosate = spec("草甘膦");
        // The retail price of 草甘膦 was never typed, so the saved 35 is the value the price screen
        // prefilled.
        assertEquals(35, glyphosate.getDoubleValue("price"), 0.001);
        assertEquals(33, glyphosate.getDoubleValue("memberPrice"), 0.001);

        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvProductManager).performClick();
        LhhProductMainAct back = next(prices, LhhProductMainAct.class);
        RecyclerView list = back.findViewById(R.id.recycler_view);
        waitFor(() -> screen(list).contains("草甘膦") && screen(list).contains("吡虫啉"));
    }

    @Test
    public void quickCreatePriceMustBeAboveZeroAndBelowTheLimit() {
        LhhProductMainAct products = openProducts();
        // The list of picked products is static and outlives screens. Clearing it makes sure the
        // empty-selection check really sees nothing picked.
        QuicklyGreateActivity.orderIdList.clear();
        products.findViewById(R.id.tvNongyaoButton).performClick();
        QuicklyGreateActivity quick = next(products, QuicklyGreateActivity.class);
        quick.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请选择需要创建的产品", ShadowToast.getTextOfLatestToast());
        // The empty quick-create screen is closed so that pickToPrices starts again from the
        // product list.
        quick.finish();
        SpecificatioPriceActivity prices = pickToPrices(products, "多菌灵");
        EditText price = row(prices.findViewById(R.id.recycler_view), "多菌灵").findViewById(R.id.et_input_price);
        price.setText("0");
        prices.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请输入大于0的价格", ShadowToast.getTextOfLatestToast());
        // 990001 is above the upper limit of 99万 (990000), so it is refused with the range
        // message, as 0 was with the above-zero message.
        price.setText("990001");
        prices.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("您输入的价格必需在1分到99万之间", ShadowToast.getTextOfLatestToast());
        // Neither refused price saved anything, so the product still has no spec in the store.
        assertEquals(null, spec("多菌灵"));
    }

    @Test
    public void upgradeInformationListsTheModulesWithTheirGuides() {
        AddModelListActivity upgrade = next(tapManagement(R.id.linearGaoji), AddModelListActivity.class);
        assertEquals("升级到高级版", screen(upgrade.findViewById(R.id.title)).trim());
        RecyclerView modules = upgrade.findViewById(R.id.recycleOne);
        // The upgrade page lists 15 modules.
        assertEquals(15, modules.getAdapter().getItemCount());
        row(modules, "销售退货开单").findViewById(R.id.linearItem).performClick();
        // A module without a guide video only shows a toast.
        assertEquals("暂时还没有这个模块的视频，请耐心等待!", ShadowToast.getTextOfLatestToast());
        row(modules, "供应商管理").findViewById(R.id.linearItem).performClick();
        // A module with a guide starts a help screen, which gets the module's title and a url
        // ending in that module's path.
        android.content.Intent help = org.robolectric.Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertEquals("供应商管理", help.getStringExtra("title"));
        assertTrue(help.getStringExtra("url").endsWith("/GYSAPP"));
    }

    @Test
    public void quickCreateFertilizerWithBothItsSpecs() {
        LhhProductMainAct products = openProducts();
        products.findViewById(R.id.tvHuafei).performClick();
        QuicklyGreateActivity quick = next(products, QuicklyGreateActivity.class);
        RecyclerView catalogue = quick.findViewById(R.id.recycler_view);
        // The fertilizer catalogue holds three products.
        waitFor(() -> catalogue.getAdapter().getItemCount() == 3);
        row(catalogue, "复合肥").findViewById(R.id.linear_item).performClick();
        quick.findViewById(R.id.tv_nextStep).performClick();
        FertilizerSpecificationActivity specs = next(quick, FertilizerSpecificationActivity.class);
        RecyclerView brands = specs.findViewById(R.id.recycler_view);
        waitFor(() -> brands.getAdapter().getItemCount() == 1);
        ListView tlns = row(brands, "复合肥").findViewById(R.id.listView);
        View tln = tlns.getAdapter().getView(0, null, tlns);
        assertTrue(screen(tln), screen(tln).contains("15-15-15"));
        android.widget.GridView grid = tln.findViewById(R.id.gridview);
        // Tapping the first two spec cells picks both, so the price screen counts two specs.
        for (int i = 0; i < 2; i++) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text).performClick();
        specs.findViewById(R.id.tv_nextStep).performClick();
        SpecificatioPriceActivity prices = next(specs, SpecificatioPriceActivity.class);
        assertEquals("合计 : 2 个产品规格", screen(prices.findViewById(R.id.tv_product_select_count)).trim());
        prices.findViewById(R.id.tv_nextStep).performClick();
        waitFor(() -> specs("复合肥 15-15-15").size() == 2);
        // No price was typed, so the sum of the two saved prices (245) comes from the prices the
        // screen filled in. The saved name adds the formula to the product name.
        assertEquals(245, specs("复合肥 15-15-15").get(0).getDoubleValue("price") + specs("复合肥 15-15-15").get(1).getDoubleValue("price"), 0.001);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // "Go on creating" from the success dialog leads back to the fertilizer quick-create
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvGoOnCreate).performClick();
        assertEquals("快速创建化肥", screen(next(prices, QuicklyGreateActivity.class).findViewById(R.id.tvMyTitle)).trim());
    }
}
