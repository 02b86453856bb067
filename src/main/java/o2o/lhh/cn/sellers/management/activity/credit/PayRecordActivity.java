/*
 * Shows one member's repayment summary and history. A ShouXinBean from the extras supplies the
 * memberId. initView wires the list and the repay button, then POSTs that id to
 * post_creditBackLog. The response's "message" object fills the name, unpaid, total repaid and
 * total used labels. Its "mayBack" flag sets the button style and whether taps open
 * HuanKuanActivity, and its "logs" array fills the list. The static instance lets HuanKuanActivity
 * close this screen after a successful repayment.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.widget.NoScrollRecyclerView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.MyRecoderAdapter;
import o2o.lhh.cn.sellers.management.bean.MyRecoderBean;
import o2o.lhh.cn.sellers.management.bean.ShouXinBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRecordActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    NoScrollRecyclerView recyclerView;
    @InjectView(R.id.tv_amount_owed)
    TextView tvAmountOwed;
    @InjectView(R.id.tv_repayment_name)
    TextView tvRepaymentName;
    @InjectView(R.id.tv_credit_money)
    TextView tvCreditMoney;
    @InjectView(R.id.tv_repayment_amount)
    TextView tvRepaymentAmount;
    @InjectView(R.id.btn_repay)
    Button btnRepay;


    private MyRecoderAdapter adapter;
    private List<MyRecoderBean> datas;
    private LinearLayoutManager layoutManager;
    private ShouXinBean bean;
    /**
     * Assigned in onCreate. HuanKuanActivity calls finish through it after a repayment succeeds.
     */
    public static PayRecordActivity instance;
    /**
     * Starts false, so repay taps do nothing until a response with mayBack true arrives.
     */
    private boolean isCan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_records);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initView();
    }

    private void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "还款记录", null, -1, null);
        // Read through getExtras under the same "bean" key that HuanKuanActivity later reads.
        bean = (ShouXinBean) getIntent().getExtras().getSerializable("bean");

        btnRepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCan) {
                    ComponentName c = new ComponentName(context, HuanKuanActivity.class);
                    Intent intent = new Intent();
                    // Passes the same bean on, so the repayment screen gets this member's memberId
                    // and unpaidAmount.
                    intent.putExtra("bean", bean);
                    intent.setComponent(c);
                    ((Activity) context).startActivity(intent);
                    GroupByutil.anim(context);
                }
            }
        });

        // This one list object is cleared and refilled in onResponse and is never replaced, so the
        // adapter built below is notified rather than rebuilt.
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyRecoderAdapter(context, datas);
        recyclerView.setAdapter(adapter);

        // Called last, after the adapter is attached, so the response has a list to fill.
        request();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", bean.memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_creditBackLog, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            // View.setBackground(Drawable), used below, requires API 16.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String response) {
                try {
                    // Clearing first keeps repeated responses from adding the same log rows twice.
                    datas.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject object = jsonObject.optJSONObject("message");
                    tvRepaymentName.setText(object.optString("name"));
                    // optDouble yields NaN for a missing key, and that value is passed to
                    // convertTo2String as is.
                    tvAmountOwed.setText(YphUtil.convertTo2String(object.optDouble("unpaidCredit")) + "元");
                    tvRepaymentAmount.setText(YphUtil.convertTo2String(object.optDouble("allBackCredit")) + "元");
                    tvCreditMoney.setText(YphUtil.convertTo2String(object.optDouble("allUseCredit")) + "元");
                    // A missing mayBack reads as false, which shows the gray button and disables
                    // the repay action. Only an explicit true enables it with the blue style.
                    if (!object.optBoolean("mayBack")) {
                        btnRepay.setBackground(context.getResources().getDrawable(R.drawable.btn_gray2_frame));
                        isCan = false;
                    } else {
                        btnRepay.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_frame));
                        isCan = true;
                    }
                    // fastjson maps each entry of "logs" to a MyRecoderBean.
                    List<MyRecoderBean> tempList = JSON.parseArray(object.optJSONArray("logs").toString(), MyRecoderBean.class);
                    // Rows are added and the adapter is notified only when at least one log entry
                    // came back.
                    if (tempList.size() > 0) {
                        datas.addAll(tempList);
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // A malformed response is only printed. Labels already set above keep their
                    // new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        }, "POST", jsonObject.toString());
    }
}
