/*
 * Shows one help or promotional video page in a full-screen WebView and lets the user share it or
 * leave. onCreate reads the page address from the launching intent and looks it up in a fixed
 * table of known addresses. The lookup picks a display title and a category flag, and both are
 * used later when sharing. The nested chrome client handles HTML5 full-screen video by moving the
 * page's video view into a separate frame layout and switching to landscape, then undoing this on
 * exit. The back key and the on-screen back button share the fields xCustomView and videowebview:
 * they first leave full screen, or step back in the page history, and otherwise blank the page and
 * finish.
 */
package o2o.lhh.cn.sellers.management.activity.setting;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;

public class PlayVideoWebViewActivity2 extends FragmentActivity {

    private ImageView back;
    private WebView videowebview;
    private FrameLayout videoview;
    /**
     * Non-null exactly while a full-screen video view supplied by the page is attached to
     * videoview; inCustomView tests this to decide whether the back key should leave full screen
     * or close the screen.
     */
    private View xCustomView;
    /**
     * Callback handed over together with xCustomView; it is invoked once when that view is
     * removed, so the page learns that full screen has ended.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private mWebChromeClient mWebchromeclient;
    private  Boolean islandport = true;     //横竖屏问题
    private LinearLayout linearShare;
    private RelativeLayout ll_leftBtn;
    private RelativeLayout ll_rightBtn;
    /**
     * Category flag chosen in onCreate: 1 for the promotional group of addresses, 0 otherwise. The
     * share button uses it to choose between the two sharing helpers.
     */
    private int videoTag;
    /**
     * Both are read by the share listener when it is clicked, not when it is created, so it is
     * enough that onCreate sets them after initwidget has attached the listener.
     */
    private String url,videoTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one afterwards makes
        // the framework throw, so this call and the full-screen flag come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_help2);
        // Starts as the plain-video category; only a match in the promotional branch below raises
        // it to 1.
        videoTag = 0;
        // Must run before loadUrl below, because videowebview is only assigned inside initwidget.
        initwidget();

        // The launching intent must carry this extra, because the chain below calls equals on url
        // directly.
        url = getIntent().getStringExtra("help_url");

