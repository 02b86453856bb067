package com.google.zxing.client.android.camera;

/**
 * Stand-in for the outside camera-scanner library: the camera's torch state (no camera here).
 */
public class CameraManager {
    public boolean mIsOpen;
}
