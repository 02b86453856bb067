/*
 * Binds the three views that ChooisePlantActivity reads (the back image, the left category list
 * and the flow layout of crop tags) from its layout by id, and sets all three fields back to null
 * in reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class ChooisePlantActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.ChooisePlantActivity target, Object source) {
        // Each lookup is required: a layout lacking any of these ids makes inject fail rather than
        // leave the field null.
        target.imgLeftBlack = (ImageView) finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
        target.listViewLeft = (ListView) finder.findRequiredView(source, R.id.listViewLeft, "field 'listViewLeft'");
        target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    }

    public static void reset(o2o.lhh.cn.sellers.management.activity.product.ChooisePlantActivity target) {
        target.imgLeftBlack = null;
        target.listViewLeft = null;
        target.flowLayout = null;
    }
}
