/*
 * Holds one product row (two ids, a name, a price, a default image url and a memo), each behind
 * plain accessors with no checks.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A shop product offered for farm guidance. */
public class FarmProductBean implements Serializable {
    /**
     * shopBrandId and brandId are separate strings. Nothing here ties one to the other, so the
     * caller must set both.
     */
    private String shopBrandId;
    private String shopBrandName;
    private String brandId;
    /**
     * price is a plain double with no range or scale check, and it reads 0 until set.
     */
    private double price;
    private String defaultUrl;
    private String memo;

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