        // Exact string comparison against a fixed list, first match wins. If the address matches
        // no entry, videoTitle stays null and videoTag stays 0, so sharing takes the plain-video
        // branch with a null title. For example, an address from the seller help group sets only
        // the title, and the tag stays 0.
        if (url.equals("https://media.sample-vendor.example/help/seller/ZCDL")) {
            videoTitle = "注册和登录";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/MJRZ")) {
            videoTitle = "认证";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/DPGAMJAPP")) {
            videoTitle = "店铺管理";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYCPSJAPP")) {
            videoTitle = "农药产品上架";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/DPGLCP")) {
            videoTitle = "化肥产品上架";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/GYSAPP")) {
            videoTitle = "供应商管理";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/DPGLHY")) {
            videoTitle = "会员管理-新增会员";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HYGLSFZSC")) {
            videoTitle = "会员管理-身份证上传";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HYGLKHWL")) {
            videoTitle = "会员管理-客户往来";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HYGLSZHK")) {
            videoTitle = "会员管理-赊账还款";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HYGLCZYH")) {
            videoTitle = "会员管理-充值优惠";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HYGLZZDA")) {
            videoTitle = "会员管理-种植档案";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HYGLKHNL")) {
            videoTitle = "会员管理-客户能力";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/MJAPPYGGL")) {
            videoTitle = "卖家App员工管理";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/FZHGLSJ")) {
            videoTitle = "副账号管理上集";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/FZHGLXJ")) {
            videoTitle = "副账号管理下集";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/QZGLMJAPP")) {
            videoTitle = "会员群组管理";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYNSZDMJAPP")) {
            videoTitle = "农药农事指导诊断和通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYNSZDAPPFXJL")) {
            videoTitle = "农药农事指导分享激励";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFNSZDMJAPP")) {
            videoTitle = "化肥农事指导诊断和通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFNSZDFXJL")) {
            videoTitle = "化肥农事指导分享激励";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYJJFAAPP")) {
            videoTitle = "农药解决方案诊断和通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYJJFAFXJL")) {
            videoTitle = "农药解决方案分享激励";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFJJFAMJAPP")) {
            videoTitle = "化肥解决方案诊断和通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFJJFAFXJL")) {
            videoTitle = "化肥解决方案分享激励";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYSFSYMJAPP")) {
            videoTitle = "农药示范试验诊断和通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYSFSYFXJL")) {
            videoTitle = "农药示范试验分享激励";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFSFSYMJAPP")) {
            videoTitle = "化肥示范试验诊断和通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFSFSYFXJL")) {
            videoTitle = "化肥示范试验分享激励";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/THSPMJAPP")) {
            videoTitle = "农药特惠商品通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFTHSPMJAPP")) {
            videoTitle = "化肥特惠商品通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/YHQMJAPP")) {
            videoTitle = "优惠券通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/NYXPSSBUYAPP")) {
            videoTitle = "农药新品上市通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/XPSSHFMJAPP")) {
            videoTitle = "化肥新品上市通知";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/DDGLQB")) {
            videoTitle = "订单管理全流程";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/DDGLDZF")) {
            videoTitle = "订单管理支付和发货";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/XSKDMJAPP")) {
            videoTitle = "农药销售开单";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/HFXSKDMJAPP")) {
            videoTitle = "化肥销售开单";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/JHKDMJAPP")) {
            videoTitle = "进货开单";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/KCGLTZAPP")) {
            videoTitle = "库存管理和台账";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/MJAPPXZ")) {
            videoTitle = "卖家App下载";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/JXSFZXKH")) {
            videoTitle = "经销商发展新客户";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/JXSMFSYHD")) {
            videoTitle = "经销商购买和返利规则";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/JXSWXFXSH")) {
            videoTitle = "经销商新手指南视频应用";
        }else if (url.equals("https://media.sample-vendor.example/help/seller/MJAPPXKZGM")) {
            videoTitle = "卖家App许可证购买";
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZRDCLMT")) {
            videoTitle = "农资人的灿烂明天";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZDDCLMT")) {
            videoTitle = "农资店的灿烂明天-植保篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/ZWYYDCLMT")) {
            videoTitle = "植物医院的灿烂明天-植保篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZJXSDCLMT")) {
            videoTitle = "农资经销商的灿烂明天-植保篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZQYDCLMT")) {
            videoTitle = "农资企业的灿烂明天";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NYZXCDSJZDKS")) {
            videoTitle = "农业振兴, 从大数据诊断开始";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZDDCLMTHFP")) {
            videoTitle = "农资店的灿烂明天-化肥篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/ZWYYDCLMTHFP")) {
            videoTitle = "植物医院的灿烂明天-化肥篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZJSSDCLMTHFP")) {
            videoTitle = "农资经销商的灿烂明天-化肥篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZQYDCLMTHFP")) {
            videoTitle = "农资企业的灿烂明天-化肥篇";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZLSSFLYH")) {
            videoTitle = "农资零售商返利最优方法";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZWJKZDAPP")) {
            videoTitle = "经销商合作计划";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NZQYNMHDCLMT")) {
            videoTitle = "农资企业农民会的灿烂明天";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/QYZCKJ")) {
            videoTitle = "2023企业如何走出农资产品价格大跌困境";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/DSCJNZQYNX")) {
            videoTitle = "电商冲击下，农资企业如何成功逆袭";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/STXSXZWPXS")) {
            videoTitle = "三天销售训战培训一批王牌销售";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/SWZBFS")) {
            videoTitle = "2023年10万植保飞手挣钱吗";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/MBBNZDGLF")) {
            videoTitle = "马八步农资店管理法";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/VIPZZYHZZGLZ")) {
            videoTitle = "VIP最终用户抓住橄榄枝";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NCPAQLSSP")) {
            videoTitle = "农产品安全，从购买和种植绿色食品开始";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/SPAHDYT")) {
            videoTitle = "食品安全大于天，农产品溯源、认证和销售";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/ZGNYHZWSC")) {
            videoTitle = "2024中国农药和作物市场Panel报告";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/OMNCDBJC")) {
            videoTitle = "欧盟农残对比检测";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/TSJYNCPAQSJ")) {
            videoTitle = "脱酸剂与农产品安全上集";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/TSJYNCPAQXJ")) {
            videoTitle = "脱酸剂与农产品安全下集";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/MJAPPSNDZS")) {
            videoTitle = "卖家APP蛇年大赠送";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/JZDNCSGJSCSJ")) {
            videoTitle = "禁止农残蔬果进商超上集";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/JZDNCSGJSCXJ")) {
            videoTitle = "禁止农残蔬果进商超下集";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/AIZDBZNHZDQ")) {
            videoTitle = "AI诊断帮助农户挣到钱";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/NCJCBZNHZDQ")) {
            videoTitle = "农残检测帮助农户挣到钱";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/AIXCXSSZBZJ")) {
            videoTitle = "AI小程序随身植保专家";
            videoTag = 1;
        }else if (url.equals("https://media.sample-vendor.example/help/adv/AIZDPZYZ")) {
            videoTitle = "AI诊断3个拍照原则";
            videoTag = 1;
        }

        // The address is loaded whether or not it matched a table entry; the lookup only affects
        // the title and the share category.
        videowebview.loadUrl(url);


    }

    /**
     * Looks up the views, wires the share, close and back listeners, and configures the WebView
     * settings and clients before anything is loaded.
     */
    private void initwidget() {
        videoview = (FrameLayout) findViewById(R.id.video_view);
        videowebview = (WebView) findViewById(R.id.video_webview);

        linearShare = (LinearLayout) findViewById(R.id.linearShare);
        // The share area is forced visible and the right-hand button hidden, whatever the shared
        // layout declares.
        linearShare.setVisibility(View.VISIBLE);
        ll_leftBtn = (RelativeLayout) findViewById(R.id.ll_leftBtn);
        ll_rightBtn = (RelativeLayout) findViewById(R.id.ll_rightBtn);
        ll_rightBtn.setVisibility(View.GONE);

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享开始
                if (videoTag==1){
                    YphUtil.shareAdvVideo(0,PlayVideoWebViewActivity2.this,url, videoTitle);
                }else {
                    YphUtil.shareVideo(0,PlayVideoWebViewActivity2.this,url, videoTitle);
                }
                //分享结束
            }
        });
        ll_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen without touching the page history, unlike the goback button,
                // and plays the left-slide exit animation.
                finish();
                overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
            }
        });

        // setMixedContentMode only exists from API 21 on, so older devices skip the call and keep
        // their own default.
        if (Build.VERSION.SDK_INT >= 21) {
            videowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        back= (ImageView) findViewById(R.id.goback);
        back.setOnClickListener(new Listener());
        WebSettings websettings = videowebview.getSettings();
        websettings.setBuiltInZoomControls(false);
        // Together with wide viewport and overview mode, the page is laid out at its declared
        // width and then scaled out to fit the screen, with the built-in zoom controls turned off.
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setSavePassword(true);
        websettings.setSaveFormData(true);
        // The video pages rely on script, and DOM storage is enabled further down for the same
        // pages.
        websettings.setJavaScriptEnabled(true);
        //允许WebView访问文件系统。
        websettings.setAllowFileAccess(true);

        websettings.setGeolocationEnabled(true);
        websettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        websettings.setDomStorageEnabled(true);


        // Every load bypasses the HTTP cache, so each visit fetches the page from the network
        // again.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The instance is kept in a field, not only set on the WebView, because hideCustomView
        // calls it directly to leave full screen.
        mWebchromeclient = new mWebChromeClient();
        videowebview.setWebChromeClient(mWebchromeclient);
        videowebview.setLayerType(videowebview.LAYER_TYPE_HARDWARE, null);
        videowebview.setDrawingCacheEnabled(true);
        // Without a WebViewClient, link clicks could be handed to an outside app; this client
        // keeps navigation inside this WebView.
        videowebview.setWebViewClient(new xWebViewClientent());
    }

    /**
     * Returns true for every key, so the default handling is skipped for all keys, including the
     * framework's own back and volume behaviour. Back and both volume keys are handled here
     * instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Read before the branches, so each volume press moves the music stream exactly one step
        // from its current level. For example, level 5 becomes 6 on volume up or 4 on volume down,
        // and the system volume panel is shown.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a video is full screen, back only leaves full screen and keeps the activity
            // open; a second press then closes it.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            if (videowebview != null) {
                // Loading a blank page before finishing stops audio and video that the page may
                // still be playing.
                videowebview.loadUrl("about:blank");
            }
            // The onClick handler of the goback listener checks for null, so later clicks after
            // this point do nothing instead of touching the WebView.
            videowebview = null;
            finish();

        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, AudioManager.FLAG_SHOW_UI);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, AudioManager.FLAG_SHOW_UI);
        }
        return true;
    }

    public class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            return false;
        }

    }

    /**
     * True only between onShowCustomView attaching a view and onHideCustomView removing it.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Delegates to the chrome client so that the back key runs the same teardown that the page
     * triggers when it leaves full screen.
     */
    public void hideCustomView() {
        mWebchromeclient.onHideCustomView();
    }

    public class mWebChromeClient extends WebChromeClient {
        /**
         * These two fields are declared but not read or written by the shown methods.
         */
        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            // 全屏播放时切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videowebview.setVisibility(View.GONE);
            // Only one full-screen view is held at a time; a second request is refused by telling
            // its callback right away that it has been hidden.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The page's video view moves into the separate frame layout, and the view and
            // callback are stored so that onHideCustomView can undo exactly this.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Does nothing unless a full-screen view is showing, so extra calls from the back key
            // or from the page are harmless.
            if (xCustomView == null)
                return;
            // 退出全屏时恢复竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            // Order matters here: the view is removed and the field cleared before the callback
            // runs, so inCustomView already reports false while the page reacts to the hide.
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            // Show the content view.
            videowebview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Copies the loaded page's title onto the activity title.
            setTitle(title);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        // Tracks the orientation in islandport, which is true for portrait and false for
        // landscape; other orientation values leave it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            Log.i("webview", "   现在是横屏1");
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            Log.i("webview", "   现在是竖屏1");
            islandport = true;
        }

    }
    /**
     * Click handler for the goback image. It dispatches on the view id, so only the goback id has
     * any effect.
     */
    class Listener implements View.OnClickListener {

        @Override

        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.goback:
                // Set to null once the screen has started closing, and clicks after that are
                // ignored.
                if (videowebview == null) {
                    break;
                }
                // Walks back through the WebView history first. Only when there is no earlier page
                // does the click blank the page and close the activity, just as the back key does.
                if (videowebview.canGoBack()) {
                    videowebview.goBack(); // goBack()表示返回webView的上一页面
                } else {
                    videowebview.loadUrl("about:blank");
                    videowebview = null;
                    finish();
                }
                break;

            }
        }
    }

}
