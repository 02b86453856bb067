/*
 * Helpers for the agronomy screen tests. They seed the shop's products and pictures in the backend
 * store, post requests the way the app does, and drive screens that were started for a result.
 * opened builds the child screen a parent asked for and records that intent in OPENED. back must
 * then get the same child, because it removes that intent to hand the child's result to the
 * parent. shown, text and tap read and click the drawn view tree by its visible text. Every shop
 * lookup keys on the shopkeeperId held in SellerApplication.appKey.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.Store;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

/** Shared steps of the agronomy tests: shop products to pick, screens opened for a result. */
final class Agro {
    /**
     * Every helper reads and writes rows through this store of TestApp's backend.
     */
    static Store store() {
        return TestApp.BACKEND.store();
    }

    static String shopId() {
        // This is null while appKey holds no shopkeeperId, and then spec fails on its equals call.
        return (String) SellerApplication.appKey.get("shopkeeperId");
    }

    /** Lists catalogue specs (id, price pairs) in the shop as the quick-create screen does. */
    static void stock(Object... specAndPrice) {
        // Arguments are read in pairs, so an odd count throws on the missing last price. For
        // example, ("B1S1", 15.0, "B2S1", 20.0) makes two brands, each wrapping a one-line specIds
        // array.
        JSONArray brands = new JSONArray();
        for (int i = 0; i < specAndPrice.length; i += 2) {
            JSONObject line = new JSONObject();
            line.put("specId", specAndPrice[i]);
            line.put("price", specAndPrice[i + 1]);
            JSONObject brand = new JSONObject();
            brand.put("specIds", new JSONArray(java.util.Collections.singletonList(line)));
            brands.add(brand);
        }
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", shopId());
        body.put("brands", brands);
        TestApp.post("myshop/shopkeeper/createProductOfQuickCreate", body);
    }

    /** Posts to the stand-in as the app does and returns the whole reply, an error one included. */
    static JSONObject call(String path, JSONObject body) {
        try {
            // A new OkHttpClient is built per call; the reply body is parsed without checking the
            // HTTP status, so error replies come back as JSON as well.
            okhttp3.Request request = new okhttp3.Request.Builder().url(TestApp.BACKEND.baseUrl() + path)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toJSONString())).build();
            return JSONObject.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string());
        } catch (java.io.IOException e) {
            // The IOException is wrapped so that callers and tests need not declare it.
            throw new RuntimeException(e);
        }
    }

    /** The shop's spec made from this catalogue spec. */
    static JSONObject spec(String catalogueSpecId) {
        // Rows made from one catalogue spec can belong to several shops, so only the current
        // shop's row counts; the first match is returned, and null means the shop has none.
        for (JSONObject row : store().findAll("shopBrands", "brandSpecId", catalogueSpecId)) {
            if (shopId().equals(row.getString("shopkeeperId"))) return row;
        }
        return null;
    }

    /** An uploaded picture of the shop, as the material screens leave it. */
    static JSONObject image(String name) {
        JSONObject img = new JSONObject();
        img.put("shopkeeperId", shopId());
        img.put("url", TestApp.BACKEND.baseUrl() + "files/" + name);
        // picture reads the id from the row that insert returns.
        return store().insert("images", img);
    }

    /** Picks one uploaded picture in the gallery the button opens. */
    static void picture(Activity from, int button) {
        // Each call inserts a new picture row, so two calls give the screen two distinct ids.
        JSONObject img = image("field.jpg");
        ImageBean picked = new ImageBean();
        picked.setId(img.getString("id"));
        picked.setUrl(img.getString("url"));
        java.util.ArrayList<ImageBean> pictures = new java.util.ArrayList<>();
        pictures.add(picked);
        // The click must come before opened, which reads the activity this click started for a
        // result.
        from.findViewById(button).performClick();
        Activity gallery = opened(from, SelectTuPianSucaiActivity.class);
        // The gallery's result carries the one-item list under toDatas, the key the calling screen
        // reads.
        gallery.setResult(Activity.RESULT_OK, new android.content.Intent().putExtra("toDatas", pictures));
        back(from, gallery);
    }

    /**
     * This map is static, so it spans tests; an entry lives from opened until back removes it for
     * the same child instance.
     */
    private static final java.util.Map<Activity, android.content.Intent> OPENED = new java.util.HashMap<>();

    /** The screen `from` opened for a result, started with the intent it used. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // The test fails here if the parent started any other screen for its result.
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // setup runs create, start and resume with the parent's own intent, so the child sees the
        // same extras.
        T child = Robolectric.buildActivity(type, next.intent).setup().get();
        OPENED.put(child, next.intent);
        return child;
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    static void back(Activity from, Activity child) {
        // the child's own requests are answered first, in this test and not in the next one
        TestApp.settle();
        // The intent recorded by opened is passed back to receiveResult, which matches it to the
        // request the parent made.
        shadowOf(from).receiveResult(OPENED.remove(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** What the screen shows once its next frame is drawn (lists lay out their rows on a frame). */
    static String shown(Activity a) {
        // Advancing the main looper by 50 ms runs the layout work that lists post, so their rows
        // exist before the tree is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return TestApp.screen(a.getWindow().getDecorView());
    }

    /** Taps the row or tag showing exactly this text (the nearest view that answers clicks). */
    static void tap(View root, String text) {
        View v = text(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The visible view showing exactly this text. */
    static View text(View root, String text) {
        List<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches substrings regardless of case, hence the exact
        // comparison below. The cast assumes every match is a TextView.
        root.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        }
        throw new AssertionError("no view shows " + text + " in\n" + TestApp.screen(root));
    }
}
