/*
 * Serializable product-search result holding brand, company, crop, registration number, common
 * name, icon path, another id and three boolean status flags.
 */
package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;

/**
 * 搜索产品接口
 */
public class PescitifationBean implements Serializable {
    public String shopBrandId;
    public String brandName;
    public String companyName;
    public String cropName;
    public String brandTypeName;

    public String pesticideRegNo;
    public String tln;//通用名称
    public String defaultIconUrl;
    public String otherId;
    public boolean available;
    public boolean created;
    public boolean continueAdd;
}
