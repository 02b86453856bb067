/*
 * A vertical picker column. setItems builds one centred TextView per string inside the
 * ScrollView's single LinearLayout child. setSeletion recolours every row and scrolls so the
 * chosen row sits offset rows below the top. A tap runs the same selection path and then reports
 * the index and text to the listener. onMeasure sizes the view from the first row's height, so
 * offset should be set before the first layout pass.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker column: the items one under another, the selected one highlighted; tapping an item
 * selects it and tells the listener. offset is the number of rows shown above and below the
 * selected one, so the view is 2*offset+1 rows high.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    /**
     * Holds a private copy of the caller's list, so later edits to that list can't change the text
     * the click listeners report.
     */
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        // Old rows are dropped first; without this, a second call would append after them and
        // shift every index.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 20, 0, 20);
            // Captured per row so each listener reports its own position, not the loop counter's
            // final value.
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSeletion(index);
                    if (listener != null) {
                        listener.onSelected(index, items.get(index));
                    }
                }
            });
            container.addView(tv);
        }
        // Every new list starts with row 0 highlighted, and the listener is not told.
        setSeletion(0);
    }

    public void setSeletion(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        // Scrolls to the row that sits offset rows above the selection, clamped at 0. For example,
        // offset 1 and position 3 scroll to row 2's top, so row 3 is the middle of three visible
        // rows. If the index is past the end, getChildAt returns null and the view doesn't scroll.
        final View row = container.getChildAt(Math.max(0, position - offset));
        if (row != null) {
            // Posted because row.getTop() holds a real value only after layout, and rows that
            // setItems has just added haven't been laid out yet.
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, row.getTop());
                }
            });
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View first = container.getChildAt(0);
        if (first != null) {
            // Measures one row with unbounded height to learn its height, which is then used for
            // every row. For example, a 40px row with offset 2 gives a view 200px high.
            first.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(first.getMeasuredHeight() * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
