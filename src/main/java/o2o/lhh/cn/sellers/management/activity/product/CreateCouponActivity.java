/*
 * Lets a seller create a "full amount minus discount" coupon, or edit one when the launching
 * intent carries an "id" extra. onCreate binds the views, records the current year and month, and
 * loads the existing coupon through request when an id is present. It then wires the listeners in
 * setListener. The date-picker dialogs write the chosen dates into shared string and
 * year/month/day fields, and their confirm buttons copy those strings into tvStartTime and
 * tvEndTime. The swatch listeners keep bgcolorStr in step with the preview background.
 * requestCommit validates the form, posts every field as JSON, then refreshes any open coupon list
 * and detail screens and closes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CouponDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateCouponActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.view2)
    View view2;
    @InjectView(R.id.view3)
    View view3;
    @InjectView(R.id.view4)
    View view4;
    @InjectView(R.id.view5)
    View view5;
    @InjectView(R.id.view6)
    View view6;
    @InjectView(R.id.view7)
    View view7;
    @InjectView(R.id.linearMoban)
    LinearLayout linearMoban;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.etMan)
    EditText etMan;
    @InjectView(R.id.etJian)
    EditText etJian;
    @InjectView(R.id.youhuiCount)
    EditText youhuiCount;
    @InjectView(R.id.etXianlingCount)
    EditText etXianlingCount;
    @InjectView(R.id.etCouponTitle)
    EditText etCouponTitle;
    @InjectView(R.id.tvShengcheng)
    TextView tvShengcheng;
    @InjectView(R.id.tvLimit)
    TextView tvLimit;

    /**
     * Hex code sent as "bgcolor". It starts as the same code the view6 handler sets, and initUI
     * maps the same seven codes back to R.color.view1..view7.
     */
    private String bgcolorStr = "#122db8";
    /**
     * Null or empty means create mode. Otherwise it holds the coupon id that request loads and
     * requestCommit sends back as couponId.
     */
    private String id = "";
    /**
     * A value of -1 marks a part not yet chosen. initEndPick then replaces each such part with the
     * current year, the zero-based month and today's day-of-month plus one. The month stays
     * zero-based, as DatePicker reports it.
     */
    private int endYear = -1, endMonth = -1, endDay = -1;
    /**
     * Built once in initDate as the year followed by the unpadded month. The title button reads it
     * only while no start date has been picked.
     */
    private String currentTime;//默认时间-当前时间
    /**
     * Strings in yyyy-MM-dd form. Each is filled with tomorrow's date the first time its dialog
     * opens, then overwritten on every picker change. The dialog's confirm button copies it into
     * the matching TextView, which is what requestCommit actually sends.
     */
    private String startTimeStr, endTimeStr;
    private int startYear = -1, startDay = -1, startMonth = -1;
    /**
     * Set only by start-picker changes, so an empty tagYear tells the title button to fall back to
     * currentTime.
     */
    private String tagYear;
    private String tagMonth;
    /**
     * Set only in edit mode, from the "message" object of the toCoupon reply.
     */
    private CouponDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coupon);
        // Assigned before any listener or initUI can read it for toasts and colour lookups.
        context = this;
        ButterKnife.inject(this);
        // Must run before the title button can be pressed, since that button may read currentTime.
        initDate();
        id = getIntent().getStringExtra("id");
        // 如果有id 判断是编辑
        if (!TextUtils.isEmpty(id))
            //发起编辑优惠劵详情请求
            request();
        setListener();

    }

    /**
     * Fetches the coupon being edited by posting {"couponId": id} as the request body to
     * LhhURLConstant.toCoupon.
     */
    private void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("couponId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest httpRequest = new KHttpRequest(this,
                LhhURLConstant.toCoupon, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject jsonObject = object.optJSONObject("message");
                    // fastjson maps the reply's "message" object onto CouponDetailBean.
                    bean = JSON.parseObject(jsonObject.toString(), CouponDetailBean.class);
                    // The stored colour replaces the default here. Without this, resubmitting
                    // without touching a swatch would send the initial default code instead of the
                    // coupon's own colour.
                    bgcolorStr = bean.getBgcolor();
                    // Runs only when parsing succeeded. A JSONException is printed and the form
                    // stays as it was.
                    initUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }

    /**
     * 编辑-初始化UI
     */
    private void initUI() {
        // tvLimit receives text only here, so it is never updated in create mode. Numbers are
        // turned into text with + "", so a useLimit of 3 reads as 限领3张.
        tvLimit.setText("限领" + bean.getUseLimit() + "张");//优惠券描述
        etMan.setText(bean.getSourceValue() + "");//满
        etJian.setText(bean.getCouponValue() + "");//减
        tvStartTime.setText(bean.getStartDate());//开始时间
        tvEndTime.setText(bean.getEndDate());//结束时间
        youhuiCount.setText(bean.getCouponCount() + "");//优惠券数量
        etXianlingCount.setText(bean.getUseLimit() + "");//每人限领数量
        etCouponTitle.setText(bean.getCouponTitle());//优惠券标题
        // The seven codes map to R.color.view1..view7 in the same order as the swatch listeners in
        // setListener. A code outside the seven leaves the preview background unchanged, while
        // bgcolorStr still holds that code for resubmission.
        if (bean.getBgcolor().equals("#ef1a1a")) {//红色
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view1));
        } else if (bean.getBgcolor().equals("#f49b16")) {
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view2));
        } else if (bean.getBgcolor().equals("#f1d51a")) {
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view3));
        } else if (bean.getBgcolor().equals("#32be0e")) {
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view4));
        } else if (bean.getBgcolor().equals("#2188ed")) {
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view5));
        } else if (bean.getBgcolor().equals("#122db8")) {
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view6));
        } else if (bean.getBgcolor().equals("#a80dd5")) {
            linearMoban.setBackgroundColor(context.getResources()
                    .getColor(R.color.view7));
        }
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The month is not zero-padded, unlike
        // tagMonth, so a calendar month of 0 yields "1" before 月.
        currentTime = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";

    }


    private void setListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation happens inside requestCommit, not here.
                requestCommit();
            }
        });
        tvShengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rule amounts must be non-empty after trimming. For example, etMan "100" and
                // etJian "20" produce a title containing 满100元减20元, preceded by the year and month
                // text.
                if (!TextUtils.isEmpty(etMan.getText().toString().trim())
                        && !TextUtils.isEmpty(etJian.getText().toString().trim())) {
                    // tagYear is set only once the start picker has changed. Until then the title
                    // uses currentTime, which is the month when the screen opened, not
                    // tvStartTime's text.
                    if (TextUtils.isEmpty(tagYear)) {
                        etCouponTitle.setText(currentTime+"针对本店所有商品，开展满" + etMan.getText().toString().trim() + "元减" +
                                etJian.getText().toString().trim() + "元大促销活动。");
                    } else {
                        etCouponTitle.setText(tagYear + "年" + tagMonth + "月针对本店所有商品，开展满" + etMan.getText().toString().trim() + "元减" +
                                etJian.getText().toString().trim() + "元大促销活动。");
                    }
                } else {
                    Toast.makeText(context, "请填写完整的活动规则", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimeDialog();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        // Each swatch updates both the preview colour and bgcolorStr. Its hex code must stay
        // paired with the same code in initUI, so that edit mode shows the matching colour.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view1));
                bgcolorStr = "#ef1a1a";
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view2));
                bgcolorStr = "#f49b16";
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view3));
                bgcolorStr = "#f1d51a";
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view4));
                bgcolorStr = "#32be0e";
            }
        });
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view5));
                bgcolorStr = "#2188ed";
            }
        });
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view6));
                bgcolorStr = "#122db8";
            }
        });
        view7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources()
                        .getColor(R.color.view7));
                bgcolorStr = "#a80dd5";
            }
        });
    }

    /**
     * 开始时间弹窗
     */
    private void showTimeDialog() {
        // A fresh dialog is built on every tap. The picker starts from the remembered startYear,
        // startMonth and startDay, so reopening shows the last chosen date.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_show_time, null);
        DatePicker datePicker = (DatePicker) view
                .findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) view
                .findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies startTimeStr even if the picker was never moved; in that case it holds
                // the tomorrow default from initStartPick. Cancelling by touching outside leaves
                // tvStartTime unchanged, although startTimeStr may already hold the new pick.
                tvStartTime.setText(startTimeStr);
                tvStartTime.setTextColor(context.getResources()
                        .getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        // Must run before show, so that startTimeStr has its default before the confirm button can
        // be pressed.
        initStartPick(datePicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * 初始化结束日期控件
     *
     * @param endPicker 日期控件
     */
    private void initEndPick(DatePicker endPicker) {
        Calendar calendar = Calendar.getInstance();
        if (endYear == -1)
            endYear = calendar.get(Calendar.YEAR);
        if (endMonth == -1)
            endMonth = calendar.get(Calendar.MONTH);
        if (endDay == -1)
            endDay = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        // The default string uses Calendar.add, so it rolls into the next month or year as needed.
        // It is set only when empty, so later openings keep the last pick.
        if (TextUtils.isEmpty(endTimeStr)) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            endTimeStr = new SimpleDateFormat("yyyy-MM-dd")
                    .format(calendar1.getTime());
        }
        // DatePicker.init positions the picker and registers a listener that fires on each change,
        // with the month delivered zero-based.
        endPicker.init(endYear, endMonth, endDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;
                String endMonthStr;
                // Zero-pads month and day. For example, monthOfYear 8 and dayOfMonth 12 give "09"
                // and "12", so endTimeStr ends in "-09-12".
                if (endMonth + 1 < 10) {
                    endMonthStr = "0" + String.valueOf(endMonth + 1);
                } else {
                    endMonthStr = String.valueOf(endMonth + 1);
                }
                String endDayStr;
                if (endDay < 10) {
                    endDayStr = "0" + String.valueOf(endDay);
                } else {
                    endDayStr = String.valueOf(endDay);
                }
                endTimeStr = endYear + "-" + endMonthStr + "-" + endDayStr;
            }
        });
    }

    /**
     * 初始化开始日期控件
     *
     * @param startPicker 日期控件
     */
    private void initStartPick(DatePicker startPicker) {
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1)
            startYear = calendar.get(Calendar.YEAR);
        if (startMonth == -1)
            startMonth = calendar.get(Calendar.MONTH);
        if (startDay == -1)
            startDay = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        if (TextUtils.isEmpty(startTimeStr)) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            startTimeStr = new SimpleDateFormat("yyyy-MM-dd")
                    .format(calendar1.getTime());
        }
        // Works like the end-date listener, but also records tagYear and tagMonth for the title
        // button.
        startPicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;
                String startMonthStr;
                // For example, monthOfYear 2 and dayOfMonth 5 give "03" and "05". tagMonth becomes
                // "03" and startTimeStr ends in "-03-05".
                if (startMonth + 1 < 10) {
                    startMonthStr = "0" + String.valueOf(startMonth + 1);
                } else {
                    startMonthStr = String.valueOf(startMonth + 1);
                }
                String startDayStr;
                if (startDay < 10) {
                    startDayStr = "0" + String.valueOf(startDay);
                } else {
                    startDayStr = String.valueOf(startDay);
                }
                startTimeStr = startYear + "-" + startMonthStr + "-" + startDayStr;
                tagYear = String.valueOf(startYear);
                tagMonth = startMonthStr;
            }
        });
    }

    /**
     * Mirrors showTimeDialog for the end date. It reuses the dialog_show_time layout with its
     * dateStartPicker and tvStartConfirm ids, but writes into the end fields.
     */
    private void showEndTimeDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_show_time, null);
        DatePicker datePicker = (DatePicker) view
                .findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) view
                .findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies endTimeStr, the tomorrow default if the picker was not moved, into the
                // field that requestCommit sends as endDate.
                tvEndTime.setText(endTimeStr);
                tvEndTime.setTextColor(context.getResources()
                        .getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initEndPick(datePicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * Checks run in a fixed order: rule amounts, both dates, coupon count, per-user limit, title.
     * The first failure shows a single toast and nothing is sent.
     */
    private void requestCommit() {
        //创建优惠券详情
        if (!TextUtils.isEmpty(etMan.getText().toString().trim())
                && !TextUtils.isEmpty(etJian.getText().toString().trim())) {
            if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())
                    || TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                Toast.makeText(context, "请填写完整的活动时间", Toast.LENGTH_SHORT).show();
            } else {
                if (TextUtils.isEmpty(youhuiCount.getText().toString().trim())) {
                    Toast.makeText(context, "请填写优惠券数量", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etXianlingCount.getText().toString().trim())) {
                    Toast.makeText(context, "请填写每个用户限领数量", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etCouponTitle.getText().toString().trim())) {
                    Toast.makeText(context, "请填写优惠券标题", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("bgcolor", bgcolorStr);
                        // Numeric values are sent as the trimmed strings the user typed, not as
                        // parsed numbers, so any format checking is left to the server.
                        jsonObject.put("couponCount", youhuiCount.getText().toString().trim());
                        // In create mode getStringExtra returns null when the extra is absent.
                        // org.json's put with a null value removes the key, so couponId is left
                        // out of the request.
                        jsonObject.put("couponId", id);
                        jsonObject.put("couponTitle", etCouponTitle.getText().toString().trim());
                        jsonObject.put("couponValue", etJian.getText().toString().trim());
                        jsonObject.put("endDate", tvEndTime.getText().toString().trim());
                        // shopId comes from SellerApplication.appKey under "shopkeeperId".
                        // relateId is read from shared preferences, with "" as the default.
                        jsonObject.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
                        jsonObject.put("sourceValue", etMan.getText().toString().trim());
                        jsonObject.put("startDate", tvStartTime.getText().toString().trim());
                        jsonObject.put("useLimit", etXianlingCount.getText().toString().trim());
                        jsonObject.put("memo", "");
                        jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    KHttpRequest httpRequest = new KHttpRequest(this,
                            LhhURLConstant.createCoupon, false);
                    httpRequest.execute(new ResultCallback() {
                        @Override
                        public void onFailure(String errorMessage) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Each screen is refreshed through its static instance field only when
                            // that field is non-null, so returning to it shows the saved coupon.
                            if (CouponListActivity.instance != null)
                                CouponListActivity.instance.refreshDatas();
                            if (CouponDetailActivity.instance != null)
                                CouponDetailActivity.instance.refreshDatas();
                            // The activity closes only after a response arrives. The empty
                            // onFailure leaves the form open with the user's input intact.
                            CreateCouponActivity.this.finish();
                            CreateCouponActivity.this.finishAnim();
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {

                        }
                    }, "POST", jsonObject.toString());
                }
            }
        } else {
            Toast.makeText(context, "请填写完整的活动规则", Toast.LENGTH_SHORT).show();
        }
    }
}
