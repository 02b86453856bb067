/*
 * Binds the five views of the credit ranking screen to the activity's fields by resource id, and
 * clears them again. inject asks the Finder for each id as a required view and casts the result to
 * the field's widget type. reset sets the same five fields to null so the activity no longer holds
 * its views.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreditAnalysisActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.credit.CreditAnalysisActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_credit_money, "field 'tvCreditMoney'");
    target.tvCreditMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_credit_date, "field 'tvCreditDate'");
    target.tvCreditDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll'");
    target.checkboxAll = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.btn_auto, "field 'btnAuto'");
    target.btnAuto = (Button) view;
  }

  /**
   * Nulls exactly the fields that inject filled, in the same order, so a field added to inject
   * must also be cleared here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.credit.CreditAnalysisActivity target) {
    target.recyclerView = null;
    target.tvCreditMoney = null;
    target.tvCreditDate = null;
    target.checkboxAll = null;
    target.btnAuto = null;
  }
}
