/*
 * Fills the six view fields of a NewProductAdapter.NewProductHolder by resource id through
 * ButterKnife's Finder, and reset sets them back to null. The holder's ButterKnife.inject call
 * reaches this class by its name, so the field names here must match the holder's.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class NewProductAdapter$NewProductHolder$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from the row layout, and the quoted field name
     * appears in the error message.
     */
    public static void inject(ButterKnife.Finder finder, final NewProductAdapter.NewProductHolder target, Object source) {
        target.img_video = (ImageView) finder.findRequiredView(source, R.id.img_video, "field 'img_video'");
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvSend = (TextView) finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
        target.linear_item = (LinearLayout) finder.findRequiredView(source, R.id.linear_item, "field 'linear_item'");
    }

    /**
     * Drops every view reference the holder got from inject.
     */
    public static void reset(NewProductAdapter.NewProductHolder target) {
        target.img_video = null;
        target.avatar = null;
        target.tv_name = null;
        target.tvTime = null;
        target.tvSend = null;
        target.linear_item = null;
    }
}
