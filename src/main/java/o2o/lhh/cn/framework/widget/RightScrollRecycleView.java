/*
 * Extends a list using LinearLayoutManager so that a row dragged sideways scrolls its own content
 * left to uncover up to 180 dp on its right, while the list keeps its normal touch handling.
 * ACTION_DOWN picks the touched row and its text view. ACTION_MOVE scrolls that row by the
 * finger's movement since the previous event. ACTION_UP either leaves the row open past half the
 * width or starts a Scroller that computeScroll plays back to close it. The row, text view, last x
 * and the pulse flag are shared across these events, so they rely on arriving in DOWN, MOVE, UP
 * order.
 */
package o2o.lhh.cn.framework.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

public class RightScrollRecycleView extends RecyclerView {
    protected Context context;

    /**
     * Updated at the end of every event, so each MOVE scrolls by the distance moved since the
     * previous event rather than since DOWN.
     */
    private int mStartX = 0;
    private int maxLength;
    private Scroller mScroller;
    private LinearLayout mLinearLayout;
    private TextView textView;

    // 是否是 第一次 滑动到最大 长度
    private boolean isFirst = true;

    /**
     * 认为是属于单击事件的最大滚动距离
     */
    private int mTouchSlop;
    /**
     * 手指按下和移动时的坐标
     */
    private int xDown, xMove, yDown, yMove;
    /**
     * 滑动Item 在RecyclerView的Position
     */
    private int pos;
    /**
     * 对item的点击范围
     */
    private Rect mTouchFrame;


    public RightScrollRecycleView(Context context) {
        super(context);
        initScollData(context);
    }

    public RightScrollRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScollData(context);
    }

    public RightScrollRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScollData(context);
    }

    private void initScollData(Context context) {
        this.context = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 180 dp rounded to the nearest pixel: at density 2.0 this is 360 px, and its half, 180
        // px, is where the text hides and a released row stays open.
        maxLength = (int) (180 * context.getResources().getDisplayMetrics().density + 0.5f);
        mScroller = new Scroller(context, new LinearInterpolator(context, null));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = x;
                yDown = y;
                // The cast requires a LinearLayoutManager; any other layout manager makes the
                // first touch throw ClassCastException.
                int firstPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                if (mTouchFrame == null) {
                    mTouchFrame = new Rect();
                }
                final int childCount = getChildCount();
                View touched = null;
                // pos is the first visible position plus the index of the attached child under the
                // finger; if no visible child contains the point, pos keeps the value from the
                // previous touch.
                for (int i = 0; i < childCount; ++i) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        child.getHitRect(mTouchFrame);
                        if (mTouchFrame.contains(x, y)) {
                            // 找到 按在了哪个 position
                            pos = firstPosition + i;
                            touched = child;
                        }
                    }
                }


                // Every ACTION_DOWN replaces the layout and text view: a touch between rows gets
                // this detached pair, so it moves nothing; a touch on a row takes the row below.
                // MOVE and UP need a preceding DOWN, because until then mLinearLayout is null.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                mLinearLayout = new LinearLayout(context);
                mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                mLinearLayout.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                params1.weight = 1;
                textView = new TextView(context);
                textView.setLayoutParams(params1);
                textView.setTextColor(Color.parseColor("#646464"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
                textView.setGravity(Gravity.CENTER);
                mLinearLayout.addView(textView);
                // The touched row, a horizontal LinearLayout whose first child is its text, is the
                // one scrolled, hidden and pulsed.
                if (touched instanceof LinearLayout) {
                    mLinearLayout = (LinearLayout) touched;
                    textView = (TextView) mLinearLayout.getChildAt(0);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                xMove = x;
                yMove = y;
                int xDistance = xMove - xDown;
                int yDistance = yMove - yDown;
                // Only more than one touch slop sideways and less than two slops vertically counts
                // as a drag, so taps and vertical scrolls leave the row alone.
                if (Math.abs(yDistance) < mTouchSlop * 2 && Math.abs(xDistance) > mTouchSlop) { // 说明是在横向滑动（且不是因为点击事件造成的这种滑动）
                    int currentScrollX = mLinearLayout.getScrollX();
                    // A positive step means the finger moved left, which scrolls the content left
                    // and uncovers the right side: mStartX 300 and x 290 scroll by 10 px.
                    int targetScrollX = mStartX - x;
                    // Both limits test the position before this step: a step toward an end is
                    // cancelled only once the row is already at or beyond that end.
                    if (targetScrollX < 0) { // 如果正在向右滑动
                        if (currentScrollX <= 0) { // 如果已经滑到尽头
                            targetScrollX = 0;
                        }

                    } else if (targetScrollX > 0) { // 如果正在向左滑动
                        if (currentScrollX >= maxLength) {
                            targetScrollX = 0;
                        }
                    }

                    // Past half the reveal width the text is hidden, and the first time in a
                    // gesture it also gets an 800 ms pulse to 1.2 times its size and back; isFirst
                    // is reset only on ACTION_UP.
                    if (currentScrollX > maxLength / 2) {
                        textView.setVisibility(View.GONE);
                        if (isFirst) {
                            ObjectAnimator mAnimatroX = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.2f, 1.0f);
                            ObjectAnimator mAnimatroY = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.2f, 1.0f);
                            AnimatorSet set = new AnimatorSet();
                            set.play(mAnimatroX).with(mAnimatroY);
                            set.setDuration(800);
                            // 开始动画
                            set.start();
                            isFirst = false;
                        }

                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                    mLinearLayout.scrollBy(targetScrollX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                int scrollX = mLinearLayout.getScrollX();
                // With maxLength 360, a release at 150 animates back to 0 and a release at 200
                // stays open.
                if (scrollX <= maxLength / 2) { // 过了一半就不回去了
                    mScroller.startScroll(scrollX, 0, -scrollX, 0);
                    // The redraw this requests calls computeScroll, which advances the closing
                    // animation.
                    invalidate();
                }
                isFirst = true;
                break;
        }
        mStartX = x;
        // Passing every event on keeps RecyclerView's own scrolling working alongside the row
        // drag.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() { // 相当于手指滑动时的动画过程
        // While the animation runs, each frame moves whichever row mLinearLayout holds at that
        // moment and requests another redraw until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            mLinearLayout.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

}
