/*
 * Serializable detail record with time and code strings, two double totals, note and name text, a
 * flag and a list of InnerChuKuTuiHuoBean entries in brands. Every field is private and set
 * through its own setter without checks, so amount is not derived from the entries in brands, and
 * a caller that edits the list must update the totals itself.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ChuKuTuiHuoDetailBean implements Serializable{
    private String operationTime,orderCode,codeNumber;//(出库时间)，(单据)，(单号)
    /**
     * Both totals are doubles starting at 0.0, so a whole count kept in amount still reads back as
     * a decimal, for example 3.0.
     */
    private double amount,orderAmount;//(总数量)，(金额)
    /**
     * The field named isSolute is read through isSolute() and written through setSolute(), and it
     * starts false.
     */
    private boolean isSolute;
    private String note,relateName,soluteName;//(标签)
    /**
     * brands is stored by reference and is null until setBrands runs.
     */
    private List<InnerChuKuTuiHuoBean> brands;

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public boolean isSolute() {
        return isSolute;
    }

    public void setSolute(boolean solute) {
        isSolute = solute;
    }

    public String getSoluteName() {
        return soluteName;
    }

    public void setSoluteName(String soluteName) {
        this.soluteName = soluteName;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public List<InnerChuKuTuiHuoBean> getBrands() {
        return brands;
    }

    public void setBrands(List<InnerChuKuTuiHuoBean> brands) {
        this.brands = brands;
    }
}
