package mabeijianxi.camera.util;

import android.os.Build;

/** Stand-in for the outside small-video recording library (plain). */
public class DeviceUtils {

    /** Whether the phone is a ZTE, whose SD card is mounted elsewhere. */
    public static boolean isZte() {
        return "ZTE".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
