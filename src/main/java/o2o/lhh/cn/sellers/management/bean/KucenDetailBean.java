/*
 * Describes one product spec's stock as plain fields set one by one. The three counts are
 * independent longs, so the bean derives no total and no alarm state.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * Stock of one product spec: remaining stock, stock held in no batch (其它库存) and the alarm level.
 */
public class KucenDetailBean implements Serializable {
    /**
     * id is a long and shopBrandSpecId a string. Both are kept side by side, and neither is
     * derived from the other.
     */
    private long id;
    private String shopBrandSpecId;
    private String brandName;
    private String specName;
    private String packing;
    private String imgUrl;
    /**
     * stocks and otherStocks are separate, and no getter sums them. A caller that wants both must
     * add them itself: 40 and 5 give 45.
     */
    private long stocks;
    private long otherStocks;
    /**
     * alarms is only stored. Nothing here compares it with stocks, so this class does not decide
     * whether 3 against an alarm level of 5 counts as low.
     */
    private long alarms;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getStocks() {
        return stocks;
    }

    public void setStocks(long stocks) {
        this.stocks = stocks;
    }

    public long getOtherStocks() {
        return otherStocks;
    }

    public void setOtherStocks(long otherStocks) {
        this.otherStocks = otherStocks;
    }

    public long getAlarms() {
        return alarms;
    }

    public void setAlarms(long alarms) {
        this.alarms = alarms;
    }
}
