// Stands in for the shop's backend: the agronomy part (plans/solutions, demonstration trials, farm guidance,
// crops and their targets, survey references, experts, weather).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables: "solutions" {id, shopkeeperId, name, soluationTypeId, cropId, cropPeriod, applyTime, areas,
 * cropSymptomIds, specs [{shopBrandSpecId, number, amuCost, amuCropPeriod}], otherSpecs, additional,
 * additionalPrice, productAmount, productFreight, expertPrice, shopExpertId, afterSalesInsuranced, details,
 * resultDesc, resultIconIds, defIconId, videoKeyId, businessType, referralPercent, createDate, published};
 * "demotests" {id, shopkeeperId, type, name, cropId, symptomId, ... as createOrUpdateDemotest sends, products,
 * displays, chart, createDate, available}; "farmworks" {id, shopkeeperId, name, cropId, symptomId, ... as
 * createOrUpdateFarmWork sends, createDate}. Shop products and specs are ProductsApi's "products" and "shopBrands",
 * images its "images". Platform data: crops and experts in catalogue.json, symptoms, nutrients, growth
 * phases, dealer-survey figures, plan types, weather and templates in agronomy.json.
 */
public class AgronomyApi {

    public static void register(Backend b) {
        Store s = b.store();
        // The platform's picture of each target, one an image row as the uploads are.
        for (JSONObject sym : symptoms()) {
            JSONObject img = new JSONObject(true);
            img.put("id", "SI" + sym.getString("cropSymtomId"));
            img.put("url", b.baseUrl().replace("/api/", "/files/") + "SI" + sym.getString("cropSymtomId") + ".png");
            s.insert("images", img);
        }
        // ---- crops and targets (platform data)
        b.on("myshop/crop/findCropsOfMiddleCropType", r -> cat().getJSONArray("crops"));
        b.on("myshop/crop/cropGrowthPhase", r -> {
            JSONArray phases = data().getJSONObject("phases").getJSONArray(r.need("cropId"));
            if (phases == null) throw new Fail("作物不存在");
            return phases;
        });
        Api findSymtom = r -> {
            String cropId = r.need("cropId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject kind : rows(data().getJSONArray("symptomTypes"))) {
                String type = kind.getString("type");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject sym : symptoms()) {
                    if (cropId.equals(sym.getString("cropId")) && type.equals(sym.getString("symptomType"))) rows.add(target(sym));
                }
                if (rows.isEmpty()) continue;
                JSONObject group = new JSONObject(true);
                group.put("type", type);
                group.put("typeName", kind.getString("typeName"));
                group.put("symtoms", rows);
                out.add(group);
            }
            return out;
        };
        b.on("myshop/farmwork/findSymtom", findSymtom);
        b.on("myshop/solution/findSymtom", findSymtom);
        b.on("myshop/demonstration/findSymtom", findSymtom);
        b.on("myshop/farmwork/findCropSymtom", r -> {
            JSONObject sym = symptom(r.need("cropSymtomId"));
            JSONObject out = new JSONObject(true);
            for (String k : new String[]{"describe", "aliases", "rate", "severity", "dietScore"}) out.put(k, sym.get(k));
            JSONObject icon = s.get("images", "SI" + sym.getString("cropSymtomId"));
            out.put("defaultIconId", icon.getString("id"));
            out.put("defaultIconUrl", icon.getString("url"));
            List<JSONObject> icons = new ArrayList<>();
            icons.add(icon);
            out.put("symptomIcons", icons);
            return out;
        });
        b.on("myshop/crop/getCropSymptom", r -> {
            JSONObject sym = symptom(r.need("cropSymptomId"));
            JSONObject out = new JSONObject(true);
            out.put("symptomName", sym.getString("name"));
            for (String k : new String[]{"describe", "rate", "severity", "dietScore"}) out.put(k, sym.get(k));
            out.put("iconUrls", new ArrayList<>());
            return out;
        });
        b.on("myshop/geo/reportCropTargets", r -> {
            String crop = r.need("cropName"), province = r.need("provinceNames"), category = r.str("cropCategory");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : rows(data().getJSONArray("survey"))) {
                if (!crop.equals(row.getString("cropName")) || !province.equals(row.getString("provinceNames"))) continue;
                JSONObject sym = symptomNamed(row.getString("targetName"));
                String typeName = null;
                for (JSONObject kind : rows(data().getJSONArray("symptomTypes"))) {
                    if (sym != null && kind.getString("type").equals(sym.getString("symptomType"))) typeName = kind.getString("typeName");
                }
                if (category != null && !category.isEmpty() && !category.equals(typeName)) continue;
                JSONObject t = new JSONObject(true);
                t.put("targetName", row.getString("targetName"));
                t.put("percent", row.getDoubleValue("percent"));
                t.put("portfolio", row.getString("portfolio"));
                if (sym != null) {
                    t.put("type", sym.getString("symptomType"));
                    for (String k : new String[]{"rate", "severity", "dietScore", "describe"}) t.put(k, sym.get(k));
                }
                out.add(t);
            }
            return out;
        });
        b.on("myshop/geo/reportCropNutrients", r -> {
            String cropId = r.need("cropId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : rows(data().getJSONArray("nutrients"))) {
                if (cropId.equals(n.getString("cropId"))) out.add(n);
            }
            return out;
        });
        b.on("myshop/geo/reportFertilizerData", r -> {
            String crop = r.need("cropName"), province = r.str("provinceNames");
            List<JSONObject> local = new ArrayList<>(), all = new ArrayList<>();
            for (JSONObject f : rows(data().getJSONArray("fertilizer"))) {
                if (!crop.equals(f.getString("cropName"))) continue;
                if (f.getString("provinceNames").equals(province)) local.add(f);
                if ("全国".equals(f.getString("provinceNames"))) all.add(f);
            }
            return local.isEmpty() ? all : local;
        });
        b.on("myshop/geo/reportPortfolios", r -> {
            String crop = r.need("cropName"), province = r.need("provinceNames"), name = r.need("symptomName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : rows(data().getJSONArray("portfolios"))) {
                if (crop.equals(p.getString("cropName")) && province.equals(p.getString("provinceNames"))
                        && name.equals(p.getString("symptomName"))) out.add(p);
            }
            return out;
        });
        b.on("myshop/expert/findShopExpertList", r -> cat().getJSONArray("experts"));
        b.on("myshop/weather/getWeatherStr", r -> {
            JSONObject weather = data().getJSONObject("weather");
            String w = weather.getString(r.need("province"));
            return r.need("dateStr") + " " + (w == null ? weather.getString("全国") : w);
        });

        // ---- product pickers over the shop's own products (ProductsApi's tables)
        b.on("myshop/shopkeeper/getSearchConditionOfType", r -> {
            String shopId = r.shopId();
            JSONArray types = r.json().getJSONArray("types");
            List<JSONObject> out = new ArrayList<>();
            for (Object t : types == null ? new JSONArray() : types) {
                List<JSONObject> subs = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
                    String sort = p.getString("sortCodes");
                    if (!t.equals(p.getString("type")) || sort == null || seen.contains(sort)) continue;
                    seen.add(sort);
                    JSONObject sub = new JSONObject(true);
                    sub.put("subTypeName", sort);
                    sub.put("sortCodes", sort);
                    subs.add(sub);
                }
                if (seen.isEmpty() && s.findAll("products", "shopkeeperId", shopId).stream().noneMatch(p -> t.equals(p.getString("type")))) continue;
                JSONObject row = new JSONObject(true);
                row.put("type", t);
                row.put("typeName", TYPE_NAMES.getString(String.valueOf(t)));
                row.put("subs", subs);
                out.add(row);
            }
            return out;
        });
        b.on("myshop/shopkeeper/searchShopBrandOfSolute", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : shopProducts(s, r, new String[]{"PESTICIDE", "FERTILIZER", "SEEDS"})) rows.add(productRow(s, p));
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/searchShopBrandOfFarmWork", r -> {
            String want = ProductsApi.trialType(r.str("symptomType"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : shopProducts(s, r, new String[]{want})) rows.add(productRow(s, p));
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/searchShopBrandOfOther", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : shopProducts(s, r, new String[]{"OTHERS"})) {
                for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
                    JSONObject row = productRow(s, p);
                    row.put("shopBrandSpecId", sp.getString("id"));
                    row.put("shopBrandSpecName", sp.getString("specName"));
                    row.put("packing", sp.getString("packing"));
                    row.put("price", sp.getDoubleValue("price"));
                    row.put("quantity", sp.getIntValue("quantity"));
                    row.put("stockNumber", sp.getIntValue("stockNumber"));
                    rows.add(row);
                }
            }
            return Store.page(rows, r);
        });

        // ---- solutions (方案)
        b.on("myshop/solution/toCreateSolution", r -> {
            JSONObject out = new JSONObject(true);
            out.put("soluationTypes", data().getJSONArray("solutionTypes"));
            List<JSONObject> crops = new ArrayList<>();
            for (JSONObject c : crops()) {
                JSONObject row = new JSONObject(true);
                row.put("id", c.getString("cropId"));
                row.put("name", c.getString("cropName"));
                crops.add(row);
            }
            out.put("crops", crops);
            return out;
        });
        b.on("myshop/solution/createSolution", r -> {
            String shopId = r.shopId();
            JSONObject row = r.str("id") == null || r.str("id").isEmpty() ? new JSONObject(true) : s.get("solutions", r.str("id"));
            if (row == null || (row.getString("id") != null && !shopId.equals(row.getString("shopkeeperId")))) throw new Fail("方案不存在");
            r.need("name");
            cropName(r.need("cropId"));
            JSONArray specs = r.json().getJSONArray("specs");
            if ((specs == null || specs.isEmpty())) throw new Fail("请选择防治产品");
            for (String k : new String[]{"name", "soluationTypeId", "cropId", "cropPeriod", "applyTime", "areas", "cropSymptomIds",
                    "specs", "otherSpecs", "additional", "additionalPrice", "productAmount", "productFreight", "expertPrice",
                    "shopExpertId", "afterSalesInsuranced", "details", "resultDesc", "resultIconIds", "defIconId", "videoKeyId",
                    "businessType", "referralPercent"}) row.put(k, r.json().get(k));
            if (row.getString("id") == null) {
                row.put("shopkeeperId", shopId);
                row.put("createDate", Store.now());
                row.put("published", false);
                s.insert("solutions", row);
            }
            return solutionView(s, row);
        });
        b.on("myshop/solution/findShopSolutionList", r -> {
            String shopId = r.shopId(), name = r.text("solutionName"), type = r.text("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : Store.newestFirst(s.findAll("solutions", "shopkeeperId", shopId))) {
                if (!row.getString("name").contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(row.getString("businessType"))) continue;
                JSONObject out = new JSONObject(true);
                out.put("solutionId", row.getString("id"));
                out.put("solutionName", row.getString("name"));
                out.put("createDate", row.getString("createDate"));
                out.put("iconUrl", imageUrl(s, row.getString("defIconId")));
                out.put("published", row.getBooleanValue("published"));
                out.put("haveVideo", !text(row.getString("videoKeyId")).isEmpty());
                rows.add(out);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/solution/share", r -> {
            s.need("solutions", r.need("solutionId"), "方案不存在").put("published", true);
            return "";
        });
        b.on("myshop/solution/findShopSolutionDetail", r -> {
            JSONObject row = s.need("solutions", r.need("solutionId"), "方案不存在");
            return solutionView(s, row);
        });
        b.on("myshop/solution/findTemplateSolutionList", r -> {
            String name = r.text("solutionName"), type = r.text("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : rows(data().getJSONArray("solutionTemplates"))) {
                if (!t.getString("solutionName").contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(t.getString("brandType"))) continue;
                JSONObject out = new JSONObject(true);
                out.put("templateId", t.getString("id"));
                out.put("solutionName", t.getString("solutionName"));
                out.put("cropName", cropName(t.getString("cropId")));
                List<String> names = new ArrayList<>();
                for (Object id : t.getJSONArray("cropSymptomIds")) names.add(symptom(id.toString()).getString("name"));
                out.put("symptomNames", String.join("、", names));
                rows.add(out);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/solution/toCopyByTemplate", r -> {
            JSONObject t = template("solutionTemplates", r.need("templateId"));
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"soluationTypeId", "cropId", "cropPeriod", "applyTime", "areas", "cropSymptomIds", "details", "resultDesc"}) row.put(k, t.get(k));
            row.put("name", t.getString("solutionName"));
            row.put("businessType", t.getString("brandType"));
            // The template's products become the shop's own specs when the request names the shop.
            String shopId = r.str("shopkeeperId");
            row.put("specs", shopSpecsFor(s, shopId, t.getJSONArray("products")));
            row.put("otherSpecs", shopSpecsFor(s, shopId, t.getJSONArray("otherProducts")));
            return solutionView(s, row);
        });

        // ---- demonstration trials (示范试验)
        b.on("myshop/demonstration/createOrUpdateDemotest", r -> {
            String shopId = r.shopId();
            JSONObject row = r.str("id") == null || r.str("id").isEmpty() ? new JSONObject(true) : s.get("demotests", r.str("id"));
            if (row == null || (row.getString("id") != null && !shopId.equals(row.getString("shopkeeperId")))) throw new Fail("试验不存在");
            r.need("name");
            cropName(r.need("cropId"));
            symptom(r.need("symptomId"));
            JSONArray products = r.json().getJSONArray("products");
            if (products == null || products.isEmpty()) throw new Fail("请选择供试产品");
            for (Object o : products) {
                if (trialProduct(s, (JSONObject) o) == null) throw new Fail("产品不存在");
            }
            for (String k : r.json().keySet()) {
                if (!k.equals("id") && !k.equals("relateId")) row.put(k, r.json().get(k));
            }
            row.put("type", ProductsApi.trialType(r.str("symptomType")));
            if (row.getString("id") == null) {
                row.put("createDate", Store.now());
                row.put("available", true);
                s.insert("demotests", row);
            }
            return row.getString("id");
        });
        b.on("myshop/demonstration/findListByName", r -> {
            String shopId = r.shopId(), name = r.text("demonstrationName"), type = r.text("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : Store.newestFirst(s.findAll("demotests", "shopkeeperId", shopId))) {
                if (!row.getString("name").contains(name)) continue;
                if (!type.isEmpty() && !type.equals(row.getString("type"))) continue;
                rows.add(listRow(s, row));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/demonstration/findDetail", r -> {
            JSONObject row = s.need("demotests", r.need("demonstrationId"), "试验不存在");
            return demoView(s, row);
        });
        b.on("myshop/demonstration/share", r -> {
            s.need("demotests", r.need("demonstrationId"), "试验不存在").put("published", true);
            return "";
        });
        b.on("myshop/demonstration/changeAvailable", r -> {
            JSONObject row = s.need("demotests", r.need("demonstrationId"), "试验不存在");
            row.put("available", !row.getBooleanValue("available"));
            return row.getBooleanValue("available");
        });
        b.on("myshop/demonstration/findTemplateDemonstrationList", r -> {
            String name = r.text("demonstrationName"), type = r.text("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : rows(data().getJSONArray("demoTemplates"))) {
                if (!t.getString("name").contains(name)) continue;
                if (!type.isEmpty() && !type.equals(t.getString("type"))) continue;
                JSONObject out = new JSONObject(true);
                out.put("id", t.getString("id"));
                out.put("name", t.getString("name"));
                out.put("cropName", cropName(t.getString("cropId")));
                out.put("symptomName", symptom(t.getString("cropSymptomId")).getString("name"));
                rows.add(out);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/demonstration/toCopyByTemplate", r -> {
            JSONObject t = template("demoTemplates", r.need("templateId"));
            String shopId = r.shopId();
            JSONObject row = new JSONObject(true);
            for (String k : t.keySet()) if (!k.equals("id") && !k.equals("products") && !k.equals("cropSymptomId")) row.put(k, t.get(k));
            row.put("symptomId", t.getString("cropSymptomId"));
            JSONArray products = new JSONArray();
            for (Object o : t.getJSONArray("products")) {
                JSONObject want = (JSONObject) o;
                for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
                    if (!want.getString("catalogueId").equals(p.getString("otherId"))) continue;
                    JSONObject prod = new JSONObject(true);
                    prod.put("shopBrandId", p.getString("id"));
                    prod.put("testType", want.getString("testType"));
                    products.add(prod);
                    break;
                }
            }
            row.put("products", products);
            return demoView(s, row);
        });

        // ---- farm guidance (农事指导)
        b.on("myshop/farmwork/createOrUpdateFarmWork", r -> {
            String shopId = r.shopId();
            JSONObject row = r.str("id") == null || r.str("id").isEmpty() ? new JSONObject(true) : s.get("farmworks", r.str("id"));
            if (row == null || (row.getString("id") != null && !shopId.equals(row.getString("shopkeeperId")))) throw new Fail("农事指导不存在");
            r.need("name");
            cropName(r.need("cropId"));
            symptom(r.need("symptomId"));
            if (s.get("products", r.need("shopBrandId")) == null) throw new Fail("产品不存在");
            for (String k : r.json().keySet()) {
                if (!k.equals("id") && !k.equals("relateId")) row.put(k, r.json().get(k));
            }
            if (row.getString("id") == null) {
                row.put("createDate", Store.now());
                row.put("published", false);
                s.insert("farmworks", row);
            }
            return row.getString("id");
        });
        b.on("myshop/farmwork/findListByName", r -> {
            String shopId = r.shopId(), name = r.text("farmWorkName");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : Store.newestFirst(s.findAll("farmworks", "shopkeeperId", shopId))) {
                if (row.getString("name").contains(name)) rows.add(listRow(s, row));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/farmwork/findDetailById", r -> {
            JSONObject row = s.need("farmworks", r.need("id"), "农事指导不存在");
            return farmView(s, row);
        });
        b.on("myshop/farmwork/share", r -> {
            s.need("farmworks", r.need("id"), "农事指导不存在").put("published", true);
            return "";
        });
    }

    static final JSONObject TYPE_NAMES = JSONObject.parseObject(
            "{\"PESTICIDE\":\"农药\",\"FERTILIZER\":\"化肥\",\"SEEDS\":\"种子\",\"OTHERS\":\"其他\",\"MIXTURE\":\"混合\"}");

    // ---- views

    /** A plan as the detail, the template copy and the save answer read it. */
    private static JSONObject solutionView(Store s, JSONObject row) throws Fail {
        JSONObject out = new JSONObject(true);
        out.put("id", row.getString("id"));
        out.put("shopkeeperId", row.getString("shopkeeperId"));
        out.put("soluteName", row.getString("name"));
        out.put("soluationTypeId", row.getString("soluationTypeId"));
        String typeName = "";
        for (JSONObject t : rows(data().getJSONArray("solutionTypes"))) {
            if (t.getString("id").equals(row.getString("soluationTypeId"))) typeName = t.getString("name");
        }
        out.put("soluationType", typeName);
        out.put("brandType", row.getString("businessType"));
        out.put("cropId", row.getString("cropId"));
        out.put("crop", cropName(row.getString("cropId")));
        for (String k : new String[]{"cropPeriod", "applyTime", "areas", "additional", "details", "resultDesc", "defIconId",
                "videoKeyId", "shopExpertId"}) out.put(k, text(row.getString(k)));
        out.put("afterSalesInsuranced", row.getBooleanValue("afterSalesInsuranced"));
        out.put("published", row.getBooleanValue("published"));
        out.put("referralPercent", row.getIntValue("referralPercent"));
        out.put("videoUrl", "");
        out.put("videoDefIconUrl", "");
        out.put("notices", new ArrayList<>());
        List<JSONObject> brands = specRows(s, row.getJSONArray("specs"));
        List<JSONObject> others = specRows(s, row.getJSONArray("otherSpecs"));
        out.put("brands", brands);
        out.put("otherBrands", others);
        out.put("barndDTOs", new ArrayList<>());
        double price = 0;
        for (JSONObject b : brands) price += b.getDoubleValue("price") * b.getIntValue("number");
        for (JSONObject b : others) price += b.getDoubleValue("price") * b.getIntValue("number");
        double productAmount = row.get("productAmount") == null ? price : row.getDoubleValue("productAmount");
        out.put("price", Store.round(price));
        out.put("productAmount", Store.round(productAmount));
        out.put("additionalPrice", row.getDoubleValue("additionalPrice"));
        out.put("expertPrice", row.getDoubleValue("expertPrice"));
        out.put("productFreight", row.getDoubleValue("productFreight"));
        double finalAmount = productAmount + row.getDoubleValue("additionalPrice") + row.getDoubleValue("expertPrice");
        out.put("finalAmount", Store.round(finalAmount));
        out.put("freightPrice", Store.round(finalAmount + row.getDoubleValue("productFreight")));
        JSONObject expert = null;
        for (JSONObject e : rows(cat().getJSONArray("experts"))) {
            if (e.getString("expertId").equals(row.getString("shopExpertId"))) expert = e;
        }
        out.put("expertName", expert == null ? "" : expert.getString("expertName"));
        out.put("expertMobile", expert == null ? "" : expert.getString("mobile"));
        List<JSONObject> descs = new ArrayList<>();
        boolean hasDefic = false;
        for (Object id : row.getJSONArray("cropSymptomIds") == null ? new JSONArray() : row.getJSONArray("cropSymptomIds")) {
            JSONObject sym = symptom(id.toString());
            JSONObject d = new JSONObject(true);
            d.put("cropSymptomId", sym.getString("cropSymtomId"));
            d.put("symptomName", sym.getString("name"));
            d.put("symptomType", sym.getString("symptomType"));
            d.put("defaultIconUrl", "");
            for (String k : new String[]{"describe", "rate", "severity"}) d.put(k, sym.get(k));
            d.put("browers", 0);
            hasDefic |= "DEFIC".equals(sym.getString("symptomType"));
            descs.add(d);
        }
        out.put("symptomDescs", descs);
        out.put("hasDefic", hasDefic);
        out.put("showDefic", hasDefic);
        out.put("nutrientTips", nutrientTips(row.getString("cropId"), hasDefic));
        out.put("fertilizerTips", fertilizerTips(cropName(row.getString("cropId")), row.getString("areas")));
        List<JSONObject> icons = images(s, row.getJSONArray("resultIconIds"));
        List<String> urls = new ArrayList<>();
        for (JSONObject i : icons) urls.add(i.getString("url"));
        out.put("resultIconIds", icons);
        out.put("resultIcons", urls);
        return out;
    }

    /** A trial as its detail and the template copy read it. */
    /** A trial's product: the one under test is the shop's; the conventional one (COMMON) is picked from the platform catalogue. */
    private static JSONObject trialProduct(Store s, JSONObject want) {
        String id = want.getString("shopBrandId");
        return "COMMON".equals(want.getString("testType")) ? ProductsApi.catalogueProduct(id) : s.get("products", id);
    }

    private static JSONObject demoView(Store s, JSONObject row) throws Fail {
        JSONObject out = new JSONObject(true);
        for (String k : row.keySet()) {
            Object v = row.get(k);
            if (!(v instanceof JSONArray) && !(v instanceof JSONObject)) out.put(k, v);
        }
        JSONObject sym = symptom(row.getString("symptomId"));
        out.put("cropName", cropName(row.getString("cropId")));
        out.put("cropSymptomId", sym.getString("cropSymtomId"));
        out.put("symptomName", sym.getString("name"));
        out.put("symptomType", sym.getString("symptomType"));
        out.put("period", text(row.getString("cropPeriod")));
        out.put("addressName", text(row.getString("testPlace")));
        out.put("createdAt", text(row.getString("createDate")));
        out.put("amuUsage", text(row.getString("amuUsage")));
        for (String k : new String[]{"rate", "severity", "dietScore"}) out.put(k, sym.get(k));
        out.put("brandType", ProductsApi.trialType(sym.getString("symptomType")));
        out.put("showDefic", "DEFIC".equals(sym.getString("symptomType")));
        List<JSONObject> products = new ArrayList<>();
        for (Object o : row.getJSONArray("products") == null ? new JSONArray() : row.getJSONArray("products")) {
            JSONObject want = (JSONObject) o;
            JSONObject p = trialProduct(s, want);
            if (p == null) continue;
            JSONObject prod = new JSONObject(true);
            prod.put("shopBrandId", p.getString("id"));
            prod.put("brandId", p.getString("otherId"));
            prod.put("name", p.getString("name"));
            prod.put("defIconId", text(p.getString("defaultId")));
            prod.put("defIconIdUrl", text(p.getString("defaultUrl")));
            prod.put("testType", want.getString("testType"));
            double price = 0;
            for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) price = sp.getDoubleValue("price");
            prod.put("price", price);
            prod.put("buyable", true);
            products.add(prod);
        }
        out.put("productsDTO", products);
        List<JSONObject> displays = new ArrayList<>();
        for (Object o : row.getJSONArray("displays") == null ? new JSONArray() : row.getJSONArray("displays")) {
            JSONObject d = ((JSONObject) o).clone();
            List<JSONObject> details = new ArrayList<>();
            for (Object x : d.getJSONArray("details") == null ? new JSONArray() : d.getJSONArray("details")) {
                JSONObject det = ((JSONObject) x).clone();
                det.put("iconIdUrl", imageUrl(s, det.getString("iconId")));
                details.add(det);
            }
            d.put("details", details);
            d.put("memo", d.getString("testMemo"));
            displays.add(d);
        }
        out.put("displaysDTO", displays);
        JSONObject chart = row.getJSONObject("chart") == null ? new JSONObject() : row.getJSONObject("chart");
        JSONObject chartDTO = new JSONObject(true);
        chartDTO.put("fields", text(chart.getString("fields")));
        chartDTO.put("columns", text(chart.getString("columns")));
        chartDTO.put("chartIconIdUrl", "");
        out.put("chartDTO", chartDTO);
        out.put("chartData", chartData(chart));
        out.put("systemIconList", images(s, row.getJSONArray("systemIconIds")));
        out.put("resultIconList", images(s, row.getJSONArray("resultIconIds")));
        out.put("nutrientTips", nutrientTips(row.getString("cropId"), "DEFIC".equals(sym.getString("symptomType"))));
        out.put("specialFertilizerTips", fertilizerTips(cropName(row.getString("cropId")), row.getString("areas")));
        out.put("notices", new ArrayList<>());
        out.put("videoUrl", "");
        return out;
    }

    /** A guidance as FarmDetailBean reads it. */
    private static JSONObject farmView(Store s, JSONObject row) throws Fail {
        JSONObject out = new JSONObject(true);
        JSONObject sym = symptom(row.getString("symptomId"));
        out.put("id", row.getString("id"));
        out.put("symptomId", sym.getString("cropSymtomId"));
        out.put("symptomName", sym.getString("name"));
        out.put("symptomType", sym.getString("symptomType"));
        out.put("aliases", sym.getString("aliases"));
        for (String k : new String[]{"name", "desc", "memo", "cropId", "cropPeriod", "areas", "videoKeyId", "amuCost", "amuCropPeriod"}) {
            out.put(k, text(row.getString(k)));
        }
        out.put("cropName", cropName(row.getString("cropId")));
        out.put("rate", row.getFloatValue("rate"));
        out.put("severity", row.getFloatValue("severity"));
        out.put("dietScore", row.getFloatValue("need"));
        out.put("recommed", row.getFloatValue("recommed"));
        out.put("quantity", row.getIntValue("quantity"));
        out.put("published", row.getBooleanValue("published"));
        out.put("available", true);
        JSONObject p = s.get("products", row.getString("shopBrandId"));
        out.put("shopBrandId", row.getString("shopBrandId"));
        out.put("shopBrandName", p == null ? "" : p.getString("name"));
        out.put("brandId", p == null ? "" : p.getString("otherId"));
        out.put("brandIconUrl", p == null ? "" : text(p.getString("defaultUrl")));
        out.put("usage", p == null ? "" : text(p.getString("usage")));
        out.put("isPesticide", "PESTICIDE".equals(ProductsApi.trialType(sym.getString("symptomType"))));
        JSONObject sp = s.get("shopBrands", row.getString("shopBrandSpecId"));
        out.put("specId", row.getString("shopBrandSpecId"));
        out.put("specName", sp == null ? "" : sp.getString("specName"));
        out.put("price", sp == null ? 0 : sp.getDoubleValue("price"));
        out.put("iconId", text(row.getString("defIconId")));
        out.put("defIconId", text(row.getString("defIconId")));
        out.put("iconUrl", imageUrl(s, row.getString("defIconId")));
        out.put("videoUrl", "");
        out.put("haveVideo", false);
        out.put("browers", 0);
        out.put("fearChlorion", false);
        out.put("showDefic", "DEFIC".equals(sym.getString("symptomType")));
        out.put("nutrientTips", nutrientTips(row.getString("cropId"), "DEFIC".equals(sym.getString("symptomType"))));
        out.put("fertilizerTips", fertilizerTips(cropName(row.getString("cropId")), row.getString("areas")));
        out.put("symptomIcons", images(s, row.getJSONArray("symptomIconIds")));
        out.put("systemIcons", images(s, row.getJSONArray("systemIconIds")));
        out.put("notices", new ArrayList<>());
        return out;
    }

    /** A row of the guidance and trial lists (FarmGuideBean). */
    private static JSONObject listRow(Store s, JSONObject row) {
        JSONObject out = new JSONObject(true);
        out.put("id", row.getString("id"));
        out.put("name", row.getString("name"));
        out.put("createDate", row.getString("createDate"));
        out.put("iconUrl", imageUrl(s, row.getString("defIconId")));
        out.put("shopBrandId", row.getString("shopBrandId"));
        out.put("published", row.getBooleanValue("published"));
        out.put("haveVideo", !text(row.getString("videoKeyId")).isEmpty());
        return out;
    }

    // ---- helpers

    /**
     * Chart rows from the saved chart: "fields" are the comma-separated headers, "columns" holds per
     * side (test, blank, common) the comma-separated values, one per header; row i is header i with
     * each side's value i.
     */
    private static List<JSONObject> chartData(JSONObject chart) {
        List<JSONObject> out = new ArrayList<>();
        String fields = text(chart.getString("fields"));
        if (fields.isEmpty() || text(chart.getString("columns")).isEmpty()) return out;
        String[] heads = fields.split(",");
        JSONObject sides = JSONObject.parseObject(chart.getString("columns"));
        for (int i = 0; i < heads.length; i++) {
            JSONObject row = new JSONObject(true);
            row.put("filed", heads[i]);
            List<String> values = new ArrayList<>();
            for (String side : new String[]{"test", "blank", "common"}) {
                String[] v = text(sides.getString(side)).split(",");
                if (sides.containsKey(side)) values.add(i < v.length ? v[i] : "");
            }
            row.put("column", values);
            out.add(row);
        }
        return out;
    }

    private static List<JSONObject> specRows(Store s, JSONArray specs) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : specs == null ? new JSONArray() : specs) {
            JSONObject want = (JSONObject) o;
            JSONObject sp = s.get("shopBrands", want.getString("shopBrandSpecId"));
            if (sp == null) continue;
            JSONObject p = s.get("products", sp.getString("shopBrandId"));
            JSONObject row = new JSONObject(true);
            row.put("shopBrandId", sp.getString("shopBrandId"));
            row.put("shopBrandSpecId", sp.getString("id"));
            row.put("brandId", p == null ? "" : p.getString("otherId"));
            row.put("name", p == null ? sp.getString("name") : p.getString("name"));
            row.put("specName", sp.getString("specName"));
            row.put("packing", sp.getString("packing"));
            row.put("price", sp.getDoubleValue("price"));
            row.put("defIconUrl", text(sp.getString("defaultIconUrl")));
            row.put("number", want.getIntValue("number"));
            row.put("amuCost", text(want.getString("amuCost")));
            row.put("amuCropPeriod", text(want.getString("amuCropPeriod")));
            row.put("brandTypeName", TYPE_NAMES.getString(String.valueOf(sp.getString("type"))));
            out.add(row);
        }
        return out;
    }

    /** The shop's first spec of each of its products made from these catalogue products. */
    private static JSONArray shopSpecsFor(Store s, String shopId, JSONArray catalogueIds) {
        JSONArray out = new JSONArray();
        for (Object id : catalogueIds == null ? new JSONArray() : catalogueIds) {
            for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
                if (!id.equals(p.getString("otherId"))) continue;
                List<JSONObject> specs = s.findAll("shopBrands", "shopBrandId", p.getString("id"));
                if (specs.isEmpty()) continue;
                JSONObject spec = new JSONObject(true);
                spec.put("shopBrandSpecId", specs.get(0).getString("id"));
                spec.put("number", 1);
                out.add(spec);
                break;
            }
        }
        return out;
    }

    private static List<JSONObject> shopProducts(Store s, Req r, String[] types) throws Fail {
        String shopId = r.shopId(), name = r.text("shopBrandName"), type = r.text("type"), sort = r.text("sortCodes");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.findAll("products", "shopkeeperId", shopId)) {
            boolean ok = false;
            for (String t : types) ok |= t.equals(p.getString("type"));
            if (!ok || !p.getString("name").contains(name)) continue;
            if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
            if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
            out.add(p);
        }
        return out;
    }

    /** A shop product as the product pickers list it: lowest spec price, stock over its specs. */
    private static JSONObject productRow(Store s, JSONObject p) {
        JSONObject row = new JSONObject(true);
        row.put("shopBrandId", p.getString("id"));
        row.put("shopBrandName", p.getString("name"));
        row.put("brandId", p.getString("otherId"));
        row.put("brandType", p.getString("type"));
        row.put("defaultUrl", text(p.getString("defaultUrl")));
        row.put("usage", text(p.getString("usage")));
        row.put("memo", text(p.getString("memo")));
        double price = -1;
        int stock = 0;
        for (JSONObject sp : s.findAll("shopBrands", "shopBrandId", p.getString("id"))) {
            if (price < 0 || sp.getDoubleValue("price") < price) price = sp.getDoubleValue("price");
            stock += sp.getIntValue("stockNumber");
        }
        row.put("price", Math.max(price, 0));
        row.put("stockNumber", stock);
        return row;
    }

    private static List<JSONObject> nutrientTips(String cropId, boolean defic) {
        List<JSONObject> out = new ArrayList<>();
        if (!defic) return out;
        for (JSONObject n : rows(data().getJSONArray("nutrients"))) {
            if (!n.getString("cropId").equals(cropId)) continue;
            JSONObject t = new JSONObject(true);
            t.put("nutrientName", n.getString("nutrientName"));
            t.put("requireNumber", n.getString("requireNumber"));
            t.put("dietScore", n.getString("dietScore"));
            out.add(t);
        }
        return out;
    }

    private static List<JSONObject> fertilizerTips(String cropName, String areas) {
        List<JSONObject> local = new ArrayList<>(), all = new ArrayList<>();
        for (JSONObject f : rows(data().getJSONArray("fertilizer"))) {
            if (!f.getString("cropName").equals(cropName)) continue;
            if (f.getString("provinceNames").equals(areas)) local.add(f);
            if ("全国".equals(f.getString("provinceNames"))) all.add(f);
        }
        return local.isEmpty() ? all : local;
    }

    private static List<JSONObject> images(Store s, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids == null ? new JSONArray() : ids) {
            JSONObject img = s.get("images", String.valueOf(id));
            if (img == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("id", img.getString("id"));
            row.put("url", img.getString("url"));
            out.add(row);
        }
        return out;
    }

    private static String imageUrl(Store s, String id) {
        JSONObject img = id == null ? null : s.get("images", id);
        return img == null ? "" : img.getString("url");
    }

    /** A symptom target as the pickers list it (FarmFangZhiDuiXiangBean). */
    private static JSONObject target(JSONObject sym) {
        JSONObject t = new JSONObject(true);
        t.put("cropSymtomId", sym.getString("cropSymtomId"));
        t.put("name", sym.getString("name"));
        t.put("type", sym.getString("symptomType"));
        t.put("describe", sym.getString("describe"));
        t.put("url", "");
        t.put("defIconUrl", "");
        for (String k : new String[]{"rate", "severity", "dietScore", "nutrientId"}) t.put(k, sym.get(k));
        String portfolio = "";
        for (JSONObject row : rows(data().getJSONArray("survey"))) {
            if (row.getString("targetName").equals(sym.getString("name")) && "全国".equals(row.getString("provinceNames"))) portfolio = row.getString("portfolio");
        }
        t.put("portfolio", portfolio);
        return t;
    }

    /** A symptom: the catalogue's pest row merged with its agronomy details (DEFIC ones live only there). */
    private static List<JSONObject> symptoms() {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> details = rows(data().getJSONArray("symptoms"));
        for (JSONObject pest : rows(cat().getJSONArray("pests"))) {
            JSONObject sym = pest.clone();
            for (JSONObject d : details) if (d.getString("cropSymtomId").equals(sym.getString("cropSymtomId"))) sym.putAll(d);
            out.add(sym);
        }
        for (JSONObject d : details) if (d.getString("cropId") != null) out.add(d);
        return out;
    }

    private static JSONObject symptom(String id) throws Fail {
        for (JSONObject sym : symptoms()) if (sym.getString("cropSymtomId").equals(id)) return sym;
        throw new Fail("防治对象不存在");
    }

    private static JSONObject symptomNamed(String name) {
        for (JSONObject sym : symptoms()) if (sym.getString("name").equals(name)) return sym;
        return null;
    }

    private static List<JSONObject> crops() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject group : rows(cat().getJSONArray("crops"))) out.addAll(rows(group.getJSONArray("crops")));
        return out;
    }

    private static String cropName(String cropId) throws Fail {
        for (JSONObject c : crops()) if (c.getString("cropId").equals(cropId)) return c.getString("cropName");
        throw new Fail("作物不存在");
    }

    private static JSONObject template(String list, String id) throws Fail {
        for (JSONObject t : rows(data().getJSONArray(list))) if (t.getString("id").equals(id)) return t;
        throw new Fail("模板不存在");
    }

    private static List<JSONObject> rows(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : array) out.add((JSONObject) o);
        return out;
    }

    private static JSONObject data() {
        return (JSONObject) Store.data("agronomy.json");
    }

    private static JSONObject cat() {
        return (JSONObject) Store.data("catalogue.json");
    }

    private static String text(String v) {
        return v == null ? "" : v.trim();
    }
}
