/*
 * Lets the user pick a crop from a server list, with a search box that narrows it by name, and
 * returns the crop's id and name. request posts an empty body and loads the crops into plantDatas,
 * and each text change rebuilds filterDatas and swaps the list's adapter. A tap on a row puts that
 * crop in the box, stores the result with RESULT_OK and finishes. The canChange flag links the two
 * listeners: it stops the text watcher from refiltering while the chosen name is written into the
 * box.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import o2o.lhh.cn.sellers.management.adapter.FiterPlantAdapter;
import o2o.lhh.cn.sellers.management.bean.FangZhiDuiXiangBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectFarmPlantActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.etZuoWu)
    EditText etZuoWu;
    public static List<FangZhiDuiXiangBean> resultBeanList = new ArrayList<>();
    /**
     * plantDatas keeps every crop from the server; filterDatas holds the subset whose names
     * contain the search text.
     */
    private List<FangZhiDuiXiangBean> plantDatas, filterDatas;
    private FiterPlantAdapter fiterPlantAdapter;
    private String cropId;
    private String cropName;
    /**
     * Guards the text watcher; it starts true and is set false only once a crop is picked.
     */
    private boolean canChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_plant);
        this.context = this;
        ButterKnife.inject(this);
        // The title comes from the static field YphUtil.solueTitleName.
        tvTitle.setText(YphUtil.solueTitleName);
        canChange = true;
        plantDatas = new ArrayList<>();
        filterDatas = new ArrayList<>();
        request();
        setListener();
    }

    private void request() {
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.get_toCreateSolution, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    JSONObject message = root.optJSONObject("message");
                    // Crops sit under message.crops; a missing key gives null, and the exception
                    // is caught and printed with the list left empty.
                    JSONArray crops = message.optJSONArray("crops");
                    List<FangZhiDuiXiangBean> result = JSON.parseArray(crops.toString(), FangZhiDuiXiangBean.class);
                    if (result.size() > 0) {
                        plantDatas.addAll(result);
                        // Text typed before the response arrives is applied at once, so the first
                        // list shown already matches the box.
                        String text = etZuoWu.getText().toString();
                        if (!TextUtils.isEmpty(text)) {
                            filterDatas.clear();
                            for (FangZhiDuiXiangBean bean : plantDatas) {
                                // Case-sensitive substring match on the name.
                                if (bean.getName().contains(text)) {
                                    filterDatas.add(bean);
                                }
                            }
                            fiterPlantAdapter = new FiterPlantAdapter(context, filterDatas);
                        } else {
                            fiterPlantAdapter = new FiterPlantAdapter(context, plantDatas);
                        }
                        listView.setAdapter(fiterPlantAdapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", "");
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        etZuoWu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // False after a row is tapped, so the setText in onItemClick does not rebuild the
                // list under the tap.
                if (canChange) {
                    // Non-empty text refills filterDatas from the full list; empty text shows
                    // plantDatas again without clearing filterDatas.
                    if (!TextUtils.isEmpty(s.toString())) {
                        filterDatas.clear();
                        for (int i = 0; i < plantDatas.size(); i++) {
                            FangZhiDuiXiangBean bean = plantDatas.get(i);
                            if (bean.getName().contains(s.toString())) {
                                filterDatas.add(bean);
                            }
                        }
                        fiterPlantAdapter = new FiterPlantAdapter(context, filterDatas);
                        listView.setAdapter(fiterPlantAdapter);
                    } else {
                        fiterPlantAdapter = new FiterPlantAdapter(context, plantDatas);
                        listView.setAdapter(fiterPlantAdapter);
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                canChange = false;
                // Picks the list by the box's trimmed text: empty means the full list was shown,
                // otherwise rows come from filterDatas, so position indexes that list.
                if (TextUtils.isEmpty(etZuoWu.getText().toString().trim())) {
                    etZuoWu.setText(plantDatas.get(position).getName());
                    cropId = plantDatas.get(position).getId();
                    cropName = plantDatas.get(position).getName();
                } else {
                    etZuoWu.setText(filterDatas.get(position).getName());
                    cropId = filterDatas.get(position).getId();
                    cropName = filterDatas.get(position).getName();
                }
                // Returns cropId and cropName as extras with RESULT_OK, then finishes and calls
                // finishAnim.
                Intent intent = new Intent();
                intent.putExtra("cropId", cropId);
                intent.putExtra("cropName", cropName);
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
    }
}
