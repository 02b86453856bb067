/*
 * Queries MediaStore for every video on external storage, sorted by title, and turns each row into
 * a VideoBean holding the id as text, the file path, a mini thumbnail and an unselected state.
 * Thumbnails come through the contentResolver argument, so the whole list is built in one blocking
 * pass that belongs off the main thread.
 */
package o2o.lhh.cn.sellers.Util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.management.bean.VideoBean;

/** The videos on the phone's storage, each with its media id, path and thumbnail. */
public class LocalVideoUtil {

    public static List<VideoBean> getVideoBeansThumbnail(Context context, ContentResolver contentResolver) {
        List<VideoBean> videoBeans = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Video.Media.TITLE);
        // A null cursor gives an empty list rather than null.
        if (cursor == null) {
            return videoBeans;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory each thumbnail takes.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            VideoBean videoBean = new VideoBean();
            videoBean.setVideoId(id + "");
            videoBean.setVideoPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
            videoBean.setVideoBitmap(MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, MediaStore.Video.Thumbnails.MINI_KIND, options));
            videoBean.setClick(false);
            videoBeans.add(videoBean);
        }
        cursor.close();
        return videoBeans;
    }
}
