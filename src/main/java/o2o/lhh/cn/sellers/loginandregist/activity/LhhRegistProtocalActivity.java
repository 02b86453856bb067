/*
 * Shows the user agreement page in a WebView under a title bar. The back icon in the title bar and
 * the system back button both finish the screen with the exit animation. onCreate sets the layout,
 * injects the view and then configures and loads the page.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

public class LhhRegistProtocalActivity extends BaseActivity{

    @InjectView(R.id.protocol_webView)
    WebView protocol_webView;

    private Context context;
    @Override
    @RequiresApi(api = 3)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_login_protocal);

        ButterKnife.inject(this);

        this.context=this;

        initView();
    }

    @TargetApi(7)
    @RequiresApi(api = 3)
    protected void initView(){
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "用户协议", "", -1, null);

        protocol_webView.loadUrl("http://h5wap.shop.example/protocol");

        protocol_webView.getSettings().setJavaScriptEnabled(true);
        //设置WebView推荐使用的窗口
        protocol_webView.getSettings().setUseWideViewPort(true);
        //设置WebView是否支持缩放
        protocol_webView.getSettings().setSupportZoom(true);
        //设置是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用，默认是false，不使用内置变焦机制
        protocol_webView.getSettings().setBuiltInZoomControls(false);
        //是否使用WebView推荐的窗口，默认是false。
        //详见setUseWideViewPort(boolean use)方法
        protocol_webView.getSettings().setLoadWithOverviewMode(true);
        //设置文本编码
        protocol_webView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置缓存模式
        protocol_webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //获取焦点
        protocol_webView.requestFocus();
        //防止点击链接调用系统浏览器
        protocol_webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        finishAnim();
    }
}
