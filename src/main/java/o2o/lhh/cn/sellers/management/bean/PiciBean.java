/*
 * Holds one batch choice for a list: batch identity, supplier, remaining stock, a price, the typed
 * quantity and a selected flag.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A stock batch to pick for a transfer or offset; num is the quantity typed for it.
 */
public class PiciBean implements Serializable {
    private long specWareId;
    private String supplierName;
    private String lotNo;
    /**
     * surplusStock is a long while num is a string, and nothing here compares them. A num of "12"
     * against a surplusStock of 5 is stored as is, and an empty num is kept too.
     */
    private long surplusStock;
    private double price;
    private String num;
    /**
     * selected starts false and is independent of num. A batch can be selected with no quantity,
     * or carry a quantity while unselected.
     */
    private boolean selected;


    public long getSpecWareId() {
        return specWareId;
    }

    public void setSpecWareId(long specWareId) {
        this.specWareId = specWareId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public long getSurplusStock() {
        return surplusStock;
    }

    public void setSurplusStock(long surplusStock) {
        this.surplusStock = surplusStock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
