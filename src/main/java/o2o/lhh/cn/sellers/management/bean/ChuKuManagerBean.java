/*
 * Serializable summary of one sales record: code number, order code, amount, related name and
 * operation time. Each field is returned exactly as set.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** One sales record of exWarehouse/findList. */
public class ChuKuManagerBean implements Serializable {
    private String codeNumber;
    private String orderCode;
    /**
     * The amount is a double, with the usual binary rounding for decimal values.
     */
    private double amount;
    private String relateName;
    /**
     * Stored as text with no date parsing.
     */
    private String operationTime;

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

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

}
