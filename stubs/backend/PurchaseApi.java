// Stands in for the shop's backend: the suppliers and purchasing part (suppliers, supplier ledger,
// goods received, returns to suppliers, batch stock-take).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tables: "suppliers" {id, shopkeeperId, name, mobile, contacts, businessLicense, storeCode, type, suClass,
 * parentId, province, city, district, township, street, available, prepaid} (prepaid: the 预付款 held);
 * "supplierDebts" {id (= logId), supplierId, category, createdAt, amount, returnAmount} (an 应付款 left by a
 * stock-in); "supplierLogs" {supplierId, typeLabel, categoryLabel, amount, createdAt} (the 往来 ledger);
 * "warehouseNotes" {id, codeNumber, shopkeeperId, supplierId, amount, note, time} (a stock-in note);
 * "warehouses" {id, codeNumber, shopkeeperId, supplierId, shopBrandSpecId, shopBrandId, shopBrandName,
 * specName, packing, shopCode, stocks, surplusStocks, price (unit cost), lotNo, manufactureDate, validity}
 * (a batch of a stock-in note); "warehouseBacks" {warehouseId, codeNumber, stocks, note, time};
 * "supplierReturns" {codeNumber, shopId, supplierId, amount, note, operationTime, specs [{shopBrandSpecId, name,
 * specName, packing, stocks, price}]};
 * "shopBrands" {shopkeeperId, shopBrandId, specId, name, spec, packing, type, price, stockNumber, shopCode,
 * qrCode, available, sortCodes, defaultIconUrl} (a shop product spec, as product search reads it).
 * Platform data: head-store suppliers in headStoreSuppliers.json.
 */
public class PurchaseApi {
    static final String PAY = "PAY_PAYABLE", PREPAY = "PRE_PAYMENT", REFUND = "REFUND_PRE_PAYMENT";

