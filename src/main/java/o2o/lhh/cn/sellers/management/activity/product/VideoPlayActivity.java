/*
 * Shows the videos carried by a VideoShowBean as a vertical list, each item drawn by
 * VideoPlayAdapter and separated by a one-dp gap; the back arrow closes the screen. The intent
 * must carry a Serializable "bean" extra, since its video list is read without a null check.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.VideoPlayAdapter;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.widget.CustomLinearLayoutManager;

/**
 * 视频列表界面
 */
public class VideoPlayActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.img_left_back)
    ImageView img_left_back;
    private CustomLinearLayoutManager layoutManager;
    private VideoPlayAdapter adapter;
    protected VideoShowBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        context = this;
        ButterKnife.inject(this);
        // Read before the list is built, because the adapter is given bean.getVideoDatas().
        bean = (VideoShowBean) getIntent().getSerializableExtra("bean");
        // The gap is given in dp and turned into pixels, so it keeps the same visual size on
        // screens of any density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 1.0f)));
        // Returning false turns off RecyclerView's predictive item animations for this list.
        layoutManager = new CustomLinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为纵向布局
        recyclerView.setLayoutManager(layoutManager);
       adapter=new VideoPlayAdapter(this,bean.getVideoDatas());
        recyclerView.setAdapter(adapter);
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

    }


}
