/*
 * Plain holder for one video entry. It is not Serializable and neither is its Bitmap thumbnail, so
 * it cannot be passed whole through Java serialization.
 */
package o2o.lhh.cn.sellers.management.bean;

import android.graphics.Bitmap;

/** A video on the phone: its media id, file path, thumbnail, and whether it is picked. */
public class VideoBean {
    private String videoId;
    private String videoPath;
    /**
     * Held by reference and never recycled here, so the bitmap stays in memory as long as the bean
     * is reachable.
     */
    private Bitmap videoBitmap;
    private boolean click;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public Bitmap getVideoBitmap() {
        return videoBitmap;
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
