// Stand-in for the photo-picker library (not served by any registry): opens a plain picker over the
// device's picture folders; it answers RESULT_OK with the chosen file paths under "PHOTOS".
package com.lx.telegramgallery;

import android.app.Activity;
import android.content.Intent;

public class startImgeUtil {
    public static void intentOneImagesUtil(Activity activity, int requestCode) {
        intentTwoImagesUtil(activity, requestCode, 1, "");
    }

    public static void intentTwoImagesUtil(Activity activity, int requestCode, int max, String hint) {
        activity.startActivityForResult(new Intent(activity, GalleryActivity.class).putExtra("max", max).putExtra("hint", hint), requestCode);
    }
}
