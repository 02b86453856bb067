// Stands in for the shop's backend: one request as a handler sees it.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app names no session (no token, no cookie): each request carries its ids as parameters.
 * relateId is the account of the chosen shop (pref SHOPID / RELATEID), shopkeeperId (or shopId) the shop.
 */
public class Req {
    /** Path after /api/, e.g. "myshop/user/login". */
    public final String path;
    /** Parameters merged from the query string, a form or multipart body, and a JSON object body (a JSON array body stands under "list"). */
    public final JSONObject params = new JSONObject(true);
    /** Uploaded files: form part name to the address the stand-in serves the file back at. */
    public final Map<String, String> files = new LinkedHashMap<>();
    final Store store;

    Req(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    public JSONObject json() {
        return params;
    }

    public String str(String key) {
        Object v = params.get(key);
        return v == null ? null : v.toString();
    }

    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The parameter trimmed, or "" when it is absent. */
    public String text(String key) {
        String v = str(key);
        return v == null ? "" : v.trim();
    }

    public boolean bool(String key) {
        return Boolean.parseBoolean(str(key));
    }

    public double dbl(String key, double def) {
        try {
            return Double.parseDouble(str(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A parameter holding a JSON object, sent as such or as text (e.g. multipart "attestationReq"). */
    public JSONObject obj(String key) {
        Object v = params.get(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        return v == null || v.toString().trim().isEmpty() ? null : JSON.parseObject(v.toString());
    }

    /** A required non-empty parameter. */
    public String need(String key) throws Fail {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数" + key);
        return v.trim();
    }

    /** The account row ("accounts" table) named by relateId, or null. */
    public JSONObject user() {
        String id = str("relateId");
        return id == null ? null : store.get("accounts", id);
    }

    /** The shop row ("shops" table) named by shopkeeperId, shopId or the relateId's account. */
    public JSONObject shop() throws Fail {
        String id = str("shopkeeperId") != null ? str("shopkeeperId") : str("shopId");
        if (id == null && user() != null) id = user().getString("shopkeeperId");
        JSONObject shop = id == null ? null : store.get("shops", id);
        if (shop == null) throw new Fail("店铺不存在");
        return shop;
    }

    /** The id of shop(). */
    public String shopId() throws Fail {
        return shop().getString("id");
    }
}
