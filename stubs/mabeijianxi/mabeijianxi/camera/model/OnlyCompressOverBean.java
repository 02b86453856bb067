package mabeijianxi.camera.model;

/** Stand-in for the outside small-video recording library (plain): where the compressed video is. */
public class OnlyCompressOverBean {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
