/*
 * Binds the four TextView fields of MyRecoderAdapter.CreditHolder to their views by id through
 * ButterKnife's Finder, and reset sets them back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class MyRecoderAdapter$CreditHolder$$ViewInjector
{

  /**
   * findRequiredView fails, naming the quoted field, if the source holds no view with that id.
   */
  public static void inject(ButterKnife.Finder finder, MyRecoderAdapter.CreditHolder target, Object source) {
    target.tvRepaymentAmount = ((TextView)finder.findRequiredView(source, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'"));

    target.tvCreateOrderTime = ((TextView)finder.findRequiredView(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'"));

    target.tvExt = ((TextView)finder.findRequiredView(source, R.id.tv_ext, "field 'tvExt'"));

    target.tv_creditId = ((TextView)finder.findRequiredView(source, R.id.tv_creditId, "field 'tv_creditId'"));
  }

  public static void reset(MyRecoderAdapter.CreditHolder target) {
    target.tvRepaymentAmount = null;
    target.tvCreateOrderTime = null;
    target.tvExt = null;
    target.tv_creditId = null;
  }
}
