/*
 * A custom rating widget that draws a row of star bitmaps, filling stars with the progress image
 * up to the current rating and showing the background image after it, and lets the user set the
 * rating by dragging or tapping. The constructor reads styled attributes and stores them through
 * the setters. It then renders both drawables once into square bitmaps of the star height, and
 * drawing, measuring and touch handling all size the stars from those bitmaps. Touches map the x
 * position to a rating in half-star steps, which goes through setRating to be capped at the star
 * count, redrawn and reported to an optional listener with a fromUser flag.
 */
package o2o.lhh.cn.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import o2o.lhh.cn.framework.R;

/**
 * 自定义RatingBar
 */
public class RatingBarView extends View {

    private static final String TAG = "RatingBarView";

    // 星星的个数
    private int mNumStars = 5;
    // 星星的高度，单位dp
    private float mStarHeight = 16;
    // 当前的评分
    private float mRating = 0.0f;
    // 滑动时当前的评分
    private float slidePosition;
    // 评分步距
    private float mStepSize = 1.0f;
    // 是否是只显示的
    private boolean mIndicator;

    // progress 背景图
    Drawable drawableProgress;
    // background 背景图
    Drawable drawableBackground;
    // progress 背景图
    Bitmap progress;
    // background 背景图
    Bitmap background;
    // 上下文对象
    Context mContext;

    // 评分变化回调
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    /**
     * A callback that notifies clients when the rating has been changed. This
     * includes changes that were initiated by the user through a touch gesture
     * as well as changes that were initiated programmatically.
     */
    public interface OnRatingBarChangeListener {
        /**
         * Notification that the rating has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param ratingBar The RatingBar whose rating has changed.
         * @param rating    The current rating.
         * @param fromUser  True if the rating change was initiated by a user's
         *                  touch gesture.
         */
        void onRatingChanged(RatingBarView ratingBar, float rating, boolean fromUser);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes not set in XML fall back to the current field values, so a bare declaration
        // gives 5 stars, rating 0, step 1 and star height 16.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        // 读取自定义属性
        //星星的数量
        int numStars = types.getInt(R.styleable.RatingBarView_numStars, mNumStars);
        //当前评分
        float rating = types.getFloat(R.styleable.RatingBarView_rating, mRating);
        //是否是只读的
        boolean indicator = types.getBoolean(R.styleable.RatingBarView_indicator, false);
        //评分步进值
        float stepSize = types.getFloat(R.styleable.RatingBarView_stepSize, mStepSize);
        //背景 和前景的图片
        Drawable bg = types.getDrawable(R.styleable.RatingBarView_ratingBackground);
        Drawable pg = types.getDrawable(R.styleable.RatingBarView_ratingProgress);
        //星星的高度
        float height = types.getFloat(R.styleable.RatingBarView_starHeightPx, mStarHeight);
        types.recycle();
        // Both images are required because init dereferences both drawables to build the bitmaps
        // that drawing depends on; missing either fails construction with
        // IllegalArgumentException.
        if (bg == null || pg == null) {
            throw new IllegalArgumentException("must be setup rating background and progress.");
        }
        // The star count is set before the rating so that setRating clamps against the attribute
        // value: numStars 3 with rating 4 stores 3. No listener can be registered yet, so the
        // change dispatched here reaches nobody.
        setNumStars(numStars);
        setRating(rating);
        setIndicator(indicator);
        setStepSize(stepSize);
        setDrawableBackground(bg);
        setDrawableProgress(pg);
        setStarHeight(height);
        // init runs last because it reads the drawables and star height stored just above; the two
        // bitmaps are built only here, from the values as they stand at this point.
        init(context);
    }

    public Drawable getDrawableProgress() {
        return drawableProgress;
    }

    public void setDrawableProgress(Drawable drawableProgress) {
        this.drawableProgress = drawableProgress;
    }

    public Drawable getDrawableBackground() {
        return drawableBackground;
    }

    public void setDrawableBackground(Drawable drawableBackground) {
        this.drawableBackground = drawableBackground;
    }

    public float getStarHeight() {
        return mStarHeight;
    }

    public void setStarHeight(float mStarHeight) {
        this.mStarHeight = mStarHeight;
    }

    public int getNumStars() {
        return mNumStars;
    }

    public void setNumStars(int mNumStars) {
        this.mNumStars = mNumStars;
    }

    /**
     * Caps the stored rating at 5, independent of the star count, and keeps the capped value in
     * the field.
     */
    public float getRating() {
        if (mRating > 5) {
            mRating = 5;
        }
        return mRating;
    }

    /**
     * Same pattern with a cap of 3, also written back: after a rating of 4.5 this returns 3, and
     * getRating then returns 3 as well.
     */
    public float getHfRating() {
        if (mRating > 3) {
            mRating = 3;
        }
        return mRating;
    }

    public void setRating(float mRating) {
        setRating(mRating, false);
    }

    /**
     * Only values above the star count are cut down (7 with 5 stars becomes 5); zero and negative
     * values are stored as given. Every call redraws and notifies the listener, even when the
     * value is unchanged.
     */
    void setRating(float rating, boolean fromUser) {
        if (rating > this.mNumStars) {
            this.mRating = this.mNumStars;
        } else {
            this.mRating = rating;
        }
        invalidate();
        dispatchRatingChange(fromUser);
    }

    public boolean isIndicator() {
        return mIndicator;
    }

    public void setIndicator(boolean mIndicator) {
        this.mIndicator = mIndicator;
    }

