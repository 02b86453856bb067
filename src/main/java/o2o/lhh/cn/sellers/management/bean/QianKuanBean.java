/*
 * Plain data holder for one supplier debt row: each field is written by its setter and read by its
 * getter, with no logic between them. Because it is Serializable, the whole row, selected mark
 * included, goes along when the object is serialized.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** An open debt to a supplier (findArrearsList); selected marks it for payment. */
public class QianKuanBean implements Serializable {
    private String logId;
    private String category;
    private String createdAt;
    /**
     * The three amounts are independent doubles, and nothing here derives one from another. So
     * amount 100 and returnAmount 30 leave arrearsAmount at whatever was set, not 70.
     */
    private double amount;
    private double returnAmount;
    private double arrearsAmount;
    private boolean selected;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(double arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
