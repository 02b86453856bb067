package o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity;

import android.app.Application;

/**
 * Base of SellerApplication.
 */
public class BaseApplication extends Application {
}
