/*
 * Binds the tvType text view of an ImgSuCaiHolder, and clears it again, using ButterKnife's
 * finder.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ImgSuCaiAdapter$ImgSuCaiHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.ImgSuCaiAdapter.ImgSuCaiHolder target, Object source) {
        // findRequiredView looks up R.id.tvType in the source view.
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    }

    public static void reset(o2o.lhh.cn.sellers.management.adapter.ImgSuCaiAdapter.ImgSuCaiHolder target) {
        // Drops the holder's view reference.
        target.tvType = null;
    }
}
