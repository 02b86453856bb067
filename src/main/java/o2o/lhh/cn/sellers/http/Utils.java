/*
 * Holds one spinner dialog for the whole process: show makes one only when none exists, with no
 * text and no cancelling, and dismiss closes it and clears the field for the next show.
 */
package o2o.lhh.cn.sellers.http;

import android.content.Context;

import o2o.lhh.cn.sellers.R;

public class Utils {
    //自定义进度条
    private static CustomProgress customProgress = null;
    public static void showCoustDialog(Context context) {
        if (customProgress == null) {
            customProgress = new CustomProgress(context, R.style.Custom_Progress);
            customProgress.show(context, "", false, null);
        }
    }

    public static void dissmissCoustDialog(Context context) {
        if (customProgress != null) {
            customProgress.dismiss();
            customProgress = null;
        }
    }
}
