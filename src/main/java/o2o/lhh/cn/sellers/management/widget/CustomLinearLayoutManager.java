/*
 * LinearLayoutManager with a scrollEnabled switch, true by default, that is checked whenever
 * RecyclerView asks whether vertical scrolling is allowed.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off while a list reloads.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold. Disabling blocks vertical scrolling, and a horizontal layout still gets
        // false from super even when enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
