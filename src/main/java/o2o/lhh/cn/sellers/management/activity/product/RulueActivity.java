/*
 * Form screen where the user enters the numbers of a gift rule and returns them to the caller in a
 * RulerShowBean. initData shows the unit name the caller passed under "unitName", plus three fixed
 * example rules rendered from HTML with highlighted numbers. Confirm checks that the buy amount,
 * gift amount and total count are positive integers, stores the five values in the bean, and
 * finishes with RESULT_OK. Back finishes without setting a result.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.RulerShowBean;

public class RulueActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvOne)
    TextView tvOne;
    @InjectView(R.id.tvTwo)
    TextView tvTwo;
    @InjectView(R.id.tvThree)
    TextView tvThree;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.linearXia)
    LinearLayout linearXia;
    @InjectView(R.id.tvOne_number)
    EditText tvOneNumber;
    @InjectView(R.id.tvTwo_number)
    EditText tvTwoNumber;
    @InjectView(R.id.tvThree_number)
    EditText tvThreeNumber;
    @InjectView(R.id.tvFour_number)
    EditText tvFourNumber;
    @InjectView(R.id.tvUnit)
    TextView tvUnit;

    /**
     * Read from the "unitName" intent extra and only used to fill tvUnit. The bean later reads the
     * unit back from tvUnit's text.
     */
    private String unitName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        context = this;
        ButterKnife.inject(this);

        initData();
        setListener();
    }

    private void initData() {
        unitName = getIntent().getStringExtra("unitName");
        tvUnit.setText(unitName);
        // Html.fromHtml turns the font tags into coloured spans, highlighting the numbers and item
        // names in blue.
        tvOne.setText(Html.fromHtml("规则1: 买<font color='#1b82d2'>10</font>袋复合肥，送1份赠品，赠品包含<font color='#1b82d2'>1</font>个<font color='#1b82d2'>水杯</font>总共<font color='#1b82d2'>100</font>份赠品, 总数量100个水杯，送完即止。"));
        tvTwo.setText(Html.fromHtml("规则2: 买<font color='#1b82d2'>20</font>袋复合肥，送1份赠品，赠品包含<font color='#1b82d2'>2</font>个<font color='#1b82d2'>毛巾</font>总共<font color='#1b82d2'>200</font>份赠品, 总数量400个毛巾，送完即止。"));
        tvThree.setText(Html.fromHtml("规则3: 买<font color='#1b82d2'>30</font>袋复合肥，送1份赠品，赠品包含<font color='#1b82d2'>3</font>个<font color='#1b82d2'>肥皂</font>总共<font color='#1b82d2'>300</font>份赠品, 总数量900个肥皂，送完即止。"));
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: tvOneNumber, then tvTwoNumber, then tvFourNumber. The toast
                // names the first field that fails. tvThreeNumber is copied into the bean but is
                // never checked.
                if (!TextUtils.isEmpty(tvOneNumber.getText().toString().trim())&& isPositiveNumber(tvOneNumber.getText().toString().trim())){
                    if (!TextUtils.isEmpty(tvTwoNumber.getText().toString().trim()) && isPositiveNumber(tvTwoNumber.getText().toString().trim())){
                        if (!TextUtils.isEmpty(tvFourNumber.getText().toString().trim()) && isPositiveNumber(tvFourNumber.getText().toString().trim())){

                            // ping comes from tvOneNumber, danwei from tvUnit, ge from
                            // tvTwoNumber, shangPin from tvThreeNumber and fen from tvFourNumber,
                            // each trimmed.
                            RulerShowBean bean = new RulerShowBean();
                            bean.setPing(tvOneNumber.getText().toString().trim());
                            bean.setDanwei(tvUnit.getText().toString().trim());
                            bean.setGe(tvTwoNumber.getText().toString().trim());
                            bean.setShangPin(tvThreeNumber.getText().toString().trim());
                            bean.setFen(tvFourNumber.getText().toString().trim());

                            Intent intent = new Intent();
                            intent.putExtra("RulerBean",bean);
                            // The result must be set before finish so the caller receives it in
                            // onActivityResult under "RulerBean".
                            setResult(Activity.RESULT_OK, intent);

                            finish();
                            finishAnim();
                        } else {
                            Toast.makeText(RulueActivity.this,"请填写大于0的总份数",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RulueActivity.this,"请填写大于0的赠送量",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RulueActivity.this,"请填写大于0的购买量",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * True only for a decimal int above zero. "5" gives true. "0" and "-3" fail the > 0 test.
     * "1.5", "abc" and values beyond int range throw NumberFormatException and return false.
     */
    private boolean isPositiveNumber(String text) {
        try {
            return Integer.valueOf(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
