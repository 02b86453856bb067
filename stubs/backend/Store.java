// Stands in for the shop's backend: its database, kept in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** Named tables of JSON rows; every row has a string "id". Shop-owned rows carry "shopkeeperId". */
public class Store {
    /** Rows per page of a paged list. */
    public static final int PAGE_SIZE = 10;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Adds the row, giving it a new id when it has none; returns it. */
    public JSONObject insert(String table, JSONObject row) {
        if (row.getString("id") == null) row.put("id", newId());
        table(table).add(row);
        return row;
    }

    public JSONObject get(String table, String id) {
        return find(table, "id", id);
    }

    /** The row with this id; fails with the given reason when there is none. */
    public JSONObject need(String table, String id, String missing) throws Fail {
        JSONObject row = get(table, id);
        if (row == null) throw new Fail(missing);
        return row;
    }

    /** First row whose field equals value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (same(row.get(field), value)) return row;
        }
        return null;
    }

    public List<JSONObject> findAll(String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (same(row.get(field), value)) out.add(row);
        }
        return out;
    }

    public int count(String table, String field, Object value) {
        return findAll(table, field, value).size();
    }

    public boolean delete(String table, String id) {
        return table(table).remove(get(table, id));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /**
     * One page as the app's lists read it: {"count": all rows, "data": rows of page r.verner}.
     * verner is the zero-based page index (sent as number or text).
     */
    public static JSONObject page(List<?> rows, Req r) {
        int from = Math.max(0, r.num("verner", 0)) * PAGE_SIZE;
        JSONObject page = new JSONObject(true);
        page.put("count", rows.size());
        page.put("data", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()))));
        return page;
    }

    /** The rows last-added first. */
    public static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** An amount to the cent. */
    public static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A platform data file on the class path (backend/regions.json, backend/catalogue.json), parsed. */
    public static Object data(String file) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + file)) {
            return JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
