// Stands in for the shop's backend: the products part (listed products, quick-create from the catalogue,
// "other" products, specs, images, products for trials).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables: "products" {id = shopBrandId, shopkeeperId, type, sortCodes, name, brandName, company, otherId
 * (catalogue product, none for "other" products), memo, usage, referralPercent, trait, autumn, fitArea,
 * fitSeedtime, plantingDensity, notes, defaultId, defaultUrl, sales, browers} (a shop product);
 * "shopBrands" {id = specId = shopBrandSpecId, shopBrandId, shopkeeperId, brandSpecId (catalogue spec), name,
 * type, sortCodes, specName, spec, packing, bagShape, quantity, price, memberPrice, tradePrice, moq, shopCode,
 * qrCode, available, defIconId, iconIds, defaultIconUrl} (a spec of a shop product, as PurchaseApi's product search
 * reads it); "images" {id, url, shopkeeperId} (an uploaded product image); "savedKeys" {saveKey, saveValue}.
 * Platform data: catalogue.json products, their specs and the "other" product kinds in products.json.
 */
public class ProductsApi {

    public static void register(Backend b) {
        Store s = b.store();
        b.on("myshop/shopkeeper/findShopBrandByShop", r -> {
            String shopId = r.shopId();
            String name = r.text("shopBrandName"), type = r.text("type"), sort = r.text("sortCodes");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
                if (!name.isEmpty() && !p.getString("name").contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
                if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
                int on = 0, off = 0;
                for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
                    if (sp.getBooleanValue("available")) on++;
                    else off++;
                }
                JSONObject row = new JSONObject(true);
                row.put("shopBrandId", p.getString("id"));
                row.put("name", p.getString("name"));
                row.put("pinPaiName", p.getString("brandName"));
                row.put("defaultId", p.getString("defaultId"));
                row.put("defaultUrl", p.getString("defaultUrl"));
                row.put("sales", p.getLongValue("sales"));
                row.put("browers", p.getLongValue("browers"));
                row.put("availableNumber", on);
                row.put("unavailableNumber", off);
                rows.add(row);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/findBrandDetail", r -> {
            JSONObject p = product(s, r, r.need("shopkeeperBrandId"));
            JSONObject out = new JSONObject(true);
            for (String k : new String[]{"name", "brandName", "type", "memo", "usage", "trait", "autumn", "fitArea",
                    "fitSeedtime", "plantingDensity", "notes", "defaultId", "defaultUrl"}) out.put(k, p.getString(k));
            out.put("shopBrandId", p.getString("id"));
            out.put("referralPercent", p.getIntValue("referralPercent"));
            out.put("sales", p.getLongValue("sales"));
            out.put("browers", p.getLongValue("browers"));
            List<JSONObject> specs = new ArrayList<>();
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) specs.add(specRow(s, p, sp));
            out.put("specs", specs);
            return out;
        });
        b.on("myshop/shopkeeper/findSpecList", r -> {
            JSONObject p = s.need("products", r.need("shopBrandId"), "产品不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : missingSpecs(s, p)) {
                JSONObject row = new JSONObject(true);
                row.put("brandSpecId", c.getString("specId"));
                row.put("specName", c.getString("specName"));
                row.put("packing", c.getString("packing"));
                row.put("nutrientDesc", c.getString("nutrientDesc"));
                row.put("nutrientRatio", c.getString("nutrientRatio"));
                out.add(row);
            }
            return out;
        });
        b.on("myshop/shopkeeper/addToSpec", r -> {
            JSONObject p = s.need("products", r.need("shopBrandId"), "产品不存在");
            String brandSpecId = r.need("brandSpecId");
            for (JSONObject c : missingSpecs(s, p)) {
                if (!c.getString("specId").equals(brandSpecId)) continue;
                double price = c.getDoubleValue("referencePrice");
                return addSpec(s, p, c, price, price, price).getString("id");
            }
            throw new Fail("该规格已添加或不存在");
        });
        b.on("myshop/shopkeeper/saveShopBrandIdAndShopIdToRedis", r -> {
            JSONObject row = new JSONObject(true);
            if (r.str("saveKey") != null) {
                row.put("saveKey", r.need("saveKey"));
                row.put("saveValue", r.need("saveValue"));
            } else {
                JSONObject p = product(s, r, r.need("shopkeeperBrandId"));
                row.put("saveKey", r.shop().getString("name") + "-" + p.getString("name"));
                row.put("saveValue", r.shopId() + "-" + p.getString("id"));
            }
            JSONObject old = s.find("savedKeys", "saveKey", row.getString("saveKey"));
            if (old != null) s.delete("savedKeys", old.getString("id"));
            s.insert("savedKeys", row);
            return "";
        });
        b.on("myshop/notice/findNoticeListBySourceId", r -> {
            String shopId = r.shopId(), sourceId = r.need("sourceId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : s.findAll("notices", "sourceId", sourceId)) {
                if (shopId.equals(n.getString("shopkeeperId"))) out.add(n);
            }
            return out;
        });

