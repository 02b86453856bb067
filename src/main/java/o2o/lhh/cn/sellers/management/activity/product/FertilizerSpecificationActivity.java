/*
 * Loads fertilizer product specs for quick creation and lists them for selection before moving on
 * to pricing. The request uses the ids held in QuicklyGreateActivity.orderIdList, appends the
 * parsed specs to the adapter's list and seeds YphUtil.yphHashMpa with every specId mapped to
 * false. Proceeding requires YphUtil.datasHashMap to be non-empty, then opens
 * SpecificatioPriceActivity with type "FERTILIZER" and the incoming tagPos. Leaving through the
 * back arrow or the back key clears the five shared YphUtil maps, so a new session starts empty.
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
import o2o.lhh.cn.sellers.management.adapter.FertilizerSpecificationAdapter;
import o2o.lhh.cn.sellers.order.bean.AddSpecitificationBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FertilizerSpecificationActivity extends BaseActivity {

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

    private List<AddSpecitificationBean> datas;
    private LinearLayoutManager layoutManager;
    private FertilizerSpecificationAdapter adapter;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy, so it is null
     * whenever no instance exists.
     */
    public static FertilizerSpecificationActivity instance;
    //从Intent传递过来的tag值
    private int tagPos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        context=this;
        instance=this;
        ButterKnife.inject(this);
        // Pull-to-refresh is turned off. The layout is used only as a container.
        swipeLayout.setEnabled(false);
        // Defaults to -1 when the extra is absent and is only forwarded to the next screen.
        tagPos = getIntent().getIntExtra("tagPos", -1);
        initData();
        setListener();
    }


    private void initData() {
        datas = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));

        // The adapter shares datas by reference and also receives the count label, which starts at
        // 0 below.
        adapter = new FertilizerSpecificationAdapter(this, datas, tvProductSelectCount);
        recyclerView.setAdapter(adapter);

        //设置数量
        tvProductSelectCount.setText(Html.fromHtml("已选择 : <font color='#1b82d2'>" + 0 + "</font> 个产品规格"));
        requestData();

    }

    private void setListener() {
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YphUtil.datasHashMap.keySet().size()>0){
                    //跳转到下一步
                    Intent intent = new Intent(FertilizerSpecificationActivity.this,SpecificatioPriceActivity.class);
                    // addType and tagPos are passed unchanged to the pricing screen.
                    intent.putExtra("addType","FERTILIZER");
                    intent.putExtra("tagPos",tagPos);
                    startActivity(intent);
                    setAnim();
                }else {
                    Toast.makeText(FertilizerSpecificationActivity.this,"请选择需要创建的产品规格",Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same five maps that onBackPressed clears, so both exits leave no shared
                // selection or edited prices behind.
                YphUtil.yphHashMpa.clear();
                YphUtil.datasHashMap.clear();
                YphUtil.editHashMap.clear();
                YphUtil.editMemberPriceHashMap.clear();
                YphUtil.editWholesalePriceHashMap.clear();
                finish();
                finishAnim();
            }
        });
    }

    /**
     * Sends the quick-create order ids as "otherIds" with type "FERTILIZER". Called once from
     * initData, so datas is filled a single time.
     */
    private void requestData() {

        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Reads the static list owned by QuicklyGreateActivity. An empty list sends an empty
            // array.
            for (int i = 0; i < QuicklyGreateActivity.orderIdList.size(); i++) {
                jsonArray.put(QuicklyGreateActivity.orderIdList.get(i));

            }
            object.put("otherIds", jsonArray);
            object.put("type", "FERTILIZER");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest getProductSpecOfQuickCreate = new KHttpRequest(FertilizerSpecificationActivity.this, LhhURLConstant.post_getProductSpecOfQuickCreate, true);
        getProductSpecOfQuickCreate.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {

                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    JSONArray message = jsonObject.optJSONArray("message");
                    // A response without a "message" array leaves the list empty and the adapter
                    // is not notified.
                    if (message == null) {
                        return;
                    }

                    // fastjson maps each element of "message" onto AddSpecitificationBean,
                    // including its nested tlns and specs lists.
                    List<AddSpecitificationBean> addSpecitificationBeen = JSON.parseArray(message.toString(), AddSpecitificationBean.class);
                    if (addSpecitificationBeen.size()>0){
                        datas.addAll(addSpecitificationBeen);

                    }
                    // Walks item → tlns → specs and registers every specId as unselected. A
                    // repeated specId simply overwrites the same false entry.
                    if (datas.size()>0){
                        for (int i = 0; i <datas.size() ; i++) {
                            for (int x = 0; x <datas.get(i).tlns.size() ; x++) {
                                for(int y=0;y<datas.get(i).tlns.get(x).specs.size();y++){
                                    YphUtil.yphHashMpa.put(datas.get(i).tlns.get(x).specs.get(y).specId,false);
                                }
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Failures are ignored, leaving an empty list on screen.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        },"POST",object.toString());
    }

    @Override
    public void onBackPressed() {
        YphUtil.editHashMap.clear();
        YphUtil.editMemberPriceHashMap.clear();
        YphUtil.editWholesalePriceHashMap.clear();
        YphUtil.yphHashMpa.clear();
        YphUtil.datasHashMap.clear();
        finish();
        finishAnim();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep a destroyed activity alive, then unbinds
        // the views.
        instance=null;
        ButterKnife.reset(this);
    }
}
