/*
 * Binds the five TextViews of a SelectJinhuoTuihuoAdapter.SelectJinhuoHolder row as required
 * views, each found under the id with the same name. reset clears those fields to null, so the
 * holder stops referencing the row's views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectJinhuoTuihuoAdapter$SelectJinhuoHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectJinhuoTuihuoAdapter.SelectJinhuoHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvTuihuoNum = (TextView) finder.findRequiredView(source, R.id.tvTuihuoNum, "field 'tvTuihuoNum'");
    target.tvTuihuiSinglePrice = (TextView) finder.findRequiredView(source, R.id.tvTuihuiSinglePrice, "field 'tvTuihuiSinglePrice'");
    target.tvTuihuoMoney = (TextView) finder.findRequiredView(source, R.id.tvTuihuoMoney, "field 'tvTuihuoMoney'");
  }

  public static void reset(SelectJinhuoTuihuoAdapter.SelectJinhuoHolder target) {
    target.tvName = null;
    target.tvDelete = null;
    target.tvTuihuoNum = null;
    target.tvTuihuiSinglePrice = null;
    target.tvTuihuoMoney = null;
  }
}
