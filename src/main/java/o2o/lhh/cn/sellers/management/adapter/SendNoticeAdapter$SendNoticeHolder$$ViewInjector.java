/*
 * Binds the three text fields of SendNoticeAdapter's row holder to views in the inflated row
 * through the ButterKnife finder, and reset nulls them again. findRequiredView fails with an error
 * naming the field when the row lacks one of these ids.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Class injector for o2o.lhh.cn.sellers.management.adapter.SendNoticeAdapter$SendNoticeHolder
 *
 */
public class SendNoticeAdapter$SendNoticeHolder$$ViewInjector {
  /**
   * Bind views annotated with o2o.lhh.cn.sellers.management.adapter.SendNoticeAdapter$SendNoticeHolder
   *
   */
  public static void inject(ButterKnife.Finder finder, final SendNoticeAdapter.SendNoticeHolder target, Object source) {
    target.tvSendConunt = (TextView) finder.findRequiredView(source, R.id.tvSendConunt, "field 'tvSendConunt'");
    target.tvSendName = (TextView) finder.findRequiredView(source, R.id.tvSendName, "field 'tvSendName'");
    target.tvSendTime = (TextView) finder.findRequiredView(source, R.id.tvSendTime, "field 'tvSendTime'");
  }

  public static void reset(SendNoticeAdapter.SendNoticeHolder target) {
    target.tvSendConunt = null;
    target.tvSendName = null;
    target.tvSendTime = null;
  }

}
