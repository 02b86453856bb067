/*
 * Hides an activity's soft keyboard using the window token of whichever view currently has focus.
 */
package o2o.lhh.cn.sellers.Util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

    /**
     * 强制隐藏软键盘
     */
    public static void hideInputForce(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so it returns quietly.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
