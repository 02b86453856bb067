/*
 * Shows a web page, usually one with embedded video, in a full-screen WebView that loads the
 * "help_url" Intent extra. When the page asks for full-screen video, mWebChromeClient moves the
 * supplied view into the videoview frame, hides the WebView and forces landscape. Leaving full
 * screen reverses these steps and forces portrait. xCustomView and xCustomViewCallback hold this
 * full-screen state and are shared by the chrome client, inCustomView and the back-key handler.
 * Back actions either leave full screen, step back through page history, or blank the page and
 * finish.
 */
package o2o.lhh.cn.sellers.management.activity.setting;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import o2o.lhh.cn.sellers.R;

public class PlayVideoWebViewActivity extends FragmentActivity {
    private WebView videowebview;
    private FrameLayout videoview;
    private mWebChromeClient mWebchromeclient;
    private ImageView back;
    private String url;
    /**
     * Set by onConfigurationChanged: true after a change to portrait, false after a change to
     * landscape.
     */
    private Boolean islandport=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws. The flags
        // then make the window cover the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_detail_help);
        videoview = (FrameLayout) findViewById(R.id.video_view);
        videowebview = (WebView) findViewById(R.id.video_webview);
        back = (ImageView) findViewById(R.id.goback);
        back.setOnClickListener(new Listener());
        url=getIntent().getStringExtra("help_url");
        // The page starts loading before initwidget installs the settings and both clients.
        videowebview.loadUrl(url);
        initwidget();
    }

    //WebSettings 做相关WebView设置
    private void initwidget() {
        WebSettings webSetting = videowebview.getSettings();
        webSetting.setBuiltInZoomControls(false);//隐藏缩放按钮
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);//保存表单数据
        webSetting.setJavaScriptEnabled(true);

        webSetting.setAllowFileAccess(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存页面

        // Kept in a field because hideCustomView calls its onHideCustomView directly from the
        // back-key path.
        mWebchromeclient=new mWebChromeClient();
        videowebview.setWebChromeClient(mWebchromeclient);
        videowebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        videowebview.setDrawingCacheEnabled(true);

        //webview 监听
        videowebview.setWebViewClient(new xWebViewClientent());

    }
    //KEYCODE_BACK 监听返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current level is read before any key check so that both volume branches can step
        // from it by one. For example, at level 5 volume up requests 6 and volume down requests 4,
        // and the system shows its volume UI.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // While video is full screen, a back press only leaves full screen and keeps the
            // activity open.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            // Blanking the page before finish ends whatever it was playing. After the field is set
            // to null, no later code here may touch the WebView.
            videowebview.loadUrl("about:blank");//显示空白页面
            videowebview = null;
            finish();

        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1,
                    AudioManager.FLAG_SHOW_UI);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1,
                    AudioManager.FLAG_SHOW_UI);
        }

        // Every key, even one not handled above, is reported as consumed, so the default key
        // handling never runs for this activity.
        return true;
    }
    public boolean inCustomView() {
        return (xCustomView != null);
    }
    public void hideCustomView() {
        mWebchromeclient.onHideCustomView();
    }
    //重写 WebViewClient 返回 false 播放视频
    public class xWebViewClientent extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 缺省行为，返回false，让WebView自己选择是否重定向到这个URl，当有需要控制URL时，
            // 可以选定返回true。
            Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);
            return false;
        }
    }
//重写 mWebChromeClient 全屏播放时切换横竖屏
    public class mWebChromeClient extends WebChromeClient {


        private View xprogressvideo;
        private Bitmap xdefaltvideo;


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // 已有全屏视图时直接结束本次请求
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The orientation and the WebView's visibility change before the check, so a repeated
            // request still leaves the screen in landscape with the WebView hidden.
            videowebview.setVisibility(View.GONE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The page's video view is placed in videoview, and the callback is saved so that
            // onHideCustomView can tell the WebView when full screen ends.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        // 视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {

            if (xCustomView == null)// 不是全屏播放状态
                return;
            // Hide the custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Steps are ordered: detach the view and clear xCustomView, so inCustomView turns
            // false, then notify the WebView through the saved callback, and finally show the page
            // again.
            xCustomView.setVisibility(View.GONE);
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            // Show the content view.
            videowebview.setVisibility(View.VISIBLE);
        }

        // 网站标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page's title is copied to the activity as each title arrives.
            PlayVideoWebViewActivity.this.setTitle(title);
        }
    }
    //设置回退 退出时视频停止播放
    class Listener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.goback) {
                // The on-screen back button steps back through WebView history first, and only
                // when no history is left does it blank the page and close. Unlike the back key,
                // it does not check for full-screen video first.
                if (videowebview.canGoBack()) {
                    videowebview.goBack();
                } else {
                    videowebview.loadUrl("about:blank");
                    videowebview = null;
                    finish();
                }
            }
        }
    }

    // 设置横屏全屏加载
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Non-null only while full-screen video is attached; inCustomView and both chrome-client
     * callbacks test it.
     */
    private View xCustomView;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait leave islandport unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");
            islandport=false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");
            islandport=true;
        }

    }


}
