/*
 * Binds the five views CuiKuanActivity uses into its injected fields by id, and reset nulls them
 * again. Each lookup is required, so inject must run after the layout is set, and a missing id
 * fails with the quoted field name in the message.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CuiKuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CuiKuanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvSelectName, "field 'tvSelectName'");
    target.tvSelectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeAddContact, "field 'relativeAddContact'");
    target.relativeAddContact = (RelativeLayout) view;
  }

  /**
   * Clears every field that inject assigned, so the activity stops holding these views after
   * reset.
   */
  public static void reset(CuiKuanActivity target) {
    target.imgLeftBack = null;
    target.tvSelectName = null;
    target.tvConfirm = null;
    target.tvContent = null;
    target.relativeAddContact = null;
  }
}
