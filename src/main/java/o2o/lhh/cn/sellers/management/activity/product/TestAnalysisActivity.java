/*
 * Shows one analysis result: the chart_name extra as text, and the image whose address comes in
 * the chart_id extra. Tapping the image container opens a full image viewer with that single
 * image. The back button finishes the activity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

/**
 * 结果分析详情页面
 */
public class TestAnalysisActivity extends BaseActivity {

    @InjectView(R.id.ll_leftBtn)
    RelativeLayout llLeftBtn;
    @InjectView(R.id.title_textview)
    TextView titleTextview;
    @InjectView(R.id.tv_test_analysis_result)
    TextView analysis_result;
    @InjectView(R.id.iv_test_analysis_result)
    ImageView iv_analysis;
    @InjectView(R.id.frameLayout)
    FrameLayout frameLayout;
    private String chartName;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_analysis);
        ButterKnife.inject(this);
        titleTextview.setText("结果分析");
        // chart_id is passed straight to the image loader and to the viewer, so it must hold an
        // image address.
        url=getIntent().getStringExtra("chart_id");
        chartName=getIntent().getStringExtra("chart_name");
        setAdapter();
        setListener();
    }

    private void setAdapter() {
        analysis_result.setText(chartName);
        ImageLoader.getInstance().displayImage(url, iv_analysis);
    }

    private void setListener(){
        // No tap handler is attached when the address is null or empty, so tapping the container
        // then does nothing.
        if(!TextUtils.isEmpty(url)) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer takes an array of paths; a one-element array shows only this
                    // image.
                    String[] str = new String[1];
                    str[0] = url;

                    Intent intent = new Intent();
                    intent.setClass(TestAnalysisActivity.this, ImagePageActivity.class);
                    intent.putExtra("Title", "结果分析");
                    intent.putExtra("imagePathArr", str);
                    startActivity(intent);
                    setAnim();
                }
            });
        }
        llLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }


}
