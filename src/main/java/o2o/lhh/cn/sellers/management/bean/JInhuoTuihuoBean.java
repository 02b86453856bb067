/*
 * Holds one product row: a spec id, brand and spec names, a packing string, an icon url, a stock
 * count and a price.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A returnable product of a supplier (findReturnBrand): stock on hand and average purchase price. */
public class JInhuoTuihuoBean implements Serializable {
    private String shopBrandSpecId;
    private String brandName;
    private String specName;
    /**
     * packing is free text, separate from specName, with no parsing.
     */
    private String packing;
    private String iconUrl;
    /**
     * stocks is an int. The bean compares no quantity against it, so keeping any quantity at or
     * below stocks is left to the caller.
     */
    private int stocks;
    /**
     * price is stored exactly as set, with no rounding or range check, and it reads 0 until
     * setPrice is called.
     */
    private double price;

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
