/*
 * Lets the user pick a single entry for the crop passed in as "cropId" and returns its details.
 * The request posts that id, and the reply is a list of groups, each with a type, a type name and
 * its own entries from getSymtoms. From it the screen builds a parallel list of type rows for the
 * left list, selects the first and shows the first group's entries as tags. Tapping a type moves
 * the selection and rebuilds the tags. Tapping a tag returns its id, its name, the current type
 * and five further fields with RESULT_OK.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FangZhiTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.FangBean;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择单个的发制对象
 */
public class ChooiseSingleFangzhiActivity extends BaseActivity {
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.listViewLeft)
    ListView listViewLeft;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;

    /**
     * Groups from the reply, in server order; index i here matches index i in typeDatas.
     */
    private List<FangBean> datas;
    /**
     * One row per group holding only its type, type name and selection flag, which is what the
     * left list's adapter shows.
     */
    private List<QueSuBean> typeDatas;//分类

    private FangZhiTypeAdapter adapter;

    /**
     * Type of the selected group, set on load and on every type tap, and returned as "cropType".
     */
    private String type;//发制种类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_single_fangzhi);
        context = this;

        ButterKnife.inject(this);
        initDatas();
        setListener();

    }

    /**
     * No adapter is attached here; it is created only once the reply arrives.
     */
    private void initDatas() {
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        request();
    }

    private void request() {
        JSONObject object = new JSONObject();
        try {
            // The id arrives as a string extra and is sent under the same key.
            object.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.demonstrationFindSymtom, true);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String jsonStr) {
                JSONObject object;
                try {
                    object = new JSONObject(jsonStr);
                    List<FangBean> results = JSON.parseArray(
                            object.getJSONArray("message").toString(),
                            FangBean.class);
                    if (results.size() > 0) {
                        datas.addAll(results);
                        if (datas.size() > 0) {

                            // Tags for the first group are drawn before the left list is built,
                            // matching the selection set just below.
                            initCropDatas(datas.get(0).getSymtoms());

                            // Copies type and type name from every group in order, keeping the two
                            // lists the same length and aligned; for example, three groups give
                            // three rows at indices 0 to 2.
                            for (int i = 0; i < datas.size(); i++) {
                                FangBean mFangBean = datas.get(i);
                                QueSuBean mQueSuBean = new QueSuBean();
                                mQueSuBean.setType(mFangBean.getType());
                                mQueSuBean.setTypeName(mFangBean.getTypeName());
                                typeDatas.add(mQueSuBean);
                            }
                            typeDatas.get(0).setSelected(true);
                            type = typeDatas.get(0).getType();
                            // Built here because the rows only exist once parsed; until this runs
                            // the left list has no adapter, so no item click can reach the
                            // listener.
                            adapter = new FangZhiTypeAdapter(ChooiseSingleFangzhiActivity.this, typeDatas);
                            YphUtil.setListViewHeight(listViewLeft, adapter);
                            listViewLeft.setAdapter(adapter);
                        }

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
        }, "POST", object.toString());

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

                // The loop bound is datas.size(), which matches because typeDatas was filled with
                // one row per group; only the tapped row stays flagged.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        typeDatas.get(i).setSelected(true);
                    } else {
                        typeDatas.get(i).setSelected(false);
                    }
                }

                // Records the new type before the tags are rebuilt, so any tag tapped afterwards
                // returns this group's type.
                type = typeDatas.get(position).getType();
                YphUtil.setListViewHeight(listViewLeft, adapter);
                adapter.notifyDataSetChanged();
                initCropDatas(datas.get(position).getSymtoms());
            }
        });
    }

    /**
     * Lays out one tag per entry of the chosen group, clearing the previous group's tags first.
     */
    private void initCropDatas(List<FarmFangZhiDuiXiangBean> myDatas) {
        flowLayout.removeAllViews();
        for (int i = 0; i < myDatas.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                    .from(this).inflate(R.layout.yphtv_plant, flowLayout, false);
            TextView tv = (TextView) relativeLayout.findViewById(R.id.tv);
            tv.setText(myDatas.get(i).getName());

            // A final index captured per tag, so each click handler reads its own entry from
            // myDatas.
            final int tagPos = i;
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the entry's id and name plus the selected type; the remaining extras
                    // carry the entry's icon url, rate, severity, dietScore and nutrientId to the
                    // caller.
                    intent.putExtra("cropSymtomId", myDatas.get(tagPos).getCropSymtomId());
                    intent.putExtra("cropName", myDatas.get(tagPos).getName());
                    intent.putExtra("cropType", type);
                    intent.putExtra("defIconUrl", myDatas.get(tagPos).getDefIconUrl());
                    intent.putExtra("rate", myDatas.get(tagPos).getRate());
                    intent.putExtra("severity", myDatas.get(tagPos).getSeverity());
                    intent.putExtra("dietScore", myDatas.get(tagPos).getDietScore());
                    intent.putExtra("nutrientId", myDatas.get(tagPos).getNutrientId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    finishAnim();
                }
            });

            flowLayout.addView(relativeLayout);
        }
    }
}
