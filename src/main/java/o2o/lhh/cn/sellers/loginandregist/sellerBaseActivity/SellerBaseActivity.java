/*
 * Common FragmentActivity parent for BaseActivity and BaseMainActivity; its onCreate only forwards
 * to the framework.
 */
package o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class SellerBaseActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }




}
