/*
 * Shows the payment voucher recorded on an order without allowing edits. onCreate takes an
 * OrderDetailBean from the "bean" extra and copies its amounts, memo and voucher images into the
 * views. It then marks which of three payment methods was used. The two inputs are disabled, so
 * the screen only displays values. Without a bean the grid gets an empty list and payType stays
 * null, so no method is marked.
 */
package o2o.lhh.cn.sellers.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ShowImgGridViewAdapter;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

/**
 * 已选的凭证信息
 */
public class ShowCertificateDetailActivity extends BaseActivity {
	@InjectView(R.id.imgApli)
	ImageView imgApli;
	@InjectView(R.id.imgWx)
	ImageView imgWx;
	@InjectView(R.id.gridviewSystem)
	MyGridView gridviewSystem;
	@InjectView(R.id.imgFanli)
	ImageView imgFanli;
	@InjectView(R.id.etPingzhegnMoney)
	EditText etPingzhegnMoney;
	@InjectView(R.id.etRemark)
	EditText etRemark;
	@InjectView(R.id.tvDaifuMoney)
	TextView tvDaifuMoney;
	@InjectView(R.id.tvFanliMoney)
	TextView tvFanliMoney;
	@InjectView(R.id.liearShowFanli)
	LinearLayout liearShowFanli;

	private ShowImgGridViewAdapter adapter;
	private OrderDetailBean orderDetailBean;
	/**
	 * Holds the voucher images; it is filled before the adapter is built from it.
	 */
	private List<ImageBean> systemImgDatas = new ArrayList<>();
	/**
	 * Payment term from the bean; it stays null when no bean arrived, and null matches none of the
	 * branches below.
	 */
	private String payType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_show_detail_activity);
		ButterKnife.inject(this);
		context = this;
		orderDetailBean = (OrderDetailBean) getIntent().getExtras().getSerializable("bean");
		if(orderDetailBean!=null) {
			// These amounts pass through YphUtil.convertTo2String before the currency suffix is
			// added, while the voucher amount below is shown by plain string concatenation.
			tvDaifuMoney.setText(YphUtil.convertTo2String(orderDetailBean.getMessage().getActualAmount()) + "元");
			etRemark.setText(orderDetailBean.getMessage().getVoucherMemo().trim());
			tvFanliMoney.setText(YphUtil.convertTo2String(orderDetailBean.getMessage().getReferralUsedAmount()) + "元");
			etPingzhegnMoney.setText("" + orderDetailBean.getMessage().getVoucherAmount());
			payType = orderDetailBean.getMessage().getPaymentTerms();
			// Clearing first leaves the list holding exactly the bean's images.
			systemImgDatas.clear();
			systemImgDatas.addAll(orderDetailBean.getMessage().getVoucherMap());
			etPingzhegnMoney.setEnabled(false);
			etRemark.setEnabled(false);
		}
		adapter = new ShowImgGridViewAdapter(this, systemImgDatas, 3);
		gridviewSystem.setAdapter(adapter);
		// Each branch sets the selected image on one method and the default image on the other
		// two. Putting the literal first keeps a null payType from reaching equals. Only
		// REFERRAL_IMG_PAY shows the referral row; for example, THIRD_IMG_PAY selects imgWx and
		// hides the row.
		if("BANKCARD_IMG_PAY".equals(payType)){
			liearShowFanli.setVisibility(View.GONE);
			imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
			imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
			imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
		}
		else if("THIRD_IMG_PAY".equals(payType)){
			liearShowFanli.setVisibility(View.GONE);
			imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
			imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
			imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
		}else if("REFERRAL_IMG_PAY".equals(payType)){
			liearShowFanli.setVisibility(View.VISIBLE);
			imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
			imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
			imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
		}
		// The back action closes the screen with the base class's exit animation.
		setTitle(defultLeftIcon, new OnActionListener() {
			@Override
			public void onClickListener(View v) {
				finish();
				finishAnim();
			}
		}, "凭证详情","",-1,new OnActionListener() {
			@Override
			public void onClickListener(View v) {



			}
		});
	}


}
