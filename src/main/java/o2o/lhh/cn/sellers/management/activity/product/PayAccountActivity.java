/*
 * Overrides only the title and the payment endpoint; the layout, the request body and closing on a
 * response all come from PayMoneyActivity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;

/**
 * 购买返利账号: pays for the 返利账号 through the backend's WeChat payment, as PayMoneyActivity pays
 * for the 帮保代理.
 */
public class PayAccountActivity extends PayMoneyActivity {

    @Override
    protected String title() {
        return "购买返利账号";
    }

    @Override
    protected String payUrl() {
        return LhhURLConstant.rebateweixinPay;
    }
}
