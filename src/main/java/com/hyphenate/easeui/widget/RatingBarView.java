/*
 * Star rating view that draws a row of stars from two drawables, a filled one and an empty one,
 * and lets the user set the rating by touch. The constructor reads the XML attributes, applies
 * them through the setters, and then calls init, which turns both drawables into square bitmaps of
 * the star height in dp. Those bitmaps are built once, from the drawables and height present at
 * that moment. The bitmaps drive the rest of the view: drawing, the measured size, and the
 * conversion of touch position to a rating. Each rating change, from code or from touch, goes
 * through setRating(float, boolean), which clamps the value, redraws the view and notifies the
 * listener.
 */
package com.hyphenate.easeui.widget;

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

import com.hyphenate.easeui.R;

public class RatingBarView extends View {
    private static final String TAG = "RatingBarView";
    /**
     * Set in init and used there for the dp to px conversion.
     */
    Context mContext;

    /**
     * selected drawable
     */
    Drawable drawableProgress;
    /**
     * Built from drawableProgress in init. Used for filled stars and for the filled left part of a
     * partial star.
     */
    Bitmap progress;
    /**
     * drawable background
     */
    Drawable drawableBackground;
    /**
     * Built from drawableBackground in init. Its width is the per-star width used for layout and
     * for mapping touch x to a rating.
     */
    Bitmap background;

    private int mNumStars = 5; // 总个星星
    private float mStarHeight = 16;  // 高度
    private float mRating = 0;  // 选中的星星数
    private float mStepSize = 1;
    private boolean mIndicator;  // 不响应事件，不能手动输入
    private float slidePosition;  // 滑动位置对应的星星数（按半颗取整）
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    public interface OnRatingBarChangeListener {
        /**
         * 星星数改变的时候回调
         */
        void onRatingChanged(RatingBarView ratingBar, float rating, boolean fromUser);
    }


    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        int numStars = a.getInt(R.styleable.RatingBarView_numStars, mNumStars);
        float rating = a.getFloat(R.styleable.RatingBarView_rating, mRating);
        boolean indicator = a.getBoolean(R.styleable.RatingBarView_indicator, false);
        float stepSize = a.getFloat(R.styleable.RatingBarView_stepSize, mStepSize);

        Drawable sBackground = a.getDrawable(R.styleable.RatingBarView_ratingBackground);
        Drawable sProgress = a.getDrawable(R.styleable.RatingBarView_ratingProgress);

        // The value is later passed through dpToPx, so it is treated as dp.
        float mStarHeight = a.getFloat(R.styleable.RatingBarView_starHeightPx, this.mStarHeight);
        a.recycle();

        // Both drawables are required, because init rasterises both and drawing uses both bitmaps.
        if (sBackground == null || sProgress == null) {
            throw new IllegalArgumentException("must be setup rating background and progress.");
        }

        // setNumStars must come before setRating, since setRating clamps to mNumStars. No listener
        // exists yet, so the dispatch inside setRating does nothing.
        setNumStars(numStars);
        setRating(rating);
        setIndicator(indicator);
        setStepSize(stepSize);
        setDrawableBackground(sBackground);
        setDrawableProgress(sProgress);
        setStarHeight(mStarHeight);

        // Runs last, because it reads the drawables and star height set just above.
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

    public void setDrawableBackground(Drawable background) {
        this.drawableBackground = background;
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

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        this.setRating(rating, false);
    }

    /**
     * Clamps only above mNumStars; values below zero are kept as given. It invalidates and
     * notifies on every call, even when the value is unchanged. fromUser is true only on the touch
     * path.
     */
    void setRating(float rating, boolean fromUser) {
        if (rating > this.mNumStars) {
            rating = this.mNumStars;
        }
        mRating = rating;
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

    private void init(Context context) {
        this.mContext = context;

        // Both bitmaps are square, star height by star height. For example, 16 dp at density 2.0
        // gives 32×32 px.
        progress = drawableToBitmap(drawableProgress, dpToPx(mContext, this.mStarHeight), dpToPx(mContext, this.mStarHeight));
        background = drawableToBitmap(drawableBackground, dpToPx(mContext, this.mStarHeight), dpToPx(mContext, this.mStarHeight));

    }

    /**
     * The cast truncates toward zero. For example, 15 dp at density 1.5 is 22.5, which becomes 22
     * px.
     */
    public static int dpToPx(Context context, final float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Draws the drawable at its intrinsic size, then scales the result to newWidth × newHeight
     * with filtering.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int newWidth, int newHeight) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Non-opaque drawables get ARGB_8888 so transparency survives; opaque ones use the smaller
        // RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        // Bitmap.createBitmap rejects non-positive sizes, and getIntrinsicWidth/Height return -1
        // for drawables without an intrinsic size. The drawable therefore needs a real intrinsic
        // size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);

        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, width, height);

