/*
 * Singleton catalogue that maps uppercase status and type codes to Chinese labels and builds fixed
 * menu lists. The private constructor fills one HashMap, and getCodeLabel reads it through the
 * instance that getInstance returns. Keys are inserted in order, so a code that is put twice keeps
 * its last label. initOrderData and getMainbBusinessBeanList build a new list on each call, and
 * the order-menu type codes are also keys of the map.
 */
package o2o.lhh.cn.sellers.Util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.order.bean.OrderMainMeunBean;

/**
 * 初始化工具类
 */

public class InitParamsConstance {
    /**
     * Code-to-label table filled only in the constructor. Every value put is a String, but the map
     * is typed as Object, so results from getCodeLabel need a cast to String.
     */
    protected HashMap<String, Object> initHashMap;
    /**
     * Created by getInstance on its first call and returned from then on.
     */
    private static InitParamsConstance initParamsConstance;


    private InitParamsConstance() {
        initHashMap = new HashMap<String, Object>();
        // Certification status codes, from not yet certified through to failed.
        initHashMap.put("INIT", "未认证");
        initHashMap.put("PROCESS", "认证中");
        initHashMap.put("AGREE", "已认证");
        initHashMap.put("REFUSE", "认证失败");


        //订单类型对应中文
        initHashMap.put("UNPAID", "买家待支付");
        initHashMap.put("PAID", "待接单");
        initHashMap.put("ACCEPTD", "买家待取货");
        initHashMap.put("SALES_CONFIRMED", "待结算");
        initHashMap.put("ALL", "全部订单");

        // PAID and SALES_CONFIRMED were already put above, and HashMap.put replaces the value. So
        // getCodeLabel("PAID") returns 支付成功, not 待接单, and SALES_CONFIRMED ends as 卖家已确认.
        initHashMap.put("PAID", "支付成功");
        initHashMap.put("REIMBURSE_SUCCESS", "退款成功");
        initHashMap.put("DELIVERYED", "卖家已发货");
        initHashMap.put("SALES_CONFIRMED", "卖家已确认");
        initHashMap.put("USER_CONFIRMED", "交易成功");
        initHashMap.put("CANCLED", "已取消");
        initHashMap.put("CLOSED", "已关闭");
        initHashMap.put("SALES_CONFIRMED", "卖家已确认");


        //卖家物流派送方式
        initHashMap.put("EXPRESS", "送货上门");
        initHashMap.put("SHOP", "门店自提");

        //卖家支付方式
        initHashMap.put("CASH", "线下付款");
        initHashMap.put("CREDIT", "授信支付");
        initHashMap.put("ALIPAY", "支付宝支付");
        initHashMap.put("WECHAT_PAY", "微信支付");
        initHashMap.put("BANKCARD_PAY", "银行卡支付");
        initHashMap.put("THIRD", "第三方支付");
        initHashMap.put("NOT_PAID", "未支付");
        initHashMap.put("CHINA_PAY", "银联支付");


        // Codes for kinds of farms and traders.
        initHashMap.put("FARM", "普通农户");
        initHashMap.put("BIGFARM", "大农户");
        initHashMap.put("ARTEL", "合作社");
        initHashMap.put("HACIENDA", "农场");
        initHashMap.put("GROW_COMPANY", "种植公司");
        initHashMap.put("THIRDSHOP", "零售商");
        initHashMap.put("WHOLESALER", "批发商");
        initHashMap.put("AGENCY", "经销商");

        // Person type codes: natural person or legal person.
        initHashMap.put("NATURAL_PERSON", "自然人");
        initHashMap.put("LEGAL_PERSON", "法人");

        // Service-level codes, each label adding one service to the previous level.
        initHashMap.put("LEVEL0", "购买农药");
        initHashMap.put("LEVEL1", "购买农药+认证服务");
        initHashMap.put("LEVEL2", "购买农药+认证服务+农产品回购");


        //授信列表还款状态
        initHashMap.put("NO_CREDIT", "未还款");
        initHashMap.put("PART_CREDIT", "部分还款");
        initHashMap.put("ALL_CREDIT", "全额还款");


        //拼团活动状态参数
        initHashMap.put("CREATED", "创建成功");
        initHashMap.put("WAITAUDIT", "凑单审核中");
        initHashMap.put("FAILUREAUDIT", "凑单审核失败");
        initHashMap.put("AUDITSUCCESS", "凑单审核成功");
        initHashMap.put("PROCESSING", "凑单进行中");
        initHashMap.put("FAILED", "凑单失败");
        initHashMap.put("SUCCESSED", "凑单成功");
        initHashMap.put("SENDING", "凑单发货中");
        initHashMap.put("FINISHED", "活动结束");


        //订单商品类型
        initHashMap.put("PESTICIDE", "农药");
        initHashMap.put("FERTILIZER", "化肥");


        initHashMap.put("NOTICE_MESSAGE", "系统消息");/*系统消息*/
        initHashMap.put("WIKI", "农业百科");/*农业百科*/
        initHashMap.put("REMIND_FARME", "农事指导");/*农事指导*/
        initHashMap.put("PROMOTE_DISCOUNT", "优惠促销");/*优惠促销*/
        initHashMap.put("NEW_SHOP_BRAND", "新品上市");/*新品上市*/
        initHashMap.put("PROJECT_PROMOTE", "解决方案");/*解决方案*/
        initHashMap.put("ACTIVITY", "客户活动");/*客户活动*/
        initHashMap.put("DEMONSTRATION", "示范试验");/*示范试验*/
        initHashMap.put("SHOPS", "店铺通知");/*店铺通知*/
        initHashMap.put("CROWD_FUNDING", "凑单通知");/*凑单通知*/


        // Trial group codes. The combined codes label a union of the single groups, e.g.
        // BLANK_TEST is BLANK plus TEST.
        initHashMap.put("BLANK", "空白对照组");
        initHashMap.put("COMMON", "常规对照");
        initHashMap.put("TEST", "供试产品");
        initHashMap.put("BLANK_TEST", "空白对照组+试验组");
        initHashMap.put("COMMON_TEST", "常规组+试验组");
        initHashMap.put("BLANK_COMMON_TEST", "空白对照组+常规组+试验组");


    }

    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static InitParamsConstance getInstance() {
        if (initParamsConstance == null) {
            synchronized (InitParamsConstance.class) {
                initParamsConstance = new InitParamsConstance();
            }
        }
        return initParamsConstance;
    }

