/*
 * Shows a screen with a sample of the printed receipt style. It loads the layout, binds views and
 * sets a title bar whose left icon closes the screen with the exit animation; the right-hand text
 * is empty and has no listener.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

public class PrintDemoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print_demo);
        ButterKnife.inject(this);

        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                PrintDemoActivity.this.finish();
                PrintDemoActivity.this.finishAnim();
            }
        }, "打印小票样式示例", "", -1, null);
    }
}
