/*
 * Serializable offset record. It holds supplier, time, lot number, three stock counts, a price and
 * a memo. The bean only stores values and derives nothing from them.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * An offset record (冲抵): a batch's stock before and after it covered negative other stock.
 */
public class ChongdiHistoryBean implements Serializable {
    private String supplierName;
    /**
     * Kept as text, with no date parsing or format check here.
     */
    private String createdAt;
    private String lotNo;
    /**
     * beforeStock, offsetNumber and afterStock are each set on their own. afterStock is never
     * computed from the other two, so a reader must not assume they add up.
     */
    private long beforeStock;
    private long offsetNumber;
    private long afterStock;
    /**
     * Price is a double. Amounts such as 0.1 are held in binary floating point, not as exact
     * decimals.
     */
    private double price;
    private String memo;


    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public long getBeforeStock() {
        return beforeStock;
    }

    public void setBeforeStock(long beforeStock) {
        this.beforeStock = beforeStock;
    }

    public long getOffsetNumber() {
        return offsetNumber;
    }

    public void setOffsetNumber(long offsetNumber) {
        this.offsetNumber = offsetNumber;
    }

    public long getAfterStock() {
        return afterStock;
    }

    public void setAfterStock(long afterStock) {
        this.afterStock = afterStock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
