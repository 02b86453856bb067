/*
 * Plain holder for one sub-account with accessors only and no checks; unlike many beans beside it,
 * it is not Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A sub-account of the shop (myshop/user/viewSubAccounts rows, detailSubAccount message).
 */
public class SubAccountBean {

    private String subAccountId;
    private String name;
    private String telephone;
    /**
     * subType and subTypeLabel are stored separately; the label is not looked up from the type
     * here, so both must be set.
     */
    private String subType;
    private String subTypeLabel;
    /**
     * available defaults to false, so an account whose data never sets it reads as unavailable.
     */
    private boolean available;
    /**
     * memo is free text and stays null when never set.
     */
    private String memo;
    /**
     * createdAt is kept as text, not as a parsed date.
     */
    private String createdAt;

    public String getSubAccountId() {
        return subAccountId;
    }

    public void setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSubTypeLabel() {
        return subTypeLabel;
    }

    public void setSubTypeLabel(String subTypeLabel) {
        this.subTypeLabel = subTypeLabel;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
