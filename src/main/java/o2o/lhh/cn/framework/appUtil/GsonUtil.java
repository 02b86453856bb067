/*
 * One shared Gson instance serves every call.
 */
package o2o.lhh.cn.framework.appUtil;

import com.google.gson.Gson;

/**
 * Turns a JSON reply into a bean with Gson; null when the text does not parse.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        try {
            // A syntax or type mismatch is caught, logged and turned into null, so callers must
            // check the result for null.
            return gson.fromJson(gsonString, cls);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
