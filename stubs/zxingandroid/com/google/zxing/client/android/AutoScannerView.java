package com.google.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

/**
 * Stand-in for the outside camera-scanner library: the scan frame over the preview; open()
 * switches the torch on or off.
 */
public class AutoScannerView extends View {
    private CameraManager cameraManager;

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void open() {
        if (cameraManager != null) {
            cameraManager.mIsOpen = !cameraManager.mIsOpen;
        }
    }
}
