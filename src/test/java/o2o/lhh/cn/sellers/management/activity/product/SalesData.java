/*
 * Seeds the backend store directly with the rows the sales screens read: a product spec with its
 * stock lots, and a member. It also sends a counter sale through the app's sales-order endpoint.
 * Every row carries the shop id from SellerApplication.appKey, so a shop must already be open when
 * these run. Lots can be looked up again by spec id and lot number, so tests can check or change
 * their stock after a sale.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import backend.Store;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

/** Data the sales screens start from: products with stock lots (PurchaseApi's tables), members (MembersApi's), sales. */
final class SalesData {
    static Store store() {
        return TestApp.BACKEND.store();
    }

    static String shopId() {
        return (String) SellerApplication.appKey.get("shopkeeperId");
    }

    /** A product spec of the shop with one stock lot per count; returns its spec id. */
    static String product(String name, String spec, double price, int... lots) {
        // One new store id is the spec id and, prefixed with "69", the shop code, so both are new
        // on every call.
        String specId = store().newId();
        JSONObject p = new JSONObject();
        p.put("shopkeeperId", shopId());
        p.put("specId", specId);
        p.put("name", name);
        p.put("spec", spec);
        p.put("packing", "瓶");
        p.put("type", "PESTICIDE");
        p.put("price", price);
        p.put("shopCode", "69" + specId);
        int total = 0;
        // Each count becomes its own lot, numbered L1, L2 and so on in argument order, with all of
        // it still in stock. For example, counts 10 and 5 give L1 = 10 and L2 = 5 and a
        // stockNumber of 15. With no counts the product has no lots and a stock of 0.
        for (int i = 0; i < lots.length; i++) {
            JSONObject w = new JSONObject();
            w.put("codeNumber", "RK" + store().newId());
            w.put("shopkeeperId", shopId());
            w.put("shopBrandSpecId", specId);
            w.put("shopBrandName", name);
            w.put("specName", spec);
            w.put("stocks", lots[i]);
            w.put("surplusStocks", lots[i]);
            w.put("lotNo", "L" + (i + 1));
            w.put("manufactureDate", "2026-0" + (i + 1) + "-01");
            store().insert("warehouses", w);
            total += lots[i];
        }
        // The spec row is inserted after its lots, with stockNumber as the sum of their counts.
        p.put("stockNumber", total);
        store().insert("shopBrands", p);
        return specId;
    }

    static JSONObject member(String name, String mobile, double creditLimit, double owed) {
        JSONObject m = new JSONObject();
        m.put("shopkeeperId", shopId());
        m.put("name", name);
        m.put("mobile", mobile);
        m.put("memberType", "FARM");
        m.put("available", true);
        // creditLimit is stored as arrearsAmount and owed as overallBalance. A creditLimit of 0 is
        // what makes the order form refuse an all-credit sale in SalesOrderTest.
        m.put("arrearsAmount", creditLimit);
        m.put("overallBalance", owed);
        m.put("refillBalance", 0.0);
        return store().insert("members", m);
    }

    /** A counter sale as the order form sends it; lines are spec id, count, price. Returns the order code. */
    static String sale(JSONObject member, String terms, double cash, Object... lines) {
        JSONObject order = new JSONObject();
        order.put("shopkeeperId", shopId());
        order.put("name", member.getString("name"));
        order.put("telephone", member.getString("mobile"));
        order.put("paymentTerms", terms);
        order.put("cash", cash);
        JSONArray specs = new JSONArray();
        double total = 0;
        // lines is read in triples of spec id, count and price. Its length must be a multiple of
        // three, counts must be boxed Integers and prices boxed Doubles, or the index and casts
        // below fail. For example, (g, 12, 12.5, u, 1, 80.0) gives 12 × 12.5 + 1 × 80 = 230.0.
        for (int i = 0; i < lines.length; i += 3) {
            JSONObject sp = new JSONObject();
            sp.put("shopBrandSpecId", lines[i]);
            sp.put("number", String.valueOf(lines[i + 1]));
            sp.put("price", lines[i + 2]);
            specs.add(sp);
            total += (Integer) lines[i + 1] * (Double) lines[i + 2];
        }
        order.put("shopBrandSpecs", specs);
        // The count and actualAmount are sent as strings, while each line's price stays a number.
        order.put("actualAmount", String.valueOf(total));
        JSONObject body = new JSONObject();
        body.put("orderDTO", order);
        // The endpoint's reply is cast to String, and callers take it as the order code.
        return (String) TestApp.post("myshop/order/salesOrder", body);
    }

    /**
     * This returns the first lot of the spec with that lot number, or null if there is none. Tests
     * change the returned object in place, for example to give it a supplierId.
     */
    static JSONObject lot(String specId, String lotNo) {
        for (JSONObject w : store().findAll("warehouses", "shopBrandSpecId", specId)) {
            if (lotNo.equals(w.getString("lotNo"))) return w;
        }
        return null;
    }
}
