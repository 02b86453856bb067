/*
 * Applies the push-left slide animations to the current activity transition. The Context passed in
 * must be an Activity, or the cast throws.
 */
package o2o.lhh.cn.sellers.order.util;

import android.app.Activity;
import android.content.Context;

import o2o.lhh.cn.sellers.R;

public class OrderUtil {
    public static void intentAnim(Context cx) {
        ((Activity) cx).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }

}