    public float getStepSize() {
        return mStepSize;
    }

    public void setStepSize(float mStepSize) {
        this.mStepSize = mStepSize;
    }

    /**
     * 初始化 背景和进度 的图片
     */
    private void init(Context context) {
        this.mContext = context;
        // Both bitmaps are square, the star height converted from dp: 16 dp at density 2.0 gives
        // 32 by 32 px.
        progress = drawableToBitmap(drawableProgress, dpToPx(mContext, mStarHeight), dpToPx(mContext, mStarHeight));
        background = drawableToBitmap(drawableBackground, dpToPx(mContext, mStarHeight), dpToPx(mContext, mStarHeight));
    }

    /**
     * The int cast truncates instead of rounding: 16 dp at density 1.33 is 21.28 and gives 21 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Rasterises the drawable at its intrinsic size, with an alpha channel unless the drawable
     * reports itself opaque, then rescales it with filtering to the requested size. The drawable
     * needs a positive intrinsic width and height, since Bitmap.createBitmap rejects dimensions
     * such as the -1 reported by drawables without an intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so they must cover the whole bitmap before
        // drawing.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars sit edge to edge from the left, each at the top of the view with no spacing.
        for (int i = 0; i < this.mNumStars; i++) {
            drawStar(canvas, i);
        }
    }

    /**
     * 绘制星星
     */
    private void drawStar(Canvas canvas, int index) {
        // ratingLeft is the part of the rating that falls on this star and beyond; stars wholly
        // below the rating are full, the star where it ends is split, and the rest show the
        // background.
        float ratingLeft = this.mRating - index;
        Bitmap bitmap = this.progress;

        // The test is strict, so with a whole rating such as 3 the star at index 2 takes the split
        // branch with ratingLeft 1, drawing a full-width progress crop and no background part.
        if (index + 1 < this.mRating) {
            canvas.drawBitmap(bitmap, index * bitmap.getWidth(), 0, null);
        } else if (ratingLeft > 0 && ratingLeft <= 1) {
            int widthFull = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The split point is truncated to whole pixels: rating 2.5 on 32 px stars gives index
            // 2 a 16 px progress part at x 64 and a 16 px background part at x 80.
            int widthDraw = (int) (bitmap.getWidth() * ratingLeft);
            int widthBackground = widthFull - widthDraw;
            // Both width checks skip empty crops, which Bitmap.createBitmap would reject.
            if (widthDraw > 0) {
                Bitmap bitmapDraw = Bitmap.createBitmap(bitmap, 0, 0, widthDraw, height);
                canvas.drawBitmap(bitmapDraw, index * widthFull, 0, null);
            }
            if (widthBackground > 0) {
                // The background crop starts at widthDraw, so the two parts together form one star
                // of the usual size.
                Bitmap bitmapBackground = Bitmap.createBitmap(background, widthDraw, 0, widthBackground, height);
                canvas.drawBitmap(bitmapBackground, (index * widthFull) + widthDraw, 0, null);
            }
        } else {
            canvas.drawBitmap(background, index * background.getWidth(), 0, null);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (background != null) {
            // The desired size is exactly the row of stars, one star wide per star and one star
            // tall, then fitted to the parent's constraints; without a background bitmap the
            // measurement from super is kept.
            int width = background.getWidth() * mNumStars;
            int height = background.getHeight();
            setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                    resolveSizeAndState(height, heightMeasureSpec, 0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so touches pass on to parent views and the
        // rating cannot be changed by hand.
        if (mIndicator) {// 是否是只读的
            return false;
        } else {
            // ACTION_DOWN matches no case but still returns true, and consuming it is what makes
            // the view receive the MOVE and UP events that follow.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:// 触摸滑动
                case MotionEvent.ACTION_UP:// 松开事件
                    //调用重新绘制
                    float x = event.getX();
                    slidePosition = getRelativePosition(x);
                    // Applying only a different value keeps moves within the same half star from
                    // sending repeated callbacks.
                    if (slidePosition != mRating) {
                        setRating(slidePosition, true);
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * 获取滑动的位置来确定得分
     */
    private float getRelativePosition(float x) {
        float relativePosition;
        // pos counts star widths from the left edge and is held at zero or more. With 32 px stars,
        // x 40 gives 1.25 and so 1.5, x 50 gives 1.5625 and so 2, and any x below 16 gives 0.5, so
        // touch cannot reach 0; x 200 gives 6.5, which setRating cuts to the star count.
        double pos = Math.max(x / this.background.getWidth(), 0);
        if ((pos - Math.floor(pos)) >= 0.5) {
            relativePosition = (float) (Math.floor(pos) + 1);
        } else {
            relativePosition = (float) (Math.floor(pos) + 0.5);
        }
        Log.i("LH", "rating=" + relativePosition);
        return relativePosition;
    }

    /**
     * Sets the listener to be called when the rating changes.
     *
     * @param listener The listener.
     */
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mOnRatingBarChangeListener = listener;
    }

    /**
     * @return The listener (may be null) that is listening for rating change
     * events.
     */
    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return mOnRatingBarChangeListener;
    }

    /**
     * 进行回调
     */
    void dispatchRatingChange(boolean fromUser) {
        if (mOnRatingBarChangeListener != null) {
            // The reported value comes through getRating, so it carries that cap of 5 on top of
            // the star-count clamp.
            mOnRatingBarChangeListener.onRatingChanged(this, getRating(),
                    fromUser);
        }
    }
}
