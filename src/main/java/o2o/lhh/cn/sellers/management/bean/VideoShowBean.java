/*
 * Serializable wrapper around one list of VideoPlayBean entries, null until set and shared by
 * reference with callers.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class VideoShowBean implements Serializable{
    private List<VideoPlayBean> videoDatas;

    public List<VideoPlayBean> getVideoDatas() {
        return videoDatas;
    }

    public void setVideoDatas(List<VideoPlayBean> videoDatas) {
        this.videoDatas = videoDatas;
    }
}
