/*
 * Shows a paged list of customer contact records for the host activity's account, optionally
 * filtered by start and end dates picked in dialogs. request posts the account id, both date texts
 * and the page counter verner. Its callback appends the page, re-marks which rows show a date
 * header, and compares the list size with the server count to decide whether more pages remain.
 * Scrolling to the last item loads the next page, while the search button validates the dates,
 * clears the list and reloads from page 0. isOk is false while a request is outstanding.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class QuanBuFragment extends LhhFragment {

	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;
	@InjectView(R.id.etStartTIME)
	TextView etStartTIME;
	@InjectView(R.id.etEndTime)
	TextView etEndTime;
	@InjectView(R.id.linearSearch)
	LinearLayout linearSearch;

	private View view;
	private List<QuanBuBean> datas;
	private LinearLayoutManager layoutManager;
	private QuanBuAdapter adapter;

	/**
	 * Row total reported by the server in message.count, compared with datas.size() after each
	 * page; optInt makes it 0 when the key is missing.
	 */
	private int totalCount;
	private RefreshType loadType = RefreshType.LOAD_MORE;
	/**
	 * Set false at the start of request and back to true on every response, failure and end path;
	 * the scroll listener only loads while it is true.
	 */
	private boolean isOk = true;
	/**
	 * Host activity, set in onAttach; request reads accountId from it.
	 */
	private KeHuWangLaiActivity activity;
	/**
	 * Page index sent to the server as "verner". It only increments when a page brings at least
	 * one row, so an empty page is requested again on the next scroll. It is reset to 0 by search
	 * and refreshData.
	 */
	private int verner;

	// 请求回来数据判断有无日期
	String time = "";

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that is not a KeHuWangLaiActivity makes this cast throw a ClassCastException.
		activity = (KeHuWangLaiActivity) context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_quanbul, null);
		// Must run before initView, which uses recyclerView and the date fields.
		ButterKnife.inject(this, view);
		initView();
		return view;
	}

	private String currentTime;

	private void initView() {
		// 获取当前时间
		Calendar calendar = Calendar.getInstance();
		// Today as year-month-day for the search checks. Calendar months are 0-based, hence the
		// +1, and month and day are not zero-padded here, unlike the picker strings.
		currentTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1)
				+ "-" + calendar.get(Calendar.DAY_OF_MONTH);

		datas = new ArrayList<QuanBuBean>();
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new SpaceItemDecoration(10));
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// totalCount is still 0 at this point, so the adapter receives that starting value.
		adapter = new QuanBuAdapter(getActivity(), datas, totalCount);
		recyclerView.setAdapter(adapter);

		// The first page uses whatever the date fields hold, with a progress dialog.
		request(true);
		setListener();
	}

	private void request(boolean isShowDialog) {
		isOk = false;
		JSONObject jsBody = new JSONObject();
		try {
			jsBody.put("finAccountId", activity.accountId);
			jsBody.put("startDate", etStartTIME.getText().toString().trim()); // "yyyy-MM-dd"
			jsBody.put("endDate", etEndTime.getText().toString().trim()); // "yyyy-MM-dd"
			// org.json removes a key when it is put with a null value, so "flag" is left out of
			// the body.
			jsBody.put("flag", null);
			jsBody.put("verner", verner);
		} catch (JSONException e) {
			e.printStackTrace();
			isOk = true;
		}
		new KHttpRequest(getActivity(),
				LhhURLConstant.findCustomerContactsList,
				isShowDialog).execute(new ResultCallback() {

			@Override
			public void onResponse(String result) {
				JSONObject jsMsg = null;
				try {
					JSONObject jsAll = new JSONObject(result);
					jsMsg = jsAll.optJSONObject("message");
					// With no message object the list stays unchanged and only the loading flag is
					// released.
					if (jsMsg == null) {
						isOk = true;
						return;
					}

					totalCount = jsMsg.optInt("count");
				} catch (JSONException e) {
					e.printStackTrace();
					isOk = true;
					return;
				}

				List<QuanBuBean> jianZhangList = JSON.parseArray(jsMsg
						.optJSONArray("data").toString(), QuanBuBean.class);
				// An empty page adds nothing and leaves verner unchanged, but the more-pages check
				// below still runs.
				if (jianZhangList.size() > 0) {
					verner++;
					datas.addAll(jianZhangList);

					// 设置是否显示日期
					for (int i = 0; i < datas.size(); i++) {
						QuanBuBean bean = datas.get(i);
						// Row 0 is always marked and the comparison restarts from its date. The
						// scroll listener also sets time to row 0's date before loading more.
						if (i == 0) {
							time = bean.getCreatedAt();
							bean.setIfShow(true);
						} else if (i != 0) {
							// 如果time和后面请求回来的时间一样就隐藏item上面的日期， 不一样就显示
							if (time.equals(bean.getCreatedAt())) {
								bean.setIfShow(false);
							} else {
								time = bean.getCreatedAt();
								bean.setIfShow(true);
							}
						}
					}
				}
				// With a count of 25 and 20 rows loaded, loading continues and the adapter shows
				// its loading state. Once 25 rows are held, loadType becomes LOAD_NO and loading
				// is cancelled.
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
			public void onStart() {

			}

			@Override
			public void onFailure(String errorMsg) {
				isOk = true;
			}

			@Override
			public void onEnd() {
				isOk = true;
			}

		}, "POST", jsBody.toString());
	}

	private void setListener() {
		// Checks run in order and the first failure shows a toast and stops. A start date needs an
		// end date, an end date needs a start date, neither may be later than today, and start may
		// not be later than end.
		linearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim())) {
					if (TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
						Toast.makeText(activity, "请输入结束时间",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}

				if (TextUtils.isEmpty(etStartTIME.getText().toString().trim())) {
					if (!TextUtils.isEmpty(etEndTime.getText().toString()
							.trim())) {
						Toast.makeText(activity, "请输入开始时间",
								Toast.LENGTH_SHORT).show();
						return;
					}

				}

				if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim())) {
					// A start date is rejected when YphUtil.isDate2Bigger(start, today) returns
					// false.
					if (!YphUtil.isDate2Bigger(etStartTIME.getText().toString()
							.trim(), currentTime)) {
						Toast.makeText(activity, "开始时间不能大于今天",
								Toast.LENGTH_SHORT).show();
						return;
					}

				}

				if (!TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
					if (!YphUtil.isDate2Bigger(etEndTime.getText().toString()
							.trim(), currentTime)) {
						Toast.makeText(activity, "结束时间不能大于今天",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}

				if (!TextUtils.isEmpty(etStartTIME.getText().toString().trim())
						&& !TextUtils.isEmpty(etEndTime.getText().toString()
								.trim())) {
					// The same helper compares start with end, and false rejects the pair.
					if (!YphUtil.isDate2Bigger(etStartTIME.getText().toString()
							.trim(), etEndTime.getText().toString().trim())) {
						Toast.makeText(activity, "开始时间不能大于结束时间",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}

				// Clearing and resetting the page makes the filtered results replace the list
				// rather than extend it.
				datas.clear();
				verner = 0;
				request(true);
			}
		});

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Loads only when no request is outstanding, scrolling has stopped, and the last
				// visible position reaches the adapter's last item. For example, 11 items with
				// position 10 visible gives 11 >= 11.
				if (isOk
						&& newState == RecyclerView.SCROLL_STATE_IDLE
						&& layoutManager.findLastVisibleItemPosition() + 1 >= adapter
								.getItemCount()) {
					if (loadType == RefreshType.LOAD_MORE) {
						if (datas.size() > 0) {
							// 因为加载更多时添加的是在数组后面,所以这里应该是获取第一个的时间
							time = datas.get(0).getCreatedAt();
						}
						request(false);
					} else {
						// When everything is loaded, reaching the end only hides the adapter's
						// loading state.
						adapter.cancelLoading();
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

		});

		// 开始时间点击监听
		etStartTIME.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showTimeDialog();
			}
		});

		// 结束时间点击监听
		etEndTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showEndTimeDialog();
			}
		});
	}

	/**
	 * Reloads from page 0 without a dialog and with no date validation, using the current date
	 * texts.
	 */
	public void refreshData() {
		datas.clear();
		verner = 0;
		request(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	/**
	 * Date text written into etStartTIME on confirm. initStartPick sets it and each picker change
	 * updates it.
	 */
	private String startTimeStr;

	private void showTimeDialog() {
		// Each tap builds a new dialog; the chosen date survives only through the start fields.
		final AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
		mAlertDialog.setCanceledOnTouchOutside(true);
		mAlertDialog.setCancelable(true);

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_show_time, null);
		DatePicker datePicker = (DatePicker) view
				.findViewById(R.id.dateStartPicker);
		TextView tvConfirm = (TextView) view.findViewById(R.id.tvStartConfirm);
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only confirm writes the field. Dismissing leaves the text alone, but startYear,
				// startMonth and startDay keep the last scrolled values, so the picker reopens on
				// that date.
				etStartTIME.setText(startTimeStr);
				etStartTIME.setTextColor(getActivity().getResources().getColor(
						R.color.text_black));
				mAlertDialog.dismiss();
			}
		});

		// Sets startTimeStr to the picker's first date, so confirming without scrolling writes
		// that date.
		initStartPick(datePicker);

		mAlertDialog.setView(view);
		mAlertDialog.show();
	}

	private String endTimeStr;
	/**
	 * -1 means no end date picked yet; initEndPick fills in today's values, and later dialogs
	 * reopen on the last picked date.
	 */
	private int endYear = -1;
	private int endMonth = -1;
	private int endDay = -1;

	private int startYear = -1;
	private int startDay = -1;
	private int startMonth = -1;

	private void showEndTimeDialog() {
		final AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
		mAlertDialog.setCanceledOnTouchOutside(true);
		mAlertDialog.setCancelable(true);

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_show_time, null);
		DatePicker datePicker = (DatePicker) view
				.findViewById(R.id.dateStartPicker);
		TextView tvConfirm = (TextView) view.findViewById(R.id.tvStartConfirm);
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both dialogs share the same layout and ids, so only this listener and
				// initEndPick tie the dialog to the end field.
				etEndTime.setText(endTimeStr);
				etEndTime.setTextColor(getActivity().getResources().getColor(
						R.color.text_black));
				mAlertDialog.dismiss();
			}
		});

		initEndPick(datePicker);

		mAlertDialog.setView(view);
		mAlertDialog.show();
	}

	private void initEndPick(DatePicker datePicker) {
		Calendar calendar = Calendar.getInstance();

		if (endYear == -1) {
			endYear = calendar.get(Calendar.YEAR);
		}

		if (endMonth == -1) {
			endMonth = calendar.get(Calendar.MONTH);
		}

		String newMonth = "";
		// endMonth is 0-based, so 2 becomes "03"; a day of 7 becomes "07", giving yyyy-MM-dd text.
		if ((endMonth + 1) < 10) {
			newMonth = "0" + String.valueOf(endMonth + 1);
		} else {
			newMonth = String.valueOf(endMonth + 1);
		}

		if (endDay == -1) {
			endDay = calendar.get(Calendar.DAY_OF_MONTH);
		}

		String newDay = "";
		if (endDay < 10) {
			newDay = "0" + String.valueOf(endDay);
		} else {
			newDay = String.valueOf(endDay);
		}
		endTimeStr = endYear + "-" + newMonth + "-" + newDay;

		// init sets the shown date and registers the listener, which updates the end fields and
		// endTimeStr on every change.
		datePicker.init(endYear, endMonth, endDay,
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker datePicker,
							int year, int monthOfYear, int dayOfMonth) {
						endYear = year;
						endMonth = monthOfYear;
						endDay = dayOfMonth;
						String month = "";
						if ((endMonth + 1) < 10) {
							month = "0" + String.valueOf(endMonth + 1);
						} else {
							month = String.valueOf(endMonth + 1);
						}

						String day = "";
						if (endDay < 10) {
							day = "0" + String.valueOf(endDay);
						} else {
							day = String.valueOf(endDay);
						}
						endTimeStr = endYear + "-" + month + "-" + day;
					}
				});
	}

	/**
	 * Works like initEndPick, but on the start fields and startTimeStr.
	 */
	private void initStartPick(DatePicker datePicker) {
		Calendar calendar = Calendar.getInstance();

		if (startYear == -1) {
			startYear = calendar.get(Calendar.YEAR);
		}

		if (startMonth == -1) {
			startMonth = calendar.get(Calendar.MONTH);
		}

		String newMonth = "";
		if ((startMonth + 1) < 10) {
			newMonth = "0" + String.valueOf(startMonth + 1);
		} else {
			newMonth = String.valueOf(startMonth + 1);
		}

		if (startDay == -1) {
			startDay = calendar.get(Calendar.DAY_OF_MONTH);
		}

		String newDay = "";
		if (startDay < 10) {
			newDay = "0" + String.valueOf(startDay);
		} else {
			newDay = String.valueOf(startDay);
		}
		startTimeStr = startYear + "-" + newMonth + "-" + newDay;

		datePicker.init(startYear, startMonth, startDay,
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker datePicker,
							int year, int monthOfYear, int dayOfMonth) {
						startYear = year;
						startMonth = monthOfYear;
						startDay = dayOfMonth;
						String month = "";
						if ((startMonth + 1) < 10) {
							month = "0" + String.valueOf(startMonth + 1);
						} else {
							month = String.valueOf(startMonth + 1);
						}

						String day = "";
						if (startDay < 10) {
							day = "0" + String.valueOf(startDay);
						} else {
							day = String.valueOf(startDay);
						}
						startTimeStr = startYear + "-" + month + "-" + day;
					}
				});
	}

	public enum RefreshType {
		/**
		 * 无刷新
		 */
		LOAD_NO,
		/**
		 * 加载更多
		 */
		LOAD_MORE,
		/**
		 * 加载中
		 */
		LOADDING;
	}
}
