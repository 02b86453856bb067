/*
 * Drives the screens for creating and editing an "other" product under Robolectric, and checks the
 * results in the backend's store rather than only on screen. The product screen
 * (CreateNongZiActivity) opens one CreateSpecActivity per spec, and each spec opens the image
 * picker. The tests never run the picker or let Android return results. They read the intent each
 * screen started and hand its result back with receiveResult, so every activity result depends on
 * the step before it. One test fills forms that are missing fields and reads each toast, which
 * shows the order the checks run in. The last test posts a product straight to the backend, opens
 * it from the list and edits its info and default image.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

/** An "other" product made with its own specs (新建其他农资), and the spec form's rules. */
@RunWith(RobolectricTestRunner.class)
public class OtherProductTest {

    /**
     * Runs before every test, so each one starts from the install TestApp.newInstall sets up and
     * not from rows an earlier test left behind.
     */
    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Sets the text directly, with no key events. The cast throws ClassCastException if the id is
     * not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** An image of the shop's library, as the image picker returns it. */
    static Intent picked(String url) {
        // The image row is put into the store first, so the id the picker hands back names a real
        // image of the current shop. Each call adds a new row, even for a url already used.
        JSONObject img = new JSONObject();
        img.put("url", url);
        img.put("shopkeeperId", ProductsTest.shopId());
        ProductsTest.store.insert("images", img);
        ImageBean bean = new ImageBean();
        // Reads "id" from the object after insert, which relies on store.insert writing the new id
        // into the object it was given.
        bean.setId(img.getString("id"));
        bean.setUrl(url);
        List<ImageBean> list = new ArrayList<>();
        list.add(bean);
        // The cast picks the Serializable overload of putExtra. The result has the same shape as
        // the picker's, with one ImageBean under "toDatas".
        return new Intent().putExtra("toDatas", (Serializable) list);
    }

    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** Fills the spec form and adds one image picked from the library. */
    static void fill(CreateSpecActivity spec, String name, String price) {
        // Retail and member prices get the same value, and the wholesale price is always 9, so a
        // test can only set one price.
        type(spec, R.id.etSpecName, name);
        type(spec, R.id.etLingshouPrice, price);
        type(spec, R.id.etHuiyuanPrice, price);
        type(spec, R.id.etPifaPrice, "9");
        type(spec, R.id.etMiaosu, "卷");
        type(spec, R.id.etPacking, "1卷/袋");
        type(spec, R.id.etSmall, "1");
        // The click starts the image picker for a result. The next line takes that pending request
        // and answers it with RESULT_OK, with no picker screen ever created.
        spec.findViewById(R.id.linearSendImg).performClick();
        Intent pick = shadowOf(spec).getNextStartedActivityForResult().intent;
        // The url ends in the spec name plus ".png", so a spec called 宽1.2米 gives an image url
        // ending "宽1.2米.png". The first test uses this to tell which spec's image became the
        // default.
        shadowOf(spec).receiveResult(pick, Activity.RESULT_OK, picked("http://127.0.0.1/" + name + ".png"));
    }

