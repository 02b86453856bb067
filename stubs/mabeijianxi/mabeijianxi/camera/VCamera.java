package mabeijianxi.camera;

import android.content.Context;

/** Stand-in for the outside small-video recording library (plain): keeps the cache folder it is given. */
public class VCamera {
    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void initialize(Context context) {
    }
}
