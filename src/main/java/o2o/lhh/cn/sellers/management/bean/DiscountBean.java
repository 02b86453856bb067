package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:首页促销商品
 */
public class DiscountBean implements Serializable {
    /**
     * id : 6101c9c30000e3581810
     * title : 仙知乐10L+LB55MIU
     * quantity : 0
     * unitPrice : 0.0
     * unitName :
     * startDate : 0000-00-00 00:00:00
     * endDate : 9999-12-31 23:59:59.999999
     * packing : :瓶:10L:10
     * shopBrandName : Sumitomo
     * rules : []
     * promoteType : purchaseFragment
     * promoteTypeName : 购买优惠
     * shortShareUrl : http://203.0.113.10:90/p/5bm48o0
     * iconUrl :
     * videoUrl :
     * videoImgUrl :
     * videoKeyId :
     * available : true
     * overdue : false
     * published : false
     */
    public String id;
    /**
     * All fields are public with no accessors. startDate and endDate stay plain strings, so
     * nothing here parses them as dates.
     */
    public String title;
    public int quantity;
    public double unitPrice;
    public String unitName;
    public String startDate;
    public String endDate;
    public String packing;
    public String shopBrandName;
    public String promoteType;
    public String promoteTypeName;
    public String shortShareUrl;
    public String iconUrl;
    public String videoUrl;
    public String videoImgUrl;
    public String videoKeyId;
    public boolean available;
    public boolean overdue;
    public boolean published;
    /**
     * rules is an empty array in the sample. notices is not in the sample and stays null when
     * absent.
     */
    public String[] rules;
    public List<SendNoticeBean> notices;
}
