/*
 * Groups a return's header values with its list of JinHuotuihuoIneerBean lines. setSpecs keeps the
 * given list reference rather than a copy, so later changes to that list show through getSpecs.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** A purchase return's details (findReturnDetail). */
public class JinHuotuihuoDetailBean implements Serializable {
    private String codeNumber;
    private String supplierName;
    /**
     * amount is a double held as given. It is not recomputed from the specs' stocks and price, so
     * it can differ from their sum.
     */
    private double amount;
    private String note;
    private String operationTime;
    /**
     * specs is null until set. Serializing this bean also serializes the list, so the list's
     * implementation class must be serializable; its elements already are.
     */
    private List<JinHuotuihuoIneerBean> specs;

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public List<JinHuotuihuoIneerBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<JinHuotuihuoIneerBean> specs) {
        this.specs = specs;
    }
}
