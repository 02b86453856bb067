// Stand-in for the wkvideoplayer library's DLNA device list (no registry serves it): finds no devices.
package com.android.tedcoder.wkvideoplayer.dlna.engine;

public class DLNAContainer {
    private static final DLNAContainer INSTANCE = new DLNAContainer();

    public static DLNAContainer getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
