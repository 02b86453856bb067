// Stand-in for the swipe-menu library (not served by any registry): a row whose menu buttons are shown
// beside the content instead of behind a swipe.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With swiping off, the menu children are hidden. */
    public void setSwipeEnable(boolean enable) {
        // Hides the menu views when off; the library only stops the swipe.
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(enable ? VISIBLE : GONE);
    }
}
