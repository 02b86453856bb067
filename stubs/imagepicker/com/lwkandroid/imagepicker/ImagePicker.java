package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

/**
 * Stand-in for the outside image-picker library: keeps the chosen options and opens the system's
 * image chooser for the result.
 */
public class ImagePicker {
    private ImagePickType pickType = ImagePickType.MULTI;
    private int maxNum = 1;
    private boolean needCamera;
    private ImagePickerCropParams cropParams;
    private GlideImagePickerDisplayer displayer;

    public ImagePicker pickType(ImagePickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public ImagePicker needCamera(boolean needCamera) {
        this.needCamera = needCamera;
        return this;
    }

    public ImagePicker doCrop(ImagePickerCropParams cropParams) {
        this.cropParams = cropParams;
        return this;
    }

    public ImagePicker displayer(GlideImagePickerDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    /**
     * needCamera, the crop settings, the displayer and the maxNum cap are never read; the system
     * chooser returns URIs, not the library picker's own result list.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickType == ImagePickType.MULTI && maxNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
