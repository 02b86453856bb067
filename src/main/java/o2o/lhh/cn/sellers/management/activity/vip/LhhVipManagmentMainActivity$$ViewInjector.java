/*
 * Binds four views of the member-list screen onto the activity's fields by resource id and casts
 * each to its field type. `reset` nulls the same four fields. `findRequiredView` fails with the
 * quoted field description when a view is missing.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Each lookup goes through the `Finder`, so `source` can be the activity or a view that holds
 * these ids.
 */
public class LhhVipManagmentMainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LhhVipManagmentMainActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (ListView) view;
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.tv_membercount, "field 'tv_membercount'");
        target.tv_membercount = (TextView) view;
        view = finder.findRequiredView(source, R.id.ed_input_code, "field 'ed_input_code'");
        target.ed_input_code = (EditText) view;
    }

    public static void reset(LhhVipManagmentMainActivity target) {
        target.recyclerView = null;
        target.swipeLayout = null;
        target.tv_membercount = null;
        target.ed_input_code = null;
    }
}
