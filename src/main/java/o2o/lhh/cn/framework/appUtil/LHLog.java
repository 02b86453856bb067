/*
 * Static wrappers over android.util.Log that write only while isDebug is true. The one-argument
 * methods use the fixed tag "SELLER", and the two-argument methods take the caller's tag.
 */
package o2o.lhh.cn.framework.appUtil;

import android.util.Log;

public class LHLog {
    /**
     * A public, mutable flag shared by every method. Setting it to false silences all logging at
     * once.
     */
    public static boolean isDebug = true;
    private static final String TAG = "SELLER";

    private LHLog() {
    }

    /**
     * 以级别为 i 的形式输出LOG
     */
    public static void i(String msg) {
        // A null message is replaced with a placeholder that names the level, so a line is still
        // logged.
        if (msg == null) msg = "log.i message is null";
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 以级别为 d 的形式输出LOG
     */
    public static void d(String msg) {
        if (msg == null) msg = "log.d message is null";
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 以级别为 e 的形式输出LOG
     */
    public static void e(String msg) {
        if (msg == null) msg = "log.e message is null";
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 以级别为 v 的形式输出LOG
     */
    public static void v(String msg) {
        if (msg == null) msg = "log.v message is null";
        if (isDebug)
            Log.v(TAG, msg);
    }

    /**
     * 以级别为 i 的形式输出LOG
     */
    public static void i(String tag, String msg) {
        // The tagged forms pass msg through unchanged and do not replace null.
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    /**
     * 以级别为 d 的形式输出LOG
     */
    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * 以级别为 e 的形式输出LOG
     */
    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    /**
     * 以级别为 v 的形式输出LOG
     */
    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }
}
