/*
 * Holds a stock-in note's header values and its product lines. The lines are a list of
 * NewRuKuIneerDetailBean kept by reference, not copied.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** A stock-in note's details (warehouse/findDetail) with its product lines. */
public class NewRuKuDetailBean implements Serializable {
    private String codeNumber;
    private String supplierName;
    /**
     * amount and freight are separate doubles, and neither is derived from the other or from the
     * lines. Values of 100.0 and 8.0 stay apart; no 108.0 is formed here.
     */
    private double amount;
    private double freight;
    private String note;
    /**
     * time is stored as text, without parsing.
     */
    private String time;
    /**
     * brands is null until setBrands runs. Serializing this bean also serializes the list, so both
     * the list's implementation and its elements must be serializable for that to succeed.
     */
    private List<NewRuKuIneerDetailBean> brands;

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

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<NewRuKuIneerDetailBean> getBrands() {
        return brands;
    }

    public void setBrands(List<NewRuKuIneerDetailBean> brands) {
        this.brands = brands;
    }
}
