package mabeijianxi.camera;

import android.content.Context;

/** Stand-in for the outside small-video recording library (plain): it records nothing, so keeps no cache folder. */
public class VCamera {

    public static void setVideoCachePath(String path) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * All three methods are empty; the library sets up its recorder in initialize.
     */
    public static void initialize(Context context) {
    }
}
