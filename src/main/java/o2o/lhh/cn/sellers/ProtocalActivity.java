/*
 * Shows an agreement page in a WebView, with the screen title and page address taken from the
 * "title" and "url" intent extras. onCreate builds the title bar and whose back action finishes
 * with the exit animation, then setProrocolDate loads the address and configures the WebView.
 * Links clicked inside the page open in the same WebView.
 */
package o2o.lhh.cn.sellers;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 查看协议
 */
public class ProtocalActivity extends BaseActivity {
    /**
     * web页面
     */
    private WebView protocol_webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        String title = getIntent().getStringExtra("title");
        // The left icon closes the screen with the exit animation. The right action has no icon
        // and an empty handler.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, title, null, -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {

            }
        });
        protocol_webView = (WebView) findViewById(R.id.protocol_webView);
        setProrocolDate();
    }

    private void setProrocolDate() {
        String stringExtra = getIntent().getStringExtra("url");
        protocol_webView.loadUrl(stringExtra);
        protocol_webView.getSettings().setJavaScriptEnabled(true);
        protocol_webView.getSettings().setUseWideViewPort(true);
        protocol_webView.getSettings().setSupportZoom(true);
        protocol_webView.getSettings().setBuiltInZoomControls(false);
        protocol_webView.getSettings().setLoadWithOverviewMode(true);
        protocol_webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Serves a cached copy even if it is stale, and only goes to the network when nothing is
        // cached.
        protocol_webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        protocol_webView.requestFocus();
        protocol_webView.setWebViewClient(webViewClient);
    }

    /**
     * Assigned when the activity is constructed, so it is already non-null when setProrocolDate
     * installs it.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the clicked link in this WebView and returns true, so navigation stays inside
            // the activity instead of leaving for another app.
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        public void onPageFinished(WebView view, String url) {


        }
    };


}
