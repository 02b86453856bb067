/*
 * Lists a shop's available salespeople and returns the one the user taps to the screen that
 * started it. onCreate reads an optional tagPos extra, sets up a vertical RecyclerView and loads
 * the list once. The search row and pull-to-refresh both reload it, filtered by the phone text.
 * Each successful load replaces the data list and the adapter, then reattaches the item listener.
 * That listener puts either the whole bean or its id and name into the result and finishes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.CanSalerListAdapter;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SalerListActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.tvCreate)
    TextView tvCreate;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private List<SalerListBean> datas;
    private LinearLayoutManager layoutManager;
    private CanSalerListAdapter adapter;
    /**
     * Set to -1 when the caller passed no tagPos extra; otherwise the caller's value is echoed
     * back in the result.
     */
    private int tagPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saler);
        context = this;
        ButterKnife.inject(this);
        tagPos = getIntent().getIntExtra("tagPos",-1);

        initData();

        //屏蔽创建销售员功能
        tvCreate.setVisibility(View.GONE);

        // Search passes true so the request shows its dialog, while pull-to-refresh passes false
        // and relies on the swipe spinner instead.
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request(true);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(false);
            }
        });
    }

    private void initData() {
        datas = new ArrayList<>();
        ((TextView)findViewById(R.id.title)).setText("销售员");
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The initial load shows the dialog; the phone filter is read from the field at request
        // time, not stored.
        request(true);
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * 获取列表
     */
    private void request(boolean isShowDialog) {
        // Sends an empty name and the trimmed phone text as criteria, scoped to the owner and
        // current shop from SellerApplication.appKey. For example, typing " 138 " sends telephone
        // "138".
        JSONObject object = new JSONObject();
        try{
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));//拥有者Id
            object.put("name", "");//真实姓名
            object.put("telephone", etPhone.getText().toString().trim());//电话号码
            object.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));//当前店铺Id

            KHttpRequest request = new KHttpRequest(this,
                    LhhURLConstant.findAvailableSalesList,isShowDialog);
            request.execute(new ResultCallback() {
                @Override
                public void onResponse(String result) {
                    // The spinner is stopped in onResponse, onFailure and onEnd, so it clears
                    // whichever of these callbacks the request fires.
                    swipeLayout.setRefreshing(false);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        datas.clear();

                        org.json.JSONArray message = jsonObject.optJSONArray("message");
                        // A response without a message array yields an empty list rather than
                        // null. Otherwise fastjson maps each array element to a SalerListBean.
                        datas = message == null ? new ArrayList<SalerListBean>()
                                : JSON.parseArray(message.toString(), SalerListBean.class);
                        // A fresh adapter is built on every load, and the item listener lives on
                        // the adapter, so setListener must run after each replacement or taps
                        // would go unhandled.
                        adapter = new CanSalerListAdapter(SalerListActivity.this, datas);
                        recycleView.setAdapter(adapter);
                        setListener();
                    } catch (JSONException e) {
                        // If the body is not a JSON object, the exception is thrown before datas
                        // is cleared, so the previous list and adapter stay shown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String ex) {
                    swipeLayout.setRefreshing(false);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                    swipeLayout.setRefreshing(false);
                }
            }, "POST", object.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registers the tap handler on the current adapter. It reads datas, the same list object
     * handed to that adapter, so pos indexes the row the user tapped.
     */
    private void setListener() {
        adapter.setOnItemActionListener(new CanSalerListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(int pos) {
                Intent intent = new Intent();
                // Without tagPos, the whole bean is returned under saleBean, the key
                // SalerDetailActivity reads. With tagPos, for example 3, the result carries tagPos
                // 3 plus the tapped row's salesId and salesName, so the caller gets its own value
                // back with the chosen id and name.
                if(tagPos==-1){
                    intent.putExtra("saleBean",(Serializable) datas.get(pos));
                }else{
                    intent.putExtra("tagPos",tagPos);
                    intent.putExtra("salesId",datas.get(pos).getId());
                    intent.putExtra("salesName",datas.get(pos).getName());
                }
                // Both branches return RESULT_OK and close the list, so tapping a row never opens
                // a detail screen from here.
                setResult(RESULT_OK,intent);
                finish();
                finishAnim();
            }
        });
    }
}
