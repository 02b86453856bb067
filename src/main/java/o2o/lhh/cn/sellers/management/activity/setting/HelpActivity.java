/*
 * Shows a help page in a WebView whose address and title come from the starting Intent's "url" and
 * "title" extras. onCreate inflates the layout, has ButterKnife fill the annotated view fields,
 * then sets up the web view and connects the title-bar buttons. Links the page tries to follow are
 * not loaded here: MyWebViewClient passes each one to PlayVideoWebViewActivity2 as the "help_url"
 * extra. The share button picks one of three fixed share targets by matching the title text.
 */
package o2o.lhh.cn.sellers.management.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;

/**
 * 帮助中心
 */
public class HelpActivity extends FragmentActivity{
    @InjectView(R.id.web_view_help)
    WebView web_view_help;
    @InjectView(R.id.title_leftBtn)
    ImageView title_leftBtn;
    @InjectView(R.id.ll_rightBtn)
    RelativeLayout ll_rightBtn;
    @InjectView(R.id.linearShare)
    LinearLayout linearShare;
    @InjectView(R.id.title_textview)
    TextView title_textview;

    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must run after setContentView, because the injected views are looked up in the inflated
        // layout; every field used below depends on it.
        ButterKnife.inject(HelpActivity.this);
        linearShare.setVisibility(View.VISIBLE);
        // Kept in a field because the share listener reads it later and calls equals on it, so a
        // title extra is expected to be present whenever sharing is possible.
        title=getIntent().getStringExtra("title");
        title_textview.setText(title);
        // The right title-bar button is hidden, while linearShare was made visible above, so share
        // is the only action on the right side.
        ll_rightBtn.setVisibility(View.GONE);
        web_view_help.loadUrl(getIntent().getStringExtra("url"));
        web_view_help.getSettings().setJavaScriptEnabled(true);
        web_view_help.getSettings().setUseWideViewPort(true);
        web_view_help.getSettings().setSupportZoom(true);
        web_view_help.getSettings().setBuiltInZoomControls(false);
        web_view_help.getSettings().setLoadWithOverviewMode(true);
        web_view_help.getSettings().setDefaultTextEncodingName("utf-8");
        web_view_help.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存页面
        web_view_help.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        web_view_help.getSettings().setSavePassword(true);
        web_view_help.getSettings().setSaveFormData(true);

        web_view_help.getSettings().setAllowFileAccess(true);
        web_view_help.getSettings().setGeolocationEnabled(true);
        web_view_help.getSettings().setDomStorageEnabled(true);

        web_view_help.requestFocus();
        // With this client installed, a link the page follows opens a new activity instead of
        // changing this WebView.
        web_view_help.setWebViewClient(new MyWebViewClient());

        /*====================标题栏控件响应事件====================*/
        //返回按钮
        title_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so that closing this screen uses the custom slide
                // animation instead of the default one.
                overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
            }
        });
        //分享
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles are matched exactly. For example, a title of 新手指南视频 selects the seller
                // help link, and any title that matches neither text falls through to the
                // promotional video link.
                if(title.equals("购买和返利规则")){
                    ShareBoard shareBoard = new ShareBoard(HelpActivity.this,R.style.DialogStyleBottom,"https://mp.weixin.qq.com/s/fHs-0Jaxa6d_6CYv1AWHuA","购买和返利规则","了解\"农作物健康诊断App\"购买和返利规则");
                    shareBoard.show();
                } else if(title.equals("新手指南视频")){
                    ShareBoard shareBoard = new ShareBoard(HelpActivity.this,R.style.DialogStyleBottom,"https://help.example/help/sellerhelp","示例卖家App新手指南视频","可快速了解示例\"农作物健康诊断App\"的所有新手指南功能");
                    shareBoard.show();
                }else{
                    ShareBoard shareBoard = new ShareBoard(HelpActivity.this,R.style.DialogStyleBottom,"https://help.example/help/advhelp","示例卖家App宣传视频","可快速了解示例\"农作物健康诊断App\"的用户应用场景");
                    shareBoard.show();
                }
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent();
            intent.setClass(HelpActivity.this, PlayVideoWebViewActivity2.class);
            intent.putExtra("help_url", url);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            // Returning true tells the WebView the URL was handled, so this help page stays
            // unchanged behind the new screen.
            return true;
        }
    }
}
