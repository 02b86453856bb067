/*
 * Shows a paged list of records for the account held by the host activity, optionally filtered by
 * a start and end date. initView sets up the list and fires the first request. request posts the
 * account id, both date texts and the page counter verner, then appends the page, marks which rows
 * begin a new date, and sets the load-more footer from the server's total count. Scrolling to the
 * bottom while idle fetches the next page, and the search button validates the dates and restarts
 * from page zero. The isOk flag blocks new page loads while a request is in flight, and the two
 * date dialogs write the text that request reads.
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

public class ShouKuanFragment extends LhhFragment {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.etStartTIME)
    TextView etStartTIME;
    @InjectView(R.id.etEndTime)
    TextView etEndTime;
    @InjectView(R.id.linearSearch)
    LinearLayout linearSearch;

    private View view;
    private QuanBuAdapter adapter;
    private List<QuanBuBean> datas;
    /**
     * Set after each response: LOAD_MORE while fewer rows are loaded than the server's count,
     * LOAD_NO once all are in.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private int totalCount;
    /**
     * False from the start of a request until its response, failure or end, so the scroll listener
     * does not start overlapping loads.
     */
    private boolean isOk = true;
    /**
     * Page index sent to the server; it grows only after a non-empty page and is reset to 0 for a
     * new search or refresh.
     */
    private int verner;
    /**
     * createdAt of the last row marked as a date header, compared against each following row.
     */
    String time;
    private LinearLayoutManager layoutManager;
    private String currentTime;
    private KeHuWangLaiActivity activity;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * -1 means the user has not picked a date yet, so the picker opens on today; after a pick the
     * fields keep it for the next opening.
     */
    private int endYear = -1;
    private int endMonth = -1;
    private int endDay = -1;
    private int startYear = -1;
    private int startDay = -1;
    private int startMonth = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a KeHuWangLaiActivity, otherwise this cast throws; request reads its
        // accountId.
        activity = (KeHuWangLaiActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_quanbul, null);
        // Injection must precede initView, which uses the injected views.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence +1; month and day are not zero-padded here, unlike
        // the strings the pickers build.
        currentTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DAY_OF_MONTH));
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares the datas list, so appending to datas and notifying is how new rows
        // appear.
        adapter = new QuanBuAdapter(getActivity(), datas, totalCount);
        recyclerView.setAdapter(adapter);
        request(true);
        setListener();
    }

    private void request(boolean ifShowProgress) {
        isOk = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("finAccountId", activity.accountId);
            // The date texts are sent as they stand and may be empty when no filter is chosen.
            jsonObject.put("startDate", etStartTIME.getText().toString().trim());
            jsonObject.put("endDate", etEndTime.getText().toString().trim());
            jsonObject.put("flag", true);
            jsonObject.put("verner", verner);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        KHttpRequest request = new KHttpRequest(getActivity(), LhhURLConstant.findCustomerContactsList, ifShowProgress);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    // The payload sits under "message", with "count" as the total number of
                    // matching rows across all pages.
                    json = json.optJSONObject("message");
                    if (json != null) {
                        totalCount = json.optInt("count");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                }
                // Without a message object, the list and the paging state are left unchanged.
                if (json == null) {
                    isOk = true;
                    return;
                }
                List<QuanBuBean> quanBuBeen = JSON.parseArray(json.optJSONArray("data").toString(), QuanBuBean.class);
                if (quanBuBeen.size() > 0) {
                    // An empty page leaves verner unchanged, so the next scroll asks for the same
                    // page again.
                    verner = verner + 1;
                    datas.addAll(quanBuBeen);
                    // Rewalks the whole list each time: a row shows its date only when its
                    // createdAt differs from the previous header's, so dates A, A, B give flags
                    // true, false, true. Row 0 is set only when time is empty, as after a reset.
                    for (int i = 0; i < datas.size(); i++) {
                        QuanBuBean bean = datas.get(i);
                        if (i == 0 && TextUtils.isEmpty(time)) {
                            time = bean.getCreatedAt();
                            bean.setIfShow(true);
                        } else if (i != 0) {
                            if (time.equals(bean.getCreatedAt())) {
                                bean.setIfShow(false);
                            } else {
                                time = bean.getCreatedAt();
                                bean.setIfShow(true);
                            }
                        }
                    }
                }
                // Example: with 20 rows loaded and count 45, loadType stays LOAD_MORE and the
                // adapter shows its loading footer.
                if (datas.size() < totalCount) {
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
            public void onFailure(String errorMsg) {
                isOk = true;

            }

            @Override
            public void onEnd() {
                isOk = true;

            }

            @Override
            public void onStart() {

            }
        }, "POST", jsonObject.toString());
    }


    private void setListener() {
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: a start date needs an end date and the reverse, neither may be
                // after today, and the start may not be after the end, all judged by
                // YphUtil.isDate2Bigger; the first failing rule shows its toast and stops the
                // search.
                if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim()) && TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
                    Toast.makeText(activity, "请输入结束时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etStartTIME.getText().toString().trim()) && !TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
                    Toast.makeText(activity, "请输入开始时间", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim()) && !YphUtil.isDate2Bigger(etStartTIME.getText().toString().trim(), currentTime)) {
                    Toast.makeText(activity, "开始时间不能大于今天", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etEndTime.getText().toString().trim()) && !YphUtil.isDate2Bigger(etEndTime.getText().toString().trim(), currentTime)) {
                    Toast.makeText(activity, "结束时间不能大于今天", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim()) && !TextUtils.isEmpty(etEndTime.getText().toString().trim())
                        && !YphUtil.isDate2Bigger(etStartTIME.getText().toString().trim(), etEndTime.getText().toString().trim())) {
                    Toast.makeText(activity, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    // A new search clears the rows, the header date and the page counter before
                    // requesting page 0 with a progress indicator.
                    datas.clear();
                    time = null;
                    verner = 0;
                    request(true);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when scrolling has stopped and no request is running.
                if (isOk && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiableItem = layoutManager.findLastVisibleItemPosition();
                    // 判断是否要隐藏或者显示新加载栏（如果最后一项完整显示出来才可以隐藏）
                    if (lastVisiableItem + 1 >= adapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            // 进行网络请求
                            if (datas.size() > 0) {
                                // Resets the header date to row 0 so the full rewalk after the
                                // next page starts from the same state as before.
                                time = datas.get(0).getCreatedAt();
                            }
                            request(false);
                        } else {
                            // With nothing left to load, the footer is hidden instead of a request
                            // being sent.
                            adapter.cancelLoading();
                        }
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
     * Paging states for the list; LOAD_MORE and LOAD_NO are set from the response count.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Same reset as a search, but with no date validation and no progress indicator.
        datas.clear();
        time = null;
        verner = 0;
        request(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The chosen date reaches the start field only when confirm is tapped; cancelling or tapping
     * outside leaves the field as it was.
     */
    private void showTimeDialog() {
        final AlertDialog mAlertDialog;
        mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_show_time, null);
        DatePicker datepickerStart = (DatePicker) view.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) view.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startTimeStr was built by initStartPick or updated by the picker listener, so it
                // holds the last date shown.
                etStartTIME.setText(startTimeStr);
                etStartTIME.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initStartPick(datepickerStart);
        mAlertDialog.setView(view);
        mAlertDialog.show();

    }

    private void showEndTimeDialog() {
        final AlertDialog mAlertDialog;
        mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_show_time, null);
        // Reuses the start-date layout and ids for the end date.
        DatePicker endTimePicker = (DatePicker) view.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) view.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEndTime.setText(endTimeStr);
                etEndTime.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });
        initEndPick(endTimePicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * On first use it takes today's date, then reopens on the last pick, and formats it
     * zero-padded as year-month-day; for example, month index 2 and day 5 give "-03-05" after the
     * year.
     */
    private void initEndPick(DatePicker endTimePicker) {
        Calendar c = Calendar.getInstance();

        if (endYear == -1) {
            endYear = c.get(Calendar.YEAR);
        }
        if (endMonth == -1) {
            endMonth = c.get(Calendar.MONTH);
        }

        String monthString = ((endMonth + 1) < 10) ? ("0" + String
                .valueOf(endMonth + 1)) : String.valueOf(endMonth + 1);
        if (endDay == -1) {
            endDay = c.get(Calendar.DAY_OF_MONTH);
        }
        String dayOfMonthStr = endDay < 10 ? "0" + String
                .valueOf(endDay) : String.valueOf(endDay);

        endTimeStr = endYear + "-" + monthString + "-" + dayOfMonthStr;

        // The change listener keeps the fields and endTimeStr in step on every change, so confirm
        // always reads the latest selection.
        endTimePicker.init(endYear, endMonth, endDay,
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        endYear = year;
                        endMonth = monthOfYear;
                        endDay = dayOfMonth;

                        String monthString = ((endMonth + 1) < 10) ? ("0" + String
                                .valueOf(endMonth + 1)) : String.valueOf(endMonth + 1);
                        String dayOfMonthStr = endDay < 10 ? "0" + String
                                .valueOf(endDay) : String.valueOf(endDay);

                        endTimeStr = endYear + "-" + monthString + "-" + dayOfMonthStr;
                    }
                });
    }

    /**
     * Mirrors initEndPick, using the start fields and startTimeStr, with the same defaults and
     * padding.
     */
    private void initStartPick(DatePicker timePicker) {
        Calendar c = Calendar.getInstance();

        if (startYear == -1) {
            startYear = c.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = c.get(Calendar.MONTH);
        }

        String monthString = ((startMonth + 1) < 10) ? ("0" + String
                .valueOf(startMonth + 1)) : String.valueOf(startMonth + 1);
        if (startDay == -1) {
            startDay = c.get(Calendar.DAY_OF_MONTH);
        }

        String dayOfMonthStr = startDay < 10 ? "0" + String
                .valueOf(startDay) : String.valueOf(startDay);

        startTimeStr = startYear + "-" + monthString + "-" + dayOfMonthStr;

        // DatePicker months are 0-based like Calendar's, so startMonth is passed as is and only
        // the text adds 1.
        timePicker.init(startYear, startMonth, startDay,
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear;
                        startDay = dayOfMonth;

                        String monthString = ((startMonth + 1) < 10) ? ("0" + String
                                .valueOf(startMonth + 1)) : String.valueOf(startMonth + 1);
                        String dayOfMonthStr = startDay < 10 ? "0" + String
                                .valueOf(startDay) : String.valueOf(startDay);

                        startTimeStr = startYear + "-" + monthString + "-" + dayOfMonthStr;
                    }
                });
    }
}
