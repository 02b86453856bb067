/*
 * Fills ProductMainAdapter.VipHolder's five view fields by looking up their ids through
 * ButterKnife's Finder on the given source, and sets them back to null in reset. Each lookup
 * carries a field description that findRequiredView uses in its error when the view is absent.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ProductMainAdapter$VipHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProductMainAdapter.VipHolder target, Object source) {
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvSpecOne = (TextView) finder.findRequiredView(source, R.id.tvSpecOne, "field 'tvSpecOne'");
        target.tvSpecTwo = (TextView) finder.findRequiredView(source, R.id.tvSpecTwo, "field 'tvSpecTwo'");
        target.cardview = (CardView) finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    }

    public static void reset(ProductMainAdapter.VipHolder target) {
        target.avatar = null;
        target.tvName = null;
        target.tvSpecOne = null;
        target.tvSpecTwo = null;
        target.cardview = null;
    }
}
