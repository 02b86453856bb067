/*
 * A process-wide singleton over one private preferences file. init must run before any static put,
 * get, remove or clear call; otherwise getInstance throws NullPointerException. All writes share
 * one Editor and commit synchronously. contains opens the file through its own Context, so it
 * works without init.
 */
package o2o.lhh.cn.framework.appUtil;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    /**
     * Keeps the Context from the first init call for the life of the process.
     */
    private Context ctx;
    private static SharedPreferencesUtil helper;
    private SharedPreferences settings = null;
    /**
     * One Editor is reused for every write; each change is committed before the method returns.
     */
    private SharedPreferences.Editor editor;
    public static final String SP_FILE_NAME = "lh_nzo2o_seller_share_data";

    private SharedPreferencesUtil(Context ctx) {
        this.ctx = ctx;
        settings = this.ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
    }

    public static void init(Context ctx) {
        // Later init calls are ignored, and the first Context stays in use.
        if (SharedPreferencesUtil.helper == null) {
            SharedPreferencesUtil.helper = new SharedPreferencesUtil(ctx);
        }
    }

    private static SharedPreferencesUtil getInstance() {
        if (SharedPreferencesUtil.helper == null) {
            throw new NullPointerException("NOT INIT sphelper,please call init in app first");
        }
        return SharedPreferencesUtil.helper;
    }

    /**
     * The method stored depends on the value's runtime type. Any other type is stored as its
     * toString, so a null value throws NullPointerException.
     */
    public static void putValue(String key, Object value) {
        if (value instanceof String) {
            SharedPreferencesUtil.getInstance().editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            SharedPreferencesUtil.getInstance().editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            SharedPreferencesUtil.getInstance().editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            SharedPreferencesUtil.getInstance().editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            SharedPreferencesUtil.getInstance().editor.putLong(key, (Long) value);
        } else {
            SharedPreferencesUtil.getInstance().editor.putString(key, value.toString());
        }
        // commit writes to disk on the calling thread, and its boolean result is not checked.
        SharedPreferencesUtil.getInstance().editor.commit();
    }

    /**
     * The type of defaultValue picks the getter. For example, putValue("n", 5) then getValue("n",
     * 0) returns 5, but getValue("n", "") makes SharedPreferences throw ClassCastException. A null
     * default or one of another type returns null.
     */
    public static Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return SharedPreferencesUtil.getInstance().settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return SharedPreferencesUtil.getInstance().settings.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return SharedPreferencesUtil.getInstance().settings.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return SharedPreferencesUtil.getInstance().settings.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return SharedPreferencesUtil.getInstance().settings.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void remove(String key) {
        SharedPreferencesUtil.getInstance().editor.remove(key).commit();
    }

    public static void clear() {
        SharedPreferencesUtil.getInstance().editor.clear().commit();
    }

    /**
     * Reads the file through the given Context, not the singleton.
     */
    public static boolean contains(Context mContext, String key) {
        SharedPreferences settings = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return settings.contains(key);
    }
}
