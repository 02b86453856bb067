// Stand-in for the wkvideoplayer library's SuperVideoPlayer (no registry serves it): a plain view that
// holds the videos it is given and reports close/page-type through its callback; it plays nothing.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.tedcoder.wkvideoplayer.model.Video;

import java.util.ArrayList;

public class SuperVideoPlayer extends RelativeLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private VideoPlayCallbackImpl callback;
    private ArrayList<Video> videos = new ArrayList<>();
    private MediaController.PageType pageType = MediaController.PageType.SHRINK;
    private boolean autoHideController = true;

    public SuperVideoPlayer(Context context) {
        super(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    public void loadMultipleVideo(ArrayList<Video> videoList, int selectVideo, int selectFormat, int seekTime) {
        videos = new ArrayList<>(videoList);
    }

    public void setAutoHideController(boolean autoHide) {
        autoHideController = autoHide;
    }

    public void setPageType(MediaController.PageType pageType) {
        this.pageType = pageType;
    }

    public void close() {
        videos = new ArrayList<>();
    }
}
