/*
 * Stores one member row: two ids, a name, a mobile, an avatar url, a type string, an availability
 * flag and three balances. It does not implement Serializable, so unlike the Serializable beans
 * beside it, it cannot be written with Java object serialization.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * One row of the member list (member/manage).
 */
public class HuiYuanBean {
    private String id;
    /**
     * finAccountId is a second id kept apart from id; the bean does not relate the two.
     */
    private String finAccountId;
    private String name;
    private String mobile;
    private String headIconUrl;
    private String type;
    /**
     * available is false until setAvailable(true) is called.
     */
    private boolean available;
    /**
     * The three balances are independent doubles that start at 0. Nothing here computes
     * overallBalance from availableBalance and refillBalance, so each must be set from its own
     * source.
     */
    private double availableBalance;
    private double overallBalance;
    private double refillBalance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFinAccountId() {
        return finAccountId;
    }

    public void setFinAccountId(String finAccountId) {
        this.finAccountId = finAccountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }

    public double getRefillBalance() {
        return refillBalance;
    }

    public void setRefillBalance(double refillBalance) {
        this.refillBalance = refillBalance;
    }
}
