/*
 * Shows one stock-in record, found by its code number, and lets the user open an item or the
 * BaoShunActivity screen from it. initView reads codeNumber from the intent and calls request,
 * which posts the shopkeeper id and code. The returned "message" object is parsed into bean, and
 * setUI fills the header texts and the list. bean is shared by the list click and the tvBao click,
 * and both child screens are started for a result. Returning from either with RESULT_OK reloads
 * the record.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import o2o.lhh.cn.sellers.management.adapter.RuKuRecordDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.NewRuKuDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入库记录详情
 */
public class RuKuRecordDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku_record_detail);
        // inject must come before setListener, which registers listeners on the bound views.
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        // The "id" extra holds the record's code number, which is sent as codeNumber.
        codeNumber = getIntent().getStringExtra("id");
        request(true);
    }

    private void request(boolean isShow) {
        JSONObject json = new JSONObject();
        try {
            // The whole request, including execute, sits in a try that catches any Exception and
            // only logs it.
            json.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            json.put("codeNumber", codeNumber);
            KHttpRequest request = new KHttpRequest(RuKuRecordDetailActivity.this,
                    LhhURLConstant.post_warehouse_findDetail, isShow);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onResponse(String result) {
                    // tvChuKuCode becomes null after ButterKnife.reset in onDestroy, so a response
                    // that arrives once the screen is gone returns before touching any view.
                    if (tvChuKuCode == null) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        // The response must hold a "message" object. A missing one gives null, and
                        // the screen is left as it is.
                        JSONObject jsonObject = object.optJSONObject("message");
                        if (jsonObject == null) {
                            return;
                        }
                        // bean is replaced on each successful load, so later clicks use the newest
                        // record.
                        bean = JSON.parseObject(jsonObject.toString(), NewRuKuDetailBean.class);
                        setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {

                }
            }, "POST", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuKuRecordDetailActivity.this.finish();
                finishAnim();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RuKuRecordDetailActivity.this,
                        RukuDetailActivity.class);
                // Position indexes getBrands() directly. Request code 23 is matched in onActivityResult.
                intent.putExtra("id", bean.getBrands().get(position).getId());
                startActivityForResult(intent, 23);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current bean and codeNumber. Request code 39 is matched in
                // onActivityResult.
                Intent intent = new Intent(RuKuRecordDetailActivity.this, BaoShunActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("codeNumber", codeNumber);
                startActivityForResult(intent, 39);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    private void setUI() {
        tvChuKuCode.setText(bean.getCodeNumber());
        tvPrice.setText(YphUtil.convertTo2String(bean.getAmount()) + "元");
        tvGongYingName.setText(bean.getSupplierName());
        tvRemarks.setText(bean.getNote());
        adapter = new RuKuRecordDetailAdapter(this, bean.getBrands());
        listView.setAdapter(adapter);
        // Runs after setAdapter, so the new adapter is already attached.
        YphUtil.setListViewHeightBasedOnChildren(listView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reset nulls the view fields, which is what the null check in onResponse relies on.
        ButterKnife.reset(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the tvBao screen reloads with isShow false, and returning from an item
        // detail reloads with isShow true. Any other request code, or a result other than
        // RESULT_OK, leaves the record as shown.
        if (requestCode == 39 && resultCode == RESULT_OK) {
            request(false);
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            request(true);
        }
    }

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvBao)
    TextView tvBao;
    /**
     * bean holds the latest parsed record. It stays null until the first response is parsed.
     */
    private NewRuKuDetailBean bean;
    private RuKuRecordDetailAdapter adapter;
    @InjectView(R.id.tvChuKuCode)
    TextView tvChuKuCode;// 单号
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvGongYingName)
    TextView tvGongYingName;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.linearChuKuCount)
    LinearLayout linearChuKuCount;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * Set once from the intent, reused for every reload, and passed to the tvBao screen.
     */
    private String codeNumber;
}
