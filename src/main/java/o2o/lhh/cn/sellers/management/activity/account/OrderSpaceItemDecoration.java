/*
 * Adds a gap above and to the right of every item a RecyclerView lays out, with both sizes fixed
 * at construction.
 */
package o2o.lhh.cn.sellers.management.activity.account;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OrderSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spaceWidth;

    /**
     * With only the vertical gap given, spaceWidth stays 0, so items get no right-hand gap.
     */
    public OrderSpaceItemDecoration(int space){
        this.space = space;
    }
    public OrderSpaceItemDecoration(int space,int spaceWidth) {
        this.space = space;
        this.spaceWidth=spaceWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right=spaceWidth;
        outRect.top=space;
    }
}
