/*
 * Looks up the img_left_back ImageView in the source by its ID and stores it on LiYiActivity
 * during inject; reset sets that field back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LiYiActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, LiYiActivity target, Object source) {
        target.img_left_back = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'img_left_back'");
    }

    public static void reset(LiYiActivity target) {
        target.img_left_back = null;
    }
}
