package com.lx.telegramgallery;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the outside image-gallery library: opens {@link GalleryActivity}, which hands the
 * picked image paths back under "PHOTOS".
 */
public class startImgeUtil {

    public static void intentOneImagesUtil(Activity activity, int requestCode) {
        intentTwoImagesUtil(activity, requestCode, 1, "");
    }

    public static void intentTwoImagesUtil(Activity activity, int requestCode, int max, String title) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(GalleryActivity.MAX, max);
        intent.putExtra(GalleryActivity.TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
