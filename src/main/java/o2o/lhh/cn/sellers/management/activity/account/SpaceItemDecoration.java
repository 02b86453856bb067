/*
 * Adds the same gap below every item a RecyclerView lays out, with the gap size fixed at
 * construction.
 */
package o2o.lhh.cn.sellers.management.activity.account;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spaceWidth;

    public SpaceItemDecoration(int space){
        this.space = space;
    }
    public SpaceItemDecoration(int space,int spaceWidth) {
        this.space = space;
        this.spaceWidth=spaceWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set, and RecyclerView resets the Rect before asking each
        // decoration, so this leaves space between consecutive items and after the last one.
        outRect.bottom=space;
    }
}
