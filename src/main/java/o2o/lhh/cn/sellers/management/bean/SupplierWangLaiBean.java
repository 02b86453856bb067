/*
 * Serializable ledger row holding two display labels, an amount, a creation time kept as text and
 * a flag. Every accessor only stores or returns its field.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A supplier ledger row (findBookkeepingList); ifShow marks the first row of a date. */
public class SupplierWangLaiBean implements Serializable {
    private String typeLabel;
    private String categoryLabel;
    private double amount;
    /**
     * Kept as a String, so any comparison or sorting on it as stored is textual, and grouping rows
     * by date depends on the text format it arrives in.
     */
    private String createdAt;
    /**
     * False by default; the code that fills the list has to set it on the right rows.
     */
    private boolean ifShow;

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isIfShow() {
        return ifShow;
    }

    public void setIfShow(boolean ifShow) {
        this.ifShow = ifShow;
    }
}
