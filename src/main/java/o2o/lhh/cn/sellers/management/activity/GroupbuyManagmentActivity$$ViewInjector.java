/*
 * Binds the three views of the group-buy management screen. inject looks up each view by resource
 * id in the given source through the Finder and casts it into the matching field of the target.
 * reset sets the same fields back to null. Every lookup is required, and the string passed with it
 * names the field being bound.
 */
package o2o.lhh.cn.sellers.management.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class GroupbuyManagmentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.GroupbuyManagmentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
        target.fab = (FloatingActionButton) view;
    }

    public static void reset(o2o.lhh.cn.sellers.management.activity.GroupbuyManagmentActivity target) {
        target.recyclerView = null;
        target.swipeLayout = null;
        target.fab = null;
    }
}
