package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the outside camera-scanner library: holds the camera manager and decodes each
 * preview frame handed to {@link #handleFrame} with zxing core; a found code goes to
 * {@link #dealDecode}. The camera itself (preview, beep, vibration) is the device part and stays
 * plain.
 */
public abstract class BaseCaptureActivity extends Activity {
    protected CameraManager cameraManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager();
    }

    public abstract SurfaceView getSurfaceView();

    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    /** One preview frame from the camera. */
    public void handleFrame(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            dealDecode(result, frame, 1f);
        } catch (NotFoundException e) {
            // no code in this frame: wait for the next one
        }
    }

    public void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
    }
}
