/*
 * Finds tvOne, tvTwo and tvThree by id in the source and assigns each to the VipHolder field of
 * the same name; reset sets all three back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class ShowNameAdapter$VipHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowNameAdapter.VipHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = (TextView) view;
  }

  public static void reset(ShowNameAdapter.VipHolder target) {
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
