/*
 * Binds the five view fields of AddHuiYuanActivity to their layout views by id and clears them
 * again. inject looks up each id through the ButterKnife finder against the given source, casts
 * the view to the field's type, and passes a field label for the finder to use when a required
 * view is missing. reset nulls the same five fields so the activity drops its view references.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AddHuiYuanActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.AddHuiYuanActivity target, Object source) {
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.linear_delete = (LinearLayout) finder.findRequiredView(source, R.id.linear_delete, "field 'linear_delete'");
        target.img_delete = (ImageView) finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
        target.movebtn = (Button) finder.findRequiredView(source, R.id.bt_move, "field 'movebtn'");
        target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    }

    /**
     * Must mirror inject field for field; a field bound there but not nulled here would keep its
     * view after reset.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.vip.AddHuiYuanActivity target) {
        target.recyclerView = null;
        target.linear_delete = null;
        target.img_delete = null;
        target.movebtn = null;
        target.tvConfirm = null;
    }
}
