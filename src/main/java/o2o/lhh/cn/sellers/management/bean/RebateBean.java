/*
 * Holds a user id, a shopkeeper id and two Integer amounts for one rebate entry, with plain
 * accessors; unlike the other beans here, it is not Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

public class RebateBean {
    private String userId;
    private String shopkeeperId;
    /**
     * Integer wrappers stay null until set, so unboxing getAccounts() or getPercentage() into an
     * int before setting them throws NullPointerException.
     */
    private Integer accounts;
    private Integer percentage;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopkeeperId() {
        return shopkeeperId;
    }

    public void setShopkeeperId(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public Integer getAccounts() {
        return accounts;
    }

    public void setAccounts(Integer accounts) {
        this.accounts = accounts;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }
}
