/*
 * Lets the user pick one crop and returns it to the calling screen. On creation it binds the
 * views, attaches an adapter to an empty category list and posts one request. The reply fills that
 * list, selects the first category and lays out its crops as tappable tags in the flow layout.
 * Tapping a category moves the selection flag and rebuilds the tags. Tapping a tag sets a
 * RESULT_OK intent carrying cropId and cropName and closes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.PlantTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ChooisePlantBean;
import o2o.lhh.cn.sellers.management.bean.CropBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择种类的页面
 */
public class ChooisePlantActivity extends BaseActivity {
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.listViewLeft)
    ListView listViewLeft;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;

    /**
     * Categories from the server, each holding its own crop list; the adapter wraps this same
     * list, so replies are added in place rather than replacing it.
     */
    private List<ChooisePlantBean> datas;
    private PlantTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_plant);
        context = this;

        // Must run after setContentView and before initDatas, since the bound views are used at
        // once for the adapter and the listeners.
        ButterKnife.inject(this);

        initDatas();
        setListener();

    }

    private void initDatas() {
        datas = new ArrayList<>();
        // Attached while still empty; the reply later adds to datas and calls notifyDataSetChanged
        // to show the rows.
        adapter = new PlantTypeAdapter(this, datas);
        listViewLeft.setAdapter(adapter);
        request();

    }


    private void request() {
        // Posts with an empty body; the reply's "message" array is parsed into category beans.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.findCropsOfMiddleCropType, true);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String jsonStr) {
                JSONObject object;
                try {
                    object = new JSONObject(jsonStr);
                    List<ChooisePlantBean> results = JSON.parseArray(
                            object.getJSONArray("message").toString(),
                            ChooisePlantBean.class);
                    // With an empty array nothing is selected and the flow layout stays empty; a
                    // reply without "message" or with bad JSON lands in the JSONException catch
                    // and leaves the screen unchanged.
                    if (results.size() > 0) {
                        datas.addAll(results);
                        //默认选中第一个
                        datas.get(0).setSelected(true);
                        adapter.notifyDataSetChanged();
                        //加载数据
                        initCropDatas(datas.get(0).getCrops());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", "");

    }


    private void setListener() {
        imgLeftBlack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                finishAnim();

            }
        });

        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Exactly one category ends up flagged: the tapped position is set and every other
                // is cleared, e.g. tapping 2 of 4 leaves only index 2 selected.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setSelected(true);
                    } else {
                        datas.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                initCropDatas(datas.get(position).getCrops());
            }
        });
    }

    /**
     * Shows one tag per crop, each inflated from yphtv_plant without attaching and then added to
     * the flow layout in list order.
     */
    private void initCropDatas(List<CropBean> crops) {
        // Clears the previous category's tags so only the current category's crops remain.
        flowLayout.removeAllViews();
        for (int i = 0; i < crops.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                    .from(this).inflate(R.layout.yphtv_plant, flowLayout, false);
            TextView tv = (TextView) relativeLayout.findViewById(R.id.tv);
            tv.setText(crops.get(i).getCropName());

            // A final copy of the loop index lets each click handler look up the crop it was built
            // for.
            final int tagPos = i;
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("cropId", crops.get(tagPos).getCropId());
                    intent.putExtra("cropName", crops.get(tagPos).getCropName());
                    // The caller receives the crop through onActivityResult; leaving by
                    // imgLeftBlack finishes without setting a result.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    finishAnim();
                }
            });

            flowLayout.addView(relativeLayout);
        }
    }
}