        drawable.draw(canvas);

        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

        return bitmap;
    }

    /****************************************************************************
     * draw rating bar
     *
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int mCurrentStar = 0; mCurrentStar < mNumStars; mCurrentStar++) {
            drawStar(canvas, mCurrentStar);
        }

    }

    /**
     * Picks one of three cases from offset = rating − index. Example with rating 3.5: star 2 is
     * full (3 < 3.5), star 3 is half filled (offset 0.5), and star 4 is empty (offset −0.5).
     */
    private void drawStar(Canvas canvas, int mCurrentStar) {
        float offset = mRating - mCurrentStar;

        Bitmap bitmap = progress;

        // A strict comparison, so with rating 3.0, star 2 falls to the partial branch with offset
        // 1. There the clip is the full width, no right part is created, and the whole progress
        // bitmap is drawn.
        if (mCurrentStar + 1 < mRating) {
            canvas.drawBitmap(bitmap, bitmap.getWidth() * mCurrentStar, 0, null);
        } else if (offset > 0 && offset <= 1) {
            Bitmap clipBitmap, rightBitmap;
            int clipWidth;

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // Width of the filled part in px, truncated. For example, 32 px × 0.5 = 16.
            clipWidth = (int) (bitmap.getWidth() * offset);

            // The unfilled remainder comes from the background bitmap, which has the same size. A
            // zero-width piece would make createBitmap throw, so that piece is skipped (set to
            // null) instead.
            rightBitmap = bitmapWidth - clipWidth > 0 ? Bitmap.createBitmap(background, clipWidth, 0, bitmapWidth - clipWidth, bitmapHeight) : null;
            clipBitmap = clipWidth > 0 ? Bitmap.createBitmap(bitmap, 0, 0, clipWidth, bitmapHeight) : null;
            if (clipBitmap != null) {
                canvas.drawBitmap(clipBitmap, mCurrentStar * bitmapWidth, 0, null);
            }
            if (rightBitmap != null) {
                canvas.drawBitmap(rightBitmap, mCurrentStar * bitmapWidth + clipWidth, 0, null);
            }
        } else {
            canvas.drawBitmap(background, background.getWidth() * mCurrentStar, 0, null);
        }
    }

    /**
     * The desired size is one star height tall and star width × mNumStars wide, fitted to the
     * parent's spec. While background is null, the superclass measurement stays.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (background != null) {
            int width = background.getWidth() * mNumStars;
            int height = background.getHeight();

            setMeasuredDimension(
                    resolveSizeAndState(width, widthMeasureSpec, 0),
                    resolveSizeAndState(height, heightMeasureSpec, 0)
            );
        }
    }


    /**
     * slide stars
     * we can listened
     * onRatingChanged
     * on{@link #onTouchEvent(MotionEvent)}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // In indicator mode the event is not consumed, so touches pass on and the rating never
        // changes here.
        if (mIndicator) {
            return false;
        }
        // Returning true for ACTION_DOWN as well keeps the later MOVE and UP events coming to this
        // view. Only MOVE and UP update the rating.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                slidePosition = getRelativePosition(event.getX());
                // Skips setRating, and so the listener call, while the finger stays on the same
                // half-star.
                if (slidePosition != mRating) {
                    setRating(slidePosition, true);
                }
                break;
        }
        return true;
    }

    /**
     * Converts x to a star count, then rounds up to the next half or whole star. With 32 px stars,
     * x=70 gives 2.1875 → 2.5, and x=80 gives 2.5 → 3. x≤0 gives 0.5, so a touch never yields 0;
     * values past the last star are clamped later by setRating.
     */
    private float getRelativePosition(float curX) {

        double rating = Math.max(curX / background.getWidth(), 0);

        float tempRating = (float) (rating - Math.floor(rating));

        if (tempRating >= 0.5) {
            rating = Math.floor(rating) + 1;
        } else {
            rating = Math.floor(rating) + 0.5;
        }

        Log.i("LH", "rating=" + (float) rating);
        return (float) rating;
    }


    /**
     * 设置Rating变化监听
     */
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener mOnRatingBarChangeListener) {
        this.mOnRatingBarChangeListener = mOnRatingBarChangeListener;
    }

    /**
     * @return The listener (may be)
     * used for trackingRating change events.
     */
    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return mOnRatingBarChangeListener;
    }

    /**
     * Reports getRating(), so the listener sees the clamped value.
     */
    void dispatchRatingChange(boolean fromUser) {
        if (mOnRatingBarChangeListener != null) {
            mOnRatingBarChangeListener.onRatingChanged(this, getRating(),
                    fromUser);
        }
    }
}
