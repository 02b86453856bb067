/*
 * Serializable holder for one product row: the shop's brand entry and the underlying brand, its
 * type, name, memo, price and icon. Every field is reached only through its accessor pair, and
 * none is derived from another.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class SearchNewProductBean implements Serializable {
    /**
     * shopBrandId and brandId are separate ids kept side by side; setting one never touches the
     * other.
     */
    private String shopBrandId;
    private String brandId;
    private String brandType;
    private String name;
    private String memo;
    private double price;
    /**
     * iconId and defaultIconUrl are also set separately, so the id and the address can disagree if
     * only one of them is updated.
     */
    private String iconId;
    private String defaultIconUrl;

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

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }
}