    /** Fills the spec form, adds one picked image and confirms it. */
    static void addSpec(CreateNongZiActivity product, String name, String price) {
        product.findViewById(R.id.linearAddSpec).performClick();
        CreateSpecActivity spec = next(product, CreateSpecActivity.class);
        fill(spec, name, price);
        spec.findViewById(R.id.tvSubmit).performClick();
        // The spec screen finishes only when every check passes. If a rule fails here, the
        // assertion fails before the result is forwarded.
        assertTrue(spec.isFinishing());
        // Forwards the spec screen's result to the product screen. The pending request read here
        // is the add-spec request, because the image pick was started by the spec screen and not
        // the product screen.
        shadowOf(product).receiveResult(shadowOf(product).getNextStartedActivityForResult().intent,
                shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
    }

    @Test
    public void otherProductMadeWithTwoSpecs() {
        LhhProductMainAct products = ProductsTest.openProducts();
        products.findViewById(R.id.tvOther).performClick();
        CreateNongZiActivity product = next(products, CreateNongZiActivity.class);
        GridView kinds = product.findViewById(R.id.gridviewType);
        // The kinds are loaded after the screen opens, so the test waits for the adapter before
        // building a cell from it.
        waitFor(() -> kinds.getAdapter() != null);
        // Position 0 is the kind that gets saved as sortCodes FILM, as asserted further down.
        kinds.getAdapter().getView(0, null, kinds).findViewById(R.id.img).performClick();
        type(product, R.id.etName, "黑色地膜");
        type(product, R.id.etPinpai, "丰收");
        addSpec(product, "宽1.2米", "12");
        addSpec(product, "宽2米", "20");
        RecyclerView specs = product.findViewById(R.id.recyclerview);
        // The RecyclerView has no child rows until it is measured and laid out, so screen() would
        // read nothing without this.
        ProductsTest.layout(specs);
        // Checks that the second spec is listed and that the first one's retail price of 12 is
        // shown with two decimals, as 12.00.
        assertTrue(screen(specs), screen(specs).contains("宽2米") && screen(specs).contains("零售价: 12.00元"));

        product.findViewById(R.id.tv_submit).performClick();
        // Submitting opens a confirmation dialog, and only its confirm button saves.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // Saving is asynchronous, so the test waits until both specs of the product are in the
        // store.
        waitFor(() -> ProductsTest.specs("黑色地膜").size() == 2);
        JSONObject film = ProductsTest.store.find("products", "name", "黑色地膜");
        assertEquals("FILM", film.getString("sortCodes"));
        // The product's default image is the first spec's picked image.
        assertEquals("http://127.0.0.1/宽1.2米.png", film.getString("defaultUrl"));
        // Index 1 is the second spec added (20), which relies on specs() returning rows in the
        // order they were stored.
        assertEquals(20, ProductsTest.specs("黑色地膜").get(1).getDoubleValue("price"), 0.001);

        // After saving, a further dialog appears with a button back to product management. The
        // test waits for it, then uses it to return to the list.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvProductManager) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvProductManager).performClick();
        LhhProductMainAct back = next(product, LhhProductMainAct.class);
        waitFor(() -> screen(back.findViewById(R.id.recycler_view)).contains("黑色地膜"));
    }

    @Test
    public void productAndSpecFormsSayWhatIsMissing() {
        LhhProductMainAct products = ProductsTest.openProducts();
        products.findViewById(R.id.tvOther).performClick();
        CreateNongZiActivity product = next(products, CreateNongZiActivity.class);
        GridView kinds = product.findViewById(R.id.gridviewType);
        waitFor(() -> kinds.getAdapter() != null);
        product.findViewById(R.id.tv_submit).performClick();
        // With nothing filled in, the kind is checked first. Each fix below uncovers the next
        // rule: kind, then name, then at least one spec.
        assertEquals("请选择产品类型", ShadowToast.getTextOfLatestToast());
        kinds.getAdapter().getView(1, null, kinds).findViewById(R.id.img).performClick();
        product.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写产品名称", ShadowToast.getTextOfLatestToast());
        type(product, R.id.etName, "锄头");
        product.findViewById(R.id.tv_submit).performClick();
        assertEquals("请创建规格", ShadowToast.getTextOfLatestToast());

        product.findViewById(R.id.linearAddSpec).performClick();
        CreateSpecActivity spec = next(product, CreateSpecActivity.class);
        type(spec, R.id.etSpecName, "大号");
        type(spec, R.id.etLingshouPrice, "0");
        spec.findViewById(R.id.tvSubmit).performClick();
        // A retail price of 0 is rejected before any other spec field is checked.
        assertEquals("零售价必须大于0", ShadowToast.getTextOfLatestToast());
        type(spec, R.id.etLingshouPrice, "25");
        type(spec, R.id.etHuiyuanPrice, "24");
        type(spec, R.id.etPifaPrice, "20");
        type(spec, R.id.etMiaosu, "木柄");
        type(spec, R.id.etPacking, "把");
        type(spec, R.id.etSmall, "1");
        spec.findViewById(R.id.tvSubmit).performClick();
        // With every field filled but no image, the image is the last rule left, so the image
        // check runs after the price and text checks.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }

    /** An "other" product made through the stand-in, one spec an image; returns the product row. */
    static JSONObject otherProduct(String name, String... specNames) {
        // Builds one spec per name. Each spec gets its own image row through picked, and only the
        // new image id is read back from its intent.
        com.alibaba.fastjson.JSONArray specs = new com.alibaba.fastjson.JSONArray();
        for (String specName : specNames) {
            ImageBean img = ((List<ImageBean>) picked("http://127.0.0.1/" + specName + ".png").getSerializableExtra("toDatas")).get(0);
            JSONObject spec = new JSONObject();
            spec.put("specName", specName);
            spec.put("packing", "袋");
            // Retail, member and wholesale prices are all 10.
            for (String k : new String[]{"price", "memberPrice", "tradePrice"}) spec.put(k, 10);
            spec.put("iconIds", java.util.Collections.singletonList(img.getId()));
            specs.add(spec);
        }
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", ProductsTest.shopId());
        body.put("type", "TOOLS");
        body.put("name", name);
        body.put("brand", "丰收");
        body.put("specs", specs);
        // The post's response, cast to String, is taken as the new product's id and used to fetch
        // the stored product row.
        return ProductsTest.store.get("products", (String) TestApp.post("myshop/otherBrand/createOtherBrand", body));
    }

    /** The detail of a listed product, opened from the product list. */
    static LhhProductDetailActivity openDetail(LhhProductMainAct products, String name) {
        // The product was added behind the list screen's back, so the list is reloaded before the
        // test waits for the row.
        products.refreshMyself();
        RecyclerView list = products.findViewById(R.id.recycler_view);
        waitFor(() -> screen(list).contains(name));
        ProductsTest.row(list, name).findViewById(R.id.cardview).performClick();
        LhhProductDetailActivity detail = next(products, LhhProductDetailActivity.class);
        // The detail's spec list gets an adapter only once its data has loaded. The caller can
        // read the detail right after this returns.
        waitFor(() -> ((android.widget.ListView) detail.findViewById(R.id.listView)).getAdapter() != null);
        return detail;
    }

    @Test
    public void productInfoAndDefaultImageEdited() {
        LhhProductMainAct products = ProductsTest.openProducts();
        // Two specs mean two library images, one per spec, which is why the picker below waits for
        // exactly 2 cells.
        JSONObject hoe = otherProduct("锄头", "大号", "小号");
        LhhProductDetailActivity detail = openDetail(products, "锄头");
        detail.findViewById(R.id.tvShowEdit).performClick();
        EditProductInfoActivity edit = next(detail, EditProductInfoActivity.class);
        // The edit form fills its fields once the product has loaded. Typing before the brand
        // shows up could be overwritten by that load.
        waitFor(() -> "丰收".equals(((EditText) edit.findViewById(R.id.etPinpaiName)).getText().toString()));
        type(edit, R.id.etName, "钢锄头");
        type(edit, R.id.etPinpaiName, "");
        edit.findViewById(R.id.tvShowEdit).performClick();
        // An empty brand stops the save at a toast, and the form stays open for the next edit.
        assertEquals("请填写品牌名称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.etPinpaiName, "铁牛");
        type(edit, R.id.etMethoed, "松土除草");

        edit.findViewById(R.id.relativeChangeImg).performClick();
        SelectTuPianSucaiNewActivity images = TestApp.next(edit, SelectTuPianSucaiNewActivity.class);
        GridView grid = images.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Position 1 is the second spec's image (小号). The later defaultUrl assertion confirms the
        // grid's order.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tvChooise).performClick();
        images.findViewById(R.id.tvRight).performClick();
        // Forwards the picker's result to the edit screen, which was waiting for it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());

        edit.findViewById(R.id.tvShowEdit).performClick();
        // The edit screen finishes only after the save succeeds, so waiting for that means the
        // store already holds the new values.
        waitFor(edit::isFinishing);
        JSONObject saved = ProductsTest.store.get("products", hoe.getString("id"));
        assertEquals("钢锄头", saved.getString("name"));
        assertEquals("铁牛", saved.getString("brandName"));
        assertEquals("松土除草", saved.getString("usage"));
        assertEquals("http://127.0.0.1/小号.png", saved.getString("defaultUrl"));
        // The detail started the edit for a result. Handing that result back is what refreshes the
        // detail's name and brand checked below.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("钢锄头", screen(detail.findViewById(R.id.tvName)).trim());
        assertEquals("铁牛", screen(detail.findViewById(R.id.tvPinpaiName)).trim());
    }
}
