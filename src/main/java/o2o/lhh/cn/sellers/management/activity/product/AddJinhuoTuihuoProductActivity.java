/*
 * Shows a vertical list of JInhuoTuihuoBean entries for one supplier, fetched from the
 * findReturnBrand endpoint, and lets the user pick one to edit. The supplier comes from the
 * launching Intent. onCreate binds the views and reads supplierId, then initData builds the list
 * and adapter around the shared datas list and sends the POST request. The request's callback
 * refills datas in place and notifies the adapter. Tapping a row opens
 * EditSeletedJinhuoTuihuoProductActivity with that bean under request code 22. An OK result for
 * that code closes this screen with OK as well, which passes the result up to its own caller.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import o2o.lhh.cn.sellers.management.adapter.AddJinhuoTuihuoAdapter;
import o2o.lhh.cn.sellers.management.bean.JInhuoTuihuoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddJinhuoTuihuoProductActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String supplierId;
    private List<JInhuoTuihuoBean> datas;
    private LinearLayoutManager layoutManager;
    private AddJinhuoTuihuoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jinhuotuihuo_product);
        context = AddJinhuoTuihuoProductActivity.this;
        ButterKnife.inject(this);
        // Read before initData, because request() builds its body from this value.
        supplierId = getIntent().getStringExtra("supplierId");
        initData();
        setListener();
    }

    private void initData() {
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same datas list that onResponse clears and refills, so
        // notifyDataSetChanged alone is enough to show new rows; replacing datas with a new list
        // would leave the adapter on the old one.
        adapter = new AddJinhuoTuihuoAdapter(AddJinhuoTuihuoProductActivity.this,datas);
        recyclerView.setAdapter(adapter);
        request();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Despite the key name shopId, the value is the shopkeeperId entry of the app-wide
            // appKey map, and the cast fails if that entry is not a String.
            jsonObject.put("shopId",(String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("supplierId",supplierId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.findReturnBrand,true) ;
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
                    JSONObject jsono=new JSONObject(response);
                    JSONArray jsonArray=jsono.optJSONArray("message");
                    // If the response has no "message" array, the method returns early and the
                    // list keeps whatever it showed before.
                    if (jsonArray == null) {
                        return;
                    }
                    List<JInhuoTuihuoBean> beans= JSON.parseArray(jsonArray.toString(),JInhuoTuihuoBean.class);
                    // An empty array still reaches this line, so the list is cleared and shown
                    // empty rather than keeping stale rows.
                    datas.clear();
                    if (beans.size()>0){
                        datas.addAll(beans);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        },"POST",jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // 22 is the request code used when an item is opened in setListener; OK results
                // for any other request code are ignored.
                if (requestCode == 22) {
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }
                break;
            default:
                break;
        }
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        adapter.setOnItemActionListener(new AddJinhuoTuihuoAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent=new Intent(AddJinhuoTuihuoProductActivity.this,EditSeletedJinhuoTuihuoProductActivity.class);
                Bundle bundle=new Bundle();
                // position comes from the adapter and indexes datas directly, which holds because
                // the adapter shows that same list.
                JInhuoTuihuoBean bean=datas.get(position);
                bundle.putSerializable("bean",(Serializable) bean);
                intent.putExtras(bundle);
                startActivityForResult(intent,22);
                setAnim();
            }
        });
    }
}
