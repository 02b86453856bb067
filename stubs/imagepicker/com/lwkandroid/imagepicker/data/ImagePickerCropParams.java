package com.lwkandroid.imagepicker.data;

/**
 * Stand-in for the outside image-picker library: crop aspect ratio and output size (0 = as cropped).
 */
public class ImagePickerCropParams {
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;

    public ImagePickerCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }
}
