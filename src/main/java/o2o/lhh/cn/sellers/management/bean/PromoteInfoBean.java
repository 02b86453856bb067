/*
 * Holds one promotion: a title and date range, the promoted product spec with its unit, packing,
 * price, stock and picture, and a list of RuleInfoBean rules. Every field is set and read back
 * unchanged, and no rule is applied to the price here.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

/**
 * RuleInfoBean resolves from this same package, since no import names it. The class does not
 * implement Serializable.
 */
public class PromoteInfoBean {
    private String id;
    private String title;
    /**
     * startDate and endDate are unparsed strings. An end before the start, or an empty date, is
     * stored without any check.
     */
    private String startDate;
    private String endDate;
    private String shopBrandName;
    private String shopBrandSpecId;
    private String unitName;
    private String packing;
    /**
     * unitPrice is a double and stockNumber an int. No discounted price or remaining amount is
     * derived from them or from the rules.
     */
    private double unitPrice;
    private int stockNumber;
    private String defaultUrl;
    /**
     * rules is null until setRules runs and is then kept by reference, so adding to the caller's
     * list later changes what getRules returns. An empty list is stored as empty, not replaced by
     * null.
     */
    private List<RuleInfoBean> rules;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public List<RuleInfoBean> getRules() {
        return rules;
    }

    public void setRules(List<RuleInfoBean> rules) {
        this.rules = rules;
    }
}
