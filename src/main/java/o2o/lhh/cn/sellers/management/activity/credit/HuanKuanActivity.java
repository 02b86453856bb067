/*
 * Runs the repayment screen for one credit member. The member's name and unpaid amount come from a
 * ShouXinBean passed as the intent extra "bean". The user enters an amount, kept to two decimals
 * as it is typed, and an optional memo. Commit checks the amount and POSTs memberId, repaymentSum
 * and memo to post_creditBack. On success it updates the credit detail and credit list screens
 * through their static instances, closes an open PayRecordActivity, and finishes.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.ShouXinDetailActivity;
import o2o.lhh.cn.sellers.management.activity.vip.LhhShouXinActivity;
import o2o.lhh.cn.sellers.management.bean.ShouXinBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HuanKuanActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.tvQianKuan)
    TextView tvQianKuan;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.etPrice)
    EditText etPrice;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Read once in initView. request uses memberId, and the success handler uses unpaidAmount to
     * work out the new balance.
     */
    private ShouXinBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huankuan);
        // Views must be injected before initView and setListener, because both read the view
        // fields.
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "还款", null, -1, null);
        // The key "bean" matches the extra that PayRecordActivity puts when it opens this screen.
        bean = (ShouXinBean) getIntent().getSerializableExtra("bean");
        tvName.setText(bean.name);
        // Shows the unpaid amount formatted by YphUtil.convertTo2String, followed by the yuan
        // unit.
        tvQianKuan.setText(YphUtil.convertTo2String(bean.unpaidAmount) + "元");
    }

    private void setListener() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so limitTwoDecmal only gets the live Editable when there
                // is input to limit.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                } else {
                    YphUtil.limitTwoDecmal(s);
                }
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is checked first, so Double.valueOf never parses an empty string.
                // Amounts such as "0" or "0.00" also fail the greater-than-zero check.
                if (TextUtils.isEmpty(etPrice.getText().toString().trim()) || Double.valueOf(etPrice.getText().toString().trim()) <= 0) {
                    Toast.makeText(context, "请输入大于0的还款金额", Toast.LENGTH_SHORT).show();
                    return;
                }else if (Double.valueOf(etPrice.getText().toString().trim())>9.999999999E7){
                    Toast.makeText(context, "还款金额不能大于9.999999999E7", Toast.LENGTH_SHORT).show();
                    return;
                }
                request();
            }
        });
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", bean.memberId);
            // The amount is sent as the trimmed text the user typed, not as a parsed number.
            jsonObject.put("repaymentSum", etPrice.getText().toString().trim());
            jsonObject.put("memo", etRemark.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_creditBack, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(String response) {
                // The new unpaid balance is the bean's unpaidAmount minus the typed amount, read
                // again from etPrice when the response arrives. For example, 500 minus 120.5 gives
                // 379.5, which goes to setWeiHaiPrice after refreshDatas.
                if (ShouXinDetailActivity.instance != null) {
                    double shouXin = YphUtil.doubleSub(bean.unpaidAmount, Double.valueOf(etPrice.getText().toString().trim()));
                    ShouXinDetailActivity.instance.refreshDatas();
                    ShouXinDetailActivity.instance.setWeiHaiPrice(shouXin);
                }
                if (LhhShouXinActivity.instance != null) {
                    LhhShouXinActivity.instance.refreshDatas();
                }
                // Closes the repayment record screen if one is open, so its totals and log list
                // are not left on the back stack.
                if (PayRecordActivity.instance != null) {
                    PayRecordActivity.instance.finish();
                }
                finish();
                finishAnim();
            }

            // On failure the screen stays open and nothing is shown here, so the user can edit the
            // amount and commit again.
            @Override
            public void onFailure(String errorMsg) {
            }
        }, "POST", jsonObject.toString());

    }

    @Override
    protected void onDestroy() {
        // Clears the injected view fields before the base class tears down.
        ButterKnife.reset(this);
        super.onDestroy();
    }
}
