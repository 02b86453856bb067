/*
 * Mutable holder for one record tied to a user and a shopkeeper: two id strings, a date kept as
 * text, six int counters and four double figures. Each field is stored and returned as given
 * through its own getter and setter. No method reads another field, so there are no derived
 * values, checks or call order to respect. A field never set stays null for strings and 0 for
 * numbers.
 */
package o2o.lhh.cn.sellers.management.bean;

public class MakeMoneyBean {
    /**
     * userId : string
     * shopkeeperId : string
     * sellBaoOverdueDate : string
     * maxSells : 0
     * sellDays : 0
     * sellTimes : 0
     * sellPercent : 0
     * promoteDays : 0
     * promoteTimes : 0
     * maxPromotes : 0
     * promotePercent : 0
     * availableAwards : 0
     * maxAwards : 0
     */

    private String userId;
    private String shopkeeperId;
    /**
     * Kept as raw text; nothing here parses or compares it as a date, so whatever format is set
     * comes back unchanged.
     */
    private String sellBaoOverdueDate;
    /**
     * The counts below are int and hold whole numbers only, so a caller with 12.5 has to round or
     * truncate it before setting.
     */
    private int maxSells;
    private int sellDays;
    private int sellTimes;
    /**
     * The percent and award figures are double, so they keep fractions but carry binary rounding:
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double sellPercent;
    private int promoteDays;
    private int promoteTimes;
    private int maxPromotes;
    private double promotePercent;
    /**
     * Set independently of maxAwards; no relation between the two is kept here.
     */
    private double availableAwards;
    private double maxAwards;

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

    public String getSellBaoOverdueDate() {
        return sellBaoOverdueDate;
    }

    public void setSellBaoOverdueDate(String sellBaoOverdueDate) {
        this.sellBaoOverdueDate = sellBaoOverdueDate;
    }

    public int getMaxSells() {
        return maxSells;
    }

    public void setMaxSells(int maxSells) {
        this.maxSells = maxSells;
    }

    public int getSellDays() {
        return sellDays;
    }

    public void setSellDays(int sellDays) {
        this.sellDays = sellDays;
    }

    public int getSellTimes() {
        return sellTimes;
    }

    public void setSellTimes(int sellTimes) {
        this.sellTimes = sellTimes;
    }

    public double getSellPercent() {
        return sellPercent;
    }

    public void setSellPercent(double sellPercent) {
        this.sellPercent = sellPercent;
    }

    public int getPromoteDays() {
        return promoteDays;
    }

    public void setPromoteDays(int promoteDays) {
        this.promoteDays = promoteDays;
    }

    public int getPromoteTimes() {
        return promoteTimes;
    }

    public void setPromoteTimes(int promoteTimes) {
        this.promoteTimes = promoteTimes;
    }

    public int getMaxPromotes() {
        return maxPromotes;
    }

    public void setMaxPromotes(int maxPromotes) {
        this.maxPromotes = maxPromotes;
    }

    public double getPromotePercent() {
        return promotePercent;
    }

    public void setPromotePercent(double promotePercent) {
        this.promotePercent = promotePercent;
    }

    public double getAvailableAwards() {
        return availableAwards;
    }

    public void setAvailableAwards(double availableAwards) {
        this.availableAwards = availableAwards;
    }

    public double getMaxAwards() {
        return maxAwards;
    }

    public void setMaxAwards(double maxAwards) {
        this.maxAwards = maxAwards;
    }
}
