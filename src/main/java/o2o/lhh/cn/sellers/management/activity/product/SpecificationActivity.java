/*
 * Loads product specifications for the ids in QuicklyGreateActivity.orderIdList and the chosen
 * typeName, shows them through ProductSpecificationAdapter, and moves on to
 * SpecificatioPriceActivity. Selection state sits in static maps on YphUtil: requestData seeds
 * yphHashMpa with false for every specId, and the next-step button needs datasHashMap to be
 * non-empty. Both maps are cleared when the user leaves backward, through the back icon or the
 * back button, so a later visit starts with nothing selected. onCreate injects the views before
 * initData because initData and setListener use them.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.ProductSpecificationAdapter;
import o2o.lhh.cn.sellers.order.bean.AddSpecitificationBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecificationActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_product_select_count)
    TextView tvProductSelectCount;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    private LinearLayoutManager layoutManager;
    private ProductSpecificationAdapter adapter;
    private List<AddSpecitificationBean> datas;
    private String typeName;
    /**
     * Points at the live screen from onCreate until onDestroy, and is null at other times.
     */
    public static SpecificationActivity instance;
    /**
     * Stays -1 when the intent carries no "tagPos"; it is passed unchanged to the price screen.
     */
    private int tagPos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        context = this;
        instance = this;
        ButterKnife.inject(this);
        // Pull-to-refresh is off, so the list is loaded once, by initData.
        swipeLayout.setEnabled(false);
        tagPos = getIntent().getIntExtra("tagPos", -1);
        initData();
        setListener();
    }

    private void setListener() {
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key set in datasHashMap means nothing is selected, so a toast asks for
                // a selection and the next screen does not open.
                if (YphUtil.datasHashMap.keySet().size() <= 0) {
                    Toast.makeText(SpecificationActivity.this, "请选择需要创建的产品规格", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(SpecificationActivity.this, SpecificatioPriceActivity.class);
                    intent.putExtra("addType", SpecificationActivity.this.typeName);
                    intent.putExtra("tagPos",tagPos);
                    startActivity(intent);
                    setAnim();
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both shared maps before finish keeps this visit's selections out of the
                // next one, just as onBackPressed does.
                YphUtil.yphHashMpa.clear(); //返回清除数据
                YphUtil.datasHashMap.clear(); //返回清除数据
                finish();
                finishAnim();
            }
        });
    }

    private void initData() {
        typeName = getIntent().getStringExtra("typeName");
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator()); // 设置RecyclerView 动画，传null则不显示动画
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        // requestData later adds to this same datas list and then calls notifyDataSetChanged on
        // this adapter.
        adapter = new ProductSpecificationAdapter(this, datas, tvProductSelectCount, typeName);
        recyclerView.setAdapter(adapter);

        // The label starts at 0 selected before any data arrives.
        tvProductSelectCount.setText(Html.fromHtml("已选择 : <font color='#1b82d2'>" + 0 + "</font> 个产品规格"));
        requestData();
    }

    private void requestData() {
        JSONObject stringObjectHashMap = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Each id from the static orderIdList is sent in order as "otherIds"; an empty list
            // sends an empty array.
            for (int i = 0; i < QuicklyGreateActivity.orderIdList.size(); i++) {
                array.put(QuicklyGreateActivity.orderIdList.get(i));
            }
            stringObjectHashMap.put("otherIds", array);
            stringObjectHashMap.put("type", typeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_getProductSpecOfQuickCreate, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray messageArray = object.optJSONArray("message");
                    // If "message" is absent or not an array, the list stays empty and the adapter
                    // is not notified.
                    if (messageArray == null) {
                        return;
                    }
                    List<AddSpecitificationBean> beanList = JSON.parseArray(messageArray.toString(), AddSpecitificationBean.class);
                    if (beanList.size() > 0) {
                        datas.addAll(beanList);
                    }
                    // Walks datas, then each entry's tlns, then each tln's specs, and marks every
                    // specId as unselected. For example, two entries that each have one tln with
                    // three specs give six puts. The walk covers all of datas, not only the rows
                    // just added.
                    if (datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            for (int j = 0; j < datas.get(i).tlns.size(); j++) {
                                for (int k = 0; k < datas.get(i).tlns.get(j).specs.size(); k++) {
                                    YphUtil.yphHashMpa.put(datas.get(i).tlns.get(j).specs.get(k).specId, false);
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored and the list stays empty.
            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", stringObjectHashMap.toString());
    }

    @Override
    public void onBackPressed() {
        YphUtil.yphHashMpa.clear(); //返回清除数据
        YphUtil.datasHashMap.clear(); //返回清除数据
        finish();
        finishAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing instance stops the static field from holding a destroyed activity;
        // ButterKnife.reset then nulls the bound views.
        instance = null;
        ButterKnife.reset(this);
    }
}