        // quick-create from the platform catalogue
        b.on("myshop/shopkeeper/getProductOfQuickCreate", r -> {
            String shopId = r.shopId();
            String type = r.text("type"), name = r.text("baseName"), company = r.text("companyName"),
                    common = r.text("commonName");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : catalogue()) {
                if (!type.isEmpty() && !type.equals(c.getString("type"))) continue;
                if (!c.getString("name").contains(name) || !c.getString("company").contains(company)
                        || !c.getString("name").contains(common)) continue;
                rows.add(quickRow(s, shopId, c));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/getProductOfQuickCreateWithQrCode", r -> {
            String shopId = r.shopId(), code = r.need("companyName"), type = r.text("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : catalogue()) {
                if (!type.isEmpty() && !type.equals(c.getString("type"))) continue;
                boolean hit = code.equals(c.getString("registrationNumber"));
                for (JSONObject sp : catalogueSpecs(c.getString("id"))) hit |= code.equals(sp.getString("barCode"));
                if (hit) rows.add(quickRow(s, shopId, c));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/getProductSpecOfQuickCreate", r -> {
            JSONArray ids = r.json().getJSONArray("otherIds");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择需要创建的产品");
            List<JSONObject> out = new ArrayList<>();
            for (Object id : ids) {
                JSONObject c = catalogueProduct(String.valueOf(id));
                if (c == null) throw new Fail("产品不存在");
                JSONObject tln = new JSONObject(true);
                List<JSONObject> specs = new ArrayList<>();
                for (JSONObject sp : catalogueSpecs(c.getString("id"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("specId", sp.getString("specId"));
                    row.put("specName", sp.getString("specName"));
                    row.put("packing", sp.getString("packing"));
                    row.put("defaultSpecIconUrl", "");
                    row.put("referencePrice", sp.getDoubleValue("referencePrice"));
                    row.put("hasQrCode", sp.getString("barCode") != null);
                    specs.add(row);
                }
                tln.put("tlnName", c.getString("name"));
                tln.put("nutrientRatio", specs.isEmpty() ? "" : catalogueSpecs(c.getString("id")).get(0).getString("nutrientRatio"));
                tln.put("specs", specs);
                JSONObject row = new JSONObject(true);
                row.put("brandName", c.getString("name"));
                row.put("cropName", "");
                row.put("imgUrl", "");
                List<JSONObject> tlns = new ArrayList<>();
                tlns.add(tln);
                row.put("tlns", tlns);
                out.add(row);
            }
            return out;
        });
        b.on("myshop/shopkeeper/createProductOfQuickCreate", r -> {
            JSONObject shop = r.shop();
            JSONArray brands = r.json().getJSONArray("brands");
            if (brands == null || brands.isEmpty()) throw new Fail("请选择产品规格");
            List<JSONObject[]> picks = new ArrayList<>();
            for (Object o : brands) {
                for (Object x : ((JSONObject) o).getJSONArray("specIds")) {
                    JSONObject line = (JSONObject) x;
                    JSONObject[] hit = catalogueSpec(line.getString("specId"));
                    if (hit == null) throw new Fail("规格不存在");
                    double price = line.getDoubleValue("price");
                    if (price < 0.01 || price > 990000) throw new Fail("价格必需在1分到99万之间");
                    picks.add(new JSONObject[]{hit[0], hit[1], line});
                }
            }
            for (JSONObject[] pick : picks) {
                JSONObject p = null;
                for (JSONObject q : s.findAll("products", "shopkeeperId", shop.getString("id"))) {
                    if (pick[0].getString("id").equals(q.getString("otherId"))) p = q;
                }
                if (p == null) {
                    p = new JSONObject(true);
                    p.put("shopkeeperId", shop.getString("id"));
                    p.put("type", pick[0].getString("type"));
                    p.put("sortCodes", pick[0].getString("type"));
                    p.put("name", pick[0].getString("name"));
                    p.put("brandName", pick[0].getString("name"));
                    p.put("company", pick[0].getString("company"));
                    p.put("otherId", pick[0].getString("id"));
                    p.put("sales", 0);
                    p.put("browers", 0);
                    s.insert("products", p);
                }
                boolean had = false;
                for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
                    had |= pick[1].getString("specId").equals(sp.getString("brandSpecId"));
                }
                if (!had) {
                    JSONObject line = pick[2];
                    double price = line.getDoubleValue("price");
                    addSpec(s, p, pick[1], price, line.getDoubleValue("memberPrice") > 0 ? line.getDoubleValue("memberPrice") : price,
                            line.getDoubleValue("tradePrice") > 0 ? line.getDoubleValue("tradePrice") : price);
                }
            }
            return "";
        });

        // "other" products: made by the shop with its own specs
        b.on("myshop/otherBrand/toCreate", r -> ((JSONObject) Store.data("products.json")).getJSONArray("otherTypes"));
        b.on("myshop/otherBrand/createOtherBrand", r -> {
            JSONObject shop = r.shop();
            String kind = r.need("type"), name = r.need("name");
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("请创建规格");
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                if (text(sp.getString("specName")).isEmpty()) throw new Fail("请填写规格名称");
                for (String k : new String[]{"price", "memberPrice", "tradePrice"}) {
                    if (sp.getDoubleValue(k) <= 0) throw new Fail("价格必须大于0");
                }
            }
            JSONObject p = new JSONObject(true);
            p.put("shopkeeperId", shop.getString("id"));
            p.put("type", "OTHERS");
            p.put("sortCodes", kind);
            p.put("name", name);
            p.put("brandName", r.str("brand"));
            p.put("memo", r.str("memo"));
            p.put("usage", r.str("usage"));
            p.put("referralPercent", r.num("referralPercent", 0));
            p.put("sales", 0);
            p.put("browers", 0);
            s.insert("products", p);
            for (Object o : specs) {
                JSONObject in = (JSONObject) o;
                JSONObject sp = addSpec(s, p, in, in.getDoubleValue("price"), in.getDoubleValue("memberPrice"), in.getDoubleValue("tradePrice"));
                sp.put("bagShape", in.getString("bagShape"));
                sp.put("quantity", in.getIntValue("quantity"));
                sp.put("shopCode", text(in.getString("shopCode")));
                sp.put("qrCode", text(in.getString("qrCode")));
                JSONArray icons = in.getJSONArray("iconIds");
                sp.put("iconIds", icons == null ? new JSONArray() : icons);
                if (icons != null && !icons.isEmpty()) {
                    sp.put("defIconId", icons.getString(0));
                    JSONObject img = s.get("images", icons.getString(0));
                    sp.put("defaultIconUrl", img == null ? "" : img.getString("url"));
                    if (p.getString("defaultId") == null) {
                        p.put("defaultId", sp.getString("defIconId"));
                        p.put("defaultUrl", sp.getString("defaultIconUrl"));
                    }
                }
            }
            return p.getString("id");
        });

        b.on("myshop/shopkeeper/updateBrandBasic", r -> {
            JSONObject p = product(s, r, r.need("shopBrandId"));
            String name = r.need("name");
            for (String k : new String[]{"memo", "usage", "trait", "autumn", "fitArea", "fitSeedtime", "plantingDensity",
                    "notes", "brandName"}) {
                if (r.str(k) != null) p.put(k, r.str(k));
            }
            p.put("name", name);
            if (r.str("referralPercent") != null) p.put("referralPercent", r.num("referralPercent", 0));
            String icon = r.text("defIconId");
            if (!icon.isEmpty()) {
                JSONObject img = s.need("images", icon, "图片不存在");
                p.put("defaultId", icon);
                p.put("defaultUrl", img.getString("url"));
            }
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) sp.put("name", name);
            return "";
        });
        b.on("myshop/shopkeeper/updateBrandSpec", r -> {
            JSONObject sp = s.get("shopBrands", r.need("shopBrandSpecId"));
            if (sp == null || !sp.getString("shopkeeperId").equals(r.shopId())) throw new Fail("规格不存在");
            for (String k : new String[]{"price", "memberPrice", "tradePrice"}) {
                if (r.dbl(k, 0) <= 0) throw new Fail("价格必须大于0");
            }
            if (r.num("moq", 1) <= 0) throw new Fail("最小起订量必须大于0");
            if (r.num("quantity", 0) <= 0) throw new Fail("最小包装必须大于0");
            sp.put("price", r.dbl("price", 0));
            sp.put("memberPrice", r.dbl("memberPrice", 0));
            sp.put("tradePrice", r.dbl("tradePrice", 0));
            sp.put("moq", r.num("moq", sp.getIntValue("moq")));
            sp.put("quantity", r.num("quantity", 1));
            sp.put("packing", r.need("packing"));
            sp.put("bagShape", r.need("bagShape"));
            sp.put("available", !"false".equals(r.str("available")));
            sp.put("shopCode", r.text("shopCode"));
            if (r.str("qrCode") != null) sp.put("qrCode", r.str("qrCode"));
            JSONArray icons = new JSONArray();
            JSONArray sent = r.json().getJSONArray("iconIds");
            JSONArray gone = r.json().getJSONArray("deleteIconIds");
            if (sent != null) {
                for (Object id : sent) {
                    if (id != null && !String.valueOf(id).isEmpty() && (gone == null || !gone.contains(id)) && !icons.contains(id)) icons.add(String.valueOf(id));
                }
            }
            sp.put("iconIds", icons);
            String def = r.text("defIconId");
            if (!icons.contains(def)) def = icons.isEmpty() ? "" : icons.getString(0);
            sp.put("defIconId", def);
            JSONObject img = s.get("images", def);
            sp.put("defaultIconUrl", img == null ? "" : img.getString("url"));
            return "";
        });
        b.on("myshop/video/uploadImgOfShopBrand", r -> {
            JSONObject spec = r.obj("shopBrandSpecId");
            if (spec == null || s.get("shopBrands", spec.getString("shopBrandSpecId")) == null) throw new Fail("规格不存在");
            List<JSONObject> imgs = images(s, r, spec.getString("shopkeeperId"));
            return imgs.get(0);
        });
        b.on("myshop/video/uploadImgOfFarmWork", r -> images(s, r, r.str("shopkeeperId")));
        b.on("myshop/shopkeeper/findBrandSpecImages", r -> {
            JSONObject p = s.need("products", r.need("shopkeeperBrandId"), "产品不存在");
            List<JSONObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
                JSONArray icons = sp.getJSONArray("iconIds");
                if (icons == null) continue;
                for (Object id : icons) {
                    JSONObject img = s.get("images", String.valueOf(id));
                    if (img == null || seen.contains(img.getString("id"))) continue;
                    seen.add(img.getString("id"));
                    JSONObject row = new JSONObject(true);
                    row.put("id", img.getString("id"));
                    row.put("url", img.getString("url"));
                    out.add(row);
                }
            }
            return out;
        });
        b.on("myshop/shopkeeper/getSpecDetails", r -> {
            JSONObject p = s.need("products", r.need("shopBrandId"), "产品不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
                if (!sp.getBooleanValue("available")) continue;
                int stocks = 0;
                for (JSONObject w : s.findAll("warehouses", "shopBrandSpecId", sp.getString("id"))) stocks += w.getIntValue("surplusStocks");
                JSONObject row = new JSONObject(true);
                row.put("shopBrandId", p.getString("id"));
                row.put("shopBrandName", p.getString("name"));
                row.put("shopBrandSpecId", sp.getString("id"));
                row.put("specName", sp.getString("specName"));
                row.put("brandType", p.getString("type"));
                row.put("price", sp.getDoubleValue("price"));
                row.put("quantity", sp.getIntValue("quantity"));
                row.put("stocks", stocks);
                row.put("packing", sp.getString("packing"));
                row.put("usage", p.getString("usage"));
                row.put("defIconId", sp.getString("defIconId"));
                row.put("defIconUrl", sp.getString("defaultIconUrl"));
                out.add(row);
            }
            return out;
        });

        // products for demonstration trials
        b.on("myshop/shopkeeper/getSearchConditionOfFarmWork", r -> {
            String shopId = r.shopId(), type = trialType(r.str("symptomType"));
            List<JSONObject> subs = new ArrayList<>();
            for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
                if (!type.equals(p.getString("type"))) continue;
                boolean seen = false;
                for (JSONObject sub : subs) seen |= sub.getString("sortCodes").equals(p.getString("sortCodes"));
                if (seen) continue;
                JSONObject sub = new JSONObject(true);
                sub.put("subTypeName", label(p.getString("sortCodes")));
                sub.put("sortCodes", p.getString("sortCodes"));
                subs.add(sub);
            }
            List<JSONObject> out = new ArrayList<>();
            if (!subs.isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("type", type);
                row.put("typeName", "FERTILIZER".equals(type) ? "肥料" : "农药");
                row.put("subs", subs);
                out.add(row);
            }
            return out;
        });
        b.on("myshop/shopkeeper/searchShopBrandOfDemotest", r -> {
            String shopId = r.shopId(), type = trialType(r.str("symptomType"));
            String name = r.text("shopBrandName"), sort = r.text("sortCodes"), screen = r.text("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
                if (!type.equals(p.getString("type"))) continue;
                if (!screen.isEmpty() && !"ALL".equals(screen) && !screen.equals(p.getString("type"))) continue;
                if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
                if (!p.getString("name").contains(name)) continue;
                JSONObject row = new JSONObject(true);
                row.put("shopBrandId", p.getString("id"));
                row.put("brandId", p.getString("otherId"));
                row.put("shopBrandName", p.getString("name"));
                row.put("brandName", p.getString("brandName"));
                row.put("shortName", p.getString("company"));
                row.put("defaultUrl", p.getString("defaultUrl"));
                rows.add(row);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/demonstration/searchCommonOfDemotest", r -> {
            String type = trialType(r.str("type")), term = r.text("term"), screen = r.text("screenType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : catalogue()) {
                if (!type.equals(c.getString("type"))) continue;
                if (!screen.isEmpty() && !"ALL".equals(screen) && !screen.equals(c.getString("type"))) continue;
                if (!c.getString("name").contains(term) && !c.getString("company").contains(term)) continue;
                JSONObject row = new JSONObject(true);
                row.put("id", c.getString("id"));
                row.put("name", c.getString("name"));
                row.put("brandName", c.getString("name"));
                row.put("shortName", c.getString("company"));
                row.put("defIconId", "");
                rows.add(row);
            }
            return Store.page(rows, r);
        });
    }

    /** A DEFIC (deficiency) symptom is treated with fertilizer, any other with pesticide. */
    static String trialType(String symptomType) {
        return "DEFIC".equals(symptomType) ? "FERTILIZER" : "PESTICIDE";
    }

    /** The name of a sort code: a product type, or a kind of "other" product. */
    static String label(String sortCodes) {
        String[][] types = {{"PESTICIDE", "农药"}, {"FERTILIZER", "肥料"}, {"SEEDS", "种子"}};
        for (String[] t : types) if (t[0].equals(sortCodes)) return t[1];
        for (Object o : ((JSONObject) Store.data("products.json")).getJSONArray("otherTypes")) {
            if (((JSONObject) o).getString("type").equals(sortCodes)) return ((JSONObject) o).getString("name");
        }
        return sortCodes;
    }

    private static String text(String v) {
        return v == null ? "" : v.trim();
    }

    private static JSONObject product(Store s, Req r, String id) throws Fail {
        JSONObject p = s.get("products", id);
        if (p == null || !p.getString("shopkeeperId").equals(r.shopId())) throw new Fail("产品不存在");
        return p;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> catalogue() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : ((JSONObject) Store.data("catalogue.json")).getJSONArray("products")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject catalogueProduct(String id) {
        for (JSONObject c : catalogue()) if (c.getString("id").equals(id)) return c;
        return null;
    }

    static List<JSONObject> catalogueSpecs(String productId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray specs = ((JSONObject) Store.data("products.json")).getJSONObject("specs").getJSONArray(productId);
        if (specs != null) for (Object o : specs) out.add((JSONObject) o);
        return out;
    }

    /** {catalogue product, its spec} of a catalogue spec id, or null. */
    static JSONObject[] catalogueSpec(String specId) {
        for (JSONObject c : catalogue()) {
            for (JSONObject sp : catalogueSpecs(c.getString("id"))) {
                if (sp.getString("specId").equals(specId)) return new JSONObject[]{c, sp};
            }
        }
        return null;
    }

    /** Catalogue specs of the shop product's catalogue product that the shop has not added yet. */
    private static List<JSONObject> missingSpecs(Store s, JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        if (p.getString("otherId") == null) return out;
        for (JSONObject c : catalogueSpecs(p.getString("otherId"))) {
            boolean had = false;
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
                had |= c.getString("specId").equals(sp.getString("brandSpecId"));
            }
            if (!had) out.add(c);
        }
        return out;
    }

    /** A catalogue product as the quick-create list shows it, with the shop's state of it. */
    private static JSONObject quickRow(Store s, String shopId, JSONObject c) {
        JSONObject mine = null;
        for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
            if (c.getString("id").equals(p.getString("otherId"))) mine = p;
        }
        boolean available = false;
        if (mine != null) {
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", mine.getString("id"))) available |= sp.getBooleanValue("available");
        }
        JSONObject row = new JSONObject(true);
        row.put("otherId", c.getString("id"));
        row.put("shopBrandId", mine == null ? null : mine.getString("id"));
        row.put("brandName", c.getString("name"));
        row.put("tln", c.getString("name"));
        row.put("companyName", c.getString("company"));
        row.put("pesticideRegNo", c.getString("registrationNumber"));
        row.put("brandTypeName", c.getString("spec"));
        row.put("cropName", "");
        row.put("defaultIconUrl", "");
        row.put("created", mine != null);
        row.put("available", available);
        row.put("continueAdd", mine != null && !missingSpecs(s, mine).isEmpty());
        return row;
    }

    /** Adds a spec to a shop product, listed (available) at once. */
    private static JSONObject addSpec(Store s, JSONObject p, JSONObject from, double price, double memberPrice, double tradePrice) {
        JSONObject sp = new JSONObject(true);
        sp.put("id", s.newId());
        sp.put("specId", sp.getString("id"));
        sp.put("shopBrandId", p.getString("id"));
        sp.put("shopkeeperId", p.getString("shopkeeperId"));
        sp.put("brandSpecId", p.getString("otherId") == null ? null : from.getString("specId"));
        sp.put("name", p.getString("name"));
        sp.put("type", p.getString("type"));
        sp.put("sortCodes", p.getString("sortCodes"));
        sp.put("specName", from.getString("specName"));
        sp.put("spec", from.getString("specName"));
        sp.put("packing", from.getString("packing"));
        sp.put("bagShape", from.getString("specName"));
        sp.put("quantity", 1);
        sp.put("price", price);
        sp.put("memberPrice", memberPrice);
        sp.put("tradePrice", tradePrice);
        sp.put("referencePrice", from.getDoubleValue("referencePrice"));
        sp.put("nutrientDesc", from.getString("nutrientDesc"));
        sp.put("nutrientRatio", from.getString("nutrientRatio"));
        sp.put("formulationName", from.getString("formulationName"));
        sp.put("moq", 1);
        sp.put("shopCode", from.getString("barCode") == null ? "" : from.getString("barCode"));
        sp.put("qrCode", "");
        sp.put("available", true);
        sp.put("iconIds", new JSONArray());
        sp.put("defIconId", "");
        sp.put("defaultIconUrl", "");
        sp.put("stockNumber", 0);
        return s.insert("shopBrands", sp);
    }

    /** A spec as the product detail reads it (ProductDetailBean). */
    private static JSONObject specRow(Store s, JSONObject p, JSONObject sp) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"specName", "packing", "bagShape", "shopCode", "qrCode", "defIconId", "nutrientDesc",
                "nutrientRatio", "shopkeeperId", "formulationName"}) row.put(k, sp.getString(k));
        for (String k : new String[]{"price", "memberPrice", "tradePrice", "referencePrice"}) row.put(k, sp.getDoubleValue(k));
        row.put("shopBrandSpecId", sp.getString("id"));
        row.put("name", p.getString("name"));
        row.put("brandName", p.getString("brandName"));
        row.put("quantity", sp.getIntValue("quantity"));
        row.put("moq", sp.getIntValue("moq"));
        row.put("available", sp.getBooleanValue("available"));
        row.put("ifShow", false);
        row.put("defIconUrl", sp.getString("defaultIconUrl"));
        List<JSONObject> icons = new ArrayList<>();
        JSONArray ids = sp.getJSONArray("iconIds");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject img = s.get("images", String.valueOf(id));
                if (img == null) continue;
                JSONObject icon = new JSONObject(true);
                icon.put("id", img.getString("id"));
                icon.put("url", img.getString("url"));
                icons.add(icon);
            }
        }
        row.put("iconUrls", icons);
        return row;
    }

    /** Keeps the uploaded files (filedata1, filedata2, ...) as images; returns them as {id, url}. */
    private static List<JSONObject> images(Store s, Req r, String shopId) throws Fail {
        if (r.files.isEmpty()) throw new Fail("请选择图片");
        List<JSONObject> out = new ArrayList<>();
        for (String url : r.files.values()) {
            JSONObject img = new JSONObject(true);
            img.put("url", url);
            img.put("shopkeeperId", shopId);
            s.insert("images", img);
            JSONObject row = new JSONObject(true);
            row.put("id", img.getString("id"));
            row.put("url", url);
            out.add(row);
        }
        return out;
    }
}
