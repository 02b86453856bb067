/*
 * Wraps ViewPager so that an IllegalArgumentException thrown while deciding whether to intercept a
 * touch is swallowed. Everything else, including both inflation constructors, passes straight
 * through to ViewPager.
 */
package o2o.lhh.cn.sellers.loginandregist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages: a pinch on a PhotoViewAttacher page can hand the pager a pointer
 * index it no longer tracks, which ViewPager answers with IllegalArgumentException; such a touch
 * is not intercepted instead of crashing the viewer.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page, so the pinch goes on there and
            // the pager starts no swipe for this event.
            return false;
        }
    }
}
