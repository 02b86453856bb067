/*
 * Records one stock movement as text fields for supplier, time, lot and memo, plus three long
 * counts and a double price. The class only stores values. Nothing here computes or checks the
 * counts, so afterStock equals beforeStock plus allotNumber only if the caller set it that way.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A transfer record (调拨): a batch's stock before and after other stock was moved into it.
 */
public class DiaoboiHistoryBean implements Serializable {
    private String supplierName;
    /**
     * createdAt is a String, so no date parsing or format check happens here.
     */
    private String createdAt;
    private String lotNo;
    /**
     * The three counts are long, so values beyond the int range are kept without overflow; each is
     * 0 until set.
     */
    private long beforeStock;
    private long allotNumber;
    private long afterStock;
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

    public long getAllotNumber() {
        return allotNumber;
    }

    public void setAllotNumber(long allotNumber) {
        this.allotNumber = allotNumber;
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
