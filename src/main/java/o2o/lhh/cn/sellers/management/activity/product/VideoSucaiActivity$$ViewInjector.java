/*
 * Binds the six widget fields of VideoSucaiActivity to views looked up by id through ButterKnife's
 * Finder, and later clears them. inject has to run after the activity's layout is set, because
 * findRequiredView searches the views of the given source. reset nulls every field so the activity
 * no longer refers to those views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class VideoSucaiActivity$$ViewInjector
{
    /**
     * Each field is cast to its declared widget type; the quoted field name is the text
     * findRequiredView uses when an id cannot be found.
     */
    public static void inject( ButterKnife.Finder finder, VideoSucaiActivity activity, Object source)
    {
        activity.imgBack = ( (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'"));
        activity.tvRight = ( (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"));
        activity.recycleVideo = ( (RecyclerView) finder.findRequiredView(source, R.id.recycleVideo, "field 'recycleVideo'"));
        activity.tvTopTitle = ( (TextView) finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'"));
        activity.linearTopTitle = ( (LinearLayout) finder.findRequiredView(source, R.id.linearTopTitle, "field 'linearTopTitle'"));
        activity.imgXia = ( (ImageView) finder.findRequiredView(source, R.id.imgXia, "field 'imgXia'"));
    }

    public static void reset( VideoSucaiActivity videoActivity)
    {
        videoActivity.imgBack = null;
        videoActivity.tvRight = null;
        videoActivity.recycleVideo = null;
        videoActivity.tvTopTitle = null;
        videoActivity.linearTopTitle = null;
        videoActivity.imgXia = null;
    }
}
