/*
 * Inflates the price confirmation (确认价格) layout, sets the inherited context and binds views; it
 * declares no fields, requests or listeners of its own.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 确认价格
 */
public class ConfirmPriceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_price);
        context = this;

        ButterKnife.inject(this);
    }
}
