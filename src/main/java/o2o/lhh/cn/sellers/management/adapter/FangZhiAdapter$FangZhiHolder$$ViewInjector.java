/*
 * Connects the five view fields of FangZhiAdapter.FangZhiHolder to the views with matching ids in
 * a source, and clears them afterwards. inject has to run before the holder is bound.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class FangZhiAdapter$FangZhiHolder$$ViewInjector {
    /**
     * Every id must be found, or the finder fails naming the quoted field. Each result is cast to
     * its field's type; for example, linearItem must be a LinearLayout.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.FangZhiAdapter.FangZhiHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
        target.imgView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
        target.linearItem = (LinearLayout) view;
    }

    /**
     * Sets all five fields back to null.
     */
    public static void reset(o2o.lhh.cn.sellers.management.adapter.FangZhiAdapter.FangZhiHolder target) {
        target.name = null;
        target.type = null;
        target.tvContent = null;
        target.imgView = null;
        target.linearItem = null;
    }
}
