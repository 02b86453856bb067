/*
 * Shows a list of products for a crop, province and symptom, and returns the chosen product's name
 * to the caller. onCreate copies the intent extras into fields and fills the header texts, then
 * initData wires a RecyclerView to the shared datas list and fires request. When the province
 * query returns an empty "message" array, requestNationWide repeats it with the province set to 全国
 * (nationwide). Both responses replace the contents of datas and put an empty ReferenceBean at
 * index 0 before refreshing the adapter. A row tap puts that row's target name in the result and
 * finishes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ReferenceAdapter;
import o2o.lhh.cn.sellers.management.bean.ReferenceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferemceActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reference);
		// context must be set before initData, which builds the layout manager and the adapter
		// from it.
		context = this;
		ButterKnife.inject(this);
		cropCategory = getIntent().getStringExtra("cropCategory");
		portfolio = getIntent().getStringExtra("portfolio");
		provinceNames = getIntent().getStringExtra("provinceNames");
		cropName = getIntent().getStringExtra("cropName");
		symptomName = getIntent().getStringExtra("symptomName");
		titleName = getIntent().getStringExtra("titleName");
		tvProvince.setText(provinceNames);
		// Maps the portfolio category to a pesticide class shown in the legend texts. For example,
		// 虫害 (pests) gives 杀虫剂 (insecticide) and 草害 (weeds) gives 除草剂 (herbicide).
		if(portfolio.equals("病害")){
			typeName = "杀菌剂";
		}else if(portfolio.equals("虫害")){
			typeName = "杀虫剂";
		}else if(portfolio.equals("草害")){
			typeName = "除草剂";
		}else if(portfolio.equals("生长调节")){
			typeName = "生长调节剂";
		}else if(portfolio.equals("种子病虫害")){
			typeName = "种衣剂";
		}
		// Joins province, crop and symptom with no separator. For example, 山东 + 小麦 + 锈病 shows
		// 山东小麦锈病.
		tvPromit.setText(provinceNames+cropName+symptomName);
		// The diagnosis title takes the else branch, which shows a red one-pick instruction and a
		// legend naming 农药 (pesticide) in general instead of typeName. tvNormal keeps the layout's
		// text there.
		if (!titleName.equals("解决方案(作物诊断)")){
			tvNormal.setText("*常用"+typeName);
			tvNormalTwo.setText("黑色为*"+provinceNames+cropName+"*常用"+typeName);
		}else {
			tvRedpromit.setText("每次诊断点击选中一个防治产品！");
			tvNormalTwo.setText("黑色为*"+provinceNames+cropName+"*常用农药");
		}
		tvTitleName.setText(titleName);
		// initData must come before setListener, because setListener registers on adapter, which
		// initData creates.
		initData();
		setListener();
	}
	private void initData() {
		// The adapter is built on this same list instance, so both responses change it in place
		// and then notify instead of replacing it.
		datas = new ArrayList<>();
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new ReferenceAdapter(context, datas);
		recyclerView.setAdapter(adapter);
		request(true);
	}
	/**
	 * 按省份请求常用产品，无结果时改查全国
	 */
	private void request(boolean isShow) {
		// portfolio is sent under the key cropCategory. The cropCategory extra itself is not part
		// of the body.
		JSONObject json = new JSONObject() ;
		try{
			json.put("cropName",cropName);
			json.put("provinceNames",provinceNames);
			json.put("cropCategory",portfolio);
			json.put("symptomName",symptomName);
		} catch (JSONException e){
			e.printStackTrace();
		}
		KHttpRequest request = new KHttpRequest(this, LhhURLConstant.reportPortfolios,isShow);
		request.execute(new ResultCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {

			}

			@Override
			public void onResponse(String result) {
				List<ReferenceBean> ls = null;
				try{
					JSONObject object = new JSONObject(result);
					// The response should hold a "message" array. A missing one makes getJSONArray
					// throw JSONException, which is caught below.
					String stringers = object.getJSONArray("message").toString();
					ls = JSON.parseArray(stringers, ReferenceBean.class);
					datas.clear();
					// Only a non-empty province result is shown. An empty one leaves datas cleared
					// and hands over to the nationwide query.
					if (ls.size()>0){
						datas.addAll(ls);
						ReferenceBean referenceBean = new ReferenceBean();
						// The blank bean at index 0 shifts every real row one place down. For
						// example, three results become four entries in datas, with the first
						// result at index 1.
						datas.add(0,referenceBean);
						adapter.notifyDataSetChanged();
					}else {
						requestNationWide(true);
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String error) {

			}
		}, "POST", json.toString());
	}
	/**
	 * Same body as request, except provinceNames is fixed to 全国. Its answer is shown whatever its
	 * size, so an empty nationwide result leaves only the blank row at index 0.
	 */
	private void requestNationWide(boolean isShow){
		JSONObject json = new JSONObject() ;
		try{
			json.put("cropName",cropName);
			json.put("provinceNames","全国");
			json.put("cropCategory",portfolio);
			json.put("symptomName",symptomName);
		} catch (JSONException e){
			e.printStackTrace();
		}
		KHttpRequest request = new KHttpRequest(this, LhhURLConstant.reportPortfolios,isShow);
		request.execute(new ResultCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {

			}

			@Override
			public void onResponse(String result) {
				List<ReferenceBean> ls = null;
				try{
					JSONObject object = new JSONObject(result);
					String stringers = object.getJSONArray("message").toString();
					ls = JSON.parseArray(stringers, ReferenceBean.class);
					datas.clear();
						datas.addAll(ls);
						ReferenceBean referenceBean = new ReferenceBean();
						datas.add(0,referenceBean);
						adapter.notifyDataSetChanged();

				}catch(JSONException e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String error) {

			}
		}, "POST", json.toString());
	}
	/**
	 * The back arrow finishes without setting a result. Only a row tap returns data.
	 */
	private void setListener() {
		imgLeftBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReferemceActivity.this.finish();
				finishAnim();
			}
		});
		adapter.setOnItemActionListener(new ReferenceAdapter.OnItemActionListener() {
			@Override
			public void onItemClickListener(View v, int position) {
				Intent intent = new Intent();
				intent.putExtra("name",datas.get(position).getTargetName());
				// Sends the chosen row's target name back under the key "name" with RESULT_OK,
				// then closes this screen.
				setResult(RESULT_OK,intent);
				finish();
				finishAnim();
			}
		});
	}
	/**
	 * These view fields are package-private so that the injector in the same package can assign
	 * them.
	 */
	@InjectView(R.id.img_left_back)
	ImageView imgLeftBack;
	@InjectView(R.id.recycleView)
	RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private ReferenceAdapter adapter;
	private List<ReferenceBean> datas;
	@InjectView(R.id.tvProvince)
	TextView tvProvince;
	@InjectView(R.id.tvPromit)
	TextView tvPromit;
	@InjectView(R.id.tvTitleName)
	TextView tvTitleName;
	@InjectView(R.id.tvNormal)
	TextView tvNormal;
	@InjectView(R.id.tvNormalTwo)
	TextView tvNormalTwo;
	@InjectView(R.id.tvRedpromit)
	TextView tvRedpromit;
	/**
	 * Intent extras are copied once in onCreate and reused by both queries. typeName is derived
	 * from portfolio.
	 */
	private String provinceNames;
	private String titleName;
	private String portfolio;
	private String cropName;
	private String symptomName;
	private String cropCategory;
	private String typeName;
}
