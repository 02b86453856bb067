/*
 * Plays the left-push enter and exit animations for an activity transition; the context must be an
 * Activity, or the cast throws ClassCastException.
 */
package o2o.lhh.cn.sellers.management.util;

import android.app.Activity;
import android.content.Context;

import o2o.lhh.cn.sellers.R;

public class GroupByutil {
    //动画效果
    public static void anim(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
