/*
 * Edits one member's credit limit and enabled flag. initView reads the used credit, the current
 * limit and a ShouXinBean from the starting Intent, fills the form and shows the available amount,
 * limit minus used. setListener then recomputes the available amount as the limit is typed and
 * writes the radio choice back into the bean. The save action checks the amount and calls request,
 * which posts memberId, amount and enabled, refreshes the list and detail screens that are open
 * through their static instance fields, and closes this screen.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * 编辑授信
 */
public class EditShouXinActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.tvMobile)
    TextView tvMobile;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.tvYiYong)
    TextView tvYiYong;
    @InjectView(R.id.etJiner)
    EditText etJiner;
    @InjectView(R.id.tvKeYong)
    TextView tvKeYong;
    @InjectView(R.id.radio_yes)
    RadioButton radioYes;
    @InjectView(R.id.radio_no)
    RadioButton radioNo;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * allUseCredit comes from the "yiyong" extra and jiner from "jiner"; both are 0 when the extra
     * is missing.
     */
    private double allUseCredit, jiner;
    private ShouXinBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shouxin);
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "编辑授信", "保存", -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                // Checks run in order: empty or at most 0, then above 99999999.99, then below the
                // used credit. Example: used 800 and entry 500 give doubleSub −300, which is
                // rejected; an entry equal to the used amount gives 0 and passes.
                if (TextUtils.isEmpty(etJiner.getText().toString().trim()) || Double.valueOf(etJiner.getText().toString().trim()) <= 0)
                    Toast.makeText(context, "请填写大于0的金额", Toast.LENGTH_SHORT).show();
                else if (Double.valueOf(etJiner.getText().toString().trim()) > 99999999.99) {
                    Toast.makeText(context, "金额不能大于9.999999999E7", Toast.LENGTH_SHORT).show();
                } else if (YphUtil.doubleSub(Double.valueOf(etJiner.getText().toString().trim()), allUseCredit) < 0) {
                    Toast.makeText(context, "授信金额必须大于已用授信金额", Toast.LENGTH_SHORT).show();
                } else {
                    request();
                }
            }
        });
        allUseCredit = getIntent().getDoubleExtra("yiyong", 0);
        jiner = getIntent().getDoubleExtra("jiner", 0);
        // The bean's fields are read right below, so the starting Intent must carry a "bean"
        // extra.
        bean = (ShouXinBean) getIntent().getSerializableExtra("bean");
        // Runs before setListener attaches the group listener, so setting the radios here does not
        // write back into bean.enabled.
        if (bean.enabled == true) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
        } else {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
        }
        tvMobile.setText(bean.mobile);
        tvName.setText(bean.name);
        tvType.setText(bean.memberTypeName);
        tvYiYong.setText(YphUtil.convertTo2String(allUseCredit));
        etJiner.setText(YphUtil.convertTo2String(jiner));
        // Example: limit 1000 and used 250.5 give 749.5, which is shown through convertTo2String.
        double keyong = YphUtil.doubleSub(jiner, allUseCredit);
        tvKeYong.setText(YphUtil.convertTo2String(keyong));
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", bean.memberId);
            // The amount is sent as the trimmed text of the field, not as a number.
            jsonObject.put("creditAmount", etJiner.getText().toString().trim());
            // Carries the radio choice, since the group listener writes it into the bean.
            jsonObject.put("enabled", bean.enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(EditShouXinActivity.this, LhhURLConstant.post_createCredit, true).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // The static instance fields are null-checked so that a save still succeeds when
                // those screens are not open.
                if (LhhShouXinActivity.instance != null) {
                    LhhShouXinActivity.instance.refreshDatas();
                }
                if (ShouXinDetailActivity.instance != null) {
                    ShouXinDetailActivity.instance.setEd(etJiner.getText().toString().trim(), bean.enabled);
                }
                finish();
                finishAnim();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    private void setListener() {
        etJiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped. limitTwoDecmal runs on the Editable first, then text that
                // starts with "." and values of at least 99999999.99 leave the available label
                // unchanged. Example: typing 300 with 120 used shows 180.
                if (!TextUtils.isEmpty(s.toString())) {
                    YphUtil.limitTwoDecmal(s);
                    if (s.toString().startsWith(".")) {
                    } else {
                        if (Double.valueOf(s.toString()) >= 99999999.99) {
                        } else {
                            //可用授信金额=授信金额-已用授信金额
                            double keyong = YphUtil.doubleSub(Double.valueOf(s.toString()), allUseCredit);

                            tvKeYong.setText(YphUtil.convertTo2String(keyong));
                        }
                    }
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two radio ids change the flag; any other checkedId leaves bean.enabled
                // as it was.
                switch (checkedId) {
                    case R.id.radio_yes:
                        bean.enabled = true;
                        break;
                    case R.id.radio_no:
                        bean.enabled = false;
                }
            }
        });
    }
}
