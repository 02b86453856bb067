/*
 * Serializable line for one shop brand spec, holding its name, code, unit and packing, a quantity,
 * stocks, a price and two flags. The flags itself and hasWarehouse are public and also have
 * accessors, so they can be changed either way with the same effect; every other field is private.
 * No setter checks its input.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class ChuKuInfoBean implements Serializable {
    private String shopBrandSpecId,packing;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    /**
     * Public, so code may assign it directly as well as through setItself; both flags start false.
     */
    public boolean itself;
    public boolean hasWarehouse;
    private String shopBrandName;
    private String shopCode;
    private String unitName;
    /**
     * Both counts start at 0 and accept any int; a quantity larger than stocks is not rejected
     * here.
     */
    private int quantity,stocks;
    /**
     * price is a double and starts at 0.0.
     */
    private double price;

    public boolean isItself() {
        return itself;
    }

    public void setItself(boolean itself) {
        this.itself = itself;
    }

    public boolean isHasWarehouse() {
        return hasWarehouse;
    }

    public void setHasWarehouse(boolean hasWarehouse) {
        this.hasWarehouse = hasWarehouse;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }
}
