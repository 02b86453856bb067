/*
 * Printer setup menu: it sets the layout, binds views, records itself in a static field and wires
 * four tap targets. Three rows each open another screen (printer connection, print demo, common
 * questions) with the shared enter animation. The video button opens a player with a fixed list of
 * two guide videos. The title bar's back icon closes the screen with the exit animation.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;

public class BlueToothSetUpActivity extends BaseActivity {

    /**
     * Assigned in onCreate and not cleared anywhere in this class, so it still refers to the last
     * created screen after that screen finishes.
     */
    public static BlueToothSetUpActivity instance;
    @InjectView(R.id.linearPrint)
    LinearLayout linearPrint;
    @InjectView(R.id.linearPrintDemo)
    LinearLayout linearPrintDemo;
    @InjectView(R.id.linearQuestion)
    LinearLayout linearQuestion;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buletooth_setup);
        context = this;
        // inject must come after setContentView so the required views exist, and before
        // setListener, which dereferences them.
        ButterKnife.inject(this);
        instance = this;
        initData();
        setListener();
        // The embedded newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");
    }

    private void initData() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "打印设置", "", -1, null);
    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 视频指导
                List<VideoPlayBean> videoUrls = new ArrayList<>();
                VideoPlayBean videoPlayBean1 = new VideoPlayBean();
                videoPlayBean1.setVideoName("农药销售开单");
                videoPlayBean1.setNum("1");
                videoPlayBean1.setVideoUrl("https://h5.agri.example/help/seller/XSKDMJAPP");
                videoUrls.add(videoPlayBean1);
                VideoPlayBean videoPlayBean2 = new VideoPlayBean();
                videoPlayBean2.setVideoName("化肥销售开单");
                videoPlayBean2.setNum("2");
                videoPlayBean2.setVideoUrl("https://h5.agri.example/help/seller/HFXSKDMJAPP");
                videoUrls.add(videoPlayBean2);
                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(videoUrls);
                Intent intent = new Intent(BlueToothSetUpActivity.this, VideoPlayActivity.class);
                intent.putExtra("bean", videoShowBean);
                startActivity(intent);
                // Uses the push_left animation pair directly here, where the other rows call
                // setAnim.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // 进入连接打印机页面
        linearPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlueToothSetUpActivity.this, PrintConnectionActivity.class);
                startActivity(intent);
            setAnim();
            }
        });

        // 进入打印演示页面
        linearPrintDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlueToothSetUpActivity.this, PrintDemoActivity.class);
                startActivity(intent);
                setAnim();
            }
        });

        // 进入常见问题页面
        linearQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlueToothSetUpActivity.this, BlueToothQuestionActivity.class);
                startActivity(intent);
                setAnim();
            }
        });
    }

}
