/*
 * Records, for each permission name, whether the last answer passed in was granted or denied. One
 * lazily created instance is shared across the process.
 */
package o2o.lhh.cn.sellers.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the user answered to the app's runtime permission requests; the screens pass each
 * answer on from onRequestPermissionsResult.
 */
public class PermissionsManager {
    private static PermissionsManager instance;
    private final Map<String, Permissions> results = new HashMap<>();

    /**
     * synchronized so that two threads calling at once can't each create their own instance.
     */
    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Stops at the shorter of the two arrays. A later answer for the same permission
        // overwrites the earlier one.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            this.results.put(permissions[i],
                    results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
        }
    }
}
