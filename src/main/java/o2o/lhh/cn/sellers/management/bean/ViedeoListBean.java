/*
 * Plain holder of four strings for one shop video. Unlike most beans in this package it is not
 * Serializable, and it has no logic.
 */
package o2o.lhh.cn.sellers.management.bean;

/** A shop video in myshop/video/searchVideoList. */
public class ViedeoListBean {
    private String id;
    private String title;
    private String videoUrl;
    /**
     * The cover picture's address, stored apart from videoUrl; neither one is derived from the
     * other here.
     */
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
