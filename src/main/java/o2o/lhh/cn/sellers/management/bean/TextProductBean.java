/*
 * Serializable holder for one product row in a test list: IDs, product name, icon path, test type
 * and a buyable flag. All fields start null and are set only through setters. buyable is a boxed
 * Boolean, so it can be null as well as true or false, and callers that unbox it must handle null.
 * Nothing here checks or converts the values.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class TextProductBean implements Serializable{
    //检测的编号
    private String brandId;
    //是否显示删除按钮
    private Boolean buyable;
    //大图标路径
    private String defIconIdUrl;
    //产品名称
    private String shopProductName;
    //产品编码
    private String shopBrandId;
    //显示的测试方式
    private String testType;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public Boolean getBuyable() {
        return buyable;
    }

    public void setBuyable(Boolean buyable) {
        this.buyable = buyable;
    }

    public String getDefIconIdUrl() {
        return defIconIdUrl;
    }

    public void setDefIconIdUrl(String defIconIdUrl) {
        this.defIconIdUrl = defIconIdUrl;
    }

    public String getShopProductName() {
        return shopProductName;
    }

    public void setShopProductName(String shopProductName) {
        this.shopProductName = shopProductName;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }
}
