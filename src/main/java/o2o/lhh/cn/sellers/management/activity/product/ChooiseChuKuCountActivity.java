/*
 * Lets the user split the ordered quantity of one product spec across stock rows. initData reads
 * the spec id, name, spec, packing and ordered count from the intent. request posts the spec id to
 * post_chooseWarehouse and fills the ListView with SelectChuKuBean rows. Chosen counts are read on
 * save from the static haspMap, which initData recreates empty. On save, each count is checked
 * against its row's stock and the sum against the ordered count. Any shortfall goes under the key
 * "其它", rows of zero or less are dropped, and the map is stored in ProductChkuActivity.savehaspMap
 * under the spec id.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ChooiseChukuCountAdapter;
import o2o.lhh.cn.sellers.management.bean.MySelectChuKuBean;
import o2o.lhh.cn.sellers.management.bean.SelectChuKuBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择各库存的出库数量
 */
public class ChooiseChuKuCountActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.save)
    TextView save;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.count)
    TextView count;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * Spec id from the intent. It is sent to the server and used as the key in
     * ProductChkuActivity.savehaspMap.
     */
    private String shopBrandSpecId;
    @InjectView(R.id.linearTouch)
    LinearLayout linearTouch;

    private ChooiseChukuCountAdapter adapter;
    private List<SelectChuKuBean> datas;
    /**
     * Insertion-ordered map of chosen counts. initData assigns a new map rather than clearing the
     * old one, so a map already stored in savehaspMap is not emptied by the next opening.
     */
    public static LinkedHashMap<String, MySelectChuKuBean> haspMap;
    /**
     * Ordered quantity from the "count" extra, or 0 if absent. The sum of chosen counts may not
     * exceed it.
     */
    private int showCount;
    /**
     * Static packing value from the intent. It is passed to the adapter and stored in the "其它"
     * entry.
     */
    public static String packing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_chuku_count);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> counts = new ArrayList<String>();
                List<String> myCode = new ArrayList<>();
                Iterator iter = haspMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    MySelectChuKuBean value = (MySelectChuKuBean) entry.getValue();
                    counts.add(value.getMyCount());
                    // getMyCount must hold an integer string, or Integer.valueOf throws
                    // NumberFormatException. One row over its stock aborts the whole save with a
                    // toast and leaves the map as it was.
                    if (Integer.valueOf(value.getMyCount()) > value.getMyStock()) {
                        Toast.makeText(ChooiseChuKuCountActivity.this, "单个销售数量不能大于单个剩余库存", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rows of zero or less are only noted here. They are removed by their code
                    // after the totals are checked, which assumes the map is keyed by that code.
                    if (Integer.valueOf(value.getMyCount()) <= 0) {
                        myCode.add(value.getMyCode());
                    }

                }

                // Example: with an ordered count of 10, rows of 3 and 4 sum to 7, so "其它" gets 3.
                // Rows of 6 and 5 sum to 11, and the save is refused.
                int allChiose = 0;
                for (int i = 0; i < counts.size(); i++) {
                    allChiose += Integer.valueOf(counts.get(i));
                }
                if (allChiose > showCount) {
                    Toast.makeText(ChooiseChuKuCountActivity.this, "总销售数量不能大于订货数量", Toast.LENGTH_SHORT).show();
                    return;
                } else if (allChiose < showCount) {
                    int chosiseNum = showCount - allChiose;
                    // The leftover is stored under the fixed key "其它" with stock -1. put replaces
                    // any earlier entry under that key.
                    haspMap.put("其它", new MySelectChuKuBean(packing, "", "", String.valueOf(chosiseNum), 0, -1, ""));
                }

                if (myCode.size() > 0) {
                    for (int i = 0; i < myCode.size(); i++) {
                        haspMap.remove(myCode.get(i));
                    }
                }

                // RESULT_OK is only set when both checks passed.
                ProductChkuActivity.savehaspMap.put(shopBrandSpecId, haspMap);
                // No data is attached to the result; the caller reads the counts from
                // ProductChkuActivity.savehaspMap.
                ChooiseChuKuCountActivity.this.setResult(RESULT_OK);
                finish();
                finishAnim();

            }
        });

    }

    private void initData() {
        datas = new ArrayList<>();
        haspMap = new LinkedHashMap<>();
        shopBrandSpecId = getIntent().getStringExtra("shopBrandSpecId");
        showCount = getIntent().getIntExtra("count", 0);
        name.setText(getIntent().getStringExtra("name"));
        spec.setText(getIntent().getStringExtra("spec"));
        packing = getIntent().getStringExtra("packing");
        count.setText(showCount + "");
        // Gives linearTouch the initial focus, so no other view takes it when the screen opens.
        linearTouch.setFocusable(true);
        linearTouch.setFocusableInTouchMode(true);
        linearTouch.requestFocus();
        request();

    }

    /**
     * Posts the spec id and replaces datas with the returned rows. Errors while building or
     * sending are caught below and only logged.
     */
    private void request() {
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("shopBrandSpecId", shopBrandSpecId);
            new KHttpRequest(this, LhhURLConstant.post_chooseWarehouse, true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String jsonString) {

                    try {
                        datas.clear();
                        JSONObject result = new JSONObject(jsonString);
                        // message is read as a string and parsed as a JSON array of
                        // SelectChuKuBean.
                        List<SelectChuKuBean> temporaryList = JSON.parseArray(result.optString("message").toString(), SelectChuKuBean.class);
                        // An empty result leaves the ListView without an adapter, so nothing is
                        // shown.
                        if (temporaryList.size() > 0) {
                            datas.addAll(temporaryList);
                            // A new adapter is built for each successful response, over the same
                            // datas list.
                            adapter = new ChooiseChukuCountAdapter(ChooiseChuKuCountActivity.this, datas, packing);
                            YphUtil.setListViewHeight(listView, adapter);
                            listView.setAdapter(adapter);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failure and end callbacks do nothing, so on failure the list simply stays empty.
                @Override
                public void onFailure(String jsonString) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", requestObj.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
