// Stands in for the shop's backend: the sales and orders part (sales orders, sales records and returns
// against them, sales returns from members, online orders with their vouchers, stock-out and returns).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Members are MembersApi's "members": overallBalance (owed), arrearsAmount (credit limit, sent as arrearsBalance), refillBalance.
 * Tables: "orders" {id, orderCode, shopkeeperId, memberId,
 * name, telephone, idNo, salesId, paymentTerms, bizStatus UNPAID|PAID|ACCEPTD|DELIVERYED|SALES_CONFIRMED|CLOSED,
 * orderType, distrModeType, address, price, actualAmount, cash, creditAmount, orderNumber, remaker, createTime,
 * shopBrands [{shopBrandSpecId, name, specName, packing, number, price}], vouchers [{id, url}], voucherAmount,
 * voucherMemo, content (why closed), haveBack, exWarehoused}; "exWarehouses" {id, codeNumber, shopkeeperId,
 * orderCode, relateName, amount, note, operationTime} (a sales record); "exWarehouseItems" {id, codeNumber,
 * shopkeeperId, orderCode, relateName, warehouseId, warehouseCode, lotNo, shopBrandSpecId, shopBrandName,
 * specName, packing, shopCode, price, sales, note, operationTime} (what one lot gave to a sale);
 * "exWarehouseBacks" {id, codeNumber, itemId, orderCode, shopkeeperId, sales, price, note, operationTime} (goods
 * taken back from a sale); "saleReturns" {id, codeNumber, shopkeeperId, memberId, name, amount, refund, note,
 * operationTime, brands [{shopBrandSpecId, shopBrandName, specName, packing, sales, price}]}.
 * Stock lots are PurchaseApi's "warehouses", products PurchaseApi's "shopBrands".
 */
public class SalesApi {
    /** Payment terms and the labels the app's screens give them (the sales form, the voucher screen). */
    private static final String[][] TERMS = {{"CASH", "现金结算"}, {"WECHAT_PAY", "微信支付"}, {"ALIPAY", "支付宝支付"},
            {"ALL_CREDIT", "全部赊账"}, {"PART_CREDIT", "部分赊账"}, {"BANKCARD_IMG_PAY", "银行票据支付"},
            {"THIRD_IMG_PAY", "其它票据支付"}, {"REFILL_CARD", "充值卡支付"}, {"REFERRAL_IMG_PAY", "返利付款"}};

    public static void register(Backend b) {
        Store s = b.store();
        // Members as the sales screens pick them.
        b.on("myshop/member/findMembersListOfOrder", r -> {
            String name = r.text("name");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.findAll("members", "shopkeeperId", r.need("shopkeeperId"))) {
                if (name.isEmpty() || String.valueOf(m.getString("name")).contains(name)
                        || String.valueOf(m.getString("mobile")).contains(name)) out.add(memberRow(m));
            }
            return out;
        });
        b.on("myshop/member/findDefaultMembersOfOrder", r -> {
            List<JSONObject> members = s.findAll("members", "shopkeeperId", r.need("shopkeeperId"));
            if (members.isEmpty()) throw new Fail("暂无会员");
            return memberRow(members.get(0));
        });
        b.on("myshop/shopkeeper/findShopNeedIdCard", r -> r.shop().getBooleanValue("needIdCard"));

