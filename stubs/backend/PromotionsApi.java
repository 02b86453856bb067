// Stands in for the shop's backend: the promotions part (special offers, new products, coupons,
// recharge cards, share incentives, notices to customers, the bao and rebate programmes).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables (each row carries shopkeeperId): "promotes" {title, shopBrandId, shopBrandSpecId, startDate,
 * endDate, videoKeyId, rules[{ruleId, sourceValue, promoteNumber, promoteValue, useLimit}], available,
 * closed, published}; "newbrands" {name, remarks, brandType, shopBrandId, shopBrandSpecId, videoKeyId,
 * published}; "coupons" {couponTitle, sourceValue, couponValue, couponCount, useLimit, startDate, endDate,
 * bgcolor, published}; "refillcards" {title, startDate, endDate, bgcolor, rules[{sourceAmount,
 * presentAmount}], published}; "shareincentives" {noticeType, relateId, title, ..., available};
 * "notices" {noticeType, sourceId, title, subtitle, content, iconId, publishObject, memberIds, receivers};
 * "images" {url} (uploaded covers); coupon cover templates are platform data (coupon-icons.json). Products and their specs are the products part's
 * "products" and "shopBrands" rows; members are "members", groups of members "groups" {memberIds}.
 */
public class PromotionsApi {

