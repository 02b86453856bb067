/*
 * Fetches a MakeMoneyBean for the current shop from the server and shows its day counts, times and
 * percentages in text views and three progress bars. onCreate binds the views, underlines the
 * three detail texts and attaches the click handlers. onResume then posts the request each time
 * the screen returns to the foreground, and the response stores the bean and calls initView to
 * fill the screen. The bean field is shared by the response callback, initView and the bottom
 * button handler, which does nothing until a response has set it. Whether getSellBaoOverdueDate is
 * empty decides both the button label and whether a tap opens PayMoneyActivity or the dialler.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.MakeMoneyBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeMoneyActivity extends BaseActivity {


    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.tvDetail)
    TextView tvDetail;
    @InjectView(R.id.tvDetailTwo)
    TextView tvDetailTwo;
    @InjectView(R.id.tvDetailThree)
    TextView tvDetailThree;
    @InjectView(R.id.tvButton)
    TextView tvButton;
    @InjectView(R.id.linearLeft)
    LinearLayout linearLeft;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.imgPhone)
    ImageView imgPhone;
    @InjectView(R.id.tvEndDate)
    TextView tvEndDate;
    @InjectView(R.id.linearButton)
    LinearLayout linearButton;
    @InjectView(R.id.tvOneCount)
    TextView tvOneCount;
    @InjectView(R.id.tvTwoCount)
    TextView tvTwoCount;
    @InjectView(R.id.progressOne)
    ProgressBar progressOne;
    @InjectView(R.id.progressTwo)
    ProgressBar progressTwo;
    @InjectView(R.id.progressThreee)
    ProgressBar progressThreee;
    @InjectView(R.id.tvPercentOne)
    TextView tvPercentOne;
    @InjectView(R.id.tvPercentTwo)
    TextView tvPercentTwo;
    @InjectView(R.id.tvPercentThree)
    TextView tvPercentThree;


    /**
     * Null until the first successful response. Each later response that contains a message object
     * replaces it; a response without one leaves it unchanged.
     */
    private MakeMoneyBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        // context is not declared here and comes from BaseActivity. The click handlers below pass
        // it to ComponentName, so it must be set before any of them can fire.
        context = this;
        ButterKnife.inject(this);

        //添加下划线
        tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces the paint's whole flag set with just the underline flag, which drops
        // anti-aliasing, so each setAntiAlias(true) call restores it afterwards. Reversing the two
        // calls would leave the text without anti-aliasing.
        tvDetail.getPaint().setAntiAlias(true);
        tvDetailTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDetailTwo.getPaint().setAntiAlias(true);
        tvDetailThree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDetailThree.getPaint().setAntiAlias(true);

        setListener();
    }

    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //我要参加
        linearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until requestDatas has delivered a bean, because the choice
                // below depends on its overdue date.
                if (bean == null) {
                    return;
                }
                // A null or empty date sends the seller to PayMoneyActivity; any non-empty value
                // opens the dialler instead.
                if (TextUtils.isEmpty(bean.getSellBaoOverdueDate())) {//没有通过
                    ComponentName componentName = new ComponentName(context, PayMoneyActivity.class);
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    startActivity(intent);
                    setAnim();
                } else {//通过后，联系客服
                    // ACTION_DIAL only fills the number into the dialler and leaves placing the
                    // call to the user, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "000-00000000");
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        //申请流程
        linearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address travels in the qrCodeStr extra, so renaming the key here needs
                // the same change wherever it is read.
                ComponentName componentName = new ComponentName(context, MakeMoneyWebviewActiivty.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("qrCodeStr", "https://mp.weixin.qq.com/s/cen2EIsaS5bMgBcDOg4hSA");
                startActivity(intent);
                setAnim();
            }
        });
        //奖励及规则
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName = new ComponentName(context, PdfActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // Only a bare file name is passed in the fileName extra, not a path.
                intent.putExtra("fileName", "nzthree.pdf");
                startActivity(intent);
                setAnim();
            }
        });
    }

    //请求接口数据
    private void requestDatas() {
        // The shop ID comes from the global appKey map under SHOPID and is sent as relateId in the
        // POST body. The cast assumes the stored value is a String.
        String shop_id = (String) SellerApplication.appKey.get("SHOPID");
        JSONObject jsonDatas = new JSONObject();
        try {
            jsonDatas.put("relateId", shop_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(MakeMoneyActivity.this, LhhURLConstant.baoProcess, false);
        // onStart, onFailure and onEnd are empty, so a failed request leaves the screen and the
        // bean as they were and shows the user nothing.
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorinfo) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optJSONObject returns null both when message is absent and when it is not an
                    // object. The early return then keeps any bean from an earlier response.
                    JSONObject js = json.optJSONObject("message");
                    if (js == null) {
                        return;
                    }
                    // fastjson maps the message object's fields onto MakeMoneyBean by name, and
                    // initView runs only when that produces a bean.
                    bean = JSON.parseObject(js.toString(), MakeMoneyBean.class);
                    if (bean != null) {
                        initView();
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON ends up here and leaves the views unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonDatas.toString());

    }

    //解析初始化数据
    private void initView() {
        tvDetail.setText(bean.getSellDays() + "");
        tvOneCount.setText(bean.getSellTimes() + "");
        tvDetailTwo.setText(bean.getPromoteDays() + "");
        tvTwoCount.setText(bean.getPromoteTimes() + "");
        tvDetailThree.setText(bean.getAvailableAwards()+"");
        //设置百分比
        progressOne.setProgress((int) bean.getSellPercent());
        tvPercentOne.setText(bean.getSellPercent() + "" + "%");
        progressTwo.setProgress((int) bean.getPromotePercent());
        tvPercentTwo.setText(bean.getPromotePercent() + "" + "%");

        // Both values are doubles, so the ratio is not truncated before scaling. For
        // example, 30 of 120 awards gives 25.0, and 50 of 150 gives 33.33, shown as 33%.
        double i = (bean.getAvailableAwards() / bean.getMaxAwards()) * 100;
        // j is truncated the same way and feeds both the label and the bar, so for this third pair
        // the text and the bar always agree.
        int j = (int) i;
        tvPercentThree.setText(j + "" + "%");
        progressThreee.setProgress(j);
        // The label is set even when the date is empty, but in that case the branch below hides
        // it.
        tvEndDate.setText("奖励结算日:" + bean.getSellBaoOverdueDate());
        // The empty-date branch leaves linearButton's visibility as it was, while the other branch
        // forces it visible.
        if (TextUtils.isEmpty(bean.getSellBaoOverdueDate())) {
            imgPhone.setVisibility(View.GONE);
            tvEndDate.setVisibility(View.GONE);
            tvButton.setText("我要参加");
        } else {
            imgPhone.setVisibility(View.VISIBLE);
            tvEndDate.setVisibility(View.VISIBLE);
            tvButton.setText("联系客服");
            linearButton.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refreshes the figures each time the screen comes
        // back, for example after returning from PayMoneyActivity.
        requestDatas();
    }
}