        // A counter sale: the order, its stock-out from the oldest lots, and the member's credit.
        b.on("myshop/order/salesOrder", r -> {
            JSONObject order = r.obj("orderDTO");
            if (order == null) throw new Fail("缺少订单");
            String shopId = order.getString("shopkeeperId");
            if (shopId == null || s.get("shops", shopId) == null) throw new Fail("店铺不存在");
            JSONArray specs = order.getJSONArray("shopBrandSpecs");
            if (specs == null || specs.isEmpty()) throw new Fail("请添加商品");
            String terms = String.valueOf(order.getString("paymentTerms"));
            double actual = Store.round(order.getDoubleValue("actualAmount"));
            double cash = "ALL_CREDIT".equals(terms) ? 0 : "PART_CREDIT".equals(terms) ? Store.round(order.getDoubleValue("cash")) : actual;
            JSONObject member = member(s, shopId, order.getString("telephone"));
            if (terms.endsWith("CREDIT") || "REFILL_CARD".equals(terms)) {
                if (member == null) throw new Fail("请选择会员");
            }
            double credit = Store.round(actual - cash);
            if (credit < 0) throw new Fail("实收金额大于待付金额");
            if (credit > 0 && Store.round(member.getDoubleValue("overallBalance") + credit) > member.getDoubleValue("arrearsAmount")) {
                throw new Fail("超出可赊额度");
            }
            if ("REFILL_CARD".equals(terms) && member.getDoubleValue("refillBalance") < actual) throw new Fail("充值余额不足");
            List<JSONObject> lines = new ArrayList<>();
            int count = 0;
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                int n = sp.getIntValue("number");
                if (n <= 0) throw new Fail("请填写大于0的销售数量");
                if (stock(s, sp.getString("shopBrandSpecId")) < n) throw new Fail("库存不足");
                JSONObject product = product(s, sp.getString("shopBrandSpecId"));
                JSONObject line = new JSONObject(true);
                line.put("shopBrandSpecId", sp.getString("shopBrandSpecId"));
                line.put("name", product.getString("name"));
                line.put("specName", product.getString("spec"));
                line.put("packing", product.getString("packing"));
                line.put("number", n);
                line.put("price", sp.getDoubleValue("price"));
                lines.add(line);
                count += n;
            }
            JSONObject o = newOrder(s, shopId, member, order, lines);
            o.put("paymentTerms", terms);
            o.put("bizStatus", "SALES_CONFIRMED");
            o.put("distrModeType", "SHOP");
            o.put("orderNumber", count);
            o.put("actualAmount", actual);
            o.put("cash", cash);
            o.put("creditAmount", credit);
            JSONObject note = newRecord(s, o, "");
            for (JSONObject line : lines) take(s, note, line.getString("shopBrandSpecId"), line.getIntValue("number"), line.getDoubleValue("price"), null);
            if (member != null) {
                member.put("overallBalance", Store.round(member.getDoubleValue("overallBalance") + credit));
                if ("REFILL_CARD".equals(terms)) member.put("refillBalance", Store.round(member.getDoubleValue("refillBalance") - actual));
            }
            return o.getString("orderCode");
        });
        b.on("myshop/print/printInfo", r -> {
            JSONObject o = order(s, r);
            JSONObject shop = s.get("shops", o.getString("shopkeeperId"));
            JSONObject member = o.getString("memberId") == null ? null : s.get("members", o.getString("memberId"));
            JSONObject out = new JSONObject(true);
            out.put("addressStr", shop == null ? null : shop.getString("address"));
            out.put("creditAmount", o.getDoubleValue("creditAmount"));
            out.put("actualAmount", o.getDoubleValue("actualAmount"));
            out.put("overallBalance", member == null ? 0 : member.getDoubleValue("overallBalance"));
            out.put("printWords", shop == null ? null : shop.getString("printWords"));
            return out;
        });

        // Sales records (出库管理) and returns against one item's lots.
        b.on("myshop/exWarehouse/findList", r -> {
            String name = r.text("shopBrandName"), code = r.text("codeNumber");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : s.findAll("exWarehouses", "shopkeeperId", r.need("shopkeeperId"))) {
                if (!code.isEmpty() && !n.getString("codeNumber").contains(code)) continue;
                if (!name.isEmpty()) {
                    boolean hit = false;
                    for (JSONObject i : s.findAll("exWarehouseItems", "codeNumber", n.getString("codeNumber"))) {
                        hit |= String.valueOf(i.getString("shopBrandName")).contains(name);
                    }
                    if (!hit) continue;
                }
                rows.add(n);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/exWarehouse/findDetail", r -> {
            JSONObject n = s.find("exWarehouses", "codeNumber", r.need("codeNumber"));
            if (n == null) throw new Fail("出库单不存在");
            JSONObject out = new JSONObject(true);
            out.putAll(n);
            out.put("operationTimeStr", n.getString("operationTime"));
            out.put("brands", s.findAll("exWarehouseItems", "codeNumber", n.getString("codeNumber")));
            return out;
        });
        b.on("myshop/exWarehouse/searchExWarehouseDetail", r -> {
            JSONObject item = item(s, r.need("exWarehouseId"));
            JSONObject out = new JSONObject(true);
            out.putAll(item);
            out.put("unitName", item.getString("specName"));
            out.put("orderRelate", item.getString("relateName"));
            out.put("fallback", false);
            out.put("backs", s.findAll("exWarehouseBacks", "itemId", item.getString("id")));
            return out;
        });
        b.on("myshop/exWarehouse/toExWarehouseBack", r -> {
            JSONObject item = item(s, r.need("warehouseId"));
            JSONObject row = new JSONObject(true);
            row.put("codeNumber", item.getString("warehouseCode"));
            row.put("lotNo", item.getString("lotNo"));
            row.put("stocks", item.getIntValue("sales"));
            row.put("backStocks", backed(s, item));
            List<JSONObject> out = new ArrayList<>();
            if (item.getIntValue("sales") > backed(s, item)) out.add(row);
            return out;
        });
        b.on("myshop/exWarehouse/saveExWarehouseBack", r -> {
            JSONObject item = item(s, r.need("exwarehouseId"));
            JSONArray backs = r.json().getJSONArray("backs");
            int total = 0;
            for (Object o : backs == null ? new JSONArray() : backs) {
                JSONObject bk = (JSONObject) o;
                if (!String.valueOf(item.getString("warehouseCode")).equals(bk.getString("warehouseCode"))) throw new Fail("批次不存在");
                total += bk.getIntValue("backNumber");
            }
            if (total <= 0) throw new Fail("最少选择一个进货单号退货");
            giveBack(s, item, total, r.str("note"), "TH" + s.newId());
            return "success";
        });

        // Returns against an online order (订单退货) and the return document.
        b.on("myshop/exWarehouse/toExWareBack", r -> {
            JSONObject o = order(s, r);
            JSONObject out = new JSONObject(true);
            out.put("orderCode", o.getString("orderCode"));
            out.put("orderAmount", o.getDoubleValue("actualAmount"));
            out.put("relateName", o.getString("name"));
            out.put("soluteName", o.getString("soulateName"));
            out.put("isSolute", "SOLUATE".equals(o.getString("orderType")));
            List<JSONObject> brands = new ArrayList<>();
            for (JSONObject i : s.findAll("exWarehouseItems", "orderCode", o.getString("orderCode"))) {
                JSONObject brand = null;
                for (JSONObject x : brands) if (x.getString("shopBrandSpecId").equals(i.getString("shopBrandSpecId"))) brand = x;
                if (brand == null) {
                    brand = new JSONObject(true);
                    brand.put("shopBrandSpecId", i.getString("shopBrandSpecId"));
                    brand.put("brandName", i.getString("shopBrandName"));
                    brand.put("specName", i.getString("specName"));
                    brand.put("exwarehouseId", Long.parseLong(i.getString("id")));
                    brand.put("wares", new JSONArray());
                    brands.add(brand);
                }
                JSONObject ware = new JSONObject(true);
                ware.put("codeNumber", i.getString("warehouseCode"));
                ware.put("lotNo", i.getString("lotNo"));
                ware.put("hasBackStocks", i.getIntValue("sales") - backed(s, i));
                brand.getJSONArray("wares").add(ware);
                brand.put("retreatNumber", brand.getIntValue("retreatNumber") + backed(s, i));
            }
            out.put("brands", brands);
            return out;
        });
        b.on("myshop/exWarehouse/saveExWareBack", r -> {
            JSONObject o = order(s, r);
            JSONArray groups = r.json().getJSONArray("backs");
            if (groups == null || groups.isEmpty()) throw new Fail("请选择退货商品");
            String code = "TH" + s.newId();
            int total = 0;
            for (Object g : groups) {
                JSONObject group = (JSONObject) g;
                JSONObject first = item(s, group.getString("exwarehouseId"));
                for (Object x : group.getJSONArray("backs")) {
                    JSONObject bk = (JSONObject) x;
                    int n = bk.getIntValue("backNumber");
                    if (n <= 0) continue;
                    JSONObject item = null;
                    for (JSONObject i : s.findAll("exWarehouseItems", "orderCode", o.getString("orderCode"))) {
                        if (i.getString("shopBrandSpecId").equals(first.getString("shopBrandSpecId"))
                                && String.valueOf(i.getString("warehouseCode")).equals(bk.getString("warehouseCode"))) item = i;
                    }
                    if (item == null) throw new Fail("批次不存在");
                    giveBack(s, item, n, r.str("note"), code);
                    total += n;
                }
            }
            if (total <= 0) throw new Fail("请填写退货数量");
            o.put("haveBack", true);
            o.put("backCode", code);
            return "success";
        });
        b.on("myshop/exWarehouse/findExBackDetail", r -> {
            JSONObject o = order(s, r);
            String code = r.str("codeNumber") == null || r.str("codeNumber").isEmpty() ? o.getString("backCode") : r.str("codeNumber");
            List<JSONObject> rows = s.findAll("exWarehouseBacks", "codeNumber", code);
            if (rows.isEmpty()) throw new Fail("退货单不存在");
            JSONObject out = new JSONObject(true);
            out.put("codeNumber", code);
            out.put("orderCode", o.getString("orderCode"));
            out.put("orderAmount", o.getDoubleValue("actualAmount"));
            out.put("relateName", o.getString("name"));
            out.put("soluteName", o.getString("soulateName"));
            out.put("isSolute", "SOLUATE".equals(o.getString("orderType")));
            out.put("note", rows.get(0).getString("note"));
            out.put("operationTime", rows.get(0).getString("operationTime"));
            List<JSONObject> brands = new ArrayList<>();
            double amount = 0;
            for (JSONObject bk : rows) {
                JSONObject item = s.get("exWarehouseItems", bk.getString("itemId"));
                JSONObject brand = null;
                for (JSONObject x : brands) if (x.getString("shopBrandSpecId").equals(item.getString("shopBrandSpecId"))) brand = x;
                if (brand == null) {
                    brand = new JSONObject(true);
                    brand.put("shopBrandSpecId", item.getString("shopBrandSpecId"));
                    brand.put("shopBrandName", item.getString("shopBrandName"));
                    brand.put("specName", item.getString("specName"));
                    brand.put("price", item.getDoubleValue("price"));
                    brand.put("itself", true);
                    brand.put("wares", new JSONArray());
                    brands.add(brand);
                }
                JSONObject ware = new JSONObject(true);
                ware.put("codeNumber", item.getString("warehouseCode"));
                ware.put("lotNo", item.getString("lotNo"));
                ware.put("sales", bk.getIntValue("sales"));
                brand.getJSONArray("wares").add(ware);
                brand.put("allNumber", brand.getIntValue("allNumber") + bk.getIntValue("sales"));
                double sum = Store.round(bk.getIntValue("sales") * item.getDoubleValue("price"));
                brand.put("amount", Store.round(brand.getDoubleValue("amount") + sum));
                amount += sum;
            }
            out.put("amount", Store.round(amount));
            out.put("brands", brands);
            return out;
        });

        // Stock-out of an accepted online order, lot by lot.
        b.on("myshop/exWarehouse/toExWarehouse", r -> {
            JSONObject o = order(s, r);
            JSONObject out = new JSONObject(true);
            out.put("createdAt", o.getString("createTime"));
            out.put("orderCode", o.getString("orderCode"));
            out.put("relateName", o.getString("name"));
            out.put("solutionName", o.getString("soulateName"));
            List<JSONObject> specs = new ArrayList<>();
            for (Object x : o.getJSONArray("shopBrands")) {
                JSONObject line = (JSONObject) x;
                JSONObject product = spec(s, line.getString("shopBrandSpecId"));
                JSONObject sp = new JSONObject(true);
                sp.put("shopBrandSpecId", line.getString("shopBrandSpecId"));
                sp.put("shopBrandName", line.getString("name"));
                sp.put("unitName", line.getString("specName"));
                sp.put("packing", line.getString("packing"));
                sp.put("shopCode", product == null ? null : product.getString("shopCode"));
                sp.put("price", line.getDoubleValue("price"));
                sp.put("quantity", line.getIntValue("number"));
                sp.put("stocks", stock(s, line.getString("shopBrandSpecId")));
                sp.put("hasWarehouse", !lots(s, line.getString("shopBrandSpecId")).isEmpty());
                specs.add(sp);
            }
            out.put("specs", specs);
            return out;
        });
        b.on("myshop/exWarehouse/chooseWarehouse", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : lots(s, r.need("shopBrandSpecId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", Long.parseLong(w.getString("id")));
                row.put("codeNumber", w.getString("codeNumber"));
                row.put("lotNo", w.getString("lotNo"));
                row.put("expireDate", w.getString("manufactureDate"));
                row.put("surplusStocks", w.getIntValue("surplusStocks"));
                out.add(row);
            }
            return out;
        });
        b.on("myshop/exWarehouse/saveExWarehouse", r -> {
            JSONObject o = order(s, r);
            if (o.getBooleanValue("exWarehoused")) throw new Fail("该订单已出库");
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("请选择销售数量");
            for (Object x : specs) {
                JSONObject sp = (JSONObject) x;
                int sum = 0;
                for (Object y : sp.getJSONArray("wares")) {
                    JSONObject ware = (JSONObject) y;
                    int n = ware.getIntValue("sales");
                    JSONObject w = s.get("warehouses", ware.getString("warehouseId"));
                    if (w != null && n > w.getIntValue("surplusStocks")) throw new Fail("销售数量不能大于剩余库存");
                    sum += n;
                }
                if (sum != sp.getIntValue("quantity")) throw new Fail("出库数量与订单数量不符");
            }
            JSONObject note = newRecord(s, o, r.str("note"));
            for (Object x : specs) {
                JSONObject sp = (JSONObject) x;
                double price = 0;
                for (Object l : o.getJSONArray("shopBrands")) {
                    JSONObject line = (JSONObject) l;
                    if (line.getString("shopBrandSpecId").equals(sp.getString("shopBrandSpecId"))) price = line.getDoubleValue("price");
                }
                for (Object y : sp.getJSONArray("wares")) {
                    JSONObject ware = (JSONObject) y;
                    take(s, note, sp.getString("shopBrandSpecId"), ware.getIntValue("sales"), price, s.get("warehouses", ware.getString("warehouseId")));
                }
            }
            o.put("exWarehoused", true);
            o.put("bizStatus", "SALES_CONFIRMED");
            o.put("salesConfirmedAt", Store.now());
            return "success";
        });

        // Sales returns from a member (销售退货开单 and its records).
        b.on("myshop/exWarehouse/findSaleBrandByMemberId", r -> {
            String memberId = r.need("memberId"), type = r.text("type"), name = r.text("shopBrandName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : s.findAll("orders", "memberId", memberId)) {
                if ("CLOSED".equals(o.getString("bizStatus"))) continue;
                for (Object x : o.getJSONArray("shopBrands")) {
                    JSONObject line = (JSONObject) x;
                    JSONObject product = spec(s, line.getString("shopBrandSpecId"));
                    if (!type.isEmpty() && product != null && !type.equals(product.getString("type"))) continue;
                    if (!name.isEmpty() && !String.valueOf(line.getString("name")).contains(name)) continue;
                    JSONObject row = null;
                    for (JSONObject y : out) if (y.getString("shopBrandSpecId").equals(line.getString("shopBrandSpecId"))) row = y;
                    if (row == null) {
                        row = new JSONObject(true);
                        row.put("shopBrandSpecId", line.getString("shopBrandSpecId"));
                        row.put("brandName", line.getString("name"));
                        row.put("specName", line.getString("specName"));
                        row.put("packing", line.getString("packing"));
                        row.put("defIconUrl", product == null ? null : product.getString("defaultIconUrl"));
                        row.put("price", line.getDoubleValue("price"));
                        out.add(row);
                    }
                    row.put("stocks", row.getIntValue("stocks") + line.getIntValue("number"));
                }
            }
            for (JSONObject ret : s.findAll("saleReturns", "memberId", memberId)) {
                for (Object x : ret.getJSONArray("brands")) {
                    JSONObject line = (JSONObject) x;
                    for (JSONObject y : out) {
                        if (y.getString("shopBrandSpecId").equals(line.getString("shopBrandSpecId"))) y.put("stocks", y.getIntValue("stocks") - line.getIntValue("sales"));
                    }
                }
            }
            out.removeIf(y -> y.getIntValue("stocks") <= 0);
            return out;
        });
        b.on("myshop/exWarehouse/saveSaleReturn", r -> {
            String shopId = r.need("shopkeeperId");
            JSONObject member = s.need("members", r.need("shopMemberId"), "会员不存在");
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("请添加退货商品");
            List<JSONObject> brands = new ArrayList<>();
            double amount = 0;
            for (Object x : specs) {
                JSONObject sp = (JSONObject) x;
                int n = sp.getIntValue("sales");
                if (n <= 0) throw new Fail("请填写大于0的退货数量");
                JSONObject product = product(s, sp.getString("shopBrandSpecId"));
                JSONObject line = new JSONObject(true);
                line.put("shopBrandSpecId", sp.getString("shopBrandSpecId"));
                line.put("shopBrandName", product.getString("name"));
                line.put("specName", product.getString("spec"));
                line.put("packing", product.getString("packing"));
                line.put("sales", n);
                line.put("price", sp.getDoubleValue("price"));
                brands.add(line);
                amount += n * sp.getDoubleValue("price");
                restock(s, shopId, product, n, sp.getDoubleValue("price"));
            }
            amount = Store.round(amount);
            boolean refund = r.json().getBooleanValue("refund");
            if (!refund) member.put("overallBalance", Store.round(member.getDoubleValue("overallBalance") - amount));
            JSONObject ret = new JSONObject(true);
            ret.put("codeNumber", "XT" + s.newId());
            ret.put("shopkeeperId", shopId);
            ret.put("memberId", member.getString("id"));
            ret.put("name", member.getString("name"));
            ret.put("amount", amount);
            ret.put("refund", refund);
            ret.put("note", r.str("remaker"));
            ret.put("operationTime", Store.now());
            ret.put("brands", brands);
            s.insert("saleReturns", ret);
            return ret.getString("codeNumber");
        });
        b.on("myshop/exWarehouse/findSaleReturnList", r -> {
            String code = r.text("codeNumber");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject ret : s.findAll("saleReturns", "shopkeeperId", r.need("shopId"))) {
                if (code.isEmpty() || ret.getString("codeNumber").contains(code)) rows.add(ret);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/exWarehouse/findSaleReturnDetail", r -> {
            JSONObject ret = s.find("saleReturns", "codeNumber", r.need("codeNumber"));
            if (ret == null) throw new Fail("退货单不存在");
            JSONObject out = new JSONObject(true);
            out.putAll(ret);
            out.put("relateName", ret.getString("name"));
            return out;
        });
        b.on("myshop/shopkeeper/searchBrandOfStocked", r -> {
            String name = r.text("shopBrandName"), type = r.text("type"), supplierId = r.text("supplierId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", r.need("shopkeeperId"))) {
                if (!name.isEmpty() && !String.valueOf(p.getString("name")).contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
                boolean stocked = false;
                for (JSONObject w : lots(s, p.getString("specId") != null ? p.getString("specId") : p.getString("id"))) stocked |= supplierId.isEmpty() || supplierId.equals(w.getString("supplierId"));
                if (stocked) rows.add(p);
            }
            return Store.page(rows, r);
        });

        // Online orders (订单列表 / 订单详情).
        b.on("myshop/order/findListOrderByShop", r -> {
            String type = r.text("statusType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : s.findAll("orders", "shopkeeperId", r.need("shopkeeperId"))) {
                if (type.isEmpty() || "ALL".equals(type) || type.equals(o.getString("bizStatus"))) rows.add(o);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/order/findOrderDetailByOrder", r -> {
            JSONObject o = order(s, r);
            JSONObject shop = s.get("shops", o.getString("shopkeeperId"));
            JSONObject out = new JSONObject(true);
            out.putAll(o);
            out.put("createdAt", o.getString("createTime"));
            out.put("exWarehouseDate", o.getString("createTime"));
            out.put("hasBack", o.getBooleanValue("haveBack"));
            out.put("shopName", shop == null ? null : shop.getString("name"));
            out.put("shopTelephone", shop == null ? null : shop.getString("mobile"));
            out.put("orderItemPrice", o.getDoubleValue("price"));
            out.put("paymentTerm", MembersApi.label(TERMS, o.getString("paymentTerms")));
            List<String> codes = new ArrayList<>();
            for (JSONObject bk : s.findAll("exWarehouseBacks", "orderCode", o.getString("orderCode"))) {
                if (!codes.contains(bk.getString("codeNumber"))) codes.add(bk.getString("codeNumber"));
            }
            out.put("codeNumbers", codes);
            JSONArray vouchers = o.getJSONArray("vouchers") == null ? new JSONArray() : o.getJSONArray("vouchers");
            List<String> urls = new ArrayList<>();
            for (Object v : vouchers) urls.add(((JSONObject) v).getString("url"));
            out.put("vouchers", urls);
            out.put("voucherMap", vouchers);
            if (out.get("promotes") == null) out.put("promotes", new JSONArray());
            if (out.get("voucherMemo") == null) out.put("voucherMemo", "");
            return out;
        });
        b.on("myshop/order/closedOrder", r -> {
            JSONObject o = order(s, r);
            if (!"UNPAID".equals(o.getString("bizStatus")) && !"PAID".equals(o.getString("bizStatus"))) throw new Fail("该订单不能关闭");
            String content = r.text("content");
            if (content.isEmpty()) throw new Fail("请输入关闭原因");
            o.put("bizStatus", "CLOSED");
            o.put("content", content);
            o.put("closedAt", Store.now());
            return "success";
        });
        b.on("myshop/order/modifyPrice", r -> {
            JSONObject o = order(s, r);
            if (!"UNPAID".equals(o.getString("bizStatus"))) throw new Fail("只有待付款订单可以改价");
            double price = r.dbl("price", -1);
            if (price <= 0) throw new Fail("请输入正确的价格");
            o.put("actualAmount", Store.round(price));
            return "success";
        });
        b.on("myshop/order/acceptdOrder", r -> {
            JSONObject o = order(s, r);
            if (!"PAID".equals(o.getString("bizStatus"))) throw new Fail("该订单不能接单");
            o.put("bizStatus", "ACCEPTD");
            o.put("acceptAt", Store.now());
            return "success";
        });
        b.on("myshop/order/deliveryOrder", r -> {
            JSONObject o = order(s, r);
            if (!"ACCEPTD".equals(o.getString("bizStatus"))) throw new Fail("该订单不能发货");
            o.put("bizStatus", "DELIVERYED");
            o.put("deliveredAt", Store.now());
            return "success";
        });
        b.on("myshop/order/changeOrderInfo", r -> {
            JSONObject o = order(s, r);
            String name = r.text("name");
            if (name.isEmpty()) throw new Fail("请输入姓名");
            o.put("name", name);
            o.put("idNo", r.str("idNo"));
            return "success";
        });
        b.on("myshop/order/changeOrderVouchers", r -> {
            JSONObject o = order(s, r);
            double amount = r.dbl("voucherAmount", -1);
            if (amount < 0) throw new Fail("请输入凭证金额");
            JSONArray kept = new JSONArray();
            List<String> ids = new ArrayList<>();
            for (String id : r.text("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            JSONArray old = o.getJSONArray("vouchers");
            for (Object v : old == null ? new JSONArray() : old) {
                if (ids.contains(((JSONObject) v).getString("id"))) kept.add(v);
            }
            for (String url : r.files.values()) {
                JSONObject v = new JSONObject(true);
                v.put("id", s.newId());
                v.put("url", url);
                kept.add(v);
            }
            if (kept.size() > 6) throw new Fail("最多上传6张凭证");
            o.put("vouchers", kept);
            o.put("voucherAmount", Store.round(amount));
            o.put("voucherMemo", r.str("voucherMemo"));
            if (r.str("paymentType") != null) o.put("paymentTerms", r.str("paymentType"));
            return "success";
        });
    }

    static JSONObject order(Store s, Req r) throws Fail {
        JSONObject o = s.find("orders", "orderCode", r.need("orderCode"));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static JSONObject memberRow(JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.putAll(m);
        row.put("arrearsBalance", m.getDoubleValue("arrearsAmount"));
        return row;
    }

    /** The shop's member with this phone, or null. */
    private static JSONObject member(Store s, String shopId, String mobile) {
        for (JSONObject m : s.findAll("members", "shopkeeperId", shopId)) {
            if (mobile != null && mobile.equals(m.getString("mobile"))) return m;
        }
        return null;
    }

    /** A spec of a shop product (PurchaseApi/ProductsApi "shopBrands"), by its spec id, or null. */
    private static JSONObject spec(Store s, String specId) {
        JSONObject p = s.find("shopBrands", "specId", specId);
        return p != null ? p : s.get("shopBrands", specId);
    }

    private static JSONObject product(Store s, String specId) throws Fail {
        JSONObject p = spec(s, specId);
        if (p == null) throw new Fail("商品不存在");
        return p;
    }

    private static JSONObject item(Store s, String id) throws Fail {
        return s.need("exWarehouseItems", id, "出库记录不存在");
    }

    /** The spec's lots with stock left, oldest first. */
    private static List<JSONObject> lots(Store s, String specId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : s.findAll("warehouses", "shopBrandSpecId", specId)) if (w.getIntValue("surplusStocks") > 0) out.add(w);
        return out;
    }

    private static int stock(Store s, String specId) {
        int n = 0;
        for (JSONObject w : lots(s, specId)) n += w.getIntValue("surplusStocks");
        return n;
    }

    private static int backed(Store s, JSONObject item) {
        int n = 0;
        for (JSONObject bk : s.findAll("exWarehouseBacks", "itemId", item.getString("id"))) n += bk.getIntValue("sales");
        return n;
    }

    private static JSONObject newOrder(Store s, String shopId, JSONObject member, JSONObject dto, List<JSONObject> lines) {
        JSONObject o = new JSONObject(true);
        o.put("orderCode", "DD" + s.newId());
        o.put("shopkeeperId", shopId);
        o.put("memberId", member == null ? null : member.getString("id"));
        o.put("name", dto.getString("name"));
        o.put("telephone", dto.getString("telephone"));
        o.put("idNo", dto.getString("idNo"));
        o.put("salesId", dto.getString("salesId"));
        o.put("remaker", dto.getString("remaker"));
        o.put("orderType", "COMMON");
        o.put("createTime", Store.now());
        double price = 0;
        for (JSONObject line : lines) price += line.getIntValue("number") * line.getDoubleValue("price");
        o.put("price", Store.round(price));
        o.put("shopBrands", lines);
        return s.insert("orders", o);
    }

    private static JSONObject newRecord(Store s, JSONObject order, String note) {
        JSONObject n = new JSONObject(true);
        n.put("codeNumber", "CK" + s.newId());
        n.put("shopkeeperId", order.getString("shopkeeperId"));
        n.put("orderCode", order.getString("orderCode"));
        n.put("relateName", order.getString("name"));
        n.put("amount", 0.0);
        n.put("note", note);
        n.put("operationTime", Store.now());
        return s.insert("exWarehouses", n);
    }

    /** Takes n of the spec out of the given lot, or of the oldest lots, into the sales record. */
    private static void take(Store s, JSONObject note, String specId, int n, double price, JSONObject lot) throws Fail {
        JSONObject product = product(s, specId);
        List<JSONObject> from = new ArrayList<>();
        if (lot != null) from.add(lot); else from.addAll(lots(s, specId));
        int left = n;
        for (JSONObject w : from) {
            if (left <= 0) break;
            int k = Math.min(left, w.getIntValue("surplusStocks"));
            if (k <= 0) continue;
            w.put("surplusStocks", w.getIntValue("surplusStocks") - k);
            left -= k;
            JSONObject i = new JSONObject(true);
            i.put("codeNumber", note.getString("codeNumber"));
            i.put("shopkeeperId", note.getString("shopkeeperId"));
            i.put("orderCode", note.getString("orderCode"));
            i.put("relateName", note.getString("relateName"));
            i.put("warehouseId", w.getString("id"));
            i.put("warehouseCode", w.getString("codeNumber"));
            i.put("lotNo", w.getString("lotNo"));
            i.put("shopBrandSpecId", specId);
            i.put("shopBrandName", product.getString("name"));
            i.put("specName", product.getString("spec"));
            i.put("packing", product.getString("packing"));
            i.put("shopCode", product.getString("shopCode"));
            i.put("price", price);
            i.put("sales", k);
            i.put("note", note.getString("note"));
            i.put("operationTime", note.getString("operationTime"));
            s.insert("exWarehouseItems", i);
        }
        if (left > 0) throw new Fail("库存不足");
        product.put("stockNumber", product.getLongValue("stockNumber") - n);
        note.put("amount", Store.round(note.getDoubleValue("amount") + n * price));
    }

    /** Puts n back into the item's lot and records the return. */
    private static void giveBack(Store s, JSONObject item, int n, String note, String code) throws Fail {
        if (n > item.getIntValue("sales") - backed(s, item)) throw new Fail("退货数量不能大于可退数量");
        JSONObject w = s.get("warehouses", item.getString("warehouseId"));
        if (w != null) w.put("surplusStocks", w.getIntValue("surplusStocks") + n);
        JSONObject product = spec(s, item.getString("shopBrandSpecId"));
        if (product != null) product.put("stockNumber", product.getLongValue("stockNumber") + n);
        JSONObject bk = new JSONObject(true);
        bk.put("codeNumber", code);
        bk.put("itemId", item.getString("id"));
        bk.put("orderCode", item.getString("orderCode"));
        bk.put("shopkeeperId", item.getString("shopkeeperId"));
        bk.put("sales", n);
        bk.put("price", item.getDoubleValue("price"));
        bk.put("note", note);
        bk.put("operationTime", Store.now());
        s.insert("exWarehouseBacks", bk);
    }

    /** Goods a member brings back go into a new lot of the product. */
    private static void restock(Store s, String shopId, JSONObject product, int n, double price) {
        JSONObject w = new JSONObject(true);
        w.put("codeNumber", "XT" + s.newId());
        w.put("shopkeeperId", shopId);
        w.put("shopBrandSpecId", product.getString("specId") != null ? product.getString("specId") : product.getString("id"));
        w.put("shopBrandName", product.getString("name"));
        w.put("specName", product.getString("spec"));
        w.put("packing", product.getString("packing"));
        w.put("shopCode", product.getString("shopCode"));
        w.put("stocks", n);
        w.put("surplusStocks", n);
        w.put("price", price);
        w.put("operationTime", Store.now());
        s.insert("warehouses", w);
        product.put("stockNumber", product.getLongValue("stockNumber") + n);
    }
}