    public static void register(Backend b) {
        Store s = b.store();

        // ---- special offers (特惠)
        b.on("myshop/shopkeeper/searchShopBrandOfPromote", r -> Store.page(products(s, r, r.str("shopBrandName")), r));
        b.on("myshop/promote/createPromote", r -> {
            String shop = r.shopId();
            String title = r.need("title");
            JSONObject spec = spec(s, r.need("shopBrandSpecId"));
            dates(r);
            JSONObject row = r.str("promoteId") == null || r.str("promoteId").isEmpty()
                    ? newRow(s, "promotes", shop) : own(s, "promotes", r.str("promoteId"), shop);
            List<Object> deleted = r.json().getJSONArray("deleteRuleIds") == null ? new ArrayList<>() : r.json().getJSONArray("deleteRuleIds");
            JSONArray rules = new JSONArray();
            if (row.getJSONArray("rules") != null) {
                for (Object o : row.getJSONArray("rules")) {
                    if (!deleted.contains(((JSONObject) o).getString("ruleId"))) rules.add(o);
                }
            }
            JSONArray sent = r.json().getJSONArray("rules");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                JSONObject rule = sent.getJSONObject(i);
                if (rule.getString("ruleId") != null && !rule.getString("ruleId").isEmpty()) continue;
                if (rule.getIntValue("sourceValue") <= 0 || rule.getIntValue("promoteNumber") <= 0) throw new Fail("规则数量须大于0");
                rule.put("ruleId", s.newId());
                rules.add(rule);
            }
            if (rules.isEmpty()) throw new Fail("请添加活动规则");
            row.put("title", title);
            row.put("shopBrandId", spec.getString("shopBrandId"));
            row.put("shopBrandSpecId", spec.getString("shopBrandSpecId"));
            row.put("startDate", r.str("startDate"));
            row.put("endDate", r.str("endDate"));
            row.put("videoKeyId", r.str("videoKeyId"));
            row.put("rules", rules);
            return row.getString("id");
        });
        b.on("myshop/promote/findPromoteList", r -> {
            String shop = r.shopId();
            String key = r.text("farmWorkName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : Store.newestFirst(s.findAll("promotes", "shopkeeperId", shop))) {
                if (p.getBooleanValue("closed") || !p.getString("title").contains(key)) continue;
                JSONObject spec = spec(s, p.getString("shopBrandSpecId"));
                JSONObject m = new JSONObject(true);
                m.put("id", p.getString("id"));
                m.put("title", p.getString("title"));
                m.put("shopBrandId", p.getString("shopBrandId"));
                m.put("iconUrl", spec.getString("defaultUrl"));
                m.put("createDate", p.getString("createDate"));
                m.put("available", p.getBooleanValue("available"));
                m.put("published", p.getBooleanValue("published"));
                m.put("haveVideo", notEmpty(p.getString("videoKeyId")));
                out.add(m);
            }
            return Store.page(out, r);
        });
        b.on("myshop/promote/findPromoteDetail", r -> {
            JSONObject p = found(s, "promotes", r.need("promoteId"));
            JSONObject spec = spec(s, p.getString("shopBrandSpecId"));
            JSONObject m = new JSONObject(true);
            m.put("id", p.getString("id"));
            m.put("title", p.getString("title"));
            m.put("quantity", 1);
            m.put("unitPrice", spec.getDoubleValue("price"));
            m.put("unitName", spec.getString("unitName"));
            m.put("packing", spec.getString("packing"));
            m.put("shopBrandName", spec.getString("shopBrandName"));
            m.put("startDate", p.getString("startDate"));
            m.put("endDate", p.getString("endDate"));
            m.put("overdue", "OVER".equals(timeType(p)));
            m.put("available", p.getBooleanValue("available"));
            m.put("published", p.getBooleanValue("published"));
            m.put("iconUrl", spec.getString("defaultUrl"));
            m.put("videoKeyId", p.getString("videoKeyId"));
            m.put("videoUrl", video(s, p.getString("videoKeyId")));
            List<String> rules = new ArrayList<>();
            for (Object o : p.getJSONArray("rules")) rules.add(ruleText((JSONObject) o, spec));
            m.put("rules", rules);
            m.put("notices", s.findAll("notices", "sourceId", p.getString("id")));
            return m;
        });
        b.on("myshop/promote/toUpdateDetail", r -> {
            JSONObject p = found(s, "promotes", r.need("promoteId"));
            JSONObject spec = spec(s, p.getString("shopBrandSpecId"));
            JSONObject m = new JSONObject(true);
            m.put("id", p.getString("id"));
            m.put("title", p.getString("title"));
            m.put("startDate", p.getString("startDate"));
            m.put("endDate", p.getString("endDate"));
            for (String k : new String[]{"shopBrandName", "shopBrandSpecId", "unitName", "packing", "stockNumber", "defaultUrl"}) m.put(k, spec.get(k));
            m.put("unitPrice", spec.getDoubleValue("price"));
            JSONArray rules = new JSONArray();
            for (Object o : p.getJSONArray("rules")) {
                JSONObject rule = new JSONObject(true);
                rule.put("ruleId", ((JSONObject) o).getString("ruleId"));
                rule.put("ruleContent", ruleText((JSONObject) o, spec));
                rules.add(rule);
            }
            m.put("rules", rules);
            return m;
        });
        b.on("myshop/promote/changePromoteAvailable", r -> {
            JSONObject p = found(s, "promotes", r.need("promoteId"));
            p.put("available", !p.getBooleanValue("available"));
            return p.getBooleanValue("available");
        });
        b.on("myshop/promote/close", r -> {
            own(s, "promotes", r.need("promoteId"), r.shopId()).put("closed", true);
            return "";
        });
        b.on("myshop/promote/share", r -> publish(s, "promotes", r.need("promoteId")));

