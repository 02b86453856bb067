// Stands in for the shop's backend: the media and chat part (image and video material, shop videos,
// chat partners).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: "materials" {id, userId, shopkeeperId, type SHOP_MATERIAL_IMG|SHOP_MATERIAL_VIDEO, imageId, url,
 * name [categories]} (one uploaded file of the library); "images" {id, url, shopkeeperId} (an uploaded image,
 * shared with the other parts); "videos" {id, title, videoUrl, iconUrl, shopkeeperId} (a shop video, found by
 * its id as other parts' videoKeyId); "files" {id, url} (a video file uploaded before its video is created).
 * Videos shared for the platform's products are platform data (shareVideos.json).
 */
public class MediaApi {
    private static final String NO_CATEGORY = "未分类";

    public static void register(Backend b) {
        Store s = b.store();
        b.on("myshop/material/upload", r -> {
            String userId = r.need("userId");
            String type = type(r);
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            String shop = r.str("shopkeeperId");
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, String> file : r.files.entrySet()) {
                JSONObject stored = new JSONObject(true);
                stored.put("shopkeeperId", shop);
                if (type.equals("SHOP_MATERIAL_IMG")) {
                    stored.put("url", file.getValue());
                    s.insert("images", stored);
                } else {
                    String url = file.getValue();
                    stored.put("title", url.substring(url.lastIndexOf('_') + 1));
                    stored.put("videoUrl", url);
                    stored.put("iconUrl", "");
                    s.insert("videos", stored);
                }
                JSONObject m = new JSONObject(true);
                m.put("userId", userId);
                m.put("shopkeeperId", shop);
                m.put("type", type);
                m.put("imageId", stored.getString("id"));
                m.put("url", file.getValue());
                m.put("name", names(r.str("name")));
                out.add(s.insert("materials", m));
            }
            return out;
        });
        // The library grouped by category: 未分类 first, the others as they first appear; newest first.
        b.on("myshop/material/findList", r -> {
            String userId = r.need("userId");
            String type = type(r);
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            groups.put(NO_CATEGORY, new JSONArray());
            List<JSONObject> rows = s.findAll("materials", "userId", userId);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject m = rows.get(i);
                if (!type.equals(m.getString("type"))) continue;
                for (Object name : m.getJSONArray("name")) {
                    // A copy each, so the reply repeats the row rather than referring back to it.
                    groups.computeIfAbsent(name.toString(), k -> new JSONArray()).add(JSON.parseObject(m.toJSONString()));
                }
            }
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
                if (g.getValue().isEmpty()) continue;
                JSONObject category = new JSONObject(true);
                category.put("name", g.getKey());
                category.put("list", g.getValue());
                out.add(category);
            }
            return out;
        });
        b.on("myshop/material/remove", r -> {
            JSONObject m = material(s, r);
            if (!m.getString("userId").equals(r.str("userId"))) throw new Fail("无权删除此素材");
            s.delete("materials", m.getString("id"));
            return "";
        });
        b.on("myshop/material/updateNames", r -> {
            JSONObject m = material(s, r);
            JSONArray names = names(r.str("name"));
            if (names.size() > 3) throw new Fail("最多选择3个分类");
            if (names.size() > 1 && names.contains(NO_CATEGORY)) throw new Fail("不能同时选择未分类和其它分类");
            m.put("name", names);
            return "";
        });
        b.on("myshop/material/findShareList", r -> {
            List<String> brands = Arrays.asList(String.valueOf(r.str("brandIds")).split(","));
            List<Object> out = new ArrayList<>();
            for (Object v : (JSONArray) Store.data("shareVideos.json")) {
                if (brands.contains(((JSONObject) v).getString("brandId"))) out.add(v);
            }
            return out;
        });
        b.on("myshop/video/uploadFiledata", r -> {
            String url = r.files.get("file");
            if (url == null) throw new Fail("请选择视频");
            JSONObject file = new JSONObject(true);
            file.put("url", url);
            return s.insert("files", file);
        });
        b.on("myshop/video/createVideo", r -> {
            String shop = r.shopId();
            JSONObject file = s.need("files", r.need("videoId"), "视频不存在");
            JSONObject icon = s.get("images", r.str("iconId"));
            JSONObject video = new JSONObject(true);
            video.put("title", r.str("title"));
            video.put("videoUrl", file.getString("url"));
            video.put("iconUrl", icon == null ? "" : icon.getString("url"));
            video.put("shopkeeperId", shop);
            return s.insert("videos", video).getString("id");
        });
        b.on("myshop/video/searchVideoList", r -> {
            String shop = r.shopId();
            String title = r.text("title");
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> rows = s.findAll("videos", "shopkeeperId", shop);
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (String.valueOf(rows.get(i).getString("title")).contains(title)) out.add(rows.get(i));
            }
            return Store.page(out, r);
        });
        // The person chatted with: a member of the shop (by its relateId) or an account of a shop.
        b.on("myshop/user/shopUserInfo", r -> {
            String relateId = r.need("relateId");
            JSONObject out = new JSONObject(true);
            for (JSONObject m : s.findAll("members", "relateId", relateId)) {
                if (m.getString("shopkeeperId").equals(r.str("shopkeeperId"))) {
                    out.put("name", m.getString("name"));
                    out.put("headIconUrl", m.getString("headIconUrl") == null ? "" : m.getString("headIconUrl"));
                    return out;
                }
            }
            JSONObject a = s.need("accounts", relateId, "用户不存在");
            JSONObject shop = s.get("shops", a.getString("shopkeeperId"));
            String name = shop == null ? "" : shop.getString("name");
            out.put("name", name == null || name.isEmpty() ? a.getString("mobile") : name);
            out.put("headIconUrl", shop == null || shop.getString("defaultUrl") == null ? "" : shop.getString("defaultUrl"));
            return out;
        });
    }

    private static String type(Req r) throws Fail {
        String type = r.need("type");
        if (!type.equals("SHOP_MATERIAL_IMG") && !type.equals("SHOP_MATERIAL_VIDEO")) throw new Fail("素材类型错误");
        return type;
    }

    private static JSONObject material(Store s, Req r) throws Fail {
        return s.need("materials", r.need("id"), "素材不存在");
    }

    /** Categories sent joined by ","; none means 未分类. */
    private static JSONArray names(String joined) {
        JSONArray names = new JSONArray();
        for (String n : String.valueOf(joined == null ? "" : joined).split(",")) {
            if (!n.trim().isEmpty() && !names.contains(n.trim())) names.add(n.trim());
        }
        if (names.isEmpty()) names.add(NO_CATEGORY);
        return names;
    }
}
