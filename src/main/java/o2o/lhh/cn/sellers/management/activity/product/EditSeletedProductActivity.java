/*
 * Lets the seller enter batch details for one product passed in the intent, then records the entry
 * in a shared selection map. onCreate binds views, fills in today's date and a batch number
 * derived from it, and shows the product header before wiring listeners. The date dialog and the
 * two text watchers keep tvSeldetTime, etPici and tvPrice in step with input, sharing the start
 * date fields and startTimeStr. On commit the fields are checked, wrapped in a SelectProductBean
 * and stored in YphUtil.selectWareHourseProductHashMap under the spec id, and the activity
 * finishes with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.Calendar;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;

public class EditSeletedProductActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvHaoSheng)
    TextView tvHaoSheng;
    @InjectView(R.id.tvSeldetTime)
    TextView tvSeldetTime;
    @InjectView(R.id.etMonth)
    EditText etMonth;
    @InjectView(R.id.etMoney)
    EditText etMoney;
    @InjectView(R.id.etNum)
    EditText etNum;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.etPici)
    EditText etPici;
    @InjectView(R.id.shopCode)
    TextView shopCode;
    @InjectView(R.id.tvUnit)
    TextView tvUnit;
    @InjectView(R.id.imgQrCode)
    ImageView imgQrCode;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    /**
     * Date last held by the picker; -1 means not yet set, so initToday and initStartPick replace
     * it with today. startMonth is zero-based like Calendar.MONTH.
     */
    private int startYear = -1;
    private int startDay = -1;
    private int startMonth = -1;
    /**
     * Date as yyyy-MM-dd with zero-padded month and day. initToday, initStartPick and each picker
     * change rewrite it; commit overwrites it with the text shown in tvSeldetTime.
     */
    private String startTimeStr;
    /**
     * Product read from the intent; its fields fill the header and the saved SelectProductBean.
     */
    private SearchProductBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_selected_product);
        ButterKnife.inject(this);
        context = this;
        // Must run after ButterKnife.inject, since it writes to tvSeldetTime and etPici.
        initToday();
        initData();
        setListener();
    }

    private void initData() {
        // The caller must put a SearchProductBean under this key for getExtras and the cast to
        // succeed.
        bean = (SearchProductBean) getIntent().getExtras().getSerializable("SearchProductBean");
        // The QR block is hidden only when both shop code and QR code are empty. With a shop code
        // alone, the block stays visible and the QR image inside it is hidden.
        if(TextUtils.isEmpty(bean.getShopCode())&&TextUtils.isEmpty(bean.getQrCode())){
            linearQrCode.setVisibility(View.GONE);
        }else{
            linearQrCode.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(bean.getQrCode())){
            imgQrCode.setVisibility(View.GONE);
        }else{
            imgQrCode.setVisibility(View.VISIBLE);
        }
        shopCode.setText(bean.getShopCode());
        // A name X with spec Y shows as X(Y); packing is shown with one leading space.
        tvName.setText(bean.getName() + "(" + bean.getSpec() + ")");
        tvUnit.setText(" " + bean.getPacking());
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        tvSeldetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
       tvCommit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Checks run in this order. The first failing field shows its message and nothing
               // is saved.
               // The shown date counts: a wheel move on a cancelled pick is not kept.
               startTimeStr = tvSeldetTime.getText().toString().trim();
               if (TextUtils.isEmpty(etPici.getText().toString().trim())) {
                   Toast.makeText(EditSeletedProductActivity.this, "请填写批次号", Toast.LENGTH_SHORT).show();
               } else if (TextUtils.isEmpty(startTimeStr)) {
                   Toast.makeText(EditSeletedProductActivity.this, "请选择生产日期", Toast.LENGTH_SHORT).show();
               } else if (!YphUtil.isDate2Bigger(startTimeStr,YphUtil.getCurrentDate())) {
                   Toast.makeText(EditSeletedProductActivity.this, "生产日期不能大于当前日期", Toast.LENGTH_SHORT).show();
               }else if (TextUtils.isEmpty(etMonth.getText().toString().toString())) {
                   Toast.makeText(EditSeletedProductActivity.this, "请填写有效期", Toast.LENGTH_SHORT).show();
               } else if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                   Toast.makeText(EditSeletedProductActivity.this, "请填写成本价", Toast.LENGTH_SHORT).show();
               } else if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                   Toast.makeText(EditSeletedProductActivity.this, "请填写进货数量", Toast.LENGTH_SHORT).show();
               } else {
                   // Parsing and reprinting normalises the count, so 007 is stored as 7. The total
                   // is taken as already shown in tvPrice, not recomputed.
                   String num = String.valueOf(Long.valueOf(etNum.getText().toString().trim()));
                   String price = tvPrice.getText().toString().trim();
                   String money = etMoney.getText().toString().trim();
                   String month = etMonth.getText().toString().trim();
                   String pici = etPici.getText().toString().trim();
                   SelectProductBean bean1 = new SelectProductBean(bean.getPacking(), bean.getSpecId(),
                           bean.getName(), String.valueOf(bean.getPrice()), bean.getSpec(),
                           num,price,money,bean.getType(),bean.getShopBrandId(),
                           startTimeStr,month,pici);
                   // Keyed by spec id, so committing the same spec again replaces the earlier
                   // entry rather than adding a second one.
                   YphUtil.selectWareHourseProductHashMap.put(bean.getSpecId(),bean1);
                   // RESULT_OK is set only on this path; leaving through imgLeftBack finishes
                   // without it.
                   setResult(RESULT_OK);
                   finish();
               }
           }
       });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
            public void afterTextChanged(Editable editable) {
                // limitTwoDecmal is applied to the editable before the fields are read for the
                // total.
                YphUtil.limitTwoDecmal(editable);
				// An empty cost, a cost starting with a dot, or an empty count shows 0 and returns
				// before any number is parsed.
				if (TextUtils.isEmpty(etMoney.getText().toString().trim())||etMoney.getText().toString().trim().startsWith(".")||TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    tvPrice.setText("0");
                    return;
                }
                // Both values must be positive for a total. Cost 2.5 and count 4 give 10 through
                // doubelMul, formatted by convertTo2String; a zero in either field shows 0.
                if(Integer.valueOf(etNum.getText().toString().trim())>0&&
                        Double.valueOf(etMoney.getText().toString().trim())>0.0){
                    double mul = YphUtil.doubelMul(Double.valueOf(etMoney.getText().toString()
                            .trim()), Double.valueOf(etNum.getText().toString().trim()));
                    tvPrice.setText(YphUtil.convertTo2String(mul));
                }else{
                    tvPrice.setText("0");
                }
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
            public void afterTextChanged(Editable editable) {
				// Gives the same total as the cost watcher, so the price follows whichever field
				// changed last. The order of the || terms matters: each parse runs only after the
				// emptiness and leading-dot checks before it have passed.
				if (TextUtils.isEmpty(etNum.getText().toString().trim())||
                        Integer.valueOf(etNum.getText().toString().trim())<=0||
                        TextUtils.isEmpty(etMoney.getText().toString().trim())||
                        etMoney.getText().toString().trim().startsWith(".")||
                        !(Double.valueOf(etMoney.getText().toString().trim())>0.0)) {
                    tvPrice.setText("0");
                    return;
                }
                double mul = YphUtil.doubelMul(Double.valueOf(etMoney.getText().toString()
						.trim()), Double.valueOf(etNum.getText().toString().trim()));
				tvPrice.setText(YphUtil.convertTo2String(mul));
			}
		});
	}

    //选择时间
    private void showTimeDialog() {
        // A new dialog is built on each tap. Cancelling by back or by a touch outside leaves the
        // shown date unchanged.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);// 点击对话框外部可取消
        mAlertDialog.setCancelable(true); // 可以用"返回键"取消
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selet_time, null);
        mAlertDialog.setView(view);
        // Seeds the picker from the stored start fields, which also resets startTimeStr to that
        // date before any wheel move.
        initStartPick((DatePicker) view.findViewById(R.id.picker));
        TextView cancle = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the picked date to the label and derives the batch number by removing the
                // dashes, so yyyy-MM-dd becomes yyyyMMdd. This replaces whatever was typed in
                // etPici.
                tvSeldetTime.setText(startTimeStr);
                String pici = startTimeStr.replace("-", "");
                etPici.setText(pici);
                etPici.setSelection(pici.length());
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * The listener keeps startYear, startMonth and startDay in step with the wheel. Reopening the
     * dialog therefore starts at the last wheel position, even if that pick was cancelled.
     */
    private void initStartPick(DatePicker mPickView) {
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = calendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = calendar.get(Calendar.MONTH);
        }
        if (startDay == -1) {
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Calendar months run 0 to 11, so month index 8 becomes 9 and is padded to 09. Days are
        // 1-based and only padded, so 5 becomes 05.
        int m = startMonth + 1;
        String month = m < 10 ? ("0" + String.valueOf(m)) : String.valueOf(m);
        String day = startDay < 10 ? ("0" + String.valueOf(startDay)) : String.valueOf(startDay);
        startTimeStr = startYear + "-" + month + "-" + day;
        // init takes the zero-based month as stored. The callback fires on each wheel change, not
        // on confirm.
        mPickView.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                String monthStr = month < 10 ? ("0" + String.valueOf(month)) : String.valueOf(month);
                String dayStr = dayOfMonth < 10 ? ("0" + String.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth);
                startTimeStr = year + "-" + monthStr + "-" + dayStr;
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;
            }
        });
    }

    //默认今天
    private void initToday() {
        // Runs once from onCreate while the fields are still -1, so it fills in today's date. It
        // mirrors initStartPick but writes straight to the label and the batch field instead of a
        // picker.
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = calendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = calendar.get(Calendar.MONTH);
        }
        if (startDay == -1) {
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        int m = startMonth + 1;
        String month = m < 10 ? ("0" + String.valueOf(m)) : String.valueOf(m);
        String day = startDay < 10 ? ("0" + String.valueOf(startDay)) : String.valueOf(startDay);
        startTimeStr = startYear + "-" + month + "-" + day;
        tvSeldetTime.setText(startTimeStr);
        String pici = startTimeStr.replace("-", "");
        etPici.setText(pici);
        etPici.setSelection(pici.length());
    }


}
