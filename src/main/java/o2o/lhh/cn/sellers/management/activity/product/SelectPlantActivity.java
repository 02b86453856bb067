/*
 * Shows the crop list from the solution endpoint, filters it by substring as the user types, and
 * returns the tapped crop's id and name as the activity result. PlantDatas holds the full server
 * list and filterDatas the current matches. The list adapter is rebuilt over one or the other, and
 * the tap handler picks the same list by testing whether the search box is empty. CanChange stops
 * the filter from running once a crop is tapped, because the tap writes the name into the search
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
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FiterPlantAdapter;
import o2o.lhh.cn.sellers.management.bean.FangZhiDuiXiangBean;

import org.json.JSONObject;

/**
 * Describe: 选择作物
 */
public class SelectPlantActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.etZuoWu)
    EditText etZuoWu;
    private List<FangZhiDuiXiangBean> plantDatas;//作物集合
    private List<FangZhiDuiXiangBean> filterDatas;//过滤集合
    private FiterPlantAdapter fiterPlantAdapter;
    private boolean canChange;//输入变化时是否过滤
    private String cropId;
    private String cropName;
    public static List<FangZhiDuiXiangBean> resultBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_plant);
        context = this;
        ButterKnife.inject(this);
        initUI();
        setListener();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        tvTitle.setText("解决方案");
        // Filtering is on from the start; only a list tap turns it off.
        canChange = true;
        plantDatas = new ArrayList<>();
        filterDatas = new ArrayList<>();
        // The request goes out after both lists exist, because the response appends to plantDatas.
        request();
    }

    /**
     * 请求网络
     */
    private void request() {
        new KHttpRequest(this, LhhURLConstant.get_toCreateSolution, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onResponse(String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    // Crops sit under message.crops; a missing object or array throws inside the
                    // try and leaves the list empty, and zero crops sets no adapter at all.
                    List<FangZhiDuiXiangBean> data_datas = JSON.parseArray(object.optJSONObject("message").optJSONArray("crops").toString(), FangZhiDuiXiangBean.class);
                    if (data_datas.size() > 0) {
                        plantDatas.addAll(data_datas);
                        fiterPlantAdapter = new FiterPlantAdapter(context, plantDatas);
                        listView.setAdapter(fiterPlantAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "POST", "");
    }

    /**
     * 设置监听事件
     */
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
                if (canChange) {
                    // Matching is a case-sensitive contains test of the raw text against each crop
                    // name, so any name holding the typed text is kept; empty text restores the
                    // full list.
                    if (!TextUtils.isEmpty(s.toString())) {
                        // FilterDatas is cleared and refilled in place, so it stays the same list
                        // object that the tap handler indexes.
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
                // Turned off before the setText below, so writing the chosen name into the box
                // does not rebuild the list.
                canChange = false;
                // The list indexed must be the one on display: empty text means the full list is
                // shown, otherwise the filtered one.
                if (TextUtils.isEmpty(etZuoWu.getText().toString().trim())) {
                    etZuoWu.setText(plantDatas.get(position).getName());
                    cropId = plantDatas.get(position).getId();
                    cropName = plantDatas.get(position).getName();
                } else {
                    etZuoWu.setText(filterDatas.get(position).getName());
                    cropId = filterDatas.get(position).getId();
                    cropName = filterDatas.get(position).getName();
                }
                // The pick returns at once with no separate confirm step, and the caller reads it
                // back under "cropId" and "cropName".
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
