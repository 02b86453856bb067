/*
 * Holds six strings for one product (two ids, three names and a default image url), all through
 * plain accessors.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A shop product offered for a trial, a row of shopkeeper/searchShopBrandOfDemotest.
 */
public class GongShiProductBean implements Serializable {
    /**
     * shopBrandId and brandId are independent fields, so the bean does not keep them matched.
     */
    private String shopBrandId;
    private String brandId;
    /**
     * shopBrandName, brandName and shortName are three separate names. Each stays null until its
     * own setter is called, so code showing one cannot rely on another being filled.
     */
    private String shopBrandName;
    private String brandName;
    private String shortName;
    private String defaultUrl;

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }
}
