/*
 * Serializable holder for one product line of a return: brand and spec names, packing text, an int
 * sales count and a double price. It computes nothing.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** One product of a sales-return record. */
public class XiaoshoutuihuoIneerBean implements Serializable {
    private String shopBrandName;
    private String specName;
    private String packing;
    /**
     * An int, so only whole quantities fit here.
     */
    private int sales;
    /**
     * A double that nothing here multiplies by sales or rounds.
     */
    private double price;

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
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

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
