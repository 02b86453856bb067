/*
 * Shows a form for adding a share incentive, or for viewing and editing an existing one, chosen by
 * the integer intent extra tag. Create mode posts the shop keeper, notice type and related id to
 * load a template, and fills in only the title from it. Edit mode loads the saved record by
 * shareIncentiveId and fills every field through initUI. Either load stores a JiLiBean that
 * requestCommit needs, so a submit goes out only after that has arrived. Two date dialogs write
 * yyyy-MM-dd text into the time views and two buttons flip the available flag; the confirm button
 * checks the rule and both dates, posts the form, and for tag 0 or 1 closes the screen once a
 * response is received.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import o2o.lhh.cn.sellers.management.bean.JiLiBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP商家端 —— 创建激励的界面
 */
public class CreateJiLiActivity extends BaseActivity
{
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;

    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;  // 开始时间

    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;  // 结束时间

    @InjectView(R.id.tvTitle)
    EditText tvTitle;

    @InjectView(R.id.etRuler)
    EditText etRuler;

    @InjectView(R.id.tvKiaqi)
    TextView tvKiaqi;

    @InjectView(R.id.tvZhongzhi)
    TextView tvZhongzhi;

    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;

    @InjectView(R.id.tvRight)
    TextView tvRight;

    /**
     * 0 selects create mode and any other value selects detail/edit mode. On a received submit
     * response, only 0 and 1 close the screen.
     */
    private int tag;
    private String noticeType;
    /**
     * Related id from the intent. Create mode sends it as relateId, and the record-list button
     * forwards it.
     */
    private String id;
    /**
     * yyyy-MM-dd texts built by the pickers. They are copied into the time views only when a
     * dialog's confirm button is tapped.
     */
    private String startTimeStr, endTimeStr;
    private JiLiBean bean;
    /**
     * Sent as available on submit. It starts true, initUI overwrites it from the loaded record,
     * and the two toggle buttons change it.
     */
    private boolean available = true;
    /**
     * -1 means no date has been picked yet, so the picker opens on a day derived from today. After
     * that it reopens on the last date the wheel was turned to, even if that dialog was cancelled.
     */
    private int endYear = -1, endMonth = -1, endDay = -1;
    private int startYear = -1, startDay = -1, startMonth = -1;
    private String shareIncentiveId;
    private String currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_jili);
        context = CreateJiLiActivity.this;
        ButterKnife.inject(this);

        // getIntExtra falls back to 0 when the extra is absent, so a caller that sets no tag gets
        // create mode.
        tag = getIntent().getIntExtra("tag", 0);
        noticeType = getIntent().getStringExtra("noticeType");
        id = getIntent().getStringExtra("id");
        shareIncentiveId = getIntent().getStringExtra("shareIncentiveId");

        // 如果tag是0,那么代表是跳转到了 添加激励页面.   否则就是代表跳转到了  查询某个激励的详情页面.  然后进行相应的操作.
        if(tag == 0)   // tag == 0 代表是跳转到了 添加激励界面.
        {
            requestMessage();
            // The record-list button is shown only in create mode.
            tvRight.setVisibility(View.VISIBLE);
        }
        else  // tag != 0 代表是跳转到了修改激励详情界面.
        {
            requestInfo();
            tvRight.setVisibility(View.GONE);
        }

        // Both calls run right after the load request is sent and before its response arrives, so
        // the buttons are live while bean is still null.
        initDate();
        setListener();
    }


    /**
     * 加载 添加激励界面的数据
     */
    private void requestMessage()
    {
        JSONObject object = new JSONObject();
        try
        {
            // The keeper id comes from shared preferences with an empty default. requestCommit
            // instead takes the shop id from SellerApplication.appKey.
            String shopkeeperId = (String) SharedPreferencesUtil.getValue("shopkeeperId", "");
            object.put("shopkeeperId", shopkeeperId);
            object.put("noticeType", noticeType);
            // The template is looked up by the related id taken from the intent.
            object.put("relateId", id);
        }
        catch (JSONException e)
        {
            // A JSON error is only logged, and the request is still sent with whatever fields were
            // put before it.
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.skipToCreate, true);
        request.execute(new ResultCallback()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject js = new JSONObject(response);
                    JSONObject jsonObject = js.optJSONObject("message");
                    // requestCommit reads bean, so a submit is refused until this response has
                    // arrived.
                    bean = JSON.parseObject(jsonObject.toString(), JiLiBean.class);
                    // Only the title is prefilled from the template; the dates, rule and
                    // availability stay as the user enters them.
                    tvTitle.setText(bean.getTitle());
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd()
            {
            }

            @Override
            public void onFailure(String error)
            {
            }

            @Override
            public void onStart()
            {
            }
        }, "POST", object.toString());
    }


    /**
     * 查询激励详情,填充数据
     */
    private void requestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // The record is looked up only by the id taken from the intent.
            object.put("shareIncentiveId", shareIncentiveId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.toJiLiDetail, true);
        request.execute(new ResultCallback()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject js = new JSONObject(response);
                    JSONObject jsonObject = js.optJSONObject("message");
                    bean = JSON.parseObject(jsonObject.toString(), JiLiBean.class);
                    // Runs only after bean is set, because initUI reads every value from it.
                    initUI();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd()
            {
            }

            @Override
            public void onFailure(String error)
            {
            }

            @Override
            public void onStart()
            {
            }
        }, "POST", object.toString());
    }


    /**
     * 提交这次的操作到服务器, 添加 或者 修改 激励
     * 添加或者修改激励详情
     */
    private void requestCommit()
    {
        // bean supplies relateId, cropName and the product ids, which the form itself has no
        // fields for.
        if (bean == null)
        {
            Toast.makeText(context, "数据加载中,请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object = new JSONObject();
        try
        {
            // When the intent carried no shareIncentiveId, this value is null, and org.json's put
            // removes the key instead of storing null.
            object.put("shareIncentiveId", shareIncentiveId);
            object.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("noticeType", noticeType);
            object.put("relateId", bean.getRelateId());
            // Title and rule are trimmed. The title is sent even when it is empty, because the
            // confirm check does not cover it.
            object.put("title", tvTitle.getText().toString().trim());
            object.put("cropName", bean.getCropName());
            object.put("productIds", bean.getProductIds());
            object.put("productSpecIds", bean.getProductSpecIds());
            object.put("memo", etRuler.getText().toString().trim());
            // The dates are sent as the displayed text: either a picker's yyyy-MM-dd string or the
            // strings initUI copied from the server.
            object.put("startDate", tvStartTime.getText().toString().trim());
            object.put("endDate", tvEndTime.getText().toString().trim());
            object.put("available", available);
            object.put("userId", SharedPreferencesUtil.getValue("RELATEID",""));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.saveShareIncentive, false);
        request.execute(new ResultCallback()
        {
            @Override
            public void onResponse(String response)
            {
                // The response body is not read; reaching onResponse is what counts as a saved
                // incentive here.
                Toast.makeText(CreateJiLiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                if (tag == 0)  // 如果 tag 为0 代表是跳转到了  添加激励界面.
                {
                    finish();
                    finishAnim();
                }
                else if (tag == 1)  // 如果 tag == 1 代表是跳转到了 修改激励激励界面.
                {
                    // RESULT_OK lets a caller that started this screen for a result see that the
                    // edit was saved. A tag other than 0 or 1 leaves the screen open.
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }
            }

            @Override
            public void onEnd()
            {
            }

            @Override
            public void onFailure(String error)
            {
            }

            @Override
            public void onStart()
            {
            }
        }, "POST", object.toString());
    }


    /**
     * 初始化UI
     */
    private void initUI()
    {
        // Replaces the intent's notice type with the record's, so both submit and the record-list
        // button use the stored value.
        noticeType = bean.getNoticeType();
        tvStartTime.setText(bean.getStartDate());  // 设置 开始时间
        tvEndTime.setText(bean.getEndDate());  // 设置 结束时间
        tvTitle.setText(bean.getTitle());
        etRuler.setText(bean.getMemo());

        // Copying the flag means that leaving the toggles untouched resubmits the record's stored
        // state.
        available = bean.isAvailable();  // 是否生效

        // 判断当前的是否生效标识. true —— 代表生效, false —— 代表失效
        if (bean.isAvailable() == true)
        {
            // The active button gets the actionbar background with white text, the same scheme the
            // two toggle listeners apply.
            tvKiaqi.setBackgroundColor(context.getResources().getColor(R.color.actionbar_background));
            tvZhongzhi.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvKiaqi.setTextColor(context.getResources().getColor(R.color.white));
            tvZhongzhi.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        else
        {
            tvZhongzhi.setBackgroundColor(context.getResources().getColor(R.color.actionbar_background));
            tvKiaqi.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvZhongzhi.setTextColor(context.getResources().getColor(R.color.white));
            tvKiaqi.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }


    /**
     * 初始化当前时间
     */
    private void initDate()
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. For example, a month index of 2 gives "3月".
        currentTime = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }


    /**
     * 为控件设置监听事件
     */
    private void setListener()
    {
        // 跳转到 激励记录界面
        tvRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The explicit component opens JiLiListActivity with the current notice type and
                // related id.
                ComponentName componentName = new ComponentName(CreateJiLiActivity.this, JiLiListActivity.class);
                Intent intent = new Intent();
                intent.putExtra("noticeType", noticeType);
                intent.putExtra("id", id);
                intent.setComponent(componentName);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        // 提交添加/修改激励的信息到服务器.
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in order: rule text first, then both dates; only when all are
                // non-blank after trimming does the submit start.
                if (TextUtils.isEmpty(etRuler.getText().toString().trim()))
                {
                    Toast.makeText(context, "请填写分享激励规则", Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim()) || TextUtils.isEmpty(tvEndTime.getText().toString().trim()))
                {
                    Toast.makeText(context, "请填写完整的活动时间", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    requestCommit();
                }
            }
        });


        // 设置 未生效按钮
        tvZhongzhi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the local flag and the styling change here; nothing reaches the server
                // until confirm is tapped.
                available = false;

                tvZhongzhi.setBackgroundColor(context.getResources().getColor(R.color.actionbar_background));
                tvKiaqi.setBackgroundColor(context.getResources().getColor(R.color.white));
                tvZhongzhi.setTextColor(context.getResources().getColor(R.color.white));
                tvKiaqi.setTextColor(context.getResources().getColor(R.color.text_black));
            }
        });


        // 设置 生效按钮
        tvKiaqi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                available = true;
                tvKiaqi.setBackgroundColor(context.getResources().getColor(R.color.actionbar_background));
                tvZhongzhi.setBackgroundColor(context.getResources().getColor(R.color.white));
                tvKiaqi.setTextColor(context.getResources().getColor(R.color.white));
                tvZhongzhi.setTextColor(context.getResources().getColor(R.color.text_black));
            }
        });


        // 设置开始时间的界面
        tvStartTime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showTimeDialog();
            }
        });


        // 设置结束时间的界面
        tvEndTime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEndTimeDialog();
            }
        });


        // 监听返回上一级界面
        imgLeftBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                finishAnim();
            }
        });
    }


    /**
     * 选择开始时间
     */
    private void showTimeDialog()
    {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(CreateJiLiActivity.this).create();
        // Cancelling leaves tvStartTime unchanged, but any date already turned to stays in
        // startYear, startMonth and startDay.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(CreateJiLiActivity.this);
        View contentView = inflater.inflate(R.layout.dialog_show_time, null);
        DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.dateStartPicker);
        // This local tvConfirm is the dialog's own button and hides the activity's field of the
        // same name.
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tvStartConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // If the wheel was never turned, startTimeStr holds the default initStartPick set
                // before the dialog was shown, so this never writes null.
                tvStartTime.setText(startTimeStr);
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initStartPick(datePicker);
        mAlertDialog.setView(contentView);
        mAlertDialog.show();
    }


    /**
     * 选择结束时间
     */
    private void showEndTimeDialog()
    {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(CreateJiLiActivity.this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(CreateJiLiActivity.this);
        View contentView = inflater.inflate(R.layout.dialog_show_time, null);
        // The end dialog reuses the start dialog's layout and view ids; only its picker state and
        // target view differ.
        DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.dateStartPicker);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tvStartConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tvEndTime.setText(endTimeStr);
                tvEndTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initEndPick(datePicker);
        mAlertDialog.setView(contentView);
        mAlertDialog.show();
    }


    /**
     * 初始化日历选择框
     */
    private void initEndPick(DatePicker datePicker)
    {
        Calendar currentCale = Calendar.getInstance();
        // Each part still at -1 is filled from today, with the day number plus one.
        if (endYear == -1)
        {
            endYear = currentCale.get(Calendar.YEAR);
        }
        if (endMonth == -1)
        {
            endMonth = currentCale.get(Calendar.MONTH);
        }

        if (endDay == -1)
        {
            endDay = currentCale.get(Calendar.DAY_OF_MONTH) + 1;
        }
        if (TextUtils.isEmpty(endTimeStr))
        {
            Calendar cale = Calendar.getInstance();
            // Calendar.add carries over into the next month or year. The default text is tomorrow
            // as yyyy-MM-dd, so confirming without turning the wheel submits tomorrow.
            cale.add(Calendar.DATE, 1);
            SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
            endTimeStr = sdft.format(cale.getTime());
        }
        // init sets the shown date and the listener. The listener fires only when the user changes
        // the date, so endTimeStr keeps its previous or default value until then.
        datePicker.init(endYear, endMonth, endDay, new DatePicker.OnDateChangedListener()
        {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
            {
                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;

                // monthOfYear is zero-based, so 1 is added before zero-padding. For example,
                // monthOfYear 2 and day 5 give "03" and "05", and the text becomes year-03-05.
                String months = endMonth + 1 < 10 ? "0" + String.valueOf((endMonth + 1)) : String.valueOf((endMonth + 1));
                String days = endDay < 10 ? "0" + String.valueOf(endDay) : String.valueOf(endDay);
                endTimeStr = endYear + "-" + months + "-" + days;
            }
        });
    }


    /**
     * 初始化时间选择控件
     */
    private void initStartPick(DatePicker datePicker)
    {
        Calendar currentCale = Calendar.getInstance();
        // The same -1 defaulting as the end picker, kept in a separate set of fields, so the start
        // and end dates are chosen independently.
        if (startYear == -1)
        {
            startYear = currentCale.get(Calendar.YEAR);
        }
        if (startMonth == -1)
        {
            startMonth = currentCale.get(Calendar.MONTH);
        }

        if (startDay == -1)
        {
            startDay = currentCale.get(Calendar.DAY_OF_MONTH) + 1;
        }
        // Set before the dialog is shown, so confirming right away writes tomorrow's date rather
        // than null.
        if (TextUtils.isEmpty(startTimeStr))
        {
            Calendar cale = Calendar.getInstance();
            cale.add(Calendar.DATE, 1);
            SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
            startTimeStr = sdft.format(cale.getTime());
        }

        datePicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener()
        {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
            {
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;

                // The same zero-based month correction and two-digit padding as the end picker.
                // For example, monthOfYear 11 and day 9 give "12" and "09".
                String months = startMonth + 1 < 10 ? "0" + String.valueOf((startMonth + 1)) : String.valueOf((startMonth + 1));
                String days = startDay < 10 ? "0" + String.valueOf(startDay) : String.valueOf(startDay);
                startTimeStr = startYear + "-" + months + "-" + days;
            }
        });
    }
}
