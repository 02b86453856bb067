/*
 * Binds the five view fields of HelpActivity to their views in the layout by resource id in
 * inject, casting each to its widget type, and sets the same five fields back to null in reset.
 */
package o2o.lhh.cn.sellers.management.activity.setting;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HelpActivity$$ViewInjector {
    /**
     * Each field comes from findRequiredView, which gets a readable field description for its
     * error message if the id is not found; each cast assumes the layout uses that widget type for
     * that id.
     */
    public static void inject(ButterKnife.Finder finder, final HelpActivity target, Object source) {
        target.web_view_help = (WebView) finder.findRequiredView(source, R.id.web_view_help, "field 'web_view_help'");
        target.title_leftBtn = (ImageView) finder.findRequiredView(source, R.id.title_leftBtn, "field 'title_leftBtn'");
        target.ll_rightBtn = (RelativeLayout) finder.findRequiredView(source, R.id.ll_rightBtn, "field 'll_rightBtn'");
        target.linearShare = (LinearLayout) finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
        target.title_textview = (TextView) finder.findRequiredView(source, R.id.title_textview, "field 'title_textview'");
    }

    /**
     * Clears every field that inject set, so the activity stops holding references to its views.
     */
    public static void reset(HelpActivity target) {
        target.web_view_help = null;
        target.title_leftBtn = null;
        target.ll_rightBtn = null;
        target.linearShare = null;
        target.title_textview = null;
    }
}
