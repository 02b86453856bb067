/*
 * Binds four views of the coupon list screen to the activity's fields. inject finds each one by
 * resource id in the given source through the finder, casts it to its widget type and stores it on
 * the target. reset sets the same four fields to null so the activity no longer holds those views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CouponListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CouponListActivity target, Object source) {
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
        target.btUploadVideo = (Button) finder.findRequiredView(source, R.id.btUploadVideo, "field 'btUploadVideo'");
    }

    public static void reset(CouponListActivity target) {
        target.recyclerView = null;
        target.swipeLayout = null;
        target.tvQuicklyCreate = null;
        target.btUploadVideo = null;
    }
}
