/*
 * Binds the six TextViews of a SelectJinhuoHolder row as required views by resource id, and reset
 * sets those fields back to null. The field tv_product_name is bound from the view whose id is
 * tv_name, so the field name and the id differ here. The text passed with each lookup names the
 * field it fills.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectJinhuoAdapter$SelectJinhuoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectJinhuoAdapter.SelectJinhuoHolder target, Object source) {
    target.tv_product_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_product_name'");
    target.tv_subTotalAmount = (TextView) finder.findRequiredView(source, R.id.tv_subTotalAmount, "field 'tv_subTotalAmount'");
    target.tv_delete = (TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tvValidityTime = (TextView) finder.findRequiredView(source, R.id.tvValidityTime, "field 'tvValidityTime'");
    target.tvPici = (TextView) finder.findRequiredView(source, R.id.tvPici, "field 'tvPici'");
    target.tvJinhuoNum = (TextView) finder.findRequiredView(source, R.id.tvJinhuoNum, "field 'tvJinhuoNum'");
  }

  public static void reset(SelectJinhuoAdapter.SelectJinhuoHolder target) {
    target.tv_product_name = null;
    target.tv_subTotalAmount = null;
    target.tv_delete = null;
    target.tvValidityTime = null;
    target.tvPici = null;
    target.tvJinhuoNum = null;
  }
}
