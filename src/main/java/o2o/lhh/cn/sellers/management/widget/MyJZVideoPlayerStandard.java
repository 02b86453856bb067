/*
 * Subclasses JZVideoPlayerStandard without overriding anything. Both constructors only forward, so
 * it behaves exactly like that player.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {
    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
