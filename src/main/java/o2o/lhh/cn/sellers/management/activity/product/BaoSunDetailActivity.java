/*
 * Shows the details of one loss record. The record arrives as a serializable bean extra, together
 * with product name, spec and packing strings. onCreate starts a POST to the loss-detail endpoint
 * with the record's id. When the reply comes, the batch number, time and memo are read from its
 * message object, and setDetailDatas fills the other fields from the intent data. Until then every
 * field keeps its layout text, and after a failure they stay that way.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.BaoShunFragBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoSunDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvGongYing)
    TextView tvGongYing;
    @InjectView(R.id.tvOperatingTime)
    TextView tvOperatingTime;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.tvPici)
    TextView tvPici;
    @InjectView(R.id.tvBaosunCount)
    TextView tvBaosunCount;
    /**
     * Record passed in by the caller. Its id drives the request, and its code, supplier and loss
     * count fill the screen.
     */
    private BaoShunFragBean bean;
    private String productName;
    private String productSpecName;
    /**
     * Unit text appended directly after the loss count; for example, a count of 3 with packing "袋"
     * reads "3袋".
     */
    private String packing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baosuan_detail);
        ButterKnife.inject(this);
        context = this;
        bean = (BaoShunFragBean) getIntent().getSerializableExtra("bean");
        productName = getIntent().getStringExtra("name");
        productSpecName = getIntent().getStringExtra("spec");
        packing = getIntent().getStringExtra("packing");
        request();
        setListener();
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

    }

    private void request() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", bean.getId());

            new KHttpRequest(this, LhhURLConstant.findLossDetail, true)
                    .execute(new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {


                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                // Only the message object of the reply is read. optString turns a
                                // missing key into an empty string, so an absent lotNo, createdAt
                                // or memo shows blank instead of failing.
                                JSONObject object = new JSONObject(response).optJSONObject("message");
                                tvPici.setText(object.optString("lotNo"));
                                tvOperatingTime.setText(object.optString("createdAt"));
                                tvRemarks.setText(object.optString("memo"));
                                // The intent-based fields are set only here, after the reply, so
                                // they appear at the same time as the server fields.
                                setDetailDatas();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(String erro) {
                        }
                    }, "POST", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setDetailDatas() {
        tvOrderCode.setText(bean.getCodeNumber());
        // Joins name and spec as name(spec); for example, "A" and "B" show "A(B)".
        tvProductName.setText(productName + "(" + productSpecName + ")");
        tvGongYing.setText(bean.getSupplierName());
        tvBaosunCount.setText(bean.getLossNumber() + packing);
    }


}
