/*
 * Holds a help entry's title and page address, both fixed at construction.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A help entry: its title and the page that explains it ("" when there is none).
 */
public class SingleVideoBean {
    private String videoName;
    private String videoUrl;

    /**
     * There are no setters, so these two values can change only by building a new object.
     */
    public SingleVideoBean(String videoName, String videoUrl) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
