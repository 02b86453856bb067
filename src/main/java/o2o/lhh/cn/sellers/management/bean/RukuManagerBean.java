/*
 * Plain Serializable holder for one stock-in note row, with accessors only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A stock-in note row (warehouse/findList). */
public class RukuManagerBean implements Serializable {
    private String codeNumber;
    private String supplierName;
    /**
     * amount is a double, so totals summed from many rows can pick up binary rounding error and
     * should be rounded before display.
     */
    private double amount;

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
}