    /**
     * Builds six order menu entries in a fixed order: UNPAID, PAID, ACCEPTD, SALES_CONFIRMED,
     * CLOSED, ALL. Each starts with the string count "0". Most names come from string resources
     * through the context, but SALES_CONFIRMED and ALL use literal labels.
     */
    public List<OrderMainMeunBean> initOrderData(Context context) {
        List<OrderMainMeunBean> list = new ArrayList<>();

        OrderMainMeunBean wait_pay = new OrderMainMeunBean();
        wait_pay.menuName = context.getResources().getString(R.string.order_wait_pay);
        wait_pay.menuIcon = R.mipmap.ic_wait_pay;
        wait_pay.type = "UNPAID";
        wait_pay.count = "0";
        list.add(wait_pay);


        OrderMainMeunBean order_wait_jiedan = new OrderMainMeunBean();
        order_wait_jiedan.menuName = context.getResources().getString(R.string.order_wait_jiedan);
        order_wait_jiedan.menuIcon = R.mipmap.ic_wait_order;
        order_wait_jiedan.type = "PAID";
        order_wait_jiedan.count = "0";
        list.add(order_wait_jiedan);


        OrderMainMeunBean order_wait_fahuo = new OrderMainMeunBean();
        order_wait_fahuo.menuName = context.getResources().getString(R.string.order_wait_fahuo);
        order_wait_fahuo.menuIcon = R.mipmap.ic_wait_ship;
        order_wait_fahuo.type = "ACCEPTD";
        order_wait_fahuo.count = "0";
        list.add(order_wait_fahuo);


        OrderMainMeunBean order_wait_jiesuan = new OrderMainMeunBean();
        // Literal label that differs from the map's final label for this same code, 卖家已确认.
        order_wait_jiesuan.menuName = "待确认";
        order_wait_jiesuan.menuIcon = R.mipmap.ic_wait_settlement;
        order_wait_jiesuan.type = "SALES_CONFIRMED";
        order_wait_jiesuan.count = "0";
        list.add(order_wait_jiesuan);


        OrderMainMeunBean order_close = new OrderMainMeunBean();
        order_close.menuName = context.getResources().getString(R.string.order_order_close);
        order_close.menuIcon = R.mipmap.ic_order_close;
        order_close.type = "CLOSED";
        order_close.count = "0";
        list.add(order_close);


        OrderMainMeunBean all_order = new OrderMainMeunBean();
        all_order.menuName = "全部订单";
        all_order.menuIcon = R.mipmap.ic_order_all;
        all_order.type = "ALL";
        all_order.count = "0";
        list.add(all_order);
        return list;
    }

    /**
     * Returns a new list of seven business categories, each pairing a Chinese label with a code.
     * Only PESTICIDE and FERTILIZER are also keys in initHashMap, so getCodeLabel("SEEDS") and the
     * other codes here return null.
     */
    public ArrayList<MainbBusinessBean> getMainbBusinessBeanList(){
        ArrayList<MainbBusinessBean> list = new ArrayList<>();
        MainbBusinessBean bean1 = new MainbBusinessBean("农药","PESTICIDE");
        list.add(bean1);
        MainbBusinessBean bean2 = new MainbBusinessBean("化肥","FERTILIZER");
        list.add(bean2);
        MainbBusinessBean bean3 = new MainbBusinessBean("种子","SEEDS");
        list.add(bean3);
        MainbBusinessBean bean4 = new MainbBusinessBean("农具","FARM_TOOLS");
        list.add(bean4);
        MainbBusinessBean bean5 = new MainbBusinessBean("农膜","AGRICULTURAL_FILMS");
        list.add(bean5);
        MainbBusinessBean bean6 = new MainbBusinessBean("农机","FARM_MACHINERY");
        list.add(bean6);
        MainbBusinessBean bean7 = new MainbBusinessBean("其它","OTHERS");
        list.add(bean7);

        return list;
    }


    //根据key ---> value
    public Object getCodeLabel(String key) {
        // This looks up any code in the map. An unknown or null key gives null, which callers
        // must handle.
        return initHashMap.get(key);
    }
}
