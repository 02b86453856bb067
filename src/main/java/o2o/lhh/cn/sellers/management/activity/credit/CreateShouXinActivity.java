/*
 * Collects what is needed to create a credit entry for one member and posts it to the server. The
 * user picks a member in ChooiseMemberActivity, which comes back through onActivityResult to fill
 * memberId and the shown details. The user also types an amount, which each edit passes through
 * YphUtil.limitTwoDecmal, and chooses enabled or not with the radio group, which is stored in
 * available. The title bar's right action checks the member and the amount before calling request.
 * On a response, the open LhhShouXinActivity, if there is one, is refreshed and this screen
 * closes.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import o2o.lhh.cn.sellers.management.activity.vip.LhhShouXinActivity;
import o2o.lhh.cn.sellers.management.bean.ChooiseMemberBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateShouXinActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.checkbox)
    CheckBox checkbox;
    @InjectView(R.id.tvXuanze)
    TextView tvXuanze;
    @InjectView(R.id.linearCheck)
    LinearLayout linearCheck;
    @InjectView(R.id.linearChooiseMember)
    LinearLayout linearChooiseMember;
    @InjectView(R.id.tvMobile)
    TextView tvMobile;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.linearAddress)
    LinearLayout linearAddress;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.linearStreet)
    LinearLayout linearStreet;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.linearShowOrHide)
    LinearLayout linearShowOrHide;
    @InjectView(R.id.etPrice)
    EditText etPrice;
    @InjectView(R.id.radio_yes)
    RadioButton radioYes;
    @InjectView(R.id.radio_no)
    RadioButton radioNo;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Null until a member comes back from ChooiseMemberActivity; the confirm action refuses to
     * submit while it is empty.
     */
    private String memberId;
    /**
     * Sent as the enabled flag. It is true after initView and follows the radio group after that.
     */
    private boolean available;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shouxin);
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
        }, "创建授信", "确定", -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                // Checks run in order: a member is chosen, the amount is present and above 0, and
                // the amount is at most 99999999.99. For example, 0 or an empty box shows the
                // first amount message, 100000000 shows the upper-limit message, and 2500.5 goes
                // on to request.
                if (TextUtils.isEmpty(memberId)) {
                    Toast.makeText(context, "请选择会员", Toast.LENGTH_SHORT).show();
                } else {
                    // The || short-circuits, so an empty box is rejected before Double.valueOf
                    // would have to parse it.
                    if (TextUtils.isEmpty(etPrice.getText().toString().trim()) ||
                            Double.valueOf(etPrice.getText().toString().trim()) <= 0) {
                        Toast.makeText(context, "请填写大于0的金额", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Double.valueOf(etPrice.getText().toString().trim()) > 99999999.99){
                            Toast.makeText(context, "金额不能大于9.999999999E7", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        request();
                    }
                }
            }
        });
        // This default holds until the radio group reports a change.
        available = true;
    }

    private void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("memberId", memberId);
            // The amount is sent as the trimmed text, not as the parsed number, so the server gets
            // exactly what was typed, for example "2500.50".
            object.put("creditAmount", etPrice.getText().toString().trim());
            object.put("enabled", available);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(CreateShouXinActivity.this,
                LhhURLConstant.post_createCredit, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String data) {
                // Any reply that reaches onResponse counts as success here. The list screen's
                // static instance, when one is set, is refreshed before this screen closes.
                if (LhhShouXinActivity.instance != null)
                    LhhShouXinActivity.instance.refreshDatas();
                finish();
                finishAnim();

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());

    }

    private void setListener() {
        linearChooiseMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateShouXinActivity.this, ChooiseMemberActivity.class);
                // Request code 3 is the value onActivityResult checks to recognise the member
                // picker's reply.
                startActivityForResult(intent, 3);
                setAnim();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Ids other than these two buttons leave available unchanged.
                switch (checkedId) {
                    case R.id.radio_no:
                        available = false;
                        break;
                    case R.id.radio_yes:
                        available = true;
                        break;
                }
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is passed over; any other text has its Editable handed to
                // YphUtil.limitTwoDecmal.
                if (TextUtils.isEmpty(s.toString())) return;
                YphUtil.limitTwoDecmal(s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 3 that carries data is used. Backing out of the
        // picker returns RESULT_CANCELED, so an earlier choice is kept.
        if (resultCode == RESULT_OK && requestCode == 3 && data != null) {
            ChooiseMemberBean bean = (ChooiseMemberBean) data.getSerializableExtra("bean");
            // The details block is shown only once a member is known. The id taken from the bean
            // is what request later sends.
            linearShowOrHide.setVisibility(View.VISIBLE);
            memberId = bean.id;
            tvMobile.setText(bean.mobile);
            tvName.setText(bean.name);
            tvType.setText(bean.memberType);
        }
    }
}
