// Stands in for the shop's backend: the shop part (certification, basic info, settings, phone change,
// system messages, regions, sub-accounts, salespeople).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Works on StartApi's "shops", "accounts" and "users" tables. A shop row gains name, elephone,
 * shopContact, defaultUrl, iconsMap {iconId: address}, shopIconUrls, tags, the certification fields
 * (certifyStatus stays PROCESS once submitted: review is the platform's) and the settings. Sub-accounts
 * are "accounts" rows of subType EMPLOYEE or PROMOTER. Tables of its own: "sales" {id, shopkeeperId,
 * name, telephone, saleArea, dept, available}, "notices" {id, shopkeeperId, noticeType, title, ...}.
 */
public class ShopApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] SETTINGS_BOOLEANS = {"carriaged", "creditPayment", "onlinePayment", "offlinePayment",
            "logistics", "smsNotice", "allowLbs", "needIdCard", "wechatPay"};
    private static final String[] SETTINGS_TEXTS = {"printWords", "wechatAccount", "depositName", "depositBank", "bankAccount"};

    public static void register(Backend b) {
        Store s = b.store();
        b.on("ext/sms/changeMobile", r -> {
            String mobile = mobile(r, "mobile");
            if (s.find("users", "mobile", mobile) != null || s.find("accounts", "mobile", mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            b.smsCodes.put(mobile, code);
            System.out.println("[backend] SMS to " + mobile + ": " + code);
            return "";
        });
        b.on("myshop/user/changeMobile", r -> {
            String mobile = mobile(r, "mobile");
            String old = r.need("oldMobile");
            JSONObject user = s.find("users", "mobile", old);
            if (user == null) throw new Fail("原手机号不存在");
            if (s.find("users", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            String sent = b.smsCode(mobile);
            if (sent == null || !sent.equals(r.str("verificationCode"))) throw new Fail("验证码错误");
            b.smsCodes.remove(mobile);
            user.put("mobile", mobile);
            for (JSONObject a : s.findAll("accounts", "mobile", old)) a.put("mobile", mobile);
            for (JSONObject shop : s.findAll("shops", "mobile", old)) {
                shop.put("mobile", mobile);
                notice(b, shop, "店铺手机号已更换", "店铺手机号已由" + old + "更换为" + mobile);
            }
            return "";
        });
        b.on("myshop/geo/findAllGeo", r -> Store.data("regions.json"));
        b.on("myshop/geo/findListByGeoName", r -> {
            String name = r.need("name");
            JSONObject townships = (JSONObject) Store.data("townships.json");
            JSONObject district = district(name);
            if (district == null) throw new Fail("地区不存在");
            JSONArray list = townships.getJSONArray(district.getString("id"));
            return list == null ? new JSONArray() : list;
        });
        b.on("myshop/attestation/findAttestationByShop", r -> attestation(r.shop()));
        b.on("myshop/attestation/updateBasic", r -> {
            JSONObject req = r.obj("attestationReq");
            if (req == null) throw new Fail("缺少参数attestationReq");
            r.params.putAll(req);
            JSONObject shop = r.shop();
            String name = r.need("name");
            String phone = r.need("elephone");
            String contact = r.need("shopContact");
            JSONObject icons = shop.getJSONObject("iconsMap") == null ? new JSONObject(true) : shop.getJSONObject("iconsMap");
            JSONArray deleted = req.getJSONArray("deleteIconIds");
            if (deleted != null) for (Object id : deleted) icons.remove(String.valueOf(id));
            for (String part : new String[]{"filedata1", "filedata2", "filedata3"}) {
                if (r.files.containsKey(part)) icons.put(s.newId(), r.files.get(part));
            }
            if (icons.size() > 3) throw new Fail("店铺照片最多3张");
            String logo = r.files.containsKey("defIcon") ? r.files.get("defIcon") : shop.getString("defaultUrl");
            if (logo == null) throw new Fail("请添加店铺图像");
            if (icons.isEmpty()) throw new Fail("请添加店铺照片");
            shop.put("name", name);
            shop.put("elephone", phone);
            shop.put("shopContact", contact);
            shop.put("defaultUrl", logo);
            shop.put("iconsMap", icons);
            shop.put("shopIconUrls", new JSONArray(new ArrayList<>(icons.values())));
            if (req.getJSONArray("tags") != null) shop.put("tags", req.getJSONArray("tags"));
            return "";
        });
        b.on("myshop/attestation/saveShopAttestation", r -> {
            JSONObject req = r.obj("attestationReq");
            if (req == null) throw new Fail("缺少参数attestationReq");
            r.params.putAll(req);
            JSONObject shop = r.shop();
            if ("PROCESS".equals(shop.getString("certifyStatus"))) throw new Fail("认证中不能提交认证信息");
            String idNumber = r.need("idNumber");
            String creditCode = r.need("creditCode");
            if (creditCode.length() != 15 && creditCode.length() != 18) throw new Fail("请输入15或18位的注册号码");
            String licenseName = r.need("businessLicenseName");
            JSONArray tags = req.getJSONArray("tags");
            if (tags == null || tags.isEmpty()) throw new Fail("请添加主营业务");
            String[] address = r.need("address").split(",", -1);
            if (address.length != 5 || address[0].isEmpty() || address[4].trim().length() < 5) throw new Fail("地址不完整");
            String business = file(r, shop, "businessIcon", "businessIconUrl");
            String two = file(r, shop, "twoIcon", "twoIconUrl");
            if (business == null) throw new Fail("请添加营业执照照片");
            if (two == null) throw new Fail("请添加营业执照二维码");
            JSONArray ident = shop.getJSONArray("identIconUrl") == null ? new JSONArray() : shop.getJSONArray("identIconUrl");
            for (int i = 0; i < 2; i++) {
                String f = r.files.get("identIcon" + (i + 1));
                if (f == null) continue;
                if (ident.size() > i) ident.set(i, f);
                else ident.add(f);
            }
            if (tags.contains("PESTICIDE")) {
                shop.put("pesticideCode", r.need("pesticideCode"));
                shop.put("pesticideCodeDateStr", r.str("pesticideCodeDate"));
                shop.put("pesticideIconUrl", file(r, shop, "pesticideIcon", "pesticideIconUrl"));
            }
            JSONObject district = district(address[2]);
            JSONObject addr = new JSONObject(true);
            addr.put("province", address[0]);
            addr.put("city", address[1]);
            addr.put("district", address[2]);
            addr.put("township", address[3]);
            addr.put("street", address[4]);
            addr.put("countyCode", district == null ? null : district.getString("id"));
            shop.put("addr", addr);
            shop.put("address", String.join("", address));
            shop.put("townshipCode", r.str("townshipCode"));
            shop.put("idNumber", idNumber);
            shop.put("creditCode", creditCode);
            shop.put("businessLicenseName", licenseName);
            shop.put("businessIconUrl", business);
            shop.put("twoIconUrl", two);
            shop.put("identIconUrl", ident);
            shop.put("tags", tags);
            shop.put("retreatment", r.str("retreatment"));
            // The platform reviews it; the stand-in never approves.
            shop.put("certifyStatus", "PROCESS");
            notice(b, shop, "认证信息已提交", "店铺认证信息已提交，平台会在1个工作日完成审核。");
            return "";
        });
        b.page("myshop/notice/richText", r -> {
            JSONObject n = s.need("notices", r.need("noticeId"), "消息不存在");
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + n.getString("title") + "</h3><p>" + n.getString("subtitle") + "</p></body></html>";
        });
        b.on("myshop/notice/findAllNoticeByNoticeType", r -> {
            String type = r.need("noticeType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : s.findAll("notices", "shopkeeperId", r.shopId())) {
                if (type.equals(n.getString("noticeType"))) rows.add(0, n);
            }
            return Store.page(rows, r);
        });
        b.on("myshop/shopkeeper/findShopByRelateId", r -> {
            JSONObject a = r.user();
            if (a == null) throw new Fail("账号不存在");
            JSONObject shop = s.get("shops", a.getString("shopkeeperId"));
            JSONObject m = new JSONObject(true);
            m.put("relateId", a.getString("id"));
            m.put("id", shop.getString("id"));
            for (String k : SETTINGS_BOOLEANS) m.put(k, shop.getBooleanValue(k));
            for (String k : SETTINGS_TEXTS) m.put(k, shop.getString(k) == null ? "" : shop.getString(k));
            m.put("freight", shop.getDoubleValue("freight"));
            m.put("creditLine", shop.getDoubleValue("creditLine"));
            return m;
        });
        b.on("myshop/shopkeeper/shopSave", r -> {
            JSONObject shop = s.need("shops", r.need("id"), "店铺不存在");
            double freight = r.dbl("freight", 0);
            if (r.json().getBooleanValue("carriaged") && freight <= 0) throw new Fail("送货条件价格必须大于0");
            for (String k : SETTINGS_BOOLEANS) shop.put(k, r.json().getBooleanValue(k));
            for (String k : SETTINGS_TEXTS) shop.put(k, r.str(k));
            shop.put("freight", freight);
            return "";
        });
        b.on("myshop/user/viewSubAccounts", r -> {
            String phone = r.text("telephone");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : s.findAll("accounts", "shopkeeperId", r.shopId())) {
                if (!"SHOPKEEPER".equals(a.getString("subType")) && a.getString("mobile").contains(phone)) rows.add(subAccount(a));
            }
            return Store.page(rows, r);
        });
        b.on("myshop/user/detailSubAccount", r -> subAccount(subAccountRow(s, r)));
        b.on("myshop/user/deleteSubAccount", r -> {
            s.delete("accounts", subAccountRow(s, r).getString("id"));
            return "";
        });
        b.on("myshop/user/addSubAccount", r -> {
            JSONObject shop = r.shop();
            String mobile = mobile(r, "telephone");
            for (JSONObject a : s.findAll("accounts", "mobile", mobile)) {
                if (shop.getString("id").equals(a.getString("shopkeeperId"))) throw new Fail("该手机号已是本店账号");
            }
            JSONObject a = new JSONObject(true);
            a.put("mobile", mobile);
            a.put("shopkeeperId", shop.getString("id"));
            a.put("createdAt", Store.now());
            fillSubAccount(r, a);
            s.insert("accounts", a);
            return a.getString("id");
        });
        b.on("myshop/user/updateSubAccount", r -> {
            fillSubAccount(r, subAccountRow(s, r));
            return "";
        });
        b.on("myshop/sales/findMemberByShop", r -> Store.page(sales(s, r, false), r));
        b.on("myshop/sales/findAvailableSalesList", r -> sales(s, r, true));
        b.on("myshop/sales/addSale", r -> {
            JSONObject shop = r.shop();
            String phone = mobile(r, "telephone");
            for (JSONObject row : s.findAll("sales", "shopkeeperId", shop.getString("id"))) {
                if (phone.equals(row.getString("telephone"))) throw new Fail("该手机号的员工已存在");
            }
            JSONObject row = new JSONObject(true);
            row.put("shopkeeperId", shop.getString("id"));
            row.put("telephone", phone);
            fillSale(r, row);
            s.insert("sales", row);
            return row.getString("id");
        });
        b.on("myshop/sales/updateSale", r -> {
            JSONObject row = s.get("sales", r.need("salesId"));
            if (row == null || !row.getString("shopkeeperId").equals(r.shopId())) throw new Fail("员工不存在");
            fillSale(r, row);
            return "";
        });
    }

    private static String mobile(Req r, String key) throws Fail {
        String mobile = r.need(key);
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号不正确");
        return mobile;
    }

    /** The district of that name in the region data, or null. */
    private static JSONObject district(String name) {
        for (Object p : (JSONArray) Store.data("regions.json")) {
            for (Object c : ((JSONObject) p).getJSONArray("cities")) {
                for (Object d : ((JSONObject) c).getJSONArray("districts")) {
                    if (name.equals(((JSONObject) d).getString("name"))) return (JSONObject) d;
                }
            }
        }
        return null;
    }

    /** The address of the uploaded part, else the one stored under field. */
    private static String file(Req r, JSONObject shop, String part, String field) {
        return r.files.containsKey(part) ? r.files.get(part) : shop.getString(field);
    }

    /** AttentionShopInfoBean's message: the shop's basic and certification data. */
    private static JSONObject attestation(JSONObject shop) {
        JSONObject m = new JSONObject(true);
        m.put("certifyStatus", shop.getString("certifyStatus") == null ? "INIT" : shop.getString("certifyStatus"));
        m.put("shopkeeperName", shop.getString("name"));
        m.put("elephone", shop.getString("elephone"));
        m.put("shopContact", shop.getString("shopContact"));
        m.put("defaultIconUrl", shop.getString("defaultUrl"));
        m.put("iconsMap", shop.getJSONObject("iconsMap") == null ? new JSONObject() : shop.getJSONObject("iconsMap"));
        m.put("tags", shop.getJSONArray("tags") == null ? new JSONArray() : shop.getJSONArray("tags"));
        m.put("identIconUrl", shop.getJSONArray("identIconUrl") == null ? new JSONArray() : shop.getJSONArray("identIconUrl"));
        JSONObject addr = new JSONObject(true);
        for (String k : new String[]{"province", "city", "district", "township", "street", "countyCode"}) addr.put(k, "");
        if (shop.getJSONObject("addr") != null) addr.putAll(shop.getJSONObject("addr"));
        m.put("addr", addr);
        for (String k : new String[]{"businessLicenseName", "pesticideCode", "pesticideCodeDateStr", "pesticideIconUrl", "idNumber",
                "businessIconUrl", "twoIconUrl", "creditCode", "address", "townshipCode"}) {
            m.put(k, shop.getString(k));
        }
        return m;
    }

    /** A system message (NOTICE_MESSAGE) to the shop; its text is served back at myshop/notice/richText. */
    private static void notice(Backend b, JSONObject shop, String title, String text) {
        JSONObject n = new JSONObject(true);
        n.put("shopkeeperId", shop.getString("id"));
        n.put("noticeType", "NOTICE_MESSAGE");
        n.put("shopkeeperName", "系统消息");
        n.put("title", title);
        n.put("subtitle", text);
        n.put("videoed", false);
        n.put("publishDate", Store.now("yyyy-MM-dd HH:mm"));
        b.store().insert("notices", n);
        n.put("noticeId", n.getString("id"));
        n.put("richTextId", b.baseUrl() + "myshop/notice/richText?noticeId=" + n.getString("id"));
    }

    private static JSONObject subAccountRow(Store s, Req r) throws Fail {
        JSONObject a = s.get("accounts", r.need("subAccountId"));
        if (a == null || "SHOPKEEPER".equals(a.getString("subType"))) throw new Fail("副账号不存在");
        return a;
    }

    private static void fillSubAccount(Req r, JSONObject a) throws Fail {
        String type = r.need("subType");
        if (!"EMPLOYEE".equals(type) && !"PROMOTER".equals(type)) throw new Fail("副账号类型不正确");
        a.put("name", r.need("subAccountName"));
        a.put("subType", type);
        a.put("subTypeLabel", "EMPLOYEE".equals(type) ? "员工" : "企业推广员");
        a.put("memo", r.str("memo"));
        a.put("available", r.json().getBooleanValue("available"));
    }

    /** SubAccountBean: an account row as the sub-account screens read it. */
    private static JSONObject subAccount(JSONObject a) {
        JSONObject m = new JSONObject(true);
        m.put("subAccountId", a.getString("id"));
        m.put("name", a.getString("name"));
        m.put("telephone", a.getString("mobile"));
        m.put("subType", a.getString("subType"));
        m.put("subTypeLabel", a.getString("subTypeLabel"));
        m.put("available", a.getBooleanValue("available"));
        m.put("memo", a.getString("memo"));
        m.put("createdAt", a.getString("createdAt"));
        return m;
    }

    private static List<JSONObject> sales(Store s, Req r, boolean availableOnly) throws Fail {
        String phone = r.text("telephone");
        String name = r.text("name");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : s.findAll("sales", "shopkeeperId", r.shopId())) {
            if (availableOnly && !row.getBooleanValue("available")) continue;
            if (row.getString("telephone").contains(phone) && row.getString("name").contains(name)) rows.add(row);
        }
        return rows;
    }

    private static void fillSale(Req r, JSONObject row) throws Fail {
        row.put("name", r.need("name"));
        row.put("saleArea", r.str("saleArea"));
        row.put("dept", r.str("dept"));
        row.put("available", r.json().getBooleanValue("available"));
    }
}
