/*
 * Shows a static page of common printer questions; its title bar's left icon closes the page with
 * the exit animation.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.view.View;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 打印机常见问题
 */
public class BlueToothQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buletooth_question);
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "常见问题", "", -1, null);
    }
}
