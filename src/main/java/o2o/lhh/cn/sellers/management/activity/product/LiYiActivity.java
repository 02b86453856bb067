/*
 * Shows the activity_liyi layout and closes the screen when img_left_back is tapped, calling
 * finish and then BaseActivity's finishAnim.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

public class LiYiActivity extends BaseActivity {
	@InjectView(R.id.img_left_back)
	ImageView img_left_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liyi);
		// Must come after setContentView, because injection finds img_left_back in the view tree
		// that call creates.
		ButterKnife.inject(this);

		img_left_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				finishAnim();
			}
		});
	}
}
