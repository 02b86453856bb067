/*
 * Shows a searchable, paged list of farm guidance entries fetched from the server, with
 * pull-to-refresh and load-more on scroll. onCreate binds the views, initData builds the list,
 * adapter and layout manager and fires the first request, and setListener wires search, refresh,
 * paging, navigation and item taps. Every reload path resets pager, clears datas and calls
 * request, whose reply appends a page, updates totalCount and chooses loadType. isOk and
 * requestSeq are shared by the listeners and the callback: isOk blocks refresh and scroll paging
 * while a request is pending, and requestSeq lets only the newest reply change the list.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.FarmGuideAdapter;
import o2o.lhh.cn.sellers.management.bean.FarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;
import o2o.lhh.cn.sellers.management.widget.CustomLinearLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FarmGuideListActivity extends BaseActivity
{
	@InjectView(R.id.img_left_back)
	ImageView			imgLeftBack;
	@InjectView(R.id.tv_title)
	TextView			tvTitle;
	@InjectView(R.id.linear_xia)
	LinearLayout		linearXia;
	@InjectView(R.id.tv_quickly_create)
	TextView			tvQuicklyCreate;
	@InjectView(R.id.ed_input_code)
	EditText			edInputCode;
	@InjectView(R.id.imgXia)
	ImageView			imgXia;
	@InjectView(R.id.btUploadVideo)
	Button				btUploadVideo;
	@InjectView(R.id.recycler_view)
	RecyclerView		recyclerView;
	@InjectView(R.id.swipeLayout)
	SwipeRefreshLayout	swipeLayout;
	@InjectView(R.id.tvTouBu)
	TextView			tvTouBu;
	@InjectView(R.id.relativeSeach)
	RelativeLayout		relativeSeach;

	/**
	 * Index of the next page to ask for. It starts at 0, goes up by one only when a reply brings a
	 * non-empty page, and is set back to 0 by every full reload.
	 */
	private int									pager;
	/**
	 * Total number of entries reported by the last accepted reply; more pages are offered while
	 * datas holds fewer than this.
	 */
	private int totalCount;

	private	List<FarmGuideBean>			datas;
	private CustomLinearLayoutManager layoutManager;
	private FarmGuideAdapter			adapter;
	private Handler								handler;
	/**
	 * Points at the live activity from onCreate until onDestroy sets it back to null, so code
	 * reaching it through this field must check for null.
	 */
	public static FarmGuideListActivity instance;
	
	/**
	 * loadType holds one of these; reaching the end of the list fetches another page only when it
	 * is LOAD_MORE.
	 */
	public enum RefreshType
	{
		LOAD_NO, LOAD_MORE, LOADDING
	};
	
	/**
	 * False while a request is pending. Pull-to-refresh and scroll paging return early when it is
	 * false, while search and refreshDatas do not check it.
	 */
	private boolean								isOk				= true;
	/**
	 * Incremented by each request call; a reply compares its captured value against this to tell
	 * whether a newer request has started since.
	 */
	private int									requestSeq;
	private RefreshType							loadType			= RefreshType.LOAD_MORE;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farmlist);
		context = this;
		instance = this;
		// Injection must come before the setText calls below and before initData, since both use
		// the bound view fields.
		ButterKnife.inject(this);
		tvTouBu.setText("农事指导(作物诊断)");
		btUploadVideo.setText("视频\n指导");
		btUploadVideo.setVisibility(View.VISIBLE);
		
		// initData must run before setListener, because the listeners are attached to the adapter
		// and layout manager it creates.
		initData();
		setListener();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		instance = null;
	}
	
	private void setListener()
	{
		btUploadVideo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Builds four help videos numbered 1 to 4 in display order and hands them to
				// VideoPlayActivity inside one VideoShowBean under the key bean. Passing it
				// through putExtra requires VideoShowBean to be Serializable or Parcelable.
				List<VideoPlayBean> listBean = new ArrayList<>();
				VideoPlayBean videoPlayBean = new VideoPlayBean();
				videoPlayBean.setVideoName("农药农事指导诊断和通知");
				videoPlayBean.setNum("1");
				videoPlayBean.setVideoUrl("https://help-pages.example/help/seller/NYNSZDMJAPP");
				listBean.add(videoPlayBean);

				VideoPlayBean videoPlayBean2 = new VideoPlayBean();
				videoPlayBean2.setVideoName("化肥农事指导诊断和通知");
				videoPlayBean2.setNum("2");
				videoPlayBean2.setVideoUrl("https://help-pages.example/help/seller/HFNSZDMJAPP");
				listBean.add(videoPlayBean2);

				VideoPlayBean videoPlayBean3 = new VideoPlayBean();
				videoPlayBean3.setVideoName("农药农事指导分享激励");
				videoPlayBean3.setNum("3");
				videoPlayBean3.setVideoUrl("https://help-pages.example/help/seller/NYNSZDAPPFXJL");
				listBean.add(videoPlayBean3);

				VideoPlayBean videoPlayBean4 = new VideoPlayBean();
				videoPlayBean4.setVideoName("化肥农事指导分享激励");
				videoPlayBean4.setNum("4");
				videoPlayBean4.setVideoUrl("https://help-pages.example/help/seller/HFNSZDFXJL");
				listBean.add(videoPlayBean4);

				VideoShowBean videoShowBean = new VideoShowBean();
				videoShowBean.setVideoDatas(listBean);
				Intent intent = new Intent(FarmGuideListActivity.this,VideoPlayActivity.class);
				intent.putExtra("bean",videoShowBean);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});

		tvQuicklyCreate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Resets the static YphUtil.cropType, as initData also does, before opening the
				// create screen.
				YphUtil.cropType = "";
				Intent intent = new Intent(FarmGuideListActivity.this, CreateFarmGuideActivity.class);
				startActivity(intent);
				setAnim();
			}
		});
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// A refresh while a request is pending is ignored; the spinner is then cleared by
				// that pending request's onEnd or onFailure.
				if (!isOk)
				{
					return;
				}
				// Scrolling stays off during the reload and is turned back on in onResponse. The
				// layout manager is set again after the flag changes, as onResponse also does.
				layoutManager.setScrollEnabled(false);
				recyclerView.setLayoutManager(layoutManager);
				
				pager = 0;
				datas.clear();
				adapter.notifyDataSetChanged();
				request(false);
			}
		});
		imgLeftBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
				finishAnim();
			}
		});
		relativeSeach.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Search starts again from page 0 with the current text of edInputCode as the
				// farmWorkName filter, and passes true for isShow.
				pager = 0;
				datas.clear();
				adapter.notifyDataSetChanged();
				request(true);
			}
		});
		
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
				if (!isOk)
				{
					return;
				}
				if (newState == RecyclerView.SCROLL_STATE_IDLE)
				{
					// Paging triggers when scrolling stops with the last item visible. With 11
					// items and last visible position 10, 10 + 1 >= 11 holds, so the next page is
					// requested if loadType is LOAD_MORE.
					int lastPosition = layoutManager.findLastVisibleItemPosition();
					if (lastPosition + 1 >= adapter.getItemCount())
					{
						if (loadType == RefreshType.LOAD_MORE)
						{
							request(false);
						}
						else
						{
							adapter.cancelLoading();
						}
					}
				}
			}
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				
			}
		});
		adapter.setOnItemActionListener(new FarmGuideAdapter.OnItemActionListener()
		{
			@Override
			public void onItemClickListener(View view, int position)
			{
				Intent intent = new Intent(FarmGuideListActivity.this, FarmGuideDetailActivity.class);
				// position indexes datas directly, so the adapter's item positions must line up
				// with the list it was given.
				FarmGuideBean bean = datas.get(position);
					intent.putExtra("id", bean.id);
					intent.putExtra("shopBrandId", bean.shopBrandId);
				intent.putExtra("videoImgUrl", bean.iconUrl);
				startActivity(intent);
				GroupByutil.anim(FarmGuideListActivity.this);
			}
		});
		
	}
	
	private void initData()
	{
		// The Handler is created on the main thread during onCreate, so handleMessage runs there.
		// A message whose what is 202 redraws the list; any other code is ignored.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				if (msg.what == 202)
					adapter.notifyDataSetChanged();
			}
		};
		YphUtil.cropType = "";
		tvTitle.setText("农事指导");
		linearXia.setVisibility(View.GONE);
		datas = new ArrayList<>();
		imgXia.setVisibility(View.GONE);
		edInputCode.setHint("搜索农事指导标题");
		recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
		layoutManager = new CustomLinearLayoutManager(this)
		{
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return false;
			}
		};
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		// The adapter shares the datas list, so adding to or clearing datas changes what it shows
		// once it is notified. totalCount is still 0 at this point.
		adapter = new FarmGuideAdapter(this, datas, totalCount);
		recyclerView.setAdapter(adapter);
		
		request(true);
	}
	
	/**
	 * Reloads from the first page with isShow false; being public, it can be reached through the
	 * instance field.
	 */
	public void refreshDatas()
	{
		pager = 0;
		datas.clear();
		adapter.notifyDataSetChanged();
		request(false);
	}

	private void request(boolean isShow)
	{
		isOk = false;
		// The reply's callback captures seq, and if a later request raises requestSeq first, that
		// reply is dropped. For example, a refresh sends seq 3, then a search sends seq 4; when
		// the reply to 3 arrives it is ignored.
		final int seq = ++requestSeq;
		JSONObject obj = new JSONObject();
		try
		{
			obj.put("farmWorkName", edInputCode.getText().toString());
			obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
			// page index sent to the server
			obj.put("verner", String.valueOf(pager));
			obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			isOk = true;
		}
		KHttpRequest request = new KHttpRequest(this,
				LhhURLConstant.post_findListByName, isShow);
		request.execute(new ResultCallback()
		{
			@Override
			public void onStart()
			{
			}
			
			@Override
			public void onEnd()
			{
				// Clears the refresh spinner and reopens the isOk guard so refresh and paging can
				// fire again.
				swipeLayout.setRefreshing(false);
				isOk = true;
			}
			
			@Override
			public void onFailure(String errorMsg)
			{
				swipeLayout.setRefreshing(false);
				isOk = true;
			}
			
			@Override
			public void onResponse(String json)
			{
				// A reply to a request overtaken by a search or refresh is dropped.
				if (seq != requestSeq)
				{
					return;
				}
				swipeLayout.setRefreshing(false);
				JSONObject message = null;
				try
				{
					JSONObject obj = new JSONObject(json);
					// totalCount comes from message.count; optInt yields 0 when that field is
					// absent.
					message = obj.optJSONObject("message");
					if (message != null)
						totalCount = message.optInt("count");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					isOk = true;
				}
				// A reply without message or without a data array leaves datas, pager and loadType
				// as they were.
				if (message == null || message.optJSONArray("data") == null)
				{
					isOk = true;
					return;
				}

				List<FarmGuideBean> datas0 = JSON.parseArray(message.optJSONArray("data").toString(),
						FarmGuideBean.class);

				// An empty page leaves pager unchanged, so the next request asks for the same page
				// index again.
				if (datas0.size() > 0)
				{
					pager++;
					datas.addAll(datas0);
				}
				
				// With count 25 and pages of 10, successive replies bring datas to 10, 20 and 25.
				// After the first two, 10 < 25 and 20 < 25 keep LOAD_MORE and call
				// adapter.loading. After the third, 25 is not below 25, so LOAD_NO ends paging.
				if (datas.size() < totalCount)
				{
					loadType = RefreshType.LOAD_MORE;
					adapter.loading();
				}
				else
				{
					loadType = RefreshType.LOAD_NO;
					adapter.cancelLoading();
				}
				// Turns back on the scrolling disabled by onRefresh and reattaches the layout
				// manager, then redraws and reopens the guard.
				layoutManager.setScrollEnabled(true);
				recyclerView.setLayoutManager(layoutManager);
				adapter.notifyDataSetChanged();
				isOk = true;
			}
			
		}, "POST", obj.toString());
	}
	
}
