// Stands in for the shop's backend: the members and credit part (members, groups, customer ledger,
// reminders, prepaid top-ups, ID cards, credit, planting and business records).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: "members" {id, shopkeeperId, relateId, name, mobile, memberClass, memberType, memberLevel, memberCode,
 * memo, idNo, naturalName, naturalBusinessLicense, referralPercent, arrearsAmount (the credit allowed on account,
 * mirrored as SalesApi's arrearsBalance), overallBalance (owed), availableBalance (paid in advance), refillBalance
 * (prepaid card), salesId, addressName, province, city, district, township, street, available, headIconUrl,
 * idCardFront, idCardBack, credit (a credit line was granted), creditAmount, creditEnabled, createdAt};
 * "contacts" {id, memberId, category, type, receipt, amount, discountAmount, allAmount, memo, voucherUrl, createdAt}
 * (ledger entries); "refills" {id, memberId, amount, present, memo, voucherUrl, createdAt};
 * "refillCards" {id, shopkeeperId, criteria, startDate, endDate} (top-up rules);
 * "groups" {id, shopkeeperId, shopGroupName, groupType (CUSTOM or the regrouping), groupTypeLabel, memberIds[]};
 * "creditBacks" {id, memberId, backCode, amount, memo, operationTime}; "notices" {id, shopkeeperId, mobile, kind,
 * createdAt}; "plantFiles" {id, memberId, cropId, cropName, mu, year}; "saleFiles" {id, memberId, year, areaLevel,
 * saleLevel, saleLevel2}. Credit used is SalesApi's "orders" {memberId, creditAmount, orderCode, createTime}; a salesperson
 * (salesId) is a ShopApi "sales" row.
 */
public class MembersApi {
    private static final String[][] CLASSES = {{"NATURAL_PERSON", "自然人"}, {"LEGAL_PERSON", "法人"}};
    private static final String[][] LEVELS = {{"LEVEL0", "购买农药"}, {"LEVEL1", "购买农药+认证服务"}, {"LEVEL2", "购买农药+认证服务+农产品回购"}};
    private static final String[][] TYPES = {{"FARM", "普通农户"}, {"BIGFARM", "大农户"}, {"ARTEL", "合作社"},
            {"HACIENDA", "农场"}, {"GROW_COMPANY", "种植公司"}, {"THIRDSHOP", "零售商"}, {"WHOLESALER", "批发商"},
            {"AGENCY", "经销商"}};
    /** Ledger categories: code, label, type shown, whether it is a receipt. */
    private static final String[][] CATEGORIES = {{"CUSTOMER_REPAYMENT", "客户还款", "还款", "true"},
            {"CUSTOMER_ARREARS", "客户赊账", "赊账", "false"}, {"CUSTOMER_PREPAYMENT", "客户预存", "预存", "true"}};
    private static final String[][] AREA_LEVELS = {{"VILLAGE", "本村"}, {"TOWNSHIP", "本乡镇"}, {"COUNTY", "本县"}};
    private static final String[][] SALE_LEVELS = {{"UNDER_1W", "1万元以下"}, {"1W_5W", "1-5万元"}, {"5W_10W", "5-10万元"},
            {"OVER_10W", "10万元以上"}};

