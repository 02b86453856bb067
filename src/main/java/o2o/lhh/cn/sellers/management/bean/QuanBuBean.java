/*
 * Plain data holder for one ledger entry, filled through setters and read through getters with no
 * logic; unlike most beans beside it, it is not Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * One customer-ledger entry (findCustomerContactsList); ifShow marks the first entry of a date.
 */
public class QuanBuBean {
    private String createdAt;
    private String type;
    private String category;
    private double amount;
    private double discountAmount;
    /**
     * allAmount is stored as given; it is not computed from amount and discountAmount here.
     */
    private double allAmount;
    /**
     * ifShow defaults to false and nothing in this class sets it, so the code building the list
     * must mark the first entry of each date itself.
     */
    private boolean ifShow;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(double allAmount) {
        this.allAmount = allAmount;
    }

    public boolean isIfShow() {
        return ifShow;
    }

    public void setIfShow(boolean ifShow) {
        this.ifShow = ifShow;
    }
}
