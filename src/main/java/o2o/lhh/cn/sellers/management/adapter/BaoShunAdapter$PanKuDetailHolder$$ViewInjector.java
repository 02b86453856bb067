/*
 * Binds the four view fields of a BaoShunAdapter row holder by resource id and nulls them on
 * reset; the holder's ButterKnife.inject call leads here.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class BaoShunAdapter$PanKuDetailHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BaoShunAdapter.PanKuDetailHolder target, Object source) {
        // Each lookup is required, so a row layout missing any of these ids fails with an error
        // naming the quoted field.
        target.orderCode = (TextView) finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
        target.tvCount = (TextView) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvOther = (TextView) finder.findRequiredView(source, R.id.tvOther, "field 'tvOther'");
        target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
    }

    public static void reset(BaoShunAdapter.PanKuDetailHolder target) {
        target.orderCode = null;
        target.tvCount = null;
        target.tvOther = null;
        target.linearItem = null;
    }
}
