/*
 * Static helpers that switch between the login and registration screens and set the transition
 * animations for them. The login and store-info helpers, and loginAndRegistAnim, cast the Context
 * to Activity, so they need an Activity and throw ClassCastException otherwise.
 */
package o2o.lhh.cn.sellers.loginandregist.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhCertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhLoginActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhStoreInfoActivity;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

/**
 * 登陆工具类
 */
public class LoginUtil {

    /**
     * Replaces the current screen with the login screen: starts it, applies the push-left
     * animation, then finishes the caller so Back does not return to it.
     */
    public static void startLoginActivity(Context context) {
        ComponentName cn = new ComponentName(context, LhhLoginActivity.class);
        Intent intent = new Intent();
        intent.setComponent(cn);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        ((Activity) context).finish();

    }
    /**
     * Sets the bottom-in/bottom-out transition; it only takes effect when called right after
     * startActivity or finish, as startStoreInfoActivity does.
     */
    public static void  loginAndRegistAnim(Context context){
        ((Activity) context).overridePendingTransition(R.anim.login_bottom_in, R.anim.login_bottom_out);
    }

    /**
     * 跳转到认证页面
     *
     * @param context
     */
    public static void startCertificationActivity(Context context) {
        Intent intent = new Intent(context, LhhCertificationActivity.class);
        context.startActivity(intent);
        GroupByutil.anim(context);
    }

    public static void startStoreInfoActivity(Context context) {
        Intent intent = new Intent(context, LhhStoreInfoActivity.class);
        context.startActivity(intent);
        loginAndRegistAnim(context);
    }
}
