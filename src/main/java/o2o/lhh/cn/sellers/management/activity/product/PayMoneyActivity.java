/*
 * Shows a pay button; a tap posts the shopkeeper id and the stored relate id as JSON to payUrl()
 * through KHttpRequest and closes the screen on a response. title() and payUrl() are the two hooks
 * subclasses override: onCreate calls title() once while building the bar, and pay() calls
 * payUrl() on every tap.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 加入帮保: pays for the 帮保代理 through the backend's WeChat payment; the screen closes once the
 * payment is made. PayAccountActivity pays for the 返利账号 the same way.
 */
public class PayMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, title(), null, -1, null);
        TextView tvPay = (TextView) findViewById(R.id.tvPay);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * Hook for the bar title, read once in onCreate.
     */
    protected String title() {
        return "加入帮保";
    }

    /**
     * Hook for the endpoint, read on every tap, so each tap sends a new request.
     */
    protected String payUrl() {
        return LhhURLConstant.weixinPay;
    }

    private void pay() {
        JSONObject object = new JSONObject();
        try {
            // shopkeeperId is taken from the app-wide appKey map and must be stored there as a
            // String, or this cast throws ClassCastException.
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // RELATEID falls back to an empty string when it was never stored.
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, payUrl(), true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // Any response closes the screen without its body being looked at; a failure
                // leaves the screen open, so the button can be tapped again.
                finish();
                finishAnim();
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", object.toString());
    }
}
