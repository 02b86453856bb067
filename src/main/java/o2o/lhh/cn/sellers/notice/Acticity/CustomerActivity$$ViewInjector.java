/*
 * Binds CustomerActivity's webView field to the view with id webView found in the source, and
 * clears it again in reset.
 */
package o2o.lhh.cn.sellers.notice.Acticity;

import android.webkit.WebView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CustomerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerActivity target, Object source) {
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
  }

  public static void reset(CustomerActivity target) {
    target.webView = null;
  }
}
