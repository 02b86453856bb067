/*
 * Starts the system camera to write a photo into a timestamped file, and trims decimal input. The
 * photo path is stored in a static field before the camera opens, and the result comes back to the
 * activity under the request code.
 */
package o2o.lhh.cn.framework.appUtil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;

import java.io.File;

/**
 * 一堆杂七杂八的小功能
 */

public class YphUtil {


    /**
     * 启动系统相机
     */
    public static void startCamera(Activity activity, File file, int mCode){
        // The file argument is the parent directory. The photo is named by the current
        // milliseconds plus ".jpg", which separates photos taken at different times.
        File photoFile = new File(file, System.currentTimeMillis() + ".jpg");
        // The absolute path is recorded in ShowAffirmDiolag.mCurrentPhotoPath before the camera
        // starts.
        ShowAffirmDiolag.mCurrentPhotoPath = photoFile.getAbsolutePath();
        //打开系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(photoFile);
        } else {/*7.0以上要通过FileProvider将File转化为Uri*/
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The outcome arrives in the activity's onActivityResult with mCode.
        activity.startActivityForResult(intent, mCode);
    }

    /**
     * EditText仅可输入2位小数
     */
    public static void limitTwoDecmal(Editable edittext) {
        String text = edittext.toString();
        int posDot = text.indexOf(".");
        // The method returns when there is no dot, or when the dot is the first character.
        if (posDot <= 0) return;
        // For "12.345", posDot is 2 and there are 3 digits after the dot, so delete(5, 6) removes
        // "5" and leaves "12.34". Each call removes only one character.
        if (text.length() - posDot - 1 > 2) {
            edittext.delete(posDot + 3, posDot + 4);
        }
    }
}
