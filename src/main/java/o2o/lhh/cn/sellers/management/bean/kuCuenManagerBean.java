/*
 * Serializable stock-list row with no logic: a numeric id, brand and spec names, packing text, an
 * image address, a stock count and an availability flag. Each accessor only stores and returns its
 * field.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A row of the stock list (库存管理): one product spec of the shop with its remaining stock.
 */
public class kuCuenManagerBean implements Serializable {
    /**
     * A long rather than a String, unlike the ids of the other beans here, so it reads 0 when
     * unset.
     */
    private long id;
    private String brandName;
    private String specName;
    private String packing;
    private String imgUrl;
    /**
     * A long count; nothing here stops it from being set negative.
     */
    private long stocks;
    private boolean available;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
