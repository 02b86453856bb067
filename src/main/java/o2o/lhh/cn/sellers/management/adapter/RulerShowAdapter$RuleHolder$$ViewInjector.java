/*
 * Fills the two TextView fields of RulerShowAdapter.RuleHolder by id from source through the
 * Finder, each lookup required, and reset sets both back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class RulerShowAdapter$RuleHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RulerShowAdapter.RuleHolder target, Object source) {
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
  }

  public static void reset(RulerShowAdapter.RuleHolder target) {
    target.tvContent = null;
    target.tvDelete = null;
  }
}
