/*
 * Screen showing the shop's account-purchase rebate status. onCreate binds the views, wires three
 * click targets and fills two fixed rule texts. onResume then posts the shop id each time the
 * screen comes to the front, and a reply whose message parses into RebateBean updates the count,
 * the percentage and the button label. The buy button opens PayAccountActivity and the rules row
 * opens HelpActivity, so coming back from either fetches the figures again.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.bean.RebateBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RebateActivity extends BaseActivity {

    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.linearPdf)
    LinearLayout linearPdf;
    @InjectView(R.id.linearButton)
    LinearLayout linearButton;
    @InjectView(R.id.tvDesOne)
    TextView tvDesOne;
    @InjectView(R.id.tvDesTwo)
    TextView tvDesTwo;
    @InjectView(R.id.tvCount)
    TextView tvCount;
    @InjectView(R.id.tvProgress)
    TextView tvProgress;
    @InjectView(R.id.tvButton)
    TextView tvButton;

    private RebateBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        context = this;
        ButterKnife.inject(this);
        setListener();
        // Both rule texts are fixed strings and are not taken from the server reply.
        tvDesOne.setText("1.购买1-20账号：返利比例为20%。\n2.购买21-200账号：返利比例为30%。\n3.购买201-1000账号：返利比例为40%。\n4.购买>1000账号：公司将另外安排额外奖励！");
        tvDesTwo.setText("1.同一卖家App账号，购买新账号时，会自动计算返利。\n2.凡购买3个以上卖家App账号后，在新账号购买时，返利可以直接抵扣现金。\n3.凡购买3个以上卖家App账号后，现金返利将在获得返利开始计算后的3-6个月内支付。");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the figures after returning from the
        // purchase screen.
        requestDatas();
    }

    // 请求返利接口
    private void requestDatas() {
        // The shop id is read from the application key map with a String cast and sent as
        // relateId. A missing key gives null, and JSONObject.put with a null value removes the key
        // instead of storing it.
        String shopId = (String) SellerApplication.appKey.get("SHOPID");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("relateId",shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.rebateProcess, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String jso) {
                try {
                    JSONObject jsonObject = new JSONObject(jso);
                    JSONObject message = jsonObject.optJSONObject("message");
                    // A reply without a message object, a null parse result or a failed call
                    // leaves the views as they were.
                    if (message == null) {
                        return;
                    }
                    bean = JSON.parseObject(message.toString(), RebateBean.class);
                    if (bean != null) {
                        initView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String jso) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    // 初始化控件
    private void initView() {
        // For example, 3 accounts at 20 percent shows the count 3, the ratio "20%" and the
        // continue-buying label. With 0 accounts, the button shows the first-purchase label.
        tvCount.setText("当前购买数量:" + bean.getAccounts());
        tvProgress.setText("当前返利比例:" + bean.getPercentage() + "%");
        if (bean.getAccounts() > 0) {
            tvButton.setText("继续购买");
        } else {
            tvButton.setText("我要购买");
        }
    }

    // 设置监听器
    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase screen is opened through an explicit ComponentName, and setAnim
                // applies the transition after startActivity.
                ComponentName name = new ComponentName(RebateActivity.this, PayAccountActivity.class);
                Intent intent = new Intent();
                intent.setComponent(name);
                startActivity(intent);
                setAnim();
            }
        });
        linearPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HelpActivity receives the page title and a web address as extras. The slide
                // transition is set here directly rather than through setAnim.
                Intent intent = new Intent(context,HelpActivity.class);
                intent.putExtra("title","购买和返利规则");
                intent.putExtra("url","https://mp.weixin.qq.com/s/fHs-0Jaxa6d_6CYv1AWHuA");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }
}
