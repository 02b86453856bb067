/*
 * Holds one product line: two names, a unit price, a count, an amount, a flag and a list of
 * DeepIneerBean entries.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** One product of a return document (exWarehouse/findExBackDetail brands), with its lots in wares. */
public class InnerChuKuTuiHuoBean implements Serializable {
    private String shopBrandName;
    private String specName;
    private double price;
    /**
     * allNumber is an int and amount is a separate double. The bean never computes amount from
     * price times allNumber: with price 2.5 and allNumber 4, amount stays 0 unless setAmount(10)
     * is called.
     */
    private int allNumber;
    private double amount;
    /**
     * itself is a plain flag, read with isItself, that defaults to false.
     */
    private boolean itself;
    private List<DeepIneerBean> wares;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isItself() {
        return itself;
    }

    public void setItself(boolean itself) {
        this.itself = itself;
    }

    public List<DeepIneerBean> getWares() {
        return wares;
    }

    /**
     * The wares list is kept by reference, so changes made to it after setWares show through
     * getWares.
     */
    public void setWares(List<DeepIneerBean> wares) {
        this.wares = wares;
    }

}
