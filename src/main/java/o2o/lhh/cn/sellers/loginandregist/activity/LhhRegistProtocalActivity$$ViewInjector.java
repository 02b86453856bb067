/*
 * Binds the terms screen's single WebView: inject looks up the required protocol_webView by id in
 * the source, failing with the field description if it is absent, and reset sets it back to null.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class LhhRegistProtocalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.loginandregist.activity.LhhRegistProtocalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.protocol_webView, "field 'protocol_webView'");
    target.protocol_webView = (WebView) view;
  }

  public static void reset(o2o.lhh.cn.sellers.loginandregist.activity.LhhRegistProtocalActivity target) {
    target.protocol_webView = null;
  }
}
