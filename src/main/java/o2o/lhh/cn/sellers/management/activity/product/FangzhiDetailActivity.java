/*
 * Shows the detail of one crop symptom, fetched from the server by the id passed in the intent.
 * onCreate binds views and starts the request, then wires the back button; the POST body carries
 * the id as cropSymptomId. When the response arrives, its message object is parsed with fastjson
 * into bean, and initUI fills the name, description, rating bars and image grid from it. The
 * intent's type extra decides which rating bars appear.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FarmListImgAdapter;
import o2o.lhh.cn.sellers.management.bean.FangzhiDetailBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class FangzhiDetailActivity extends BaseActivity {
    @InjectView(R.id.rate_plant_detail)
    RatingBarView rate_plant_detail;
    @InjectView(R.id.rate_plant_detail_depth)
    RatingBarView rate_plant_detail_depth;
    @InjectView(R.id.rate_plant_detail_depth_hf)
    RatingBarView rate_plant_detail_depth_hf;

    @InjectView(R.id.bar_view1)
    LinearLayout bar_view1;
    @InjectView(R.id.bar_view2)
    LinearLayout bar_view2;
    @InjectView(R.id.bar_view3)
    LinearLayout bar_view3;

    @InjectView(R.id.ll_leftBtn)
    RelativeLayout ll_leftBtn;

    @InjectView(R.id.gridImg)
    GridView gridImg;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.lorem_ipsum_v2)
    ExpandableTextView lorem_ipsum_v2;
    /**
     * Set only from a parsed response; initUI reads it, so initUI must not run before onResponse
     * has set it.
     */
    private FangzhiDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fangzhi_detail);
        ButterKnife.inject(this);
        context = this;
        // The views are filled later, in onResponse through initUI, not here.
        request();
        setListener();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing id extra gives null, which JSONObject.put treats as removing the key, so
            // the body would lack cropSymptomId.
            jsonObject.put("cropSymptomId", getIntent().getStringExtra("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as POST with the JSON string as body. onStart, onEnd and onFailure do nothing, so a
        // failed call leaves the screen unfilled.
        new KHttpRequest(this, LhhURLConstant.getCropSymptom, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // If "message" is absent, getJSONObject throws JSONException, which this
                    // catch handles.
                    JSONObject json = jsonObject.getJSONObject("message");
                    // fastjson maps the message object's fields onto FangzhiDetailBean; initUI
                    // then runs in the same callback.
                    bean = JSON.parseObject(json.toString(), FangzhiDetailBean.class);
                    initUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUI() {
        tvName.setText(bean.getSymptomName());
        lorem_ipsum_v2.setText(bean.getDescribe());
        // Type DEFIC shows only the third bar, rated by diet score. Any other type shows the first
        // two bars, rated by rate and severity.
        if(getIntent().getStringExtra("type").equals("DEFIC")){
            bar_view1.setVisibility(View.GONE);
            bar_view2.setVisibility(View.GONE);
            bar_view3.setVisibility(View.VISIBLE);
            rate_plant_detail_depth_hf.setRating(bean.getDietScore());
        }else{
            bar_view1.setVisibility(View.VISIBLE);
            bar_view2.setVisibility(View.VISIBLE);
            bar_view3.setVisibility(View.GONE);
            rate_plant_detail.setRating(bean.getRate());
            rate_plant_detail_depth.setRating(bean.getSeverity());
        }
        // Three columns, matching the 3 passed to FarmListImgAdapter.
        gridImg.setNumColumns(3);
        List<ImageBean> imageBeans = new ArrayList<>();
        // Each icon URL becomes an ImageBean with an empty id; an empty list gives an empty grid.
        for (int i = 0; i < bean.getIconUrls().size(); i++) {
            ImageBean b = new ImageBean();
            b.setId("");
            b.setUrl(bean.getIconUrls().get(i));
            imageBeans.add(b);
        }
        FarmListImgAdapter imgAdapter = new FarmListImgAdapter(this, imageBeans, 3);
        gridImg.setAdapter(imgAdapter);
        // Runs after setAdapter, once the grid holds its items.
        YphUtil.setGridViewHeight(gridImg);

    }

    private void setListener() {
        ll_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
    }
}
