/*
 * Loads one web page into a JavaScript-enabled WebView under the standard title bar, whose back
 * icon closes the screen with the exit animation.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 申请流程: the page whose address comes in the extra "qrCodeStr".
 */
public class MakeMoneyWebviewActiivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money_webview);
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "申请流程", null, -1, null);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this view rather than opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is read as is from the extra "qrCodeStr", the same key QrCodeWebviewActiivty
        // uses, so callers put the page address under that name.
        webView.loadUrl(getIntent().getStringExtra("qrCodeStr"));
    }
}
