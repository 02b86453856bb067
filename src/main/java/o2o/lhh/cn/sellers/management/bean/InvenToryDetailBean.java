/*
 * Holds one stock record as private fields behind getters and setters with no logic. The record
 * has brand, code, unit, shop code, warehouse number and id, price, stock count, state, time,
 * note, overdue value and lot number.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class InvenToryDetailBean implements Serializable{

    /**
     * shopBrandName : 西贝尔
     * codeNumber : CN570
     * unitName : Box
     * shopCode : wu
     * warehouseNumber : 54656
     * warehouseId :
     * lotNo:"行货"
     * price :
     * stocks :
     * state :
     * operationTime : 2017-05-06 00：00：00 （盘点时间）
     * note : 无（备注）
     */

    private String shopBrandName;
    private String codeNumber;
    private String unitName;
    private String shopCode;
    /**
     * warehouseNumber is text while warehouseId is a long, so the id reads 0 when never set.
     */
    private String warehouseNumber;
    private long warehouseId;
    /**
     * A double, so money values keep binary rounding; for example, 0.1 + 0.2 is not exactly 0.3.
     */
    private double price;
    private int stocks;
    /**
     * Read through isState, so the bean property name is state.
     */
    private boolean state;
    /**
     * Kept as text and never parsed. The sample uses full-width colons, so code that parses it
     * must not assume one format.
     */
    private String operationTime;
    private String note;
    /**
     * A String here, not a boolean, so any check on it compares text.
     */
    private String overdue;
    /**
     * Lot number as text; the sample value is a word rather than digits, so it must not be parsed
     * as a number.
     */
    private String lotNo;

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getWarehouseNumber() {
        return warehouseNumber;
    }

    public void setWarehouseNumber(String warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
