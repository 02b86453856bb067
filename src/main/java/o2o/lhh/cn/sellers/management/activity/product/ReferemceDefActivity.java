/*
 * Shows default usage figures for one crop in one province. onCreate sets the title and province
 * texts from the intent, then request posts the crop and province to the fertilizer data address.
 * The first element of the returned "message" array is kept in bean, and initView copies four of
 * its values into tvOne to tvFour. The back arrow finishes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.ReferenceDefBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferemceDefActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reference_def);
		context = this;
		ButterKnife.inject(this);
		// provinceNames is only shown here. request reads the same extra again from the intent
		// rather than from this field.
		provinceNames = getIntent().getStringExtra("provinceNames");
		String titleName = getIntent().getStringExtra("titleName");
		tvTitleName.setText(titleName);
		tvProvince.setText(provinceNames);
		initData();
		setListener();
	}
	private void initData() {
		request(true);
	}
	/**
	 * 请求默认用量
	 */
	private void request(boolean isShow) {
		JSONObject json = new JSONObject() ;
		try{
			// The crop name is read straight from the intent at request time. It is not kept in a
			// field.
			json.put("cropName",getIntent().getStringExtra("cropName"));
			json.put("provinceNames",getIntent().getStringExtra("provinceNames"));
		} catch (JSONException e){
			e.printStackTrace();
		}
		KHttpRequest request = new KHttpRequest(this, LhhURLConstant.reportFertilizerData,isShow);
		request.execute(new ResultCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {

			}

			@Override
			public void onResponse(String result) {
				List<ReferenceDefBean> ls = null;
				try{
					JSONObject object = new JSONObject(result);
					String stringers = object.getJSONArray("message").toString();
					ls = JSON.parseArray(stringers, ReferenceDefBean.class);
					// Only the first element is used. An empty array leaves the four value views
					// with the layout's text.
					if (ls.size()>0){
						bean = ls.get(0);
						initView();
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
	private ReferenceDefBean bean;
	/**
	 * Must run only after bean is set in onResponse. The order is per-mu yield, general usage,
	 * base usage, then additional usage.
	 */
	private void initView(){
		tvOne.setText(bean.getPerMuYield());
		tvTwo.setText(bean.getGeneralUsage());
		tvThree.setText(bean.getBaseUsage());
		tvFour.setText(bean.getAdditionalUsage());
	}
	private void setListener() {
		imgLeftBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReferemceDefActivity.this.finish();
				finishAnim();
			}
		});
	}
	@InjectView(R.id.img_left_back)
	ImageView imgLeftBack;
	@InjectView(R.id.tvProvince)
	TextView tvProvince;
	@InjectView(R.id.tvOne)
	TextView tvOne;
	@InjectView(R.id.tvTwo)
	TextView tvTwo;
	@InjectView(R.id.tvThree)
	TextView tvThree;
	@InjectView(R.id.tvFour)
	TextView tvFour;
	@InjectView(R.id.tvTitleName)
	TextView tvTitleName;
	private String provinceNames;

}
