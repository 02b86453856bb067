/*
 * Credit detail screen for one member. It reads a ShouXinBean from the launching intent and shows
 * its name, member type, limit, enabled state and unpaid amount. It also pages through that
 * member's credit records into a RecyclerView. Paging is driven by verner, a page counter sent
 * with each request and raised after each parsed response, and by loadType, which the scroll
 * listener and the response handlers share so that only one page fetch runs at a time. The title's
 * right action sends a payment reminder, and the pay, edit and record views open other screens
 * carrying the same bean, which setWeiHaiPrice and setEd keep in step with the labels.
 */
package o2o.lhh.cn.sellers.management.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.credit.EditShouXinActivity;
import o2o.lhh.cn.sellers.management.activity.credit.HuanKuanActivity;
import o2o.lhh.cn.sellers.management.activity.credit.PayRecordActivity;
import o2o.lhh.cn.sellers.management.adapter.ShowXinDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.ShouXinBean;
import o2o.lhh.cn.sellers.management.bean.ShouXinDetailBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;
import o2o.lhh.cn.sellers.order.activity.LhhOrderDetailActivity;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouXinDetailActivity extends BaseActivity {

	@InjectView(R.id.imageview)
	CircleImageView imageview;

	@InjectView(R.id.tvName)
	TextView tvName;

	@InjectView(R.id.tvEdit)
	TextView tvEdit;

	@InjectView(R.id.tvType)
	TextView tvType;

	@InjectView(R.id.tvOpen)
	TextView tvOpen;

	@InjectView(R.id.linearItem)
	LinearLayout linearItem;

	@InjectView(R.id.tvEd)
	TextView tvEd;

	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;

	@InjectView(R.id.tvYongPrice)
	TextView tvYongPrice;

	@InjectView(R.id.tvHaiPrice)
	TextView tvHaiPrice;

	@InjectView(R.id.tvRecoder)
	TextView tvRecoder;

	@InjectView(R.id.tvPay)
	TextView tvPay;

	@InjectView(R.id.tvLeftPrice)
	TextView tvLeftPrice;

	/**
	 * Backing list shared with the adapter. request appends rows to it, refreshDatas empties it,
	 * and item clicks index into it by position.
	 */
	private List<ShouXinDetailBean> datas;
	private ShowXinDetailAdapter adapter;
	private LinearLayoutManager layoutManager;

	/**
	 * LOAD_MORE means more rows remain and none is being fetched. LOADDING means a page request is
	 * in flight. LOAD_NO means every row counted by the server is loaded.
	 */
	public enum RefreshType {
		LOAD_NO, LOAD_MORE, LOADDING;
	}

	/**
	 * Zero-based page number, sent as a string with each request. It rises by one only after a
	 * response parses, so a page that failed is requested again on the next scroll to the end.
	 */
	private int verner;
	private RefreshType loadType = RefreshType.LOAD_MORE;
	/**
	 * Total row count from the latest response; it stays 0 until the first reply arrives.
	 */
	private int totalCount;
	private ShouXinBean bean;

	/**
	 * Totals taken from the response's otherData. If a reply lacks otherData, they keep their
	 * previous values: 0.0 at first, and mayBack stays true, so the pay view stays visible.
	 */
	private double allBackCredit;
	private double allUseCredit;
	private boolean mayBack = true;

	/**
	 * Points at the most recently created instance, so its public update methods can be reached
	 * without passing a reference.
	 */
	public static ShouXinDetailActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shouxin_detail);
		ButterKnife.inject(this);
		context = this;
		instance = this;
		initView();
		setListener();
	}

	private void initView() {

		setTitle(defultLeftIcon, new OnActionListener() {
			public void onClickListener(View v) {
				finish();
				finishAnim();
			}
		}, "授信详情", "催款", -1, new OnActionListener() {
			public void onClickListener(View v) {
				// Reads the unpaid amount back from the label, which initView and setWeiHaiPrice
				// fill only with formatted numbers. An amount of zero or less shows a notice
				// instead of the confirm dialog.
				double dLeftPrie = Double.valueOf(tvLeftPrice.getText()
						.toString().trim());
				if (dLeftPrie <= 0) {
					Toast.makeText(ShouXinDetailActivity.this, "该用户当前没有欠款",
							Toast.LENGTH_SHORT).show();
				} else {
					ShowAffirmDiolag.showComfirm(context, "平台将提示对方及时还款，是否继续",
							new ShowAffirmDiolag.OnAffirmSureListener() {
								public void AffirmSure(View v, Object obj) {
									// 确定就催款，取消就什么都不干
									requestRe();

								}
							});
				}
			}

		});
		datas = new ArrayList<ShouXinDetailBean>();

		// The launching intent must carry a ShouXinBean under "bean", since its fields are read
		// straight away below.
		bean = (ShouXinBean) getIntent().getSerializableExtra("bean");
		YphUtil.GlideImage(this, bean.iconUrl, imageview);

		// 姓名和电话
		tvName.setText(bean.name + " (" + bean.mobile + ")");
		// 会员类型
		tvType.setText(bean.memberTypeName);
		tvEd.setText("额度:" + YphUtil.convertTo2String(bean.overallBalance) + "元");
		if (bean.enabled) {
			tvOpen.setText("已开启");
		} else {
			tvOpen.setText("已关闭");
		}
		tvLeftPrice.setText(YphUtil.convertTo2String(bean.unpaidAmount));
		layoutManager = new LinearLayoutManager(context);
		recyclerView.addItemDecoration(new SpaceItemDecoration(2));
		recyclerView.setLayoutManager(layoutManager);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// totalCount is still 0 here, because only a response sets it.
		adapter = new ShowXinDetailAdapter(context, datas, totalCount);
		recyclerView.setAdapter(adapter);
		// Fetches page 0 with true as the request's third argument; later pages and refreshes pass
		// false.
		request(true);
	}

	/**
	 * Updates both the unpaid label and bean.unpaidAmount, so the reminder check and the intents
	 * that carry bean see the new amount.
	 */
	public void setWeiHaiPrice(double dLeft) {
		tvLeftPrice.setText(YphUtil.convertTo2String(dLeft));
		bean.unpaidAmount = dLeft;

	}

	/**
	 * ed must parse as a double, or Double.valueOf throws before any state changes. The label is
	 * rebuilt from the parsed value in the same form initView uses.
	 */
	public void setEd(String ed, boolean enabled) {
		bean.overallBalance = Double.valueOf(ed);
		bean.enabled = enabled;
		tvEd.setText("额度:" + YphUtil.convertTo2String(bean.overallBalance) + "元");
		if (bean.enabled) {
			tvOpen.setText("已开启");
		} else {
			tvOpen.setText("已关闭");
		}
	}

	/**
	 * 催款的请求
	 */
	private void requestRe() {
		// The body holds the member's mobile in a one-element mobiles array plus the shopkeeperId
		// value kept in SellerApplication.appKey.
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			array.put(bean.mobile);
			json.put("mobiles", array);
			json.put("shopkeeperId",
					SellerApplication.appKey.get("shopkeeperId"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		new KHttpRequest(this,
				LhhURLConstant.post_pavment, true).execute(new ResultCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onResponse(String res) {
				// Only a response shows the confirmation notice; the failure and other callbacks
				// do nothing.
				Toast.makeText(context, "平台已成功为您发送催款通知！",
						Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onFailure(String error) {
			}

			@Override
			public void onEnd() {
			}
		}, "POST", json.toString());
	}

	private void setListener() {
		tvPay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ComponentName cmp = new ComponentName(context,
						HuanKuanActivity.class);
				Intent intent = new Intent();
				// Passes the current bean, so HuanKuanActivity starts from the amounts shown here.
				intent.putExtra("bean", bean);
				intent.setComponent(cmp);
				((Activity) context).startActivity(intent);
				GroupByutil.anim(context);
			}
		});

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// Adding one turns the last visible index into a count. With 10 items and
					// position 9 visible, 10 >= 10, so the end of the list is reached.
					int lastVisibleItem = layoutManager
							.findLastVisibleItemPosition() + 1;
					if (lastVisibleItem >= adapter.getItemCount()) {// 加载更多
						// Another page is requested only while more remain and none is loading;
						// once all are loaded the loading footer is hidden.
						if (loadType == RefreshType.LOAD_MORE) {
							loadType = RefreshType.LOADDING;
							request(false);
						} else if (loadType == RefreshType.LOAD_NO) {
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

		tvEdit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ShouXinDetailActivity.this,
						EditShouXinActivity.class);
				intent.putExtra("bean", bean);
				// The unpaid amount and the limit also go as separate double extras, in addition
				// to being inside bean.
				intent.putExtra("yiyong", bean.unpaidAmount);
				intent.putExtra("jiner", bean.overallBalance);
				startActivity(intent);
				setAnim();
			}
		});

		tvRecoder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ComponentName cmp = new ComponentName(context,
						PayRecordActivity.class);
				Intent intent = new Intent();
				intent.setComponent(cmp);
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", bean);
				intent.putExtras(bundle);
				((Activity) context).startActivity(intent);

				GroupByutil.anim(context);
			}
		});

		adapter.setOnItemActionListener(new ShowXinDetailAdapter.OnItemActionListener() {
			public void onItemClickListener(View view, int position) {
				ComponentName cmp = new ComponentName(context,
						LhhOrderDetailActivity.class);
				Intent intent = new Intent();
				// position indexes datas directly, so it must match the adapter's row order. The
				// order code is sent under the key orderId.
				intent.putExtra("orderId", datas.get(position).orderCode);
				intent.setComponent(cmp);
				startActivity(intent);
				OrderUtil.intentAnim(context);
			}
		});
	}

	/**
	 * Restarts paging: the counter returns to page 0, and the list is emptied and redrawn before
	 * the fetch, so the new first page is not appended after old rows.
	 */
	public void refreshDatas() {
		verner = 0;
		datas.clear();
		adapter.notifyDataSetChanged();
		request(false);
	}

	private void request(boolean isLoading) {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", bean.memberId);
			json.put("verner", String.valueOf(verner));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new KHttpRequest(this,
				LhhURLConstant.post_findCreditBackList, isLoading).execute(
				new ResultCallback() {
					@Override
					public void onStart() {
					}

					@Override
					public void onResponse(String res) {
						try {
							JSONObject json = new JSONObject(res);
							// Everything below reads from the message object. A reply without it
							// leaves json null, so the next call throws and control lands in the
							// catch.
							json = json.optJSONObject("message");

							JSONObject otherJson = json
									.optJSONObject("otherData");
							if (otherJson != null) {
								allUseCredit = otherJson
										.optDouble("allUseCredit");
								// getDouble, unlike the optDouble above, throws if allBackCredit
								// is missing or not numeric. That skips the rest of the update and
								// goes to the catch.
								allBackCredit = otherJson
										.getDouble("allBackCredit");
								mayBack = otherJson.optBoolean("mayBack");
							}
							tvYongPrice.setText("累计使用:"
									+ YphUtil.convertTo2String(allUseCredit)
									+ "元");
							tvHaiPrice.setText("累计已还:"
									+ YphUtil.convertTo2String(allBackCredit)
									+ "元");

							if (mayBack) {
								tvPay.setVisibility(View.VISIBLE);
							} else {
								tvPay.setVisibility(View.GONE);
							}
							// Example: if count is 25 and each reply carries 10 rows, datas holds
							// 20 after pages 0 and 1, and 20 < 25 returns loadType to LOAD_MORE.
							// After page 2 it holds 30, which is not below 25, so loadType becomes
							// LOAD_NO.
							totalCount = json.optInt("count");
							JSONArray dataArray = json.optJSONArray("data");
							List<ShouXinDetailBean> temps = JSON.parseArray(
									dataArray.toString(),
									ShouXinDetailBean.class);

							if (temps.size() > 0) {
								datas.addAll(temps);
							}
							verner++;
							if (datas.size() < totalCount) {// 对结尾数据进行处理
								loadType = RefreshType.LOAD_MORE;
								adapter.loading();
							} else {
								loadType = RefreshType.LOAD_NO;
								adapter.cancelLoading();
							}
							adapter.notifyDataSetChanged();

						} catch (Exception e) {
							e.printStackTrace();
							// Without this reset, a parse error would leave LOADDING set, and the
							// scroll listener would never request another page.
							if (loadType == RefreshType.LOADDING) {
								loadType = RefreshType.LOAD_MORE;
							}
						}
					}

					@Override
					public void onFailure(String error) {
					}

					@Override
					public void onEnd() {
						// Releases the in-flight state if the response path has not already set
						// LOAD_MORE or LOAD_NO, so the next scroll to the end can retry.
						if (loadType == RefreshType.LOADDING) {
							loadType = RefreshType.LOAD_MORE;
						}
					}
				}, "POST", json.toString());
	}

	@Override
	protected void onDestroy() {
		// Clears the bound view fields before the base class tears down.
		ButterKnife.reset(this);
		super.onDestroy();
	}
}
