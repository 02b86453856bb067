/*
 * Serializable holder of three strings for one help video. num is kept as a String, so ordering by
 * it as stored is textual, with "10" before "9".
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * One help video of a screen: its number, title and address.
 */
public class VideoPlayBean implements Serializable {
    private String num;
    private String videoName;
    private String videoUrl;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
