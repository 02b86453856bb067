/*
 * Reports whether an active network is connected and whether a runtime permission is granted,
 * showing a toast when it is not. It also holds two system settings action strings for use with an
 * Intent.
 */
package o2o.lhh.cn.framework.appUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

public class NotwrokUtil {

    /**
     * 检查有无网络
     */
    public static boolean isNetworkAvailable(Context context) {
        // A missing ConnectivityManager or a missing active network both lead to false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * M 系统对权只进行授权检测
     */
    public static Boolean  checkSelfPermission(Context context, String permission) {
        // Below API 23, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= 23) {//如果 API level 是大于等于 23(Android 6.0) 时
            int permitStatues = context.checkSelfPermission(permission);
            if (permitStatues != PackageManager.PERMISSION_GRANTED) {
                // The toast is shown on every failed check, so repeated calls show repeated
                // toasts.
                Toast.makeText(context, "请开启权限APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 打开系统应用管理
     */
    public static final String ACTION_APPLICATION_DETAILS_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Holds the same action string as the platform's airplane-mode settings screen.
     */
    public static final String ACTION_AIRPLANE_MODE_SETTINGS = "android.settings.AIRPLANE_MODE_SETTINGS";
}
