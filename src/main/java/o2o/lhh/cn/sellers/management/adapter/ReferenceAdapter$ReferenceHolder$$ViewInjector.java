/*
 * Fills a ReferenceHolder's five view fields with the views found under matching ids in a source,
 * and can null them again; ButterKnife.inject in the holder's constructor drives the lookup.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ReferenceAdapter$ReferenceHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReferenceAdapter.ReferenceHolder target, Object source) {
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    // No cast here because lineView is declared as a plain View; findRequiredView fails instead of
    // leaving a null field when an id is absent.
    target.lineView = finder.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvThree = (TextView) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.linearItem = (LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'");
  }

  /**
   * Nulls every bound field so the holder no longer references its views.
   */
  public static void reset(ReferenceAdapter.ReferenceHolder target) {
    target.tvOne = null;
    target.lineView = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.linearItem = null;
  }
}
