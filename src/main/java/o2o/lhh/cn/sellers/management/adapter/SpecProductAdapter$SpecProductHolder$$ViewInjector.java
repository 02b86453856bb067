/*
 * Connects each view field of SpecProductAdapter.SpecProductHolder to the view with the matching
 * id in the given source, and clears those fields again. inject fetches six required views through
 * the ButterKnife finder and casts each one to its field's type; reset sets the same six fields
 * back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SpecProductAdapter$SpecProductHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SpecProductAdapter.SpecProductHolder target, Object source) {
        View view;
        // Each lookup passes a field description, which the finder uses to name the field when the
        // id cannot be found in the source.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
        target.tvSpec = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
        target.cardview = (CardView) view;
    }

    public static void reset(SpecProductAdapter.SpecProductHolder target) {
        target.avatar = null;
        target.tvName = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.cardview = null;
    }
}
