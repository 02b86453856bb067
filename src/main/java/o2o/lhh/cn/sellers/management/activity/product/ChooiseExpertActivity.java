/*
 * Lists the shop's experts and returns the one tapped to the calling screen. initData attaches an
 * ExpertAdapter over datas. request then posts the SHOPID as userId to post_findShopExpertList,
 * appends the parsed ExpertBean rows and refreshes the adapter. Pull-to-refresh is disabled, so
 * the list loads once per opening. The back arrow finishes without setting a result.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ExpertAdapter;
import o2o.lhh.cn.sellers.management.bean.ExpertBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择专家
 */
public class ChooiseExpertActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    ListView listView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private List<ExpertBean> datas;
    private ExpertAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_expert);
        context = this;
        ButterKnife.inject(this);
        // The swipe layout only wraps the list here, so refresh gestures are turned off.
        swipeLayout.setEnabled(false);
        initData();
        setListener();

    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new ExpertAdapter(this, datas);
        listView.setAdapter(adapter);
        request();

    }

    private void request() {
        JSONObject requestObj = new JSONObject();
        try {
            // SHOPID is read from the app's key map and sent as userId.
            requestObj.put("userId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_findShopExpertList, true).execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String jsonString) {
                try {
                    JSONObject result = new JSONObject(jsonString);
                    // message must be a JSON array of ExpertBean objects.
                    List<ExpertBean> temporaryList = JSON.parseArray(result.optJSONArray("message").toString(), ExpertBean.class);
                    // Rows are appended rather than replaced. datas starts empty because only one
                    // request is made.
                    if (temporaryList.size() > 0) {
                        datas.addAll(temporaryList);
                    }
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Failure and end callbacks do nothing; the list stays as it was.
            @Override
            public void onFailure(String jsonString) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", requestObj.toString());

    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the chosen expert's name, expertId and mobile under the extras "name",
                // "expertId" and "phone", with RESULT_OK.
                Intent intent = new Intent();
                // No header views are added to the ListView, so position indexes datas directly.
                intent.putExtra("name",datas.get(position).expertName);
                intent.putExtra("expertId",datas.get(position).expertId);
                intent.putExtra("phone",datas.get(position).mobile);
                ChooiseExpertActivity.this.setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });

    }
}
