/*
 * Holds one returned product line: three text fields, an int count and a double price, each set
 * and read back unchanged.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A product line of a purchase return (findReturnDetail specs). */
public class JinHuotuihuoIneerBean implements Serializable {
    private String name;
    private String specName;
    private String packing;
    /**
     * stocks and price are kept separate and no line total is computed. A line of 3 at 2.5 stays 3
     * and 2.5 until a caller multiplies them.
     */
    private int stocks;
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
