/*
 * Binds the four views of HxMsgActivity's layout to its fields by id, and clears those fields
 * again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HxMsgActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a missing id fails and reports the quoted field name.
     * The cast that follows fixes each field's view type.
     */
    public static void inject(ButterKnife.Finder finder, HxMsgActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.imgLeftBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_deleteMsg, "field 'imgDeleteMsg'");
        target.imgDeleteMsg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.linear_deleteMsg, "field 'linearDeleteMsg'");
        target.linearDeleteMsg = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.recycleView_msg, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
    }

    /**
     * Nulls the same four fields, so the activity no longer references its views after teardown.
     */
    public static void reset(HxMsgActivity target) {
        target.imgLeftBack = null;
        target.imgDeleteMsg = null;
        target.linearDeleteMsg = null;
        target.recyclerView = null;
    }
}
