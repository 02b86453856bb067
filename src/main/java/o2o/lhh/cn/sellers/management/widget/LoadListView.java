/*
 * Registers itself as its own scroll listener. The loading flag allows one onLoad call per page,
 * and only loadComplete or loadReStart clears it. If neither is called, no further page is ever
 * requested.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks its listener for the next page when scrolled to its last row. loadComplete() stops
 * asking (every row is loaded); loadReStart() asks again at the next end of the list.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private ILoadListener listener;
    private boolean loading;
    private boolean complete;

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnScrollListener call on this list replaces this listener and stops paging.
        setOnScrollListener(this);
    }

    public void setInterface(ILoadListener listener) {
        this.listener = listener;
    }

    public void loadComplete() {
        loading = false;
        complete = true;
    }

    public void loadReStart() {
        loading = false;
        complete = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with rows 20 to 29 visible out of 30, 20 + 10 >= 30, so it loads. An empty
        // list never loads.
        if (listener != null && !loading && !complete && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            listener.onLoad();
        }
    }

    public interface ILoadListener {
        void onLoad();
    }
}
