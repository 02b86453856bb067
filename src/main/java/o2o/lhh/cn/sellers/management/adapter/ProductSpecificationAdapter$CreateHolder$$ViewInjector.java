/*
 * Binds ProductSpecificationAdapter.CreateHolder's title and list fields to their views by id
 * through ButterKnife's Finder, and clears both in reset.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ProductSpecificationAdapter$CreateHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProductSpecificationAdapter.CreateHolder target, Object source) {
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    }

    public static void reset(ProductSpecificationAdapter.CreateHolder target) {
        target.tv_title = null;
        target.listView = null;
    }
}
