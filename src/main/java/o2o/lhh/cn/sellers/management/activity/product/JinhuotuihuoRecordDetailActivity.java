/*
 * Shows one purchase-return record, identified by the code number passed from the list screen. On
 * start it posts the shop id and code number to the findReturnDetail endpoint. It parses the
 * response's "message" object into a JinHuotuihuoDetailBean. setUI then fills the header text
 * views and the item list from that bean. The bean and adapter exist only after a successful
 * response.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.JinhuotuihuoRecordDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.JinHuotuihuoDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class JinhuotuihuoRecordDetailActivity extends BaseActivity {


    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.listView)
    ListView listView;
    private String codeNumber;
    private JinHuotuihuoDetailBean bean;
    private JinhuotuihuoRecordDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhuotuihuo_record_detail);
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        // Holds the record's codeNumber, which the list screen puts under the "id" extra.
        codeNumber = intent.getStringExtra("id");
        request(true);
    }

    private void request(boolean state) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            paramsJson.put("codeNumber", codeNumber);
            KHttpRequest request = new KHttpRequest(this,LhhURLConstant.findReturnDetail,state);
            request.execute(new ResultCallback() {
                @Override
                public void onResponse(String body) {
                    try {
                        JSONObject result = new JSONObject(body);
                        JSONObject json = result.optJSONObject("message");
                        // The whole "message" object is mapped onto the bean with fastjson, so its
                        // keys must match the bean's properties.
                        bean = JSON.parseObject(json.toString(),JinHuotuihuoDetailBean.class);
                        // The views are filled only after parsing succeeds; if the JSON cannot be
                        // parsed, the screen keeps its layout defaults.
                        setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String failureMsg) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }
            },"POST", paramsJson.toString());
        }catch (Exception e){
            e.printStackTrace();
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
    }


    /**
     * Requires bean to be set, so it is only called from the response handler.
     */
    private void setUI(){
        tvCode.setText(bean.getCodeNumber());
        // The amount goes through YphUtil.convertTo2String and the yuan sign 元 is added after it.
        tvPrice.setText(YphUtil.convertTo2String(bean.getAmount())+"元");
        tvRemarks.setText(bean.getNote());
        tvSupplierName.setText(bean.getSupplierName());
        tvTime.setText(bean.getOperationTime());
        adapter = new JinhuotuihuoRecordDetailAdapter(this,bean.getSpecs());
        // The adapter is passed in directly, so the list height is set before the adapter is
        // attached on the next line.
        YphUtil.setListViewHeight(listView,adapter);
        listView.setAdapter(adapter);

    }
}
