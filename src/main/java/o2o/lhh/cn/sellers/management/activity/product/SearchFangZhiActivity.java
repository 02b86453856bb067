/*
 * Lets the user pick crop symptoms, grouped by type, and hands the picks back to the caller
 * through YphUtil.objectHashMap. onCreate binds views, then initData builds the list around
 * resDatas and the static addHashMap and posts the intent's cropId to the server. The reply fills
 * datas with one group per type and typeDatas with each group's type code and name in the same
 * order, and the first group is shown. Tapping the top bar opens a popup of types that swaps the
 * shown group. Confirm copies addHashMap into YphUtil.objectHashMap, sets RESULT_OK and finishes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.QueSuAdapter;
import o2o.lhh.cn.sellers.management.adapter.SearFangZhiAdapter;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.FangBean;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFangZhiActivity extends BaseActivity {

    /**
     * Holds the selections, keyed by string; it is shared with the adapter and exported on
     * confirm. It is static but replaced in every initData, so nothing carries over between
     * launches. setMyDatas never touches it, so entries made under one type stay when another type
     * is shown.
     */
    private static LinkedHashMap<String, ControlObjectBean> addHashMap;
    /**
     * This is the list instance the adapter holds; setMyDatas clears and refills it in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<ControlObjectBean> resDatas;
    private List<FangBean> datas;
    private List<QueSuBean> typeDatas;
    private SearFangZhiAdapter adapter;
    private PopupWindow popupWindow;
    private String cropSymtomId;
    private String cropName;
    private String type;
    private View view;
    private int myPos;

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;

    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fangzhi);

        context = this;
        ButterKnife.inject(this);

        initData();
        setListener();
    }

    private void initData() {
        addHashMap = new LinkedHashMap<>();
        resDatas = new ArrayList<>();
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new SearFangZhiAdapter(this, resDatas, addHashMap);
        recyclerView.setAdapter(adapter);

        request();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing cropId extra is null, and JSONObject.put with null removes the key, so the
            // request then carries no cropId.
            jsonObject.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findSymtom, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without a message array changes nothing, and onFailure is empty, so
                    // either case leaves the list blank.
                    if (jsonObject.optJSONArray("message") == null) return;
                    List<FangBean> res = JSON.parseArray(jsonObject.optJSONArray("message").toString(), FangBean.class);
                    // Example: a message array of two groups puts both in datas, shows group 0's
                    // type name and symptoms, adds two QueSuBean entries to typeDatas and sets
                    // type to group 0's code. An empty array skips all of this.
                    if (res.size() > 0) {
                        datas.addAll(res);
                        if (datas.size() > 0) {
                            tvType.setText(datas.get(0).getTypeName());
                            setMyDatas(datas.get(0).getSymtoms());

                            for (int i = 0; i < datas.size(); i++) {
                                FangBean fangBean = datas.get(i);
                                QueSuBean queSuBean = new QueSuBean();
                                queSuBean.setType(fangBean.getType());
                                queSuBean.setTypeName(fangBean.getTypeName());
                                typeDatas.add(queSuBean);
                            }

                            if (typeDatas.size() > 0) type = typeDatas.get(0).getType();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Turns each symptom into a ControlObjectBean whose id is its cropSymtomId and whose name is
     * its name, replacing whatever group was shown before.
     */
    private void setMyDatas(List<FarmFangZhiDuiXiangBean> list) {
        resDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            FarmFangZhiDuiXiangBean bean = list.get(i);
            ControlObjectBean controlObjectBean = new ControlObjectBean();
            controlObjectBean.id = bean.getCropSymtomId();
            controlObjectBean.name = bean.getName();
            resDatas.add(controlObjectBean);
        }
        adapter.notifyDataSetChanged();
    }

    private void setListener() {
        linearTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(tvType.getText().toString().trim());
            }
        });
        //可以一次同时选择多个类别数据
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selection is put into the shared YphUtil.objectHashMap, overwriting entries
                // with the same key and leaving others there. RESULT_OK is sent even when nothing
                // was picked.
                if (addHashMap.keySet().size() > 0) {
                    for (Map.Entry<String, ControlObjectBean> entry : addHashMap.entrySet()) {
                        String key = entry.getKey();
                        ControlObjectBean controlObjectBean = entry.getValue();
                        YphUtil.objectHashMap.put(key, controlObjectBean);
                    }
                }
                setResult(RESULT_OK);
                finish();
                finishAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * Inflates a fresh popup each time, listing typeDatas through a new QueSuAdapter that also
     * gets the shown type name. The list height is set from that adapter before it is attached.
     */
    private void showPopWindow(String queSu) {
        LayoutInflater mLayoutInflater = (LayoutInflater) SearchFangZhiActivity.this.context.getSystemService(SearchFangZhiActivity.this.context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.yphu_window2, null);

        ListView listView = (ListView) view.findViewById(R.id.pop_listView);
        QueSuAdapter adapter = new QueSuAdapter(this, typeDatas, queSu);
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                myPos = position;
                //直接显示类别
                tvType.setText(typeDatas.get(position).getTypeName());
                type = typeDatas.get(position).getType();
                //直接在datas中取该类别的数据
                setMyDatas(datas.get(position).getSymtoms());
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, 350, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The inflated view has not been measured yet, so getMeasuredWidth returns 0 and the
        // offset comes from 180 alone. At density 3 that is 180 / 3 + 0.5 = 60.5, truncated to 60,
        // so the popup is shown 60 pixels left of tvType's left edge.
        int dipi = px2dip(context, view.getMeasuredWidth() / 2 + 180);

        popupWindow.showAsDropDown(tvType, -dipi, 0);
    }

    /**
     * Divides by the display density and adds 0.5 before the int cast, rounding to the nearest
     * whole number for positive values.
     */
    private int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
