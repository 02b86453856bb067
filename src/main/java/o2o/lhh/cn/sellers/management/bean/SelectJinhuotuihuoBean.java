/*
 * Carries one row of data as eight String fields behind plain getter and setter pairs, with no
 * constructor of its own, no validation and no arithmetic. Counts, prices and money totals
 * therefore all stay as text that callers must parse, and every field reads null until its setter
 * runs.
 */
package o2o.lhh.cn.sellers.management.bean;

public class SelectJinhuotuihuoBean {

    private String specName;
    private String shopBrandSpecId;
    private String brandName;
    private String packing;
    /**
     * Stored as text like tuihuoCount, so any check of a count against stocks needs both values
     * parsed first.
     */
    private String stocks;
    private String tuihuoCount;
    private String tuihuoSinglePrice;
    /**
     * Nothing here derives this value from tuihuoCount and tuihuoSinglePrice, so a caller that
     * changes either of them must set this one again as well.
     */
    private String tuihuoMoney;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getStocks() {
        return stocks;
    }

    public void setStocks(String stocks) {
        this.stocks = stocks;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTuihuoCount() {
        return tuihuoCount;
    }

    public void setTuihuoCount(String tuihuoCount) {
        this.tuihuoCount = tuihuoCount;
    }

    public String getTuihuoSinglePrice() {
        return tuihuoSinglePrice;
    }

    public void setTuihuoSinglePrice(String tuihuoSinglePrice) {
        this.tuihuoSinglePrice = tuihuoSinglePrice;
    }

    public String getTuihuoMoney() {
        return tuihuoMoney;
    }

    public void setTuihuoMoney(String tuihuoMoney) {
        this.tuihuoMoney = tuihuoMoney;
    }
}
