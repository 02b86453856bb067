/*
 * Plain holder for one shareable video: its id, the video's address, its icon address and a pick
 * mark, all reached through accessors; it is not Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

/** A video shared for the chosen products in myshop/material/findShareList; selected is the picker's mark. */
public class ShareVideoBean {
    private String videoId;
    private String videoUrl;
    private String iconUrl;
    /**
     * selected defaults to false, so no video starts picked; the bean keeps no count of picked
     * videos.
     */
    private boolean selected;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
