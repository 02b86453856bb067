/*
 * Carries four string values, a spec id, a video id, a video url and a video image url, through
 * plain getters and setters. Nothing is checked or linked: each field starts null and keeps
 * whatever the last setter passed, empty or null included.
 */
package o2o.lhh.cn.sellers.management.bean;

public class CreatePromoteBean {
    private String shopBrandSpecId;
    private String videoId;
    private String videoUrl;
    private String videoImgUrl;

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }
}
