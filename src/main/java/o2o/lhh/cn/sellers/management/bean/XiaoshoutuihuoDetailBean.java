/*
 * Serializable detail record for one sales return. It holds header fields (a code number,
 * relateName, amount, time and note) plus the list of returned products, each an
 * XiaoshoutuihuoIneerBean. It only holds state: the amount is stored as given and is never
 * recomputed from the products.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** A sales-return record (exWarehouse/findSaleReturnDetail). */
public class XiaoshoutuihuoDetailBean implements Serializable {
    private String codeNumber;
    private String relateName;
    private double amount;
    private String operationTime;
    private String note;
    /**
     * Null until set and kept by reference. An empty list and a null one are different states
     * here, so readers must handle both.
     */
    private List<XiaoshoutuihuoIneerBean> brands;

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public List<XiaoshoutuihuoIneerBean> getBrands() {
        return brands;
    }

    public void setBrands(List<XiaoshoutuihuoIneerBean> brands) {
        this.brands = brands;
    }

}
