/*
 * Draws a track with a dark gap square and a blue piece square, both as tall as the view, and
 * reports on release whether the piece lies near the gap. onDraw picks the gap position lazily,
 * the first time it runs on a view wide enough, so refreshLock only has to zero gapX to get a new
 * one. Touch handling keeps the finger's offset from the piece's left edge, so the piece does not
 * jump to the finger.
 */
package o2o.lhh.cn.sellers.customdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * 拼图验证: the user drags the piece along the bar into the gap; letting go within a few pixels
 * of the gap passes.
 */
public class PuzzleUnlockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private OnLockResultListener listener;
    private float pieceX;
    /**
     * Zero means that no gap has been chosen yet; onDraw replaces it on its next pass.
     */
    private float gapX;
    private float downX;

    public PuzzleUnlockView(Context context) {
        this(context, null);
    }

    public PuzzleUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnLockResultListener {
        void onResult(boolean success);
    }

    public void setOnLockResultListener(OnLockResultListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新拼图块: a new gap, the piece back at the start.
     */
    public void refreshLock() {
        pieceX = 0;
        gapX = 0;
        invalidate();
    }

    private float pieceSize() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gap lands at least one piece from the left edge and ends no further right than the
        // view's edge. For example, with height 50 and width 300, nextInt(200) plus 50 gives gapX
        // in 50..249, so the gap ends at pixel 299 at most. If the view is no wider than two
        // pieces, gapX stays 0 and the gap sits under the starting piece.
        if (gapX == 0 && getWidth() > 2 * pieceSize()) {
            gapX = pieceSize() + random.nextInt((int) (getWidth() - 2 * pieceSize()));
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(gapX, 0, gapX + pieceSize(), getHeight(), paint);
        paint.setColor(Color.parseColor("#1b82d2"));
        canvas.drawRect(pieceX, 0, pieceX + pieceSize(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press anywhere on the view, not only on the piece, starts a drag, and the
                // offset is remembered relative to the piece.
                downX = event.getX() - pieceX;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The piece is clamped between 0 and width minus one piece, so it never leaves the
                // track.
                pieceX = Math.max(0, Math.min(getWidth() - pieceSize(), event.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // A release passes within an eighth of the piece size. A 48-pixel-high view
                    // accepts a miss of up to 6 pixels. A tap with no move is also judged against
                    // the piece's current place.
                    listener.onResult(Math.abs(pieceX - gapX) <= pieceSize() / 8);
                }
                return true;
        }
        // Other actions, such as cancel, go to View's handling and send no result.
        return super.onTouchEvent(event);
    }
}
