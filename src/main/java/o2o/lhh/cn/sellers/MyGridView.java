/*
 * A GridView that measures itself tall enough to show every item, so it can sit inside a scrolling
 * parent. Only onMeasure differs from the platform GridView.
 */
package o2o.lhh.cn.sellers;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 让高度展开以显示全部条目
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
        // A measure spec keeps its mode in the top two bits of an int, so the size must fit in the
        // other 30 bits; Integer.MAX_VALUE>>2 is the largest such size, and AT_MOST lets the grid
        // take its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
