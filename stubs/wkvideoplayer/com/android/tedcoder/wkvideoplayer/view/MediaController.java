// Stand-in for the wkvideoplayer library's MediaController (no registry serves it): only the page type.
package com.android.tedcoder.wkvideoplayer.view;

public class MediaController {
    public enum PageType {
        EXPAND, SHRINK
    }
}
