/*
 * Fetches an image over HTTP and decodes it into a Bitmap; a body that is not an image gives null,
 * while connection and read failures surface as IOException.
 */
package o2o.lhh.cn.sellers.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {

    /** Downloads a picture (a video's cover); call off the main thread. */
    public static Bitmap getBitmap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            // This runs after the stream has closed, even when decoding throws.
            conn.disconnect();
        }
    }
}
