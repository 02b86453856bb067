/*
 * Screen for creating or editing a top-up card promotion: a title, a start and end date, a
 * background colour and up to five pairs of amounts. When an "id" extra is present, it first POSTs
 * that id, parses the "message" object of the reply into a ChongzhiModifyBean and fills the form
 * from it. Date dialogs and colour swatches write into shared fields (startTimeStr, endTimeStr,
 * tagYear, tagMonth, bgcolorStr), which the title generator and the submit request later read. On
 * submit, the form is checked, sent as JSON, any open list or detail screen is refreshed, and the
 * activity closes.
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
import o2o.lhh.cn.sellers.management.bean.ChongzhiModifyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateChongzhiActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;//返回
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;//开始时间
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;//结束时间
    /**
     * view1 to view7 are the colour swatches; each click handler in setListener paints linearMoban
     * and stores the matching hex string in bgcolorStr.
     */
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
    LinearLayout linearMoban;//模板背景
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;//确认
    /**
     * The first pair of amounts is required by both the title generator and requestCommit; pairs 2
     * to 5 are optional.
     */
    @InjectView(R.id.etMan)
    EditText etMan;//满多少钱
    @InjectView(R.id.etJian)
    EditText etJian;//减多少钱
    @InjectView(R.id.etCouponTitle)
    EditText etCouponTitle;//优惠券标题
    @InjectView(R.id.tvShengcheng)
    TextView tvShengcheng;//生成
    @InjectView(R.id.etMan2)
    EditText etMan2;//满多少钱
    @InjectView(R.id.etJian2)
    EditText etJian2;//减多少钱
    @InjectView(R.id.etMan3)
    EditText etMan3;//满多少钱
    @InjectView(R.id.etJian3)
    EditText etJian3;//减多少钱
    @InjectView(R.id.etMan4)
    EditText etMan4;//满多少钱
    @InjectView(R.id.etJian4)
    EditText etJian4;//减多少钱
    @InjectView(R.id.etMan5)
    EditText etMan5;//满多少钱
    @InjectView(R.id.etJian5)
    EditText etJian5;//减多少钱

    /**
     * Sent as "bgcolor" on submit. It starts as the sixth swatch's value and is replaced by a
     * swatch click or by the loaded bean's colour.
     */
    private String bgcolorStr="#122db8";
    /**
     * Holds the "id" intent extra; getStringExtra returns null when the extra is absent, and an
     * empty or null id means a new card is being created.
     */
    private String id="";
    /**
     * Set only by the detail request; initUI reads it, so it stays null on the create path.
     */
    private ChongzhiModifyBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_chongzhi);
        context = this;
        ButterKnife.inject(this);
        // Only builds the year-month prefix for generated titles; it touches no views.
        initDate();
        id=getIntent().getStringExtra("id");
        // Loading is skipped when there is no id, so a new card starts with a blank form and the
        // default colour.
        if(!TextUtils.isEmpty(id)){
            request();
        }
        // Listeners are attached right after injection, so the form is usable while the detail
        // request is still pending.
        setListener();
    }

    /**
     * Fetches an existing card by sending {"refillCardId": id} as the POST body and fills the form
     * when the reply arrives.
     */
    private void request() {
        JSONObject object=new JSONObject();
        try {
            object.put("refillCardId",id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        new KHttpRequest(CreateChongzhiActivity.this, LhhURLConstant.toUpdateDetailChongzhi, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // The card sits under "message"; it is parsed with fastjson into the bean, its
                    // colour becomes the one submitted later, and only then are the widgets
                    // filled.
                    JSONObject obj=jsonObject.optJSONObject("message");
                    bean= JSON.parseObject(obj.toString(),ChongzhiModifyBean.class);
                    bgcolorStr=bean.getBgcolor();
                    initUI();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {

            }
        }, "POST", object.toString());
    }

    /**
     * Copies the loaded bean into the form. The amounts are written with +"" so that numeric
     * getters become text.
     */
    private void initUI() {
        // Rule i goes into the i-th Man/Jian pair. A bean with two rules fills pairs 1 and 2 and
        // leaves 3 to 5 as they were; rules past the fifth have no fields and are skipped.
        for(int i=0;i<bean.getRules().size();i++){
            if(i==0){
                etMan.setText(bean.getRules().get(0).getSourceAmount()+"");
                etJian.setText(bean.getRules().get(0).getPresentAmount()+"");
            }
            if(i==1){
                etMan2.setText(bean.getRules().get(1).getSourceAmount()+"");
                etJian2.setText(bean.getRules().get(1).getPresentAmount()+"");
            }
            if(i==2){
                etMan3.setText(bean.getRules().get(2).getSourceAmount()+"");
                etJian3.setText(bean.getRules().get(2).getPresentAmount()+"");
            }
            if(i==3){
                etMan4.setText(bean.getRules().get(3).getSourceAmount()+"");
                etJian4.setText(bean.getRules().get(3).getPresentAmount()+"");
            }
            if(i==4){
                etMan5.setText(bean.getRules().get(4).getSourceAmount()+"");
                etJian5.setText(bean.getRules().get(4).getPresentAmount()+"");
            }
        }
        // The loaded dates go straight into the date labels. The picker fields stay at -1, so
        // opening a dialog still starts from tomorrow's default.
        tvStartTime.setText(bean.getStartDate());
        tvEndTime.setText(bean.getEndDate());

        etCouponTitle.setText(bean.getTitle());
        // Maps the stored hex string back to the same colour resource its swatch uses; a string
        // matching none of the seven leaves the background unchanged, while bgcolorStr still keeps
        // that string.
        if(bean.getBgcolor().equals("#ef1a1a")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view1));
        }else if(bean.getBgcolor().equals("#f49b16")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view2));
        }else if(bean.getBgcolor().equals("#f1d51a")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view3));
        }else if(bean.getBgcolor().equals("#32be0e")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view4));
        }else if(bean.getBgcolor().equals("#2188ed")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view5));
        }else if(bean.getBgcolor().equals("#122db8")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view6));
        }else if(bean.getBgcolor().equals("#a80dd5")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view7));
        }
    }

    /**
     * Year-month prefix for generated titles when no start date has been picked, for example year
     * plus "年5月" in May.
     */
    private String currentTime;
    private void initDate() {
        Calendar cal= Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to show the calendar month; this value is
        // not zero-padded.
        int month=cal.get(Calendar.MONTH)+1;
        currentTime=year+"年"+month+"月";
    }

    /**
     * Wires the confirm, generate, date, back and swatch clicks; it depends on ButterKnife.inject
     * having already filled the fields.
     */
    private void setListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCommit();
            }
        });
        tvShengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Generating a title needs the first pair, the same rule that requestCommit
                // enforces.
                if(TextUtils.isEmpty(etMan.getText().toString().trim())||TextUtils.isEmpty(etJian.getText().toString().trim())){
                    Toast.makeText(context,"请填写完整的活动规则",Toast.LENGTH_SHORT).show();
                }else {
                    // tagYear is set only by the start picker's change callback, so until the user
                    // moves that picker the current month is used. With amounts 100 and 20 the
                    // text reads "...充100元送20元..."; the picked month is zero-padded (for example
                    // "03"), while the current-month prefix is not.
                    if(TextUtils.isEmpty(tagYear)){
                        //没有选择时间 使用当前月份
                        etCouponTitle.setText(currentTime+"针对本店所有商品，开展充"+etMan.getText().toString().trim()+"元送"+etJian.getText().toString().trim()+"元大促销活动。");
                    }else {
                        //已经选择时间 使用选择时间
                        etCouponTitle.setText(tagYear+"年"+tagMonth+"月针对本店所有商品，开展充"+etMan.getText().toString().trim()+"元送"+etJian.getText().toString().trim()+"元大促销活动。");
                    }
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
        // Closes the screen without saving; finishAnim is the transition helper from BaseActivity.
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        // Each swatch pairs a colour resource for the preview with the hex string sent to the
        // server; initUI relies on the same pairs in reverse.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view1));
                bgcolorStr="#ef1a1a";
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view2));
                bgcolorStr="#f49b16";
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view3));
                bgcolorStr="#f1d51a";
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view4));
                bgcolorStr="#32be0e";
            }
        });
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view5));
                bgcolorStr="#2188ed";
            }
        });
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view6));
                bgcolorStr="#122db8";
            }
        });
        view7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view7));
                bgcolorStr="#a80dd5";
            }
        });
    }

    /**
     * Builds a fresh dialog on every click, but the chosen date persists in the start fields, so
     * the picker reopens at the last selection.
     */
    private void showTimeDialog() {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_time, null);
        DatePicker startPicker= (DatePicker) view.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm= (TextView) view.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies whatever startTimeStr holds. If the picker was never moved, that
                // is the default set in initStartPick, tomorrow's date.
                tvStartTime.setText(startTimeStr);
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        // The picker is initialised before the dialog is shown, so startTimeStr already has a
        // value when confirm can be pressed.
        initStartPick(startPicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * Reuses the start dialog's layout and its ids, so the same widgets serve the end date, backed
     * by the end fields.
     */
    private void showEndTimeDialog() {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_time, null);
        DatePicker endPicker= (DatePicker) view.findViewById(R.id.dateStartPicker);
        TextView tvEndConfirm= (TextView) view.findViewById(R.id.tvStartConfirm);
        tvEndConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEndTime.setText(endTimeStr);
                tvEndTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initEndPick(endPicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * -1 marks "not picked yet"; initEndPick replaces each value with today's value once and
     * afterwards keeps the user's choice.
     */
    private int endYear=-1;
    private int endMonth=-1;
    private int endDay=-1;
    private String endTimeStr;
    private void initEndPick(DatePicker datePicker) {
        Calendar cal= Calendar.getInstance();
        if(endYear==-1){
            endYear=cal.get(Calendar.YEAR);// 获取当前年份
        }
        if(endMonth==-1){
            endMonth=cal.get(Calendar.MONTH);// 获取当前月份
        }
        if(endDay==-1){
            // The default day is today's day of month plus one, matching the tomorrow string built
            // just below.
            endDay=cal.get(Calendar.DAY_OF_MONTH)+1;
        }
        // Formatted as yyyy-MM-dd from a Calendar moved forward one day, so the confirm button has
        // a value even when the picker is untouched.
        if(TextUtils.isEmpty(endTimeStr)){
            Calendar cal2= Calendar.getInstance();
            cal2.add(Calendar.DAY_OF_MONTH,1);
            endTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(cal2.getTime());
        }
        // DatePicker months are 0-based, the same as the stored endMonth, so the stored values can
        // be passed back unchanged.
        datePicker.init(endYear, endMonth, endDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker arg0, int year, int month, int day) {
                endYear=year;
                endMonth=month;
                endDay=day;
                // Converts to a 1-based month and pads both parts to two digits: month 2 and day 7
                // become "03" and "07", giving year-03-07.
                String mouthStr=endMonth+1<10?"0"+String.valueOf(endMonth+1):String.valueOf(endMonth+1);
                String dayStr=endDay<10?"0"+String.valueOf(endDay):String.valueOf(endDay);
                endTimeStr=endYear+"-"+mouthStr+"-"+dayStr;
            }
        });
    }

    private int startYear=-1;
    private int startDay=-1;
    private int startMonth=-1;
    private String startTimeStr;
    /**
     * Set only when the start picker changes. They feed the generated title, and tagMonth keeps
     * the two-digit form.
     */
    private String tagYear;
    private String tagMonth;
    private void initStartPick(DatePicker datePicker) {
        Calendar cal= Calendar.getInstance();
        if(startYear==-1){
            startYear=cal.get(Calendar.YEAR);// 获取当前年份
        }
        if(startMonth==-1){
            startMonth=cal.get(Calendar.MONTH);// 获取当前月份
        }
        if(startDay==-1){
            startDay=cal.get(Calendar.DAY_OF_MONTH)+1;
        }
        if(TextUtils.isEmpty(startTimeStr)){
            Calendar cal2= Calendar.getInstance();
            cal2.add(Calendar.DAY_OF_MONTH,1);
            startTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(cal2.getTime());
        }
        datePicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker arg0, int year, int month, int day) {
                startYear=year;
                startMonth=month;
                startDay=day;
                String mouthStr=startMonth+1<10?"0"+String.valueOf(startMonth+1):String.valueOf(startMonth+1);
                String dayStr=startDay<10?"0"+String.valueOf(startDay):String.valueOf(startDay);
                startTimeStr=startYear+"-"+mouthStr+"-"+dayStr;
                // Updated on every change, so the title uses the most recent start date scrolled
                // to, even if the dialog is then dismissed without confirming.
                tagYear=String.valueOf(startYear);
                tagMonth=String.valueOf(mouthStr);
            }
        });
    }

    /**
     * Checks the first pair, both date labels and the title in that order, stopping with a toast
     * at the first gap, then POSTs the whole form.
     */
    private void requestCommit() {
        if(TextUtils.isEmpty(etMan.getText().toString().trim())||TextUtils.isEmpty(etJian.getText().toString().trim())){
            Toast.makeText(context,"请填写完整的活动规则",Toast.LENGTH_SHORT).show();
            return;
        }
        // Both labels are read as text, and no check compares the two dates.
        if(TextUtils.isEmpty(tvStartTime.getText().toString().trim())||TextUtils.isEmpty(tvEndTime.getText().toString().trim())){
            Toast.makeText(context,"请填写完整的活动时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etCouponTitle.getText().toString().trim())){
            Toast.makeText(context,"请填写充值卡标题",Toast.LENGTH_SHORT).show();
            return;
        }
        // A JSONException while building the body is only printed, and the request is still sent
        // with whatever keys were added before it.
        JSONObject object=new JSONObject();
        try {
            object.put("bgcolor",bgcolorStr);
            // For a new card id is null, and org.json's put with a null value removes the key, so
            // "refillCardId" is left out of the body.
            object.put("refillCardId",id);
            object.put("title",etCouponTitle.getText().toString().trim());
            object.put("endDate",tvEndTime.getText().toString().trim());
            // The shop id is read from SellerApplication.appKey under "shopkeeperId".
            object.put("shopId",SellerApplication.appKey.get("shopkeeperId"));
            object.put("startDate",tvStartTime.getText().toString().trim());
            JSONArray array=new JSONArray();
            // A pair is added only when both of its fields are filled, in field order. If pairs 1
            // and 3 are complete and pair 2 is half-filled, "rules" holds two entries. Amounts are
            // sent as trimmed strings.
            if(!TextUtils.isEmpty(etMan.getText().toString().trim())&&!TextUtils.isEmpty(etJian.getText().toString().trim())){
                JSONObject object1=new JSONObject();
                object1.put("sourceAmount",etMan.getText().toString().trim());
                object1.put("presentAmount",etJian.getText().toString().trim());
                array.put(object1);
            }
            if(!TextUtils.isEmpty(etMan2.getText().toString().trim())&&!TextUtils.isEmpty(etJian2.getText().toString().trim())){
                JSONObject object2=new JSONObject();
                object2.put("sourceAmount",etMan2.getText().toString().trim());
                object2.put("presentAmount",etJian2.getText().toString().trim());
                array.put(object2);
            }
            if(!TextUtils.isEmpty(etMan3.getText().toString().trim())&&!TextUtils.isEmpty(etJian3.getText().toString().trim())){
                JSONObject object3=new JSONObject();
                object3.put("sourceAmount",etMan3.getText().toString().trim());
                object3.put("presentAmount",etJian3.getText().toString().trim());
                array.put(object3);
            }
            if(!TextUtils.isEmpty(etMan4.getText().toString().trim())&&!TextUtils.isEmpty(etJian4.getText().toString().trim())){
                JSONObject object4=new JSONObject();
                object4.put("sourceAmount",etMan4.getText().toString().trim());
                object4.put("presentAmount",etJian4.getText().toString().trim());
                array.put(object4);
            }
            if(!TextUtils.isEmpty(etMan5.getText().toString().trim())&&!TextUtils.isEmpty(etJian5.getText().toString().trim())){
                JSONObject object5=new JSONObject();
                object5.put("sourceAmount",etMan5.getText().toString().trim());
                object5.put("presentAmount",etJian5.getText().toString().trim());
                array.put(object5);
            }
            object.put("rules",array);
            // relateId comes from shared preferences and defaults to an empty string.
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The same createRefillCard endpoint is called whether or not an id was loaded.
        new KHttpRequest(CreateChongzhiActivity.this, LhhURLConstant.createRefillCard, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                // These static instances are set only while their screens exist; refreshing them
                // before finish lets the screen returned to show the saved card.
                if(ChongzhiListActivity.instance!=null){
                    ChongzhiListActivity.instance.refreshDatas();
                }
                if(ChongzhiDetailActivity.instance!=null){
                    ChongzhiDetailActivity.instance.refreshDatas();
                }
                finish();
                finishAnim();
            }

            @Override
            public void onFailure(String message) {

            }
        }, "POST", object.toString());
    }

}
