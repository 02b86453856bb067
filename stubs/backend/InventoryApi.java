// Stands in for the shop's backend: the inventory part (stock query and alarms, per-item history,
// stock-take, loss, transfer and offset, ledger export, barcode list).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads "shopBrands" (a shop product spec; its row id is the stockId, stockNumber the stock) and the
 * batches in "warehouses" (surplusStocks). Other stock (其它库存) is the stock no batch holds:
 * stockNumber minus the batches' surplus. Sales lines are read from "exWarehouses" {shopkeeperId,
 * shopBrandSpecId, exwarehouseCode, sales, price, hasBack, operationTime} and sales returns from
 * "exWarehouseBacks" {shopkeeperId, shopBrandSpecId, codeNumber, stocks, price, operationTime}; purchase returns
 * from PurchaseApi's "warehouseBacks" (a batch given back) and "supplierReturns" (a 进货退货开单 note, one row a line).
 * Tables: "stockChecks" {shopkeeperId, codeNumber, shopBrandSpecId, shopBrandName, unitName, packing,
 * shopCode, stocks (the change), state (true 盘盈), operationTime, note}; "losses" {shopkeeperId,
 * codeNumber, warehouseId, shopBrandSpecId, lossNumber, supplierName, lotNo, createdAt, memo};
 * "allots" / "offsets" {specStockId, specWareId, supplierName, lotNo, beforeStock, allotNumber or
 * offsetNumber, afterStock, price, memo, createdAt}; "ledgerCustoms" {shopkeeperId, and per ledger the
 * chosen column types}.
 */
public class InventoryApi {
    /** Ledger columns: ledger, then type, name, whether default, the row field it reads. */
    static final String[] LEDGERS = {"purchases", "purchasesReturn", "delivers", "deliversReturn", "stocks"};
    static final String[][] COLUMNS = {
            {"purchases", "CODE", "单号", "1", "codeNumber"}, {"purchases", "TIME", "进货日期", "1", "operationTime"},
            {"purchases", "NAME", "产品名称", "1", "shopBrandName"}, {"purchases", "SPEC", "规格", "0", "specName"},
            {"purchases", "LOT", "批次号", "0", "lotNo"}, {"purchases", "NUMBER", "数量", "1", "stocks"},
            {"purchases", "PRICE", "单价", "0", "price"}, {"purchases", "SUPPLIER", "供应商", "0", "supplierName"},
            {"purchasesReturn", "CODE", "单号", "1", "codeNumber"}, {"purchasesReturn", "TIME", "退货日期", "1", "time"},
            {"purchasesReturn", "NAME", "产品名称", "1", "shopBrandName"}, {"purchasesReturn", "SPEC", "规格", "0", "specName"},
            {"purchasesReturn", "NUMBER", "数量", "1", "stocks"}, {"purchasesReturn", "NOTE", "备注", "0", "note"},
            {"delivers", "CODE", "单号", "1", "exwarehouseCode"}, {"delivers", "TIME", "销售日期", "1", "operationTime"},
            {"delivers", "NAME", "产品名称", "1", "name"}, {"delivers", "SPEC", "规格", "0", "spec"},
            {"delivers", "NUMBER", "数量", "1", "sales"}, {"delivers", "PRICE", "销售价", "0", "price"},
            {"deliversReturn", "CODE", "单号", "1", "codeNumber"}, {"deliversReturn", "TIME", "退货日期", "1", "operationTime"},
            {"deliversReturn", "NAME", "产品名称", "1", "name"}, {"deliversReturn", "NUMBER", "数量", "1", "stocks"},
            {"stocks", "NAME", "产品名称", "1", "name"}, {"stocks", "SPEC", "规格", "0", "spec"},
            {"stocks", "CODE", "条码", "0", "shopCode"}, {"stocks", "NUMBER", "库存", "1", "stockNumber"},
            {"stocks", "OTHER", "其它库存", "0", "otherStocks"}};

