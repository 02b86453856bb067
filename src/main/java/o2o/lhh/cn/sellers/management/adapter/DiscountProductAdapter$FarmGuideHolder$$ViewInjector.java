/*
 * Binds the seven view fields of a DiscountProductAdapter.FarmGuideHolder to the views with
 * matching ids in a source, and clears them again. inject has to run before any of the holder's
 * fields are read, and reset undoes it.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DiscountProductAdapter$FarmGuideHolder$$ViewInjector {
    /**
     * Each findRequiredView call looks up one id in source, and the quoted field name goes into
     * the error the finder reports when that view is absent. The result is cast to the field's
     * declared type, so the view under each id must be of that widget class.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.DiscountProductAdapter.FarmGuideHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_video, "field 'img_video'");
        target.img_video = (ImageView) view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
        target.tv_open = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvColse, "field 'tvColse'");
        target.tvColse = (TextView) view;
        view = finder.findRequiredView(source, R.id.linear_item, "field 'linear_item'");
        target.linear_item = (LinearLayout) view;
    }

    /**
     * Nulls the same seven fields that inject sets, so the holder no longer refers to the views.
     */
    public static void reset(o2o.lhh.cn.sellers.management.adapter.DiscountProductAdapter.FarmGuideHolder target) {
        target.img_video = null;
        target.avatar = null;
        target.tv_name = null;
        target.tv_open = null;
        target.tvTime = null;
        target.tvColse = null;
        target.linear_item = null;
    }
}