        // ---- new products (新品上市)
        b.on("myshop/shopkeeper/findListOfNewBrand", r -> {
            String shop = r.shopId();
            String key = r.text("shopBrandName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : s.findAll("products", "shopkeeperId", shop)) {
                if (!String.valueOf(p.getString("name")).contains(key) || !type(p, r.str("type"))) continue;
                JSONObject m = new JSONObject(true);
                m.put("shopBrandId", p.getString("id"));
                m.put("brandId", p.getString("otherId"));
                m.put("brandType", p.getString("type"));
                m.put("name", p.getString("name"));
                m.put("memo", p.getString("memo"));
                List<JSONObject> specs = s.findAll("shopBrands", "shopBrandId", p.getString("id"));
                m.put("price", specs.isEmpty() ? 0 : specs.get(0).getDoubleValue("price"));
                m.put("iconId", p.getString("defaultId"));
                m.put("defaultIconUrl", p.getString("defaultUrl"));
                out.add(m);
            }
            return Store.page(out, r);
        });
        b.on("myshop/newbrand/createOrUpdate", r -> {
            String shop = r.shopId();
            String name = r.need("name");
            JSONObject spec = spec(s, r.need("shopBrandSpecId"));
            JSONObject row = notEmpty(r.str("id")) ? own(s, "newbrands", r.str("id"), shop) : newRow(s, "newbrands", shop);
            row.put("name", name);
            row.put("remarks", r.str("remarks"));
            row.put("brandType", r.str("brandType"));
            row.put("shopBrandId", spec.getString("shopBrandId"));
            row.put("shopBrandSpecId", spec.getString("shopBrandSpecId"));
            row.put("videoKeyId", r.str("videoKeyId"));
            row.put("productIconId", r.str("productIconId"));
            return row.getString("id");
        });
        b.on("myshop/newbrand/findNewBrandNoticeList", r -> {
            String key = r.text("title");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : Store.newestFirst(s.findAll("newbrands", "shopkeeperId", r.shopId()))) {
                if (!n.getString("name").contains(key)) continue;
                JSONObject m = new JSONObject(true);
                m.put("id", n.getString("id"));
                m.put("name", n.getString("name"));
                m.put("iconUrl", icon(s, n).getString("url"));
                m.put("createdAt", n.getString("createDate"));
                m.put("haveVideo", notEmpty(n.getString("videoKeyId")));
                m.put("published", n.getBooleanValue("published"));
                out.add(m);
            }
            return Store.page(out, r);
        });
        b.on("myshop/newbrand/findNewBrandNoticeDetail", r -> {
            JSONObject n = found(s, "newbrands", r.need("newProductId"));
            JSONObject spec = spec(s, n.getString("shopBrandSpecId"));
            JSONObject m = new JSONObject(true);
            m.put("id", n.getString("id"));
            m.put("name", n.getString("name"));
            m.put("remarks", n.getString("remarks"));
            m.put("createdAt", n.getString("createDate"));
            m.put("brandId", spec.getString("brandId"));
            m.put("brandName", spec.getString("shopBrandName"));
            m.put("businessType", n.getString("brandType"));
            m.put("shopBrandId", n.getString("shopBrandId"));
            m.put("shopBrandSpecId", n.getString("shopBrandSpecId"));
            m.put("specName", spec.getString("spec"));
            m.put("price", spec.getDoubleValue("price"));
            m.put("defIconId", icon(s, n).getString("id"));
            m.put("defIconUrl", icon(s, n).getString("url"));
            m.put("videoKeyId", n.getString("videoKeyId"));
            m.put("videoUrl", video(s, n.getString("videoKeyId")));
            m.put("published", n.getBooleanValue("published"));
            return m;
        });
        b.on("myshop/newbrand/share", r -> publish(s, "newbrands", r.need("newProductId")));

        // ---- coupons (优惠券)
        b.on("myshop/coupon/createCoupon", r -> {
            String shop = r.shopId();
            String title = r.need("couponTitle");
            int source = r.num("sourceValue", 0), value = r.num("couponValue", 0), count = r.num("couponCount", 0);
            if (value <= 0 || source <= 0) throw new Fail("请填写满减金额");
            if (value >= source) throw new Fail("减免金额须小于满额");
            if (count <= 0) throw new Fail("优惠券数量须大于0");
            dates(r);
            JSONObject row = notEmpty(r.str("couponId")) ? own(s, "coupons", r.str("couponId"), shop) : newRow(s, "coupons", shop);
            row.put("couponTitle", title);
            row.put("sourceValue", source);
            row.put("couponValue", value);
            row.put("couponCount", count);
            row.put("useLimit", r.num("useLimit", 1));
            row.put("startDate", r.str("startDate"));
            row.put("endDate", r.str("endDate"));
            row.put("bgcolor", r.str("bgcolor"));
            row.put("memo", r.str("memo"));
            return row.getString("id");
        });
        b.on("myshop/coupon/findCouponList", r -> {
            String key = r.text("couponTitle");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Store.newestFirst(s.findAll("coupons", "shopkeeperId", r.shopId()))) {
                if (!c.getString("couponTitle").contains(key)) continue;
                JSONObject m = coupon(s, c);
                m.remove("defaultIcons");
                out.add(m);
            }
            return Store.page(out, r);
        });
        b.on("myshop/coupon/findCouponDetail", r -> coupon(s, found(s, "coupons", r.need("couponId"))));
        b.on("myshop/coupon/toUpdateDetail", r -> coupon(s, found(s, "coupons", r.need("couponId"))));
        b.on("myshop/coupon/share", r -> publish(s, "coupons", r.need("couponId")));

        // ---- recharge cards (充值卡)
        b.on("myshop/refillcard/createRefillCard", r -> {
            String shop = r.shopId();
            String title = r.need("title");
            dates(r);
            JSONArray sent = r.json().getJSONArray("rules");
            if (sent == null || sent.isEmpty()) throw new Fail("请填写充值规则");
            JSONArray rules = new JSONArray();
            for (int i = 0; i < sent.size(); i++) {
                int source = sent.getJSONObject(i).getIntValue("sourceAmount"), present = sent.getJSONObject(i).getIntValue("presentAmount");
                if (source <= 0 || present <= 0) throw new Fail("充值金额和赠送金额须大于0");
                JSONObject rule = new JSONObject(true);
                rule.put("sourceAmount", source);
                rule.put("presentAmount", present);
                rules.add(rule);
            }
            JSONObject row = notEmpty(r.str("refillCardId")) ? own(s, "refillcards", r.str("refillCardId"), shop) : newRow(s, "refillcards", shop);
            row.put("title", title);
            row.put("startDate", r.str("startDate"));
            row.put("endDate", r.str("endDate"));
            row.put("bgcolor", r.str("bgcolor"));
            row.put("rules", rules);
            return row.getString("id");
        });
        b.on("myshop/refillcard/findRefillCardList", r -> {
            String key = r.text("title");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Store.newestFirst(s.findAll("refillcards", "shopkeeperId", r.shopId()))) {
                if (!c.getString("title").contains(key)) continue;
                JSONObject m = new JSONObject(true);
                m.put("id", c.getString("id"));
                m.put("title", c.getString("title"));
                m.put("createDate", c.getString("createDate"));
                m.put("timeType", timeType(c));
                out.add(m);
            }
            return Store.page(out, r);
        });
        b.on("myshop/refillcard/findRefillCardDetail", r -> {
            JSONObject c = found(s, "refillcards", r.need("refillCardId"));
            JSONObject m = new JSONObject(true);
            for (String k : new String[]{"id", "title", "startDate", "endDate", "bgcolor"}) m.put(k, c.get(k));
            m.put("timeType", timeType(c));
            m.put("published", c.getBooleanValue("published"));
            StringBuilder criteria = new StringBuilder();
            for (Object o : c.getJSONArray("rules")) {
                JSONObject rule = (JSONObject) o;
                if (criteria.length() > 0) criteria.append("; ");
                criteria.append("充").append(rule.getIntValue("sourceAmount")).append("元送").append(rule.getIntValue("presentAmount")).append("元");
            }
            m.put("criteria", criteria.toString());
            m.put("firstSource", c.getJSONArray("rules").getJSONObject(0).getIntValue("sourceAmount"));
            m.put("firstPresent", c.getJSONArray("rules").getJSONObject(0).getIntValue("presentAmount"));
            return m;
        });
        b.on("myshop/refillcard/toUpdateDetail", r -> {
            JSONObject c = found(s, "refillcards", r.need("refillCardId"));
            JSONObject m = new JSONObject(true);
            for (String k : new String[]{"id", "title", "startDate", "endDate", "bgcolor", "rules"}) m.put(k, c.get(k));
            return m;
        });
        b.on("myshop/refillcard/share", r -> publish(s, "refillcards", r.need("refillCardId")));

        // ---- share incentives (分享激励)
        b.on("myshop/shareIncentive/skipToCreate", r -> {
            String type = r.need("noticeType");
            JSONObject source = source(s, type, r.need("relateId"));
            JSONObject m = new JSONObject(true);
            m.put("noticeType", type);
            m.put("relateId", r.str("relateId"));
            m.put("title", source == null ? "" : title(source) + "分享激励");
            m.put("productIds", source == null ? "" : source.getString("shopBrandId"));
            m.put("productSpecIds", source == null ? "" : source.getString("shopBrandSpecId"));
            m.put("available", true);
            return m;
        });
        b.on("myshop/shareIncentive/saveShareIncentive", r -> {
            String shop = r.shopId();
            String title = r.need("title");
            String type = r.need("noticeType"), relate = r.need("relateId");
            dates(r);
            JSONObject row = notEmpty(r.str("shareIncentiveId")) ? own(s, "shareincentives", r.str("shareIncentiveId"), shop) : newRow(s, "shareincentives", shop);
            row.put("noticeType", type);
            row.put("relateId", relate);
            row.put("title", title);
            for (String k : new String[]{"cropName", "productIds", "productSpecIds", "memo", "startDate", "endDate"}) row.put(k, r.str(k));
            row.put("available", !"false".equals(r.str("available")));
            row.put("updateDate", Store.now());
            return row.getString("id");
        });
        b.on("myshop/shareIncentive/findShareIncentiveList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : Store.newestFirst(s.findAll("shareincentives", "shopkeeperId", r.shopId()))) {
                if (notEmpty(r.str("noticeType")) && !r.str("noticeType").equals(j.getString("noticeType"))) continue;
                if (notEmpty(r.str("relateId")) && !r.str("relateId").equals(j.getString("relateId"))) continue;
                out.add(incentive(j));
            }
            return Store.page(out, r);
        });
        b.on("myshop/shareIncentive/toUpdateDetail", r -> incentive(found(s, "shareincentives", r.need("shareIncentiveId"))));

        // ---- notices to customers (发送通知)
        b.on("myshop/notice/toSendNotice", r -> {
            String type = r.need("noticeType");
            JSONObject source = source(s, type, r.need("sourceId"));
            JSONObject m = new JSONObject(true);
            m.put("sourceId", r.str("sourceId"));
            m.put("title", source == null ? "" : title(source));
            m.put("subtitle", source == null ? "" : source.getString("remarks"));
            m.put("content", "");
            return m;
        });
        b.on("myshop/video/uploadVideoImage", r -> {
            String url = r.files.get("file");
            if (url == null) throw new Fail("请选择图片");
            JSONObject image = new JSONObject(true);
            image.put("url", url);
            return s.insert("images", image);
        });
        b.on("myshop/member/findAllMemberCount", r -> {
            List<String> ids = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) ids.add(m.getString("id"));
            JSONObject m = new JSONObject(true);
            m.put("count", ids.size());
            m.put("data", ids);
            return m;
        });
        b.on("myshop/notice/sendNotice", r -> {
            String shop = r.shopId();
            String publish = r.need("publishObject");
            JSONObject notice = newRow(s, "notices", shop);
            for (String k : new String[]{"noticeType", "sourceId", "title", "subtitle", "content", "iconId", "videoId", "publishObject"}) notice.put(k, r.str(k));
            JSONArray ids = r.json().getJSONArray("memberIds");
            List<String> receivers = new ArrayList<>();
            for (int i = 0; ids != null && i < ids.size(); i++) {
                if ("GROUP".equals(publish)) {
                    JSONObject group = s.get("groups", ids.getString(i));
                    if (group != null && group.getJSONArray("memberIds") != null) {
                        for (Object id : group.getJSONArray("memberIds")) if (!receivers.contains(id.toString())) receivers.add(id.toString());
                    }
                } else if (s.get("members", ids.getString(i)) != null) {
                    receivers.add(ids.getString(i));
                }
            }
            if (receivers.isEmpty()) {
                s.delete("notices", notice.getString("id"));
                throw new Fail("请选择接收通知的会员");
            }
            notice.put("memberIds", ids);
            notice.put("receivers", receivers);
            return "success";
        });

        // ---- programmes: nothing is granted here; joining and buying are payments, which stay unpaid
        b.on("ext/bao/baoProcess", r -> {
            JSONObject shop = r.shop();
            JSONObject m = new JSONObject(true);
            m.put("userId", shop.getString("userId"));
            m.put("shopkeeperId", shop.getString("id"));
            m.put("sellBaoOverdueDate", "");
            m.put("sellTimes", s.count("orders", "shopkeeperId", shop.getString("id")));
            m.put("promoteTimes", s.count("promotes", "shopkeeperId", shop.getString("id")));
            return m;
        });
        b.on("ext/rebate/rebateProcess", r -> {
            JSONObject shop = r.shop();
            JSONObject m = new JSONObject(true);
            m.put("userId", shop.getString("userId"));
            m.put("shopkeeperId", shop.getString("id"));
            m.put("accounts", 0);
            m.put("percentage", 0);
            return m;
        });
        Api unpaid = r -> {
            r.shop();
            throw new Fail("支付未完成");
        };
        b.on("ext/bao/weixinPay", unpaid);
        b.on("ext/rebate/weixinPay", unpaid);
    }

    /** The shop's products matching the name and category, as SpecProductBean reads them (the spec is picked next). */
    private static List<JSONObject> products(Store s, Req r, String name) throws Fail {
        String key = name == null ? "" : name.trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.findAll("products", "shopkeeperId", r.shopId())) {
            List<JSONObject> specs = s.findAll("shopBrands", "shopBrandId", p.getString("id"));
            if (!String.valueOf(p.getString("name")).contains(key) || !type(p, r.str("type")) || specs.isEmpty()) continue;
            JSONObject m = specRow(p, specs.get(0));
            int stock = 0;
            for (JSONObject sp : specs) stock += sp.getIntValue("stockNumber");
            m.put("stockNumber", stock);
            out.add(m);
        }
        return out;
    }

    private static boolean type(JSONObject product, String type) {
        return !notEmpty(type) || "ALL".equals(type) || type.equals(product.getString("type"));
    }

    private static JSONObject specRow(JSONObject product, JSONObject spec) {
        JSONObject m = new JSONObject(true);
        m.put("shopBrandId", product.getString("id"));
        m.put("brandId", product.getString("otherId"));
        m.put("shopBrandName", product.getString("name"));
        m.put("defaultUrl", notEmpty(spec.getString("defaultIconUrl")) ? spec.getString("defaultIconUrl") : product.getString("defaultUrl"));
        m.put("defaultId", notEmpty(spec.getString("defIconId")) ? spec.getString("defIconId") : product.getString("defaultId"));
        m.put("shopBrandSpecId", spec.getString("id"));
        m.put("spec", spec.getString("spec"));
        m.put("packing", spec.getString("packing"));
        m.put("unitName", spec.getString("specName"));
        m.put("price", spec.getDoubleValue("price"));
        m.put("stockNumber", spec.getIntValue("stockNumber"));
        return m;
    }

    /** The spec row for a shopBrandSpecId. */
    private static JSONObject spec(Store s, String specId) throws Fail {
        JSONObject sp = s.get("shopBrands", specId);
        JSONObject p = s.need("products", sp.getString("shopBrandId"), "商品规格不存在");
        return specRow(p, sp);
    }

    /** A new-product notice's picture: the one picked for it, else its product's default. */
    private static JSONObject icon(Store s, JSONObject notice) throws Fail {
        JSONObject picked = notEmpty(notice.getString("productIconId")) ? s.get("images", notice.getString("productIconId")) : null;
        if (picked != null) return picked;
        JSONObject spec = spec(s, notice.getString("shopBrandSpecId"));
        JSONObject m = new JSONObject(true);
        m.put("id", spec.getString("defaultId"));
        m.put("url", spec.getString("defaultUrl"));
        return m;
    }

    private static String ruleText(JSONObject rule, JSONObject spec) {
        String gift = notEmpty(rule.getString("promoteValue")) ? "个" + rule.getString("promoteValue")
                : spec.getString("packing") + spec.getString("shopBrandName");
        return "买" + rule.getIntValue("sourceValue") + spec.getString("packing") + "送" + rule.getIntValue("promoteNumber")
                + gift + ", 总份数" + rule.getIntValue("useLimit") + "份";
    }

    private static JSONObject coupon(Store s, JSONObject c) {
        JSONObject m = new JSONObject(true);
        for (String k : new String[]{"id", "couponTitle", "startDate", "endDate", "bgcolor", "createDate", "couponCount", "useLimit", "sourceValue", "couponValue"}) m.put(k, c.get(k));
        m.put("timeType", timeType(c));
        m.put("published", c.getBooleanValue("published"));
        m.put("available", true);
        m.put("reviceCouponCount", s.count("couponreceipts", "couponId", c.getString("id")));
        m.put("userCouponCount", s.findAll("couponreceipts", "couponId", c.getString("id")).stream().filter(x -> x.getBooleanValue("used")).count());
        m.put("defaultIcons", Store.data("coupon-icons.json"));
        return m;
    }

    private static JSONObject incentive(JSONObject j) {
        JSONObject m = new JSONObject(true);
        m.putAll(j);
        m.put("shareIncentiveId", j.getString("id"));
        return m;
    }

    /** The item a notice or incentive is about, by its notice type; null for types of other parts. */
    private static JSONObject source(Store s, String type, String id) {
        switch (type) {
            case "COUPON":
                return s.get("coupons", id);
            case "REFILL_CARD":
                return s.get("refillcards", id);
            case "PROMOTE_DISCOUNT":
                return s.get("promotes", id);
            case "NEW_SHOP_BRAND":
                return s.get("newbrands", id);
            default:
                return null;
        }
    }

    private static String title(JSONObject source) {
        for (String k : new String[]{"title", "couponTitle", "name"}) if (source.getString(k) != null) return source.getString(k);
        return "";
    }

    private static String video(Store s, String videoKeyId) {
        JSONObject v = notEmpty(videoKeyId) ? s.get("videos", videoKeyId) : null;
        return v == null ? "" : v.getString("videoUrl");
    }

    private static Object publish(Store s, String table, String id) throws Fail {
        found(s, table, id).put("published", true);
        return "";
    }

    private static JSONObject newRow(Store s, String table, String shop) {
        JSONObject row = new JSONObject(true);
        row.put("shopkeeperId", shop);
        row.put("createDate", Store.now());
        row.put("available", true);
        row.put("published", false);
        return s.insert(table, row);
    }

    private static JSONObject found(Store s, String table, String id) throws Fail {
        return s.need(table, id, "记录不存在");
    }

    private static JSONObject own(Store s, String table, String id, String shop) throws Fail {
        JSONObject row = found(s, table, id);
        if (!shop.equals(row.getString("shopkeeperId"))) throw new Fail("记录不存在");
        return row;
    }

    private static void dates(Req r) throws Fail {
        String start = r.need("startDate"), end = r.need("endDate");
        if (end.compareTo(start) < 0) throw new Fail("结束时间不能早于开始时间");
    }

    /** NOSTART, UNDERWAY, OVER by today's date; CLOSE once switched off. */
    private static String timeType(JSONObject row) {
        if (!row.getBooleanValue("available") || row.getBooleanValue("closed")) return "CLOSE";
        String today = Store.now("yyyy-MM-dd");
        if (today.compareTo(day(row.getString("startDate"))) < 0) return "NOSTART";
        if (today.compareTo(day(row.getString("endDate"))) > 0) return "OVER";
        return "UNDERWAY";
    }

    private static String day(String date) {
        return date == null || date.length() < 10 ? String.valueOf(date) : date.substring(0, 10);
    }

    private static boolean notEmpty(String v) {
        return v != null && !v.trim().isEmpty();
    }
}