    public static void register(Backend b) {
        Store s = b.store();
        b.on("myshop/stock/getSearchCondition", r -> {
            String shopId = r.shopId();
            String[][] types = {{"PESTICIDE", "农药"}, {"FERTILIZER", "肥料"}, {"SEEDS", "种子"}, {"OTHERS", "其他"}};
            List<JSONObject> out = new ArrayList<>();
            for (String[] t : types) {
                boolean any = false;
                for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", shopId)) any |= t[0].equals(p.getString("type"));
                if (any) out.add(row("type", t[0], "typeName", t[1]));
            }
            return out;
        });
        b.on("myshop/stock/searchStockList", r -> {
            String name = r.text("brandName"), type = r.text("type"), sort = r.text("sortCodes"), level = r.text("surplusNumber");
            boolean alarms = Boolean.parseBoolean(r.str("alarms"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", r.shopId())) {
                long stock = p.getLongValue("stockNumber");
                if (!name.isEmpty() && !String.valueOf(p.getString("name")).contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
                if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
                if (alarms && !(p.getLongValue("alarms") > 0 && stock <= p.getLongValue("alarms"))) continue;
                if (level.matches("\\d+") && stock > Long.parseLong(level)) continue;
                rows.add(row("id", p.getLongValue("id"), "brandName", p.getString("name"), "specName", p.getString("spec"),
                        "packing", p.getString("packing"), "imgUrl", p.getString("defaultIconUrl"), "stocks", stock,
                        "available", !Boolean.FALSE.equals(p.getBoolean("available"))));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/stock/searchStockDetail", r -> {
            JSONObject p = stock(s, r.need("stockId"));
            return row("id", p.getLongValue("id"), "shopBrandSpecId", p.getString("specId"), "brandName", p.getString("name"),
                    "specName", p.getString("spec"), "packing", p.getString("packing"), "imgUrl", p.getString("defaultIconUrl"),
                    "stocks", p.getLongValue("stockNumber"), "otherStocks", other(s, p), "alarms", p.getLongValue("alarms"));
        });
        b.on("myshop/stock/setStockAlarms", r -> {
            JSONObject p = stock(s, r.need("stockId"));
            if (r.num("alarms", 0) <= 0) throw new Fail("告警数量必须大于0");
            p.put("alarms", r.num("alarms", 0));
            return "success";
        });
        b.on("myshop/warehouse/stockDetailOfWrea", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : s.findAll("warehouses", "shopBrandSpecId", r.need("shopBrandSpecId"))) {
                rows.add(row("warehouseId", w.getLongValue("id"), "warehouseCode", w.getString("codeNumber"), "stocks", w.getIntValue("stocks"),
                        "surplusStocks", w.getIntValue("surplusStocks"), "surplusValidity", w.getIntValue("validity"),
                        "hasBack", s.count("warehouseBacks", "warehouseId", w.getString("id")) > 0, "hasOver", false, "packing", w.getString("packing")));
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/exWarehouse/findAllOfStockDetail", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : s.findAll("exWarehouses", "shopBrandSpecId", r.need("shopBrandSpecId"))) {
                JSONObject out = row("exwarehouseId", e.getLongValue("id"));
                out.putAll(e);
                rows.add(out);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/stockTaking/findAllOfStockDetail", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.findAll("stockChecks", "shopBrandSpecId", r.need("shopBrandSpecId"))) {
                rows.add(row("checkId", c.getLongValue("id"), "checkCode", c.getString("codeNumber"), "quantity", c.getLongValue("stocks"),
                        "type", c.getBooleanValue("state") ? "盘盈" : "盘亏", "createdAt", c.getString("operationTime")));
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/searchBrandOfStockTaking", r -> {
            String name = r.text("shopBrandName"), type = r.text("type"), sort = r.text("sortCodes");
            String shopCode = r.text("shopCode"), qrCode = r.text("qrCode");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", r.shopId())) {
                if (!name.isEmpty() && !String.valueOf(p.getString("name")).contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
                if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
                if (!shopCode.isEmpty() && !shopCode.equals(p.getString("shopCode"))) continue;
                if (!qrCode.isEmpty() && !qrCode.equals(p.getString("qrCode"))) continue;
                rows.add(p);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/stockTaking/saveCheck", r -> {
            String shopId = r.shopId();
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("请添加产品");
            List<Object[]> changes = new ArrayList<>();
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                JSONObject p = s.find("shopBrands", "specId", sp.getString("shopBrandSpecId"));
                if (p == null || !shopId.equals(p.getString("shopkeeperId"))) throw new Fail("产品不存在");
                long counted = sp.getLongValue("quantity");
                if (counted <= 0) throw new Fail("请填写大于0的盘点数量");
                if (counted == p.getLongValue("stockNumber")) throw new Fail("当前盘点数量跟库存数量一致，无需调整。");
                changes.add(new Object[]{p, counted});
            }
            String code = "PK" + s.newId(), time = Store.now();
            for (Object[] c : changes) {
                JSONObject p = (JSONObject) c[0];
                long change = (Long) c[1] - p.getLongValue("stockNumber");
                p.put("stockNumber", c[1]);
                s.insert("stockChecks", row("shopkeeperId", shopId, "codeNumber", code, "shopBrandSpecId", p.getString("specId"),
                        "shopBrandName", p.getString("name"), "unitName", p.getString("spec"), "packing", p.getString("packing"),
                        "shopCode", p.getString("shopCode"), "stocks", Math.abs(change), "state", change > 0,
                        "operationTime", time, "note", r.str("memo")));
            }
            return code;
        });
        b.on("myshop/stockTaking/searchStockTakingList", r -> {
            String name = r.text("brandName"), code = r.text("codeNumber"), shopCode = r.text("shopCode"), state = r.str("state");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.findAll("stockChecks", "shopkeeperId", r.shopId())) {
                if (!name.isEmpty() && !c.getString("shopBrandName").contains(name)) continue;
                if (!code.isEmpty() && !c.getString("codeNumber").contains(code)) continue;
                if (!shopCode.isEmpty() && !shopCode.equals(c.getString("shopCode"))) continue;
                if (state != null && Boolean.parseBoolean(state) != c.getBooleanValue("state")) continue;
                rows.add(c);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/stockTaking/searchStockTakingDetail", r -> s.need("stockChecks", r.need("stockTakingId"), "盘库记录不存在"));
        b.on("myshop/warehouse/saveLoss", r -> {
            String shopId = r.shopId();
            JSONArray specs = r.json().getJSONArray("specs");
            if (specs == null || specs.isEmpty()) throw new Fail("最少要填写一个产品报损");
            List<Object[]> losses = new ArrayList<>();
            for (Object o : specs) {
                JSONObject sp = (JSONObject) o;
                JSONObject w = s.get("warehouses", sp.getString("id"));
                if (w == null || !shopId.equals(w.getString("shopkeeperId"))) throw new Fail("入库记录不存在");
                int n = sp.getIntValue("lossNumber");
                if (n <= 0) throw new Fail("报损数量必须大于0");
                if (n > w.getIntValue("surplusStocks")) throw new Fail("报损数量不能大于剩余库存数量");
                losses.add(new Object[]{w, n});
            }
            String time = Store.now();
            for (Object[] l : losses) {
                JSONObject w = (JSONObject) l[0];
                int n = (Integer) l[1];
                w.put("surplusStocks", w.getIntValue("surplusStocks") - n);
                JSONObject p = s.find("shopBrands", "specId", w.getString("shopBrandSpecId"));
                if (p != null) p.put("stockNumber", p.getLongValue("stockNumber") - n);
                JSONObject sup = s.get("suppliers", w.getString("supplierId"));
                s.insert("losses", row("shopkeeperId", shopId, "codeNumber", "BS" + s.newId(), "warehouseId", w.getString("id"),
                        "shopBrandSpecId", w.getString("shopBrandSpecId"), "lossNumber", n, "supplierName", sup == null ? "" : sup.getString("name"),
                        "lotNo", w.getString("lotNo"), "createdAt", time, "memo", r.str("note")));
            }
            return "success";
        });
        b.on("myshop/warehouse/findLossList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : s.findAll("losses", "shopBrandSpecId", r.need("shopBrandSpecId"))) {
                if (l.getString("shopkeeperId").equals(r.shopId())) rows.add(l);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        b.on("myshop/warehouse/findLossDetail", r -> s.need("losses", r.need("id"), "报损记录不存在"));
        for (String kind : new String[]{"allot", "offset"}) {
            final boolean allot = kind.equals("allot");
            b.on("myshop/" + kind + "/into", r -> {
                JSONObject p = stock(s, r.need("specStockId"));
                List<JSONObject> wares = new ArrayList<>();
                for (JSONObject w : s.findAll("warehouses", "shopBrandSpecId", p.getString("specId"))) {
                    if (!allot && w.getIntValue("surplusStocks") <= 0) continue;
                    JSONObject sup = s.get("suppliers", w.getString("supplierId"));
                    wares.add(row("specWareId", w.getLongValue("id"), "supplierName", sup == null ? "" : sup.getString("name"),
                            "lotNo", w.getString("lotNo"), "surplusStock", w.getIntValue("surplusStocks"), "price", w.getDoubleValue("price")));
                }
                return row("brandName", p.getString("name"), "specName", p.getString("spec"), "otherStock", other(s, p), "wares", wares);
            });
            b.on("myshop/" + kind + "/save", r -> {
                JSONObject p = stock(s, r.need("specStockId"));
                JSONObject w = s.get("warehouses", r.need("specWareId"));
                if (w == null || !p.getString("specId").equals(w.getString("shopBrandSpecId"))) throw new Fail("批次不存在");
                int n = r.num("number", 0);
                long other = other(s, p);
                if (n <= 0) throw new Fail("数量必须大于0");
                if (allot && n > other) throw new Fail("调拨数量不能大于其它库存");
                if (!allot && other >= 0) throw new Fail("当其它库存为负数时，才需要冲抵");
                if (!allot && n > Math.min(-other, w.getIntValue("surplusStocks"))) throw new Fail("冲抵数量不能大于剩余库存或负库存数量");
                int before = w.getIntValue("surplusStocks");
                w.put("surplusStocks", allot ? before + n : before - n);
                JSONObject sup = s.get("suppliers", w.getString("supplierId"));
                s.insert(kind + "s", row("specStockId", p.getString("id"), "specWareId", w.getString("id"),
                        "supplierName", sup == null ? "" : sup.getString("name"), "lotNo", w.getString("lotNo"), "beforeStock", before,
                        allot ? "allotNumber" : "offsetNumber", n, "afterStock", w.getIntValue("surplusStocks"),
                        "price", w.getDoubleValue("price"), "memo", r.str("memo"), "createdAt", Store.now()));
                return "success";
            });
            b.on("myshop/" + kind + "/historyList", r -> {
                return Store.page(Store.newestFirst(s.findAll(kind + "s", "specStockId", r.need("specStockId"))), r);
            });
        }
        b.on("myshop/ledger/toLedger", r -> ledger(s, r.shopId()));
        b.on("myshop/ledger/saveCustom", r -> {
            String shopId = r.shopId();
            JSONObject custom = s.find("ledgerCustoms", "shopkeeperId", shopId);
            if (custom == null) custom = s.insert("ledgerCustoms", row("shopkeeperId", shopId));
            for (String l : LEDGERS) {
                JSONArray chosen = r.json().getJSONArray(l);
                custom.put(l, chosen == null ? new JSONArray() : chosen);
            }
            return ledger(s, shopId);
        });
        b.on("myshop/ledger/deleteCustom", r -> {
            String shopId = r.shopId();
            JSONObject custom = s.find("ledgerCustoms", "shopkeeperId", shopId);
            if (custom != null) s.delete("ledgerCustoms", custom.getString("id"));
            return ledger(s, shopId);
        });
        b.on("myshop/ledger/getExportData", r -> {
            String shopId = r.shopId();
            String begin = r.need("beginTime"), end = r.need("endTime") + " 23:59:59";
            if (begin.compareTo(end) > 0) throw new Fail("开始时间不能大于结束时间");
            JSONArray types = r.json().getJSONArray("types");
            JSONObject columns = ledger(s, shopId);
            JSONObject out = new JSONObject(true);
            for (String l : LEDGERS) {
                List<List<String>> sheet = new ArrayList<>();
                List<String[]> used = new ArrayList<>();
                List<String> header = new ArrayList<>();
                for (Object o : columns.getJSONArray(l)) {
                    JSONObject c = (JSONObject) o;
                    if (!c.getBooleanValue("default") && !c.getBooleanValue("choose")) continue;
                    for (String[] col : COLUMNS) if (col[0].equals(l) && col[1].equals(c.getString("type"))) used.add(col);
                    header.add(c.getString("name"));
                }
                sheet.add(header);
                for (JSONObject row : ledgerRows(s, shopId, l)) {
                    JSONObject p = s.find("shopBrands", "specId", row.getString("shopBrandSpecId"));
                    if (p == null || types != null && !types.contains(p.getString("type"))) continue;
                    String time = l.equals("stocks") ? begin : String.valueOf(row.getString(l.equals("purchasesReturn") ? "time" : "operationTime"));
                    if (time.compareTo(begin) < 0 || time.compareTo(end) > 0) continue;
                    List<String> line = new ArrayList<>();
                    for (String[] col : used) line.add(row.get(col[4]) == null ? "" : row.getString(col[4]));
                    sheet.add(line);
                }
                out.put(l, sheet);
            }
            return out;
        });
        b.on("myshop/shopkeeper/findListOfShopCode", r -> {
            String name = r.text("shopBrandName"), type = r.text("type"), sort = r.text("sortCodes");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", r.shopId())) {
                if (p.getString("shopCode") == null || p.getString("shopCode").isEmpty()) continue;
                if (!name.isEmpty() && !String.valueOf(p.getString("name")).contains(name)) continue;
                if (!type.isEmpty() && !"ALL".equals(type) && !type.equals(p.getString("type"))) continue;
                if (!sort.isEmpty() && !String.valueOf(p.getString("sortCodes")).startsWith(sort)) continue;
                rows.add(row("shopBrandName", p.getString("name"), "specName", p.getString("spec"), "shopCode", p.getString("shopCode")));
            }
            return row("count", rows.size(), "data", rows);
        });
    }

    /** The rows a ledger lists, with the fields its columns read. */
    private static List<JSONObject> ledgerRows(Store s, String shopId, String ledger) {
        List<JSONObject> rows = new ArrayList<>();
        if (ledger.equals("purchases")) {
            for (JSONObject w : s.findAll("warehouses", "shopkeeperId", shopId)) {
                JSONObject row = new JSONObject(true);
                row.putAll(w);
                JSONObject sup = s.get("suppliers", w.getString("supplierId"));
                row.put("supplierName", sup == null ? "" : sup.getString("name"));
                rows.add(row);
            }
        } else if (ledger.equals("purchasesReturn")) {
            for (JSONObject back : s.table("warehouseBacks")) {
                JSONObject w = s.get("warehouses", back.getString("warehouseId"));
                if (w == null || !shopId.equals(w.getString("shopkeeperId"))) continue;
                JSONObject row = new JSONObject(true);
                row.putAll(w);
                row.putAll(back);
                rows.add(row);
            }
            for (JSONObject ret : s.findAll("supplierReturns", "shopId", shopId)) {
                for (Object line : ret.getJSONArray("specs")) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(ret);
                    row.putAll((JSONObject) line);
                    row.put("shopBrandName", row.getString("name"));
                    row.put("time", ret.getString("operationTime"));
                    rows.add(row);
                }
            }
        } else if (ledger.equals("stocks")) {
            for (JSONObject p : s.findAll("shopBrands", "shopkeeperId", shopId)) {
                JSONObject row = new JSONObject(true);
                row.putAll(p);
                row.put("shopBrandSpecId", p.getString("specId"));
                row.put("otherStocks", other(s, p));
                rows.add(row);
            }
        } else {
            for (JSONObject e : s.findAll(ledger.equals("delivers") ? "exWarehouses" : "exWarehouseBacks", "shopkeeperId", shopId)) {
                JSONObject row = new JSONObject(true);
                row.putAll(e);
                JSONObject p = s.find("shopBrands", "specId", e.getString("shopBrandSpecId"));
                if (p != null) {
                    row.put("name", p.getString("name"));
                    row.put("spec", p.getString("spec"));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Each ledger's columns; the shop's saved choice marks the optional ones it exports. */
    private static JSONObject ledger(Store s, String shopId) {
        JSONObject custom = s.find("ledgerCustoms", "shopkeeperId", shopId);
        JSONObject out = row("hasCustom", custom != null);
        for (String l : LEDGERS) {
            List<JSONObject> cols = new ArrayList<>();
            for (String[] c : COLUMNS) {
                if (!c[0].equals(l)) continue;
                boolean def = c[3].equals("1");
                boolean chosen = custom != null && custom.getJSONArray(l) != null && custom.getJSONArray(l).contains(c[1]);
                cols.add(row("type", c[1], "name", c[2], "default", def, "choose", def || chosen));
            }
            out.put(l, cols);
        }
        return out;
    }

    private static JSONObject stock(Store s, String id) throws Fail {
        return s.need("shopBrands", id, "库存记录不存在");
    }

    /** Stock held in no batch: the spec's stock minus its batches' surplus. */
    static long other(Store s, JSONObject p) {
        long held = 0;
        for (JSONObject w : s.findAll("warehouses", "shopBrandSpecId", p.getString("specId"))) {
            if (p.getString("shopkeeperId").equals(w.getString("shopkeeperId"))) held += w.getIntValue("surplusStocks");
        }
        return p.getLongValue("stockNumber") - held;
    }

    private static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
