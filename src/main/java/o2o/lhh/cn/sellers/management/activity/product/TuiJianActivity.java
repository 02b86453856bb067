/*
 * Screen with two actions, wired in onCreate after the layout is set and the views are injected.
 * The back image closes it with the exit animation, and tvTuijian opens SubAccountListActivity
 * with a slide-left transition.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

public class TuiJianActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView img_left_back;
    @InjectView(R.id.tvTuijian)
    TextView tvTuijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian);
        // context is assigned before the views are injected, as on the other screens built on
        // BaseActivity.
        context=this;
        ButterKnife.inject(this);
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        tvTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sub-account list through an explicit component. This screen is not
                // finished, so it stays below the new one and Back returns to it.
                ComponentName component = new ComponentName(TuiJianActivity.this, SubAccountListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(component);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
}
