/*
 * Reads three extras: "tag" picks the title, "webUrl" is loaded into a JavaScript-enabled web
 * view, and "content" fills the text below, which is hidden when there is none.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * The trial's result chart: the chart page "webUrl" in a web view, under it the analysis text
 * "content". "tag" is "yulan" for the preview while creating, "fenxi" for a saved trial's analysis.
 */
public class ImgPreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        findViewById(R.id.img_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        ((TextView) findViewById(R.id.tvTitleName)).setText("fenxi".equals(getIntent().getStringExtra("tag")) ? "试验分析" : "图表预览");
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
        String content = getIntent().getStringExtra("content");
        TextView tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setText(content);
        // GONE rather than INVISIBLE, so a null or empty content gives its space back to the
        // chart.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
