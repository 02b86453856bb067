/*
 * Shows a paged, date-filtered list of one account's customer records in a RecyclerView hosted by
 * KeHuWangLaiActivity. onCreateView binds the views and calls initView, which builds the list and
 * adapter, sends the first request and attaches the listeners. request posts the account id, the
 * two date texts and the page counter verner. It appends the returned page to datas and marks
 * which rows start a new createdAt group. Scrolling to the bottom while idle loads the next page,
 * while the search button or refreshData clears the list and restarts from page zero. Two
 * date-picker dialogs fill the start and end text fields.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.vip.KeHuWangLaiActivity;
import o2o.lhh.cn.sellers.management.adapter.QuanBuAdapter;
import o2o.lhh.cn.sellers.management.bean.QuanBuBean;

import org.json.JSONException;
import org.json.JSONObject;

public class QianKuanFragment extends LhhFragment {



    /**
     * The host must be a KeHuWangLaiActivity, or the cast fails. request reads its accountId, so
     * the fragment must be attached before any request runs.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (KeHuWangLaiActivity) activity;
    }



    /**
     * 加载更多的状态
     */
    public enum RefreshType {

        /**
         * 没有更多数据
         */
        LOAD_NO,
        /**
         * 下拉加载更多
         */
        LOAD_MORE,
        /**
         * 正在加载数据
         */
        LOADDING;
    }

    private View view;
    /**
     * Set after each response by comparing datas.size() with totalCount; the scroll listener loads
     * another page only while this is LOAD_MORE.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    private QuanBuAdapter adapter;
    /**
     * All rows loaded so far, in arrival order. The adapter is built with this list, and clearing
     * or appending here is followed by notifyDataSetChanged in request.
     */
    private List<QuanBuBean> datas;
    private LinearLayoutManager layoutManager;
    /**
     * Row total reported by the server in message.count; it stays 0 until the first response
     * arrives.
     */
    private int totalCount;
    /**
     * False while a request is outstanding, so the scroll listener does not start a second page
     * load on top of it. onResponse, onFailure and onEnd each set it back to true.
     */
    private boolean isOk = true;

    private KeHuWangLaiActivity activity;
    /**
     * Page counter sent as verner. It is incremented only when a response returns at least one
     * row, so an empty page leaves it unchanged. A new search or refreshData resets it to 0.
     */
    private int verner;
    /**
     * Today's date as year-month-day without zero padding, used as the comparison bound when the
     * search is validated.
     */
    private String currentTime;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.etStartTIME)
    TextView etStartTIME;
    @InjectView(R.id.etEndTime)
    TextView etEndTime;
    @InjectView(R.id.linearSearch)
    LinearLayout linearSearch;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_quanbul,null);
        // Must run before initView, which uses the injected recyclerView and date fields.
        ButterKnife.inject(this,view);
        initView();
        return view;
    }
    /**
     * -1 marks a picker value not yet chosen. initEndPick and initStartPick replace it with today,
     * and afterwards the last picked value is kept, so a reopened dialog starts there.
     */
    private int endYear = -1;
    private int endMonth = -1;
    private int endDay = -1;
    private int startYear = -1;
    private int startDay = -1;
    private int startMonth = -1;

    /**
     * Formatted text of the current picker selection; the dialog's confirm button copies it into
     * the matching text field.
     */
    private String endTimeStr;
    private String startTimeStr;
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month index 2 with day 5 gives year-3-5
        // here, unpadded, unlike the picker strings.
        currentTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(calendar.MONTH)+1)+"-"+calendar.get(calendar.DAY_OF_MONTH);
        datas = new ArrayList<QuanBuBean>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // totalCount is still 0 here because the first request has not been sent yet.
        adapter = new QuanBuAdapter(getActivity(), datas,totalCount);
        recyclerView.setAdapter(adapter);
        // The first load shows progress. setListener runs after it, so clicks and scroll loads are
        // wired only once this request is under way.
        request(true);
        setListener();

    }
    /**
     * createdAt of the current group while rows are being marked. When it is null or empty, the
     * marking pass starts a new group at row 0.
     */
    String time;//时间
    private void request(boolean isProgress) {
        // Blocks scroll-triggered loads until one of the callbacks resets it.
        isOk = false;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("finAccountId", activity.accountId);
            // Dates are sent as the trimmed field texts, so empty fields send empty strings.
            jsonObject.put("startDate",etStartTIME.getText().toString().trim());
            jsonObject.put("endDate",etEndTime.getText().toString().trim());
            jsonObject.put("flag",false);
            jsonObject.put("verner", verner);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        new KHttpRequest(getActivity(),LhhURLConstant.findCustomerContactsList,isProgress).execute(new ResultCallback() {

            private JSONObject msgJson;
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                //{"message":{"count":0,"data":[]}}
                try {
                    JSONObject root = new JSONObject(response);
                    msgJson = root.optJSONObject("message");
                    // Without a message object the page is ignored, and loadType and the adapter
                    // are left as they were.
                    if (msgJson == null) {
                        isOk=true;
                        return;
                    }
                    totalCount = msgJson.optInt("count");

                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk=true;
                    return;
                }

                // Parses message.data into beans with fastjson.
                List<QuanBuBean> ds = JSON.parseArray(msgJson
                        .optJSONArray("data").toString(),
                        QuanBuBean.class);
                // Only a non-empty page advances verner and grows datas. The load state below is
                // still recomputed either way.
                if (ds.size() > 0) {
                    verner++;
                    datas.addAll(ds);
                    // Walks the whole accumulated list, not just the new page. It sets ifShow true
                    // on the first row of each run of equal createdAt values and false on the
                    // rest. Example with time empty and dates A, A, B: row 0 sets time to A and
                    // shows, row 1 matches A and hides, row 2 differs, sets time to B and shows.
                    // If time is already set, row 0 keeps its flag and comparison starts from that
                    // value.
                    for (int i = 0; i < datas.size(); i++) {
                        QuanBuBean quanBuBean = datas.get(i);
                        if (i==0&&TextUtils.isEmpty(time)){
                            time = quanBuBean.getCreatedAt();
                            quanBuBean.setIfShow(true);
                        }else if (i!=0) {
                            if (time.equals(quanBuBean.getCreatedAt())) {
                                quanBuBean.setIfShow(false);

                            } else {
                                time = quanBuBean.getCreatedAt();
                                quanBuBean.setIfShow(true);

                            }
                        }
                    }
                }

                // More pages remain while fewer rows are held than the server count. With count
                // 25, 20 rows stay LOAD_MORE and 25 rows switch to LOAD_NO.
                if (datas.size()<totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String message) {
                isOk = true;
            }

            @Override
            public void onEnd() {
                isOk=true;

            }
        },"POST",jsonObject.toString());
    }

    private void setListener() {

        // Runs these checks before a new search. Both date fields must be filled or both empty.
        // Each filled date must pass YphUtil.isDate2Bigger against currentTime. When both are
        // filled, the start/end pair must pass it too. Any failure shows a toast and returns
        // without requesting.
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim())&&TextUtils.isEmpty(etEndTime.getText().toString().trim())){
                    Toast.makeText(activity,"请输入结束时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etStartTIME.getText().toString().trim())&&!TextUtils.isEmpty(etEndTime.getText().toString().trim())){
                    Toast.makeText(activity,"请输入开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim())){
                    if (YphUtil.isDate2Bigger(etStartTIME.getText().toString().trim(),currentTime)){

                    }else{
                        Toast.makeText(activity,"开始时间不能大于今天",Toast.LENGTH_SHORT).show();
                        return;

                    }

                }
                if (!TextUtils.isEmpty(etEndTime.getText().toString().trim())){
                    if (YphUtil.isDate2Bigger(etEndTime.getText().toString().trim(),currentTime)){

                    }else{
                        Toast.makeText(activity,"结束时间不能大于今天",Toast.LENGTH_SHORT).show();
                        return;

                    }

                }
                if(!(TextUtils.isEmpty(etStartTIME.getText().toString().trim())||TextUtils.isEmpty(etEndTime.getText().toString().trim()))){
                    if (YphUtil.isDate2Bigger(etStartTIME.getText().toString().trim(),etEndTime.getText().toString().trim())){
                    }else{
                        Toast.makeText(activity,"开始时间不能大于结束时间",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                }
                // A passing search starts over. The list, page counter and group marker are reset,
                // so the first page is grouped from row 0.
                datas.clear();
                verner = 0;
                time = null;
                request(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when no request is running, scrolling has stopped and the last
                // visible position is at or past the adapter's last item. For example, with 10
                // items, last visible position 9 gives 10 >= 10.
                if (isOk&&newState == RecyclerView.SCROLL_STATE_IDLE
                        && (layoutManager
                        .findLastVisibleItemPosition() + 1) >= adapter
                        .getItemCount()) {
                    if (loadType == RefreshType.LOAD_MORE) {
                        if (datas.size()>0) {
                            // Seeds time with row 0's date, so the marking loop in request leaves
                            // row 0 alone and compares row 1 against it.
                            time = datas.get(0).getCreatedAt();
                        }

                        // Page loads triggered by scrolling run without the progress indicator.
                        request(false);
                    } else {
                        // No more pages, so the adapter's loading state is cancelled instead of
                        // requesting.
                        adapter.cancelLoading();
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        etStartTIME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        etEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimeDialog();
            }
        });
    }

    /**
     * Reloads from page zero with the current date fields, without the progress indicator that the
     * search button uses.
     */
    public void refreshData(){
        datas.clear();
        verner = 0;
        time = null;
        request(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the generated reset, so they must not be touched
        // after the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Builds a cancelable date dialog. initStartPick sets startTimeStr before show, so confirming
     * without moving the picker writes the preset date, which is today or the last pick.
     */
    private void showTimeDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity())
                .create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_show_time, null);
        DatePicker dateStartPicker = (DatePicker) view
                .findViewById(R.id.dateStartPicker);

        TextView tvStartConfirm = (TextView) view
                .findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only this button writes the field. Dismissing the dialog any other way leaves
                // the text unchanged, though the start values keep whatever the picker was moved
                // to.
                etStartTIME.setText(startTimeStr);
                etStartTIME.setTextColor(getActivity().getResources()
                        .getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initStartPick(dateStartPicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }
    /**
     * Same layout and picker id as the start dialog, but wired to the end values and etEndTime.
     */
    private void showEndTimeDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity())
                .create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_show_time, null);
        DatePicker dateStartPicker = (DatePicker) view
                .findViewById(R.id.dateStartPicker);

        TextView tvStartConfirm = (TextView) view
                .findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEndTime.setText(endTimeStr);
                etEndTime.setTextColor(getActivity().getResources()
                        .getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initEndPick(dateStartPicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * Fills unset end values from today, formats endTimeStr with zero-padded month and day, and
     * initialises the picker at that date. Month index 2 with day 5 becomes year-03-05.
     */
    private void initEndPick(DatePicker dateStartPicker) {
        Calendar calendar = Calendar.getInstance();
        if (endYear == -1) {
            endYear = calendar.get(Calendar.YEAR);
        }
        if (endMonth == -1) {
            endMonth = calendar.get(Calendar.MONTH);
        }
        String endMonthStr = endMonth + 1 < 10 ? "0"
                + String.valueOf(endMonth + 1) : String
                .valueOf(endMonth + 1);
        if (endDay == -1) {
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String endDayStr = endDay < 10 ? "0"
                + String.valueOf(endDay) : String
                .valueOf(endDay);
        endTimeStr = endYear + "-" + endMonthStr
                + "-" + endDayStr;
        dateStartPicker.init(endYear, endMonth, endDay,

                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view,
                                              int year,
                                              int monthOfYear,
                                              int dayOfMonth) {
                        // Each change stores the new end date and rebuilds endTimeStr with the
                        // same padding, so confirm always writes the latest selection.
                        endYear = year;
                        endMonth = monthOfYear;
                        endDay = dayOfMonth;
                        String endMonthStr = endMonth + 1 < 10 ? "0"
                                + String.valueOf(endMonth + 1) : String
                                .valueOf(endMonth + 1);
                        String endDayStr = endDay < 10 ? "0"
                                + String.valueOf(endDay) : String
                                .valueOf(endDay);
                        endTimeStr = endYear + "-" + endMonthStr
                                + "-" + endDayStr;


                    }
                });
    }
    /**
     * Same steps as initEndPick, applied to the start values and startTimeStr.
     */
    private void initStartPick(DatePicker dateStartPicker) {
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = calendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = calendar.get(Calendar.MONTH);
        }
        String startMonthStr = startMonth + 1 < 10 ? "0"
                + String.valueOf(startMonth + 1) : String
                .valueOf(startMonth + 1);
        if (startDay == -1) {
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String startDayStr = startDay < 10 ? "0"
                + String.valueOf(startDay) : String
                .valueOf(startDay);
        startTimeStr = startYear + "-" + startMonthStr
                + "-" + startDayStr;
        dateStartPicker.init(startYear, startMonth, startDay,

                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view,
                                              int year,
                                              int monthOfYear,
                                              int dayOfMonth) {
                        // Keeps the picked start date for the next dialog and rebuilds
                        // startTimeStr for the confirm button.
                        startYear = year;
                        startMonth = monthOfYear;
                        startDay = dayOfMonth;
                        String startMonthStr = startMonth + 1 < 10 ? "0"
                                + String.valueOf(startMonth + 1) : String
                                .valueOf(startMonth + 1);
                        String startDayStr = startDay < 10 ? "0"
                                + String.valueOf(startDay) : String
                                .valueOf(startDay);
                        startTimeStr = startYear + "-" + startMonthStr
                                + "-" + startDayStr;


                    }
                });
    }

}
