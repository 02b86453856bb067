/*
 * Binds the thirteen views of the credit detail screen. inject looks up each view by resource id
 * in the source through the Finder and casts it into the target's field. reset sets every one of
 * them to null, so the screen no longer holds its views. Every lookup is required, and the string
 * passed with each names the field being bound.
 */
package o2o.lhh.cn.sellers.management.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;

public class ShouXinDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.ShouXinDetailActivity target, Object source) {
        View view;
        // The view is cast to CircleImageView, so the layout element with this id must be that
        // widget type or the cast fails.
        view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
        target.imageview = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
        target.tvEdit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvOpen, "field 'tvOpen'");
        target.tvOpen = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
        target.linearItem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvEd, "field 'tvEd'");
        target.tvEd = (TextView) view;
        // The list here uses the id recyclerView, not the recycler_view id bound for the group-buy
        // screen.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tvYongPrice, "field 'tvYongPrice'");
        target.tvYongPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvHaiPrice, "field 'tvHaiPrice'");
        target.tvHaiPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvRecoder, "field 'tvRecoder'");
        target.tvRecoder = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
        target.tvPay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvLeftPrice, "field 'tvLeftPrice'");
        target.tvLeftPrice = (TextView) view;
    }

    /**
     * Reached through ButterKnife.reset from the screen's onDestroy; after it, every bound field
     * on the target is null.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.ShouXinDetailActivity target) {
        target.imageview = null;
        target.tvName = null;
        target.tvEdit = null;
        target.tvType = null;
        target.tvOpen = null;
        target.linearItem = null;
        target.tvEd = null;
        target.recyclerView = null;
        target.tvYongPrice = null;
        target.tvHaiPrice = null;
        target.tvRecoder = null;
        target.tvPay = null;
        target.tvLeftPrice = null;
    }
}
