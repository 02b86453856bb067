/*
 * Reads two counters from shared preferences under the keys YphUtil.zongsu and YphUtil.shengyusu
 * and shows them as two lines of one TextView; nothing is fetched or written here.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 推广次数: the total and remaining promotion quota that TuiGuangFragment stored.
 */
public class BuyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "推广次数", null, -1, null);
        TextView tvCount = (TextView) findViewById(R.id.tvCount);
        // Each value falls back to 0 when its key is absent, so a fresh install shows 0 and 0; the
        // text is built once, so it only changes when the screen is opened again.
        tvCount.setText("推广总次数: " + SharedPreferencesUtil.getValue(YphUtil.zongsu, 0)
                + "\n剩余次数: " + SharedPreferencesUtil.getValue(YphUtil.shengyusu, 0));
    }
}
