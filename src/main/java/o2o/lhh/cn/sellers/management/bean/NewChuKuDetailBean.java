/*
 * Serializable detail record with four strings, an amount, a time string and a list of
 * NewChuKuDetailInnerBean entries. The fields are declared between the accessors, and the header
 * list above leaves out operationTimeStr and brands.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class NewChuKuDetailBean implements Serializable{

    /**
     * codeNumber : string
     * orderCode : string
     * relateName : string
     * note : string
     * amount : 0
     */

    private String codeNumber;
    private String orderCode;
    private String relateName;
    private String note;

    public String getOperationTimeStr() {
        return operationTimeStr;
    }

    public void setOperationTimeStr(String operationTimeStr) {
        this.operationTimeStr = operationTimeStr;
    }

    /**
     * A preformatted time string; nothing here parses it, so it is returned exactly as set.
     */
    private String operationTimeStr;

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

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * A double, so totals built from several amounts carry binary rounding; for example, 0.1 + 0.2
     * is 0.30000000000000004.
     */
    private double amount;

    public List<NewChuKuDetailInnerBean> getBrands() {
        return brands;
    }

    public void setBrands(List<NewChuKuDetailInnerBean> brands) {
        this.brands = brands;
    }

    /**
     * Null until setBrands is called; getBrands hands back this same list, so edits made through
     * it change the bean.
     */
    private List<NewChuKuDetailInnerBean> brands;
}
