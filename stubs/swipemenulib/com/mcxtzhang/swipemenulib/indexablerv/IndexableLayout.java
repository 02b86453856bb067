// Stand-in for the indexable-list library (not served by any registry): a list showing an IndexableAdapter.
package com.mcxtzhang.swipemenulib.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain list is built, with no side index bar such as the library's layout has.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Rows are always ordered by letter, then as given. */
    public void setCompareMode(int mode) {
    }

    /** The letter overlay shown while scrolling the index bar: none in this stand-in. */
    public void setOverlayStyle_Center() {
    }
}