    public static void register(Backend b) {
        Store s = b.store();
        b.on("myshop/supplier/intoSupplierManage", r -> {
            String shopId = r.need("shopId");
            double available = 0, overall = 0;
            List<JSONObject> list = new ArrayList<>();
            boolean prohibit = r.bool("showProhibit"), ava = r.bool("showAva"), over = r.bool("showOver");
            for (JSONObject sup : suppliers(s, shopId, r.str("mobile"))) {
                JSONObject row = supplierRow(s, sup);
                available += row.getDoubleValue("availableBalance");
                overall += row.getDoubleValue("overallBalance");
                if (prohibit && sup.getBooleanValue("available")) continue;
                if (ava && row.getDoubleValue("availableBalance") <= 0) continue;
                if (over && row.getDoubleValue("overallBalance") <= 0) continue;
                list.add(row);
            }
            JSONObject out = new JSONObject(true);
            out.put("availableAmount", Store.round(available));
            out.put("overallAmount", Store.round(overall));
            out.put("list", list);
            return out;
        });
        b.on("myshop/supplier/findSupplierList", r -> supplierPage(s, r, false));
        b.on("myshop/supplier/findSupplierListOfStock", r -> supplierPage(s, r, true));
        b.on("myshop/supplier/findHeadStoreSupplier", r -> {
            r.need("shopkeeperId");
            return Store.page((JSONArray) Store.data("headStoreSuppliers.json"), r);
        });
        b.on("myshop/supplier/saveOrUpdateSupplier", r -> {
            String shopId = r.need("shopkeeperId");
            String name = r.need("name"), mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String id = r.str("supplierId");
            JSONObject sup = id == null || id.isEmpty() ? null : s.get("suppliers", id);
            if (sup == null && id != null && !id.isEmpty()) throw new Fail("供应商不存在");
            for (JSONObject other : s.findAll("suppliers", "shopkeeperId", shopId)) {
                if (other != sup && mobile.equals(other.getString("mobile"))) throw new Fail("该手机号的供应商已存在");
            }
            if (sup == null) {
                sup = new JSONObject(true);
                sup.put("shopkeeperId", shopId);
                sup.put("available", true);
                sup.put("prepaid", 0.0);
                sup.put("createdAt", Store.now());
                s.insert("suppliers", sup);
            } else if (r.str("state") != null) {
                sup.put("available", Boolean.parseBoolean(r.str("state")));
            }
            sup.put("name", name);
            sup.put("mobile", mobile);
            for (String k : new String[]{"contacts", "businessLicense", "storeCode", "type", "suClass", "parentId"}) {
                if (r.str(k) != null) sup.put(k, r.str(k));
            }
            String[] address = (String.valueOf(r.str("addressName")) + ",,,,,").split(",", -1);
            String[] keys = {"province", "city", "district", "township", "street"};
            for (int i = 0; i < keys.length; i++) sup.put(keys[i], address[i]);
            return sup.getString("id");
        });
        b.on("myshop/supplier/findSupplierDetail", r -> {
            JSONObject sup = supplier(s, r.need("supplierId"));
            JSONObject out = new JSONObject(true);
            out.putAll(sup);
            out.put("typeLabel", label(sup.getString("type"), "COMPANY", "企业", "CHANNEL", "渠道供应商", "COMMON", "一般供应商"));
            out.put("suClassLabel", label(sup.getString("suClass"), "COMPANY", "生产企业", "SALES", "经营企业"));
            return out;
        });
        b.on("myshop/supplier/intoBookkeeping", r -> {
            JSONObject sup = supplier(s, r.need("supplierId"));
            JSONObject row = supplierRow(s, sup);
            JSONObject out = new JSONObject(true);
            out.put("supplierName", sup.getString("name"));
            out.put("availableBalance", row.get("availableBalance"));
            out.put("overallBalance", row.get("overallBalance"));
            JSONArray types = new JSONArray();
            String[][] cats = {{PAY, "支付应付款"}, {PREPAY, "支付预付款"}, {REFUND, "退回预付款"}};
            for (String[] c : cats) {
                JSONObject t = new JSONObject(true);
                t.put("category", c[0]);
                t.put("categoryLabel", c[1]);
                types.add(t);
            }
            out.put("types", types);
            return out;
        });
        b.on("myshop/supplier/findArrearsList", r -> {
            JSONObject sup = supplier(s, r.need("supplierId"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : openDebts(s, sup.getString("id"))) out.add(debtRow(d));
            return out;
        });
        b.on("myshop/supplier/saveBookkeeping", r -> {
            JSONObject sup = supplier(s, r.need("supplierId"));
            double amount = r.dbl("amount", 0);
            if (amount <= 0) throw new Fail("请输入正确的金额");
            String category = r.need("category");
            if (PREPAY.equals(category)) {
                sup.put("prepaid", Store.round(sup.getDoubleValue("prepaid") + amount));
                log(s, sup, "预付款", "支付预付款", amount);
            } else if (REFUND.equals(category)) {
                if (amount > sup.getDoubleValue("prepaid") + 1e-9) throw new Fail("退回金额不能大于预付款余额");
                sup.put("prepaid", Store.round(sup.getDoubleValue("prepaid") - amount));
                log(s, sup, "预付款", "退回预付款", amount);
            } else if (PAY.equals(category)) {
                List<JSONObject> debts = new ArrayList<>();
                JSONArray ids = r.json().getJSONArray("logIds");
                if (ids == null || ids.isEmpty()) {
                    debts = openDebts(s, sup.getString("id"));
                } else {
                    for (Object id : ids) {
                        JSONObject d = s.get("supplierDebts", String.valueOf(id));
                        if (d == null || !sup.getString("id").equals(d.getString("supplierId"))) throw new Fail("欠款单不存在");
                        debts.add(d);
                    }
                }
                double owed = 0;
                for (JSONObject d : debts) owed += arrears(d);
                if (amount > owed + 1e-9) throw new Fail("支付金额不能大于应付款" + Store.round(owed) + "元");
                double left = amount;
                for (JSONObject d : debts) {
                    double part = Math.min(left, arrears(d));
                    d.put("returnAmount", Store.round(d.getDoubleValue("returnAmount") + part));
                    left = Store.round(left - part);
                }
                log(s, sup, "应付款", "支付应付款", amount);
            } else {
                throw new Fail("请选择账款类型");
            }
            return "success";
        });
        b.on("myshop/supplier/findBookkeepingList", r -> {
            JSONObject sup = supplier(s, r.need("supplierId"));
            return Store.page(Store.newestFirst(s.findAll("supplierLogs", "supplierId", sup.getString("id"))), r);
        });

        b.on("myshop/shopkeeper/getSearchCondition", r -> {
            String shopId = r.shopId();
            String[][] types = {{"PESTICIDE", "农药"}, {"FERTILIZER", "肥料"}, {"SEEDS", "种子"}, {"OTHERS", "其他"}};
            List<JSONObject> out = new ArrayList<>();
            for (String[] t : types) {
                boolean any = false;
                for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", shopId)) any |= t[0].equals(p.getString("type"));
                if (!any) continue;
                JSONObject row = new JSONObject(true);
                row.put("type", t[0]);
                row.put("typeName", t[1]);
                out.add(row);
            }
            return out;
        });
        b.on("myshop/shopkeeper/searchBrandOfCreateOrder", r -> {
            String shopId = r.shopId();
            String name = r.text("shopBrandName"), type = r.text("type"), sort = r.text("sortCodes");
            String shopCode = r.text("shopCode"), qrCode = r.text("qrCode");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", shopId)) {
                if (!name.isEmpty() && !String.valueOf(p.getString("name")).contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
                if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
                if (!shopCode.isEmpty() && !shopCode.equals(p.getString("shopCode"))) continue;
                if (!qrCode.isEmpty() && !qrCode.equals(p.getString("qrCode"))) continue;
                // A sale prices a line at the member price where the product has one (优惠价), else the retail price.
                JSONObject row = p.clone();
                row.put("discountPrice", p.getDoubleValue("memberPrice") > 0 ? p.getDoubleValue("memberPrice") : p.getDoubleValue("price"));
                rows.add(row);
            }
            return Store.page(rows, r);
        });

        b.on("myshop/warehouse/saveWarehouseNew", r -> {
            String shopId = r.need("shopkeeperId");
            JSONObject sup = supplier(s, r.need("supplierId"));
            if (!sup.getBooleanValue("available")) throw new Fail("该供应商已禁用");
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("请添加产品");
            double total = 0;
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                if (sp.getIntValue("number") <= 0) throw new Fail("进货数量必须大于0");
                total += sp.getDoubleValue("price");
            }
            total = Store.round(total);
            double pre = r.bool("usePrePayment") ? Math.min(sup.getDoubleValue("prepaid"), total) : 0;
            double paid = r.dbl("actualAmount", 0);
            if (paid < 0 || paid > Store.round(total - pre) + 1e-9) throw new Fail("实付金额不能大于待付金额");
            String code = "RK" + s.newId();
            String time = Store.now();
            JSONObject note = new JSONObject(true);
            note.put("codeNumber", code);
            note.put("shopkeeperId", shopId);
            note.put("supplierId", sup.getString("id"));
            note.put("amount", total);
            note.put("freight", 0);
            note.put("note", r.str("note"));
            note.put("time", time);
            s.insert("warehouseNotes", note);
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                JSONObject product = s.find("shopBrands", "specId", sp.getString("shopBrandSpecId"));
                int number = sp.getIntValue("number");
                JSONObject w = new JSONObject(true);
                w.put("codeNumber", code);
                w.put("shopkeeperId", shopId);
                w.put("supplierId", sup.getString("id"));
                w.put("shopBrandSpecId", sp.getString("shopBrandSpecId"));
                w.put("shopBrandId", sp.getString("shopBrandId"));
                w.put("shopBrandName", product == null ? "" : product.getString("name"));
                w.put("specName", product == null ? "" : product.getString("spec"));
                w.put("packing", product == null ? "" : product.getString("packing"));
                w.put("shopCode", product == null ? "" : product.getString("shopCode"));
                w.put("stocks", number);
                w.put("surplusStocks", number);
                w.put("price", Store.round(sp.getDoubleValue("price") / number));
                w.put("lotNo", sp.getString("lotNo"));
                w.put("manufactureDate", sp.getString("manufactureDate"));
                w.put("validity", sp.getIntValue("validity"));
                w.put("operationTime", time);
                w.put("note", r.str("note"));
                s.insert("warehouses", w);
                if (product != null) product.put("stockNumber", product.getLongValue("stockNumber") + number);
            }
            sup.put("prepaid", Store.round(sup.getDoubleValue("prepaid") - pre));
            log(s, sup, "进货", "进货开单 " + code, total);
            double owed = Store.round(total - pre - paid);
            if (owed > 0) {
                JSONObject debt = new JSONObject(true);
                debt.put("supplierId", sup.getString("id"));
                debt.put("category", "进货欠款 " + code);
                debt.put("createdAt", time);
                debt.put("amount", owed);
                debt.put("returnAmount", 0.0);
                s.insert("supplierDebts", debt);
            }
            return code;
        });
        b.on("myshop/warehouse/findList", r -> {
            String shopId = r.need("shopkeeperId");
            String search = r.text("search");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : s.findAll("warehouseNotes", "shopkeeperId", shopId)) {
                JSONObject row = noteRow(s, n);
                if (!search.isEmpty() && !row.getString("codeNumber").contains(search)
                        && !String.valueOf(row.getString("supplierName")).contains(search)) continue;
                rows.add(row);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/warehouse/findDetail", r -> {
            JSONObject note = s.find("warehouseNotes", "codeNumber", r.need("codeNumber"));
            if (note == null) throw new Fail("入库单不存在");
            JSONObject out = noteRow(s, note);
            List<JSONObject> brands = new ArrayList<>();
            for (JSONObject w : s.findAll("warehouses", "codeNumber", note.getString("codeNumber"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(w);
                row.put("hasBack", s.count("warehouseBacks", "warehouseId", w.getString("id")) > 0);
                brands.add(row);
            }
            out.put("brands", brands);
            return out;
        });
        b.on("myshop/warehouse/searchWarehouseBackListDetail", r -> {
            JSONObject w = batch(s, r);
            JSONObject out = new JSONObject(true);
            out.putAll(w);
            out.put("supplierName", supplier(s, w.getString("supplierId")).getString("name"));
            out.put("unitName", w.getString("specName"));
            List<JSONObject> backs = new ArrayList<>(s.findAll("warehouseBacks", "warehouseId", w.getString("id")));
            out.put("backs", backs);
            return out;
        });
        Api counts = r -> {
            JSONObject w = batch(s, r);
            JSONObject out = new JSONObject(true);
            out.put("stocks", w.getIntValue("stocks"));
            out.put("surplusStocks", w.getIntValue("surplusStocks"));
            return out;
        };
        b.on("myshop/warehouse/toWarehouseBack", counts);
        b.on("myshop/stockTaking/toStockTaking", counts);
        b.on("myshop/warehouse/saveWarehouseBack", r -> {
            JSONObject w = batch(s, r);
            int n = r.num("stocks", 0);
            if (n <= 0) throw new Fail("退货数量必须大于0");
            giveBack(s, w, n, r.str("note"));
            return "success";
        });
        b.on("myshop/stockTaking/saveStockTaking", r -> {
            JSONObject w = batch(s, r);
            int n = r.num("quantity", -1);
            if (n <= 0) throw new Fail("盘点数量必须大于0");
            if (n > w.getIntValue("stocks")) throw new Fail("盘点数量不能大于进货数量");
            JSONObject product = s.find("shopBrands", "specId", w.getString("shopBrandSpecId"));
            if (product != null) product.put("stockNumber", product.getLongValue("stockNumber") + n - w.getIntValue("surplusStocks"));
            w.put("surplusStocks", n);
            JSONObject take = new JSONObject(true);
            take.put("warehouseId", w.getString("id"));
            take.put("quantity", n);
            take.put("note", r.str("note"));
            take.put("time", Store.now());
            s.insert("stockTakings", take);
            return "success";
        });
        b.on("myshop/warehouse/saveWareBack", r -> {
            JSONObject note = s.find("warehouseNotes", "codeNumber", r.need("codeNumber"));
            if (note == null) throw new Fail("入库单不存在");
            JSONArray brands = r.json().getJSONArray("brands");
            List<Object[]> backs = new ArrayList<>();
            for (Object o : brands == null ? new JSONArray() : brands) {
                JSONObject it = (JSONObject) o;
                JSONObject w = s.get("warehouses", it.getString("warehouseId"));
                if (w == null || !note.getString("codeNumber").equals(w.getString("codeNumber"))) throw new Fail("入库记录不存在");
                int n = it.getIntValue("stocks");
                if (n < 0 || n > w.getIntValue("surplusStocks")) throw new Fail("退货数量不能大于剩余库存数量");
                if (n > 0) backs.add(new Object[]{w, n});
            }
            if (backs.isEmpty()) throw new Fail("请输入退货数量");
            for (Object[] it : backs) giveBack(s, (JSONObject) it[0], (Integer) it[1], r.str("note"));
            return "success";
        });
        b.on("myshop/warehouse/findReturnBrand", r -> {
            String shopId = r.need("shopId");
            String supplierId = supplier(s, r.need("supplierId")).getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : s.findAll("warehouses", "supplierId", supplierId)) {
                if (!shopId.equals(w.getString("shopkeeperId")) || w.getIntValue("surplusStocks") <= 0) continue;
                JSONObject row = null;
                for (JSONObject o : out) if (o.getString("shopBrandSpecId").equals(w.getString("shopBrandSpecId"))) row = o;
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("shopBrandSpecId", w.getString("shopBrandSpecId"));
                    row.put("brandName", w.getString("shopBrandName"));
                    row.put("specName", w.getString("specName"));
                    row.put("packing", w.getString("packing"));
                    JSONObject product = s.find("shopBrands", "specId", w.getString("shopBrandSpecId"));
                    row.put("iconUrl", product == null ? null : product.getString("defaultIconUrl"));
                    row.put("stocks", 0);
                    row.put("cost", 0.0);
                    out.add(row);
                }
                row.put("stocks", row.getIntValue("stocks") + w.getIntValue("surplusStocks"));
                row.put("cost", row.getDoubleValue("cost") + w.getIntValue("surplusStocks") * w.getDoubleValue("price"));
            }
            for (JSONObject row : out) row.put("price", Store.round(row.getDoubleValue("cost") / row.getIntValue("stocks")));
            return out;
        });
        b.on("myshop/warehouse/saveReturn", r -> {
            String shopId = r.need("shopkeeperId");
            JSONObject sup = supplier(s, r.need("supplierId"));
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("请添加产品");
            double amount = 0;
            List<JSONObject> lines = new ArrayList<>();
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                int n = sp.getIntValue("quantity");
                double unit = sp.getDoubleValue("unitPrice");
                List<JSONObject> batches = new ArrayList<>();
                int held = 0;
                for (JSONObject w : s.findAll("warehouses", "shopBrandSpecId", sp.getString("shopBrandSpecId"))) {
                    if (!sup.getString("id").equals(w.getString("supplierId")) || !shopId.equals(w.getString("shopkeeperId"))) continue;
                    batches.add(w);
                    held += w.getIntValue("surplusStocks");
                }
                if (n <= 0) throw new Fail("退货数量必须大于0");
                if (n > held) throw new Fail("退货数量不能大于库存数量");
                int left = n;
                for (JSONObject w : batches) {
                    int part = Math.min(left, w.getIntValue("surplusStocks"));
                    w.put("surplusStocks", w.getIntValue("surplusStocks") - part);
                    left -= part;
                }
                JSONObject product = s.find("shopBrands", "specId", sp.getString("shopBrandSpecId"));
                if (product != null) product.put("stockNumber", product.getLongValue("stockNumber") - n);
                JSONObject line = new JSONObject(true);
                line.put("shopBrandSpecId", sp.getString("shopBrandSpecId"));
                line.put("name", batches.get(0).getString("shopBrandName"));
                line.put("specName", batches.get(0).getString("specName"));
                line.put("packing", batches.get(0).getString("packing"));
                line.put("stocks", n);
                line.put("price", Store.round(unit));
                lines.add(line);
                amount += n * unit;
            }
            amount = Store.round(amount);
            settleReturn(s, sup, amount, r.str("supplierCategory"));
            JSONObject ret = new JSONObject(true);
            ret.put("codeNumber", "TH" + s.newId());
            ret.put("shopId", shopId);
            ret.put("supplierId", sup.getString("id"));
            ret.put("amount", amount);
            ret.put("note", r.str("remaker"));
            ret.put("operationTime", Store.now());
            ret.put("specs", lines);
            s.insert("supplierReturns", ret);
            return ret.getString("codeNumber");
        });
        b.on("myshop/warehouse/findReturnList", r -> {
            String search = r.text("search");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject ret : s.findAll("supplierReturns", "shopId", r.need("shopId"))) {
                JSONObject row = returnRow(s, ret);
                if (!search.isEmpty() && !row.getString("codeNumber").contains(search)
                        && !String.valueOf(row.getString("supplierName")).contains(search)) continue;
                rows.add(row);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/warehouse/findReturnDetail", r -> {
            JSONObject ret = s.find("supplierReturns", "codeNumber", r.need("codeNumber"));
            if (ret == null || !ret.getString("shopId").equals(r.str("shopId"))) throw new Fail("退货单不存在");
            return returnRow(s, ret);
        });
    }

    /** A batch given back to its supplier: stock leaves, the payable falls (or the prepayment grows). */
    private static void giveBack(Store s, JSONObject w, int n, String note) throws Fail {
        if (n > w.getIntValue("surplusStocks")) throw new Fail("退货数量不能大于剩余库存数量");
        w.put("surplusStocks", w.getIntValue("surplusStocks") - n);
        JSONObject product = s.find("shopBrands", "specId", w.getString("shopBrandSpecId"));
        if (product != null) product.put("stockNumber", product.getLongValue("stockNumber") - n);
        String code = "TH" + s.newId();
        JSONObject back = new JSONObject(true);
        back.put("warehouseId", w.getString("id"));
        back.put("codeNumber", code);
        back.put("stocks", n);
        back.put("note", note);
        back.put("time", Store.now());
        s.insert("warehouseBacks", back);
        settleReturn(s, supplier(s, w.getString("supplierId")), Store.round(n * w.getDoubleValue("price")), "RETURN_GOODS_DEBT");
    }

    /**
     * Money for goods given back: cash comes back in hand (ledger only), CHANGE_PRE_PAYMENT becomes
     * prepayment, otherwise it first cancels what is still owed and the rest becomes prepayment.
     */
    private static void settleReturn(Store s, JSONObject sup, double amount, String how) {
        double left = amount;
        if (!"RETURN_GOODS_CASH".equals(how) && !"CHANGE_PRE_PAYMENT".equals(how)) {
            for (JSONObject d : openDebts(s, sup.getString("id"))) {
                double part = Math.min(left, arrears(d));
                d.put("returnAmount", Store.round(d.getDoubleValue("returnAmount") + part));
                left = Store.round(left - part);
            }
        }
        if (!"RETURN_GOODS_CASH".equals(how)) sup.put("prepaid", Store.round(sup.getDoubleValue("prepaid") + left));
        log(s, sup, "退货", "RETURN_GOODS_CASH".equals(how) ? "退货退现金" : "退货抵账", amount);
    }

    private static JSONObject supplierPage(Store s, Req r, boolean usable) throws Fail {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sup : suppliers(s, r.need("shopkeeperId"), r.str("mobile"))) {
            if (!usable || sup.getBooleanValue("available")) rows.add(supplierRow(s, sup));
        }
        return Store.page(rows, r);
    }

    /** The shop's suppliers whose name or mobile holds the search text. */
    private static List<JSONObject> suppliers(Store s, String shopId, String search) {
        List<JSONObject> out = new ArrayList<>();
        String q = search == null ? "" : search.trim();
        for (JSONObject sup : s.findAll("suppliers", "shopkeeperId", shopId)) {
            if (q.isEmpty() || sup.getString("mobile").contains(q) || sup.getString("name").contains(q)) out.add(sup);
        }
        return out;
    }

    private static JSONObject supplier(Store s, String id) throws Fail {
        return s.need("suppliers", id, "供应商不存在");
    }

    /** A supplier as the lists read it, with 预付款 (availableBalance) and 应付款 (overallBalance). */
    private static JSONObject supplierRow(Store s, JSONObject sup) {
        JSONObject row = new JSONObject(true);
        row.putAll(sup);
        row.remove("prepaid");
        double owed = 0;
        for (JSONObject d : openDebts(s, sup.getString("id"))) owed += arrears(d);
        row.put("availableBalance", Store.round(sup.getDoubleValue("prepaid")));
        row.put("overallBalance", Store.round(owed));
        row.put("address", join(sup, "province", "city", "district", "township", "street"));
        return row;
    }

    private static List<JSONObject> openDebts(Store s, String supplierId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : s.findAll("supplierDebts", "supplierId", supplierId)) if (arrears(d) > 0) out.add(d);
        return out;
    }

    private static double arrears(JSONObject d) {
        return Store.round(d.getDoubleValue("amount") - d.getDoubleValue("returnAmount"));
    }

    private static JSONObject debtRow(JSONObject d) {
        JSONObject row = new JSONObject(true);
        row.put("logId", d.getString("id"));
        row.put("category", d.getString("category"));
        row.put("createdAt", d.getString("createdAt"));
        row.put("amount", d.getDoubleValue("amount"));
        row.put("returnAmount", d.getDoubleValue("returnAmount"));
        row.put("arrearsAmount", arrears(d));
        return row;
    }

    private static void log(Store s, JSONObject sup, String type, String category, double amount) {
        JSONObject row = new JSONObject(true);
        row.put("supplierId", sup.getString("id"));
        row.put("typeLabel", type);
        row.put("categoryLabel", category);
        row.put("amount", Store.round(amount));
        row.put("createdAt", Store.now("yyyy-MM-dd"));
        s.insert("supplierLogs", row);
    }

    private static JSONObject noteRow(Store s, JSONObject note) {
        JSONObject row = new JSONObject(true);
        row.putAll(note);
        JSONObject sup = s.get("suppliers", note.getString("supplierId"));
        row.put("supplierName", sup == null ? "" : sup.getString("name"));
        return row;
    }

    private static JSONObject returnRow(Store s, JSONObject ret) {
        JSONObject row = noteRow(s, ret);
        row.remove("shopId");
        return row;
    }

    private static JSONObject batch(Store s, Req r) throws Fail {
        return s.need("warehouses", r.need("warehouseId"), "入库记录不存在");
    }

    private static String label(String code, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) if (pairs[i].equals(code)) return pairs[i + 1];
        return "";
    }

    private static String join(JSONObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) if (o.getString(k) != null) sb.append(o.getString(k));
        return sb.toString();
    }
}