    public static void register(Backend b) {
        Store s = b.store();

        // ---- members ----
        b.on("myshop/member/manage", r -> {
            String name = r.text("name");
            List<JSONObject> rows = new ArrayList<>();
            double available = 0, overall = 0, refill = 0;
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
                available += m.getDoubleValue("availableBalance");
                overall += Math.max(0, m.getDoubleValue("overallBalance"));
                refill += m.getDoubleValue("refillBalance");
                if (!name.isEmpty() && !m.getString("name").contains(name) && !m.getString("mobile").contains(name)) continue;
                if (!r.bool("showProhibit") && !m.getBooleanValue("available")) continue;
                if (r.bool("showOver") && m.getDoubleValue("overallBalance") <= 0) continue;
                if (r.bool("showAva") && m.getDoubleValue("availableBalance") <= 0) continue;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "name", "mobile", "headIconUrl", "available", "availableBalance", "overallBalance", "refillBalance"}) {
                    row.put(k, m.get(k));
                }
                row.put("finAccountId", m.getString("id"));
                row.put("type", label(TYPES, m.getString("memberType")));
                rows.add(row);
            }
            JSONObject page = Store.page(rows, r);
            JSONObject other = new JSONObject(true);
            other.put("allAvailableBalance", Store.round(available));
            other.put("allOverallBalance", Store.round(overall));
            other.put("allRefillBalance", Store.round(refill));
            page.put("otherData", other);
            return page;
        });
        b.on("myshop/member/addMembers", r -> {
            JSONArray list = r.params.getJSONArray("list");
            if (list == null || list.isEmpty()) throw new Fail("请填写要添加的会员信息");
            List<String> errors = new ArrayList<>();
            List<String> mobiles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JSONObject o = list.getJSONObject(i);
                String mobile = String.valueOf(o.getString("mobile")).trim();
                if (o.getString("name") == null || o.getString("name").trim().isEmpty()) errors.add("第" + (i + 1) + "行缺少会员姓名");
                else if (!mobile.matches("1\\d{10}")) errors.add("第" + (i + 1) + "行手机号无效");
                else if (mobiles.contains(mobile) || s.findAll("members", "mobile", mobile).stream()
                        .anyMatch(m -> m.getString("shopkeeperId").equals(o.getString("shopkeeperId")))) {
                    errors.add("第" + (i + 1) + "行手机号" + mobile + "已是会员");
                }
                mobiles.add(mobile);
                if (s.get("shops", String.valueOf(o.getString("shopkeeperId"))) == null) throw new Fail("店铺不存在");
            }
            if (!errors.isEmpty()) throw new Fail(String.join(",", errors));
            for (int i = 0; i < list.size(); i++) {
                JSONObject o = list.getJSONObject(i);
                JSONObject m = new JSONObject(true);
                m.put("shopkeeperId", o.getString("shopkeeperId"));
                m.put("available", true);
                m.put("overallBalance", 0);
                m.put("availableBalance", 0);
                m.put("refillBalance", 0);
                m.put("createdAt", Store.now());
                write(m, o);
                // The older module sends the member's class code as memberType.
                if (o.getString("memberClass") == null && label(CLASSES, o.getString("memberType")) != null) {
                    m.put("memberClass", o.getString("memberType"));
                    m.put("memberType", null);
                }
                s.insert("members", m);
            }
            return "";
        });
        b.on("myshop/member/findMemberDetail", r -> detail(s, member(s, r.need("shopMemberId"))));
        b.on("myshop/member/updateMember", r -> {
            JSONObject m = member(s, r.need("shopkeeperMemberId"));
            if (r.str("name") != null && r.str("name").trim().isEmpty()) throw new Fail("会员姓名不能为空");
            String mobile = r.str("mobile");
            if (mobile != null && !mobile.trim().matches("1\\d{10}")) throw new Fail("手机号无效");
            for (JSONObject o : s.findAll("members", "mobile", mobile)) {
                if (!o.getString("id").equals(m.getString("id")) && o.getString("shopkeeperId").equals(m.getString("shopkeeperId"))) {
                    throw new Fail("该手机号已是会员");
                }
            }
            write(m, r.params);
            if (r.str("memberCreditLine") != null) m.put("creditAmount", r.dbl("memberCreditLine", 0));
            if (r.str("available") != null) m.put("available", Boolean.parseBoolean(r.str("available")));
            return detail(s, m);
        });
        b.on("myshop/member/findMemberByShop", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
                JSONObject row = vip(m);
                row.put("memberCode", m.getString("memberCode"));
                row.put("memberType", m.getString("memberType"));
                row.put("memberTypeLabel", label(TYPES, m.getString("memberType")));
                row.put("memo", m.getString("memo"));
                row.put("addressName", m.getString("addressName"));
                row.put("memberCreditLine", m.getDoubleValue("creditAmount"));
                row.put("memberUsedCreditLine", unpaid(s, m));
                row.put("memberUsableCreditLine", Store.round(m.getDoubleValue("creditAmount") - unpaid(s, m)));
                JSONObject addr = new JSONObject(true);
                for (String k : new String[]{"province", "city", "district", "township", "street"}) addr.put(k, m.getString(k));
                row.put("addr", addr);
                out.add(row);
            }
            return out;
        });
        b.on("myshop/member/findAllMemberList", r -> picks(s, r));
        b.on("myshop/member/saveMemberIdCardWithImage", r -> {
            JSONObject m = member(s, r.need("memberId"));
            if (r.files.get("frontImage") == null || r.files.get("backImage") == null) throw new Fail("请上传身份证正反面照片");
            m.put("idCardFront", r.files.get("frontImage"));
            m.put("idCardBack", r.files.get("backImage"));
            return "";
        });

        // ---- customer ledger, top-ups, reminders ----
        b.on("myshop/member/intoBookkeeping", r -> {
            JSONObject m = member(s, r.need("memberId"));
            JSONObject out = new JSONObject(true);
            out.put("name", m.getString("name"));
            out.put("type", label(TYPES, m.getString("memberType")));
            out.put("arrearsAmount", m.getDoubleValue("arrearsAmount"));
            out.put("overallBalance", m.getDoubleValue("overallBalance"));
            List<JSONObject> types = new ArrayList<>();
            for (String[] c : CATEGORIES) {
                JSONObject t = new JSONObject(true);
                t.put("category", c[0]);
                t.put("categoryLabel", c[1]);
                types.add(t);
            }
            out.put("types", types);
            return out;
        });
        b.on("myshop/member/saveCustomerContactsWithImage", r -> {
            JSONObject m = member(s, r.need("memberId"));
            String[] c = null;
            for (String[] x : CATEGORIES) if (x[0].equals(r.str("category"))) c = x;
            if (c == null) throw new Fail("请选择账款类型");
            double amount = Store.round(r.dbl("amount", 0)), discount = Store.round(r.dbl("discount", 0));
            if (amount <= 0 || discount < 0) throw new Fail("请输入大于0的金额");
            double owed = m.getDoubleValue("overallBalance");
            if (c[0].equals("CUSTOMER_REPAYMENT")) {
                if (amount + discount > owed) throw new Fail("还款金额不能大于欠款金额");
                m.put("overallBalance", Store.round(owed - amount - discount));
            } else if (c[0].equals("CUSTOMER_ARREARS")) {
                m.put("overallBalance", Store.round(owed + amount));
            } else {
                m.put("availableBalance", Store.round(m.getDoubleValue("availableBalance") + amount));
            }
            JSONObject e = new JSONObject(true);
            e.put("memberId", m.getString("id"));
            e.put("category", c[1]);
            e.put("type", c[2]);
            e.put("receipt", Boolean.parseBoolean(c[3]));
            e.put("amount", amount);
            e.put("discountAmount", discount);
            e.put("allAmount", Store.round(amount + discount));
            e.put("memo", r.str("memo"));
            e.put("voucherUrl", r.files.get("filedata"));
            e.put("createdAt", Store.now());
            s.insert("contacts", e);
            return "";
        });
        b.on("myshop/member/findCustomerContactsList", r -> {
            String member = r.need("finAccountId"), from = r.text("startDate"), to = r.text("endDate");
            String flag = r.str("flag");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : s.findAll("contacts", "memberId", member)) {
                String day = e.getString("createdAt").substring(0, 10);
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                if (flag != null && !flag.isEmpty() && Boolean.parseBoolean(flag) != e.getBooleanValue("receipt")) continue;
                JSONObject row = new JSONObject(true);
                row.putAll(e);
                row.put("createdAt", day);
                rows.add(0, row);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/refillcard/toClosestRefill", r -> {
            String today = Store.now().substring(0, 10);
            JSONObject best = null;
            for (JSONObject c : s.findAll("refillCards", "shopkeeperId", r.shopId())) {
                if (String.valueOf(c.getString("endDate")).compareTo(today) < 0) continue;
                if (best == null || c.getString("startDate").compareTo(best.getString("startDate")) < 0) best = c;
            }
            return best == null ? new JSONObject() : best;
        });
        b.on("myshop/member/saveMemberRefillWithImage", r -> {
            JSONObject m = member(s, r.need("memberId"));
            double amount = Store.round(r.dbl("amount", 0)), present = Store.round(r.dbl("present", 0));
            if (amount <= 0 || present < 0) throw new Fail("请输入大于0的金额");
            m.put("refillBalance", Store.round(m.getDoubleValue("refillBalance") + amount + present));
            JSONObject e = new JSONObject(true);
            e.put("memberId", m.getString("id"));
            e.put("amount", amount);
            e.put("present", present);
            e.put("memo", r.str("memo"));
            e.put("voucherUrl", r.files.get("filedata"));
            e.put("createdAt", Store.now());
            s.insert("refills", e);
            return "";
        });
        b.on("myshop/member/findArrearsList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
                if (m.getDoubleValue("overallBalance") <= 0) continue;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "name", "mobile", "headIconUrl"}) row.put(k, m.get(k));
                row.put("type", label(TYPES, m.getString("memberType")));
                row.put("arrearsAmount", m.getDoubleValue("overallBalance"));
                out.add(row);
            }
            return out;
        });
        b.on("myshop/member/sendNotice", r -> notify(s, r, "ARREARS"));

        // ---- groups ----
        b.on("myshop/member/findGroupByShop", r -> groups(s, r.shopId(), ""));
        b.on("myshop/member/findGroupByName", r -> groups(s, r.shopId(), r.text("groupNmae")));
        b.on("myshop/member/addGroup", r -> {
            String shop = r.shopId(), name = r.need("groupName");
            for (JSONObject g : s.findAll("groups", "shopkeeperId", shop)) {
                if (g.getString("shopGroupName").equals(name)) throw new Fail("群组名称已存在");
            }
            return group(s, shop, name, "CUSTOM", "自定义组", new ArrayList<>());
        });
        b.on("myshop/member/deleteGroup", r -> {
            if (!s.delete("groups", r.need("shopkeeperGroupId"))) throw new Fail("群组不存在");
            return "";
        });
        b.on("myshop/member/updateGroup", r -> {
            JSONObject g = group(s, r.need("shopkeeperGroupId"));
            g.put("shopGroupName", r.need("groupName"));
            JSONObject out = new JSONObject(true);
            out.put("shopkeeperGroupId", g.getString("id"));
            out.put("groupName", g.getString("shopGroupName"));
            return out;
        });
        b.on("myshop/member/findMemberByGroup", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object id : group(s, r.need("shopkeeperGroupId")).getJSONArray("memberIds")) {
                JSONObject m = s.get("members", id.toString());
                if (m == null) continue;
                JSONObject row = vip(m);
                row.put("telephone", m.getString("mobile"));
                row.put("address", String.valueOf(m.getString("addressName")).replace(",", ""));
                out.add(row);
            }
            return out;
        });
        b.on("myshop/member/addGroupMember", r -> {
            JSONArray list = r.params.getJSONArray("list");
            if (list == null || list.isEmpty()) throw new Fail("请选择会员");
            for (int i = 0; i < list.size(); i++) {
                JSONObject g = group(s, list.getJSONObject(i).getString("shopkeeperGroupId"));
                String id = member(s, list.getJSONObject(i).getString("shopkeeperMemberId")).getString("id");
                if (!g.getJSONArray("memberIds").contains(id)) g.getJSONArray("memberIds").add(id);
            }
            return "";
        });
        b.on("myshop/member/deleteGroupMember", r -> {
            if (!group(s, r.need("shopkeeperGroupId")).getJSONArray("memberIds").remove(r.need("shopkeeperMemberId"))) {
                throw new Fail("该会员不在群组中");
            }
            return "";
        });
        b.on("myshop/member/findMemberByGroupIds", r -> {
            JSONArray ids = r.params.getJSONArray("shopkeeperGroupIds");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择群组");
            boolean onlySame = r.bool("onlySame");
            Map<String, Integer> seen = new LinkedHashMap<>();
            for (Object id : ids) for (Object m : group(s, id.toString()).getJSONArray("memberIds")) seen.merge(m.toString(), 1, Integer::sum);
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : seen.entrySet()) {
                JSONObject m = s.get("members", e.getKey());
                if (m != null && (!onlySame || e.getValue() == ids.size())) out.add(pick(m));
            }
            return out;
        });
        b.on("myshop/member/flushGroupByType", r -> regroup(s, r, "TYPE", "会员类型组", m -> label(TYPES, m.getString("memberType"))));
        b.on("myshop/member/flushGroupByArea", r -> regroup(s, r, "AREA", "覆盖区域组", m -> m.getString("district")));
        b.on("myshop/member/flushGroupByCrop", r -> {
            // One group per crop planted by more than 3 members.
            String shop = r.shopId();
            Map<String, List<String>> byCrop = new LinkedHashMap<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", shop)) {
                for (JSONObject p : s.findAll("plantFiles", "memberId", m.getString("id"))) {
                    List<String> ids = byCrop.computeIfAbsent(p.getString("cropName"), k -> new ArrayList<>());
                    if (!ids.contains(m.getString("id"))) ids.add(m.getString("id"));
                }
            }
            byCrop.values().removeIf(ids -> ids.size() <= 3);
            return replace(s, shop, "CROP", "作物订阅组", byCrop);
        });
        // By the pesticide and by the fertilizer purchase amount of the member's latest business record.
        b.on("myshop/member/flushGroupByBuy", r -> regroup(s, r, "BUY", "客户价值组", m -> {
            JSONObject last = null;
            for (JSONObject f : s.findAll("saleFiles", "memberId", m.getString("id"))) if (last == null || f.getString("year").compareTo(last.getString("year")) > 0) last = f;
            return last == null ? null : "农药" + label(SALE_LEVELS, last.getString("saleLevel")) + ",化肥" + label(SALE_LEVELS, last.getString("saleLevel2"));
        }));
        b.on("myshop/member/flushGroupByCompany", r -> top5(s, r, "COMPANY", "Top5农资公司", "company"));
        b.on("myshop/member/flushGroupByBrand", r -> top5(s, r, "BRAND", "Top5农资产品", "name"));

        // ---- credit ----
        b.on("myshop/member/findAllMemberListOfCreateCredit", r -> {
            String mobile = r.text("mobile");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
                if (m.getBooleanValue("credit") || !mobile.isEmpty() && !m.getString("mobile").contains(mobile)) continue;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "name", "mobile", "headIconUrl"}) row.put(k, m.get(k));
                row.put("memberType", label(TYPES, m.getString("memberType")));
                out.add(row);
            }
            return out;
        });
        b.on("myshop/credit/createCredit", r -> {
            JSONObject m = member(s, r.need("memberId"));
            double amount;
            try {
                amount = Double.parseDouble(r.need("creditAmount"));
            } catch (NumberFormatException e) {
                throw new Fail("授信额度格式错误");
            }
            if (amount < 0) throw new Fail("授信额度不能小于0");
            m.put("credit", true);
            m.put("creditAmount", Store.round(amount));
            m.put("creditEnabled", r.bool("enabled"));
            return credit(s, m);
        });
        b.on("myshop/credit/findCreditList", r -> {
            String mobile = r.text("mobile");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
                if (!m.getBooleanValue("credit")) continue;
                if (!mobile.isEmpty() && !m.getString("mobile").contains(mobile) && !m.getString("name").contains(mobile)) continue;
                rows.add(credit(s, m));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/credit/findCreditBackList", r -> {
            JSONObject m = member(s, r.need("memberId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : creditOrders(s, m)) {
                JSONObject row = new JSONObject(true);
                row.put("orderId", o.getString("id"));
                row.put("orderCode", o.getString("orderCode"));
                row.put("createAt", o.getString("createTime"));
                row.put("amount", o.getDoubleValue("creditAmount"));
                rows.add(row);
            }
            JSONObject page = Store.page(rows, r);
            page.put("otherData", totals(s, m));
            return page;
        });
        b.on("myshop/credit/creditBack", r -> {
            JSONObject m = member(s, r.need("memberId"));
            double sum;
            try {
                sum = Store.round(Double.parseDouble(r.need("repaymentSum")));
            } catch (NumberFormatException e) {
                throw new Fail("还款金额格式错误");
            }
            if (sum <= 0) throw new Fail("还款金额必须大于0");
            if (sum > unpaid(s, m)) throw new Fail("还款金额不能大于未还金额");
            JSONObject back = new JSONObject(true);
            back.put("memberId", m.getString("id"));
            back.put("backCode", "HK" + s.newId());
            back.put("amount", sum);
            back.put("memo", r.str("memo"));
            back.put("operationTime", Store.now());
            s.insert("creditBacks", back);
            return totals(s, m);
        });
        b.on("myshop/credit/creditBackLog", r -> {
            JSONObject m = member(s, r.need("memberId"));
            JSONObject out = totals(s, m);
            out.put("name", m.getString("name"));
            out.put("unpaidCredit", unpaid(s, m));
            out.put("logs", Store.newestFirst(s.findAll("creditBacks", "memberId", m.getString("id"))));
            return out;
        });
        b.on("myshop/credit/findCreditTopByShop", r -> {
            List<JSONObject> owing = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
                if (m.getBooleanValue("credit") && unpaid(s, m) > 0) owing.add(m);
            }
            JSONObject out = new JSONObject(true);
            owing.sort(Comparator.comparingDouble(m -> -unpaid(s, m)));
            out.put("priceTop", top(s, owing));
            owing.sort(Comparator.comparing(m -> oldest(s, m)));
            out.put("timeTop", top(s, owing));
            return out;
        });
        b.on("myshop/credit/pavment", r -> notify(s, r, "CREDIT"));

        // ---- planting and business records ----
        b.on("myshop/member/viewPlantFiles", r -> {
            JSONObject m = member(s, r.need("shopMemberId"));
            JSONObject out = new JSONObject(true);
            out.put("plantMus", plantMus(s, m));
            List<JSONObject> files = new ArrayList<>();
            for (JSONObject p : s.findAll("plantFiles", "memberId", m.getString("id"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(p);
                row.put("plantFileId", p.getString("id"));
                files.add(row);
            }
            out.put("plantFiles", files);
            return out;
        });
        b.on("myshop/member/addPlantFile", r -> {
            JSONObject p = new JSONObject(true);
            p.put("memberId", member(s, r.need("shopMemberId")).getString("id"));
            p.put("year", Store.now().substring(0, 4));
            plant(r, p);
            return s.insert("plantFiles", p);
        });
        b.on("myshop/member/updatePlantFile", r -> plant(r, file(s, "plantFiles", r.need("plantFileId"))));
        b.on("myshop/member/deletePlantFile", r -> {
            if (!s.delete("plantFiles", r.need("plantFileId"))) throw new Fail("种植档案不存在");
            return "";
        });
        b.on("myshop/member/prependSaleFile", r -> {
            JSONObject out = new JSONObject(true);
            out.put("areaLevels", enums(AREA_LEVELS));
            out.put("saleLevels", enums(SALE_LEVELS));
            List<String> years = new ArrayList<>();
            int year = Integer.parseInt(Store.now().substring(0, 4));
            for (int y = year; y > year - 5; y--) years.add(String.valueOf(y));
            out.put("years", years);
            return out;
        });
        b.on("myshop/member/addSaleFile", r -> {
            JSONObject f = new JSONObject(true);
            f.put("memberId", member(s, r.need("shopMemberId")).getString("id"));
            sale(r, f);
            for (JSONObject o : s.findAll("saleFiles", "memberId", f.getString("memberId"))) {
                if (o.getString("year").equals(f.getString("year"))) throw new Fail("该年份的经营能力已存在");
            }
            return saleRow(s.insert("saleFiles", f));
        });
        b.on("myshop/member/updateSaleFile", r -> saleRow(sale(r, file(s, "saleFiles", r.need("saleFileId")))));
        b.on("myshop/member/detailSaleFile", r -> saleRow(file(s, "saleFiles", r.need("saleFileId"))));
        b.on("myshop/member/viewSaleFiles", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : s.findAll("saleFiles", "memberId", member(s, r.need("shopMemberId")).getString("id"))) rows.add(saleRow(f));
            JSONObject out = new JSONObject(true);
            out.put("saleFiles", rows);
            return out;
        });
        b.on("myshop/member/deleteSaleFile", r -> {
            if (!s.delete("saleFiles", r.need("saleFileId"))) throw new Fail("经营能力档案不存在");
            return "";
        });
    }

    // ---- helpers ----

    private static JSONObject member(Store s, String id) throws Fail {
        return s.need("members", id, "会员不存在");
    }

    /** Copies the member fields the app sends; the address "省,市,县,乡镇,详细" is split into its parts. */
    private static void write(JSONObject m, JSONObject o) throws Fail {
        for (String k : new String[]{"relateId", "name", "mobile", "memberClass", "memberType", "memberLevel", "memberCode", "memo",
                "idNo", "naturalName", "naturalBusinessLicense", "salesId", "addressName"}) {
            if (o.containsKey(k)) m.put(k, o.getString(k) == null ? null : o.getString(k).trim());
        }
        if (o.containsKey("referralPercent")) m.put("referralPercent", number(o.getString("referralPercent"), "返利比例"));
        if (o.containsKey("arrearsAmount")) {
            m.put("arrearsAmount", number(o.getString("arrearsAmount"), "赊账额度"));
            m.put("arrearsBalance", m.get("arrearsAmount"));
        }
        String[] parts = String.valueOf(m.getString("addressName")).split(",", -1);
        String[] keys = {"province", "city", "district", "township", "street"};
        for (int i = 0; i < keys.length; i++) m.put(keys[i], i < parts.length ? parts[i] : "");
    }

    private static double number(String text, String what) throws Fail {
        if (text == null || text.trim().isEmpty()) return 0;
        try {
            return Store.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            throw new Fail(what + "格式错误");
        }
    }

    private static JSONObject detail(Store s, JSONObject m) {
        JSONObject d = new JSONObject(true);
        d.putAll(m);
        d.put("shopMemberId", m.getString("id"));
        d.put("memberClassLabel", label(CLASSES, m.getString("memberClass")));
        d.put("memberTypeLabel", label(TYPES, m.getString("memberType")));
        d.put("refillCardAmount", m.getDoubleValue("refillBalance"));
        d.put("memberLevelLabel", label(LEVELS, m.getString("memberLevel")));
        JSONObject sales = s.get("sales", String.valueOf(m.getString("salesId")));
        d.put("salesName", sales == null ? null : sales.getString("name"));
        d.put("plantMus", plantMus(s, m));
        List<String> crops = new ArrayList<>();
        for (JSONObject p : s.findAll("plantFiles", "memberId", m.getString("id"))) if (!crops.contains(p.getString("cropName"))) crops.add(p.getString("cropName"));
        d.put("cropNames", String.join(",", crops));
        d.put("plantNames", String.join(",", crops));
        JSONObject last = null;
        for (JSONObject f : s.findAll("saleFiles", "memberId", m.getString("id"))) if (last == null || f.getString("year").compareTo(last.getString("year")) > 0) last = f;
        d.put("year", last == null ? "0" : last.getString("year"));
        d.put("areaControl", last == null ? "" : label(AREA_LEVELS, last.getString("areaLevel")));
        d.put("pesticideBuy", last == null ? "" : label(SALE_LEVELS, last.getString("saleLevel")));
        d.put("fertilizerBuy", last == null ? "" : label(SALE_LEVELS, last.getString("saleLevel2")));
        List<String> groups = new ArrayList<>();
        for (JSONObject g : s.findAll("groups", "shopkeeperId", m.getString("shopkeeperId"))) {
            if (g.getJSONArray("memberIds").contains(m.getString("id"))) groups.add(g.getString("shopGroupName"));
        }
        d.put("groupNames", String.join(",", groups));
        String idNo = m.getString("idNo");
        d.put("age", idNo != null && idNo.length() == 18 ? String.valueOf(Integer.parseInt(Store.now().substring(0, 4)) - Integer.parseInt(idNo.substring(6, 10))) : "0");
        d.put("gender", idNo != null && idNo.length() == 18 ? ((idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "");
        return d;
    }

    private static JSONObject vip(JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.put("id", m.getString("id"));
        row.put("shopMemberId", m.getString("id"));
        row.put("name", m.getString("name"));
        row.put("mobile", m.getString("mobile"));
        row.put("headIconUrl", m.getString("headIconUrl"));
        return row;
    }

    private static JSONObject pick(JSONObject m) {
        JSONObject row = vip(m);
        row.put("addressName", String.valueOf(m.getString("addressName")).replace(",", ""));
        return row;
    }

    private static List<JSONObject> picks(Store s, Req r) throws Fail {
        String mobile = r.text("mobile");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.findAll("members", "shopkeeperId", r.shopId())) {
            if (mobile.isEmpty() || m.getString("mobile").contains(mobile) || m.getString("name").contains(mobile)) out.add(pick(m));
        }
        return out;
    }

    private static Object notify(Store s, Req r, String kind) throws Fail {
        String shop = r.shopId();
        JSONArray mobiles = r.params.getJSONArray("mobiles");
        if (mobiles == null || mobiles.isEmpty()) throw new Fail("请选择收信人");
        for (Object mobile : mobiles) {
            boolean known = false;
            for (JSONObject m : s.findAll("members", "mobile", mobile)) known |= shop.equals(m.getString("shopkeeperId"));
            if (!known) throw new Fail(mobile + "不是本店会员");
        }
        for (Object mobile : mobiles) {
            JSONObject n = new JSONObject(true);
            n.put("shopkeeperId", shop);
            n.put("mobile", mobile.toString());
            n.put("kind", kind);
            n.put("createdAt", Store.now());
            s.insert("notices", n);
        }
        return mobiles.size();
    }

    private static JSONObject group(Store s, String id) throws Fail {
        return s.need("groups", id, "群组不存在");
    }

    private static JSONObject group(Store s, String shop, String name, String type, String typeLabel, List<String> memberIds) {
        JSONObject g = new JSONObject(true);
        g.put("shopkeeperId", shop);
        g.put("shopGroupName", name);
        g.put("groupType", type);
        g.put("groupTypeLabel", typeLabel);
        g.put("memberIds", new JSONArray(new ArrayList<>(memberIds)));
        return s.insert("groups", g);
    }

    private static List<JSONObject> groups(Store s, String shop, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.findAll("groups", "shopkeeperId", shop)) {
            if (!g.getString("shopGroupName").contains(name)) continue;
            JSONObject row = new JSONObject(true);
            row.put("shopkeeperGroupId", g.getString("id"));
            row.put("shopGroupName", g.getString("shopGroupName"));
            row.put("memberNumber", g.getJSONArray("memberIds").size());
            row.put("groupTypeLabel", g.getString("groupTypeLabel"));
            row.put("customed", "CUSTOM".equals(g.getString("groupType")));
            out.add(row);
        }
        return out;
    }

    interface Key {
        /** The member's group names, comma-separated, or null. */
        String of(JSONObject member);
    }

    /** Rebuilds the automatic groups of one kind: one group per key value, holding the members with that value. */
    private static Object regroup(Store s, Req r, String type, String typeLabel, Key key) throws Fail {
        String shop = r.shopId();
        Map<String, List<String>> byKey = new LinkedHashMap<>();
        for (JSONObject m : s.findAll("members", "shopkeeperId", shop)) {
            String keys = key.of(m);
            for (String k : keys == null ? new String[0] : keys.split(",")) {
                if (!k.isEmpty()) byKey.computeIfAbsent(k, x -> new ArrayList<>()).add(m.getString("id"));
            }
        }
        return replace(s, shop, type, typeLabel, byKey);
    }

    private static Object replace(Store s, String shop, String type, String typeLabel, Map<String, List<String>> byKey) {
        for (JSONObject g : s.findAll("groups", "shopkeeperId", shop)) if (type.equals(g.getString("groupType"))) s.delete("groups", g.getString("id"));
        for (Map.Entry<String, List<String>> e : byKey.entrySet()) group(s, shop, e.getKey(), type, typeLabel, e.getValue());
        return groups(s, shop, "");
    }

    /** Groups of the members who bought the shop's five most sold products, or the products of its five top companies. */
    private static Object top5(Store s, Req r, String type, String typeLabel, String field) throws Fail {
        String shop = r.shopId();
        Map<String, Double> sold = new LinkedHashMap<>();
        Map<String, List<String>> buyers = new LinkedHashMap<>();
        for (JSONObject o : s.findAll("orders", "shopkeeperId", shop)) {
            JSONArray brands = o.getJSONArray("shopBrands");
            for (int i = 0; brands != null && i < brands.size(); i++) {
                JSONObject item = brands.getJSONObject(i);
                String k = field.equals("name") ? item.getString("name") : company(s, item);
                if (k == null || o.getString("memberId") == null) continue;
                sold.merge(k, item.getDoubleValue("price") * item.getDoubleValue("number"), Double::sum);
                List<String> ids = buyers.computeIfAbsent(k, x -> new ArrayList<>());
                if (!ids.contains(o.getString("memberId"))) ids.add(o.getString("memberId"));
            }
        }
        Map<String, List<String>> top = new LinkedHashMap<>();
        sold.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(5)
                .forEach(e -> top.put(e.getKey(), buyers.get(e.getKey())));
        return replace(s, shop, type, typeLabel, top);
    }

    private static String company(Store s, JSONObject item) {
        JSONObject spec = s.get("shopBrandSpecs", String.valueOf(item.getString("shopBrandSpecId")));
        JSONObject brand = spec == null ? null : s.get("shopBrands", String.valueOf(spec.getString("shopBrandId")));
        return brand == null ? item.getString("company") : brand.getString("company");
    }

    private static List<JSONObject> creditOrders(Store s, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.findAll("orders", "memberId", m.getString("id"))) {
            if (o.getDoubleValue("creditAmount") > 0 && !"CLOSED".equals(o.getString("bizStatus"))) out.add(o);
        }
        return out;
    }

    private static double used(Store s, JSONObject m) {
        double sum = 0;
        for (JSONObject o : creditOrders(s, m)) sum += o.getDoubleValue("creditAmount");
        return Store.round(sum);
    }

    private static double back(Store s, JSONObject m) {
        double sum = 0;
        for (JSONObject b : s.findAll("creditBacks", "memberId", m.getString("id"))) sum += b.getDoubleValue("amount");
        return Store.round(sum);
    }

    private static double unpaid(Store s, JSONObject m) {
        return Store.round(used(s, m) - back(s, m));
    }

    private static JSONObject totals(Store s, JSONObject m) {
        JSONObject t = new JSONObject(true);
        t.put("allUseCredit", used(s, m));
        t.put("allBackCredit", back(s, m));
        t.put("mayBack", unpaid(s, m) > 0);
        return t;
    }

    /** A credit row as the credit list reads it: overallBalance is the credit line, unpaidAmount what is owed on it. */
    private static JSONObject credit(Store s, JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.put("memberId", m.getString("id"));
        row.put("name", m.getString("name"));
        row.put("mobile", m.getString("mobile"));
        row.put("iconUrl", m.getString("headIconUrl"));
        row.put("memberTypeName", label(TYPES, m.getString("memberType")));
        row.put("enabled", m.getBooleanValue("creditEnabled"));
        row.put("overallBalance", m.getDoubleValue("creditAmount"));
        row.put("unpaidAmount", unpaid(s, m));
        row.put("availableBalance", Store.round(m.getDoubleValue("creditAmount") - unpaid(s, m)));
        return row;
    }

    private static String oldest(Store s, JSONObject m) {
        String t = "9999";
        for (JSONObject o : creditOrders(s, m)) if (String.valueOf(o.getString("createTime")).compareTo(t) < 0) t = o.getString("createTime");
        return t;
    }

    private static List<JSONObject> top(Store s, List<JSONObject> members) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : members.subList(0, Math.min(10, members.size()))) {
            JSONObject row = new JSONObject(true);
            row.put("name", m.getString("name"));
            row.put("mobile", m.getString("mobile"));
            row.put("memberTypeName", label(TYPES, m.getString("memberType")));
            row.put("defIconUrl", m.getString("headIconUrl"));
            row.put("onCreditSum", unpaid(s, m));
            row.put("createdAt", oldest(s, m));
            row.put("ext", false);
            out.add(row);
        }
        return out;
    }

    private static String plantMus(Store s, JSONObject m) {
        double mu = 0;
        for (JSONObject p : s.findAll("plantFiles", "memberId", m.getString("id"))) mu += p.getDoubleValue("mu");
        return new java.math.BigDecimal(String.valueOf(Store.round(mu))).stripTrailingZeros().toPlainString();
    }

    private static JSONObject file(Store s, String table, String id) throws Fail {
        return s.need(table, id, "档案不存在");
    }

    private static JSONObject plant(Req r, JSONObject p) throws Fail {
        if (r.str("cropId") != null) {
            String name = null;
            for (Object group : (JSONArray) ((JSONObject) Store.data("catalogue.json")).get("crops")) {
                for (Object c : ((JSONObject) group).getJSONArray("crops")) {
                    if (((JSONObject) c).getString("cropId").equals(r.str("cropId"))) name = ((JSONObject) c).getString("cropName");
                }
            }
            if (name == null) throw new Fail("请选择作物");
            p.put("cropId", r.str("cropId"));
            p.put("cropName", name);
        }
        if (p.getString("cropId") == null) throw new Fail("请选择作物");
        double mu = number(r.str("mu"), "亩数");
        if (mu <= 0) throw new Fail("请输入种植亩数");
        p.put("mu", new java.math.BigDecimal(String.valueOf(mu)).stripTrailingZeros().toPlainString());
        return p;
    }

    private static JSONObject sale(Req r, JSONObject f) throws Fail {
        if (label(AREA_LEVELS, r.str("areaLevel")) == null) throw new Fail("请选择覆盖区域");
        if (label(SALE_LEVELS, r.str("saleLevel")) == null || label(SALE_LEVELS, r.str("saleLevel2")) == null) throw new Fail("请选择购买金额");
        f.put("year", r.need("year"));
        f.put("areaLevel", r.str("areaLevel"));
        f.put("saleLevel", r.str("saleLevel"));
        f.put("saleLevel2", r.str("saleLevel2"));
        return f;
    }

    private static JSONObject saleRow(JSONObject f) {
        JSONObject row = new JSONObject(true);
        row.putAll(f);
        row.put("saleFileId", f.getString("id"));
        row.put("areaLevelLabel", label(AREA_LEVELS, f.getString("areaLevel")));
        row.put("saleLevelLabel", label(SALE_LEVELS, f.getString("saleLevel")));
        row.put("saleLevel2Label", label(SALE_LEVELS, f.getString("saleLevel2")));
        return row;
    }

    private static List<JSONObject> enums(String[][] values) {
        List<JSONObject> out = new ArrayList<>();
        for (String[] v : values) {
            JSONObject e = new JSONObject(true);
            e.put("enumKey", v[0]);
            e.put("enumLabel", v[1]);
            out.add(e);
        }
        return out;
    }

    static String label(String[][] values, String code) {
        for (String[] v : values) if (v[0].equals(code)) return v[1];
        return null;
    }
}
