/*
 * Binds the six view fields of PayRecordActivity to their layout ids on inject and nulls them on
 * reset.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.NoScrollRecyclerView;
import o2o.lhh.cn.sellers.R;

public class PayRecordActivity$$ViewInjector {
    /**
     * Every view is looked up as required. A missing id fails at inject time with the quoted field
     * name, and each cast must match the widget in activity_repayment_records.
     */
    public static void inject(ButterKnife.Finder finder, final PayRecordActivity target, Object source) {
        target.recyclerView = (NoScrollRecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.tvAmountOwed = (TextView) finder.findRequiredView(source, R.id.tv_amount_owed, "field 'tvAmountOwed'");
        target.tvRepaymentName = (TextView) finder.findRequiredView(source, R.id.tv_repayment_name, "field 'tvRepaymentName'");
        target.tvCreditMoney = (TextView) finder.findRequiredView(source, R.id.tv_credit_money, "field 'tvCreditMoney'");
        target.tvRepaymentAmount = (TextView) finder.findRequiredView(source, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'");
        target.btnRepay = (Button) finder.findRequiredView(source, R.id.btn_repay, "field 'btnRepay'");
    }

    /**
     * Drops all six view references so none outlive the activity.
     */
    public static void reset(PayRecordActivity target) {
        target.recyclerView = null;
        target.tvAmountOwed = null;
        target.tvRepaymentName = null;
        target.tvCreditMoney = null;
        target.tvRepaymentAmount = null;
        target.btnRepay = null;
    }
}
