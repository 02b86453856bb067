// Stands in for the shop's backend: the start part (SMS codes, accounts, login, shop choice, home counts).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Tables: "users" {id, mobile, password} (a login), "shops" {id, name, mobile, userId, level, levelName,
 * certified, certifyStatus, certifiedOver, ...} (a shop; its id is the app's shopkeeperId), "accounts"
 * {id, mobile, shopkeeperId, subType SHOPKEEPER|EMPLOYEE|PROMOTER, subTypeLabel, available} (a phone's
 * role in a shop; its id is the app's relateId / SHOPID), "clients" {clientId, shopkeeperId, relateId}.
 */
public class StartApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) {
        Store s = b.store();
        b.on("ext/sms", r -> sms(b, r, false));
        b.on("ext/sms/smsLogin", r -> sms(b, r, true));
        b.on("ext/sms/passwordRev", r -> sms(b, r, true));
        b.on("myshop/user/register", r -> {
            String mobile = mobile(r);
            String password = r.need("plainPassword");
            if (s.find("users", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            code(b, mobile, r);
            JSONObject user = s.insert("users", new JSONObject());
            user.put("mobile", mobile);
            user.put("password", password);
            JSONObject shop = new JSONObject(true);
            shop.put("mobile", mobile);
            shop.put("name", "");
            shop.put("userId", user.getString("id"));
            shop.put("recommendMobile", r.str("recommendMobile"));
            shop.put("level", "COMMON");
            shop.put("levelName", "通用版");
            shop.put("certified", false);
            shop.put("certifyStatus", "INIT");
            shop.put("certifiedOver", false);
            shop.put("createTime", Store.now());
            s.insert("shops", shop);
            JSONObject account = account(s, mobile, shop.getString("id"), "SHOPKEEPER", "店主");
            JSONObject out = new JSONObject(true);
            out.put("mobile", mobile);
            out.put("relateId", account.getString("id"));
            out.put("shopkeeperId", shop.getString("id"));
            return out;
        });
        b.on("myshop/user/login", r -> {
            JSONObject user = s.find("users", "mobile", mobile(r));
            if (user == null || !user.getString("password").equals(r.str("plainPassword"))) throw new Fail("手机号或密码错误");
            return login(s, user.getString("mobile"));
        });
        b.on("myshop/user/smsLogin", r -> {
            String mobile = mobile(r);
            code(b, mobile, r);
            return login(s, mobile);
        });
        b.on("myshop/user/passwordRetrieve", r -> {
            String mobile = mobile(r);
            String password = r.need("plainPassword");
            JSONObject user = s.find("users", "mobile", mobile);
            if (user == null) throw new Fail("该手机号未注册");
            code(b, mobile, r);
            user.put("password", password);
            return "";
        });
        b.on("myshop/user/getSubAccountList", r -> {
            JSONObject me = r.user();
            if (me == null) throw new Fail("账号不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : s.findAll("accounts", "mobile", me.getString("mobile"))) {
                if (!Boolean.FALSE.equals(a.getBoolean("available"))) out.add(shopRow(s, a));
            }
            return out;
        });
        b.on("myshop/user/postSubAccount", r -> {
            JSONObject a = r.user();
            if (a == null || !a.getString("shopkeeperId").equals(r.str("shopkeeperId"))) throw new Fail("账号不存在");
            if (Boolean.FALSE.equals(a.getBoolean("available"))) throw new Fail("该账号已停用");
            return shopRow(s, a);
        });
        b.on("myshop/user/userDetail", r -> {
            JSONObject a = r.user();
            if (a == null) throw new Fail("账号不存在");
            JSONObject shop = r.shop();
            JSONObject m = new JSONObject(true);
            m.putAll(shop);
            m.remove("id");
            m.remove("userId");
            m.put("relateId", a.getString("id"));
            m.put("shopkeeperId", shop.getString("id"));
            m.put("mobile", a.getString("mobile"));
            m.put("identityType", a.getString("subType"));
            m.put("evaluateNumber", s.count("evaluates", "shopkeeperId", shop.getString("id")));
            String today = Store.now("yyyy-MM-dd"), month = Store.now("yyyy-MM");
            int todayCount = 0;
            double todaySum = 0, monthSum = 0, allSum = 0;
            JSONArray types = new JSONArray();
            String[] statuses = {"UNPAID", "PAID", "ACCEPTD", "SALES_CONFIRMED", "CLOSED"};
            int[] counts = new int[statuses.length];
            List<JSONObject> orders = s.findAll("orders", "shopkeeperId", shop.getString("id"));
            for (JSONObject o : orders) {
                String status = o.getString("bizStatus"), time = String.valueOf(o.getString("createTime"));
                for (int i = 0; i < statuses.length; i++) if (statuses[i].equals(status)) counts[i]++;
                if ("UNPAID".equals(status) || "CLOSED".equals(status) || "CANCLED".equals(status)) continue;
                double price = o.getDoubleValue("price");
                allSum += price;
                if (time.startsWith(month)) monthSum += price;
                if (time.startsWith(today)) {
                    todayCount++;
                    todaySum += price;
                }
            }
            for (int i = 0; i < statuses.length; i++) types.add(typeNumber(statuses[i], counts[i]));
            types.add(typeNumber("ALL", orders.size()));
            m.put("typeNumbers", types);
            m.put("currentSales", todayCount);
            m.put("currentPrice", String.format("%.2f", todaySum));
            m.put("yearSales", (int) monthSum);
            m.put("sales", (int) allSum);
            m.put("shopPayInfoed", shop.getString("wechatAccount") != null || shop.getString("bankAccount") != null);
            return m;
        });
        b.on("myshop/shopkeeper/findShopCount", r -> {
            String id = r.shopId();
            JSONObject m = new JSONObject(true);
            String[][] members = {{"bigFarmCount", "BIGFARM"}, {"thirdshopCount", "THIRDSHOP"}, {"farmCount", "FARM"},
                    {"artelCount", "ARTEL"}, {"haciendaCount", "HACIENDA"}, {"growCompanyCount", "GROW_COMPANY"}};
            for (String[] k : members) m.put(k[0], mine(s.findAll("members", "memberType", k[1]), id));
            String[][] products = {{"pesticideCount", "PESTICIDE"}, {"fertilizerCount", "FERTILIZER"}, {"seedCount", "SEEDS"}};
            for (String[] k : products) m.put(k[0], mine(s.findAll("products", "type", k[1]), id));
            String[][] contents = {{"farmworkCount", "farmworks"}, {"solutionCount", "solutions"}, {"demotestCount", "demotests"},
                    {"promotedCount", "promotes"}, {"newbrandCount", "newbrands"}, {"couponCount", "coupons"}};
            for (String[] k : contents) m.put(k[0], s.count(k[1], "shopkeeperId", id));
            JSONArray icons = r.shop().getJSONArray("shopIconUrls");
            m.put("shopIconUrls", icons == null ? new JSONArray() : icons);
            return m;
        });
        b.on("myshop/shopkeeper/extendSurplusNumber", r -> {
            JSONObject shop = r.shop();
            // The quota is bought; the stand-in grants none, so extendNumber stays as stored (0).
            int total = shop.getIntValue("extendNumber");
            JSONObject m = new JSONObject(true);
            m.put("extendNumber", total);
            m.put("number", Math.max(0, total - s.count("promotes", "shopkeeperId", shop.getString("id"))));
            m.put("extendOverdueDate", shop.getString("extendOverdueDate"));
            return m;
        });
        b.on("myshop/user/bindRelatIdAndClientId", r -> {
            JSONObject row = s.find("clients", "clientId", r.need("clientId"));
            if (row == null) row = s.insert("clients", new JSONObject());
            row.put("clientId", r.str("clientId"));
            row.put("shopkeeperId", r.str("shopkeeperId"));
            row.put("relateId", r.str("relateId"));
            return "";
        });
        b.on("myshop/user/unbindRelatIdAndClientId", r -> {
            JSONObject row = s.find("clients", "clientId", r.need("clientId"));
            if (row != null) s.delete("clients", row.getString("id"));
            return "";
        });
    }

    /** Sends a new random code: printed in the log, kept for Backend.smsCode. */
    private static Object sms(Backend b, Req r, boolean registered) throws Fail {
        String mobile = mobile(r);
        if ((b.store().find(registered ? "accounts" : "users", "mobile", mobile) != null) != registered) {
            throw new Fail(registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.smsCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": " + code);
        return "";
    }

    private static String mobile(Req r) throws Fail {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号不正确");
        return mobile;
    }

    /** Checks the verification code against the last one sent to the phone; a code is used once. */
    private static void code(Backend b, String mobile, Req r) throws Fail {
        String sent = b.smsCode(mobile);
        if (sent == null || !sent.equals(r.str("verificationCode"))) throw new Fail("验证码错误");
        b.smsCodes.remove(mobile);
    }

    private static JSONObject account(Store s, String mobile, String shopId, String subType, String label) {
        JSONObject a = new JSONObject(true);
        a.put("mobile", mobile);
        a.put("shopkeeperId", shopId);
        a.put("subType", subType);
        a.put("subTypeLabel", label);
        a.put("available", true);
        return s.insert("accounts", a);
    }

    /** LoginBean's message: the phone's first account and its shop. */
    private static JSONObject login(Store s, String mobile) throws Fail {
        JSONObject a = s.find("accounts", "mobile", mobile);
        if (a == null) throw new Fail("该手机号未注册");
        JSONObject shop = s.get("shops", a.getString("shopkeeperId"));
        JSONObject m = new JSONObject(true);
        m.put("relateId", a.getString("id"));
        m.put("mobile", mobile);
        m.put("certified", shop.getBooleanValue("certified"));
        m.put("shopkeeperId", shop.getString("id"));
        m.put("name", shop.getString("name"));
        return m;
    }

    /** ShopListBean: one account of the phone with its shop. */
    private static JSONObject shopRow(Store s, JSONObject a) {
        JSONObject shop = s.get("shops", a.getString("shopkeeperId"));
        JSONObject m = new JSONObject(true);
        m.put("relateId", a.getString("id"));
        m.put("mobile", a.getString("mobile"));
        m.put("shopkeeperId", shop.getString("id"));
        m.put("shopkeeperName", shop.getString("name"));
        m.put("shopkeeperMobile", shop.getString("mobile"));
        m.put("shopkeeperUserId", shop.getString("userId"));
        m.put("certified", shop.getBooleanValue("certified"));
        m.put("smsNotice", shop.getBooleanValue("smsNotice"));
        m.put("defaultIconUrl", shop.getString("defaultUrl"));
        m.put("subType", a.getString("subType"));
        m.put("subTypeLabel", a.getString("subTypeLabel"));
        m.put("levelName", shop.getString("levelName"));
        return m;
    }

    private static JSONObject typeNumber(String name, int number) {
        JSONObject t = new JSONObject(true);
        t.put("name", name);
        t.put("number", number);
        return t;
    }

    private static int mine(List<JSONObject> rows, String shopId) {
        int n = 0;
        for (JSONObject row : rows) if (shopId.equals(row.getString("shopkeeperId"))) n++;
        return n;
    }
}
