/*
 * Serializable row holding an identifier, a code, packing text, a sales count, a price and a
 * hasBack flag, each with a plain accessor. Nothing here links these values, and the flag stays
 * false and the numbers stay zero until their setters are called.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class ChuKuFrgBean implements Serializable{

    private boolean hasBack;
    /**
     * exwarehouseId is a long, so ids beyond the int range fit.
     */
    private long exwarehouseId;
    private String exwarehouseCode,packing;
    private int sales;
    /**
     * price is a double that starts at 0.0 and is stored exactly as passed, negative or not.
     */
    private double price;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public long getExwarehouseId() {
        return exwarehouseId;
    }

    public void setExwarehouseId(long exwarehouseId) {
        this.exwarehouseId = exwarehouseId;
    }

    public String getExwarehouseCode() {
        return exwarehouseCode;
    }

    public void setExwarehouseCode(String exwarehouseCode) {
        this.exwarehouseCode = exwarehouseCode;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
