/*
 * Serializable holder for one picked product spec. It combines the shop brand's ids and name, the
 * spec's name, price, counts, unit, packing and usage text, its per-mu cost and period, and
 * default icon and video media. Every field has a plain getter and setter with no checks, so
 * values stay exactly as they were set.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A product spec picked from the shop's products: brand, spec, price, stock, use and its media.
 */
public class SelectSpecBean implements Serializable {
    private String shopBrandId;
    private String shopBrandName;
    /**
     * shopBrandSpecId and shopBrandId are separate ids; setting one leaves the other unchanged.
     */
    private String shopBrandSpecId;
    private String specName;
    private String brandType;
    /**
     * price is a double; a caller multiplying it by quantity, say 2.5 by 3, gets 7.5, but longer
     * sums can gather binary rounding error and need rounding before display.
     */
    private double price;
    /**
     * quantity and stocks are separate ints defaulting to 0; nothing here keeps quantity at or
     * below stocks.
     */
    private int quantity;
    private int stocks;
    /**
     * unitId is an id string kept apart from the packing text; neither is derived from the other.
     */
    private String unitId;
    private String packing;
    private String usage;
    /**
     * amuCost and amuCropPeriod are text, not numbers, and are stored without parsing.
     */
    private String amuCost;
    private String amuCropPeriod;
    /**
     * The icon id and its address are set separately, as are the video id, address and preview
     * image, so they agree only if a caller updates them together.
     */
    private String defIconId;
    private String defIconUrl;
    private String videoId;
    private String videoUrl;
    private String videoImageUrl;

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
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

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getAmuCost() {
        return amuCost;
    }

    public void setAmuCost(String amuCost) {
        this.amuCost = amuCost;
    }

    public String getAmuCropPeriod() {
        return amuCropPeriod;
    }

    public void setAmuCropPeriod(String amuCropPeriod) {
        this.amuCropPeriod = amuCropPeriod;
    }

    public String getDefIconId() {
        return defIconId;
    }

    public void setDefIconId(String defIconId) {
        this.defIconId = defIconId;
    }

    public String getDefIconUrl() {
        return defIconUrl;
    }

    public void setDefIconUrl(String defIconUrl) {
        this.defIconUrl = defIconUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }
}
