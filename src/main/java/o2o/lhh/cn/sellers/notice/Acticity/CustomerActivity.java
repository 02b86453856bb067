/*
 * Shows a web page in a WebView that fills the screen. onCreate inflates the layout and binds
 * webView, then initView reads the msg, url and fromData extras. It sets a title bar whose text is
 * fromData and whose left action closes the page, then calls request. request loads url and sets
 * the WebView up for JavaScript, wide viewport, zooming, overview mode, UTF-8 text and cache-first
 * loading.
 */
package o2o.lhh.cn.sellers.notice.Acticity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

public class CustomerActivity extends BaseActivity {
    private String url;
    private String msg;
    private String fromData;
    @InjectView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // This must follow setContentView because injection looks up webView in the inflated
        // layout, and request needs that field.
        ButterKnife.inject(this);
        context = this;
        initView();


    }

    private void initView() {
        msg=getIntent().getStringExtra("msg");
        url=getIntent().getStringExtra("url");
        fromData=getIntent().getStringExtra("fromData");

        // The click handler finishes the activity and then plays the exit animation through
        // finishAnim.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, fromData, "", -1, null);

        request();

    }

    private void request() {
         // url is the "url" extra from the starting intent, which NoticeDetailAct fills with a
         // notice's rich-text id.
         webView.loadUrl(url);
        //得到Webview的设置对象
        WebSettings setting = webView.getSettings();
        //支持JavaScript脚本，参数为true表示支持，false表示不支持
        setting.setJavaScriptEnabled(true);
        //支持通过设置页面的viewport来对页面进行缩放，如果设置为false，
        //无论怎么设置页面的viewport都不会起作用
        setting.setUseWideViewPort(true);
        //设置可以支持缩放
        setting.setSupportZoom(true);
        //是否显示WebView的控制组件(一般为两个按钮)
        setting.setBuiltInZoomControls(false);
        //设置加载进来的页面自适应手机屏幕
        setting.setLoadWithOverviewMode(true);
        //设置默认编码
        setting.setDefaultTextEncodingName("utf-8");
        //优先使用缓存，缓存不可用时再从网络加载
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.requestFocus();
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());

    }
}
